/*
 * Opens the birthday dialog from the register screen. The dialog is seeded with the birthday
 * already stored in the view model's request, and the date the user confirms is routed to a
 * BirthdayPickedHandler bound to the activity.
 */
package app.register;

import android.view.View;

import com.obnotro.vc.func.register.RegisterActivity;
import com.obnotro.vc.func.register.RegisterBirthdayDlg;
import com.obnotro.vc.func.register.RegisterViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class BirthdayPickClickListener implements View.OnClickListener {
    public final RegisterActivity activity;

    public BirthdayPickClickListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RegisterActivity registerActivity = this.activity;
        int stable = RegisterActivity.$stable;
        Intrinsics.checkNotNullParameter(registerActivity, "this$0");
        RegisterViewModel registerViewModel = registerActivity.viewModel;
        // viewModel must be assigned before this listener fires; otherwise the helper throws and
        // no dialog appears.
        if (registerViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        RegisterBirthdayDlg registerBirthdayDlg = new RegisterBirthdayDlg(registerActivity, registerViewModel.request.getBirthday());
        // The handler is attached before show(), so a confirm in the dialog reaches it.
        registerBirthdayDlg.onBirthdaySelected = new BirthdayPickedHandler(registerActivity);
        registerBirthdayDlg.show();
    }
}
