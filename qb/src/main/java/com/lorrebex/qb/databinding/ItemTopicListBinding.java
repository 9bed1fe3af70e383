/*
 * Binds one inflated item_topic_list layout, whose root is a CardView, to typed references for its
 * ten named child views. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up every child by id under the root and constructs the binding only when all ten are found.
 * Otherwise it throws, naming the first missing id. The fields are final and set once, so a
 * binding keeps pointing at the same views for its whole lifetime.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.lorrebex.qb.R;

/**
 * Instances exist only through bind, since the constructor is private; each public field is the
 * child found under the root when bind ran.
 */
public final class ItemTopicListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its CardView type rather than
   * as a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivTopicListPicFour;

  @NonNull
  public final ImageView ivTopicListPicOne;

  @NonNull
  public final ImageView ivTopicListPicThree;

  @NonNull
  public final ImageView ivTopicListPicTwo;

  @NonNull
  public final ImageView ivTopicTitleArrow;

  @NonNull
  public final TextView tvTopicListContent;

  @NonNull
  public final TextView tvTopicListTitle;

  @NonNull
  public final TextView tvTopicNewTag;

  @NonNull
  public final TextView tvTopicPostTime;

  @NonNull
  public final View viewTopicTitleMargin;

  /**
   * Receives views that bind has already checked for null and stores them unchanged; it does no
   * lookup of its own.
   */
  private ItemTopicListBinding(@NonNull CardView rootView, @NonNull ImageView ivTopicListPicFour,
      @NonNull ImageView ivTopicListPicOne, @NonNull ImageView ivTopicListPicThree,
      @NonNull ImageView ivTopicListPicTwo, @NonNull ImageView ivTopicTitleArrow,
      @NonNull TextView tvTopicListContent, @NonNull TextView tvTopicListTitle,
      @NonNull TextView tvTopicNewTag, @NonNull TextView tvTopicPostTime,
      @NonNull View viewTopicTitleMargin) {
    this.rootView = rootView;
    this.ivTopicListPicFour = ivTopicListPicFour;
    this.ivTopicListPicOne = ivTopicListPicOne;
    this.ivTopicListPicThree = ivTopicListPicThree;
    this.ivTopicListPicTwo = ivTopicListPicTwo;
    this.ivTopicTitleArrow = ivTopicTitleArrow;
    this.tvTopicListContent = tvTopicListContent;
    this.tvTopicListTitle = tvTopicListTitle;
    this.tvTopicNewTag = tvTopicNewTag;
    this.tvTopicPostTime = tvTopicPostTime;
    this.viewTopicTitleMargin = viewTopicTitleMargin;
  }

  /**
   * Narrows ViewBinding.getRoot to CardView, so callers can use CardView methods without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is detached and no parent LayoutParams are generated
   * for the root.
   */
  @NonNull
  public static ItemTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true, because
    // LayoutInflater.inflate returns the parent rather than the new root when it attaches, and
    // bind needs the layout root. Passing parent still lets its LayoutParams be applied to the
    // root.
    View root = inflater.inflate(R.layout.item_topic_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy holds these ids. The root itself is cast to CardView only at
   * the end, so a root of another type throws ClassCastException after all lookups pass.
   */
  @NonNull
  public static ItemTopicListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    // Lookup order decides which id is reported: if both iv_topic_list_pic_one and
    // tv_topic_post_time are absent, the error names iv_topic_list_pic_one, because its check runs
    // first. A view that is found but has the wrong class fails its cast with ClassCastException
    // instead.
    missingId: {
      id = R.id.iv_topic_list_pic_four;
      ImageView ivTopicListPicFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopicListPicFour == null) {
        break missingId;
      }

      id = R.id.iv_topic_list_pic_one;
      ImageView ivTopicListPicOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopicListPicOne == null) {
        break missingId;
      }

      id = R.id.iv_topic_list_pic_three;
      ImageView ivTopicListPicThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopicListPicThree == null) {
        break missingId;
      }

      id = R.id.iv_topic_list_pic_two;
      ImageView ivTopicListPicTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopicListPicTwo == null) {
        break missingId;
      }

      id = R.id.iv_topic_title_arrow;
      ImageView ivTopicTitleArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopicTitleArrow == null) {
        break missingId;
      }

      id = R.id.tv_topic_list_content;
      TextView tvTopicListContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopicListContent == null) {
        break missingId;
      }

      id = R.id.tv_topic_list_title;
      TextView tvTopicListTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopicListTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_new_tag;
      TextView tvTopicNewTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopicNewTag == null) {
        break missingId;
      }

      id = R.id.tv_topic_post_time;
      TextView tvTopicPostTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopicPostTime == null) {
        break missingId;
      }

      id = R.id.view_topic_title_margin;
      // No cast here, since the field is typed as plain View and a view of any class with this id
      // is accepted.
      View viewTopicTitleMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewTopicTitleMargin == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null.
      return new ItemTopicListBinding((CardView) rootView, ivTopicListPicFour, ivTopicListPicOne,
          ivTopicListPicThree, ivTopicListPicTwo, ivTopicTitleArrow, tvTopicListContent,
          tvTopicListTitle, tvTopicNewTag, tvTopicPostTime, viewTopicTitleMargin);
    }
    // id still holds the value assigned just before the failing lookup; getResourceName turns it
    // into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
