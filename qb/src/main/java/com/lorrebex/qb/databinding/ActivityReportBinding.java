/*
 * Holds typed references to the views of the report screen so callers can use them without
 * repeated lookups. Either inflate overload builds the view tree from R.layout.activityReport and
 * hands it to bind. bind looks up every required child by id and passes all of them to the private
 * constructor. The resulting object cannot change: each view field is final and set once, and
 * getRoot returns the top-level ConstraintLayout that the other views sit inside. If any child id
 * is absent, no binding is returned, and bind throws an exception naming the first missing id.
 */
package com.lorrebex.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;

/**
 * Implements ViewBinding, so generic code can ask any binding for its root view through getRoot.
 */
public final class ActivityReportBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only editable view among the bound fields; the rest are containers, lists, the toolbar and
   * text labels.
   */
  @NonNull
  public final EditText etReportDescriptions;

  @NonNull
  public final LinearLayout linearChatReportDescriptions;

  @NonNull
  public final LinearLayout linearChatReportEvidence;

  @NonNull
  public final LinearLayout llReportScreenshot;

  @NonNull
  public final RecyclerView rvReportReason;

  @NonNull
  public final RecyclerView rvReportType;

  @NonNull
  public final RecyclerView rvScreenshots;

  @NonNull
  public final CommonToolBar toolbarReport;

  @NonNull
  public final TextView tvChatEvidenceSize;

  @NonNull
  public final TextView tvReportDesLength;

  @NonNull
  public final TextView tvReportDescriptions;

  @NonNull
  public final TextView tvReportDescriptionsTip;

  @NonNull
  public final TextView tvReportReasonTips;

  @NonNull
  public final TextView tvReportScreenshot;

  @NonNull
  public final TextView tvReportScreenshotStart;

  @NonNull
  public final TextView tvReportScreenshotsSize;

  @NonNull
  public final TextView tvReportSubmit;

  @NonNull
  public final TextView tvReportTypeTips;

  /**
   * Private, so a binding can only come from bind, which has already checked that every argument
   * is a non-null view found under rootView.
   */
  private ActivityReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etReportDescriptions, @NonNull LinearLayout linearChatReportDescriptions,
      @NonNull LinearLayout linearChatReportEvidence, @NonNull LinearLayout llReportScreenshot,
      @NonNull RecyclerView rvReportReason, @NonNull RecyclerView rvReportType,
      @NonNull RecyclerView rvScreenshots, @NonNull CommonToolBar toolbarReport,
      @NonNull TextView tvChatEvidenceSize, @NonNull TextView tvReportDesLength,
      @NonNull TextView tvReportDescriptions, @NonNull TextView tvReportDescriptionsTip,
      @NonNull TextView tvReportReasonTips, @NonNull TextView tvReportScreenshot,
      @NonNull TextView tvReportScreenshotStart, @NonNull TextView tvReportScreenshotsSize,
      @NonNull TextView tvReportSubmit, @NonNull TextView tvReportTypeTips) {
    this.rootView = rootView;
    this.etReportDescriptions = etReportDescriptions;
    this.linearChatReportDescriptions = linearChatReportDescriptions;
    this.linearChatReportEvidence = linearChatReportEvidence;
    this.llReportScreenshot = llReportScreenshot;
    this.rvReportReason = rvReportReason;
    this.rvReportType = rvReportType;
    this.rvScreenshots = rvScreenshots;
    this.toolbarReport = toolbarReport;
    this.tvChatEvidenceSize = tvChatEvidenceSize;
    this.tvReportDesLength = tvReportDesLength;
    this.tvReportDescriptions = tvReportDescriptions;
    this.tvReportDescriptionsTip = tvReportDescriptionsTip;
    this.tvReportReasonTips = tvReportReasonTips;
    this.tvReportScreenshot = tvReportScreenshot;
    this.tvReportScreenshotStart = tvReportScreenshotStart;
    this.tvReportScreenshotsSize = tvReportScreenshotsSize;
    this.tvReportSubmit = tvReportSubmit;
    this.tvReportTypeTips = tvReportTypeTips;
  }

  /**
   * Returns the same object bind cast from its argument, so callers should attach or display this
   * view rather than a child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater gives the root no layout params from a parent, and it stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent build layout params for the root
    // from its XML attributes, while the actual add happens below only if requested.
    View root = inflater.inflate(R.layout.activityReport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, but its lookups stay within root's own subtree either way.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id; the view itself must be a
   * ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left for the error below.
    int id;
    // Lookups run in a fixed order, and the first null stops the search, so only one missing id is
    // reported even when several are absent.
    missingId: {
      id = R.id.etReportDescriptions;
      // findChildViewById returns null rather than throwing when nothing matches, and each null
      // check below depends on that.
      EditText etReportDescriptions = ViewBindings.findChildViewById(rootView, id);
      if (etReportDescriptions == null) {
        break missingId;
      }

      id = R.id.linearChatReportDescriptions;
      LinearLayout linearChatReportDescriptions = ViewBindings.findChildViewById(rootView, id);
      if (linearChatReportDescriptions == null) {
        break missingId;
      }

      id = R.id.linearChatReportEvidence;
      LinearLayout linearChatReportEvidence = ViewBindings.findChildViewById(rootView, id);
      if (linearChatReportEvidence == null) {
        break missingId;
      }

      id = R.id.llReportScreenshot;
      LinearLayout llReportScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (llReportScreenshot == null) {
        break missingId;
      }

      id = R.id.rvReportReason;
      RecyclerView rvReportReason = ViewBindings.findChildViewById(rootView, id);
      if (rvReportReason == null) {
        break missingId;
      }

      id = R.id.rvReportType;
      RecyclerView rvReportType = ViewBindings.findChildViewById(rootView, id);
      if (rvReportType == null) {
        break missingId;
      }

      id = R.id.rvScreenshots;
      RecyclerView rvScreenshots = ViewBindings.findChildViewById(rootView, id);
      if (rvScreenshots == null) {
        break missingId;
      }

      id = R.id.toolbarReport;
      CommonToolBar toolbarReport = ViewBindings.findChildViewById(rootView, id);
      if (toolbarReport == null) {
        break missingId;
      }

      id = R.id.tvChatEvidenceSize;
      TextView tvChatEvidenceSize = ViewBindings.findChildViewById(rootView, id);
      if (tvChatEvidenceSize == null) {
        break missingId;
      }

      id = R.id.tvReportDesLength;
      TextView tvReportDesLength = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDesLength == null) {
        break missingId;
      }

      id = R.id.tvReportDescriptions;
      TextView tvReportDescriptions = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDescriptions == null) {
        break missingId;
      }

      id = R.id.tvReportDescriptionsTip;
      TextView tvReportDescriptionsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDescriptionsTip == null) {
        break missingId;
      }

      id = R.id.tvReportReasonTips;
      TextView tvReportReasonTips = ViewBindings.findChildViewById(rootView, id);
      if (tvReportReasonTips == null) {
        break missingId;
      }

      id = R.id.tvReportScreenshot;
      TextView tvReportScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (tvReportScreenshot == null) {
        break missingId;
      }

      id = R.id.tvReportScreenshotStart;
      TextView tvReportScreenshotStart = ViewBindings.findChildViewById(rootView, id);
      if (tvReportScreenshotStart == null) {
        break missingId;
      }

      id = R.id.tvReportScreenshotsSize;
      TextView tvReportScreenshotsSize = ViewBindings.findChildViewById(rootView, id);
      if (tvReportScreenshotsSize == null) {
        break missingId;
      }

      id = R.id.tvReportSubmit;
      TextView tvReportSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvReportSubmit == null) {
        break missingId;
      }

      id = R.id.tvReportTypeTips;
      TextView tvReportTypeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTypeTips == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the arguments follow the constructor's
      // parameter order, which matches the field order.
      return new ActivityReportBinding((ConstraintLayout) rootView, etReportDescriptions,
          linearChatReportDescriptions, linearChatReportEvidence, llReportScreenshot,
          rvReportReason, rvReportType, rvScreenshots, toolbarReport, tvChatEvidenceSize,
          tvReportDesLength, tvReportDescriptions, tvReportDescriptionsTip, tvReportReasonTips,
          tvReportScreenshot, tvReportScreenshotStart, tvReportScreenshotsSize, tvReportSubmit,
          tvReportTypeTips);
    }
    // Turns the int id into its full resource name for the message. For example, if tvReportSubmit
    // were absent, id would still hold R.id.tvReportSubmit, and the message would name that entry.
    // The local variable shares the label's name, which Java allows because labels live in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
