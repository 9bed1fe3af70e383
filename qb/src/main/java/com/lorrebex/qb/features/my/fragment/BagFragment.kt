/*
 * Shows one page of the bag as a plain text list, with the type argument from newInstance choosing
 * between the gift page and the property page. Only the gift page observes WalletManager's bag,
 * and it prints each gift as its name and count. The property page adds the available/expired
 * toggle above its list.
 */
package com.lorrebex.qb.features.my.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.qb.databinding.FragmentMyBagBinding
import com.lorrebex.qb.manager.WalletManager

/** One page of the bag screen: [newInstance] 0 lists the gifts in the bag, 1 the properties (available or expired). */
class BagFragment : Fragment() {

    companion object {
        fun newInstance(type: Int) = BagFragment().apply { arguments = Bundle().apply { putInt("type", type) } }
    }

    /**
     * Set to null in onDestroyView, so the fragment holds no view after its view is gone.
     */
    private var binding: FragmentMyBagBinding? = null
    /**
     * Replaced as a whole on each bag update, never edited in place.
     */
    private var items: List<String> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMyBagBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding ?: return
        val isGift = requireArguments().getInt("type") == 0
        b.linearPropertyBagType.visibility = if (isGift) View.GONE else View.VISIBLE
        // Available is selected when the page opens; the two tab listeners keep exactly one of the
        // two selected.
        b.tvAvailableProperty.isSelected = true
        b.tvAvailableProperty.setOnClickListener { b.tvAvailableProperty.isSelected = true; b.tvExpireProperty.isSelected = false }
        b.tvExpireProperty.setOnClickListener { b.tvAvailableProperty.isSelected = false; b.tvExpireProperty.isSelected = true }
        b.rvMyBag.layoutManager = LinearLayoutManager(requireContext())
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Rows are bare TextViews built in code, with 24 px padding on every side.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 24, 24, 24) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) { (holder.itemView as TextView).text = items[position] }
            override fun getItemCount() = items.size
        }
        b.rvMyBag.adapter = adapter
        b.rvMyBag.setEmptyView(b.noResult.root)
        // the bag's gifts as the wallet keeps them; the server sends no properties
        if (isGift) WalletManager.bagLiveData.observe(viewLifecycleOwner) { gifts ->
            items = gifts.map { "${it.name} x${it.count}" }
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
