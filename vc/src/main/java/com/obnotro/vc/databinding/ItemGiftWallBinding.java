/*
 * Holds the views of a gift wall item: a LinearLayout root with an ImageView icon and two
 * TextViews for a count and a description. The static bind method looks up the three children
 * under a given root and hands them to the constructor. The constructor also exposes each view
 * under a second field name. A missing child makes bind throw a NullPointerException that names
 * its resource.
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

public final class ItemGiftWallBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final TextView giftDesc;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  /**
   * The arguments come in the order icon, count, description, which is not the field order. Each
   * view is stored twice, so ivGift and giftIcon are the same object.
   */
  public ItemGiftWallBinding(@NonNull LinearLayout rootView, @NonNull ImageView giftIcon,
      @NonNull TextView giftCount, @NonNull TextView giftDesc) {
    this.rootView = rootView;
    this.giftCount = giftCount;
    this.giftDesc = giftDesc;
    this.giftIcon = giftIcon;
    this.ivGift = giftIcon;
    this.countText = giftCount;
    this.nameText = giftDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftWallBinding bind(@NonNull View rootView) {
    // The first view that is not found names the error below.
    int id;
    missingId: {
      id = R.id.gift_icon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.gift_count;
      TextView giftCount = ViewBindings.findChildViewById(rootView, id);
      if (giftCount == null) {
        break missingId;
      }

      id = R.id.gift_desc;
      TextView giftDesc = ViewBindings.findChildViewById(rootView, id);
      if (giftDesc == null) {
        break missingId;
      }

      // The cast fails if the root passed in is not a LinearLayout.
      return new ItemGiftWallBinding((LinearLayout) rootView, giftIcon, giftCount, giftDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
