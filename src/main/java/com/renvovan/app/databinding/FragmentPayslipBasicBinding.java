/*
 * Binds the fragment_payslip_basic layout, whose root is a CoordinatorLayout, to 39 typed fields:
 * a FloatingActionButton, three ImageViews, fourteen containers, a NestedScrollView and twenty
 * TextViews. Both inflate overloads inflate the layout and hand its root to bind, and bind alone
 * creates instances. It looks up every child by id and calls the private constructor only once all
 * 39 are found; otherwise it throws, naming the first id it could not find. An instance holds
 * nothing but these references, and none of them changes after construction.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvovan.app.R;

public final class FragmentPayslipBasicBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which hands back the same CoordinatorLayout that was inflated or
   * passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is named after its view id in camelCase, so dw_basic_payslip becomes
   * dwBasicPayslip. Renaming an id in the layout renames the field, and code that uses the old
   * name stops compiling.
   */
  @NonNull
  public final FloatingActionButton dwBasicPayslip;

  @NonNull
  public final ImageView imgEarningsDropDown;

  @NonNull
  public final ImageView imgEmployeeDropDown;

  @NonNull
  public final ImageView imgNonTaxableEarningsDropDown;

  /**
   * Eleven of the fourteen container fields are RelativeLayouts and three are LinearLayouts. If a
   * view's class changes in the layout, its field type must change with it, or bind fails with
   * ClassCastException at that view's assignment.
   */
  @NonNull
  public final RelativeLayout layoutBasicPayslip;

  @NonNull
  public final RelativeLayout layoutBasicPayslipAllowance;

  @NonNull
  public final RelativeLayout layoutBasicPayslipDays;

  @NonNull
  public final RelativeLayout layoutBasicPayslipDeduction;

  @NonNull
  public final RelativeLayout layoutBasicPayslipEmployeeDetail;

  @NonNull
  public final RelativeLayout layoutBasicPayslipNetpay;

  @NonNull
  public final LinearLayout layoutEarningsBodyContainer;

  @NonNull
  public final RelativeLayout layoutEarningsBodySubViewTotal;

  @NonNull
  public final RelativeLayout layoutEarningsHeader;

  @NonNull
  public final RelativeLayout layoutEmployeeDetailHeader;

  @NonNull
  public final LinearLayout layoutEmployeeInfoBody;

  @NonNull
  public final LinearLayout layoutNonTaxableBody;

  @NonNull
  public final RelativeLayout layoutNonTaxableEarningsBodySubViewTotal;

  @NonNull
  public final RelativeLayout layoutNonTaxableEarningsHeader;

  /**
   * The scroll container is an ordinary child here: bind finds it by searching below the root, and
   * it is not the root itself.
   */
  @NonNull
  public final NestedScrollView parentLayoutBasicPayslip;

  /**
   * The twenty TextView fields follow in the same order as their checks in bind.
   */
  @NonNull
  public final TextView textBasicAllowanceTitle;

  @NonNull
  public final TextView textBasicAllowanceTotalHeader;

  @NonNull
  public final TextView textBasicDeductionTitle;

  @NonNull
  public final TextView textBasicDeductionTotalHeader;

  @NonNull
  public final TextView textBasicEmployeeDetailTitle;

  @NonNull
  public final TextView textBasicNetpayTitle;

  @NonNull
  public final TextView textBasicNetpayTotalHeader;

  @NonNull
  public final TextView textBasicPayslipAbsentDays;

  @NonNull
  public final TextView textBasicPayslipAbsentDaysValue;

  @NonNull
  public final TextView textBasicPayslipArrearDay;

  @NonNull
  public final TextView textBasicPayslipArrearDaysValue;

  @NonNull
  public final TextView textBasicPayslipDaysPaidValue;

  @NonNull
  public final TextView textBasicPayslipPaidDays;

  @NonNull
  public final TextView textBasicPayslipTotalDays;

  @NonNull
  public final TextView textBasicPayslipTotalDaysValue;

  @NonNull
  public final TextView textEarningsMainTotalTitle;

  @NonNull
  public final TextView textEarningsMainTotalValue;

  @NonNull
  public final TextView textNoPayslipPublished;

  @NonNull
  public final TextView textNonTaxableEarningsMainTotalTitle;

  @NonNull
  public final TextView textNonTaxableEarningsMainTotalValue;

  /**
   * Private, so bind is its only caller, and bind reaches it only after all 39 null checks pass;
   * no public field of an instance is ever null.
   */
  private FragmentPayslipBasicBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton dwBasicPayslip, @NonNull ImageView imgEarningsDropDown,
      @NonNull ImageView imgEmployeeDropDown, @NonNull ImageView imgNonTaxableEarningsDropDown,
      @NonNull RelativeLayout layoutBasicPayslip,
      @NonNull RelativeLayout layoutBasicPayslipAllowance,
      @NonNull RelativeLayout layoutBasicPayslipDays,
      @NonNull RelativeLayout layoutBasicPayslipDeduction,
      @NonNull RelativeLayout layoutBasicPayslipEmployeeDetail,
      @NonNull RelativeLayout layoutBasicPayslipNetpay,
      @NonNull LinearLayout layoutEarningsBodyContainer,
      @NonNull RelativeLayout layoutEarningsBodySubViewTotal,
      @NonNull RelativeLayout layoutEarningsHeader,
      @NonNull RelativeLayout layoutEmployeeDetailHeader,
      @NonNull LinearLayout layoutEmployeeInfoBody, @NonNull LinearLayout layoutNonTaxableBody,
      @NonNull RelativeLayout layoutNonTaxableEarningsBodySubViewTotal,
      @NonNull RelativeLayout layoutNonTaxableEarningsHeader,
      @NonNull NestedScrollView parentLayoutBasicPayslip,
      @NonNull TextView textBasicAllowanceTitle, @NonNull TextView textBasicAllowanceTotalHeader,
      @NonNull TextView textBasicDeductionTitle, @NonNull TextView textBasicDeductionTotalHeader,
      @NonNull TextView textBasicEmployeeDetailTitle, @NonNull TextView textBasicNetpayTitle,
      @NonNull TextView textBasicNetpayTotalHeader, @NonNull TextView textBasicPayslipAbsentDays,
      @NonNull TextView textBasicPayslipAbsentDaysValue,
      @NonNull TextView textBasicPayslipArrearDay,
      @NonNull TextView textBasicPayslipArrearDaysValue,
      @NonNull TextView textBasicPayslipDaysPaidValue, @NonNull TextView textBasicPayslipPaidDays,
      @NonNull TextView textBasicPayslipTotalDays,
      @NonNull TextView textBasicPayslipTotalDaysValue,
      @NonNull TextView textEarningsMainTotalTitle, @NonNull TextView textEarningsMainTotalValue,
      @NonNull TextView textNoPayslipPublished,
      @NonNull TextView textNonTaxableEarningsMainTotalTitle,
      @NonNull TextView textNonTaxableEarningsMainTotalValue) {
    this.rootView = rootView;
    this.dwBasicPayslip = dwBasicPayslip;
    this.imgEarningsDropDown = imgEarningsDropDown;
    this.imgEmployeeDropDown = imgEmployeeDropDown;
    this.imgNonTaxableEarningsDropDown = imgNonTaxableEarningsDropDown;
    this.layoutBasicPayslip = layoutBasicPayslip;
    this.layoutBasicPayslipAllowance = layoutBasicPayslipAllowance;
    this.layoutBasicPayslipDays = layoutBasicPayslipDays;
    this.layoutBasicPayslipDeduction = layoutBasicPayslipDeduction;
    this.layoutBasicPayslipEmployeeDetail = layoutBasicPayslipEmployeeDetail;
    this.layoutBasicPayslipNetpay = layoutBasicPayslipNetpay;
    this.layoutEarningsBodyContainer = layoutEarningsBodyContainer;
    this.layoutEarningsBodySubViewTotal = layoutEarningsBodySubViewTotal;
    this.layoutEarningsHeader = layoutEarningsHeader;
    this.layoutEmployeeDetailHeader = layoutEmployeeDetailHeader;
    this.layoutEmployeeInfoBody = layoutEmployeeInfoBody;
    this.layoutNonTaxableBody = layoutNonTaxableBody;
    this.layoutNonTaxableEarningsBodySubViewTotal = layoutNonTaxableEarningsBodySubViewTotal;
    this.layoutNonTaxableEarningsHeader = layoutNonTaxableEarningsHeader;
    this.parentLayoutBasicPayslip = parentLayoutBasicPayslip;
    this.textBasicAllowanceTitle = textBasicAllowanceTitle;
    this.textBasicAllowanceTotalHeader = textBasicAllowanceTotalHeader;
    this.textBasicDeductionTitle = textBasicDeductionTitle;
    this.textBasicDeductionTotalHeader = textBasicDeductionTotalHeader;
    this.textBasicEmployeeDetailTitle = textBasicEmployeeDetailTitle;
    this.textBasicNetpayTitle = textBasicNetpayTitle;
    this.textBasicNetpayTotalHeader = textBasicNetpayTotalHeader;
    this.textBasicPayslipAbsentDays = textBasicPayslipAbsentDays;
    this.textBasicPayslipAbsentDaysValue = textBasicPayslipAbsentDaysValue;
    this.textBasicPayslipArrearDay = textBasicPayslipArrearDay;
    this.textBasicPayslipArrearDaysValue = textBasicPayslipArrearDaysValue;
    this.textBasicPayslipDaysPaidValue = textBasicPayslipDaysPaidValue;
    this.textBasicPayslipPaidDays = textBasicPayslipPaidDays;
    this.textBasicPayslipTotalDays = textBasicPayslipTotalDays;
    this.textBasicPayslipTotalDaysValue = textBasicPayslipTotalDaysValue;
    this.textEarningsMainTotalTitle = textEarningsMainTotalTitle;
    this.textEarningsMainTotalValue = textEarningsMainTotalValue;
    this.textNoPayslipPublished = textNoPayslipPublished;
    this.textNonTaxableEarningsMainTotalTitle = textNonTaxableEarningsMainTotalTitle;
    this.textNonTaxableEarningsMainTotalValue = textNonTaxableEarningsMainTotalValue;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayslipBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container until some caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayslipBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here, because attachToRoot is false;
    // the root is added to it below only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payslip_basic, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    // Whichever overload is used, every lookup and the missing-view check happen in bind, so both
    // inflate paths fail in the same way on an incomplete layout.
    return bind(root);
  }

  @NonNull
  public static FragmentPayslipBasicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check stores its id in id before the lookup, and each failed lookup leaves the labelled
    // block at once, so id names the first view that could not be found. The checks run in
    // alphabetical order of the id names. If both img_employee_drop_down and
    // text_no_payslip_published are missing, the message names only img_employee_drop_down,
    // because its check comes earlier.
    missingId: {
      id = R.id.dw_basic_payslip;
      // findChildViewById searches the views below rootView. If an id occurs more than once, only
      // the first match found is bound. A view with this id but of another class throws
      // ClassCastException at this assignment instead of reaching the null check.
      FloatingActionButton dwBasicPayslip = ViewBindings.findChildViewById(rootView, id);
      if (dwBasicPayslip == null) {
        break missingId;
      }

      id = R.id.img_earnings_drop_down;
      ImageView imgEarningsDropDown = ViewBindings.findChildViewById(rootView, id);
      if (imgEarningsDropDown == null) {
        break missingId;
      }

      id = R.id.img_employee_drop_down;
      ImageView imgEmployeeDropDown = ViewBindings.findChildViewById(rootView, id);
      if (imgEmployeeDropDown == null) {
        break missingId;
      }

      // The last of the three ImageView lookups; all three must be present even if a caller only
      // ever uses one of them.
      id = R.id.img_non_taxable_earnings_drop_down;
      ImageView imgNonTaxableEarningsDropDown = ViewBindings.findChildViewById(rootView, id);
      if (imgNonTaxableEarningsDropDown == null) {
        break missingId;
      }

      // The eleven RelativeLayout lookups and three LinearLayout lookups that follow are
      // interleaved by name, not grouped by class.
      id = R.id.layout_basic_payslip;
      RelativeLayout layoutBasicPayslip = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicPayslip == null) {
        break missingId;
      }

      id = R.id.layout_basic_payslip_allowance;
      RelativeLayout layoutBasicPayslipAllowance = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicPayslipAllowance == null) {
        break missingId;
      }

      id = R.id.layout_basic_payslip_days;
      RelativeLayout layoutBasicPayslipDays = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicPayslipDays == null) {
        break missingId;
      }

      id = R.id.layout_basic_payslip_deduction;
      RelativeLayout layoutBasicPayslipDeduction = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicPayslipDeduction == null) {
        break missingId;
      }

      id = R.id.layout_basic_payslip_employee_detail;
      RelativeLayout layoutBasicPayslipEmployeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicPayslipEmployeeDetail == null) {
        break missingId;
      }

      id = R.id.layout_basic_payslip_netpay;
      RelativeLayout layoutBasicPayslipNetpay = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicPayslipNetpay == null) {
        break missingId;
      }

      // This is the first LinearLayout lookup; a RelativeLayout with this id would fail here with
      // ClassCastException.
      id = R.id.layout_earnings_body_container;
      LinearLayout layoutEarningsBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutEarningsBodyContainer == null) {
        break missingId;
      }

      id = R.id.layout_earnings_body_sub_view_total;
      RelativeLayout layoutEarningsBodySubViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutEarningsBodySubViewTotal == null) {
        break missingId;
      }

      id = R.id.layout_earnings_header;
      RelativeLayout layoutEarningsHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutEarningsHeader == null) {
        break missingId;
      }

      id = R.id.layout_employee_detail_header;
      RelativeLayout layoutEmployeeDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmployeeDetailHeader == null) {
        break missingId;
      }

      id = R.id.layout_employee_info_body;
      LinearLayout layoutEmployeeInfoBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmployeeInfoBody == null) {
        break missingId;
      }

      id = R.id.layout_non_taxable_body;
      LinearLayout layoutNonTaxableBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutNonTaxableBody == null) {
        break missingId;
      }

      id = R.id.layout_non_taxable_earnings_body_sub_view_total;
      RelativeLayout layoutNonTaxableEarningsBodySubViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutNonTaxableEarningsBodySubViewTotal == null) {
        break missingId;
      }

      id = R.id.layout_non_taxable_earnings_header;
      RelativeLayout layoutNonTaxableEarningsHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutNonTaxableEarningsHeader == null) {
        break missingId;
      }

      // The NestedScrollView is checked after every container, so a missing scroll view is
      // reported only when all fourteen containers were found.
      id = R.id.parent_layout_basic_payslip;
      NestedScrollView parentLayoutBasicPayslip = ViewBindings.findChildViewById(rootView, id);
      if (parentLayoutBasicPayslip == null) {
        break missingId;
      }

      // From here, the remaining twenty checks all expect TextViews.
      id = R.id.text_basic_allowance_title;
      TextView textBasicAllowanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBasicAllowanceTitle == null) {
        break missingId;
      }

      id = R.id.text_basic_allowance_total_header;
      TextView textBasicAllowanceTotalHeader = ViewBindings.findChildViewById(rootView, id);
      if (textBasicAllowanceTotalHeader == null) {
        break missingId;
      }

      id = R.id.text_basic_deduction_title;
      TextView textBasicDeductionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBasicDeductionTitle == null) {
        break missingId;
      }

      id = R.id.text_basic_deduction_total_header;
      TextView textBasicDeductionTotalHeader = ViewBindings.findChildViewById(rootView, id);
      if (textBasicDeductionTotalHeader == null) {
        break missingId;
      }

      id = R.id.text_basic_employee_detail_title;
      TextView textBasicEmployeeDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBasicEmployeeDetailTitle == null) {
        break missingId;
      }

      id = R.id.text_basic_netpay_title;
      TextView textBasicNetpayTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBasicNetpayTitle == null) {
        break missingId;
      }

      id = R.id.text_basic_netpay_total_header;
      TextView textBasicNetpayTotalHeader = ViewBindings.findChildViewById(rootView, id);
      if (textBasicNetpayTotalHeader == null) {
        break missingId;
      }

      // The paired day views, such as absent_days and absent_days_value, are separate ids and
      // separate checks, so each can be reported missing on its own.
      id = R.id.text_basic_payslip_absent_days;
      TextView textBasicPayslipAbsentDays = ViewBindings.findChildViewById(rootView, id);
      if (textBasicPayslipAbsentDays == null) {
        break missingId;
      }

      id = R.id.text_basic_payslip_absent_days_value;
      TextView textBasicPayslipAbsentDaysValue = ViewBindings.findChildViewById(rootView, id);
      if (textBasicPayslipAbsentDaysValue == null) {
        break missingId;
      }

      id = R.id.text_basic_payslip_arrear_day;
      TextView textBasicPayslipArrearDay = ViewBindings.findChildViewById(rootView, id);
      if (textBasicPayslipArrearDay == null) {
        break missingId;
      }

      id = R.id.text_basic_payslip_arrear_days_value;
      TextView textBasicPayslipArrearDaysValue = ViewBindings.findChildViewById(rootView, id);
      if (textBasicPayslipArrearDaysValue == null) {
        break missingId;
      }

      id = R.id.text_basic_payslip_days_paid_value;
      TextView textBasicPayslipDaysPaidValue = ViewBindings.findChildViewById(rootView, id);
      if (textBasicPayslipDaysPaidValue == null) {
        break missingId;
      }

      id = R.id.text_basic_payslip_paid_days;
      TextView textBasicPayslipPaidDays = ViewBindings.findChildViewById(rootView, id);
      if (textBasicPayslipPaidDays == null) {
        break missingId;
      }

      id = R.id.text_basic_payslip_total_days;
      TextView textBasicPayslipTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (textBasicPayslipTotalDays == null) {
        break missingId;
      }

      id = R.id.text_basic_payslip_total_days_value;
      TextView textBasicPayslipTotalDaysValue = ViewBindings.findChildViewById(rootView, id);
      if (textBasicPayslipTotalDaysValue == null) {
        break missingId;
      }

      id = R.id.text_earnings_main_total_title;
      TextView textEarningsMainTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEarningsMainTotalTitle == null) {
        break missingId;
      }

      id = R.id.text_earnings_main_total_value;
      TextView textEarningsMainTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (textEarningsMainTotalValue == null) {
        break missingId;
      }

      // A view that a screen only shows or hides is still required here: if it is absent, the
      // whole bind fails.
      id = R.id.text_no_payslip_published;
      TextView textNoPayslipPublished = ViewBindings.findChildViewById(rootView, id);
      if (textNoPayslipPublished == null) {
        break missingId;
      }

      id = R.id.text_non_taxable_earnings_main_total_title;
      TextView textNonTaxableEarningsMainTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNonTaxableEarningsMainTotalTitle == null) {
        break missingId;
      }

      // This is the last of 39 checks; the constructor below runs only if none of the earlier
      // breaks fired.
      id = R.id.text_non_taxable_earnings_main_total_value;
      TextView textNonTaxableEarningsMainTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (textNonTaxableEarningsMainTotalValue == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a CoordinatorLayout, even after
      // all 39 children were found.
      return new FragmentPayslipBasicBinding((CoordinatorLayout) rootView, dwBasicPayslip,
          imgEarningsDropDown, imgEmployeeDropDown, imgNonTaxableEarningsDropDown,
          layoutBasicPayslip, layoutBasicPayslipAllowance, layoutBasicPayslipDays,
          layoutBasicPayslipDeduction, layoutBasicPayslipEmployeeDetail, layoutBasicPayslipNetpay,
          layoutEarningsBodyContainer, layoutEarningsBodySubViewTotal, layoutEarningsHeader,
          layoutEmployeeDetailHeader, layoutEmployeeInfoBody, layoutNonTaxableBody,
          layoutNonTaxableEarningsBodySubViewTotal, layoutNonTaxableEarningsHeader,
          parentLayoutBasicPayslip, textBasicAllowanceTitle, textBasicAllowanceTotalHeader,
          textBasicDeductionTitle, textBasicDeductionTotalHeader, textBasicEmployeeDetailTitle,
          textBasicNetpayTitle, textBasicNetpayTotalHeader, textBasicPayslipAbsentDays,
          textBasicPayslipAbsentDaysValue, textBasicPayslipArrearDay, textBasicPayslipArrearDaysValue,
          textBasicPayslipDaysPaidValue, textBasicPayslipPaidDays, textBasicPayslipTotalDays,
          textBasicPayslipTotalDaysValue, textEarningsMainTotalTitle, textEarningsMainTotalValue,
          textNoPayslipPublished, textNonTaxableEarningsMainTotalTitle,
          textNonTaxableEarningsMainTotalValue);
    }
    // getResourceName returns the full package:type/entry form. For example, the first check gives
    // "com.renvovan.app:id/dw_basic_payslip".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a resources exception, so callers that catch by type
    // must expect NullPointerException for a layout missing one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
