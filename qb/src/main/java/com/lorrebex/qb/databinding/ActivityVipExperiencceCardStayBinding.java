/*
 * Turns an inflated VIP card screen layout into an object with typed fields for its root
 * LinearLayout and eight children: a nested LinearLayout, a CircleProgressView, five TextViews and
 * an RtlViewPager. Both inflate overloads produce the view tree and call bind. bind resolves the
 * children one at a time in field order and stops at the first absent one. The private constructor
 * only stores what bind found, so no partially built binding is ever returned.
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

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.CircleProgressView;

public final class ActivityVipExperiencceCardStayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Separate from the root even though both are LinearLayouts. It is found by its own ID inside
   * rootView.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final CircleProgressView progressView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrivacyService;

  @NonNull
  public final TextView tvSubsDes;

  @NonNull
  public final RtlViewPager vpContent;

  /**
   * Private, so every instance comes from bind, with all eight views present and of their declared
   * types.
   */
  private ActivityVipExperiencceCardStayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull CircleProgressView progressView,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvPrice,
      @NonNull TextView tvPrivacyService, @NonNull TextView tvSubsDes,
      @NonNull RtlViewPager vpContent) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.progressView = progressView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvPrice = tvPrice;
    this.tvPrivacyService = tvPrivacyService;
    this.tvSubsDes = tvSubsDes;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipExperiencceCardStayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent-derived layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipExperiencceCardStayBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params. It must also be non-null when
    // attachToParent is true, because addView is called on it below.
    View root = inflater.inflate(R.layout.activityVipExperiencceCardStay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipExperiencceCardStayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookup order decides which ID the error names. If both tvOk and tvPrice are missing,
      // tvOk is checked first, so the exception names tvOk.
      id = R.id.llContent;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.progressView;
      CircleProgressView progressView = (CircleProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPrivacyService;
      TextView tvPrivacyService = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyService == null) {
        break missingId;
      }

      id = R.id.tvSubsDes;
      TextView tvSubsDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubsDes == null) {
        break missingId;
      }

      id = R.id.vpContent;
      // Cast to the library pager type declared in the layout. A plain ViewPager under this ID
      // throws ClassCastException.
      RtlViewPager vpContent = (RtlViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root is cast to LinearLayout without any
      // lookup of its own.
      return new ActivityVipExperiencceCardStayBinding((LinearLayout) rootView, llContent,
          progressView, tvCancel, tvOk, tvPrice, tvPrivacyService, tvSubsDes, vpContent);
    }
    // getResourceName maps the int ID to its "package:type/entry" name, so the failure message
    // names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
