/*
 * Binds the views of the fragment_leave_new layout to typed final fields, following the same path
 * as the filter binding. inflate builds the tree, and bind looks up each of eight child ids in
 * order before calling the private constructor. A binding exists only when all eight were found;
 * otherwise the first missing id is turned into its resource name and thrown. Since no child here
 * is looked up under root_view, the ConstraintLayout root keeps the plain field name rootView.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvovan.app.R;

public final class FragmentLeaveNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabLeave;

  @NonNull
  public final CardView headerLayout;

  @NonNull
  public final SwipeRefreshLayout leaveSwipeRefreshLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rcLeave;

  @NonNull
  public final TextView textLeaveDetailTitle;

  @NonNull
  public final TextView textNoLeavesFound;

  /**
   * Typed as a plain View, so the binding guarantees only that some view with id view8 exists, not
   * what kind it is.
   */
  @NonNull
  public final View view8;

  /**
   * The constructor is private and reached only from bind, after all eight views were checked for
   * null.
   */
  private FragmentLeaveNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabLeave, @NonNull CardView headerLayout,
      @NonNull SwipeRefreshLayout leaveSwipeRefreshLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rcLeave, @NonNull TextView textLeaveDetailTitle,
      @NonNull TextView textNoLeavesFound, @NonNull View view8) {
    this.rootView = rootView;
    this.fabLeave = fabLeave;
    this.headerLayout = headerLayout;
    this.leaveSwipeRefreshLayout = leaveSwipeRefreshLayout;
    this.progressBar = progressBar;
    this.rcLeave = rcLeave;
    this.textLeaveDetailTitle = textLeaveDetailTitle;
    this.textNoLeavesFound = textNoLeavesFound;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaveNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for the root's layout params, and the root is added by hand when
   * attachToParent is true. That case needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragmentLeaveNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_leave_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null lookup breaks out with id still holding the id that failed. If all eight
   * lookups succeed, the cast to ConstraintLayout throws a ClassCastException for a root of
   * another kind.
   */
  @NonNull
  public static FragmentLeaveNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fab_leave;
      FloatingActionButton fabLeave = ViewBindings.findChildViewById(rootView, id);
      if (fabLeave == null) {
        break missingId;
      }

      id = R.id.header_layout;
      CardView headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.leave_swipe_refresh_layout;
      SwipeRefreshLayout leaveSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaveSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rc_leave;
      RecyclerView rcLeave = ViewBindings.findChildViewById(rootView, id);
      if (rcLeave == null) {
        break missingId;
      }

      // The id text_leave_detail_title is also looked up by the filter binding. Each lookup
      // searches only beneath the rootView passed in, so each binding finds the view in its own
      // tree.
      id = R.id.text_leave_detail_title;
      TextView textLeaveDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveDetailTitle == null) {
        break missingId;
      }

      id = R.id.text_no_leaves_found;
      TextView textNoLeavesFound = ViewBindings.findChildViewById(rootView, id);
      if (textNoLeavesFound == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      return new FragmentLeaveNewBinding((ConstraintLayout) rootView, fabLeave, headerLayout,
          leaveSwipeRefreshLayout, progressBar, rcLeave, textLeaveDetailTitle, textNoLeavesFound,
          view8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends in the same NullPointerException, whose message carries the full
    // resource name of the first id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
