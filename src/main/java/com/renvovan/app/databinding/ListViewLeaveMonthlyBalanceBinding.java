/*
 * Binds the monthly leave balance row layout to typed references. These cover its date text and
 * the label and value text views for the opening, accrued, taken, adjusted, lapsed and ending
 * figures, plus two container layouts and a vertical line view. Callers inflate through either
 * overload or hand an inflated root to bind. Both paths resolve sixteen child views in a fixed
 * order and either return a binding with all of them set or throw naming the first id not found.
 * The binding only keeps references and sets no text, so filling in the values is left to whoever
 * holds it.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class ListViewLeaveMonthlyBalanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, and bind casts the view found under layout_linear_1 to that type, so
   * changing that element's class in the layout breaks binding with ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutLinear1;

  @NonNull
  public final LinearLayout layoutLinear2;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textLeaveBalanceAccruedBalance;

  @NonNull
  public final TextView textLeaveBalanceEndingBalance;

  @NonNull
  public final TextView textLeaveBalanceEndingBalanceValue;

  @NonNull
  public final TextView textLeaveBalanceLeavesAdjusted;

  @NonNull
  public final TextView textLeaveBalanceLeavesAdjustedValue;

  @NonNull
  public final TextView textLeaveBalanceLeavesLapsed;

  @NonNull
  public final TextView textLeaveBalanceLeavesLapsedValue;

  @NonNull
  public final TextView textLeaveBalanceLeavesTaken;

  @NonNull
  public final TextView textLeaveBalanceLeavesTakenValue;

  @NonNull
  public final TextView textLeaveBalanceOpeningAccruedValue;

  @NonNull
  public final TextView textLeaveBalanceOpeningBalance;

  @NonNull
  public final TextView textLeaveBalanceOpeningBalanceValue;

  /**
   * Declared as plain View, so a view of any class under view_vertical_line satisfies bind.
   */
  @NonNull
  public final View viewVerticalLine;

  /**
   * Private: instances come only from bind, after all sixteen lookups have passed, so no field is
   * ever null.
   */
  private ListViewLeaveMonthlyBalanceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutLinear1, @NonNull LinearLayout layoutLinear2,
      @NonNull TextView textDate, @NonNull TextView textLeaveBalanceAccruedBalance,
      @NonNull TextView textLeaveBalanceEndingBalance,
      @NonNull TextView textLeaveBalanceEndingBalanceValue,
      @NonNull TextView textLeaveBalanceLeavesAdjusted,
      @NonNull TextView textLeaveBalanceLeavesAdjustedValue,
      @NonNull TextView textLeaveBalanceLeavesLapsed,
      @NonNull TextView textLeaveBalanceLeavesLapsedValue,
      @NonNull TextView textLeaveBalanceLeavesTaken,
      @NonNull TextView textLeaveBalanceLeavesTakenValue,
      @NonNull TextView textLeaveBalanceOpeningAccruedValue,
      @NonNull TextView textLeaveBalanceOpeningBalance,
      @NonNull TextView textLeaveBalanceOpeningBalanceValue, @NonNull View viewVerticalLine) {
    this.rootView = rootView;
    this.layoutLinear1 = layoutLinear1;
    this.layoutLinear2 = layoutLinear2;
    // Same id name as in the leave transactions row. Each bind searches only below its own root,
    // so the shared id never mixes views of the two layouts.
    this.textDate = textDate;
    this.textLeaveBalanceAccruedBalance = textLeaveBalanceAccruedBalance;
    this.textLeaveBalanceEndingBalance = textLeaveBalanceEndingBalance;
    this.textLeaveBalanceEndingBalanceValue = textLeaveBalanceEndingBalanceValue;
    this.textLeaveBalanceLeavesAdjusted = textLeaveBalanceLeavesAdjusted;
    this.textLeaveBalanceLeavesAdjustedValue = textLeaveBalanceLeavesAdjustedValue;
    this.textLeaveBalanceLeavesLapsed = textLeaveBalanceLeavesLapsed;
    this.textLeaveBalanceLeavesLapsedValue = textLeaveBalanceLeavesLapsedValue;
    this.textLeaveBalanceLeavesTaken = textLeaveBalanceLeavesTaken;
    this.textLeaveBalanceLeavesTakenValue = textLeaveBalanceLeavesTakenValue;
    this.textLeaveBalanceOpeningAccruedValue = textLeaveBalanceOpeningAccruedValue;
    this.textLeaveBalanceOpeningBalance = textLeaveBalanceOpeningBalance;
    this.textLeaveBalanceOpeningBalanceValue = textLeaveBalanceOpeningBalanceValue;
    this.viewVerticalLine = viewVerticalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewLeaveMonthlyBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row root's XML layout attributes are not applied as layout params, and
    // the view stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewLeaveMonthlyBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row root, not parent. Attaching is done
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_view_leave_monthly_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewLeaveMonthlyBalanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // Lookups run in declaration order and stop at the first miss, so each call reports only one
    // missing id even if several are absent.
    missingId: {
      // findChildViewById searches below the root, and its generic result is cast to the declared
      // type on assignment. A view of the wrong class therefore fails with ClassCastException
      // rather than taking the missing-id path.
      id = R.id.layout_linear_1;
      RelativeLayout layoutLinear1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinear1 == null) {
        break missingId;
      }

      id = R.id.layout_linear_2;
      LinearLayout layoutLinear2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinear2 == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_leave_balance_accrued_balance;
      TextView textLeaveBalanceAccruedBalance = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveBalanceAccruedBalance == null) {
        break missingId;
      }

      id = R.id.text_leave_balance_ending_balance;
      TextView textLeaveBalanceEndingBalance = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveBalanceEndingBalance == null) {
        break missingId;
      }

      id = R.id.text_leave_balance_ending_balance_value;
      TextView textLeaveBalanceEndingBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveBalanceEndingBalanceValue == null) {
        break missingId;
      }

      id = R.id.text_leave_balance_leaves_adjusted;
      TextView textLeaveBalanceLeavesAdjusted = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveBalanceLeavesAdjusted == null) {
        break missingId;
      }

      id = R.id.text_leave_balance_leaves_adjusted_value;
      TextView textLeaveBalanceLeavesAdjustedValue = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveBalanceLeavesAdjustedValue == null) {
        break missingId;
      }

      id = R.id.text_leave_balance_leaves_lapsed;
      TextView textLeaveBalanceLeavesLapsed = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveBalanceLeavesLapsed == null) {
        break missingId;
      }

      id = R.id.text_leave_balance_leaves_lapsed_value;
      TextView textLeaveBalanceLeavesLapsedValue = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveBalanceLeavesLapsedValue == null) {
        break missingId;
      }

      id = R.id.text_leave_balance_leaves_taken;
      TextView textLeaveBalanceLeavesTaken = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveBalanceLeavesTaken == null) {
        break missingId;
      }

      id = R.id.text_leave_balance_leaves_taken_value;
      TextView textLeaveBalanceLeavesTakenValue = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveBalanceLeavesTakenValue == null) {
        break missingId;
      }

      id = R.id.text_leave_balance_opening_accrued_value;
      TextView textLeaveBalanceOpeningAccruedValue = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveBalanceOpeningAccruedValue == null) {
        break missingId;
      }

      id = R.id.text_leave_balance_opening_balance;
      TextView textLeaveBalanceOpeningBalance = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveBalanceOpeningBalance == null) {
        break missingId;
      }

      id = R.id.text_leave_balance_opening_balance_value;
      TextView textLeaveBalanceOpeningBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveBalanceOpeningBalanceValue == null) {
        break missingId;
      }

      id = R.id.view_vertical_line;
      View viewVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalLine == null) {
        break missingId;
      }

      // The root is cast only after every child lookup passes, so a layout whose root is not a
      // RelativeLayout gets through all sixteen checks and then throws ClassCastException here.
      return new ListViewLeaveMonthlyBalanceBinding((RelativeLayout) rootView, layoutLinear1,
          layoutLinear2, textDate, textLeaveBalanceAccruedBalance, textLeaveBalanceEndingBalance,
          textLeaveBalanceEndingBalanceValue, textLeaveBalanceLeavesAdjusted,
          textLeaveBalanceLeavesAdjustedValue, textLeaveBalanceLeavesLapsed,
          textLeaveBalanceLeavesLapsedValue, textLeaveBalanceLeavesTaken,
          textLeaveBalanceLeavesTakenValue, textLeaveBalanceOpeningAccruedValue,
          textLeaveBalanceOpeningBalance, textLeaveBalanceOpeningBalanceValue, viewVerticalLine);
    }
    // Example: if the first fifteen views exist but view_vertical_line does not, id holds
    // R.id.view_vertical_line, and the message ends with its resource name, such as
    // com.renvovan.app:id/view_vertical_line.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and both inflate overloads without a binding. When inflate
    // attached the root first, that root stays added to parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
