/*
 * Shows two horizontal lists (premium stars, country options) and a vertical list of boosted users
 * from RecommendViewModel, each through the generic ItemsAdapter with its own row-binding lambda.
 * onViewCreated connects the adapters to the view model's LiveData, adds the gift broadcast feed,
 * starts the banner observation and calls refresh. refresh scrolls to the top and asks the view
 * model for all three lists again, and pulling to refresh reruns the same loads.
 */
package com.lorrebex.qb.features.home.recommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lorrebex.libs.tools.regioncodeselector.RegionCodeProvider
import com.bumptech.glide.Glide
import com.lorrebex.libs.net.BoostItem
import com.lorrebex.libs.utils.setVisible
import com.lorrebex.qb.R
import com.lorrebex.qb.TextStyles
import com.lorrebex.qb.databinding.FragmentRecommendBinding
import com.lorrebex.qb.databinding.FragmentRecommendSubBinding
import com.lorrebex.qb.databinding.ItemPremiumStarBinding
import com.lorrebex.qb.databinding.ItemRecommendBinding
import com.lorrebex.qb.databinding.ItemRecommendCountryBinding
import com.lorrebex.qb.manager.AvatarUrls
import com.lorrebex.qb.features.user.UserProfileActivity

/** Home tab: the premium stars, the countries to choose from and the list of boosted users, as RecommendViewModel loads them. */
class RecommendFragment : Fragment(R.layout.fragment_recommend) {
    val viewModel by viewModels<RecommendViewModel>()
    /**
     * Set in onViewCreated. refresh reads it nullably, so a call before the view exists only skips
     * the scroll and still starts the loads.
     */
    var binding: FragmentRecommendBinding? = null
    val stars = ItemsAdapter(ItemPremiumStarBinding::inflate) { binding: ItemPremiumStarBinding, star: com.lorrebex.libs.net.StarProfile ->
        binding.tvName.text = star.nickName
        binding.ivVip.setVisible(star.vip)
        binding.ivVerify.setVisible(star.verified)
        binding.root.setOnClickListener { UserProfileActivity.launcher.start(it.context, star.getUserId(), null, null) }
    }
    val countries = ItemsAdapter(ItemRecommendCountryBinding::inflate) { binding: ItemRecommendCountryBinding, code: String ->
        val region = region(code)
        // An unknown code leaves the flag empty and shows the raw code as the name.
        binding.tvRegionFlag.text = region?.regionEmoji
        binding.tvRegionName.text = region?.regionName ?: code
    }
    val boosts = ItemsAdapter(ItemRecommendBinding::inflate) { binding: ItemRecommendBinding, user: BoostItem ->
        Glide.with(binding.ivAvatar).load(AvatarUrls.fullUrl(user.avatar)).placeholder(R.drawable.ph_image).into(binding.ivAvatar)
        binding.tvName.text = user.nickName
        // An age of 0 or below hides the age label and skips its styling.
        binding.tvAge.setVisible(user.age > 0)
        if (user.age > 0) TextStyles.setAge(binding.tvAge, user.age)
        binding.tvCountry.text = user.country?.let { region(it)?.regionName ?: it }
        // The VIP and verified badges are always hidden in boosted rows.
        binding.ivVip.setVisible(false)
        binding.ivVerify.setVisible(false)
        binding.ivVideo.setVisible(!user.videoUrl.isNullOrEmpty())
        binding.ivVideo.setOnClickListener {
            // The video page gets a relation record built from the boost item: the id as text, an
            // empty name when none is given, and the avatar as its only photo if there is one.
            val record = model.RelationRecord(user.userId.toString(), user.nickName.orEmpty(), user.age, photos = listOfNotNull(user.avatar), videoUrl = user.videoUrl)
            RecommendVideoCoverActivity.start(it.context, record, "recommend")
        }
        binding.root.setOnClickListener { UserProfileActivity.launcher.start(it.context, user.userId, null, null) }
    }

    /**
     * Builds the region list again for every lookup and matches codes ignoring case. Returns null
     * when no code matches.
     */
    private fun region(code: String) = RegionCodeProvider().getRegionList().firstOrNull { it.getCode().equals(code, true) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentRecommendBinding.bind(view).also { binding = it }
        binding.ivFilter.setOnClickListener { RecommendFilterDialog(this).show() }
        binding.rvPremiumStar.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvPremiumStar.adapter = stars
        binding.rvCountry.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvCountry.adapter = countries
        val page = FragmentRecommendSubBinding.inflate(layoutInflater, binding.recommendContainer, true)
        page.recyclerView.layoutManager = LinearLayoutManager(context)
        page.recyclerView.adapter = boosts
        // The refresh spinner is finished straight away rather than when the loads complete.
        page.refreshLayout.setOnRefreshListener { refresh(); it.finishRefresh() }
        viewModel.getRecommendations().observe(viewLifecycleOwner) { list ->
            binding.llPremiumStar.setVisible(list.isNotEmpty())
            stars.submit(list)
        }
        viewModel.getBoostList().observe(viewLifecycleOwner) { list ->
            page.ivPlaceholder.setVisible(list.isEmpty())
            boosts.submit(list)
        }
        viewModel.getCountryOptions().observe(viewLifecycleOwner) { countries.submit(it) }
        com.lorrebex.qb.features.gift_broadcast.GiftBroadcastManager.kept().observe(viewLifecycleOwner) {
            binding.giftBroadcast.addBroadcast(it)
        }
        // Starts the banner-group observation and the loading of both groups in the view model.
        viewModel.observeStarSources()
        refresh()
    }

    /** Shows the list from its start again and reloads it. */
    fun refresh() {
        binding?.scrollView?.scrollTo(0, 0)
        viewModel.loadPremiumStar()
        viewModel.loadBoost()
        viewModel.getRecommendCountry()
    }

    /** One row binding per item. */
    class ItemsAdapter<B : ViewBinding, T>(
        private val inflate: (LayoutInflater, ViewGroup, Boolean) -> B,
        private val bind: (B, T) -> Unit,
    ) : RecyclerView.Adapter<ItemsAdapter.Holder<B>>() {
        class Holder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

        val items = ArrayList<T>()

        /**
         * Copies the given list into the adapter's own list and redraws every row. Later changes
         * to the caller's list do not show until the next submit.
         */
        fun submit(list: List<T>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder<B>, position: Int) = bind(holder.binding, items[position])

        override fun getItemCount() = items.size
    }
}
