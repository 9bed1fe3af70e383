package com.lorrebex.qb.features.home.square

import androidx.fragment.app.Fragment
import com.lorrebex.qb.R

/** Home tab: the moments square; shows its layout. */
class SquareFragment : Fragment(R.layout.fragment_square)
