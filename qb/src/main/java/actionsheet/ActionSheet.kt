/*
 * Builds a dialog pinned to the bottom of the window with two full-width text rows. A tap on a row
 * closes the dialog first and then runs the callback the caller registered for that row.
 */
package actionsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.lorrebex.qb.R

/** A bottom sheet of two choices for a video: pick one from the gallery or record one; each closes the sheet. */
class ActionSheet(context: Context) : Dialog(context) {
    /**
     * Both callbacks start as no-ops, so a tap before either setter is called only dismisses the
     * sheet.
     */
    private var pickAction: () -> Unit = {}
    private var recordAction: () -> Unit = {}

    fun setPickAction(action: () -> Unit) {
        pickAction = action
    }

    fun setRecordAction(action: () -> Unit) {
        recordAction = action
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sheet = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(R.drawable.ph_dialog)
        }
        // Each row holds a lambda that reads the field when tapped, not the field's current value,
        // so a setter called after the dialog was created still takes effect.
        for ((text, action) in listOf(R.string.pick_video to { pickAction() }, R.string.record_video to { recordAction() })) {
            sheet.addView(TextView(context).apply {
                setText(text)
                gravity = Gravity.CENTER
                setPadding(0, 32, 0, 32)
                setOnClickListener { dismiss(); action() }
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        setContentView(sheet)
        window?.setGravity(Gravity.BOTTOM)
    }
}
