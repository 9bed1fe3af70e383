/*
 * Binds the dialog_wear_confirm layout, a LinearLayout root, to an SvgaView and four TextViews.
 * inflate builds the tree and defers to bind. bind resolves the five children by id in declaration
 * order, stops at the first one not found and throws NullPointerException carrying its resource
 * name; when all are present it builds the binding through the private constructor.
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

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.SvgaView;

public final class DialogWearConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SvgaView svWearConfirmPreview;

  @NonNull
  public final TextView tBtnWearConfirm;

  @NonNull
  public final TextView tvWearConfirmAsk;

  @NonNull
  public final TextView tvWearConfirmName;

  @NonNull
  public final TextView tvWearNotNow;

  /**
   * The four TextView parameters share one type, so they are matched by position only; swapping
   * two arguments here or in bind still compiles.
   */
  private DialogWearConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull SvgaView svWearConfirmPreview, @NonNull TextView tBtnWearConfirm,
      @NonNull TextView tvWearConfirmAsk, @NonNull TextView tvWearConfirmName,
      @NonNull TextView tvWearNotNow) {
    this.rootView = rootView;
    this.svWearConfirmPreview = svWearConfirmPreview;
    this.tBtnWearConfirm = tBtnWearConfirm;
    this.tvWearConfirmAsk = tvWearConfirmAsk;
    this.tvWearConfirmName = tvWearConfirmName;
    this.tvWearNotNow = tvWearNotNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWearConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWearConfirmBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView attaches the root afterwards, and a null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_wear_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWearConfirmBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.sv_wear_confirm_preview;
      // The assignment to SvgaView checks the view's class, so a view of another type under this
      // id throws ClassCastException rather than reaching the null check.
      SvgaView svWearConfirmPreview = ViewBindings.findChildViewById(rootView, id);
      if (svWearConfirmPreview == null) {
        break missingId;
      }

      id = R.id.t_btn_wear_confirm;
      TextView tBtnWearConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tBtnWearConfirm == null) {
        break missingId;
      }

      id = R.id.tv_wear_confirm_ask;
      TextView tvWearConfirmAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvWearConfirmAsk == null) {
        break missingId;
      }

      id = R.id.tv_wear_confirm_name;
      TextView tvWearConfirmName = ViewBindings.findChildViewById(rootView, id);
      if (tvWearConfirmName == null) {
        break missingId;
      }

      id = R.id.tv_wear_not_now;
      TextView tvWearNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvWearNotNow == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only once every child is found.
      return new DialogWearConfirmBinding((LinearLayout) rootView, svWearConfirmPreview,
          tBtnWearConfirm, tvWearConfirmAsk, tvWearConfirmName, tvWearNotNow);
    }
    // id holds whichever lookup broke out; getResourceName throws Resources.NotFoundException if
    // that id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
