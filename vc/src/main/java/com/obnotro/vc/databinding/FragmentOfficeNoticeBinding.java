/*
 * Wraps a notice fragment's root FrameLayout, its content LinearLayout and its notice
 * RecyclerView. bind takes an already inflated root and fills all three fields in one call.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.video.andr.R;

/**
 * Binds a FrameLayout root holding a content LinearLayout and the notice RecyclerView.
 */
public final class FragmentOfficeNoticeBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView noticeList;

  public FragmentOfficeNoticeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView noticeList) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.noticeList = noticeList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfficeNoticeBinding bind(@NonNull View root) {
    // Neither findViewById result is checked, so both IDs must exist under the root for the fields
    // to hold views. The root must also be a FrameLayout for the cast to succeed.
    return new FragmentOfficeNoticeBinding((FrameLayout) root, root.findViewById(R.id.content_layout), root.findViewById(R.id.notice_list));
  }
}
