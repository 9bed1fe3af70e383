package app.gift;

import android.view.View;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.gift.GiftDialog;

/**
 * Observer that hides the count text when the dialog source is 3, otherwise shows the observed value as a whole number.
 */
public final class GiftCountdownObserver implements Observer<Float> {
    public final GiftDialog dialog;

    public GiftCountdownObserver(GiftDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    final public void onChanged(Float it) {
        // Source 3 hides the count entirely, and no text is set in that case.
        if (dialog.source == 3) {
            dialog.binding.tvCount.setVisibility(View.GONE);
        } else {
            dialog.binding.tvCount.setVisibility(View.VISIBLE);
            // The value is cast to float and then truncated to int, so 4.7 shows as "4". A value
            // that is not a Float throws here.
            dialog.binding.tvCount.setText(String.valueOf((int) ((float) it)));
        }
    }
}
