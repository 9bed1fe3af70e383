package com.lorrebex.qb.features.home.message

import androidx.fragment.app.Fragment
import com.lorrebex.qb.R

/** Home tab: shows its layout (fragment_message). */
class MessageFragment : Fragment(R.layout.fragment_message)
