/*
 * Binds the translate layout by inflating it straight into a caller-supplied parent, which then
 * acts as the binding's root. It exposes two ImageViews and two TextViews found under that parent.
 * Unlike the other bindings, there is no parent-less inflate, and bind must be given the view the
 * layout was inflated into.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrebex.qb.R;

public final class LayoutTranslateBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the layout was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView languageSwitch;

  @NonNull
  public final ImageView translateLoading;

  @NonNull
  public final TextView translateOrUse;

  @NonNull
  public final TextView translateText;

  private LayoutTranslateBinding(@NonNull View rootView, @NonNull ImageView languageSwitch,
      @NonNull ImageView translateLoading, @NonNull TextView translateOrUse,
      @NonNull TextView translateText) {
    this.rootView = rootView;
    this.languageSwitch = languageSwitch;
    this.translateLoading = translateLoading;
    this.translateOrUse = translateOrUse;
    this.translateText = translateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are added to it and it becomes the root,
    // so a null check gives a clear error before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind searches parent
    // rather than the returned view.
    inflater.inflate(R.layout.layout_translate, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTranslateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.language_switch;
      ImageView languageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (languageSwitch == null) {
        break missingId;
      }

      id = R.id.translate_loading;
      ImageView translateLoading = ViewBindings.findChildViewById(rootView, id);
      if (translateLoading == null) {
        break missingId;
      }

      id = R.id.translate_or_use;
      TextView translateOrUse = ViewBindings.findChildViewById(rootView, id);
      if (translateOrUse == null) {
        break missingId;
      }

      id = R.id.translate_text;
      TextView translateText = ViewBindings.findChildViewById(rootView, id);
      if (translateText == null) {
        break missingId;
      }

      // rootView is stored uncast, matching its View type.
      return new LayoutTranslateBinding(rootView, languageSwitch, translateLoading, translateOrUse,
          translateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
