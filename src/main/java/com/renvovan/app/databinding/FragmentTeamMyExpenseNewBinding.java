/*
 * Binds the fragment_team_my_expense_new layout, rooted in a ConstraintLayout, to six child views,
 * including a RecyclerView, a progress bar and an empty-state text. inflate builds the tree and
 * passes its root to bind. bind checks each id in field order, then either calls the private
 * constructor or throws, naming the first id not found. Fields are fixed at construction, and
 * getRoot returns the top view.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class FragmentTeamMyExpenseNewBinding implements ViewBinding {
  /**
   * Holds the view handed to bind, cast to ConstraintLayout, and is returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rcTeamLeave;

  @NonNull
  public final SwipeRefreshLayout teamExpenseSwipeRefreshLayout;

  @NonNull
  public final TextView textNoTeamExpensesFound;

  @NonNull
  public final TextView textTeamExpenseDetailTitle;

  /**
   * Typed only as View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View view8;

  /**
   * Called only by bind, after all six lookups have returned views.
   */
  private FragmentTeamMyExpenseNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rcTeamLeave,
      @NonNull SwipeRefreshLayout teamExpenseSwipeRefreshLayout,
      @NonNull TextView textNoTeamExpensesFound, @NonNull TextView textTeamExpenseDetailTitle,
      @NonNull View view8) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rcTeamLeave = rcTeamLeave;
    this.teamExpenseSwipeRefreshLayout = teamExpenseSwipeRefreshLayout;
    this.textNoTeamExpensesFound = textNoTeamExpensesFound;
    this.textTeamExpenseDetailTitle = textTeamExpenseDetailTitle;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching.
   */
  @NonNull
  public static FragmentTeamMyExpenseNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that root is the layout's own top view, then adds it by hand
   * when attachToParent is true. In that case a non-null parent is required.
   */
  @NonNull
  public static FragmentTeamMyExpenseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_team_my_expense_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any ConstraintLayout that holds all six ids.
   */
  @NonNull
  public static FragmentTeamMyExpenseNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Suppose progressBar and rc_team_leave are found but team_expense_swipe_refresh_layout is
    // not. The break here carries that id to the throw, and the last three ids are never looked
    // up.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rc_team_leave;
      RecyclerView rcTeamLeave = ViewBindings.findChildViewById(rootView, id);
      if (rcTeamLeave == null) {
        break missingId;
      }

      id = R.id.team_expense_swipe_refresh_layout;
      SwipeRefreshLayout teamExpenseSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamExpenseSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_no_team_expenses_found;
      TextView textNoTeamExpensesFound = ViewBindings.findChildViewById(rootView, id);
      if (textNoTeamExpensesFound == null) {
        break missingId;
      }

      id = R.id.text_team_expense_detail_title;
      TextView textTeamExpenseDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTeamExpenseDetailTitle == null) {
        break missingId;
      }

      // Expecting a plain View means only absence can fail this lookup; a wrong widget class
      // cannot.
      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // Reached only when all six views exist. The cast throws ClassCastException if the top view
      // is not a ConstraintLayout.
      return new FragmentTeamMyExpenseNewBinding((ConstraintLayout) rootView, progressBar,
          rcTeamLeave, teamExpenseSwipeRefreshLayout, textNoTeamExpensesFound,
          textTeamExpenseDetailTitle, view8);
    }
    // Reports the first id not found, for example com.renvovan.app:id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    // Rejects an incomplete layout at binding time, so no field is ever left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
