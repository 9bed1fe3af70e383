/*
 * Opens or closes an UploadStoryDialog on MeFragment to match a Boolean LiveData. True builds a
 * new dialog from the fragment's context, stores it in fragment.dialog, sets its cancel callback
 * to a CancelUploadAction for that fragment, and shows it. False dismisses the stored dialog, if
 * any, and clears the field.
 */
package app.me.observers;

import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.me.MeFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class LoadingDialogObserver implements Observer {
    public final MeFragment fragment;

    public LoadingDialogObserver(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        KProperty<Object>[] kPropertyArr = MeFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            // requireContext() throws IllegalStateException if the fragment is not attached when a
            // true value arrives.
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            // A second true overwrites fragment.dialog without dismissing the earlier dialog here,
            // so a later false closes only the newest one.
            fragment.dialog = new UploadStoryDialog(requireContext);
            UploadStoryDialog uploadStoryDialog = fragment.dialog;
            if (uploadStoryDialog != null) {
                uploadStoryDialog.onCancelListener = new CancelUploadAction(fragment);
                uploadStoryDialog.show();
                return;
            }
            return;
        }
        Dialog dialog = fragment.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Clearing after dismissal lets a repeated false find null and do nothing.
        fragment.dialog = null;
    }
}
