/*
 * Binds the fragment_official_profile layout to typed view references. inflate() builds the view
 * tree from that layout and passes its root to bind(). bind() looks up eleven children by ID and
 * hands them, with the root, to the private constructor. bind() can also be called directly on a
 * view tree that already exists. Each field is set once, so getRoot() and the fields return the
 * same views for the binding's lifetime.
 */
package com.lorrebex.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrebex.libs.view.TopDrawableTextView;
import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.SvgaView;

public final class FragmentOfficialProfileBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(), whose return type is narrowed from View to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final SvgaView ivCardFrame;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivVoiceLoading;

  @NonNull
  public final LinearLayout llBasic;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TextView tvBasic;

  @NonNull
  public final TopDrawableTextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final ImageView viewpagerPhoto;

  /**
   * Private so instances come only from bind(), which calls it after every lookup has succeeded;
   * that is what makes all fields non-null.
   */
  private FragmentOfficialProfileBinding(@NonNull ScrollView rootView, @NonNull ImageView ivAuth,
      @NonNull SvgaView ivCardFrame, @NonNull ImageView ivVoice,
      @NonNull ImageView ivVoiceLoading, @NonNull LinearLayout llBasic,
      @NonNull LinearLayout llVoice, @NonNull TextView tvBasic,
      @NonNull TopDrawableTextView tvIntro, @NonNull TextView tvName, @NonNull TextView tvSecond,
      @NonNull ImageView viewpagerPhoto) {
    this.rootView = rootView;
    this.ivAuth = ivAuth;
    this.ivCardFrame = ivCardFrame;
    this.ivVoice = ivVoice;
    this.ivVoiceLoading = ivVoiceLoading;
    this.llBasic = llBasic;
    this.llVoice = llVoice;
    this.tvBasic = tvBasic;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvSecond = tvSecond;
    this.viewpagerPhoto = viewpagerPhoto;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfficialProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root from its layout_*
    // attributes, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfficialProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies layout params and
    // the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_official_profile, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfficialProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID that was not
    // found.
    missingId: {
      id = R.id.iv_auth;
      ImageView ivAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.iv_card_frame;
      SvgaView ivCardFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivCardFrame == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.iv_voice_loading;
      ImageView ivVoiceLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceLoading == null) {
        break missingId;
      }

      id = R.id.ll_basic;
      LinearLayout llBasic = ViewBindings.findChildViewById(rootView, id);
      if (llBasic == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.tv_basic;
      TextView tvBasic = ViewBindings.findChildViewById(rootView, id);
      if (tvBasic == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TopDrawableTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.viewpager_photo;
      ImageView viewpagerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerPhoto == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast then requires the root to be a
      // ScrollView or throws ClassCastException.
      return new FragmentOfficialProfileBinding((ScrollView) rootView, ivAuth, ivCardFrame, ivVoice,
          ivVoiceLoading, llBasic, llVoice, tvBasic, tvIntro, tvName, tvSecond, viewpagerPhoto);
    }
    // Example: if iv_auth and iv_card_frame are found but iv_voice is not, id is R.id.iv_voice and
    // the message ends with :id/iv_voice, the package:type/entry form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
