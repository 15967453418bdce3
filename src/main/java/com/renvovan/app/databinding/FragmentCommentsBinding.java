/*
 * Inflates R.layout.fragment_comments and finds its seven required child views by id, keeping the
 * root as a ConstraintLayout. Both inflate overloads pass the new root to bind. bind looks up
 * add_comment, cancel_reply, no_comments, post, replying_to, rv_comments and show_progress in that
 * order. The first id it cannot find ends the lookup with a NullPointerException whose message
 * names that id, so a returned binding has every field set.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.renvovan.app.R;

/**
 * Holds typed references to the views of R.layout.fragment_comments, used by CommentsFragment.
 */
public final class FragmentCommentsBinding implements ViewBinding {
  /**
   * The root passed to bind, cast there to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain EditText, so the layout may use any EditText subclass under this id.
   */
  @NonNull
  public final EditText addComment;

  @NonNull
  public final ImageView cancelReply;

  @NonNull
  public final MaterialTextView noComments;

  @NonNull
  public final MaterialButton post;

  @NonNull
  public final MaterialTextView replyingTo;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final ProgressBar showProgress;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private FragmentCommentsBinding(@NonNull ConstraintLayout rootView, @NonNull EditText addComment,
      @NonNull ImageView cancelReply, @NonNull MaterialTextView noComments,
      @NonNull MaterialButton post, @NonNull MaterialTextView replyingTo,
      @NonNull RecyclerView rvComments, @NonNull ProgressBar showProgress) {
    this.rootView = rootView;
    this.addComment = addComment;
    this.cancelReply = cancelReply;
    this.noComments = noComments;
    this.post = post;
    this.replyingTo = replyingTo;
    this.rvComments = rvComments;
    this.showProgress = showProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the root comes back detached.
   */
  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent given here is used only for the root's LayoutParams unless attachToParent is true.
   */
  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root comes back for binding. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reusable on an already inflated view, provided it is a ConstraintLayout holding all seven ids.
   */
  @NonNull
  public static FragmentCommentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed null check breaks out of this block, skipping the constructor.
    missingId: {
      id = R.id.add_comment;
      // The found view is cast to EditText here, so a view of another class under this id throws
      // ClassCastException rather than reaching the null check.
      EditText addComment = ViewBindings.findChildViewById(rootView, id);
      if (addComment == null) {
        break missingId;
      }

      id = R.id.cancel_reply;
      ImageView cancelReply = ViewBindings.findChildViewById(rootView, id);
      if (cancelReply == null) {
        break missingId;
      }

      id = R.id.no_comments;
      MaterialTextView noComments = ViewBindings.findChildViewById(rootView, id);
      if (noComments == null) {
        break missingId;
      }

      id = R.id.post;
      MaterialButton post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      id = R.id.replying_to;
      MaterialTextView replyingTo = ViewBindings.findChildViewById(rootView, id);
      if (replyingTo == null) {
        break missingId;
      }

      id = R.id.rv_comments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.show_progress;
      ProgressBar showProgress = ViewBindings.findChildViewById(rootView, id);
      if (showProgress == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentCommentsBinding((ConstraintLayout) rootView, addComment, cancelReply,
          noComments, post, replyingTo, rvComments, showProgress);
    }
    // id is the last one assigned before the break, which is the view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without rv_comments gets past the first five lookups and throws here with
    // rv_comments's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
