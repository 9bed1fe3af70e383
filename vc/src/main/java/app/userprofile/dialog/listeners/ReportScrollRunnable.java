/*
 * Scrolls the report dialog's scroll view to its bottom edge with fullScroll(View.FOCUS_DOWN).
 */
package app.userprofile.dialog.listeners;

import android.view.View;

import com.obnotro.vc.databinding.DialogReportBinding;
import com.obnotro.vc.func.userprofile.dialog.ReportDialog;

public final class ReportScrollRunnable implements Runnable {
    public final ReportDialog dialog;

    public ReportScrollRunnable(ReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        DialogReportBinding binding = this.dialog.binding;
        // fullScroll measures against the content height at the moment it runs, so as a Runnable
        // it can be posted to run once layout has settled.
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
