/*
 * Binds the fragment_team_leave_application layout to typed fields. Either inflate builds the view
 * tree from that layout and hands its root to bind, or a caller passes in a root it already has.
 * bind looks up ten child views by id and passes them, with the root, to the private constructor.
 * The caller gets either a binding whose fields are all non-null or a NullPointerException naming
 * the first id that was not found. Fields are assigned once, so a binding stays tied to the one
 * view tree it was built from.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class FragmentTeamLeaveApplicationBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, already cast to RelativeLayout, and getRoot
   * returns it unchanged for the fragment to display.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFilterActive;

  @NonNull
  public final ImageView imgLoader;

  @NonNull
  public final ImageView imgSortActive;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutFilterSort;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final SwipeRefreshLayout leaveSwipeRefreshLayout;

  @NonNull
  public final ListView listLeave;

  @NonNull
  public final TextView textNoLeavesFound;

  @NonNull
  public final TextView textNoRecordsFound;

  /**
   * Only bind calls this, and only after all ten lookups have succeeded, so no argument here is
   * null.
   */
  private FragmentTeamLeaveApplicationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFilterActive, @NonNull ImageView imgLoader,
      @NonNull ImageView imgSortActive, @NonNull LinearLayout layoutFilter,
      @NonNull LinearLayout layoutFilterSort, @NonNull LinearLayout layoutSort,
      @NonNull SwipeRefreshLayout leaveSwipeRefreshLayout, @NonNull ListView listLeave,
      @NonNull TextView textNoLeavesFound, @NonNull TextView textNoRecordsFound) {
    this.rootView = rootView;
    this.imgFilterActive = imgFilterActive;
    this.imgLoader = imgLoader;
    this.imgSortActive = imgSortActive;
    this.layoutFilter = layoutFilter;
    this.layoutFilterSort = layoutFilterSort;
    this.layoutSort = layoutSort;
    this.leaveSwipeRefreshLayout = leaveSwipeRefreshLayout;
    this.listLeave = listLeave;
    this.textNoLeavesFound = textNoLeavesFound;
    this.textNoRecordsFound = textNoRecordsFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent, so the root gets no container layout
   * params and is attached nowhere.
   */
  @NonNull
  public static FragmentTeamLeaveApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view by hand afterwards, because
   * LayoutInflater returns the parent instead of the new view when it attaches. Inflating this way
   * means bind always receives the layout's own root. When attachToParent is true, parent must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentTeamLeaveApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_team_leave_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view that was inflated elsewhere, as long as it is a RelativeLayout containing
   * all ten ids.
   */
  @NonNull
  public static FragmentTeamLeaveApplicationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Suppose img_filter_active and img_loader are found but img_sort_active is not. The third
    // check breaks here with id set to R.id.img_sort_active, and the seven later ids are never
    // looked up.
    missingId: {
      id = R.id.img_filter_active;
      ImageView imgFilterActive = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterActive == null) {
        break missingId;
      }

      id = R.id.img_loader;
      ImageView imgLoader = ViewBindings.findChildViewById(rootView, id);
      if (imgLoader == null) {
        break missingId;
      }

      id = R.id.img_sort_active;
      ImageView imgSortActive = ViewBindings.findChildViewById(rootView, id);
      if (imgSortActive == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layout_filter_sort;
      LinearLayout layoutFilterSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterSort == null) {
        break missingId;
      }

      id = R.id.layout_sort;
      LinearLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.leave_swipe_refresh_layout;
      SwipeRefreshLayout leaveSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaveSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.list_leave;
      ListView listLeave = ViewBindings.findChildViewById(rootView, id);
      if (listLeave == null) {
        break missingId;
      }

      id = R.id.text_no_leaves_found;
      TextView textNoLeavesFound = ViewBindings.findChildViewById(rootView, id);
      if (textNoLeavesFound == null) {
        break missingId;
      }

      id = R.id.text_no_records_found;
      TextView textNoRecordsFound = ViewBindings.findChildViewById(rootView, id);
      if (textNoRecordsFound == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentTeamLeaveApplicationBinding((RelativeLayout) rootView, imgFilterActive,
          imgLoader, imgSortActive, layoutFilter, layoutFilterSort, layoutSort,
          leaveSwipeRefreshLayout, listLeave, textNoLeavesFound, textNoRecordsFound);
    }
    // Turns the integer id into a readable name, for example com.renvovan.app:id/img_loader.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view shows up when the binding is built, not later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
