package com.lorrebex.qb.features.home.me

import androidx.fragment.app.Fragment
import com.lorrebex.qb.R

/** Home tab: the user's own page; shows its layout. */
class MeFragment : Fragment(R.layout.fragment_me)
