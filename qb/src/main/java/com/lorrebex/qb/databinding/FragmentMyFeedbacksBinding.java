/*
 * Binds the fragment_my_feedbacks layout, rooted in a ConstraintLayout, to a nested empty-state
 * binding, a RecyclerView and a SmartRefreshLayout. bind resolves no_result, rv_my_feedbacks and
 * srl_my_feedback in that order, building the nested binding as soon as no_result is found. It
 * throws a NullPointerException naming the first id that is missing.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.libs.tools.smartrefreshlayout.refreshlayout.SmartRefreshLayout;
import com.lorrebex.qb.R;

public final class FragmentMyFeedbacksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutEmptyBinding noResult;

  @NonNull
  public final RecyclerView rvMyFeedbacks;

  /**
   * The refresh layout is a child found by id, not the root, so its absence makes bind fail.
   */
  @NonNull
  public final SmartRefreshLayout srlMyFeedback;

  private FragmentMyFeedbacksBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyBinding noResult, @NonNull RecyclerView rvMyFeedbacks,
      @NonNull SmartRefreshLayout srlMyFeedback) {
    this.rootView = rootView;
    this.noResult = noResult;
    this.rvMyFeedbacks = rvMyFeedbacks;
    this.srlMyFeedback = srlMyFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFeedbacksBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFeedbacksBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params without attaching. The check below
    // attaches and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_feedbacks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFeedbacksBinding bind(@NonNull View rootView) {
    // A missing view breaks out so the id of that view can be reported below.
    int id;
    // If no_result and rv_my_feedbacks exist but srl_my_feedback does not, id still holds
    // R.id.srl_my_feedback when the break reaches the message code.
    missingId: {
      id = R.id.no_result;
      View noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }
      // Built before the other two lookups, so any exception from LayoutEmptyBinding.bind comes
      // before either of them is checked.
      LayoutEmptyBinding binding_noResult = LayoutEmptyBinding.bind(noResult);

      id = R.id.rv_my_feedbacks;
      RecyclerView rvMyFeedbacks = ViewBindings.findChildViewById(rootView, id);
      if (rvMyFeedbacks == null) {
        break missingId;
      }

      id = R.id.srl_my_feedback;
      SmartRefreshLayout srlMyFeedback = ViewBindings.findChildViewById(rootView, id);
      if (srlMyFeedback == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view message.
      return new FragmentMyFeedbacksBinding((ConstraintLayout) rootView, binding_noResult,
          rvMyFeedbacks, srlMyFeedback);
    }
    // Reached only by a break; getResourceName turns the stored id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
