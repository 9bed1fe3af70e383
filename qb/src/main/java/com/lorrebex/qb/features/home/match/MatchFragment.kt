package com.lorrebex.qb.features.home.match

import androidx.fragment.app.Fragment
import com.lorrebex.qb.R

/** Home tab: shows its layout. */
class MatchFragment : Fragment(R.layout.fragment_match)
