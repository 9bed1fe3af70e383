/*
 * Wraps textview_interest_unsel, whose whole layout is one TextView. The binding holds only that
 * root, so bind does nothing but a null check and a cast, and inflate routes through it.
 */
package com.lorrebex.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.video.andr.R;

import androidx.viewbinding.ViewBinding;

public final class TextviewInterestUnselBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TextviewInterestUnselBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewInterestUnselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewInterestUnselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the TextView, then added to parent when attachToParent
    // is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.textview_interest_unsel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewInterestUnselBinding bind(@NonNull View rootView) {
    // Rejects a null root, with "rootView" as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast succeeds only if the root is a TextView.
    return new TextviewInterestUnselBinding((TextView) rootView);
  }
}
