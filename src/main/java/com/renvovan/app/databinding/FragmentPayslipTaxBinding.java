/*
 * Gives typed, non-null references to the views of the fragment_payslip_tax layout, so callers
 * need no per-view lookups of their own. An instance comes from either inflate overload, which
 * inflates the layout and hands its root to bind, or from bind called directly on a root the
 * caller already holds. bind resolves each id in a fixed order under that root and stops at the
 * first one that yields null, throwing a NullPointerException that names it. Otherwise it passes
 * every view, plus the root cast to CoordinatorLayout, to the private constructor. The object then
 * only holds final references, and getRoot returns the same root bind received.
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

/**
 * Instances come only from bind, because the constructor is private. Every public field therefore
 * refers to a view that bind found under the same root. None is reassigned after construction,
 * since all are final.
 */
public final class FragmentPayslipTaxBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the very object passed to bind, narrowed to
   * CoordinatorLayout, so the layout's top-level element must be that class or a subclass of it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Looked up under R.id.dw_tax_payslip and checked first in bind, so when this view is absent the
   * error names this id even if other views are absent too. The declared type FloatingActionButton
   * is enforced when bind assigns the lookup result.
   */
  @NonNull
  public final FloatingActionButton dwTaxPayslip;

  /**
   * The seven ImageView fields that start here are each bound from the img_*_drop_down id whose
   * snake_case form matches the field name. bind resolves the fields in the same order in which
   * they are declared in this class.
   */
  @NonNull
  public final ImageView imgEarningsDropDown;

  @NonNull
  public final ImageView imgEmployeeDropDown;

  @NonNull
  public final ImageView imgExemptionsUs10DropDown;

  @NonNull
  public final ImageView imgInvestmentDeclarationDropDown;

  @NonNull
  public final ImageView imgNonTaxableEarningsDropDown;

  @NonNull
  public final ImageView imgOtherIncomeDropDown;

  @NonNull
  public final ImageView imgPerquisitesDropDown;

  /**
   * Declared LinearLayout while most layout fields are RelativeLayout. Each declared type must be
   * the class the layout puts under that id, or one of its superclasses, because bind's assignment
   * casts the lookup result to it.
   */
  @NonNull
  public final LinearLayout layoutEarningsBodyContainer;

  /**
   * The fields ending in BodySubViewTotal are RelativeLayout references bound from ids ending in
   * _body_sub_view_total. Being final, they let a caller change a view's content or visibility but
   * never point the field at another view.
   */
  @NonNull
  public final RelativeLayout layoutEarningsBodySubViewTotal;

  /**
   * Bound from layout_earnings_header. The other Header-suffixed RelativeLayout fields follow the
   * same pattern, with the id being the field name written in snake_case.
   */
  @NonNull
  public final RelativeLayout layoutEarningsHeader;

  @NonNull
  public final RelativeLayout layoutEmployeeDetailHeader;

  /**
   * One of the Body LinearLayout fields. Like every field here it is required: if its id resolves
   * to nothing under the root, bind throws instead of leaving it null.
   */
  @NonNull
  public final LinearLayout layoutEmployeeInfoBody;

  @NonNull
  public final LinearLayout layoutExemptionsUs10Body;

  @NonNull
  public final RelativeLayout layoutExemptionsUs10BodySubViewTotal;

  @NonNull
  public final RelativeLayout layoutGrossSalaryHeader;

  @NonNull
  public final RelativeLayout layoutIncomeTaxHeader;

  @NonNull
  public final LinearLayout layoutInvestmentDeclarationBody;

  @NonNull
  public final RelativeLayout layoutInvestmentDeclarationBodySubViewTotal;

  /**
   * Bound from layout_non_taxable_body, whose name lacks the earnings segment seen in the
   * neighbouring ids. Renaming either the id or the field means editing this declaration, the
   * lookup in bind and the constructor together.
   */
  @NonNull
  public final LinearLayout layoutNonTaxableBody;

  @NonNull
  public final RelativeLayout layoutNonTaxableEarningsBodySubViewTotal;

  @NonNull
  public final RelativeLayout layoutNonTaxableEarningsHeader;

  @NonNull
  public final RelativeLayout layoutNonTaxablePerquisitesHeader;

  @NonNull
  public final LinearLayout layoutOtherIncomeBody;

  @NonNull
  public final RelativeLayout layoutOtherIncomeBodySubViewTotal;

  @NonNull
  public final LinearLayout layoutPerquisitesBody;

  @NonNull
  public final RelativeLayout layoutPerquisitesBodySubViewTotal;

  @NonNull
  public final RelativeLayout layoutProfTaxDeductedHeader;

  /**
   * This field and the next two are bound from ids with no payslip segment
   * (layout_tax_exemptions_us10, layout_tax_investment_declaration, layout_tax_other_income).
   * These ids are distinct from the layout_tax_payslip_* ids further down, so each group refers to
   * separate views.
   */
  @NonNull
  public final RelativeLayout layoutTaxExemptionsUs10;

  @NonNull
  public final RelativeLayout layoutTaxInvestmentDeclaration;

  @NonNull
  public final RelativeLayout layoutTaxOtherIncome;

  /**
   * Bound from layout_tax_payslip. The layoutTaxPayslip* fields that follow extend this id with a
   * section suffix, and each is a separate required lookup.
   */
  @NonNull
  public final RelativeLayout layoutTaxPayslip;

  @NonNull
  public final RelativeLayout layoutTaxPayslipDays;

  @NonNull
  public final RelativeLayout layoutTaxPayslipEarnings;

  @NonNull
  public final RelativeLayout layoutTaxPayslipEmployeeDetail;

  @NonNull
  public final RelativeLayout layoutTaxPayslipExemptionsUs10;

  @NonNull
  public final RelativeLayout layoutTaxPayslipGrossSalary;

  @NonNull
  public final RelativeLayout layoutTaxPayslipIncomeTax;

  @NonNull
  public final RelativeLayout layoutTaxPayslipInvestmentDeclaration;

  @NonNull
  public final RelativeLayout layoutTaxPayslipNonTaxableEarnings;

  @NonNull
  public final RelativeLayout layoutTaxPayslipOtherIncome;

  @NonNull
  public final RelativeLayout layoutTaxPayslipPerquisites;

  @NonNull
  public final RelativeLayout layoutTaxPayslipProfTaxDeducted;

  /**
   * Looked up among the root's descendants like every other field, so it is not the root itself.
   * The root is the CoordinatorLayout held in rootView, and this NestedScrollView sits somewhere
   * beneath it.
   */
  @NonNull
  public final NestedScrollView parentLayoutTaxPayslip;

  /**
   * The MainTotalTitle and MainTotalValue TextViews come in pairs per section, each bound from ids
   * ending in _main_total_title and _main_total_value. Both halves of a pair must exist for bind
   * to succeed.
   */
  @NonNull
  public final TextView textEarningsMainTotalTitle;

  @NonNull
  public final TextView textEarningsMainTotalValue;

  @NonNull
  public final TextView textExemptionsUs10MainTotalTitle;

  @NonNull
  public final TextView textExemptionsUs10MainTotalValue;

  @NonNull
  public final TextView textInvestmentDeclarationMainTotalTitle;

  @NonNull
  public final TextView textInvestmentDeclarationMainTotalValue;

  /**
   * Bound and required like the others, so bind throws when it is absent. Nothing in this class
   * decides when it or any other view is shown.
   */
  @NonNull
  public final TextView textNoPayslipPublished;

  @NonNull
  public final TextView textNonTaxableEarningsMainTotalTitle;

  @NonNull
  public final TextView textNonTaxableEarningsMainTotalValue;

  @NonNull
  public final TextView textOtherIncomeMainTotalTitle;

  @NonNull
  public final TextView textOtherIncomeMainTotalValue;

  @NonNull
  public final TextView textPerquisitesMainTotalTitle;

  @NonNull
  public final TextView textPerquisitesMainTotalValue;

  /**
   * The Title and TotalHeader TextViews for each section are bound from ids ending in _title and
   * _total_header. Some sections, such as exemptions and investment declaration, have only a
   * TotalHeader field here.
   */
  @NonNull
  public final TextView textTaxEarningsTitle;

  @NonNull
  public final TextView textTaxEarningsTotalHeader;

  @NonNull
  public final TextView textTaxEmployeeDetailTitle;

  @NonNull
  public final TextView textTaxExemptionsUs10TotalHeader;

  @NonNull
  public final TextView textTaxGrossSalaryTitle;

  @NonNull
  public final TextView textTaxGrossSalaryTotalHeader;

  @NonNull
  public final TextView textTaxIncomeTaxTitle;

  @NonNull
  public final TextView textTaxIncomeTaxTotalHeader;

  @NonNull
  public final TextView textTaxInvestmentDeclarationTotalHeader;

  @NonNull
  public final TextView textTaxNonTaxableEarningsTitle;

  @NonNull
  public final TextView textTaxNonTaxableEarningsTotalHeader;

  /**
   * This field and the next two are bound from text_tax_non_taxable_* ids with no Title or
   * TotalHeader suffix. The field names mirror those ids exactly.
   */
  @NonNull
  public final TextView textTaxNonTaxableExemptionsUs10;

  @NonNull
  public final TextView textTaxNonTaxableInvestmentDeclaration;

  @NonNull
  public final TextView textTaxNonTaxablePerquisites;

  @NonNull
  public final TextView textTaxOtherIncome;

  /**
   * Uses the suffix Val, and its id ends in _val, unlike the _value ids used elsewhere. A caller
   * looking for a field ending in Value will not find this one under that spelling.
   */
  @NonNull
  public final TextView textTaxOtherIncomeVal;

  /**
   * The payslip day TextViews pair a label field with a value field. bind looks them up in this
   * order: absent_days, absent_days_value, arrear_day, arrear_days_value, days_paid_value,
   * paid_days, total_days, total_days_value. Note the singular arrear_day and that the paid value
   * id reads days_paid_value.
   */
  @NonNull
  public final TextView textTaxPayslipAbsentDays;

  @NonNull
  public final TextView textTaxPayslipAbsentDaysValue;

  @NonNull
  public final TextView textTaxPayslipArrearDay;

  @NonNull
  public final TextView textTaxPayslipArrearDaysValue;

  @NonNull
  public final TextView textTaxPayslipDaysPaidValue;

  @NonNull
  public final TextView textTaxPayslipPaidDays;

  @NonNull
  public final TextView textTaxPayslipTotalDays;

  @NonNull
  public final TextView textTaxPayslipTotalDaysValue;

  @NonNull
  public final TextView textTaxPerquisitesTotalHeader;

  @NonNull
  public final TextView textTaxProfTaxDeductedTitle;

  @NonNull
  public final TextView textTaxProfTaxDeductedTotalHeader;

  /**
   * Private and purely positional. Most parameters share a type such as TextView or
   * RelativeLayout, so if two arguments were swapped in bind the code would still compile yet bind
   * each field to the other's view. The parameter order follows field declaration order.
   */
  private FragmentPayslipTaxBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton dwTaxPayslip, @NonNull ImageView imgEarningsDropDown,
      @NonNull ImageView imgEmployeeDropDown, @NonNull ImageView imgExemptionsUs10DropDown,
      @NonNull ImageView imgInvestmentDeclarationDropDown,
      @NonNull ImageView imgNonTaxableEarningsDropDown, @NonNull ImageView imgOtherIncomeDropDown,
      @NonNull ImageView imgPerquisitesDropDown, @NonNull LinearLayout layoutEarningsBodyContainer,
      @NonNull RelativeLayout layoutEarningsBodySubViewTotal,
      @NonNull RelativeLayout layoutEarningsHeader,
      @NonNull RelativeLayout layoutEmployeeDetailHeader,
      @NonNull LinearLayout layoutEmployeeInfoBody, @NonNull LinearLayout layoutExemptionsUs10Body,
      @NonNull RelativeLayout layoutExemptionsUs10BodySubViewTotal,
      @NonNull RelativeLayout layoutGrossSalaryHeader,
      @NonNull RelativeLayout layoutIncomeTaxHeader,
      @NonNull LinearLayout layoutInvestmentDeclarationBody,
      @NonNull RelativeLayout layoutInvestmentDeclarationBodySubViewTotal,
      @NonNull LinearLayout layoutNonTaxableBody,
      @NonNull RelativeLayout layoutNonTaxableEarningsBodySubViewTotal,
      @NonNull RelativeLayout layoutNonTaxableEarningsHeader,
      @NonNull RelativeLayout layoutNonTaxablePerquisitesHeader,
      @NonNull LinearLayout layoutOtherIncomeBody,
      @NonNull RelativeLayout layoutOtherIncomeBodySubViewTotal,
      @NonNull LinearLayout layoutPerquisitesBody,
      @NonNull RelativeLayout layoutPerquisitesBodySubViewTotal,
      @NonNull RelativeLayout layoutProfTaxDeductedHeader,
      @NonNull RelativeLayout layoutTaxExemptionsUs10,
      @NonNull RelativeLayout layoutTaxInvestmentDeclaration,
      @NonNull RelativeLayout layoutTaxOtherIncome, @NonNull RelativeLayout layoutTaxPayslip,
      @NonNull RelativeLayout layoutTaxPayslipDays,
      @NonNull RelativeLayout layoutTaxPayslipEarnings,
      @NonNull RelativeLayout layoutTaxPayslipEmployeeDetail,
      @NonNull RelativeLayout layoutTaxPayslipExemptionsUs10,
      @NonNull RelativeLayout layoutTaxPayslipGrossSalary,
      @NonNull RelativeLayout layoutTaxPayslipIncomeTax,
      @NonNull RelativeLayout layoutTaxPayslipInvestmentDeclaration,
      @NonNull RelativeLayout layoutTaxPayslipNonTaxableEarnings,
      @NonNull RelativeLayout layoutTaxPayslipOtherIncome,
      @NonNull RelativeLayout layoutTaxPayslipPerquisites,
      @NonNull RelativeLayout layoutTaxPayslipProfTaxDeducted,
      @NonNull NestedScrollView parentLayoutTaxPayslip,
      @NonNull TextView textEarningsMainTotalTitle, @NonNull TextView textEarningsMainTotalValue,
      @NonNull TextView textExemptionsUs10MainTotalTitle,
      @NonNull TextView textExemptionsUs10MainTotalValue,
      @NonNull TextView textInvestmentDeclarationMainTotalTitle,
      @NonNull TextView textInvestmentDeclarationMainTotalValue,
      @NonNull TextView textNoPayslipPublished,
      @NonNull TextView textNonTaxableEarningsMainTotalTitle,
      @NonNull TextView textNonTaxableEarningsMainTotalValue,
      @NonNull TextView textOtherIncomeMainTotalTitle,
      @NonNull TextView textOtherIncomeMainTotalValue,
      @NonNull TextView textPerquisitesMainTotalTitle,
      @NonNull TextView textPerquisitesMainTotalValue, @NonNull TextView textTaxEarningsTitle,
      @NonNull TextView textTaxEarningsTotalHeader, @NonNull TextView textTaxEmployeeDetailTitle,
      @NonNull TextView textTaxExemptionsUs10TotalHeader,
      @NonNull TextView textTaxGrossSalaryTitle, @NonNull TextView textTaxGrossSalaryTotalHeader,
      @NonNull TextView textTaxIncomeTaxTitle, @NonNull TextView textTaxIncomeTaxTotalHeader,
      @NonNull TextView textTaxInvestmentDeclarationTotalHeader,
      @NonNull TextView textTaxNonTaxableEarningsTitle,
      @NonNull TextView textTaxNonTaxableEarningsTotalHeader,
      @NonNull TextView textTaxNonTaxableExemptionsUs10,
      @NonNull TextView textTaxNonTaxableInvestmentDeclaration,
      @NonNull TextView textTaxNonTaxablePerquisites, @NonNull TextView textTaxOtherIncome,
      @NonNull TextView textTaxOtherIncomeVal, @NonNull TextView textTaxPayslipAbsentDays,
      @NonNull TextView textTaxPayslipAbsentDaysValue, @NonNull TextView textTaxPayslipArrearDay,
      @NonNull TextView textTaxPayslipArrearDaysValue,
      @NonNull TextView textTaxPayslipDaysPaidValue, @NonNull TextView textTaxPayslipPaidDays,
      @NonNull TextView textTaxPayslipTotalDays, @NonNull TextView textTaxPayslipTotalDaysValue,
      @NonNull TextView textTaxPerquisitesTotalHeader,
      @NonNull TextView textTaxProfTaxDeductedTitle,
      @NonNull TextView textTaxProfTaxDeductedTotalHeader) {
    // Plain assignments with no null checks. The @NonNull promise on every field rests entirely on
    // bind having broken out on any null before calling here.
    this.rootView = rootView;
    this.dwTaxPayslip = dwTaxPayslip;
    this.imgEarningsDropDown = imgEarningsDropDown;
    this.imgEmployeeDropDown = imgEmployeeDropDown;
    this.imgExemptionsUs10DropDown = imgExemptionsUs10DropDown;
    this.imgInvestmentDeclarationDropDown = imgInvestmentDeclarationDropDown;
    this.imgNonTaxableEarningsDropDown = imgNonTaxableEarningsDropDown;
    this.imgOtherIncomeDropDown = imgOtherIncomeDropDown;
    this.imgPerquisitesDropDown = imgPerquisitesDropDown;
    this.layoutEarningsBodyContainer = layoutEarningsBodyContainer;
    this.layoutEarningsBodySubViewTotal = layoutEarningsBodySubViewTotal;
    this.layoutEarningsHeader = layoutEarningsHeader;
    this.layoutEmployeeDetailHeader = layoutEmployeeDetailHeader;
    this.layoutEmployeeInfoBody = layoutEmployeeInfoBody;
    this.layoutExemptionsUs10Body = layoutExemptionsUs10Body;
    this.layoutExemptionsUs10BodySubViewTotal = layoutExemptionsUs10BodySubViewTotal;
    this.layoutGrossSalaryHeader = layoutGrossSalaryHeader;
    this.layoutIncomeTaxHeader = layoutIncomeTaxHeader;
    this.layoutInvestmentDeclarationBody = layoutInvestmentDeclarationBody;
    this.layoutInvestmentDeclarationBodySubViewTotal = layoutInvestmentDeclarationBodySubViewTotal;
    this.layoutNonTaxableBody = layoutNonTaxableBody;
    this.layoutNonTaxableEarningsBodySubViewTotal = layoutNonTaxableEarningsBodySubViewTotal;
    this.layoutNonTaxableEarningsHeader = layoutNonTaxableEarningsHeader;
    this.layoutNonTaxablePerquisitesHeader = layoutNonTaxablePerquisitesHeader;
    this.layoutOtherIncomeBody = layoutOtherIncomeBody;
    this.layoutOtherIncomeBodySubViewTotal = layoutOtherIncomeBodySubViewTotal;
    this.layoutPerquisitesBody = layoutPerquisitesBody;
    this.layoutPerquisitesBodySubViewTotal = layoutPerquisitesBodySubViewTotal;
    this.layoutProfTaxDeductedHeader = layoutProfTaxDeductedHeader;
    this.layoutTaxExemptionsUs10 = layoutTaxExemptionsUs10;
    this.layoutTaxInvestmentDeclaration = layoutTaxInvestmentDeclaration;
    this.layoutTaxOtherIncome = layoutTaxOtherIncome;
    this.layoutTaxPayslip = layoutTaxPayslip;
    this.layoutTaxPayslipDays = layoutTaxPayslipDays;
    this.layoutTaxPayslipEarnings = layoutTaxPayslipEarnings;
    this.layoutTaxPayslipEmployeeDetail = layoutTaxPayslipEmployeeDetail;
    this.layoutTaxPayslipExemptionsUs10 = layoutTaxPayslipExemptionsUs10;
    this.layoutTaxPayslipGrossSalary = layoutTaxPayslipGrossSalary;
    this.layoutTaxPayslipIncomeTax = layoutTaxPayslipIncomeTax;
    this.layoutTaxPayslipInvestmentDeclaration = layoutTaxPayslipInvestmentDeclaration;
    this.layoutTaxPayslipNonTaxableEarnings = layoutTaxPayslipNonTaxableEarnings;
    this.layoutTaxPayslipOtherIncome = layoutTaxPayslipOtherIncome;
    this.layoutTaxPayslipPerquisites = layoutTaxPayslipPerquisites;
    this.layoutTaxPayslipProfTaxDeducted = layoutTaxPayslipProfTaxDeducted;
    this.parentLayoutTaxPayslip = parentLayoutTaxPayslip;
    this.textEarningsMainTotalTitle = textEarningsMainTotalTitle;
    this.textEarningsMainTotalValue = textEarningsMainTotalValue;
    this.textExemptionsUs10MainTotalTitle = textExemptionsUs10MainTotalTitle;
    this.textExemptionsUs10MainTotalValue = textExemptionsUs10MainTotalValue;
    this.textInvestmentDeclarationMainTotalTitle = textInvestmentDeclarationMainTotalTitle;
    this.textInvestmentDeclarationMainTotalValue = textInvestmentDeclarationMainTotalValue;
    this.textNoPayslipPublished = textNoPayslipPublished;
    this.textNonTaxableEarningsMainTotalTitle = textNonTaxableEarningsMainTotalTitle;
    this.textNonTaxableEarningsMainTotalValue = textNonTaxableEarningsMainTotalValue;
    this.textOtherIncomeMainTotalTitle = textOtherIncomeMainTotalTitle;
    this.textOtherIncomeMainTotalValue = textOtherIncomeMainTotalValue;
    this.textPerquisitesMainTotalTitle = textPerquisitesMainTotalTitle;
    this.textPerquisitesMainTotalValue = textPerquisitesMainTotalValue;
    this.textTaxEarningsTitle = textTaxEarningsTitle;
    this.textTaxEarningsTotalHeader = textTaxEarningsTotalHeader;
    this.textTaxEmployeeDetailTitle = textTaxEmployeeDetailTitle;
    this.textTaxExemptionsUs10TotalHeader = textTaxExemptionsUs10TotalHeader;
    this.textTaxGrossSalaryTitle = textTaxGrossSalaryTitle;
    this.textTaxGrossSalaryTotalHeader = textTaxGrossSalaryTotalHeader;
    this.textTaxIncomeTaxTitle = textTaxIncomeTaxTitle;
    this.textTaxIncomeTaxTotalHeader = textTaxIncomeTaxTotalHeader;
    this.textTaxInvestmentDeclarationTotalHeader = textTaxInvestmentDeclarationTotalHeader;
    this.textTaxNonTaxableEarningsTitle = textTaxNonTaxableEarningsTitle;
    this.textTaxNonTaxableEarningsTotalHeader = textTaxNonTaxableEarningsTotalHeader;
    this.textTaxNonTaxableExemptionsUs10 = textTaxNonTaxableExemptionsUs10;
    this.textTaxNonTaxableInvestmentDeclaration = textTaxNonTaxableInvestmentDeclaration;
    this.textTaxNonTaxablePerquisites = textTaxNonTaxablePerquisites;
    this.textTaxOtherIncome = textTaxOtherIncome;
    this.textTaxOtherIncomeVal = textTaxOtherIncomeVal;
    this.textTaxPayslipAbsentDays = textTaxPayslipAbsentDays;
    this.textTaxPayslipAbsentDaysValue = textTaxPayslipAbsentDaysValue;
    this.textTaxPayslipArrearDay = textTaxPayslipArrearDay;
    this.textTaxPayslipArrearDaysValue = textTaxPayslipArrearDaysValue;
    this.textTaxPayslipDaysPaidValue = textTaxPayslipDaysPaidValue;
    this.textTaxPayslipPaidDays = textTaxPayslipPaidDays;
    this.textTaxPayslipTotalDays = textTaxPayslipTotalDays;
    this.textTaxPayslipTotalDaysValue = textTaxPayslipTotalDaysValue;
    this.textTaxPerquisitesTotalHeader = textTaxPerquisitesTotalHeader;
    this.textTaxProfTaxDeductedTitle = textTaxProfTaxDeductedTitle;
    this.textTaxProfTaxDeductedTotalHeader = textTaxProfTaxDeductedTotalHeader;
  }

  /**
   * Narrows ViewBinding's getRoot return type to CoordinatorLayout, which Java permits as a
   * covariant override, so callers get the concrete class without a cast. It returns the same
   * instance bind received, not a wrapper.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayslipTaxBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. With no parent, LayoutInflater cannot
    // build layout params for the root from its layout_ attributes, so whoever later adds the root
    // to a container must supply suitable params.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is used during inflation for the root's layout params. The root is
   * added to it only if attachToParent is true. Passing a parent with attachToParent false gives
   * correctly sized params without attaching.
   */
  @NonNull
  public static FragmentPayslipTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout's own root
    // rather than the parent. bind needs that, because it casts its argument to CoordinatorLayout
    // and searches beneath it.
    View root = inflater.inflate(R.layout.fragment_payslip_tax, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, but its lookups search only beneath root, so attaching first does
    // not change which views it finds.
    return bind(root);
  }

  /**
   * Use this for a root that is already inflated. It does no inflation and accepts any view whose
   * subtree holds all these ids, but the root itself must be a CoordinatorLayout.
   */
  @NonNull
  public static FragmentPayslipTaxBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error thrown below.
    int id;
    // The labeled block lets each failed lookup jump with a plain break past the return to the
    // shared throw below. The success path needs no flag, and the failure message is built in one
    // place.
    missingId: {
      // Each step stores the id before the lookup, so when the null check breaks out, id still
      // names the view that failed. Because checks run in declaration order, if both
      // dw_tax_payslip and layout_tax_payslip were absent, the error would name dw_tax_payslip.
      id = R.id.dw_tax_payslip;
      // findChildViewById searches the descendants of rootView, and its generic result is cast to
      // FloatingActionButton at this assignment. A view of another class under this id therefore
      // throws ClassCastException here rather than reaching the null check.
      FloatingActionButton dwTaxPayslip = ViewBindings.findChildViewById(rootView, id);
      if (dwTaxPayslip == null) {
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

      id = R.id.img_exemptions_us10_drop_down;
      ImageView imgExemptionsUs10DropDown = ViewBindings.findChildViewById(rootView, id);
      if (imgExemptionsUs10DropDown == null) {
        break missingId;
      }

      id = R.id.img_investment_declaration_drop_down;
      ImageView imgInvestmentDeclarationDropDown = ViewBindings.findChildViewById(rootView, id);
      if (imgInvestmentDeclarationDropDown == null) {
        break missingId;
      }

      id = R.id.img_non_taxable_earnings_drop_down;
      ImageView imgNonTaxableEarningsDropDown = ViewBindings.findChildViewById(rootView, id);
      if (imgNonTaxableEarningsDropDown == null) {
        break missingId;
      }

      id = R.id.img_other_income_drop_down;
      ImageView imgOtherIncomeDropDown = ViewBindings.findChildViewById(rootView, id);
      if (imgOtherIncomeDropDown == null) {
        break missingId;
      }

      id = R.id.img_perquisites_drop_down;
      ImageView imgPerquisitesDropDown = ViewBindings.findChildViewById(rootView, id);
      if (imgPerquisitesDropDown == null) {
        break missingId;
      }

      // Here the inferred cast is to LinearLayout, so this step fails with ClassCastException, not
      // the missing-view error, if the layout puts a different view class under this id.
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

      id = R.id.layout_exemptions_us10_body;
      LinearLayout layoutExemptionsUs10Body = ViewBindings.findChildViewById(rootView, id);
      if (layoutExemptionsUs10Body == null) {
        break missingId;
      }

      id = R.id.layout_exemptions_us10_body_sub_view_total;
      RelativeLayout layoutExemptionsUs10BodySubViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutExemptionsUs10BodySubViewTotal == null) {
        break missingId;
      }

      id = R.id.layout_gross_salary_header;
      RelativeLayout layoutGrossSalaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutGrossSalaryHeader == null) {
        break missingId;
      }

      id = R.id.layout_income_tax_header;
      RelativeLayout layoutIncomeTaxHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncomeTaxHeader == null) {
        break missingId;
      }

      id = R.id.layout_investment_declaration_body;
      LinearLayout layoutInvestmentDeclarationBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvestmentDeclarationBody == null) {
        break missingId;
      }

      id = R.id.layout_investment_declaration_body_sub_view_total;
      RelativeLayout layoutInvestmentDeclarationBodySubViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvestmentDeclarationBodySubViewTotal == null) {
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

      id = R.id.layout_non_taxable_perquisites_header;
      RelativeLayout layoutNonTaxablePerquisitesHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutNonTaxablePerquisitesHeader == null) {
        break missingId;
      }

      id = R.id.layout_other_income_body;
      LinearLayout layoutOtherIncomeBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherIncomeBody == null) {
        break missingId;
      }

      id = R.id.layout_other_income_body_sub_view_total;
      RelativeLayout layoutOtherIncomeBodySubViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherIncomeBodySubViewTotal == null) {
        break missingId;
      }

      id = R.id.layout_perquisites_body;
      LinearLayout layoutPerquisitesBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutPerquisitesBody == null) {
        break missingId;
      }

      id = R.id.layout_perquisites_body_sub_view_total;
      RelativeLayout layoutPerquisitesBodySubViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutPerquisitesBodySubViewTotal == null) {
        break missingId;
      }

      id = R.id.layout_prof_tax_deducted_header;
      RelativeLayout layoutProfTaxDeductedHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfTaxDeductedHeader == null) {
        break missingId;
      }

      id = R.id.layout_tax_exemptions_us10;
      RelativeLayout layoutTaxExemptionsUs10 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaxExemptionsUs10 == null) {
        break missingId;
      }

      id = R.id.layout_tax_investment_declaration;
      RelativeLayout layoutTaxInvestmentDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaxInvestmentDeclaration == null) {
        break missingId;
      }

      id = R.id.layout_tax_other_income;
      RelativeLayout layoutTaxOtherIncome = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaxOtherIncome == null) {
        break missingId;
      }

      // Looked up by its own id and unrelated to the layout_tax_payslip_* lookups that follow.
      // Each of those ids is searched independently from rootView, not from inside this view.
      id = R.id.layout_tax_payslip;
      RelativeLayout layoutTaxPayslip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaxPayslip == null) {
        break missingId;
      }

      id = R.id.layout_tax_payslip_days;
      RelativeLayout layoutTaxPayslipDays = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaxPayslipDays == null) {
        break missingId;
      }

      id = R.id.layout_tax_payslip_earnings;
      RelativeLayout layoutTaxPayslipEarnings = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaxPayslipEarnings == null) {
        break missingId;
      }

      id = R.id.layout_tax_payslip_employee_detail;
      RelativeLayout layoutTaxPayslipEmployeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaxPayslipEmployeeDetail == null) {
        break missingId;
      }

      id = R.id.layout_tax_payslip_exemptions_us10;
      RelativeLayout layoutTaxPayslipExemptionsUs10 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaxPayslipExemptionsUs10 == null) {
        break missingId;
      }

      id = R.id.layout_tax_payslip_gross_salary;
      RelativeLayout layoutTaxPayslipGrossSalary = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaxPayslipGrossSalary == null) {
        break missingId;
      }

      id = R.id.layout_tax_payslip_income_tax;
      RelativeLayout layoutTaxPayslipIncomeTax = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaxPayslipIncomeTax == null) {
        break missingId;
      }

      id = R.id.layout_tax_payslip_investment_declaration;
      RelativeLayout layoutTaxPayslipInvestmentDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaxPayslipInvestmentDeclaration == null) {
        break missingId;
      }

      id = R.id.layout_tax_payslip_non_taxable_earnings;
      RelativeLayout layoutTaxPayslipNonTaxableEarnings = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaxPayslipNonTaxableEarnings == null) {
        break missingId;
      }

      id = R.id.layout_tax_payslip_other_income;
      RelativeLayout layoutTaxPayslipOtherIncome = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaxPayslipOtherIncome == null) {
        break missingId;
      }

      id = R.id.layout_tax_payslip_perquisites;
      RelativeLayout layoutTaxPayslipPerquisites = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaxPayslipPerquisites == null) {
        break missingId;
      }

      id = R.id.layout_tax_payslip_prof_tax_deducted;
      RelativeLayout layoutTaxPayslipProfTaxDeducted = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaxPayslipProfTaxDeducted == null) {
        break missingId;
      }

      // Searched only among rootView's descendants, not against rootView itself. If the layout
      // ever gave this id to the top-level element, the lookup would return null and bind would
      // throw.
      id = R.id.parent_layout_tax_payslip;
      NestedScrollView parentLayoutTaxPayslip = ViewBindings.findChildViewById(rootView, id);
      if (parentLayoutTaxPayslip == null) {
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

      id = R.id.text_exemptions_us10_main_total_title;
      TextView textExemptionsUs10MainTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (textExemptionsUs10MainTotalTitle == null) {
        break missingId;
      }

      id = R.id.text_exemptions_us10_main_total_value;
      TextView textExemptionsUs10MainTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (textExemptionsUs10MainTotalValue == null) {
        break missingId;
      }

      id = R.id.text_investment_declaration_main_total_title;
      TextView textInvestmentDeclarationMainTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (textInvestmentDeclarationMainTotalTitle == null) {
        break missingId;
      }

      id = R.id.text_investment_declaration_main_total_value;
      TextView textInvestmentDeclarationMainTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (textInvestmentDeclarationMainTotalValue == null) {
        break missingId;
      }

      // Required like every other lookup, so a layout variant without this TextView cannot be
      // bound at all. The exception names text_no_payslip_published when this is the first absent
      // id.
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

      id = R.id.text_non_taxable_earnings_main_total_value;
      TextView textNonTaxableEarningsMainTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (textNonTaxableEarningsMainTotalValue == null) {
        break missingId;
      }

      id = R.id.text_other_income_main_total_title;
      TextView textOtherIncomeMainTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (textOtherIncomeMainTotalTitle == null) {
        break missingId;
      }

      id = R.id.text_other_income_main_total_value;
      TextView textOtherIncomeMainTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (textOtherIncomeMainTotalValue == null) {
        break missingId;
      }

      id = R.id.text_perquisites_main_total_title;
      TextView textPerquisitesMainTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPerquisitesMainTotalTitle == null) {
        break missingId;
      }

      id = R.id.text_perquisites_main_total_value;
      TextView textPerquisitesMainTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (textPerquisitesMainTotalValue == null) {
        break missingId;
      }

      id = R.id.text_tax_earnings_title;
      TextView textTaxEarningsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTaxEarningsTitle == null) {
        break missingId;
      }

      id = R.id.text_tax_earnings_total_header;
      TextView textTaxEarningsTotalHeader = ViewBindings.findChildViewById(rootView, id);
      if (textTaxEarningsTotalHeader == null) {
        break missingId;
      }

      id = R.id.text_tax_employee_detail_title;
      TextView textTaxEmployeeDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTaxEmployeeDetailTitle == null) {
        break missingId;
      }

      id = R.id.text_tax_exemptions_us10_total_header;
      TextView textTaxExemptionsUs10TotalHeader = ViewBindings.findChildViewById(rootView, id);
      if (textTaxExemptionsUs10TotalHeader == null) {
        break missingId;
      }

      id = R.id.text_tax_gross_salary_title;
      TextView textTaxGrossSalaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTaxGrossSalaryTitle == null) {
        break missingId;
      }

      id = R.id.text_tax_gross_salary_total_header;
      TextView textTaxGrossSalaryTotalHeader = ViewBindings.findChildViewById(rootView, id);
      if (textTaxGrossSalaryTotalHeader == null) {
        break missingId;
      }

      id = R.id.text_tax_income_tax_title;
      TextView textTaxIncomeTaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTaxIncomeTaxTitle == null) {
        break missingId;
      }

      id = R.id.text_tax_income_tax_total_header;
      TextView textTaxIncomeTaxTotalHeader = ViewBindings.findChildViewById(rootView, id);
      if (textTaxIncomeTaxTotalHeader == null) {
        break missingId;
      }

      id = R.id.text_tax_investment_declaration_total_header;
      TextView textTaxInvestmentDeclarationTotalHeader = ViewBindings.findChildViewById(rootView, id);
      if (textTaxInvestmentDeclarationTotalHeader == null) {
        break missingId;
      }

      id = R.id.text_tax_non_taxable_earnings_title;
      TextView textTaxNonTaxableEarningsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTaxNonTaxableEarningsTitle == null) {
        break missingId;
      }

      id = R.id.text_tax_non_taxable_earnings_total_header;
      TextView textTaxNonTaxableEarningsTotalHeader = ViewBindings.findChildViewById(rootView, id);
      if (textTaxNonTaxableEarningsTotalHeader == null) {
        break missingId;
      }

      id = R.id.text_tax_non_taxable_exemptions_us10;
      TextView textTaxNonTaxableExemptionsUs10 = ViewBindings.findChildViewById(rootView, id);
      if (textTaxNonTaxableExemptionsUs10 == null) {
        break missingId;
      }

      id = R.id.text_tax_non_taxable_investment_declaration;
      TextView textTaxNonTaxableInvestmentDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (textTaxNonTaxableInvestmentDeclaration == null) {
        break missingId;
      }

      id = R.id.text_tax_non_taxable_perquisites;
      TextView textTaxNonTaxablePerquisites = ViewBindings.findChildViewById(rootView, id);
      if (textTaxNonTaxablePerquisites == null) {
        break missingId;
      }

      id = R.id.text_tax_other_income;
      TextView textTaxOtherIncome = ViewBindings.findChildViewById(rootView, id);
      if (textTaxOtherIncome == null) {
        break missingId;
      }

      id = R.id.text_tax_other_income_val;
      TextView textTaxOtherIncomeVal = ViewBindings.findChildViewById(rootView, id);
      if (textTaxOtherIncomeVal == null) {
        break missingId;
      }

      id = R.id.text_tax_payslip_absent_days;
      TextView textTaxPayslipAbsentDays = ViewBindings.findChildViewById(rootView, id);
      if (textTaxPayslipAbsentDays == null) {
        break missingId;
      }

      id = R.id.text_tax_payslip_absent_days_value;
      TextView textTaxPayslipAbsentDaysValue = ViewBindings.findChildViewById(rootView, id);
      if (textTaxPayslipAbsentDaysValue == null) {
        break missingId;
      }

      id = R.id.text_tax_payslip_arrear_day;
      TextView textTaxPayslipArrearDay = ViewBindings.findChildViewById(rootView, id);
      if (textTaxPayslipArrearDay == null) {
        break missingId;
      }

      id = R.id.text_tax_payslip_arrear_days_value;
      TextView textTaxPayslipArrearDaysValue = ViewBindings.findChildViewById(rootView, id);
      if (textTaxPayslipArrearDaysValue == null) {
        break missingId;
      }

      id = R.id.text_tax_payslip_days_paid_value;
      TextView textTaxPayslipDaysPaidValue = ViewBindings.findChildViewById(rootView, id);
      if (textTaxPayslipDaysPaidValue == null) {
        break missingId;
      }

      id = R.id.text_tax_payslip_paid_days;
      TextView textTaxPayslipPaidDays = ViewBindings.findChildViewById(rootView, id);
      if (textTaxPayslipPaidDays == null) {
        break missingId;
      }

      id = R.id.text_tax_payslip_total_days;
      TextView textTaxPayslipTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (textTaxPayslipTotalDays == null) {
        break missingId;
      }

      id = R.id.text_tax_payslip_total_days_value;
      TextView textTaxPayslipTotalDaysValue = ViewBindings.findChildViewById(rootView, id);
      if (textTaxPayslipTotalDaysValue == null) {
        break missingId;
      }

      id = R.id.text_tax_perquisites_total_header;
      TextView textTaxPerquisitesTotalHeader = ViewBindings.findChildViewById(rootView, id);
      if (textTaxPerquisitesTotalHeader == null) {
        break missingId;
      }

      id = R.id.text_tax_prof_tax_deducted_title;
      TextView textTaxProfTaxDeductedTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTaxProfTaxDeductedTitle == null) {
        break missingId;
      }

      // Last lookup in the sequence. Passing it means every id resolved to a non-null view, so
      // control reaches the constructor call.
      id = R.id.text_tax_prof_tax_deducted_total_header;
      TextView textTaxProfTaxDeductedTotalHeader = ViewBindings.findChildViewById(rootView, id);
      if (textTaxProfTaxDeductedTotalHeader == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null views. The cast to CoordinatorLayout is
      // the final check and throws ClassCastException, not the NullPointerException below, if the
      // root is another class. The arguments are positional, so their order must match the
      // constructor's parameters exactly.
      return new FragmentPayslipTaxBinding((CoordinatorLayout) rootView, dwTaxPayslip,
          imgEarningsDropDown, imgEmployeeDropDown, imgExemptionsUs10DropDown,
          imgInvestmentDeclarationDropDown, imgNonTaxableEarningsDropDown, imgOtherIncomeDropDown,
          imgPerquisitesDropDown, layoutEarningsBodyContainer, layoutEarningsBodySubViewTotal,
          layoutEarningsHeader, layoutEmployeeDetailHeader, layoutEmployeeInfoBody,
          layoutExemptionsUs10Body, layoutExemptionsUs10BodySubViewTotal, layoutGrossSalaryHeader,
          layoutIncomeTaxHeader, layoutInvestmentDeclarationBody,
          layoutInvestmentDeclarationBodySubViewTotal, layoutNonTaxableBody,
          layoutNonTaxableEarningsBodySubViewTotal, layoutNonTaxableEarningsHeader,
          layoutNonTaxablePerquisitesHeader, layoutOtherIncomeBody,
          layoutOtherIncomeBodySubViewTotal, layoutPerquisitesBody,
          layoutPerquisitesBodySubViewTotal, layoutProfTaxDeductedHeader, layoutTaxExemptionsUs10,
          layoutTaxInvestmentDeclaration, layoutTaxOtherIncome, layoutTaxPayslip,
          layoutTaxPayslipDays, layoutTaxPayslipEarnings, layoutTaxPayslipEmployeeDetail,
          layoutTaxPayslipExemptionsUs10, layoutTaxPayslipGrossSalary, layoutTaxPayslipIncomeTax,
          layoutTaxPayslipInvestmentDeclaration, layoutTaxPayslipNonTaxableEarnings,
          layoutTaxPayslipOtherIncome, layoutTaxPayslipPerquisites,
          layoutTaxPayslipProfTaxDeducted, parentLayoutTaxPayslip, textEarningsMainTotalTitle,
          textEarningsMainTotalValue, textExemptionsUs10MainTotalTitle,
          textExemptionsUs10MainTotalValue, textInvestmentDeclarationMainTotalTitle,
          textInvestmentDeclarationMainTotalValue, textNoPayslipPublished,
          textNonTaxableEarningsMainTotalTitle, textNonTaxableEarningsMainTotalValue,
          textOtherIncomeMainTotalTitle, textOtherIncomeMainTotalValue,
          textPerquisitesMainTotalTitle, textPerquisitesMainTotalValue, textTaxEarningsTitle,
          textTaxEarningsTotalHeader, textTaxEmployeeDetailTitle,
          textTaxExemptionsUs10TotalHeader, textTaxGrossSalaryTitle, textTaxGrossSalaryTotalHeader,
          textTaxIncomeTaxTitle, textTaxIncomeTaxTotalHeader, textTaxInvestmentDeclarationTotalHeader,
          textTaxNonTaxableEarningsTitle, textTaxNonTaxableEarningsTotalHeader,
          textTaxNonTaxableExemptionsUs10, textTaxNonTaxableInvestmentDeclaration,
          textTaxNonTaxablePerquisites, textTaxOtherIncome, textTaxOtherIncomeVal,
          textTaxPayslipAbsentDays, textTaxPayslipAbsentDaysValue, textTaxPayslipArrearDay,
          textTaxPayslipArrearDaysValue, textTaxPayslipDaysPaidValue, textTaxPayslipPaidDays,
          textTaxPayslipTotalDays, textTaxPayslipTotalDaysValue, textTaxPerquisitesTotalHeader,
          textTaxProfTaxDeductedTitle, textTaxProfTaxDeductedTotalHeader);
    }
    // Reached only through a break, when id holds the first failed id. getResourceName turns that
    // id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at the first absent view, so a layout with several absent ids reports them one at a
    // time across attempts. The caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
