/*
 * Builds a rules dialog with a fixed width that the user cannot close by touching outside it or
 * pressing back. Construction inflates the layout and checks its twelve text views through
 * bindViews, so the binding is complete before Dialog.onCreate runs. onCreate then shows that same
 * root view and attaches MatchRuleDialogClick to the age text. onStart sizes the window each time
 * the dialog starts. The calls run in the order init, onCreate, onStart, and each later step reads
 * the binding filled in during construction.
 */
package com.obnotro.vc.func.match

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.ViewUtils
import app.match.callbacks.MatchRuleDialogClick
import com.video.andr.R
import com.obnotro.common.base.BaseDialog
import com.obnotro.vc.databinding.DialogMatchRuleBinding

/**
 * Modal rules dialog; onOk is held for callers, and the age text click is handed to
 * MatchRuleDialogClick.
 */
class MatchRuleDialog(context: Context, val onOk: () -> Unit) : BaseDialog(context) {
    /**
     * Assigned in init, before onCreate, so onCreate can use the binding right away.
     */
    val binding: DialogMatchRuleBinding
    /**
     * Runs when the dialog is first shown, not at construction. By then the binding already holds
     * every view, so nothing here needs a null check.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content must be binding.root, the view that bindViews checked. Inflating the layout
        // a second time here would attach listeners to copies that are never displayed.
        setContentView(binding.root)
        // Both outside touches and back press are blocked, so the dialog can only close through
        // its own click handling.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // Only the age text gets a listener here; the other text views in the binding have none in
        // this class.
        binding.ageText.setOnClickListener(MatchRuleDialogClick(this))
    }

    /**
     * Dialog calls onStart on each show, so the width below is applied again every time the dialog
     * appears, not just once.
     */
    override fun onStart() {
        super.onStart()
        // window can be null, in which case the size call is skipped. toInt() drops any fraction
        // of the pixel value that dpToPx returns, so a result of 734.9f becomes 734 pixels.
        window?.apply {
            // Width is fixed at 280dp while the height follows the content. It is applied in
            // onStart because the window attributes are only reliably sized after the content view
            // is set.
            setLayout(ViewUtils.dpToPx(280f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Checks each required TextView in order and throws naming the first missing ID, so a broken
     * layout fails when the dialog is constructed.
     */
    private fun bindViews(rootView: View): DialogMatchRuleBinding {
        // The checks nest in a fixed order, from ageText first to titleText last. When several IDs
        // are missing, only the earliest one in this order is named.
        val ageText: TextView? = rootView.findViewById<TextView?>(R.id.a8i)
        // throw has type Nothing, so the value of this if expression, and the result of the
        // function, comes from the innermost else that builds the binding; every other path
        // throws.
        return if (ageText == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(R.id.a8i)
                )
            )
        } else {
            val centerText: TextView? = rootView.findViewById<TextView?>(R.id.a8j)
            if (centerText == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        rootView.resources.getResourceName(R.id.a8j)
                    )
                )
            } else {
                val centerTitleText: TextView? = rootView.findViewById<TextView?>(R.id.a8k)
                if (centerTitleText == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            rootView.resources.getResourceName(R.id.a8k)
                        )
                    )
                } else {
                    // centerTitleText and centerTitleText1 are looked up under separate IDs, so
                    // both must exist in the layout even though their names differ only by a
                    // digit.
                    val centerTitleText1: TextView? = rootView.findViewById<TextView?>(R.id.a8l)
                    if (centerTitleText1 == null) {
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.a8l)
                            )
                        )
                    } else {
                        val contentText: TextView? = rootView.findViewById<TextView?>(R.id.a8r)
                        if (contentText == null) {
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    rootView.resources.getResourceName(R.id.a8r)
                                )
                            )
                        } else {
                            val okText: TextView? = rootView.findViewById<TextView?>(R.id.a9k)
                            if (okText == null) {
                                throw NullPointerException(
                                    "Missing required view with ID: ".plus(
                                        rootView.resources.getResourceName(R.id.a9k)
                                    )
                                )
                            } else {
                                val ruleText: TextView? = rootView.findViewById<TextView?>(R.id.a_3)
                                if (ruleText == null) {
                                    throw NullPointerException(
                                        "Missing required view with ID: ".plus(
                                            rootView.resources.getResourceName(R.id.a_3)
                                        )
                                    )
                                } else {
                                    val text1Text: TextView? = rootView.findViewById<TextView?>(R.id.a_4)
                                    if (text1Text == null) {
                                        throw NullPointerException(
                                            "Missing required view with ID: ".plus(
                                                rootView.resources.getResourceName(R.id.a_4)
                                            )
                                        )
                                    } else {
                                        // text1Text and text1Text1 are likewise separate lookups.
                                        // A layout that merges them into one view fails here.
                                        val text1Text1: TextView? =
                                            rootView.findViewById<TextView?>(R.id.a_5)
                                        if (text1Text1 == null) {
                                            throw NullPointerException(
                                                "Missing required view with ID: ".plus(
                                                    rootView.resources.getResourceName(R.id.a_5)
                                                )
                                            )
                                        } else {
                                            val text2Text: TextView? =
                                                rootView.findViewById<TextView?>(R.id.a_6)
                                            if (text2Text == null) {
                                                throw NullPointerException(
                                                    "Missing required view with ID: ".plus(
                                                        rootView.resources.getResourceName(R.id.a_6)
                                                    )
                                                )
                                            } else {
                                                val tipText: TextView? =
                                                    rootView.findViewById<TextView?>(R.id.a_x)
                                                if (tipText == null) {
                                                    throw NullPointerException(
                                                        "Missing required view with ID: ".plus(
                                                            rootView.resources.getResourceName(R.id.a_x)
                                                        )
                                                    )
                                                } else {
                                                    val titleText: TextView? =
                                                        rootView.findViewById<TextView?>(R.id.a_y)
                                                    // Even when all twelve views are found, the root is
                                                    // cast to ConstraintLayout when the binding is
                                                    // built. A layout whose root is another view type
                                                    // throws ClassCastException at that point instead of
                                                    // the NullPointerException used here.
                                                    if (titleText == null) {
                                                        throw NullPointerException(
                                                            "Missing required view with ID: ".plus(
                                                                rootView.resources.getResourceName(R.id.a_y)
                                                            )
                                                        )
                                                    } else
                                                        DialogMatchRuleBinding(
                                                            rootView as ConstraintLayout,
                                                            ageText,
                                                            centerText,
                                                            centerTitleText,
                                                            centerTitleText1,
                                                            contentText,
                                                            okText,
                                                            ruleText,
                                                            text1Text,
                                                            text1Text1,
                                                            text2Text,
                                                            tipText,
                                                            titleText
                                                        )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A compile-time constant that callers can read as MatchRuleDialog.defaultFlags without an
     * instance. Nothing in this class reads it.
     */
    companion object {
        const val defaultFlags = 0
    }

    /**
     * Runs after the BaseDialog constructor, so layoutInflater already has the dialog's context.
     * Any exception from bindViews escapes the constructor, so no dialog object is created for a
     * broken layout.
     */
    init {
        // Inflated with no parent, so the root's layout params come from setLayout in onStart
        // rather than from a container.
        val rootView = layoutInflater.inflate(R.layout.ct, null, false)
        // binding is a val with no initializer, so Kotlin requires this single assignment before
        // construction finishes. It cannot be reassigned later to another inflated view.
        binding = bindViews(rootView)
    }
}
