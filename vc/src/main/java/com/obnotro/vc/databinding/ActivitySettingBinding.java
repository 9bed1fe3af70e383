/*
 * Collects the settings screen's rows, action bar and dividers into one object after inflating the
 * layout. inflate looks up fifteen row ids into an array and throws if any row is missing. It
 * passes the first nine rows singly and the last six as a sub-array, which the constructor spreads
 * into named fields by index. The action bar, the divider and the agency line are found without a
 * null check.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.func.setting.SettingItemLayout;
import com.video.andr.R;
import com.obnotro.vc.widget.CustomActionBar;

/**
 * Binding for the settings screen; each row is a SettingItemLayout held as its own field.
 */
public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomActionBar customActionBar;

    @NonNull
    public final SettingItemLayout aboutItem;

    @NonNull
    public final SettingItemLayout accountItem;

    @NonNull
    public final SettingItemLayout cacheItem;

    @NonNull
    public final View divider;

    @NonNull
    public final SettingItemLayout feedbackItem;

    @NonNull
    public final SettingItemLayout languageItem;

    @NonNull
    public final SettingItemLayout notificationItem;

    @NonNull
    public final SettingItemLayout privacyItem;

    @NonNull
    public final SettingItemLayout updateItem;

    @NonNull
    public final SettingItemLayout versionItem;

    /** The rows SettingActivity and its listeners use besides the ones above; the block list row ends the agency group. */
    @NonNull
    public final SettingItemLayout itemEmail, itemBlackList, itemAcceptVideo, itemMyAgency, itemDeleteAccount, itemGroupEnd;

    @NonNull
    public final View itemMyAgencyLine;

    /**
     * The trailing ViewStub argument is accepted but not kept, so it cannot be inflated through
     * this binding.
     */
    public ActivitySettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomActionBar actionBar, @NonNull SettingItemLayout aboutItem,
            @NonNull SettingItemLayout accountItem, @NonNull SettingItemLayout cacheItem,
            @NonNull SettingItemLayout feedbackItem, @NonNull SettingItemLayout languageItem,
            @NonNull SettingItemLayout notificationItem, @NonNull SettingItemLayout privacyItem,
            @NonNull View divider, @NonNull SettingItemLayout updateItem,
            @NonNull SettingItemLayout versionItem, @NonNull ViewStub viewStub, @NonNull SettingItemLayout[] items,
            @NonNull View itemMyAgencyLine) {
        this.rootView = rootView;
        this.customActionBar = actionBar;
        this.aboutItem = aboutItem;
        this.accountItem = accountItem;
        this.cacheItem = cacheItem;
        // The divider is the only plain View among the settings rows.
        this.divider = divider;
        this.feedbackItem = feedbackItem;
        this.languageItem = languageItem;
        this.notificationItem = notificationItem;
        this.privacyItem = privacyItem;
        this.updateItem = updateItem;
        this.versionItem = versionItem;
        // Indices 0 to 5 follow the order of the sub-array that inflate passes in, so items must
        // hold at least six entries or this throws ArrayIndexOutOfBoundsException.
        this.itemEmail = items[0];
        this.itemBlackList = items[1];
        this.itemAcceptVideo = items[2];
        this.itemMyAgency = items[3];
        this.itemDeleteAccount = items[4];
        // With the id list inflate uses, index 5 is the item_black_list lookup again, so
        // itemGroupEnd and itemBlackList refer to the same view.
        this.itemGroupEnd = items[5];
        this.itemMyAgencyLine = itemMyAgencyLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root carries no parent layout params; the later cast
        // requires a ConstraintLayout root.
        View root = inflater.inflate(R.layout.activity_setting, null, false);
        // Fifteen ids: positions 0 to 8 fill the single-row parameters and 9 to 14 become the
        // items array; item_black_list appears at both 10 and 14.
        int[] ids = {R.id.about_item, R.id.account_item, R.id.cache_item, R.id.feedback_item, R.id.language_item,
                R.id.notification_item, R.id.privacy_item, R.id.update_item, R.id.version_item, R.id.item_email,
                R.id.item_black_list, R.id.item_accept_video, R.id.item_my_agency, R.id.item_delete_account, R.id.item_black_list};
        SettingItemLayout[] items = new SettingItemLayout[ids.length];
        for (int i = 0; i < ids.length; i++) {
            items[i] = root.findViewById(ids[i]);
            // The exception names the first row id, in array order, that is absent; rows after it
            // are not looked up.
            if (items[i] == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
        }
        // copyOfRange(items, 9, 15) copies indices 9 through 14, six rows: email, black list,
        // accept video, my agency, delete account and black list again. The ViewStub argument is
        // null, and the constructor drops it.
        return new ActivitySettingBinding((ConstraintLayout) root, root.findViewById(R.id.custom_action_bar), items[0], items[1], items[2],
                items[3], items[4], items[5], items[6], root.findViewById(R.id.divider), items[7], items[8], null,
                java.util.Arrays.copyOfRange(items, 9, 15), root.findViewById(R.id.item_my_agency_line));
    }
}
