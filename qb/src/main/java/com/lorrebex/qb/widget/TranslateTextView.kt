/*
 * Shows a translate or show-original toggle label under a Moment's content. The view hides itself
 * when the content is empty or the moment's language equals ScreenUtils.getLanguage(). bindMoment
 * picks the label from the moment's translated text, its language and any pending click, and
 * identifies the language asynchronously when it is missing. The click listener treats the current
 * label text as state and reports through onClickEvent and onChangeShowEvent.
 */
package com.lorrebex.qb.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lorrebex.libs.net.Moment
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.qb.R
import languageid.ClientProvider

class TranslateTextView(
    context: Context, attributeSet: AttributeSet
) : LinearLayout(context, attributeSet) {

    private val originalLabel = ScreenUtils.getString(this, R.string.show_original)
    private val loadingLabel = ScreenUtils.getString(this, R.string.translating)
    private val translateLabel = ScreenUtils.getString(this, R.string.translate)
    private val hiddenMarker = ScreenUtils.getLanguage()

    private var momentTag: Long? = null
    private var translateError: String? = null
    private var boundMoment: Moment? = null

    private val textView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_translate_text, this)
        textView = findViewById(R.id.tv_translate)
        // The label text is the state: a click on translate leads to loading or to original, and a
        // click on original leads back to translate.
        textView.setOnClickListener { view ->
            if (textView.text == translateLabel) {
                showLoadingLabel()
                momentTag = view.tag as? Long
                // translateError holds translated text the moment already has, so the click shows
                // it at once through onChangeShowEvent(true) instead of calling onClickEvent.
                if (translateError != null) {
                    momentTag = null
                    textView.setText(originalLabel)
                    onChangeShowEvent?.invoke(true)
                } else {
                    onClickEvent?.invoke()
                }
            } else if (textView.text == originalLabel) {
                textView.setText(translateLabel)
                textView.tag = null
                onChangeShowEvent?.invoke(false)
            }
        }
    }

    fun bindMoment(moment: Moment) {
        // Reset to visible first, since an earlier bind of this view may have hidden it.
        visibility = View.VISIBLE
        boundMoment = moment
        if (TextUtils.isEmpty(moment.content)) {
            visibility = View.GONE
        } else if (moment.translatedText == "-1error") {
            momentTag = null
            translateError = null
            updateMomentLabel(moment)
        } else if (!TextUtils.isEmpty(moment.translatedText)) {
            momentTag = null
            translateError = moment.translatedText
            if (moment.isTranslationShown) {
                textView.setText(originalLabel)
            } else {
                textView.setText(translateLabel)
            }
        } else {
            translateError = null
            // momentTag equals moment.id only after a click on this moment that no later bind has
            // cleared, so rebinding keeps the loading label.
            if (momentTag == null || momentTag != moment.id) {
                if (TextUtils.isEmpty(moment.language)) {
                    ClientProvider.getClient().identifyLanguage(moment.content).addOnSuccessListener { translation ->
                        moment.language = translation as String
                        // Identification finishes later, and the identity check skips the update
                        // if the view has been rebound to another moment.
                        if (boundMoment === moment) updateMomentLabel(moment)
                    }.addOnFailureListener { exception ->
                        // Fall back to an undetermined language when identification fails
                        moment.language = "unk"
                        if (boundMoment === moment) updateMomentLabel(moment)
                    }
                } else {
                    updateMomentLabel(moment)
                }
            } else {
                showLoadingLabel()
            }
        }
    }

    private fun updateMomentLabel(moment: Moment) {
        if (moment.language == hiddenMarker) {
            visibility = View.GONE
        } else {
            // The click listener reads this id back into momentTag.
            textView.tag = moment.id
            textView.setText(translateLabel)
        }
    }

    private fun showLoadingLabel() {
        textView.setText(loadingLabel)
    }

    /**
     * Invoked after the loading label is shown, when no translated text is held.
     */
    var onClickEvent: (() -> Unit)? = null


    /**
     * Receives true when the original label is shown and false when the view returns to translate.
     */
    var onChangeShowEvent: ((Boolean) -> Unit)? = null

}
