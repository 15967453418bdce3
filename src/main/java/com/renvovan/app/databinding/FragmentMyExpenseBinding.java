/*
 * Ties the fragment_my_expense layout to typed fields. inflate builds the view tree from the
 * layout resource and passes its root to bind, which finds five required child views by id and
 * stores them, with the root, in an immutable holder. bind either returns a holder with every
 * field set or throws, so no field is ever null. Callers read the views through the public final
 * fields and the tree through getRoot.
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

import com.renvovan.app.R;

public final class FragmentMyExpenseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout expenseSwipeRefreshLayout;

  @NonNull
  public final RelativeLayout layoutExpenseDetailTitle;

  @NonNull
  public final ListView listExpense;

  @NonNull
  public final TextView textExpenseDetailTitle;

  @NonNull
  public final TextView textNoExpensesFound;

  private FragmentMyExpenseBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout expenseSwipeRefreshLayout,
      @NonNull RelativeLayout layoutExpenseDetailTitle, @NonNull ListView listExpense,
      @NonNull TextView textExpenseDetailTitle, @NonNull TextView textNoExpensesFound) {
    this.rootView = rootView;
    this.expenseSwipeRefreshLayout = expenseSwipeRefreshLayout;
    this.layoutExpenseDetailTitle = layoutExpenseDetailTitle;
    this.listExpense = listExpense;
    this.textExpenseDetailTitle = textExpenseDetailTitle;
    this.textNoExpensesFound = textNoExpensesFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the call returns the layout's own root rather than
    // parent and bind searches the right tree; parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_my_expense, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyExpenseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first failure; with list_expense and
      // text_no_expenses_found both missing, id ends as R.id.list_expense and the later views are
      // never searched.
      id = R.id.expense_swipe_refresh_layout;
      SwipeRefreshLayout expenseSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (expenseSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.layout_expense_detail_title;
      RelativeLayout layoutExpenseDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpenseDetailTitle == null) {
        break missingId;
      }

      id = R.id.list_expense;
      ListView listExpense = ViewBindings.findChildViewById(rootView, id);
      if (listExpense == null) {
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

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new FragmentMyExpenseBinding((RelativeLayout) rootView, expenseSwipeRefreshLayout,
          layoutExpenseDetailTitle, listExpense, textExpenseDetailTitle, textNoExpensesFound);
    }
    // Only a break reaches here, so id still holds the failed lookup; getResourceName turns it
    // into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
