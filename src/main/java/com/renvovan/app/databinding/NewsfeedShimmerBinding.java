/*
 * Holds typed references to the views of the newsfeed_shimmer layout: a CardView root with like
 * and comment buttons, count labels, dividers, author, date and post text, and a profile image.
 * Instances come from bind, called either directly on a view that is already inflated or through
 * inflate, which builds the layout and then passes its root to bind. bind looks up every child
 * before calling the private constructor, so a returned binding never has an empty field. A
 * missing child ends the bind with an exception instead.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.renvovan.app.R;

public final class NewsfeedShimmerBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast, so the layout's root element has to be a
   * CardView for binding to succeed.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnComment;

  @NonNull
  public final MaterialButton btnLike;

  @NonNull
  public final MaterialTextView commentCount;

  /**
   * Typed as plain View, so the lookup in bind accepts a view of any class that carries this id.
   */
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
   * Private, so the only way to get an instance is through bind, which reaches this call only
   * after every lookup has returned a view.
   */
  private NewsfeedShimmerBinding(@NonNull CardView rootView, @NonNull MaterialButton btnComment,
      @NonNull MaterialButton btnLike, @NonNull MaterialTextView commentCount,
      @NonNull View commentDivider, @NonNull MaterialTextView comments,
      @NonNull ConstraintLayout commentsCounter, @NonNull MaterialTextView initials,
      @NonNull MaterialTextView likeCount, @NonNull View likeDivider,
      @NonNull MaterialTextView likes, @NonNull ConstraintLayout likesCounter,
      @NonNull MaterialTextView post, @NonNull View postDivider, @NonNull MaterialTextView postedBy,
      @NonNull MaterialTextView postedOn, @NonNull ShapeableImageView profilePic,
      @NonNull MaterialTextView showMore) {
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
    this.post = post;
    this.postDivider = postDivider;
    this.postedBy = postedBy;
    this.postedOn = postedOn;
    this.profilePic = profilePic;
    this.showMore = showMore;
  }

  /**
   * Returns the same CardView that bind received. This is the view to place in the hierarchy when
   * inflate was called without attaching.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsfeedShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no layout parameters from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsfeedShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A parent, when given, only supplies layout parameters
    // for the root, and the optional add below is done by hand so that bind runs the same way in
    // both cases.
    View root = inflater.inflate(R.layout.newsfeed_shimmer, parent, false);
    // A true flag needs a non-null parent, because parent is dereferenced here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsfeedShimmerBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Every step sets id before searching, so at a break id still holds the view that was not
    // found. If btnComment is found but btnLike is not, the second check breaks with id equal to
    // R.id.btnLike, and the lookups after it never run.
    missingId: {
      id = R.id.btnComment;
      // The lookup's result type follows the variable, so a view that has this id but is not a
      // MaterialButton fails with ClassCastException rather than producing null.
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

      // Reached only when all lookups have succeeded. The cast of rootView is where a root of
      // another class would fail.
      return new NewsfeedShimmerBinding((CardView) rootView, btnComment, btnLike, commentCount,
          commentDivider, comments, commentsCounter, initials, likeCount, likeDivider, likes,
          likesCounter, post, postDivider, postedBy, postedOn, profilePic, showMore);
    }
    // getResourceName gives the id's full package:type/name string, so the message names the
    // missing view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, which matches the non-null contract on
    // every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
