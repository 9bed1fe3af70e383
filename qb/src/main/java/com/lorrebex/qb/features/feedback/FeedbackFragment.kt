/*
 * Collects a feedback (a type from feedbackTypeButtons, text, up to three screenshots and an
 * optional e-mail) and hands it to the activity-scoped FeedbackViewModel. The screenshots list
 * here is the real list of Uris. showScreenshots copies it into ScreenshotsAdapter and updates the
 * count after every change. submit validates the form, sets awaitingSubmit and calls
 * viewModel.submit. The result comes back through viewModel.submitted, and awaitingSubmit, kept in
 * the saved state, decides whether that result gets a toast and clears the form.
 */
package com.lorrebex.qb.features.feedback

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.lorrebex.libs.utils.CameraLauncher
import com.lorrebex.libs.utils.ToastUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.FragmentFeedbackBinding
import com.lorrebex.qb.features.feedback.adapter.ScreenshotsAdapter

/** The feedback screen's first page: the feedback's type, text, screenshots and e-mail, then submit. */
class FeedbackFragment : Fragment() {
    private lateinit var binding: FragmentFeedbackBinding
    private val viewModel by activityViewModels<FeedbackViewModel>()
    /**
     * Owned here; the adapter only gets copies through setPictures, so every change must be
     * followed by showScreenshots.
     */
    private val screenshots = ArrayList<Uri>()
    private val adapter = ScreenshotsAdapter(MAX_PICS)
    /**
     * True from submit until the next submitted result is handled.
     */
    private var awaitingSubmit = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFeedbackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no saved state the current value stays, e.g. false for a new fragment.
        awaitingSubmit = savedInstanceState?.getBoolean(KEY_AWAITING_SUBMIT, awaitingSubmit) ?: awaitingSubmit
        binding.tvTypeTips.visibility = View.GONE
        binding.feedbackTypeButtons.onItemSelect = { binding.tvTypeTips.visibility = View.GONE }
        binding.tvFeedbackTextLength.text = getString(R.string.feedback_text_length, 0, MAX_TEXT)
        binding.etFeedbackContent.doAfterTextChanged {
            // Shows the typed length against MAX_TEXT, e.g. 12 characters give the arguments 12
            // and 500; a null Editable counts as 0.
            binding.tvFeedbackTextLength.text = getString(R.string.feedback_text_length, it?.length ?: 0, MAX_TEXT)
        }
        binding.rvScreenshots.layoutManager = GridLayoutManager(requireContext(), MAX_PICS)
        binding.rvScreenshots.adapter = adapter
        adapter.setOnAddClickListener {
            // Asks for at most the free slots, e.g. with one screenshot picked the picker gets 3 -
            // 1 = 2; a null result adds nothing but still refreshes the grid.
            CameraLauncher.selectPicture(requireActivity(), MAX_PICS - screenshots.size, 1) { picked ->
                picked?.forEach { screenshots.add(Uri.parse(it.path)) }
                showScreenshots()
            }
        }
        adapter.setOnItemRemove {
            // Removes by value, the first equal Uri.
            screenshots.remove(it)
            showScreenshots()
        }
        showScreenshots()
        binding.tvFeedbackSubmit.setOnClickListener { submit() }
        viewModel.submitted.observe(viewLifecycleOwner) {
            // LiveData hands its latest value to each new observer, so an earlier submit's result
            // arrives again when the view is recreated; this check keeps it from toasting again
            // and clearing the form.
            if (!awaitingSubmit) return@observe
            awaitingSubmit = false
            // A null result means the submit failed; the text and screenshots stay so the user can
            // try again.
            if (it == null) {
                ToastUtils.show(requireContext(), R.string.sendFailed)
                return@observe
            }
            ToastUtils.show(requireContext(), R.string.feedback_sent)
            binding.etFeedbackContent.setText("")
            screenshots.clear()
            showScreenshots()
        }
    }

    private fun submit() {
        val type = binding.feedbackTypeButtons.selectedItem
        val content = binding.etFeedbackContent.text.toString().trim()
        // A negative selectedItem means no type is chosen; the tip stays until a type is picked.
        if (type < 0) {
            binding.tvTypeTips.visibility = View.VISIBLE
            return
        }
        if (content.isEmpty()) {
            ToastUtils.show(requireContext(), R.string.feedback_content_empty)
            return
        }
        awaitingSubmit = true
        // The type sent is the button index plus one, e.g. the first button sends 1.
        viewModel.submit(type + 1, content, binding.etFeedbackEmail.text.toString().trim(), screenshots.toList())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so a result that arrives after the fragment is recreated is still answered.
        outState.putBoolean(KEY_AWAITING_SUBMIT, awaitingSubmit)
    }

    private fun showScreenshots() {
        adapter.setPictures(screenshots)
        binding.tvFeedbackScreenshotsSize.text = getString(R.string.feedback_text_length, screenshots.size, MAX_PICS)
    }

    private companion object {
        const val MAX_TEXT = 500
        const val MAX_PICS = 3
        const val KEY_AWAITING_SUBMIT = "awaiting_submit"
    }
}
