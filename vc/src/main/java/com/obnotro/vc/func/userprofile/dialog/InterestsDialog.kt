/*
 * Lets the user pick interests from grouped lists in a bottom dialog. Each group becomes a
 * full-width header followed by its interests in a four-column grid, and interests whose ids
 * appear in selectedIds start selected. Taps toggle membership in selectedInterests, and tapping
 * the title hands that list to onSelectionConfirmed before dismissing.
 */
package com.obnotro.vc.func.userprofile.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.obnotro.common.base.BaseDialog
import com.obnotro.vc.bean.UserInterest
import com.obnotro.vc.databinding.DialogInterestsBinding
import com.obnotro.vc.func.userprofile.edit.InterestsAdapter

class InterestsDialog(
    context: Context,
    groups: List<UserInterest>,
    selectedIds: Array<Int>?
) : BaseDialog(context, gravity = Gravity.BOTTOM) {
    private val binding: DialogInterestsBinding
    private val selectedInterests: ArrayList<UserInterest>
    private lateinit var interestsAdapter: InterestsAdapter

    var onSelectionConfirmed: ((List<UserInterest>) -> Unit)? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        binding = DialogInterestsBinding.inflate(LayoutInflater.from(context))
        selectedInterests = ArrayList()
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)

        // Items
        val interestItems: ArrayList<UserInterest> = ArrayList()
        // The header is a new UserInterest copying the group's id, name and code with no interests
        // and isGroup set, so the group object itself never enters the list.
        groups.forEach { group ->
            UserInterest(group.id, group.name, group.code, null).also { item ->
                item.isGroup = true
                interestItems.add(item)
            }
            // The interest objects come from the caller's groups and are changed in place: each
            // flag is first cleared, then set again only when its id is in selectedIds, so ids [4,
            // 9] select the interests with id 4 and 9.
            group.interests?.forEach { interest ->
                interest.isSelected = false
                interestItems.add(interest)
                selectedIds?.forEach { id ->
                    if (id == interest.id) {
                        interest.isSelected = true
                        selectedInterests.add(interest)
                    }
                }
            }
        }

        binding.titleText.setOnClickListener {
            // The callback receives the dialog's own ArrayList, not a copy, and closing through
            // closeImage skips the callback while leaving any toggled isSelected flags on the
            // items.
            onSelectionConfirmed?.invoke(selectedInterests)
            dismiss()
        }
        binding.closeImage.setOnClickListener { dismiss() }

        // Set RecyclerView Item as Grid
        val gridLayoutManager = GridLayoutManager(this.context, 4).apply {
            // Span size is looked up in interestItems by position, so the adapter must hold this
            // same list in the same order; a group with three interests fills position 0 (header,
            // 4 spans) and 1 to 3 (one span each), and the next header starts a new row.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (interestItems[position].isGroup) 4 else 1
                }
            }
        }

        // RecyclerView adapter
        binding.interestList.apply {
            layoutManager = gridLayoutManager
            // The click handler sets isSelected from membership in selectedInterests: a listed
            // item is removed and set false, an unlisted one is added and set true, keeping the
            // list and the flags in step.
            interestsAdapter = InterestsAdapter().apply {
                setItems(interestItems, true)
                // InterestSelectListener has already flipped the item and redraws its row.
                onItemClickListener = { item: UserInterest ->
                        item?.let { interest ->
                            interest.isSelected =
                                if (selectedInterests.contains(interest)) {
                                    selectedInterests.remove(interest)
                                    false
                                } else {
                                    selectedInterests.add(interest)
                                    true
                                }
                        }
                }
            }
            adapter = interestsAdapter
        }
    }

    /**
     * Back presses are swallowed and outside touches are disabled, so within this class the dialog
     * closes only through the title or the close image.
     */
    override fun onBackPressed() {
        return
    }
}
