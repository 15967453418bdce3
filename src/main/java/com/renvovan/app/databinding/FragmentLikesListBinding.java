/*
 * Holds the four views of the fragment_likes_list layout under a ConstraintLayout root: a card
 * header with its title, a RecyclerView and a ProgressBar. inflate builds the layout and hands its
 * root to bind. bind looks up each id in turn and either returns a complete instance or throws,
 * naming the first id it could not find. The root must be a ConstraintLayout for bind's final cast
 * to succeed.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class FragmentLikesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RecyclerView rvLikes;

  @NonNull
  public final ProgressBar showProgress;

  private FragmentLikesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView headerLayout, @NonNull TextView headerTitle, @NonNull RecyclerView rvLikes,
      @NonNull ProgressBar showProgress) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.rvLikes = rvLikes;
    this.showProgress = showProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens through addView after inflation, so attachToParent true with a null parent
   * throws NullPointerException.
   */
  @NonNull
  public static FragmentLikesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_likes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLikesListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out of this block with id left at the failing id. For example, if
    // rv_likes is absent, header_layout and headerTitle are found, the third check breaks, and the
    // message names id/rv_likes.
    missingId: {
      id = R.id.header_layout;
      CardView headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.rv_likes;
      RecyclerView rvLikes = ViewBindings.findChildViewById(rootView, id);
      if (rvLikes == null) {
        break missingId;
      }

      id = R.id.showProgress;
      ProgressBar showProgress = ViewBindings.findChildViewById(rootView, id);
      if (showProgress == null) {
        break missingId;
      }

      return new FragmentLikesListBinding((ConstraintLayout) rootView, headerLayout, headerTitle,
          rvLikes, showProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
