/*
 * Binds the no-location layout, whose root LinearLayout is exposed twice: through getRoot and as
 * rootNoLocation. Only TV_SETTINGS is looked up. inflate feeds its inflated root into bind, and a
 * missing settings view ends in a NullPointerException naming that ID.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;

@SuppressWarnings("ALL")
public final class LayoutNoLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootNoLocation;

  @NonNull
  public final TextView tvSettings;

  private LayoutNoLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootNoLocation, @NonNull TextView tvSettings) {
    this.rootView = rootView;
    this.rootNoLocation = rootNoLocation;
    this.tvSettings = tvSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root itself is returned, then adds it to parent only when asked;
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.LAYOUT_NO_LOCATION, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoLocationBinding bind(@NonNull View rootView) {
    // The root is cast directly with no ID lookup, so this is the same object getRoot returns. A
    // root that is not a LinearLayout fails here with ClassCastException before any child is
    // checked.
    LinearLayout rootNoLocation = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.TV_SETTINGS;
      TextView tvSettings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      return new LayoutNoLocationBinding((LinearLayout) rootView, rootNoLocation, tvSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
