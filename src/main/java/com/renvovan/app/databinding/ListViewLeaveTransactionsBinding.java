/*
 * Binds the leave transaction row layout to typed references for its date, change, description and
 * ending balance text views and a vertical line view. Either inflate overload ends in bind. bind
 * resolves the five views in order and either returns a complete binding or throws with the
 * resource name of the first missing id.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class ListViewLeaveTransactionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTransactionChange;

  @NonNull
  public final TextView textTransactionDescription;

  @NonNull
  public final TextView textTransactionEndingBalance;

  /**
   * Plain View type, so a view of any class under view_vertical_line passes the lookup.
   */
  @NonNull
  public final View viewVerticalLine;

  private ListViewLeaveTransactionsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textDate, @NonNull TextView textTransactionChange,
      @NonNull TextView textTransactionDescription,
      @NonNull TextView textTransactionEndingBalance, @NonNull View viewVerticalLine) {
    this.rootView = rootView;
    this.textDate = textDate;
    this.textTransactionChange = textTransactionChange;
    this.textTransactionDescription = textTransactionDescription;
    this.textTransactionEndingBalance = textTransactionEndingBalance;
    this.viewVerticalLine = viewVerticalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewLeaveTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewLeaveTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns this row's root rather than parent. When
    // attachToParent is true, the root is added to parent before bind runs, so a bind failure
    // leaves it attached.
    View root = inflater.inflate(R.layout.list_view_leave_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewLeaveTransactionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // text_date and view_vertical_line are also looked up by the monthly balance row. Lookups
      // search only below the given root, so rows of the two layouts never pick up each other's
      // views.
      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_transaction_change;
      TextView textTransactionChange = ViewBindings.findChildViewById(rootView, id);
      if (textTransactionChange == null) {
        break missingId;
      }

      id = R.id.text_transaction_description;
      TextView textTransactionDescription = ViewBindings.findChildViewById(rootView, id);
      if (textTransactionDescription == null) {
        break missingId;
      }

      id = R.id.text_transaction_ending_balance;
      TextView textTransactionEndingBalance = ViewBindings.findChildViewById(rootView, id);
      if (textTransactionEndingBalance == null) {
        break missingId;
      }

      id = R.id.view_vertical_line;
      View viewVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalLine == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all five lookups succeed; a root of another class
      // throws ClassCastException here.
      return new ListViewLeaveTransactionsBinding((RelativeLayout) rootView, textDate,
          textTransactionChange, textTransactionDescription, textTransactionEndingBalance,
          viewVerticalLine);
    }
    // Example: with text_date present and text_transaction_change absent, id holds
    // R.id.text_transaction_change, so the message names it, e.g.
    // com.renvovan.app:id/text_transaction_change.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
