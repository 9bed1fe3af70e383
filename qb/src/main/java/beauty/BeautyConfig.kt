/*
 * Holds the beauty panel's slider items, each reading and writing one field of the shared params
 * object, plus the filter names the panel offers. Setters change params in place, so the panel and
 * the renderer work on one live object. create loads the kept settings and falls back to the
 * defaults.
 */
package beauty

import com.lorrebex.beauty.core.BeautyDefaults
import com.lorrebex.beauty.core.BeautyKeys
import com.lorrebex.beauty.core.BeautyParams
import com.lorrebex.beauty.core.BeautyPreferences
import com.lorrebex.qb.R

/** The beauty panel's model: the settings it edits and its items, by tab (skin, face shape, filter). */
class BeautyConfig(val params: BeautyParams) {
    /** One slider item: its title and where its value (0..1) sits in the settings. */
    class Item(val title: Int, val get: (BeautyParams) -> Float, val set: (BeautyParams, Float) -> Unit)

    /**
     * Must stay non-empty, like shape, because the panel reads the first item whenever it opens a
     * tab.
     */
    val skin = listOf(
        Item(R.string.beauty_blur, { it.blur }, { p, v -> p.blur = v }),
        Item(R.string.beauty_color, { it.color }, { p, v -> p.color = v }),
        Item(R.string.beauty_red, { it.red }, { p, v -> p.red = v }),
    )
    val shape = listOf(
        Item(R.string.beauty_cheek_thinning, { it.cheekThinning }, { p, v -> p.cheekThinning = v }),
        Item(R.string.beauty_eye_enlarging, { it.eyeEnlarging }, { p, v -> p.eyeEnlarging = v }),
    )
    val filters = listOf("origin", "ziran1", "fennen1", "qingxin1")

    companion object {
        /** The panel for the user's kept settings. */
        fun create() = BeautyConfig(BeautyPreferences.load(BeautyKeys.KEY, BeautyDefaults.current()))
    }
}
