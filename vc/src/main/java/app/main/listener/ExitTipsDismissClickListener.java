package app.main.listener;

import android.view.View;

import com.obnotro.vc.func.main.ExitTipsDialog;

/**
 * Cancel-style handler that only closes the exit tips dialog and runs no callback.
 */
public final class ExitTipsDismissClickListener implements View.OnClickListener {
    public final ExitTipsDialog this$0;

    @Override
    public final void onClick(View view) {
        this$0.dismiss();
    }

    public ExitTipsDismissClickListener(ExitTipsDialog exitTipsDialog) {
        this.this$0 = exitTipsDialog;
    }
}
