/*
 * Reacts to a new rate configuration by sorting its invite entries into the activity's two config
 * fields and then filling the invite screen's texts from them. The type 1 entry supplies the date
 * range and the first rate tip; the type 2 entry supplies a second rate tip, shown only for
 * profiles with gender 1. Both tips are built the same way: the rate becomes a whole percent
 * string, is formatted into a localized string, and the percent text is colored and given the bold
 * font's style. The stored fields stay on the activity, where the rule click listener reads them
 * later.
 */
package app.invite;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;

import com.video.andr.R;
import com.obnotro.vc.bean.InviteConfig;
import com.obnotro.vc.bean.RateConfig;
import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.invite.InviteActivity;

import app.image.ViewExtensions;
import app.image.ViewUtils;
import app.user.info.UserInfoMgr;

import kotlin.text.StringsKt;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Iterator;
import java.util.List;

/**
 * Observer to update UI if RateConfig changed.
 */
public final class InviteConfigObserver implements Observer {
    public final InviteActivity activity;

    public InviteConfigObserver(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onChanged(Object it) {
        RateConfig rateConfig = (RateConfig) it;
        if (rateConfig != null) {
            Iterator<InviteConfig> iterator = rateConfig.getInviteConfig().iterator();

            // A later entry of the same type replaces an earlier one, other types are ignored, and
            // a type absent from this update leaves the activity's previous value in place.
            while (iterator.hasNext()) {
                InviteConfig config = iterator.next();
                if (config.getType() == 1) {
                    activity.inviteConfig = config;
                } else if (config.getType() == 2) {
                    activity.cachedConfig = config;
                }
            }

            InviteConfig inviteConfig = activity.inviteConfig;
            if (inviteConfig != null) {
                // The dash separated parts are shown as parts[1]/parts[2]/parts[0]
                List<String> startParts = StringsKt.split(inviteConfig.getStartTime(), new String[]{"-"}, false, 0);
                // Each time string needs at least three dash-separated parts, or get(2) throws
                // IndexOutOfBoundsException.
                String startDate = startParts.get(1) + '/' + startParts.get(2) + '/' + startParts.get(0);
                List<String> endParts = StringsKt.split(inviteConfig.getEndTime(), new String[]{"-"}, false, 0);
                String endDate = endParts.get(1) + '/' + endParts.get(2) + '/' + endParts.get(0);
                activity.binding.tvDate.setText(activity.getResources().getString(R.string.lx, startDate, endDate));

                // The rate is rounded half up to two decimals and then scaled to a percent. For
                // example, 0.125 becomes 0.13, which gives "13%".
                String chargeRate = new BigDecimal(String.valueOf(inviteConfig.getRate())).setScale(2, RoundingMode.HALF_UP).movePointRight(2).intValue() + "%";
                UserProfile profile = UserInfoMgr.getInstance().userProfile.getValue();
                String tip1;
                // A null profile or any gender other than 0 selects the m5 tip.
                if (profile != null && profile.getGender() == 0) {
                    tip1 = activity.getResources().getString(R.string.m4, chargeRate);
                } else {
                    tip1 = activity.getResources().getString(R.string.m5, chargeRate);
                }

                SpannableString spannable = new SpannableString(tip1);
                int color = Color.parseColor("#43D7A0");
                ForegroundColorSpan span = new ForegroundColorSpan(color);
                // The color span covers the first occurrence of the percent text in the formatted
                // tip; span flags 17 are passed unchanged to setSpanSafe.
                int index = StringsKt.indexOf(tip1, chargeRate, 0, false);
                ViewUtils.setSpanSafe(spannable, span, index, index + chargeRate.length(), 17);
                Typeface font = ResourcesCompat.getFont(activity, R.font.mulish_bold);
                // If the bold font cannot be loaded, onChanged returns here, so tvDesc1 is not
                // updated and the type 2 block below is skipped as well.
                if (font == null) {
                    return;
                }

                // StyleSpan takes only the font's style value, so the text gets that style, not
                // the font face itself.
                ViewUtils.setSpanSafe(spannable, new StyleSpan(font.getStyle()), StringsKt.indexOf(tip1, chargeRate, 0, false), chargeRate.length() + StringsKt.indexOf(tip1, chargeRate, 0, false), 17);
                activity.binding.tvDesc1.setText(spannable);
            }

            // The profile is read again because the earlier lookup sits inside the type 1 block,
            // which may not have run.
            UserProfile profile = UserInfoMgr.getInstance().userProfile.getValue();
            boolean isGenderOne = profile != null && profile.getGender() == 1;

            if (isGenderOne && activity.cachedConfig != null) {
                InviteConfig cachedConfig = activity.cachedConfig;
                // Same rounding as the first tip, for example a rate of 0.3 becomes 0.30 and then
                // "30%".
                String earnPointsRate = new BigDecimal(String.valueOf(cachedConfig.getRate())).setScale(2, RoundingMode.HALF_UP).movePointRight(2).intValue() + "%";
                String sourceStr = activity.getResources().getString(R.string.m6, earnPointsRate);
                SpannableString spannable = new SpannableString(sourceStr);
                int color = Color.parseColor("#43D7A0");
                ForegroundColorSpan span = new ForegroundColorSpan(color);
                int index = StringsKt.indexOf(sourceStr, earnPointsRate, 0, false);
                ViewUtils.setSpanSafe(spannable, span, index, index + earnPointsRate.length(), 17);
                Typeface font = ResourcesCompat.getFont(activity, R.font.mulish_bold);
                // Without the font nothing in this block changes the screen: tvNum2 and tvDesc2
                // keep their visibility and tvDesc2 keeps its text.
                if (font != null) {
                    ViewUtils.setSpanSafe(spannable, new StyleSpan(font.getStyle()), StringsKt.indexOf(sourceStr, earnPointsRate, 0, false), earnPointsRate.length() + StringsKt.indexOf(sourceStr, earnPointsRate, 0, false), 17);

                    TextView textView = activity.binding.tvNum2;
                    ViewExtensions.setVisible(textView, true);

                    textView = activity.binding.tvDesc2;
                    ViewExtensions.setVisible(textView, true);

                    activity.binding.tvDesc2.setText(spannable);
                }
            }
        }

    }
}
