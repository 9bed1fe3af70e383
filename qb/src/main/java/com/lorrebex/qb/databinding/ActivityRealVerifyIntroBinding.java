/*
 * Binds the activity_real_verify_intro layout, whose root is a ScrollView, to typed fields. The
 * two inflate overloads create the view tree and pass it to bind. bind resolves seven child views
 * by id in a fixed order and either builds an immutable binding or throws, naming the first id it
 * could not find.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.libs.view.TopDrawableTextView;
import com.lorrebex.qb.R;

public final class ActivityRealVerifyIntroBinding implements ViewBinding {
  /**
   * The top of the layout is a ScrollView, so getRoot returns that type and bind casts the
   * incoming view to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivMainBgPic;

  @NonNull
  public final ImageView ivVerifyIntroNext;

  @NonNull
  public final CommonToolBar toolbarVerifyIntro;

  @NonNull
  public final TextView tvFaceVerifyTips;

  /**
   * TopDrawableTextView comes from the shared libs module. The lookup result is assigned to a
   * variable of this type, so a view of another class with the same id would fail with
   * ClassCastException.
   */
  @NonNull
  public final TopDrawableTextView tvVerifyContentOne;

  @NonNull
  public final TopDrawableTextView tvVerifyContentTwo;

  @NonNull
  public final TextView tvVerifyTitle;

  private ActivityRealVerifyIntroBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivMainBgPic, @NonNull ImageView ivVerifyIntroNext,
      @NonNull CommonToolBar toolbarVerifyIntro, @NonNull TextView tvFaceVerifyTips,
      @NonNull TopDrawableTextView tvVerifyContentOne,
      @NonNull TopDrawableTextView tvVerifyContentTwo, @NonNull TextView tvVerifyTitle) {
    this.rootView = rootView;
    this.ivMainBgPic = ivMainBgPic;
    this.ivVerifyIntroNext = ivVerifyIntroNext;
    this.toolbarVerifyIntro = toolbarVerifyIntro;
    this.tvFaceVerifyTips = tvFaceVerifyTips;
    this.tvVerifyContentOne = tvVerifyContentOne;
    this.tvVerifyContentTwo = tvVerifyContentTwo;
    this.tvVerifyTitle = tvVerifyTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealVerifyIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealVerifyIntroBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, with parent used only for layout params, and is added to
    // parent afterwards when requested. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_real_verify_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealVerifyIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the value of the lookup in progress, so whichever check breaks out leaves
    // the matching id for the error message after the block.
    missingId: {
      id = R.id.iv_main_bg_pic;
      ImageView ivMainBgPic = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBgPic == null) {
        break missingId;
      }

      id = R.id.iv_verify_intro_next;
      ImageView ivVerifyIntroNext = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyIntroNext == null) {
        break missingId;
      }

      id = R.id.toolbar_verify_intro;
      CommonToolBar toolbarVerifyIntro = ViewBindings.findChildViewById(rootView, id);
      if (toolbarVerifyIntro == null) {
        break missingId;
      }

      id = R.id.tv_face_verify_tips;
      TextView tvFaceVerifyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceVerifyTips == null) {
        break missingId;
      }

      id = R.id.tv_verify_content_one;
      TopDrawableTextView tvVerifyContentOne = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyContentOne == null) {
        break missingId;
      }

      id = R.id.tv_verify_content_two;
      TopDrawableTextView tvVerifyContentTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyContentTwo == null) {
        break missingId;
      }

      id = R.id.tv_verify_title;
      TextView tvVerifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The cast fails if the supplied root is
      // not a ScrollView.
      return new ActivityRealVerifyIntroBinding((ScrollView) rootView, ivMainBgPic, ivVerifyIntroNext,
          toolbarVerifyIntro, tvFaceVerifyTips, tvVerifyContentOne, tvVerifyContentTwo,
          tvVerifyTitle);
    }
    // getResourceName turns the failed id into a readable name, and it throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
