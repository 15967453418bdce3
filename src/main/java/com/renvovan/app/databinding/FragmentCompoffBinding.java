/*
 * Gives typed references to the ConstraintLayout root of the fragment_compoff layout and five
 * child views: a swipe-refresh container, a floating action button, a card header with a title,
 * and a RecyclerView. inflate creates the layout and hands its root to bind. bind finds each child
 * by ID and throws for the first one missing; otherwise it builds the binding through the private
 * constructor.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentCompoffBinding implements ViewBinding {
  /**
   * bind casts the incoming view to ConstraintLayout, so this layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout compoffSwipeRefreshLayout;

  @NonNull
  public final FloatingActionButton fabAddCompoff;

  @NonNull
  public final CardView headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RecyclerView rvCompoffList;

  private FragmentCompoffBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout compoffSwipeRefreshLayout,
      @NonNull FloatingActionButton fabAddCompoff, @NonNull CardView headerLayout,
      @NonNull TextView headerTitle, @NonNull RecyclerView rvCompoffList) {
    this.rootView = rootView;
    this.compoffSwipeRefreshLayout = compoffSwipeRefreshLayout;
    this.fabAddCompoff = fabAddCompoff;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.rvCompoffList = rvCompoffList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompoffBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds with no parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view the inflated root instead of parent; attaching, if asked,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_compoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child must exist below rootView; the ID order below decides which one is reported when
   * several are missing.
   */
  @NonNull
  public static FragmentCompoffBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.compoff_swipe_refresh_layout;
      // If the swipe container is missing, id still holds R.id.compoff_swipe_refresh_layout at the
      // break, so the message ends in :id/compoff_swipe_refresh_layout.
      SwipeRefreshLayout compoffSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (compoffSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.fab_add_compoff;
      FloatingActionButton fabAddCompoff = ViewBindings.findChildViewById(rootView, id);
      if (fabAddCompoff == null) {
        break missingId;
      }

      id = R.id.header_layout;
      CardView headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.rv_compoff_list;
      RecyclerView rvCompoffList = ViewBindings.findChildViewById(rootView, id);
      if (rvCompoffList == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new FragmentCompoffBinding((ConstraintLayout) rootView, compoffSwipeRefreshLayout,
          fabAddCompoff, headerLayout, headerTitle, rvCompoffList);
    }
    // Converts the numeric ID left in id into its package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
