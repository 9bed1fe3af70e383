/*
 * Binds the dialog_rating_feedback layout, a LinearLayout root holding an EditText and three
 * TextViews. inflate builds the tree and hands the root to bind. bind looks up etText, tvNotNew,
 * tvSubmit and tvTitle in that order and either returns an instance with all four or throws on the
 * first one absent.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;

public final class DialogRatingFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only EditText here. bind assigns its lookup result to this type, so another view class
   * under this ID throws ClassCastException.
   */
  @NonNull
  public final EditText etText;

  @NonNull
  public final TextView tvNotNew;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only through bind, after the null checks.
   */
  private DialogRatingFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etText,
      @NonNull TextView tvNotNew, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etText = etText;
    this.tvNotNew = tvNotNew;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout's own root. Attaching is done
    // manually below if requested.
    View root = inflater.inflate(R.layout.dialog_rating_feedback, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingFeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      // The ID is saved before each lookup, so after a break it names the missing view. For
      // example, a layout without tvSubmit fails here with tvSubmit in the message.
      id = R.id.etText;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.tvNotNew;
      TextView tvNotNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNew == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups found a view.
      return new DialogRatingFeedbackBinding((LinearLayout) rootView, etText, tvNotNew, tvSubmit,
          tvTitle);
    }
    // getResourceName gives the ID as package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
