/*
 * Inflates layout_register_nickname and keeps its ConstraintLayout root with one EditText, one
 * ImageView and two TextViews found by id. inflate creates the tree, optionally adds it to a
 * parent, and passes it to bind. bind resolves the four ids in order and builds the binding only
 * when none is missing; otherwise it throws with the missing id's name.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;

public final class LayoutRegisterNicknameBinding implements ViewBinding {
  /**
   * Held privately; getRoot exposes it, narrowing the View return type of ViewBinding to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etRegisterNickname;

  @NonNull
  public final ImageView ivNicknameNext;

  @NonNull
  public final TextView tvNicknameLength;

  @NonNull
  public final TextView tvRegisterNicknameTitle;

  private LayoutRegisterNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etRegisterNickname, @NonNull ImageView ivNicknameNext,
      @NonNull TextView tvNicknameLength, @NonNull TextView tvRegisterNicknameTitle) {
    this.rootView = rootView;
    this.etRegisterNickname = etRegisterNickname;
    this.ivNicknameNext = ivNicknameNext;
    this.tvNicknameLength = tvNicknameLength;
    this.tvRegisterNicknameTitle = tvRegisterNicknameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisterNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisterNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params, and the root is attached below when asked, so
    // parent may be null only if attachToParent is false.
    View root = inflater.inflate(R.layout.layout_register_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisterNicknameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_register_nickname;
      // A match of a class other than EditText would fail this assignment with ClassCastException,
      // not with the missing-view error.
      EditText etRegisterNickname = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterNickname == null) {
        break missingId;
      }

      id = R.id.iv_nickname_next;
      ImageView ivNicknameNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNicknameNext == null) {
        break missingId;
      }

      id = R.id.tv_nickname_length;
      TextView tvNicknameLength = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameLength == null) {
        break missingId;
      }

      id = R.id.tv_register_nickname_title;
      TextView tvRegisterNicknameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterNicknameTitle == null) {
        break missingId;
      }

      // All four references are non-null here, matching the @NonNull on the fields.
      return new LayoutRegisterNicknameBinding((ConstraintLayout) rootView, etRegisterNickname,
          ivNicknameNext, tvNicknameLength, tvRegisterNicknameTitle);
    }
    // Example: a tree missing only tv_nickname_length leaves the block with that id, and the
    // message ends in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
