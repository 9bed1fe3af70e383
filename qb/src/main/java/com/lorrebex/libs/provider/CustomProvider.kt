package com.lorrebex.libs.provider

import androidx.core.content.FileProvider as b_2

/**
 * Adds nothing of its own; all behaviour comes from the superclass.
 */
class CustomProvider : b_2()
