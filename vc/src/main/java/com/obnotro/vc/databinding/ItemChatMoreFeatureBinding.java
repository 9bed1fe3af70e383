/*
 * Gives typed access to a feature cell with an ImageView and a TextView under a LinearLayout root.
 * bind is the only factory: it looks up both children, throws when either is missing, and only
 * then calls the constructor.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * Binds one feature cell: an icon and a label under a LinearLayout root.
 */
public final class ItemChatMoreFeatureBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView featureImg;

  @NonNull
  public final TextView featureText;

  public ItemChatMoreFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView featureImg, @NonNull TextView featureText) {
    this.rootView = rootView;
    this.featureImg = featureImg;
    this.featureText = featureText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Binds layout ea (the chat's more-feature entry). */
  @NonNull
  public static ItemChatMoreFeatureBinding bind(@NonNull View rootView) {
    // Both lookups run before the check, unlike the break-on-first-miss pattern, so a miss on the
    // icon does not skip the text lookup.
    ImageView featureImg = ViewBindings.findChildViewById(rootView, R.id.chat_feature_icon);
    TextView featureText = ViewBindings.findChildViewById(rootView, R.id.chat_feature_text);
    if (featureImg == null || featureText == null) {
      // The ternary names the icon ID whenever the image is missing, even if the text is missing
      // too. The text ID is named only when the image was found.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
          .getResourceName(featureImg == null ? R.id.chat_feature_icon : R.id.chat_feature_text)));
    }
    // The cast needs a LinearLayout as the layout root, or it throws ClassCastException.
    return new ItemChatMoreFeatureBinding((LinearLayout) rootView, featureImg, featureText);
  }
}
