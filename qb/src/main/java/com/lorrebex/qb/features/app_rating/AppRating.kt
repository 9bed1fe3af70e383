/*
 * Counts home visits and shows the rating and feedback dialogs, keeping whether the prompt has
 * appeared in preferences.
 */
package com.lorrebex.qb.features.app_rating

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.FeedbackRequest
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.PrefBoolean
import com.lorrebex.libs.utils.ToastUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.DialogRatingBinding
import com.lorrebex.qb.databinding.DialogRatingFeedbackBinding
import kotlinx.coroutines.launch

/**
 * The "rate us" prompt: asked for on event 33 (after the third home visit, or by [AppRatingManager]),
 * shown at most once; "like" opens the store page, "unlike" asks what to improve and sends it as feedback.
 */
object AppRating {
    private var shown by PrefBoolean.create("app_rating_shown", false)
    /**
     * Keeps the number of check() calls across launches.
     */
    private var homeVisits by PrefBoolean.create("app_rating_visits", 0)

    fun check() {
        homeVisits += 1
        // Visits 1 and 2 post nothing; every call from the third on posts event 33 until the
        // prompt has been shown.
        if (!shown && homeVisits >= 3) EventBus.post(33, Unit)
    }

    fun show(activity: Activity) {
        if (shown || activity.isFinishing) return
        // Set before the dialog appears, so a dismissed prompt still counts and is never offered
        // again.
        shown = true
        val dialog = Dialog(activity)
        val binding = DialogRatingBinding.inflate(activity.layoutInflater)
        dialog.setContentView(binding.root)
        binding.tvLike.setOnClickListener {
            dialog.dismiss()
            val uri = Uri.parse("market://details?id=" + activity.packageName)
            // The market scheme needs a store app; without one the start fails and runCatching
            // swallows it, so nothing happens.
            runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, uri)) }
        }
        binding.tvUnlike.setOnClickListener {
            dialog.dismiss()
            showFeedback(activity)
        }
        binding.tvNotNew.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /** What the user would improve, sent to the feedback server (type 0: from the rating prompt). */
    private fun showFeedback(activity: Activity) {
        val dialog = Dialog(activity)
        val binding = DialogRatingFeedbackBinding.inflate(activity.layoutInflater)
        dialog.setContentView(binding.root)
        binding.tvNotNew.setOnClickListener { dialog.dismiss() }
        binding.tvSubmit.setOnClickListener {
            val text = binding.etText.text.toString().trim()
            // Blank or whitespace-only input shows a toast and keeps the dialog open.
            if (text.isEmpty()) return@setOnClickListener ToastUtils.show(activity, R.string.feedback_content_empty)
            dialog.dismiss()
            (activity as ComponentActivity).lifecycleScope.launch {
                val sent = runCatching { ApiClient.service.submitFeedback(FeedbackRequest(0, text, "", emptyList())) }.getOrNull()
                // An exception or an unsuccessful response shows the send-failed toast.
                ToastUtils.show(activity, if (sent?.isSuccess == true) R.string.feedback_sent else R.string.sendFailed)
            }
        }
        dialog.show()
    }
}
