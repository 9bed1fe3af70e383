/*
 * Binds the dialog_report_moment layout to two typed fields, a CommonToolBar and a TextView, under
 * a ConstraintLayout root. inflate builds the tree and passes its root to bind; bind returns the
 * holder only if both ids are found, otherwise it throws naming the first one absent.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;

public final class DialogReportMomentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CommonToolBar from the shared view library, so the view at toolbar_report_moment must
   * be that class or a subclass.
   */
  @NonNull
  public final CommonToolBar toolbarReportMoment;

  @NonNull
  public final TextView tvReportPost;

  private DialogReportMomentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolBar toolbarReportMoment, @NonNull TextView tvReportPost) {
    this.rootView = rootView;
    this.toolbarReportMoment = toolbarReportMoment;
    this.tvReportPost = tvReportPost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportMomentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own root, while a given parent still
    // supplies its layout params; attaching with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_report_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportMomentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if toolbar_report_moment is absent it is the name reported
    // and tv_report_post is never checked.
    missingId: {
      id = R.id.toolbar_report_moment;
      CommonToolBar toolbarReportMoment = (CommonToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarReportMoment == null) {
        break missingId;
      }

      id = R.id.tv_report_post;
      TextView tvReportPost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReportPost == null) {
        break missingId;
      }

      return new DialogReportMomentBinding((ConstraintLayout) rootView, toolbarReportMoment,
          tvReportPost);
    }
    // Produces a full resource name such as one ending in id/tv_report_post, and throws rather
    // than returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
