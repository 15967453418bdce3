/*
 * Ties the fragment_my_expense_new layout to typed fields. inflate builds the tree and hands the
 * root to bind, which requires eight child views, among them a RecyclerView, a floating action
 * button, a progress bar and a swipe-refresh container, and stores them with the ConstraintLayout
 * root. A holder exists only when every lookup succeeded, so no field is null; any absent view
 * makes bind throw before a holder is built. getRoot returns the root so the caller can install
 * the tree.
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

public final class FragmentMyExpenseNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout expenseSwipeRefreshLayout;

  @NonNull
  public final FloatingActionButton fabExpense;

  @NonNull
  public final CardView headerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rcExpense;

  @NonNull
  public final TextView textExpenseDetailTitle;

  @NonNull
  public final TextView textNoExpensesFound;

  @NonNull
  public final View view8;

  private FragmentMyExpenseNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout expenseSwipeRefreshLayout,
      @NonNull FloatingActionButton fabExpense, @NonNull CardView headerLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rcExpense,
      @NonNull TextView textExpenseDetailTitle, @NonNull TextView textNoExpensesFound,
      @NonNull View view8) {
    this.rootView = rootView;
    this.expenseSwipeRefreshLayout = expenseSwipeRefreshLayout;
    this.fabExpense = fabExpense;
    this.headerLayout = headerLayout;
    this.progressBar = progressBar;
    this.rcExpense = rcExpense;
    this.textExpenseDetailTitle = textExpenseDetailTitle;
    this.textNoExpensesFound = textNoExpensesFound;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyExpenseNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the inflater has nothing to build layout params
    // from and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyExpenseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout's root; passing true would
    // return parent, and bind would search that instead.
    View root = inflater.inflate(R.layout.fragment_my_expense_new, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyExpenseNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go in field order, so the first absent view decides the message: if rc_expense and
      // view8 are both missing, the error names rc_expense and view8 is never looked up.
      id = R.id.expense_swipe_refresh_layout;
      SwipeRefreshLayout expenseSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (expenseSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.fab_expense;
      // If the view under R.id.fab_expense is not a FloatingActionButton, this assignment throws
      // ClassCastException rather than breaking out, since the generic result is cast where it is
      // stored.
      FloatingActionButton fabExpense = ViewBindings.findChildViewById(rootView, id);
      if (fabExpense == null) {
        break missingId;
      }

      id = R.id.header_layout;
      CardView headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rc_expense;
      RecyclerView rcExpense = ViewBindings.findChildViewById(rootView, id);
      if (rcExpense == null) {
        break missingId;
      }

      id = R.id.text_expense_detail_title;
      TextView textExpenseDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textExpenseDetailTitle == null) {
        break missingId;
      }

      id = R.id.text_no_expenses_found;
      TextView textNoExpensesFound = ViewBindings.findChildViewById(rootView, id);
      if (textNoExpensesFound == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout; otherwise
      // ClassCastException follows even though all eight views were found.
      return new FragmentMyExpenseNewBinding((ConstraintLayout) rootView,
          expenseSwipeRefreshLayout, fabExpense, headerLayout, progressBar, rcExpense,
          textExpenseDetailTitle, textNoExpensesFound, view8);
    }
    // id still holds the failed lookup's id here, since only a break leaves the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
