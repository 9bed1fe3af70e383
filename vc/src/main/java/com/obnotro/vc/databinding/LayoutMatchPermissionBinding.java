/*
 * Groups the permission screen's camera, location and microphone rows. Each row has a container, a
 * grant or ban image and a tip label. The only way in is the constructor, so the caller supplies
 * every view. Three extra fields alias the containers, so each container can be reached under two
 * names.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout g5: built by its user from views it looks up itself.
 */
public final class LayoutMatchPermissionBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final FrameLayout flCamera;

    @NonNull
    public final FrameLayout flLocation;

    @NonNull
    public final FrameLayout flMicrophone;

    @NonNull
    public final ImageView ivCameraGrantBan;

    @NonNull
    public final ImageView ivLocationGrantBan;

    @NonNull
    public final ImageView ivMicrophoneGrantBan;

    @NonNull
    public final TextView tvCameraTip;

    @NonNull
    public final TextView tvLocationTip;

    @NonNull
    public final TextView tvMicrophoneTip;

    /**
     * Same object as flCamera; it is set from it in the constructor.
     */
    @NonNull
    public final FrameLayout cameraItem;

    /**
     * Same object as flMicrophone, despite the differing name.
     */
    @NonNull
    public final FrameLayout audioItem;

    /**
     * Same object as flLocation.
     */
    @NonNull
    public final FrameLayout locationItem;

    /**
     * Takes ten views; the aliases are derived from three of them rather than passed in.
     */
    public LayoutMatchPermissionBinding(@NonNull View rootView,
            @NonNull FrameLayout flCamera,
            @NonNull FrameLayout flLocation,
            @NonNull FrameLayout flMicrophone,
            @NonNull ImageView ivCameraGrantBan,
            @NonNull ImageView ivLocationGrantBan,
            @NonNull ImageView ivMicrophoneGrantBan,
            @NonNull TextView tvCameraTip,
            @NonNull TextView tvLocationTip,
            @NonNull TextView tvMicrophoneTip) {
        this.rootView = rootView;
        this.flCamera = flCamera;
        this.flLocation = flLocation;
        this.flMicrophone = flMicrophone;
        this.ivCameraGrantBan = ivCameraGrantBan;
        this.ivLocationGrantBan = ivLocationGrantBan;
        this.ivMicrophoneGrantBan = ivMicrophoneGrantBan;
        this.tvCameraTip = tvCameraTip;
        this.tvLocationTip = tvLocationTip;
        this.tvMicrophoneTip = tvMicrophoneTip;
        // A listener or visibility set through cameraItem lands on flCamera, and likewise
        // audioItem on flMicrophone and locationItem on flLocation, because each pair holds one
        // view.
        this.cameraItem = flCamera;
        this.audioItem = flMicrophone;
        this.locationItem = flLocation;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
