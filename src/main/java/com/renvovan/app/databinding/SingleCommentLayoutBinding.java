/*
 * Binds the single_comment_layout layout, whose root is a ConstraintLayout. It holds comment,
 * author, date, reply and delete text, a like count with its label and container, a like/unlike
 * image, and a profile image. inflate inflates the layout and passes its root to bind. bind finds
 * each child by id and builds the binding through the private constructor only if every one is
 * present. Otherwise it throws, naming the first id it could not find.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.renvovan.app.R;

public final class SingleCommentLayoutBinding implements ViewBinding {
  /**
   * Unlike the CardView-rooted bindings, the root here must be a ConstraintLayout, because bind
   * casts the given view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView comment;

  @NonNull
  public final MaterialTextView deleteComment;

  @NonNull
  public final MaterialTextView initials;

  @NonNull
  public final MaterialTextView likeCount;

  /**
   * Typed as a plain ImageView, so any ImageView subclass with id like_unlike satisfies bind.
   */
  @NonNull
  public final ImageView likeUnlike;

  @NonNull
  public final MaterialTextView likes;

  @NonNull
  public final ConstraintLayout likesCounter;

  @NonNull
  public final MaterialTextView postedBy;

  @NonNull
  public final MaterialTextView postedOn;

  @NonNull
  public final ShapeableImageView profilePic;

  @NonNull
  public final MaterialTextView reply;

  /**
   * Private; instances exist only through bind, which supplies views only after all eleven lookups
   * have succeeded.
   */
  private SingleCommentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView comment, @NonNull MaterialTextView deleteComment,
      @NonNull MaterialTextView initials, @NonNull MaterialTextView likeCount,
      @NonNull ImageView likeUnlike, @NonNull MaterialTextView likes,
      @NonNull ConstraintLayout likesCounter, @NonNull MaterialTextView postedBy,
      @NonNull MaterialTextView postedOn, @NonNull ShapeableImageView profilePic,
      @NonNull MaterialTextView reply) {
    this.rootView = rootView;
    this.comment = comment;
    this.deleteComment = deleteComment;
    this.initials = initials;
    this.likeCount = likeCount;
    this.likeUnlike = likeUnlike;
    this.likes = likes;
    this.likesCounter = likesCounter;
    this.postedBy = postedBy;
    this.postedOn = postedOn;
    this.profilePic = profilePic;
    this.reply = reply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only provides layout parameters. The add below
    // runs only on request, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.single_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleCommentLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Each step stores id first, so a break leaves id on the failed lookup. If comment and
    // delete_comment are found but initials is not, the message names initials and the eight later
    // lookups are skipped.
    missingId: {
      id = R.id.comment;
      MaterialTextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.delete_comment;
      MaterialTextView deleteComment = ViewBindings.findChildViewById(rootView, id);
      if (deleteComment == null) {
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

      id = R.id.like_unlike;
      // The result is cast to ImageView at assignment, so a view with this id but of an unrelated
      // class throws ClassCastException rather than breaking out.
      ImageView likeUnlike = ViewBindings.findChildViewById(rootView, id);
      if (likeUnlike == null) {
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

      id = R.id.reply;
      MaterialTextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      // Reached only when every child has been found. Casting rootView here fails if the root is
      // not a ConstraintLayout.
      return new SingleCommentLayoutBinding((ConstraintLayout) rootView, comment, deleteComment,
          initials, likeCount, likeUnlike, likes, likesCounter, postedBy, postedOn, profilePic,
          reply);
    }
    // getResourceName turns the id recorded before the failed lookup into its package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
