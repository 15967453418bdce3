/*
 * Binds the comment list item: a LinearLayout root containing a nested single-comment layout, a
 * reply container, a replies text view and that text view's wrapper. bind first builds a
 * SingleCommentLayoutBinding from the comment_layout child, then looks up the remaining children.
 * The root itself is exposed twice, through getRoot and through parentLayout. A missing id at
 * either level ends in a NullPointerException naming it.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.renvovan.app.R;

public final class CommentListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included comment_layout; its children are reached through this field.
   */
  @NonNull
  public final SingleCommentLayoutBinding commentLayout;

  /**
   * The same object as rootView: bind assigns the cast root here instead of looking up a child.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final MaterialTextView textViewReplies;

  @NonNull
  public final LinearLayout viewRepliesLayout;

  private CommentListItemBinding(@NonNull LinearLayout rootView,
      @NonNull SingleCommentLayoutBinding commentLayout, @NonNull LinearLayout parentLayout,
      @NonNull LinearLayout replyLayout, @NonNull MaterialTextView textViewReplies,
      @NonNull LinearLayout viewRepliesLayout) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.parentLayout = parentLayout;
    this.replyLayout = replyLayout;
    this.textViewReplies = textViewReplies;
    this.viewRepliesLayout = viewRepliesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.comment_layout;
      View commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }
      // The nested bind throws on its own missing children, so reply_layout and the ids after it
      // are checked only if the whole single-comment layout is complete.
      SingleCommentLayoutBinding binding_commentLayout = SingleCommentLayoutBinding.bind(commentLayout);

      // No lookup takes place and id is not changed, so this step can never trigger the
      // missing-view exception; the cast fails only if the root is not a LinearLayout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.reply_layout;
      LinearLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.text_view_replies;
      MaterialTextView textViewReplies = ViewBindings.findChildViewById(rootView, id);
      if (textViewReplies == null) {
        break missingId;
      }

      id = R.id.view_replies_layout;
      LinearLayout viewRepliesLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewRepliesLayout == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and parentLayout refer to the
      // same LinearLayout.
      return new CommentListItemBinding((LinearLayout) rootView, binding_commentLayout,
          parentLayout, replyLayout, textViewReplies, viewRepliesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
