/*
 * Maps an interest code to a drawable by building a resource name from it and looking that name up
 * at runtime. If no drawable matches, it falls back to a default icon.
 */
package app.userprofile.edit.listeners

import android.graphics.drawable.Drawable
import com.video.andr.R
import com.obnotro.common.base.BaseApplication
import java.util.Locale

object InterestIconResolver {
    @JvmStatic
    fun getInterestIconDrawable(interestCode: String, isHl: Boolean): Drawable? {
        val lowerCode = interestCode.lowercase(Locale.ROOT)
        val resName = buildString {
            // For a multi-word code only the first and last words are kept, so "Board Card Games"
            // gives icon_interest_board_games, with _highlight appended when isHl is true.
            if (lowerCode.contains(" ")) {
                val parts = lowerCode.split(" ")
                append("icon_interest_")
                append(parts.first())
                append("_")
                append(parts.last())
            } else {
                append("icon_interest_")
                append(lowerCode)
            }
            if (isHl) {
                append("_highlight")
            }
        }
        val context = BaseApplication.getApplication()
        var identifier = context.resources.getIdentifier(resName, "drawable", context.packageName)
        // getIdentifier returns 0 when no drawable has that name, so the default icon is used in
        // the same highlight variant.
        if (identifier == 0) {
            identifier = if (isHl) {
                R.drawable.icon_interest_default_highlight
            } else {
                R.drawable.icon_interest_default
            }
        }
        return context.getDrawable(identifier)
    }
}
