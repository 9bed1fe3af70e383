/*
 * Lets the user pick tags from grouped lists, either interests or character traits depending on
 * the "type" extra, and hands the picked names back to the caller. launch turns the caller's id
 * strings into display names through TextStyles and starts the screen through an
 * ActivityResultLauncher. initView reads those names into datas and fills an outer list with one
 * row per TagGroup, each holding its own flexbox list of tags. Every TagAdapter reads and toggles
 * the same datas list, with a size cap checked before adding. The result is set only on back, so
 * leaving any other way returns nothing.
 */
package com.lorrebex.qb.features.user.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseRecyclerAdapter
import com.lorrebex.libs.base.BaseViewHolder
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.TagGroup
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.TextStyles
import com.lorrebex.qb.databinding.ActivityInterestEditBinding

class InterestEditActivity : BaseActivity<ActivityInterestEditBinding>() {

    companion object {
        fun launch(
            launcher: ActivityResultLauncher<Intent>,
            activity: Activity,
            type: String,
            selectedList: ArrayList<String>
        ) {
            val intent = Intent(activity, InterestEditActivity::class.java)
            intent.putExtra("type", type)
            // The selection is passed in as ids and shown as names
            val list = if (type == "TYPE_INTEREST") {
                // Each id must parse as an Int, or toInt throws NumberFormatException before the
                // screen starts; ids go out as names, so datas and the result hold names rather
                // than ids.
                ArrayList(selectedList.map {
                    TextStyles.interestName(it.toInt())
                })
            } else {
                ArrayList(selectedList.map {
                    TextStyles.characterName(it.toInt())
                })
            }
            intent.putStringArrayListExtra("data", list)
            launcher.launch(intent)
        }
    }

    var datas = ArrayList<String>()
        private set
    private var type = ""

    override fun provideViewModel(): BaseViewModel? {
        return null
    }

    override fun initView(savedInstanceState: Bundle?) {
        ViewUtils.fitStatusBar(binding.toolbar)
        // The "type" extra is required: launch always sets it, and a missing one throws here
        // through !!.
        type = intent.getStringExtra("type")!!
        datas = intent.getStringArrayListExtra("data") ?: ArrayList()

        binding.toolbar.setTitle(if (type == "TYPE_INTEREST") {
            getString(R.string.f8)
        } else {
            getString(R.string.L1)
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val groupAdapter = GroupAdapter()
        binding.recyclerView.adapter = groupAdapter

        groupAdapter.setData(
            if (type == "TYPE_INTEREST") {
                TextStyles.interestGroups()
            } else {
                TextStyles.characterGroups()
            }
        )
        // Routing the toolbar button through onBackPressed makes both ways out return the
        // selection.
        binding.toolbar.setLeftBtn {
            onBackPressed()
        }
    }

    /**
     * Returns true when adding one more tag would pass the cap, after showing a toast: 20 for
     * interests, 10 for characters, none for any other type. For example, with 20 interests
     * chosen, a 21st tap is refused, but removing one still works because removal never calls
     * this.
     */
    private fun checkSelectionLimit(): Boolean {
        if (type == "TYPE_INTEREST") {
            if (datas.size >= 20) {
                showToast(R.string.R4)
                return true
            }
        } else if (type == "TYPE_CHARACTER") {
            if (datas.size >= 10) {
                showToast(R.string.Q4)
                return true
            }
        }
        return false
    }

    private fun returnSelectedData() {
        val intent = Intent()
        intent.putStringArrayListExtra("data", datas)
        // Result code 1 is Activity.RESULT_FIRST_USER, not RESULT_OK, so the caller's callback
        // must check for 1.
        setResult(1, intent)
    }

    override fun onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or it is not
        // delivered.
        returnSelectedData()
        super.onBackPressed()
    }



    inner class GroupAdapter : BaseRecyclerAdapter<TagGroup>() {

        override fun getLayoutId(viewType: Int): Int = R.layout.r3

        override fun bindData(
            pos: Int,
            item: TagGroup,
            holder: BaseViewHolder,
            payloads: MutableList<Any>
        ) {
            (holder.getView(R.id.Kr) as TextView).text = item.title

            val rv = holder.getView(R.id.Sd) as RecyclerView
            // A fresh layout manager and TagAdapter are built on every bind; flexDirection 0 is
            // FlexDirection.ROW, so tags wrap left to right.
            rv.layoutManager = FlexboxLayoutManager(this@InterestEditActivity).apply {
                flexDirection = 0
            }
            val adapter = TagAdapter()
            adapter.setData(item.tags)
            rv.adapter = adapter
        }

        override fun onItemClick(pos: Int, holder: BaseViewHolder, view: View) {

        }
    }

    inner class TagAdapter : BaseRecyclerAdapter<String>() {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.s3
        }

        override fun bindData(
            pos: Int,
            item: String,
            holder: BaseViewHolder,
            payloads: MutableList<Any>
        ) {
            (holder.getView(R.id.Ol) as TextView).text = item
            (holder.getView(R.id.Ol) as TextView).isSelected = datas.contains(item)
            // The holder is the click listener, and it forwards taps to onItemClick below.
            holder.itemView.setOnClickListener(holder)
        }

        override fun onItemClick(pos: Int, holder: BaseViewHolder, view: View) {
            // Matching is by name, so the same name in two groups is selected or cleared in both
            // at once.
            val key: String = getData()[pos]
            if (datas.contains(key)) {
                datas.remove(key)
            } else {
                if (checkSelectionLimit()) return
                datas.add(key)
            }
            // Only the tapped tag is rebound to update its selected look; other groups show the
            // change the next time they are bound.
            notifyItemChanged(pos)
        }
    }

}
