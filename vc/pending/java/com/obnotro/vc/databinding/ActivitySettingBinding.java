package com.obnotro.vc.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.func.setting.SettingItemLayout;
import com.obnotro.vc.widget.CustomActionBar;

/**
 * Binding for the settings screen; each row is a SettingItemLayout held as its own field.
 */
public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomActionBar actionBar;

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
            @NonNull SettingItemLayout versionItem, @NonNull ViewStub viewStub) {
        this.rootView = rootView;
        this.actionBar = actionBar;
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
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
