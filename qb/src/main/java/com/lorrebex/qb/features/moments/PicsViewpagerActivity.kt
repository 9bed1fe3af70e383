/*
 * Shows a swipeable full-screen gallery of picture paths passed in by intent, opening at a chosen
 * index and keeping a "current of total" indicator in step with the visible page. The launcher
 * packs the list and start index into extras, and initView reads them back before attaching an
 * inner adapter that reads the activity's list directly. Each page turns its stored path into a
 * full URL before loading the image.
 */
package com.lorrebex.qb.features.moments

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.lorrebex.lib.databinding.ItemViewpagerZoomBinding
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.ImageLoader
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityPicsViewpagerBinding
import com.lorrebex.qb.manager.AvatarUrls

class PicsViewpagerActivity : BaseActivity<ActivityPicsViewpagerBinding>() {
    companion object Launcher {
        /**
         * The extra keys used here must match the ones read in initView, or the gallery opens with
         * no pictures at position 0.
         */
        fun start(context: Context, faceList: ArrayList<String>, position: Int) {
            val intent = Intent(context, PicsViewpagerActivity::class.java)
            intent.putExtra("pics_viewpager_list", faceList)
            intent.putExtra("pics_viewpager_position", position)
            context.startActivity(intent)
        }
    }

    private var startPosition: Int = 0

    private lateinit var faceList: ArrayList<String>

    override fun initView(savedInstanceState: Bundle?) {
        ViewUtils.constructTransparentToolbar(getViewBinding().toolbarPicsViewpager)

        // A missing or mistyped extra falls back to an empty list
        @Suppress("UNCHECKED_CAST")
        faceList = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ) {
                // API 33 and later use the typed lookup, while older releases use the deprecated
                // untyped one with a safe cast; the element type is never checked.
                intent.getSerializableExtra("pics_viewpager_list", ArrayList::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("pics_viewpager_list") as? ArrayList<*>
            }
        ) as ArrayList<String>? ?: arrayListOf()
        startPosition = intent.getIntExtra("pics_viewpager_position", 0)
        
        getViewBinding().toolbarPicsViewpager.setLeftBtn { finish() }

        val adapter = PicsAdapter()
        getViewBinding().viewpagerPics.adapter = adapter
        getViewBinding().viewpagerPics.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Pages are zero-based, so selecting page 0 of a 5-picture list shows the
                // indicator with 1 and 5.
                getViewBinding().tvPicsIndicator.text = formatString(R.string.pic_index_indicator, position + 1, faceList.size)
            }
        })
        // The indicator is filled in before the jump so it has text for the start page even if no
        // page-selected callback arrives for it.
        getViewBinding().tvPicsIndicator.text = formatString(R.string.pic_index_indicator, startPosition + 1, faceList.size)
        // Passing false jumps straight to the page without a scroll animation.
        getViewBinding().viewpagerPics.setCurrentItem(startPosition, false)
    }

    override fun shouldShowToolBar(): Boolean = false

    override fun provideViewModel(): BaseViewModel? = null

    class BindingViewHolder(val binding: ItemViewpagerZoomBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Being inner lets the adapter read faceList, which initView assigns before the adapter is
     * attached.
     */
    inner class PicsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val layoutBinding = ItemViewpagerZoomBinding.inflate(layoutInflater, parent, false)
            return BindingViewHolder(layoutBinding)
        }

        override fun getItemCount(): Int {
            return faceList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A holder of any other type is left unbound.
            val curHolder = holder as? BindingViewHolder ?: return

            ImageLoader.load(
                curHolder.binding.ivZoomPicture,
                AvatarUrls.fullUrl(faceList[position]),
                placeholderRes = R.color.pic_placeholder
            )
        }
    }
}
