/*
 * Lists seven languages, each named in that language; a tap sets the language, closes the dialog
 * and passes the code on.
 */
package com.lorrebex.qb.features.login.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.lorrebex.libs.utils.LanguageHelper
import com.lorrebex.qb.databinding.DialogLanguageSelectBinding

/** Picks the app language; the choice is stored and handed to the listener. */
class LanguageDialog(context: Context) : Dialog(context) {
    /**
     * Entry i pairs with the i-th row built in onCreate, so both lists must keep the same length
     * and order.
     */
    private val codes = arrayOf("en", "ar", "es", "pt", "in", "tr", "vi")
    private var onSelected: (String) -> Unit = {}

    fun setOnSelected(listener: (String) -> Unit) {
        onSelected = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogLanguageSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val items = listOf(binding.tvLanSel1, binding.tvLanSel2, binding.tvLanSel3, binding.tvLanSel4, binding.tvLanSel5, binding.tvLanSel6, binding.tvLanSel7)
        items.forEachIndexed { i, view ->
            val locale = java.util.Locale(codes[i])
            // Naming a locale in its own locale makes each row read the same whatever the current
            // app language is.
            view.text = locale.getDisplayLanguage(locale)
            view.setOnClickListener {
                // The language is set before the dialog closes and before the listener runs, so
                // the listener can rely on it already being applied.
                LanguageHelper.setLanguage(codes[i])
                dismiss()
                onSelected(codes[i])
            }
        }
    }
}
