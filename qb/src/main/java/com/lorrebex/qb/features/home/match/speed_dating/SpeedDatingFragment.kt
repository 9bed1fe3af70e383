/*
 * Binds the speed-dating page to MatchManager's status. The status observer swaps the match and
 * matching animations, shows or hides the back button, and hides or re-enables HomeActivity's
 * tabs. The match and back buttons only call MatchManager; the screen changes when the new status
 * arrives.
 */
package com.lorrebex.qb.features.home.match.speed_dating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.databinding.FragmentSpeedDatingBinding
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.manager.MatchManager

/**
 * The match tab's speed-dating page: its match button starts the speed-dating search ([MatchManager]); while it
 * runs, the matching animation shows and the home tabs are held, and back stops it.
 */
class SpeedDatingFragment : Fragment() {
    /**
     * Nulled in onDestroyView so the fragment does not keep the destroyed views.
     */
    private var binding: FragmentSpeedDatingBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSpeedDatingBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding!!
        // Taps that ViewUtils.isFastClick flags are dropped, so quick repeats do not call start
        // again.
        b.svgaMatch.setOnClickListener { if (!ViewUtils.isFastClick()) MatchManager.start() }
        b.ivBack.setOnClickListener { MatchManager.stop() }
        // LiveData delivers the current status on observing, so a recreated view matches a search
        // that is already running.
        MatchManager.statusLiveData().observe(viewLifecycleOwner) {
            val matching = it == MatchManager.STATUS_MATCHING
            ViewUtils.setVisible(b.svgaMatch, !matching)
            ViewUtils.setVisible(b.svgaMatching, matching)
            ViewUtils.setVisible(b.ivBack, matching)
            // Outside HomeActivity only the page's own views change.
            val home = activity as? HomeActivity ?: return@observe
            if (matching) home.hideTabs() else home.enableTabs()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
