/*
 * Reacts to an avatar verification result posted as a Pair of a success flag and a code string. On
 * success it reports "1" to StatisticsReporter and advances to the next step. On failure three
 * specific codes each get their own statistics value and toast, and one of them also resets the
 * avatar. Any other code gets a generic toast.
 */
package app.register;

import androidx.lifecycle.Observer;

import com.video.andr.R;
import com.obnotro.vc.func.register.RegisterActivity;

import app.image.ToastUtils;
import app.statistics.StatisticsReporter;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterErrorObserver implements Observer {
    public final RegisterActivity activity;

    public RegisterErrorObserver(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        RegisterActivity registerActivity = this.activity;
        // The cast assumes a Pair with a Boolean first element and a String second element; a
        // value of another shape fails with a ClassCastException.
        Pair pair = (Pair) obj;
        int stable = RegisterActivity.$stable;
        Intrinsics.checkNotNullParameter(registerActivity, "this$0");
        if (((Boolean) pair.getFirst()).booleanValue()) {
            StatisticsReporter.INSTANCE.reportAvatarVerify("1");
            registerActivity.showNextStep();
            return;
        }
        String str = (String) pair.getSecond();
        // hashCode picks the candidate case and equals confirms it. A different string with a
        // colliding hash breaks out to the generic toast below.
        switch (str.hashCode()) {
            case 1537307:
                if (str.equals("2030")) {
                    StatisticsReporter.INSTANCE.reportAvatarVerify("4");
                    ToastUtils.INSTANCE.showToastRes(R.string.dh, R.layout.gm, android.view.Gravity.CENTER, 0);
                    return;
                }
                break;
            case 1537308:
                if (str.equals("2031")) {
                    StatisticsReporter.INSTANCE.reportAvatarVerify("2");
                    ToastUtils.INSTANCE.showToastRes(R.string.df, R.layout.gm, android.view.Gravity.CENTER, 0);
                    // Only the "2031" case resets the avatar; the other failure codes leave it as
                    // it is.
                    registerActivity.resetAvatar();
                    return;
                }
                break;
            case 1537309:
                if (str.equals("2032")) {
                    StatisticsReporter.INSTANCE.reportAvatarVerify("3");
                    ToastUtils.INSTANCE.showToastRes(R.string.dg, R.layout.gm, android.view.Gravity.CENTER, 0);
                    return;
                }
                break;
        }
        ToastUtils.INSTANCE.showToastRes(R.string.rl, R.layout.gm, android.view.Gravity.CENTER, 0);
    }
}
