/*
 * Gives typed access to the post_list_item layout: a CardView root with like and comment buttons
 * and counts, dividers, author, date and post text, a profile image, an options icon, a ViewPager2
 * for media and a TabLayout with id tab_dots. inflate builds the layout and hands its root to
 * bind. bind resolves every child by id in a fixed sequence and calls the private constructor only
 * when none is missing. A failed lookup stops the sequence and raises an exception naming that id,
 * so any binding that exists has every field filled.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.renvovan.app.R;

public final class PostListItemBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, which requires the layout's root to be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnComment;

  @NonNull
  public final MaterialButton btnLike;

  @NonNull
  public final MaterialTextView commentCount;

  @NonNull
  public final View commentDivider;

  @NonNull
  public final MaterialTextView comments;

  @NonNull
  public final ConstraintLayout commentsCounter;

  @NonNull
  public final MaterialTextView initials;

  @NonNull
  public final MaterialTextView likeCount;

  @NonNull
  public final View likeDivider;

  @NonNull
  public final MaterialTextView likes;

  @NonNull
  public final ConstraintLayout likesCounter;

  /**
   * Typed as ViewPager2, so the view with id media_holder must be a ViewPager2 or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ViewPager2 mediaHolder;

  @NonNull
  public final ImageView options;

  @NonNull
  public final MaterialTextView post;

  @NonNull
  public final View postDivider;

  @NonNull
  public final MaterialTextView postedBy;

  @NonNull
  public final MaterialTextView postedOn;

  @NonNull
  public final ShapeableImageView profilePic;

  @NonNull
  public final MaterialTextView showMore;

  /**
   * Looked up last in bind, so a missing tab_dots is reported only when every other child was
   * found.
   */
  @NonNull
  public final TabLayout tabDots;

  /**
   * Private and reached only from bind after every lookup has succeeded, so each field here is
   * assigned a view that was found.
   */
  private PostListItemBinding(@NonNull CardView rootView, @NonNull MaterialButton btnComment,
      @NonNull MaterialButton btnLike, @NonNull MaterialTextView commentCount,
      @NonNull View commentDivider, @NonNull MaterialTextView comments,
      @NonNull ConstraintLayout commentsCounter, @NonNull MaterialTextView initials,
      @NonNull MaterialTextView likeCount, @NonNull View likeDivider,
      @NonNull MaterialTextView likes, @NonNull ConstraintLayout likesCounter,
      @NonNull ViewPager2 mediaHolder, @NonNull ImageView options, @NonNull MaterialTextView post,
      @NonNull View postDivider, @NonNull MaterialTextView postedBy,
      @NonNull MaterialTextView postedOn, @NonNull ShapeableImageView profilePic,
      @NonNull MaterialTextView showMore, @NonNull TabLayout tabDots) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.btnLike = btnLike;
    this.commentCount = commentCount;
    this.commentDivider = commentDivider;
    this.comments = comments;
    this.commentsCounter = commentsCounter;
    this.initials = initials;
    this.likeCount = likeCount;
    this.likeDivider = likeDivider;
    this.likes = likes;
    this.likesCounter = likesCounter;
    this.mediaHolder = mediaHolder;
    this.options = options;
    this.post = post;
    this.postDivider = postDivider;
    this.postedBy = postedBy;
    this.postedOn = postedOn;
    this.profilePic = profilePic;
    this.showMore = showMore;
    this.tabDots = tabDots;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, which leaves the root detached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A non-null parent only shapes the root's layout parameters,
    // and attaching happens in the next step, so bind always receives the bare root view.
    View root = inflater.inflate(R.layout.post_list_item, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostListItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // id is assigned before each lookup, so at a break it holds the view that was not found. If
    // media_holder is absent, the break leaves id equal to R.id.media_holder, the message names
    // it, and options and the later views are never searched.
    missingId: {
      id = R.id.btnComment;
      MaterialButton btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btnLike;
      MaterialButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.comment_count;
      MaterialTextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.comment_divider;
      View commentDivider = ViewBindings.findChildViewById(rootView, id);
      if (commentDivider == null) {
        break missingId;
      }

      id = R.id.comments;
      MaterialTextView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.comments_counter;
      ConstraintLayout commentsCounter = ViewBindings.findChildViewById(rootView, id);
      if (commentsCounter == null) {
        break missingId;
      }

      id = R.id.initials;
      MaterialTextView initials = ViewBindings.findChildViewById(rootView, id);
      if (initials == null) {
        break missingId;
      }

      id = R.id.like_count;
      MaterialTextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.like_divider;
      View likeDivider = ViewBindings.findChildViewById(rootView, id);
      if (likeDivider == null) {
        break missingId;
      }

      id = R.id.likes;
      MaterialTextView likes = ViewBindings.findChildViewById(rootView, id);
      if (likes == null) {
        break missingId;
      }

      id = R.id.likes_counter;
      ConstraintLayout likesCounter = ViewBindings.findChildViewById(rootView, id);
      if (likesCounter == null) {
        break missingId;
      }

      id = R.id.media_holder;
      // The found view is cast to the variable's type, so a view with this id but of another class
      // raises ClassCastException instead of breaking out.
      ViewPager2 mediaHolder = ViewBindings.findChildViewById(rootView, id);
      if (mediaHolder == null) {
        break missingId;
      }

      id = R.id.options;
      ImageView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.post;
      MaterialTextView post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      id = R.id.post_divider;
      View postDivider = ViewBindings.findChildViewById(rootView, id);
      if (postDivider == null) {
        break missingId;
      }

      id = R.id.posted_by;
      MaterialTextView postedBy = ViewBindings.findChildViewById(rootView, id);
      if (postedBy == null) {
        break missingId;
      }

      id = R.id.posted_on;
      MaterialTextView postedOn = ViewBindings.findChildViewById(rootView, id);
      if (postedOn == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      ShapeableImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.show_more;
      MaterialTextView showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.tab_dots;
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      // All lookups have passed at this point, and the cast of rootView to CardView is the final
      // check on the layout.
      return new PostListItemBinding((CardView) rootView, btnComment, btnLike, commentCount,
          commentDivider, comments, commentsCounter, initials, likeCount, likeDivider, likes,
          likesCounter, mediaHolder, options, post, postDivider, postedBy, postedOn, profilePic,
          showMore, tabDots);
    }
    // Only a break reaches here. getResourceName converts the numeric id into its
    // package:type/name form to give a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported as NullPointerException, in keeping with the non-null annotation
    // on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
