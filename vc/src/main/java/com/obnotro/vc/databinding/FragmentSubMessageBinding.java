/*
 * Binds a layout whose root is a FrameLayout holding a SlipMoreRecyclerView list and a TextView
 * for the empty state. The static inflate method inflates the layout, finds both children by id
 * and passes them to the constructor. The constructor stores each view under two field names, so
 * callers can use either pair. If a child is missing, inflate throws rather than returning a
 * partial binding.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.video.andr.R;
import com.obnotro.vc.widget.SlipMoreRecyclerView;

public final class FragmentSubMessageBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SlipMoreRecyclerView msgList;

  @NonNull
  public final TextView emptyView;

  /** The names the message pages use for the same two views. */
  @NonNull
  public final SlipMoreRecyclerView messageList;

  @NonNull
  public final TextView emptyText;

  public FragmentSubMessageBinding(@NonNull FrameLayout rootView,
      @NonNull SlipMoreRecyclerView msgList, @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.msgList = msgList;
    this.emptyView = emptyView;
    // messageList and emptyText point to the same objects as msgList and emptyView.
    this.messageList = msgList;
    this.emptyText = emptyView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with a null parent and is not attached, so the caller must add the
    // root to a container itself.
    View root = inflater.inflate(R.layout.dy,null, false);
    int id;
    // Breaking out of this labeled block skips the return and leaves id set to the view that was
    // not found.
    missingId: {
      id = R.id.z2;
      SlipMoreRecyclerView msgList = root.findViewById(R.id.z2);
      if(msgList == null) {
        break missingId;
      }

      id = R.id.a5l;
      TextView emptyView = root.findViewById(R.id.a5l);
      if(emptyView == null) {
        break missingId;
      }

      return new FragmentSubMessageBinding((FrameLayout) root, msgList, emptyView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
