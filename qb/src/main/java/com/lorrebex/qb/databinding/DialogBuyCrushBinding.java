/*
 * Gives typed access to the views of the dialogBuyCrush layout: a FrameLayout root, three
 * FrameLayouts suffixed 1 to 3, four more sets of TextViews with the same suffixes, a close image,
 * a LinearLayout, a FrameLayout named llVip, a buy text and a description. inflate builds the view
 * tree and passes it to bind. bind resolves all twenty children by id in a fixed order and calls
 * the private constructor only when every one is found; otherwise it throws, naming the first
 * absent id. All fields are final and set once, so the bound views never change for the life of
 * the object.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrebex.qb.R;

public final class DialogBuyCrushBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The suffixes 1 to 3 here match those on the tvCrushExtra, tvCrushNum, tvCrushPrice and tvSave
   * fields; the suffix is the only link the code makes between them.
   */
  @NonNull
  public final FrameLayout flItem1;

  @NonNull
  public final FrameLayout flItem2;

  @NonNull
  public final FrameLayout flItem3;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llOr;

  /**
   * Declared and looked up as a FrameLayout despite its prefix, so the layout must use a
   * FrameLayout for this id or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout llVip;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCrushExtra1;

  @NonNull
  public final TextView tvCrushExtra2;

  @NonNull
  public final TextView tvCrushExtra3;

  @NonNull
  public final TextView tvCrushNum1;

  @NonNull
  public final TextView tvCrushNum2;

  @NonNull
  public final TextView tvCrushNum3;

  @NonNull
  public final TextView tvCrushPrice1;

  @NonNull
  public final TextView tvCrushPrice2;

  @NonNull
  public final TextView tvCrushPrice3;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSave1;

  @NonNull
  public final TextView tvSave2;

  @NonNull
  public final TextView tvSave3;

  private DialogBuyCrushBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flItem1,
      @NonNull FrameLayout flItem2, @NonNull FrameLayout flItem3, @NonNull ImageView ivClose,
      @NonNull LinearLayout llOr, @NonNull FrameLayout llVip, @NonNull TextView tvBuy,
      @NonNull TextView tvCrushExtra1, @NonNull TextView tvCrushExtra2,
      @NonNull TextView tvCrushExtra3, @NonNull TextView tvCrushNum1, @NonNull TextView tvCrushNum2,
      @NonNull TextView tvCrushNum3, @NonNull TextView tvCrushPrice1,
      @NonNull TextView tvCrushPrice2, @NonNull TextView tvCrushPrice3, @NonNull TextView tvDesc,
      @NonNull TextView tvSave1, @NonNull TextView tvSave2, @NonNull TextView tvSave3) {
    this.rootView = rootView;
    this.flItem1 = flItem1;
    this.flItem2 = flItem2;
    this.flItem3 = flItem3;
    this.ivClose = ivClose;
    this.llOr = llOr;
    this.llVip = llVip;
    this.tvBuy = tvBuy;
    this.tvCrushExtra1 = tvCrushExtra1;
    this.tvCrushExtra2 = tvCrushExtra2;
    this.tvCrushExtra3 = tvCrushExtra3;
    this.tvCrushNum1 = tvCrushNum1;
    this.tvCrushNum2 = tvCrushNum2;
    this.tvCrushNum3 = tvCrushNum3;
    this.tvCrushPrice1 = tvCrushPrice1;
    this.tvCrushPrice2 = tvCrushPrice2;
    this.tvCrushPrice3 = tvCrushPrice3;
    this.tvDesc = tvDesc;
    this.tvSave1 = tvSave1;
    this.tvSave2 = tvSave2;
    this.tvSave3 = tvSave3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyCrushBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyCrushBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create LayoutParams for the root from
    // parent while the add is done by hand below; attachToParent set to true with a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialogBuyCrush, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyCrushBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for twenty nested ifs: each null lookup breaks straight to the
    // throw below and skips the remaining lookups. For example, if tvCrushNum2 is absent, flItem1
    // through tvCrushNum1 are found, id is left as R.id.tvCrushNum2, the message names that view,
    // and tvCrushNum3 onward are never searched.
    missingId: {
      id = R.id.flItem1;
      FrameLayout flItem1 = ViewBindings.findChildViewById(rootView, id);
      if (flItem1 == null) {
        break missingId;
      }

      id = R.id.flItem2;
      FrameLayout flItem2 = ViewBindings.findChildViewById(rootView, id);
      if (flItem2 == null) {
        break missingId;
      }

      id = R.id.flItem3;
      FrameLayout flItem3 = ViewBindings.findChildViewById(rootView, id);
      if (flItem3 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      // Each lookup is generic, so the declared type here acts as an implicit cast; a view of
      // another class under this id fails at this assignment rather than returning null.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llOr;
      LinearLayout llOr = ViewBindings.findChildViewById(rootView, id);
      if (llOr == null) {
        break missingId;
      }

      id = R.id.llVip;
      FrameLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvCrushExtra1;
      TextView tvCrushExtra1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCrushExtra1 == null) {
        break missingId;
      }

      id = R.id.tvCrushExtra2;
      TextView tvCrushExtra2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCrushExtra2 == null) {
        break missingId;
      }

      id = R.id.tvCrushExtra3;
      TextView tvCrushExtra3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCrushExtra3 == null) {
        break missingId;
      }

      id = R.id.tvCrushNum1;
      TextView tvCrushNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCrushNum1 == null) {
        break missingId;
      }

      id = R.id.tvCrushNum2;
      TextView tvCrushNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCrushNum2 == null) {
        break missingId;
      }

      id = R.id.tvCrushNum3;
      TextView tvCrushNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCrushNum3 == null) {
        break missingId;
      }

      id = R.id.tvCrushPrice1;
      TextView tvCrushPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCrushPrice1 == null) {
        break missingId;
      }

      id = R.id.tvCrushPrice2;
      TextView tvCrushPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCrushPrice2 == null) {
        break missingId;
      }

      id = R.id.tvCrushPrice3;
      TextView tvCrushPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCrushPrice3 == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvSave1;
      TextView tvSave1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSave1 == null) {
        break missingId;
      }

      id = R.id.tvSave2;
      TextView tvSave2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSave2 == null) {
        break missingId;
      }

      id = R.id.tvSave3;
      TextView tvSave3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSave3 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException even though every child was found.
      return new DialogBuyCrushBinding((FrameLayout) rootView, flItem1, flItem2, flItem3, ivClose,
          llOr, llVip, tvBuy, tvCrushExtra1, tvCrushExtra2, tvCrushExtra3, tvCrushNum1, tvCrushNum2,
          tvCrushNum3, tvCrushPrice1, tvCrushPrice2, tvCrushPrice3, tvDesc, tvSave1, tvSave2,
          tvSave3);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable;
    // an id with no resource entry makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
