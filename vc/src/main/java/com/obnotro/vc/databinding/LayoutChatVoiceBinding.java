/*
 * Holds the views of a chat voice panel: a FrameLayout root, a RecordButton from the app's widget
 * package and two text views. The constructor only stores them; with no bind or inflate factory
 * here, callers look the views up and pass them in.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.widget.RecordButton;

public final class LayoutChatVoiceBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final RecordButton recordButton;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView tipView;

    public LayoutChatVoiceBinding(@NonNull FrameLayout rootLayout,
            @NonNull RecordButton recordButton,
            @NonNull TextView timeView,
            @NonNull TextView tipView) {
        this.rootLayout = rootLayout;
        this.recordButton = recordButton;
        this.timeView = timeView;
        this.tipView = tipView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
