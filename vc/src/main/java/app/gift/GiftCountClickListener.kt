/*
 * Hands the clicked TextView's text to the dialog's setSelectedCount; any other view type fails
 * the cast.
 */
package app.gift

import com.obnotro.vc.func.gift.GiftDialog
import android.view.View
import android.widget.TextView

class GiftCountClickListener(private val feedbackViewModel: GiftDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        feedbackViewModel.setSelectedCount((view as TextView).text.toString())
    }
}
