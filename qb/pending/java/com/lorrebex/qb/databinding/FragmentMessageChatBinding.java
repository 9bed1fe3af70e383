/*
 * Binds the fragment_message_chat layout to typed fields, so callers reach its views without
 * repeated lookups. Both inflate overloads end in bind. bind looks up six child ids in a fixed
 * order, wraps the no_result subtree in its own binding, and only then builds the instance. The
 * first id that cannot be found becomes a NullPointerException naming that resource. Every field
 * is final and set once, so a binding describes one view tree for its whole life.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.EmptyStateRecyclerView;

public final class FragmentMessageChatBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, typed as CoordinatorLayout rather than plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivWlm;

  @NonNull
  public final ImageView ivWsm;

  /**
   * A nested binding built from the no_result view; that view's own children are reached through
   * it, not through this class.
   */
  @NonNull
  public final LayoutCommonNoResultBinding noResult;

  @NonNull
  public final EmptyStateRecyclerView rv;

  @NonNull
  public final TextView tvUnreadWlm;

  @NonNull
  public final TextView tvUnreadWsm;

  private FragmentMessageChatBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView ivWlm,
      @NonNull ImageView ivWsm, @NonNull LayoutCommonNoResultBinding noResult,
      @NonNull EmptyStateRecyclerView rv, @NonNull TextView tvUnreadWlm,
      @NonNull TextView tvUnreadWsm) {
    this.rootView = rootView;
    this.ivWlm = ivWlm;
    this.ivWsm = ivWsm;
    this.noResult = noResult;
    this.rv = rv;
    this.tvUnreadWlm = tvUnreadWlm;
    this.tvUnreadWsm = tvUnreadWsm;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageChatBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with a fixed false lets the inflater take layout params from parent without
    // attaching. The check below does any attaching, so bind sees the same tree either way. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_message_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out so the id of that view can be reported below.
    int id;
    // If iv_wlm is found but iv_wsm is not, id still holds R.id.iv_wsm at the break, so the
    // message names iv_wsm and the later ids are never checked.
    missingId: {
      id = R.id.iv_wlm;
      ImageView ivWlm = ViewBindings.findChildViewById(rootView, id);
      if (ivWlm == null) {
        break missingId;
      }

      id = R.id.iv_wsm;
      ImageView ivWsm = ViewBindings.findChildViewById(rootView, id);
      if (ivWsm == null) {
        break missingId;
      }

      id = R.id.no_result;
      View noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so any exception from
      // LayoutCommonNoResultBinding.bind surfaces before rv or the text views are checked.
      LayoutCommonNoResultBinding binding_noResult = LayoutCommonNoResultBinding.bind(noResult);

      id = R.id.rv;
      EmptyStateRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_unread_wlm;
      TextView tvUnreadWlm = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadWlm == null) {
        break missingId;
      }

      id = R.id.tv_unread_wsm;
      TextView tvUnreadWsm = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadWsm == null) {
        break missingId;
      }

      // The cast happens only after all six views are found, so a root that is not a
      // CoordinatorLayout throws ClassCastException here rather than the missing-view error.
      return new FragmentMessageChatBinding((CoordinatorLayout) rootView, ivWlm, ivWsm,
          binding_noResult, rv, tvUnreadWlm, tvUnreadWsm);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
