/*
 * Gives typed access to the recommend screen's views under a ConstraintLayout root. inflate builds
 * the layout, and bind looks up fifteen children by ID in a fixed order, stopping at the first
 * missing one with a NullPointerException that names it. When all are found, bind passes them to
 * the constructor, which stores fourteen of them as fields and drops text_mans. Several fields are
 * second names for one view: recommendList and rvRecommend share recommendedList's object, and
 * rootLayout shares rootView.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.widget.xrecyclerview.XRecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * Holds the recommend screen's views under a ConstraintLayout root. Only nine views are kept,
 * although the constructor takes ten.
 */
public final class FragmentRecommendBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout boyBtn;

  @NonNull
  public final LinearLayout girlBtn;

  @NonNull
  public final FrameLayout progressLayout;

  /**
   * The same XRecyclerView object is also stored in recommendList and rvRecommend, so work done
   * through any of the three names acts on one list.
   */
  @NonNull
  public final XRecyclerView recommendedList;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TextView textGirlNumber;

  @NonNull
  public final TextView textOnlineNum;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final LinearLayout llDiamond;

    @NonNull
    public final LinearLayout llError;

    /**
     * Set from the recommendedList argument; there is no separate lookup for it.
     */
    @NonNull
    public final XRecyclerView recommendList;

    @NonNull
    public final XRecyclerView rvRecommend;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvRetry;

  /**
   * Alias of rootView; both name the ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  // textMans is accepted but not kept
  public FragmentRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout progressLayout, @NonNull ImageView avatarImage,
      @NonNull LinearLayout boyBtn, @NonNull LinearLayout girlBtn,
      @NonNull XRecyclerView recommendedList, @NonNull TextView searchText,
      @NonNull TextView textGirlNumber, @NonNull TextView textMans,
      @NonNull TextView textOnlineNum,
            @NonNull ConstraintLayout clTop,
            @NonNull LinearLayout llDiamond,
            @NonNull LinearLayout llError,
            @NonNull TextView thirdText,
            @NonNull TextView tvProgress,
            @NonNull TextView tvRetry) {
    // Assignment order differs from parameter order. Each field is set by name from its matching
    // parameter, not by position.
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.boyBtn = boyBtn;
    this.girlBtn = girlBtn;
    this.progressLayout = progressLayout;
    this.recommendedList = recommendedList;
    this.searchText = searchText;
    this.textGirlNumber = textGirlNumber;
    this.textOnlineNum = textOnlineNum;
        // The fields from clTop onward come from the last six parameters. recommendedList fills
        // two more names, and the root fills rootLayout.
        this.clTop = clTop;
        this.llDiamond = llDiamond;
        this.llError = llError;
        this.recommendList = recommendedList;
        this.rvRecommend = recommendedList;
        this.thirdText = thirdText;
        this.tvProgress = tvProgress;
        this.tvRetry = tvRetry;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    @NonNull
    public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so bind always gets the layout's own root. With attachToParent true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecommendBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        missingId: {
            // The lookups run in constructor-argument order, and the first null fixes id and skips
            // the rest. For example, if ll_error is absent, progress_layout through ll_diamond are
            // found, id becomes R.id.ll_error, and the exception names that resource.
            id = R.id.progress_layout;
            FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.boy_btn;
            LinearLayout boyBtn = ViewBindings.findChildViewById(rootView, id);
            if (boyBtn == null) {
                break missingId;
            }

            id = R.id.girl_btn;
            LinearLayout girlBtn = ViewBindings.findChildViewById(rootView, id);
            if (girlBtn == null) {
                break missingId;
            }

            id = R.id.recommended_list;
            XRecyclerView recommendedList = ViewBindings.findChildViewById(rootView, id);
            if (recommendedList == null) {
                break missingId;
            }

            id = R.id.search_text;
            TextView searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }

            id = R.id.text_girl_number;
            TextView textGirlNumber = ViewBindings.findChildViewById(rootView, id);
            if (textGirlNumber == null) {
                break missingId;
            }

            id = R.id.text_mans;
            // text_mans must exist for bind to succeed, even though the constructor does not keep
            // it.
            TextView textMans = ViewBindings.findChildViewById(rootView, id);
            if (textMans == null) {
                break missingId;
            }

            id = R.id.text_online_num;
            TextView textOnlineNum = ViewBindings.findChildViewById(rootView, id);
            if (textOnlineNum == null) {
                break missingId;
            }

            id = R.id.cl_top;
            ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
            if (clTop == null) {
                break missingId;
            }

            id = R.id.ll_diamond;
            LinearLayout llDiamond = ViewBindings.findChildViewById(rootView, id);
            if (llDiamond == null) {
                break missingId;
            }

            id = R.id.ll_error;
            LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
            if (llError == null) {
                break missingId;
            }

            id = R.id.third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_retry;
            TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
            if (tvRetry == null) {
                break missingId;
            }

            // The argument order must match the constructor: root, progressLayout, avatarImage,
            // boyBtn, girlBtn, recommendedList, searchText, textGirlNumber, textMans,
            // textOnlineNum, then the six views from clTop on. Several adjacent parameters share a
            // type, so a swap compiles without error. The root cast needs a ConstraintLayout as
            // the layout root, or it throws ClassCastException.
            return new FragmentRecommendBinding((ConstraintLayout) rootView, progressLayout, avatarImage, boyBtn, girlBtn, recommendedList, searchText, textGirlNumber, textMans, textOnlineNum, clTop, llDiamond, llError, thirdText, tvProgress, tvRetry);
        }
        // The resource name comes from the root's Resources, so the message shows the ID's
        // package:type/name form instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
