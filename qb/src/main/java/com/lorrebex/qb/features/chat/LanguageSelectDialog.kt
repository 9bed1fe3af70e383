/*
 * Wires eight language rows to fixed codes. A tap reports the row's displayed text and its code,
 * then closes the dialog.
 */
package com.lorrebex.qb.features.chat

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.lorrebex.qb.databinding.DialogTranslateSelectBinding

/** The language the chat input is translated into: its name and code go to the listener. */
class LanguageSelectDialog(context: Context) : Dialog(context) {
    /**
     * A no-op until a listener is set, so taps before setOnLanguageSelected only close the dialog.
     */
    private var onSelected: (String, String) -> Unit = { _, _ -> }

    fun setOnLanguageSelected(listener: (String, String) -> Unit) {
        onSelected = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogTranslateSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar's left button closes the dialog without reporting a language.
        binding.toolbar.setLeftBtn { dismiss() }
        listOf(
            binding.languageEn to "en", binding.languageEs to "es", binding.languagePt to "pt", binding.languageFr to "fr",
            binding.languageDe to "de", binding.languageRu to "ru", binding.languageAr to "ar", binding.languageJa to "ja",
        ).forEach { (view, code) ->
            view.setOnClickListener {
                // Reported before dismiss, so the listener runs while the dialog is still showing.
                onSelected(view.text.toString(), code)
                dismiss()
            }
        }
    }
}
