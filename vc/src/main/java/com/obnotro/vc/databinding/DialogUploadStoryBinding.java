/*
 * Holds a dialog's root FrameLayout and one TextView, with no inflate or bind, so callers build it
 * through the constructor from views they already found.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a FrameLayout root with a single message TextView. Both are fixed at construction.
 */
public final class DialogUploadStoryBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView messageText;

  /**
   * Second name for the root; the constructor sets it to the same object as rootView.
   */
  @NonNull
  public final FrameLayout rootLayout;

  public DialogUploadStoryBinding(@NonNull FrameLayout rootView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
