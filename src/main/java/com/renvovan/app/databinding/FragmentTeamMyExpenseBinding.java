/*
 * Binds the fragment_team_my_expense layout to six child views: an add button, a title bar and its
 * text, a list, its swipe-refresh container and an empty-state text. inflate turns the layout into
 * a RelativeLayout tree and hands it to bind. bind looks up each id in field order and builds the
 * binding only when all six are present. Otherwise it throws a NullPointerException naming the
 * first absent id. Fields are final, so the binding always reflects the tree it was made from.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvovan.app.R;

public final class FragmentTeamMyExpenseBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout, and the value getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddTeamExpense;

  @NonNull
  public final RelativeLayout layoutTeamExpenseDetailTitle;

  @NonNull
  public final ListView listTeamExpense;

  @NonNull
  public final SwipeRefreshLayout teamExpenseSwipeRefreshLayout;

  @NonNull
  public final TextView textNoTeamExpensesFound;

  @NonNull
  public final TextView textTeamExpenseDetailTitle;

  /**
   * Reached only through bind after all six lookups have succeeded.
   */
  private FragmentTeamMyExpenseBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAddTeamExpense,
      @NonNull RelativeLayout layoutTeamExpenseDetailTitle, @NonNull ListView listTeamExpense,
      @NonNull SwipeRefreshLayout teamExpenseSwipeRefreshLayout,
      @NonNull TextView textNoTeamExpensesFound, @NonNull TextView textTeamExpenseDetailTitle) {
    this.rootView = rootView;
    this.fabAddTeamExpense = fabAddTeamExpense;
    this.layoutTeamExpenseDetailTitle = layoutTeamExpenseDetailTitle;
    this.listTeamExpense = listTeamExpense;
    this.teamExpenseSwipeRefreshLayout = teamExpenseSwipeRefreshLayout;
    this.textNoTeamExpensesFound = textNoTeamExpensesFound;
    this.textTeamExpenseDetailTitle = textTeamExpenseDetailTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static FragmentTeamMyExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Keeps attachToRoot false in the inflater call so that root is the layout's own top view. It
   * adds that view to parent afterwards when asked, so parent must not be null in that case.
   */
  @NonNull
  public static FragmentTeamMyExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_team_my_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any RelativeLayout that contains all six ids, not only one produced by inflate.
   */
  @NonNull
  public static FragmentTeamMyExpenseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Suppose fab_add_team_expense and layout_team_expense_detail_title are present but the third
    // id is absent. Control breaks here, skips the return, and reaches the throw with id still set
    // to R.id.list_team_expense.
    missingId: {
      id = R.id.fab_add_team_expense;
      FloatingActionButton fabAddTeamExpense = ViewBindings.findChildViewById(rootView, id);
      if (fabAddTeamExpense == null) {
        break missingId;
      }

      id = R.id.layout_team_expense_detail_title;
      RelativeLayout layoutTeamExpenseDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamExpenseDetailTitle == null) {
        break missingId;
      }

      id = R.id.list_team_expense;
      ListView listTeamExpense = ViewBindings.findChildViewById(rootView, id);
      if (listTeamExpense == null) {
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

      // Runs only when every lookup is non-null. The cast fails with ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentTeamMyExpenseBinding((RelativeLayout) rootView, fabAddTeamExpense,
          layoutTeamExpenseDetailTitle, listTeamExpense, teamExpenseSwipeRefreshLayout,
          textNoTeamExpensesFound, textTeamExpenseDetailTitle);
    }
    // Names the first missing view in the error, for example
    // com.renvovan.app:id/list_team_expense.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a missing view when the binding is built, before any field could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
