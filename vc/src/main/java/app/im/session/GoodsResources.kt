/*
 * Holds two fixed lists of twelve entries each, product names and drawable IDs, which can be read
 * by the same index. The names are looked up once, through ViewUtils.getString2, when the object
 * is first used, and are kept after that.
 */
package app.im.session

import app.image.ViewUtils
import com.video.andr.R

object GoodsResources {
    val goodsNames = listOf(
        ViewUtils.getString2(R.string.ez),
        ViewUtils.getString2(R.string.f8),
        ViewUtils.getString2(R.string.f2),
        ViewUtils.getString2(R.string.f0),
        ViewUtils.getString2(R.string.f3),
        ViewUtils.getString2(R.string.f9),
        ViewUtils.getString2(R.string.f4),
        ViewUtils.getString2(R.string.f7),
        ViewUtils.getString2(R.string.f6),
        ViewUtils.getString2(R.string.f1),
        ViewUtils.getString2(R.string.ey),
        ViewUtils.getString2(R.string.f5)
    )
    val goodsIcons = listOf(
        R.drawable.wd, R.drawable.wm, R.drawable.wg, R.drawable.we, R.drawable.wh, R.drawable.wn,
        R.drawable.wi, R.drawable.wl, R.drawable.wk, R.drawable.wf, R.drawable.wc, R.drawable.wj
    )
}
