/*
 * Gives typed access to the dialog_translate_select layout: a LinearLayout root with eight
 * TextViews and a CommonToolBar, all held as final non-null fields. The inflate overloads build
 * the tree and pass it to bind. bind also works on a tree the caller built. bind checks the nine
 * children in a fixed order and creates the object only when every one is found. Otherwise it
 * throws, naming the first ID with no matching view.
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
import androidx.annotation.Nullable;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;

public final class DialogTranslateSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView languageAr;

  @NonNull
  public final TextView languageDe;

  @NonNull
  public final TextView languageEn;

  @NonNull
  public final TextView languageEs;

  @NonNull
  public final TextView languageFr;

  @NonNull
  public final TextView languageJa;

  @NonNull
  public final TextView languagePt;

  @NonNull
  public final TextView languageRu;

  @NonNull
  public final CommonToolBar toolbar;

  /**
   * The constructor is private, so every instance comes out of bind with all nine views confirmed
   * present.
   */
  private DialogTranslateSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView languageAr,
      @NonNull TextView languageDe, @NonNull TextView languageEn, @NonNull TextView languageEs,
      @NonNull TextView languageFr, @NonNull TextView languageJa, @NonNull TextView languagePt,
      @NonNull TextView languageRu, @NonNull CommonToolBar toolbar) {
    this.rootView = rootView;
    this.languageAr = languageAr;
    this.languageDe = languageDe;
    this.languageEn = languageEn;
    this.languageEs = languageEs;
    this.languageFr = languageFr;
    this.languageJa = languageJa;
    this.languagePt = languagePt;
    this.languageRu = languageRu;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This returns the same root that bind received, typed as LinearLayout instead of the plain
    // View that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static DialogTranslateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTranslateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached. The step below attaches it when
    // attachToParent is true, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_translate_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTranslateSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path, with id holding the ID just
    // searched. The order matters for the message: toolbar is checked last, so it is named only
    // when all eight TextViews were found. If languageEs is absent, the message names languageEs,
    // and the four lookups after it never run.
    missingId: {
      id = R.id.languageAr;
      // The generic lookup casts its result to TextView at this assignment. A view of another
      // class under this ID throws ClassCastException here rather than returning null.
      TextView languageAr = ViewBindings.findChildViewById(rootView, id);
      if (languageAr == null) {
        break missingId;
      }

      id = R.id.languageDe;
      TextView languageDe = ViewBindings.findChildViewById(rootView, id);
      if (languageDe == null) {
        break missingId;
      }

      id = R.id.languageEn;
      TextView languageEn = ViewBindings.findChildViewById(rootView, id);
      if (languageEn == null) {
        break missingId;
      }

      id = R.id.languageEs;
      TextView languageEs = ViewBindings.findChildViewById(rootView, id);
      if (languageEs == null) {
        break missingId;
      }

      id = R.id.languageFr;
      TextView languageFr = ViewBindings.findChildViewById(rootView, id);
      if (languageFr == null) {
        break missingId;
      }

      id = R.id.languageJa;
      TextView languageJa = ViewBindings.findChildViewById(rootView, id);
      if (languageJa == null) {
        break missingId;
      }

      id = R.id.languagePt;
      TextView languagePt = ViewBindings.findChildViewById(rootView, id);
      if (languagePt == null) {
        break missingId;
      }

      id = R.id.languageRu;
      TextView languageRu = ViewBindings.findChildViewById(rootView, id);
      if (languageRu == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all nine lookups have
      // succeeded.
      return new DialogTranslateSelectBinding((LinearLayout) rootView, languageAr, languageDe,
          languageEn, languageEs, languageFr, languageJa, languagePt, languageRu, toolbar);
    }
    // If the failing ID is not a known resource, getResourceName throws
    // Resources.NotFoundException before the NullPointerException below is ever built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
