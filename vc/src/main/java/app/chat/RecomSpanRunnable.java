/*
 * Builds the tip text of a recommendation row as a spannable: a heart image, the text, then a gift
 * image. The result is set on the holder's tip TextView when the runnable runs.
 */
package app.chat;

import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.obnotro.vc.func.chat.ChatContentAdapter;

public final class RecomSpanRunnable implements Runnable {
    public final ImageSpan heartSpan;
    public final String text;
    public final ImageSpan giftSpan;
    public final ChatContentAdapter.RecomViewHolder holder;

    public RecomSpanRunnable(ImageSpan imageSpan, String str, ImageSpan imageSpan2, ChatContentAdapter.RecomViewHolder recomViewHolder) {
        heartSpan = imageSpan;
        text = str;
        giftSpan = imageSpan2;
        holder = recomViewHolder;
    }

    @Override
    public final void run() {
        // 33 = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Each image span covers a single space. For text "hi" the result is six characters, with
        // the heart at index 0, " hi " at 1 to 4 and the gift at 5.
        builder.append(" ", heartSpan, 33);
        builder.append(" " + text + " ");
        builder.append(" ", giftSpan, 33);
        holder.getTvTip().setText(builder);
    }
}
