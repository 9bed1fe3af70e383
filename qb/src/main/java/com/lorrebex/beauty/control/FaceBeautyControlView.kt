/*
 * Drives the beauty panel: bindData wires the tab group, slider, reset and compare controls to a
 * shared settings object, then opens the skin tab. showTab swaps the list adapter and loads the
 * slider from the settings. Slider moves write the tab's current item, or the filter level, and
 * push the whole settings to BeautyManager. The slider listener and both adapters share items and
 * selected, so showTab must replace them together with the adapter.
 */
package com.lorrebex.beauty.control

import com.lorrebex.beauty.api.BeautyManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import beauty.BeautyConfig
import com.lorrebex.beauty.core.BeautyDefaults
import com.lorrebex.beauty.databinding.LayoutFaceBeautyControlBinding
import com.lorrebex.beauty.databinding.ListItemControlTitleImageCircleBinding
import com.lorrebex.beauty.databinding.ListItemControlTitleImageSquareBinding
import com.lorrebex.beauty.widget.TouchStateImageView
import com.lorrebex.libs.utils.setVisible

/**
 * The beauty panel: tabs for skin, face shape and filters; the chosen item's strength on the slider. Each change
 * goes into the bound settings and to the renderer; holding compare shows the picture without beauty.
 */
class FaceBeautyControlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding = LayoutFaceBeautyControlBinding.inflate(LayoutInflater.from(context), this, true)
    private var config: BeautyConfig? = null
    private var items: List<BeautyConfig.Item> = emptyList()
    private var selected = 0

    fun bindData(config: BeautyConfig) {
        this.config = config
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Set before the check call below, because that call opens the first tab through this
        // callback.
        binding.beautyRadioGroup.onCheckedChange = { showTab(it) }
        // The slider gives 0..100, so 70 becomes 0.7. On the filter tab items is empty, so only
        // filterLevel changes.
        binding.beautySeekBar.onValueChange = { value ->
            if (binding.beautyRadioGroup.checkedId == binding.beautyRadioFilter.id) config.params.filterLevel = value / 100f
            else items.getOrNull(selected)?.set?.invoke(config.params, value / 100f)
            BeautyManager.apply(config.params)
        }
        binding.lytBeautyRecover.setOnClickListener { recover() }
        // Pressing disables processing to show the plain picture, and release or cancel turns it
        // back on. Returning true keeps the rest of the touch sequence coming here.
        binding.ivCompare.setOnTouchStateListener(object : TouchStateImageView.OnTouchStateListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> BeautyManager.enable(false)
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> BeautyManager.enable(true)
                }
                return true
            }
        })
        binding.beautyRadioGroup.check(binding.beautyRadioSkinBeauty.id)
        // Pushes the loaded settings once, so the renderer matches the panel before any change.
        BeautyManager.apply(config.params)
    }

    private fun showTab(id: Int) {
        val config = config ?: return
        // Each tab opens on its first item.
        selected = 0
        if (id == binding.beautyRadioFilter.id) {
            items = emptyList()
            binding.recyclerView.adapter = FilterAdapter(config)
            // Setting progress here does not call back, because the slider reports only user
            // moves; a level of 0.4 shows as 40.
            binding.beautySeekBar.progress = (config.params.filterLevel * 100).toInt()
        } else {
            items = if (id == binding.beautyRadioFaceShape.id) config.shape else config.skin
            binding.recyclerView.adapter = ItemAdapter(config)
            // Needs a non-empty item list for the tab.
            binding.beautySeekBar.progress = (items[0].get(config.params) * 100).toInt()
        }
        binding.lytBeautyRecover.setVisible(id != binding.beautyRadioFilter.id)
    }

    /** Puts the tab's items back to their defaults. */
    private fun recover() {
        val config = config ?: return
        val defaults = BeautyDefaults.current()
        // Copies each item's default value into the live settings; values on other tabs stay as
        // they are.
        for (item in items) item.set(config.params, item.get(defaults))
        BeautyManager.apply(config.params)
        // Redraws the tab, which moves the selection back to the first item and reloads the
        // slider.
        showTab(binding.beautyRadioGroup.checkedId)
    }

    private class Holder(val item: ViewBinding) : RecyclerView.ViewHolder(item.root)

    private inner class ItemAdapter(val config: BeautyConfig) : RecyclerView.Adapter<Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ListItemControlTitleImageCircleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = holder.item as ListItemControlTitleImageCircleBinding
            item.tvControl.setText(items[position].title)
            item.root.isSelected = position == selected
            // The dot shows when the value differs from the default, for example blur 0.5 against
            // 0.7.
            item.ivOvalSpot.setVisible(items[position].get(config.params) != items[position].get(BeautyDefaults.current()))
            item.root.setOnClickListener {
                // Reads the position at click time, because the holder may have been rebound to
                // another row.
                selected = holder.bindingAdapterPosition
                binding.beautySeekBar.progress = (items[selected].get(config.params) * 100).toInt()
                // A full refresh moves the highlight to the new item.
                notifyDataSetChanged()
            }
        }
    }

    private inner class FilterAdapter(val config: BeautyConfig) : RecyclerView.Adapter<Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ListItemControlTitleImageSquareBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = config.filters.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = holder.item as ListItemControlTitleImageSquareBinding
            item.tvControl.text = config.filters[position]
            // Highlighted by name, so a kept filter name that is not in the list highlights
            // nothing.
            item.root.isSelected = config.filters[position] == config.params.filterName
            item.root.setOnClickListener {
                // Changes only the filter; its level stays.
                config.params.filterName = config.filters[holder.bindingAdapterPosition]
                BeautyManager.apply(config.params)
                notifyDataSetChanged()
            }
        }
    }
}
