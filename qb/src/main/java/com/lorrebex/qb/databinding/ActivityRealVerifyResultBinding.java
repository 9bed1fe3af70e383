/*
 * Wraps the activity_real_verify_result layout, a LinearLayout holding a toolbar and one text
 * view. inflate creates the tree, and bind checks for both children before building the binding,
 * throwing with the missing view's name otherwise.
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

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;

public final class ActivityRealVerifyResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar toolbarVerifyResult;

  @NonNull
  public final TextView tvSubmitDone;

  private ActivityRealVerifyResultBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolBar toolbarVerifyResult, @NonNull TextView tvSubmitDone) {
    this.rootView = rootView;
    this.toolbarVerifyResult = toolbarVerifyResult;
    this.tvSubmitDone = tvSubmitDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealVerifyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealVerifyResultBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds root to parent only when asked, so parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_real_verify_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealVerifyResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The toolbar is checked before the text view, so if both are missing, the message names
    // toolbar_verify_result.
    missingId: {
      id = R.id.toolbar_verify_result;
      CommonToolBar toolbarVerifyResult = ViewBindings.findChildViewById(rootView, id);
      if (toolbarVerifyResult == null) {
        break missingId;
      }

      id = R.id.tv_submit_done;
      TextView tvSubmitDone = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitDone == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayout.
      return new ActivityRealVerifyResultBinding((LinearLayout) rootView, toolbarVerifyResult,
          tvSubmitDone);
    }
    // Runs only after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
