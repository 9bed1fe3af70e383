package com.lorrebex.qb.widget

import android.text.method.ArrowKeyMovementMethod

/** The chat input's cursor and selection movement (with the arrow keys), as a plain editor has it. */
class TextMovementMethod : ArrowKeyMovementMethod()
