/*
 * Its two-argument constructor is the one layout inflation calls, so the panel is declared in XML.
 * The host hands in the FURenderer and the compare flag through the two setters.
 */
package com.obnotro.beauty.nama.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.obnotro.beauty.nama.FURenderer;

/**
 * The beauty panel of the FaceUnity module (the plug button on the match screen opens it). It
 * drives the renderer it is given; whether its before/after compare button shows is set once.
 */
public class FaceUnityView extends FrameLayout {
    private FURenderer moduleManager;
    private boolean shouldShowCompare;

    public FaceUnityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setModuleManager(FURenderer renderer) {
        this.moduleManager = renderer;
    }

    public void setShouldShowCompare(boolean show) {
        this.shouldShowCompare = show;
    }
}
