/*
 * Implements ViewBinding with only getRoot, keeping no view references and offering no factory.
 */
package com.obnotro.vc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemChatAgoraOtherBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }

}
