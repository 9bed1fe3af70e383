/*
 * Renders the profile page inside UserProfileActivity: it casts its host to that activity and
 * observes its userInfo and gifts, redrawing on each post. show fills text, tag rows and a photo
 * pager; showGifts splits gifts into pages of four with page marks. Both pagers use PageAdapter,
 * which builds each page's view once per position and never rebinds. The binding is cleared in
 * onDestroyView, and both renderers return early without it.
 */
package com.lorrebex.qb.features.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.lorrebex.libs.net.ReceivedGift
import com.lorrebex.libs.net.UserInfo
import com.lorrebex.libs.utils.MediaPlayUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.TextStyles
import com.lorrebex.qb.databinding.FragmentUserProfileBinding
import com.lorrebex.qb.databinding.ItemProfilePhotoBinding
import com.lorrebex.qb.databinding.ItemUserProfileGiftBinding
import com.lorrebex.qb.manager.AvatarUrls

/** The profile page of [UserProfileActivity]: photos, name and details, interests, character, voice and the gifts received. */
class UserProfileFragment : Fragment() {
    private var binding: FragmentUserProfileBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentUserProfileBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host must be UserProfileActivity, or this cast throws.
        val activity = requireActivity() as UserProfileActivity
        activity.userInfo.observe(viewLifecycleOwner) { show(it, activity.uid) }
        activity.gifts.observe(viewLifecycleOwner) { showGifts(it) }
    }

    private fun show(info: UserInfo, userId: Int) {
        val b = binding ?: return
        b.tvName.text = info.nickName
        b.tvAge.text = info.age().toString()
        // The age text is set even when hidden; it shows only for a positive age the user chose to
        // show (showAge 1).
        b.tvAge.isVisible = info.age() > 0 && info.showAge == 1
        b.ivGender.isSelected = info.gender == 1
        b.ivVip.isVisible = info.isVip()
        b.ivAuth.isVisible = info.authState == 1
        TextStyles.setLevel(b.ivLevel, info.level)
        b.tvId.text = getString(R.string.profile_id, userId.toString())
        b.tvSecond.text = listOfNotNull(info.city, info.country).filter { it.isNotEmpty() }.joinToString(" · ")
        b.tvIntro.text = info.introduction
        b.tvSchool.text = info.school
        b.tvConstellation.text = info.constellation.takeIf { it > 0 }?.toString()
        // whunit holds both units split by "/": "cm/kg" gives cm for height and kg for weight;
        // with no slash both use the whole string.
        val units = info.whunit.split("/")
        // Zero or negative values blank the text instead of showing "0 cm".
        b.tvHeight.text = info.height.takeIf { it > 0 }?.let { "$it ${units.first()}" }
        b.tvWeight.text = info.weight.takeIf { it > 0 }?.let { "$it ${units.last()}" }
        tags(b.flInterests, b.tvInterests, info.interests) { TextStyles.interestName(it) }
        tags(b.flAboutMe, b.tvAboutMe, info.character) { TextStyles.characterName(it) }
        b.llVoice.isVisible = !info.voice.isNullOrEmpty()
        b.ivVoiceLoading.isVisible = false
        b.ivVoice.setOnClickListener { AvatarUrls.fullUrl(info.voice)?.let { MediaPlayUtils.getInstance().play(it) } }
        b.flCar.isVisible = !info.car.isNullOrEmpty()
        b.ivNeedVipUnlock.isVisible = false
        b.ivLike.isVisible = false
        // Photos are ordered by their sort field; only the urls are kept.
        val photos = info.photos.orEmpty().sortedBy { it.sort }.map { it.url }
        b.viewpagerPhoto.adapter = PageAdapter(photos) { parent, url ->
            ItemProfilePhotoBinding.inflate(layoutInflater, parent, false).root.also { Glide.with(it).load(AvatarUrls.fullUrl(url)).into(it) }
        }
        b.llIndex.root.isVisible = photos.isNotEmpty()
        // Starts at "1/n"; with no photos it would read "1/0", but the counter is hidden.
        b.llIndex.tvIndex.text = "1/${photos.size}"
        b.viewpagerPhoto.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The third of five photos reads "3/5".
                b.llIndex.tvIndex.text = "${position + 1}/${photos.size}"
            }
        })
    }

    /** The tags of ids "1,5" as a row each, with their title; none hides both. */
    private fun tags(box: FlexboxLayout, title: TextView, ids: String?, name: (Int) -> String) {
        // Cleared first because show runs again on each post.
        box.removeAllViews()
        // Ids are trimmed, non-numbers dropped and ids with an empty name skipped: " 1, x,5" gives
        // tags for 1 and 5.
        ids.orEmpty().split(",").mapNotNull { it.trim().toIntOrNull() }.map(name).filter { it.isNotEmpty() }.forEach {
            // setPadding takes pixels, not dp.
            box.addView(TextView(box.context).apply { text = it; setPadding(16, 8, 16, 8); setBackgroundResource(R.drawable.ph_choice) })
        }
        box.isVisible = box.childCount > 0
        title.isVisible = box.childCount > 0
    }

    /** The gifts received, four to a page, with the page marks under them. */
    private fun showGifts(gifts: List<ReceivedGift>) {
        val b = binding ?: return
        // Ten gifts give pages of 4, 4 and 2; no gifts hide the title, the pager and the marks.
        val pages = gifts.chunked(4)
        b.tvGiftReceived.isVisible = pages.isNotEmpty()
        b.viewpagerGiftReceived.isVisible = pages.isNotEmpty()
        b.giftIndex.isVisible = pages.isNotEmpty()
        b.viewpagerGiftReceived.adapter = PageAdapter(pages) { parent, page ->
            LinearLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // Each gift takes an equal share of the row (width 0, weight 1), so on a last page
                // of two each takes half.
                for (gift in page) addView(ItemUserProfileGiftBinding.inflate(layoutInflater, this, false).apply {
                    tvGiftName.text = gift.name
                    tvGiftCount.text = "x${gift.count}"
                    Glide.with(ivGift).load(AvatarUrls.fullUrl(gift.icon)).placeholder(R.drawable.ph_image).into(ivGift)
                }.root, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
        // The marks start on the first page.
        b.giftIndex.setState(0, pages.size)
        b.viewpagerGiftReceived.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = b.giftIndex.setState(position, pages.size)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observers check this, so posts after the view is gone do nothing.
        binding = null
    }

    /** One page per item, made by [make]. */
    private class PageAdapter<T>(val items: List<T>, val make: (ViewGroup, T) -> View) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = items.size
        /**
         * The position doubles as the view type, so each position gets its own holder built from
         * its item, and onBindViewHolder has nothing left to do.
         */
        override fun getItemViewType(position: Int): Int = position
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(make(parent, items[viewType])) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }
}
