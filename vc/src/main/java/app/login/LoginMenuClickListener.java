/*
 * Click handler for the login screen's menu. It inflates a popup layout and wires two of its views
 * to the English and Spanish language listeners, each given the activity and the popup. It then
 * shows the popup as a drop-down under the binding's menuTextView. If the activity's binding is
 * not set yet, it throws before anything is shown.
 */
package app.login;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.video.andr.R;
import com.obnotro.vc.databinding.ActivityLoginMainBinding;
import com.obnotro.vc.func.login.LoginMainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginMenuClickListener implements View.OnClickListener {
    public final LoginMainActivity activity;

    public LoginMenuClickListener(LoginMainActivity loginMainActivity) {
        this.activity = loginMainActivity;
    }

    @Override
    public final void onClick(View view) {
        int stateNone = LoginMainActivity.STATE_NONE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        View inflate = LayoutInflater.from(activity).inflate(R.layout.cp, null);
        Intrinsics.checkNotNullParameter(activity, "context");
        // The width is 124 dp converted to pixels with the screen's display metrics, and the
        // height wraps the content. The final true makes the popup focusable, so it takes input
        // while shown.
        PopupWindow popupWindow = new PopupWindow(inflate, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 124.0f, activity.getResources().getDisplayMetrics()), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        inflate.findViewById(R.id.a5m).setOnClickListener(new LoginEnglishLanguageClickListener(activity, popupWindow));
        inflate.findViewById(R.id.a_g).setOnClickListener(new LoginSpanishLanguageClickListener(activity, popupWindow));
        popupWindow.setTouchable(true);
        // With focus and outside touches both enabled, a tap outside the popup dismisses it.
        popupWindow.setOutsideTouchable(true);
        ActivityLoginMainBinding activityLoginMainBinding = activity.binding;
        if (activityLoginMainBinding != null) {
            TextView textView3 = activityLoginMainBinding.menuTextView;
            Intrinsics.checkNotNullParameter(activity, "context");
            // The vertical offset converts 0 dp, so the popup sits directly under the menu text
            // with no gap.
            popupWindow.showAsDropDown(textView3, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, activity.getResources().getDisplayMetrics()));
            return;
        }
        // Reached only when the binding has not been set. It raises an uninitialized-property
        // error, and the popup built above is never shown.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
