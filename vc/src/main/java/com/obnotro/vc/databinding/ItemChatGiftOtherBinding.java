/*
 * Implements ViewBinding without any view fields; getRoot returns null rather than an inflated
 * layout.
 */
package com.obnotro.vc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemChatGiftOtherBinding implements ViewBinding {

  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
