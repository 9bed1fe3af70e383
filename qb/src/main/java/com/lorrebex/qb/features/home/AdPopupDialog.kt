/*
 * Shows an ad as a dialog that holds only its image, loaded by Glide.
 */
package com.lorrebex.qb.features.home

import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lorrebex.libs.net.BannerBean

/** The home popup ad (position 5): its image; a tap runs [onClick] and closes the popup. */
class AdPopupDialog(activity: Activity, ad: BannerBean, onClick: () -> Unit) : Dialog(activity) {
    init {
        // adjustViewBounds keeps the image's aspect ratio inside the dialog.
        val image = ImageView(activity).apply { adjustViewBounds = true }
        setContentView(image)
        Glide.with(activity).load(ad.imageUrl()).into(image)
        // onClick runs before dismiss, so the dialog is still showing while the click is handled.
        image.setOnClickListener {
            onClick()
            dismiss()
        }
    }
}
