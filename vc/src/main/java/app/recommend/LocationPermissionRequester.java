/*
 * Runnable that, when run, asks for the fine location permission on behalf of the activity that
 * hosts the given RecommendFragment, going through PermissionUtils.
 */
package app.recommend;

import androidx.fragment.app.FragmentActivity;

import app.image.PermissionUtils;
import app.im.message.CommonUtils;

import com.obnotro.vc.func.recommend.RecommendFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LocationPermissionRequester implements Runnable {
    public final RecommendFragment fragment;

    public LocationPermissionRequester(RecommendFragment recommendFragment) {
        this.fragment = recommendFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Fails fast with an exception if the fragment reference is null.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        PermissionUtils permissionUtils = PermissionUtils.INSTANCE;
        // requireActivity throws if the fragment is no longer attached when the runnable executes.
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // The result callback is null, so nothing in this class reacts to the user's answer.
        PermissionUtils.requestPermissions(requireActivity, CommonUtils.createPermissionList("android.permission.ACCESS_FINE_LOCATION"), 0, false, null);
    }
}
