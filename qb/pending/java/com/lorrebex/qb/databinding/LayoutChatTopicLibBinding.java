/*
 * Wraps layout_chat_topic_lib, a FrameLayout root with two RecyclerViews, and exposes both lists
 * as final fields. Instances come only from bind, called directly or through inflate, and bind
 * requires both lists to be present before it builds the object.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.video.andr.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutChatTopicLibBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvTopicLibTab;

  @NonNull
  public final RecyclerView xrvTopicLib;

  private LayoutChatTopicLibBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvTopicLibTab, @NonNull RecyclerView xrvTopicLib) {
    this.rootView = rootView;
    this.rvTopicLibTab = rvTopicLibTab;
    this.xrvTopicLib = xrvTopicLib;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatTopicLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatTopicLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind
    // expects; attachment happens afterwards only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_chat_topic_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatTopicLibBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its ID.
    int id;
    // rv_topic_lib_tab is checked first, so if both lists are missing the exception names
    // rv_topic_lib_tab.
    missingId: {
      id = R.id.rv_topic_lib_tab;
      RecyclerView rvTopicLibTab = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTopicLibTab == null) {
        break missingId;
      }

      id = R.id.xrv_topic_lib;
      RecyclerView xrvTopicLib = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (xrvTopicLib == null) {
        break missingId;
      }

      // Needs the root to be a FrameLayout; any other root type makes this cast throw.
      return new LayoutChatTopicLibBinding((FrameLayout) rootView, rvTopicLibTab, xrvTopicLib);
    }
    // The resource name includes the package and type, giving messages like "Missing required view
    // with ID: <package>:id/xrv_topic_lib".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
