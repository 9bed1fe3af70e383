/*
 * Syncs the logged-in user's own profile to the Tencent IM SDK when an observed UserProfile
 * changes. The profile becomes a UserInfo. One equal to the model cached in ImSdk is only logged;
 * otherwise it replaces the cache and goes to V2TIMManager.setSelfInfo, reporting through
 * SetUserInfoCallback.
 */
package app.im.session;

import androidx.lifecycle.Observer;

import app.im.message.ImCallbackDelegate;
import app.im.message.ImSdk;
import app.user.info.UserInfoMgr;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.obnotro.common.XLog;
import com.obnotro.vc.bean.UserProfile;

import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

import im.user.UserInfo;

import java.nio.charset.Charset;
import java.util.HashMap;

public final class UserProfileObserver implements Observer {

    public static final UserProfileObserver INSTANCE = new UserProfileObserver();

    @Override
    public final void onChanged(Object obj) {
        UserProfile userProfile = (UserProfile) obj;
        ImSessionManager imSessionManager = ImSessionManager.INSTANCE;
        // Profiles with any other id are ignored.
        if (UserInfoMgr.Companion.getInstance().getUserId() == userProfile.getId()) {
            Intrinsics.checkNotNullExpressionValue(userProfile, "it");
            XLog log = XLog.INSTANCE;
            log.info("about_im", "设置用户信息:" + userProfile);
            String id = String.valueOf(userProfile.getId());
            String userName = userProfile.getNickname();
            String userAvatar = userProfile.getAvatar();
            int gender = userProfile.getGender();
            Integer age = userProfile.getAge();
            // Missing age and verify state both default to 0, so a null age is sent as 0.
            int ageValue = age != null ? age.intValue() : 0;
            Integer verifyState = userProfile.getVerifyState();
            int verifyStateValue = verifyState != null ? verifyState.intValue() : 0;
            SetUserInfoCallback setUserInfoCallback = new SetUserInfoCallback();
            Intrinsics.checkNotNullParameter(id, "userId");
            Intrinsics.checkNotNullParameter(userName, "nickname");
            Intrinsics.checkNotNullParameter(userAvatar, "faceUrl");
            Intrinsics.checkNotNullParameter(setUserInfoCallback, "imCallback");
            log.info("about_im", "设置用户信息:" + id);
            UserInfo obtainUserInfoModel = new UserInfo();
            Intrinsics.checkNotNullParameter(id, "<set-?>");
            obtainUserInfoModel.userId = id;
            Intrinsics.checkNotNullParameter(userName, "<set-?>");
            obtainUserInfoModel.nickname = userName;
            Intrinsics.checkNotNullParameter(userAvatar, "<set-?>");
            obtainUserInfoModel.faceUrl = userAvatar;
            obtainUserInfoModel.gender = gender;
            obtainUserInfoModel.age = ageValue;
            // Only a verify state of exactly 2 counts as verified; 0, 1 or any other value gives
            // false.
            obtainUserInfoModel.verified = verifyStateValue == 2;
            UserInfo userInfo = ImSdk.INSTANCE.getCurrentUser();
            // Compared with equals against the cached user, so a repeat of the same profile makes
            // no SDK call.
            if (userInfo != null && Intrinsics.areEqual(obtainUserInfoModel, userInfo)) {
                log.info("about_im", "设置用户信息失败:" + id + "的信息都相同");
            } else {
                // The cache is replaced before the remote call, so an identical profile arriving
                // later is skipped whatever this call's outcome.
                ImSdk.INSTANCE.setCurrentUser(obtainUserInfoModel);
                V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                // Remaps gender for the SDK: 0 becomes 1, 1 becomes 2 and any other value becomes
                // 0.
                info.setGender(gender == 0 ? 1 : gender == 1 ? 2 : 0);
                info.setNickname(userName);
                info.setFaceUrl(userAvatar);
                HashMap<String, byte[]> customInfo = info.getCustomInfo();
                // Age and verify state travel as one UTF-8 custom field, e.g. age 25 and state 2
                // give "25&2".
                String extra = ageValue + "&" + verifyStateValue;
                Charset charset = Charsets.UTF_8;
                byte[] bytes = extra.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                customInfo.put("Extra", bytes);
                V2TIMManager.getInstance().setSelfInfo(info, new ImCallbackDelegate(setUserInfoCallback));
            }
        }
    }
}
