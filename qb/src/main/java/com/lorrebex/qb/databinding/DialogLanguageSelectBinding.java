/*
 * Binds the dialog_language_select layout, which has a ConstraintLayout root, a CommonToolBar,
 * seven numbered TextViews and a title TextView, to final fields. inflate produces the view tree
 * and passes its root to bind. bind resolves the nine children by ID in a fixed order: toolbar
 * first, then tvLanSel1 through tvLanSel7, then the title. An instance is built only when every
 * lookup succeeds, and the first absent ID ends the process with an exception.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;

public final class DialogLanguageSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the CommonToolBar class from com.lorrebex.libs.view, so the view under this ID must
   * be that class or a subclass.
   */
  @NonNull
  public final CommonToolBar toolbarLanSel;

  /**
   * The seven numbered TextViews are separate fields, and bind checks each one individually.
   */
  @NonNull
  public final TextView tvLanSel1;

  @NonNull
  public final TextView tvLanSel2;

  @NonNull
  public final TextView tvLanSel3;

  @NonNull
  public final TextView tvLanSel4;

  @NonNull
  public final TextView tvLanSel5;

  @NonNull
  public final TextView tvLanSel6;

  @NonNull
  public final TextView tvLanSel7;

  @NonNull
  public final TextView tvLanSelTitle;

  /**
   * Private: instances come only from bind, which has already rejected null views.
   */
  private DialogLanguageSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolBar toolbarLanSel, @NonNull TextView tvLanSel1,
      @NonNull TextView tvLanSel2, @NonNull TextView tvLanSel3, @NonNull TextView tvLanSel4,
      @NonNull TextView tvLanSel5, @NonNull TextView tvLanSel6, @NonNull TextView tvLanSel7,
      @NonNull TextView tvLanSelTitle) {
    this.rootView = rootView;
    this.toolbarLanSel = toolbarLanSel;
    this.tvLanSel1 = tvLanSel1;
    this.tvLanSel2 = tvLanSel2;
    this.tvLanSel3 = tvLanSel3;
    this.tvLanSel4 = tvLanSel4;
    this.tvLanSel5 = tvLanSel5;
    this.tvLanSel6 = tvLanSel6;
    this.tvLanSel7 = tvLanSel7;
    this.tvLanSelTitle = tvLanSelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the return value is the inflated root rather than parent.
    // Attaching, when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_language_select, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageSelectBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it still identifies the view that was
      // not found.
      id = R.id.toolbarLanSel;
      // Returns null when no view below rootView has this ID. The result is assigned as
      // CommonToolBar, so a view of another type here throws ClassCastException.
      CommonToolBar toolbarLanSel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLanSel == null) {
        break missingId;
      }

      id = R.id.tvLanSel1;
      TextView tvLanSel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLanSel1 == null) {
        break missingId;
      }

      id = R.id.tvLanSel2;
      TextView tvLanSel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLanSel2 == null) {
        break missingId;
      }

      id = R.id.tvLanSel3;
      TextView tvLanSel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLanSel3 == null) {
        break missingId;
      }

      id = R.id.tvLanSel4;
      TextView tvLanSel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLanSel4 == null) {
        break missingId;
      }

      id = R.id.tvLanSel5;
      TextView tvLanSel5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLanSel5 == null) {
        break missingId;
      }

      id = R.id.tvLanSel6;
      TextView tvLanSel6 = ViewBindings.findChildViewById(rootView, id);
      if (tvLanSel6 == null) {
        break missingId;
      }

      // If tvLanSel7 were the only absent view, the eight earlier lookups pass and the break here
      // reports tvLanSel7.
      id = R.id.tvLanSel7;
      TextView tvLanSel7 = ViewBindings.findChildViewById(rootView, id);
      if (tvLanSel7 == null) {
        break missingId;
      }

      id = R.id.tvLanSelTitle;
      TextView tvLanSelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLanSelTitle == null) {
        break missingId;
      }

      // Reached only after all nine views were found. The cast fails if the root is not a
      // ConstraintLayout.
      return new DialogLanguageSelectBinding((ConstraintLayout) rootView, toolbarLanSel,
          tvLanSel1, tvLanSel2, tvLanSel3, tvLanSel4, tvLanSel5, tvLanSel6, tvLanSel7,
          tvLanSelTitle);
    }
    // getResourceName turns the ID into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
