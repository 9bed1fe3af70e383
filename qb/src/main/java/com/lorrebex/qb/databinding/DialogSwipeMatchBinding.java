/*
 * Gives typed access to the dialog_swipe_match layout: a ConstraintLayout root with an EditText, a
 * FrameLayout, six ImageViews, a SvgaView and a TextView, each a final non-null field. The inflate
 * overloads build the tree and pass it to bind, and bind also accepts a tree built elsewhere. bind
 * resolves the ten children one after another. It creates the instance only when every lookup
 * returns a view, and otherwise throws a NullPointerException naming the first ID not found.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.SvgaView;

public final class DialogSwipeMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout flInput;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivSelfAvatar;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivTargetAvatar;

  @NonNull
  public final SvgaView svga;

  @NonNull
  public final TextView tvTip;

  /**
   * The constructor is private, so all instances come from bind with all ten references already
   * confirmed non-null.
   */
  private DialogSwipeMatchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput,
      @NonNull FrameLayout flInput, @NonNull ImageView ivBackground, @NonNull ImageView ivClose,
      @NonNull ImageView ivLike, @NonNull ImageView ivSelfAvatar, @NonNull ImageView ivSend,
      @NonNull ImageView ivTargetAvatar, @NonNull SvgaView svga, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.flInput = flInput;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.ivLike = ivLike;
    this.ivSelfAvatar = ivSelfAvatar;
    this.ivSend = ivSend;
    this.ivTargetAvatar = ivTargetAvatar;
    this.svga = svga;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwipeMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload returns the root unattached and without parent layout params. The caller is
    // responsible for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwipeMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used to supply layout params here. The root is attached by the next step when
    // attachToParent is true, and that step dereferences parent, so it must not be null then.
    View root = inflater.inflate(R.layout.dialog_swipe_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwipeMatchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the shared error path, with id still naming the view just
    // searched. If etInput, flInput and ivBackground resolve but ivClose does not, the message
    // names ivClose and the remaining six lookups do not run.
    missingId: {
      id = R.id.etInput;
      // Each lookup is made from the root and searches below it, so etInput is found the same way
      // whether or not it sits inside flInput.
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.flInput;
      FrameLayout flInput = ViewBindings.findChildViewById(rootView, id);
      if (flInput == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivSelfAvatar;
      ImageView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivTargetAvatar;
      ImageView ivTargetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetAvatar == null) {
        break missingId;
      }

      id = R.id.svga;
      // The generic lookup casts to SvgaView at this assignment, so a view of another class under
      // this ID throws ClassCastException rather than reaching the null check.
      SvgaView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all ten
      // lookups have passed.
      return new DialogSwipeMatchBinding((ConstraintLayout) rootView, etInput, flInput, ivBackground,
          ivClose, ivLike, ivSelfAvatar, ivSend, ivTargetAvatar, svga, tvTip);
    }
    // getResourceName turns the failing ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
