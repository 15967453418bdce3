/*
 * Gives typed access to eight child views of the fragment_leave_balance layout, among them a
 * swipe-refresh container, a ListView and a Spinner, under a RelativeLayout root. Inflation hands
 * the root to bind, which resolves the children by id in a fixed order and fails on the first
 * absent one with a NullPointerException naming it. The root itself is bound twice: once as the
 * private rootView behind getRoot and once as the public rootLayout. Both fields therefore point
 * to one object.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

@SuppressWarnings("unused")
public final class FragmentLeaveBalanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutEmployeeName;

  @NonNull
  public final RelativeLayout layoutLeaveCycle;

  @NonNull
  public final SwipeRefreshLayout leaveBalanceSwipeRefreshLayout;

  @NonNull
  public final ListView listviewLeaveBalance;

  /**
   * Not looked up: bind fills it with the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView spinnerEmployeeName;

  @NonNull
  public final Spinner spinnerLeaveCycle;

  @NonNull
  public final TextView textEmployeeName;

  @NonNull
  public final TextView textLeaveCycle;

  private FragmentLeaveBalanceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutEmployeeName, @NonNull RelativeLayout layoutLeaveCycle,
      @NonNull SwipeRefreshLayout leaveBalanceSwipeRefreshLayout,
      @NonNull ListView listviewLeaveBalance, @NonNull RelativeLayout rootLayout,
      @NonNull TextView spinnerEmployeeName, @NonNull Spinner spinnerLeaveCycle,
      @NonNull TextView textEmployeeName, @NonNull TextView textLeaveCycle) {
    this.rootView = rootView;
    this.layoutEmployeeName = layoutEmployeeName;
    this.layoutLeaveCycle = layoutLeaveCycle;
    this.leaveBalanceSwipeRefreshLayout = leaveBalanceSwipeRefreshLayout;
    this.listviewLeaveBalance = listviewLeaveBalance;
    this.rootLayout = rootLayout;
    this.spinnerEmployeeName = spinnerEmployeeName;
    this.spinnerLeaveCycle = spinnerLeaveCycle;
    this.textEmployeeName = textEmployeeName;
    this.textLeaveCycle = textLeaveCycle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaveBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaveBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflation never attaches; the branch below does it, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_leave_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaveBalanceBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the error names the first missing view; e.g. with
    // layout_leave_cycle absent, layout_employee_name is found, id is R.id.layout_leave_cycle, and
    // the remaining six lookups are skipped.
    missingId: {
      id = R.id.layout_employee_name;
      RelativeLayout layoutEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmployeeName == null) {
        break missingId;
      }

      id = R.id.layout_leave_cycle;
      RelativeLayout layoutLeaveCycle = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveCycle == null) {
        break missingId;
      }

      id = R.id.leave_balance_swipe_refresh_layout;
      SwipeRefreshLayout leaveBalanceSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaveBalanceSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.listview_leave_balance;
      ListView listviewLeaveBalance = ViewBindings.findChildViewById(rootView, id);
      if (listviewLeaveBalance == null) {
        break missingId;
      }

      // The root is taken by cast rather than by id, so id is not updated here; a root that is not
      // a RelativeLayout throws ClassCastException at this point, before the last four lookups
      // run.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.spinner_employee_name;
      TextView spinnerEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEmployeeName == null) {
        break missingId;
      }

      id = R.id.spinner_leave_cycle;
      // The lookup is generic, so a view with this id that is not a Spinner fails with
      // ClassCastException at this assignment rather than with the missing-view error.
      Spinner spinnerLeaveCycle = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLeaveCycle == null) {
        break missingId;
      }

      id = R.id.text_employee_name;
      TextView textEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (textEmployeeName == null) {
        break missingId;
      }

      id = R.id.textLeaveCycle;
      TextView textLeaveCycle = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveCycle == null) {
        break missingId;
      }

      // rootView is cast a second time for the private field, so rootView and rootLayout in the
      // new binding are the same instance.
      return new FragmentLeaveBalanceBinding((RelativeLayout) rootView, layoutEmployeeName,
          layoutLeaveCycle, leaveBalanceSwipeRefreshLayout, listviewLeaveBalance, rootLayout,
          spinnerEmployeeName, spinnerLeaveCycle, textEmployeeName, textLeaveCycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
