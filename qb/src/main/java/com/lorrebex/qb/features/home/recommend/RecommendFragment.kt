package com.lorrebex.qb.features.home.recommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lorrebex.libs.tools.regioncodeselector.RegionCodeProvider
import com.lorrebex.libs.utils.setVisible
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ItemPremiumStarBinding
import com.lorrebex.qb.databinding.ItemRecommendCountryBinding
import com.lorrebex.qb.features.user.UserProfileActivity

/** Home tab: the premium stars, the boosted users and the countries to choose from, as RecommendViewModel loads them. */
class RecommendFragment : Fragment(R.layout.fragment_recommend) {
    val viewModel by viewModels<RecommendViewModel>()
    val stars = ItemsAdapter(ItemPremiumStarBinding::inflate) { binding: ItemPremiumStarBinding, star: com.lorrebex.libs.net.StarProfile ->
        binding.tvName.text = star.nickName
        binding.ivVip.setVisible(star.vip)
        binding.ivVerify.setVisible(star.verified)
        binding.root.setOnClickListener { UserProfileActivity.launcher.start(it.context, star.getUserId(), null, null) }
    }
    val countries = ItemsAdapter(ItemRecommendCountryBinding::inflate) { binding: ItemRecommendCountryBinding, code: String ->
        val region = RegionCodeProvider().getRegionList().firstOrNull { it.getCode().equals(code, true) }
        binding.tvRegionFlag.text = region?.regionEmoji
        binding.tvRegionName.text = region?.regionName ?: code
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.iv_filter).setOnClickListener { RecommendFilterDialog(this).show() }
        view.findViewById<RecyclerView>(R.id.rv_premium_star).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = stars
        }
        view.findViewById<RecyclerView>(R.id.rv_country).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = countries
        }
        viewModel.getRecommendations().observe(viewLifecycleOwner) { list ->
            view.findViewById<View>(R.id.ll_premium_star).setVisible(list.isNotEmpty())
            stars.submit(list)
        }
        viewModel.getBoostList().observe(viewLifecycleOwner) { list ->
            view.findViewById<TextView>(R.id.tv_boost).text = list.joinToString(", ") { it.nickName.orEmpty() }
        }
        viewModel.getCountryOptions().observe(viewLifecycleOwner) { countries.submit(it) }
        com.lorrebex.qb.features.gift_broadcast.GiftBroadcastManager.kept().observe(viewLifecycleOwner) {
            view.findViewById<com.lorrebex.qb.features.gift_broadcast.GiftBroadcastView>(R.id.gift_broadcast).addBroadcast(it)
        }
        viewModel.observeStarSources()
        refresh()
    }

    /** Shows the list from its start again and reloads it. */
    fun refresh() {
        view?.scrollTo(0, 0)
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
