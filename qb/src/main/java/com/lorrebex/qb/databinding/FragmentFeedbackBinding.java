/*
 * Binds the fragment_feedback layout, whose root is a NestedScrollView, to seventeen typed views:
 * two EditTexts, a FeedbackTypeButton, a RecyclerView and thirteen TextViews. The inflate
 * overloads build the tree and hand it to bind. bind checks each id in a fixed order and returns a
 * fully populated binding only if every view exists, so every public field is non-null once an
 * instance exists. If any lookup fails, bind throws NullPointerException naming the first missing
 * id, and no instance is created.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.FeedbackTypeButton;

public final class FragmentFeedbackBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as NestedScrollView; every other field is a view found
   * below it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etFeedbackContent;

  @NonNull
  public final EditText etFeedbackEmail;

  @NonNull
  public final FeedbackTypeButton feedbackTypeButtons;

  @NonNull
  public final RecyclerView rvScreenshots;

  @NonNull
  public final TextView tvFeedbackDescriptions;

  @NonNull
  public final TextView tvFeedbackScreenshot;

  @NonNull
  public final TextView tvFeedbackScreenshotsSize;

  @NonNull
  public final TextView tvFeedbackSubmit;

  @NonNull
  public final TextView tvFeedbackTextLength;

  @NonNull
  public final TextView tvFeedbackTypeA;

  @NonNull
  public final TextView tvFeedbackTypeB;

  @NonNull
  public final TextView tvFeedbackTypeC;

  @NonNull
  public final TextView tvFeedbackTypeD;

  @NonNull
  public final TextView tvTypeTips;

  @NonNull
  public final TextView tvYorEmail;

  @NonNull
  public final TextView tvYorEmailStart;

  /**
   * Thirteen parameters share the TextView type and are assigned by position. Swapping two of
   * them, here or in the call at the end of bind, still compiles but leaves fields pointing at the
   * wrong views.
   */
  private FragmentFeedbackBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etFeedbackContent, @NonNull EditText etFeedbackEmail,
      @NonNull FeedbackTypeButton feedbackTypeButtons, @NonNull RecyclerView rvScreenshots,
      @NonNull TextView tvFeedbackDescriptions, @NonNull TextView tvFeedbackScreenshot,
      @NonNull TextView tvFeedbackScreenshotsSize, @NonNull TextView tvFeedbackSubmit,
      @NonNull TextView tvFeedbackTextLength, @NonNull TextView tvFeedbackTypeA,
      @NonNull TextView tvFeedbackTypeB, @NonNull TextView tvFeedbackTypeC,
      @NonNull TextView tvFeedbackTypeD, @NonNull TextView tvTypeTips, @NonNull TextView tvYorEmail,
      @NonNull TextView tvYorEmailStart) {
    this.rootView = rootView;
    this.etFeedbackContent = etFeedbackContent;
    this.etFeedbackEmail = etFeedbackEmail;
    this.feedbackTypeButtons = feedbackTypeButtons;
    this.rvScreenshots = rvScreenshots;
    this.tvFeedbackDescriptions = tvFeedbackDescriptions;
    this.tvFeedbackScreenshot = tvFeedbackScreenshot;
    this.tvFeedbackScreenshotsSize = tvFeedbackScreenshotsSize;
    this.tvFeedbackSubmit = tvFeedbackSubmit;
    this.tvFeedbackTextLength = tvFeedbackTextLength;
    this.tvFeedbackTypeA = tvFeedbackTypeA;
    this.tvFeedbackTypeB = tvFeedbackTypeB;
    this.tvFeedbackTypeC = tvFeedbackTypeC;
    this.tvFeedbackTypeD = tvFeedbackTypeD;
    this.tvTypeTips = tvTypeTips;
    this.tvYorEmail = tvYorEmail;
    this.tvYorEmailStart = tvYorEmailStart;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root NestedScrollView loses its layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added by addView, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.et_feedback_content;
      // Assigning to EditText checks the found view's class, so a view of another type under this
      // id throws ClassCastException instead of reaching the null check.
      EditText etFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackContent == null) {
        break missingId;
      }

      id = R.id.et_feedback_email;
      EditText etFeedbackEmail = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackEmail == null) {
        break missingId;
      }

      id = R.id.feedback_type_buttons;
      // The lookup returns the view as FeedbackTypeButton, and the assignment fails with
      // ClassCastException if the id belongs to a view of another class.
      FeedbackTypeButton feedbackTypeButtons = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTypeButtons == null) {
        break missingId;
      }

      id = R.id.rv_screenshots;
      // rvScreenshots is only located here; nothing in this class sets an adapter or layout
      // manager on it.
      RecyclerView rvScreenshots = ViewBindings.findChildViewById(rootView, id);
      if (rvScreenshots == null) {
        break missingId;
      }

      id = R.id.tv_feedback_descriptions;
      TextView tvFeedbackDescriptions = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackDescriptions == null) {
        break missingId;
      }

      id = R.id.tv_feedback_screenshot;
      TextView tvFeedbackScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackScreenshot == null) {
        break missingId;
      }

      id = R.id.tv_feedback_screenshots_size;
      TextView tvFeedbackScreenshotsSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackScreenshotsSize == null) {
        break missingId;
      }

      id = R.id.tv_feedback_submit;
      TextView tvFeedbackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackSubmit == null) {
        break missingId;
      }

      id = R.id.tv_feedback_text_length;
      TextView tvFeedbackTextLength = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTextLength == null) {
        break missingId;
      }

      // The four type TextViews a to d are checked in that order; if, say, b and c are both
      // absent, only b's id is reported.
      id = R.id.tv_feedback_type_a;
      TextView tvFeedbackTypeA = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTypeA == null) {
        break missingId;
      }

      id = R.id.tv_feedback_type_b;
      TextView tvFeedbackTypeB = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTypeB == null) {
        break missingId;
      }

      id = R.id.tv_feedback_type_c;
      TextView tvFeedbackTypeC = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTypeC == null) {
        break missingId;
      }

      id = R.id.tv_feedback_type_d;
      TextView tvFeedbackTypeD = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTypeD == null) {
        break missingId;
      }

      id = R.id.tv_type_tips;
      TextView tvTypeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTips == null) {
        break missingId;
      }

      id = R.id.tv_yor_email;
      TextView tvYorEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvYorEmail == null) {
        break missingId;
      }

      id = R.id.tv_yor_email_start;
      TextView tvYorEmailStart = ViewBindings.findChildViewById(rootView, id);
      if (tvYorEmailStart == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the cast to NestedScrollView
      // throws ClassCastException if the layout root is another class.
      return new FragmentFeedbackBinding((NestedScrollView) rootView, etFeedbackContent,
          etFeedbackEmail, feedbackTypeButtons, rvScreenshots, tvFeedbackDescriptions,
          tvFeedbackScreenshot, tvFeedbackScreenshotsSize, tvFeedbackSubmit, tvFeedbackTextLength,
          tvFeedbackTypeA, tvFeedbackTypeB, tvFeedbackTypeC, tvFeedbackTypeD, tvTypeTips,
          tvYorEmail, tvYorEmailStart);
    }
    // Reached only via a break, so id is the first missing view; lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
