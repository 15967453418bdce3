/*
 * Binds the views of layout fragment_team_comp_off_list, whose root is a ConstraintLayout. inflate
 * builds the tree and passes the root to bind. bind finds the five descendant views by id and
 * returns them in one object, or throws naming the first id it could not find. The fields are
 * final, so an instance refers to a single inflated tree.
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

/**
 * getRoot returns the ConstraintLayout; the five public fields are views found inside it and are
 * never null once constructed.
 */
public final class FragmentTeamCompOffListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddTeamCompoff;

  @NonNull
  public final CardView headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RecyclerView rvTeamCompoffList;

  @NonNull
  public final SwipeRefreshLayout teamCompoffSwipeRefreshLayout;

  private FragmentTeamCompOffListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabAddTeamCompoff, @NonNull CardView headerLayout,
      @NonNull TextView headerTitle, @NonNull RecyclerView rvTeamCompoffList,
      @NonNull SwipeRefreshLayout teamCompoffSwipeRefreshLayout) {
    this.rootView = rootView;
    this.fabAddTeamCompoff = fabAddTeamCompoff;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.rvTeamCompoffList = rvTeamCompoffList;
    this.teamCompoffSwipeRefreshLayout = teamCompoffSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamCompOffListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamCompOffListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is this layout's root. A given
    // parent still supplies layout params, and the next lines attach the root by hand.
    View root = inflater.inflate(R.layout.fragment_team_comp_off_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamCompOffListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // Each failed lookup breaks to the throw after this block. The order here decides which id is
    // reported when several are absent: fab_add_team_compoff is checked first.
    missingId: {
      id = R.id.fab_add_team_compoff;
      FloatingActionButton fabAddTeamCompoff = ViewBindings.findChildViewById(rootView, id);
      if (fabAddTeamCompoff == null) {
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

      id = R.id.rv_team_compoff_list;
      RecyclerView rvTeamCompoffList = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamCompoffList == null) {
        break missingId;
      }

      id = R.id.team_compoff_swipe_refresh_layout;
      SwipeRefreshLayout teamCompoffSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamCompoffSwipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FragmentTeamCompOffListBinding((ConstraintLayout) rootView, fabAddTeamCompoff,
          headerLayout, headerTitle, rvTeamCompoffList, teamCompoffSwipeRefreshLayout);
    }
    // id still holds the lookup that broke out. A missing list, for example, yields "Missing
    // required view with ID: com.renvovan.app:id/rv_team_compoff_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
