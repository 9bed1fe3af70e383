/*
 * Click listener that closes the subscription screen by finishing its activity; nothing is saved
 * or reported first.
 */
package app.subs;

import android.view.View;

import com.obnotro.subs.SubsActivity;

public final class SubsCloseClickListener implements View.OnClickListener {
    public final SubsActivity activity;

    public SubsCloseClickListener(SubsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
