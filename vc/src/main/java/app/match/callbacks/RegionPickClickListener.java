/*
 * On a tap, asks the subscription manager to open subscriptions with argument 5, then runs the
 * region dialog's VIP callback if one was set.
 */
package app.match.callbacks;

import android.content.Context;
import android.view.View;

import com.obnotro.vc.func.match.SelectRegionDialog;

import app.subs.SubsMgr;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RegionPickClickListener implements View.OnClickListener {
    public final Context context;
    public final SelectRegionDialog dialog;

    public RegionPickClickListener(Context context, SelectRegionDialog selectRegionDialog) {
        this.context = context;
        this.dialog = selectRegionDialog;
    }

    @Override
    public final void onClick(View view) {
        // Subscriptions open first and run whether or not a callback exists.
        SubsMgr.getInstance().openSubs(context, 5);
        Function0<Unit> callback = dialog.getOnVipCallback();
        if (callback != null) {
            callback.invoke();
        }
    }
}
