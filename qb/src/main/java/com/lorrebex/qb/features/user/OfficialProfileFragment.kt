/*
 * Shows the official account's profile from the activity-scoped OfficialProfileViewModel. On view
 * creation it first observes profile, then asks the model to load the id from the host activity's
 * intent, so the observer is in place before any answer lands. Each posted profile fills the name,
 * a "city · country" line, the intro, the auth badge, the voice button and the first photo. The
 * binding exists only between onCreateView and onDestroyView, and the observer returns early once
 * it is cleared.
 */
package com.lorrebex.qb.features.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.lorrebex.libs.utils.MediaPlayUtils
import com.lorrebex.qb.databinding.FragmentOfficialProfileBinding
import com.lorrebex.qb.manager.AvatarUrls

/** The official account's profile page: photo, name, place, intro and voice. */
class OfficialProfileFragment : Fragment() {
    /**
     * Scoped to the host activity, so every fragment of that activity shares this instance and its
     * profile.
     */
    private val viewModel: OfficialProfileViewModel by activityViewModels()
    private var binding: FragmentOfficialProfileBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentOfficialProfileBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.profile.observe(viewLifecycleOwner) { info ->
            val b = binding ?: return@observe
            b.tvName.text = info.nickName
            // Null or empty parts drop out: a city with an empty country shows the city alone,
            // without a separator.
            b.tvSecond.text = listOfNotNull(info.city, info.country).filter { it.isNotEmpty() }.joinToString(" · ")
            b.tvIntro.text = info.introduction
            b.ivAuth.isVisible = info.authState == 1
            b.llVoice.isVisible = !info.voice.isNullOrEmpty()
            b.ivVoiceLoading.isVisible = false
            b.ivVoice.setOnClickListener { AvatarUrls.fullUrl(info.voice)?.let { MediaPlayUtils.getInstance().play(it) } }
            info.photos?.firstOrNull()?.let { Glide.with(b.viewpagerPhoto).load(AvatarUrls.fullUrl(it.url)).into(b.viewpagerPhoto) }
        }
        // A missing extra gives id 0.
        viewModel.loadProfile(requireActivity().intent.getIntExtra("KEY_USER_ID", 0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
