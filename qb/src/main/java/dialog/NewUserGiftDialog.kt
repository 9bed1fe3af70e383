/*
 * Builds the gift dialog in code: a vertical column of text lines, with no layout file and no
 * buttons of its own.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.lorrebex.libs.net.GemBonus
import com.lorrebex.qb.R

/** The new user's gift: its title, the gems it gives and what it says, on the dialog's own background. */
class NewUserGiftDialog(context: Context, bonus: GemBonus) : Dialog(context) {
    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(R.drawable.ph_dialog)
            // Lines go title, gain, content; 50 gems reads "+50".
            listOf(bonus.title, "+" + bonus.gems, bonus.content).forEach { addView(TextView(context).apply { text = it }) }
        })
    }
}
