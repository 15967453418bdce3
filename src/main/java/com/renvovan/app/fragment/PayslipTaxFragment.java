/*
 * Shows one month's tax payslip as a stack of collapsible cards, filled from a JSON object passed
 * in the "json" argument or given later through updateTaxPayslipData. onCreateView must bind every
 * view in initiateView before any data arrives, because the update methods write straight into
 * those fields. Each money section is split into line items and a "total" by
 * updateTaxPayslipCardData, which hands the items to the host activity's populateCustomView and
 * only then makes the card header expandable. The host activity, cast in onAttach, also runs the
 * download request built from the month text that the last update stored in the static monthYear.
 */
package com.renvovan.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvovan.app.R;
import com.renvovan.app.interfaces.OnActivityInteractionListener;
import com.renvovan.app.interfaces.OnFragmentInteractionListener;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for the card headers, the employee header and the download button in one onClick,
 * and implements the activity callback interface with empty bodies.
 */
public class PayslipTaxFragment extends Fragment implements View.OnClickListener, OnActivityInteractionListener {

    /**
     * Card containers, bound to the same view ids as the matching mMainLayout fields, so both
     * names point at one view.
     */
    private RelativeLayout mLayoutParentEarnings, mLayoutParentNonTaxable, mLayoutParentPerquisites, mLayoutParentExemptionsUs, mLayoutParentEmployee,
            mLayoutParentInvestment;
    private RelativeLayout mLayoutEarningHeader, mLayoutNonTaxableHeader, mLayoutPerquisitesHeader, mLayoutExemptionsUsHeader, mLayoutInvestmentHeader,
            mLayoutEmployeeHeader, mLayoutOtherIncomeHeader;
    private LinearLayout mLayoutEarningBody, mLayoutNonTaxableBody, mLayoutPerquisitesBody, mLayoutExemptionsUsBody, mLayoutInvestmentBody,
            mLayoutEmployeeBody, mLayoutOtherIncomeUsBody;
    /**
     * Subtotal rows inside each card body; updateTaxPayslipCardData hides a row when its section
     * has no line items, and shows it otherwise.
     */
    private RelativeLayout mLayoutEarningSubtotalBody, mLayoutNonTaxableSubtotalBody, mLayoutPerquisitesSubtotalBody, mLayoutExemptionsSubtotalBody, mLayoutInvestmentSubTotalBody,
        mLayoutOtherIncomeSubTotalBody;

    private ImageView mImgEmployeeDropArrow, mImgEarningsDropArrow, mImgNonTaxableDropArrow, mImgPerquisitesDropArrow, mImgExemptionsDropArrow, mImgInvestmentDropArrow;

    /**
     * Host activity seen through its callback interface; set in onAttach and used to build section
     * rows and to start the download.
     */
    private OnFragmentInteractionListener mOnFragmentInteractionListener;

    private HashMap<String, Object> earningParentHashMap, nonTaxableEarningHashMap, perquisitesHashMap, exemptionsHashMap, investmentHashMap,
        otherIncomeHashMap;

    /**
     * Header totals read "Total: ₹ n" and body totals read "₹ n"; both are written from the same
     * "total" value of a section.
     */
    private TextView mTextEarningsHeaderTotal, mTextNonTaxableHeaderTotal, mTextPerquistesHeaderTotal, mTextExemptionsHeaderTotal, mTextInvestmentHeaderTotal,
        mTextEarningsBodyTotal, mTextNonTaxableEarningBodyTotal, mTextPerquisitesBodyTotal, mTextExemptionsBodyTotal, mTextInvestmentBodyTotal, mTextOtherIncomeBodyTotal, mTextOtherIncomeHeaderTotal;

    private RelativeLayout mMainLayoutEarning, mMainLayoutNonTaxEarning, mMainLayoutPerquisites, mMainLayoutExemption,
        mMainLayoutDeclaration, mMainLayoutGrossSalary, mMainLayoutIncomeTax, mMainLayoutEmployeeDetail, mMainLayoutOtherIncome;

    private RelativeLayout mMainLayoutProfTaxDeducted, mMainLayoutPayslipDays;

    private TextView mTextIncomeTax, mTextOtherIncome, mTextProfTaxDeducted;

    private TextView mTotalDays, mAbsentDays, mPaidDays, mArrearDays;
    private TextView mTotalDaysValue, mAbsentDaysValue, mPaidDaysValue, mArrearDaysValue;

    private TextView mTextNoPayslipPublished;

    /**
     * Tracks the employee card's state separately from its visibility, so the first click always
     * expands it, whatever the layout's starting state.
     */
    private boolean mIsEmployeeViewExpanded = false;

    private FloatingActionButton downloadPayslip;
    /**
     * Static, so the value is shared by every instance of this fragment and survives until another
     * update replaces it. It stays empty until an update carries "current_month", and the download
     * button reads it when clicked.
     */
    private static String monthYear = "";


    public static PayslipTaxFragment newInstance() {
        return new PayslipTaxFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_payslip_tax, container, false);

        // Views must be bound before the argument JSON is applied, since updateTaxPayslipData
        // writes into these fields.
        initiateView(rootView);

        if (getArguments() != null) {
            try {
                // Parses the "json" argument string; a parse failure is only printed, and the view
                // is returned with its cards unfilled.
                JSONObject jsonObject = new JSONObject(getArguments().getString("json"));
                updateTaxPayslipData(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return rootView;
    }

    /**
     * Only the employee header and the download button get click listeners here; section headers
     * get theirs in updateTaxPayslipCardData, once their data has line items.
     */
    private void initiateView(View rootView) {
        mMainLayoutPayslipDays = (RelativeLayout) rootView.findViewById(R.id.layout_tax_payslip_days);
        mMainLayoutEarning = (RelativeLayout) rootView.findViewById(R.id.layout_tax_payslip_earnings);
        mMainLayoutNonTaxEarning = (RelativeLayout) rootView.findViewById(R.id.layout_tax_payslip_non_taxable_earnings);
        mMainLayoutPerquisites = (RelativeLayout) rootView.findViewById(R.id.layout_tax_payslip_perquisites);
        mMainLayoutExemption = (RelativeLayout) rootView.findViewById(R.id.layout_tax_payslip_exemptions_us10);
        mMainLayoutDeclaration = (RelativeLayout) rootView.findViewById(R.id.layout_tax_payslip_investment_declaration);
        mMainLayoutIncomeTax = (RelativeLayout) rootView.findViewById(R.id.layout_tax_payslip_income_tax);
        mMainLayoutEmployeeDetail = (RelativeLayout) rootView.findViewById(R.id.layout_tax_payslip_employee_detail);
        mMainLayoutOtherIncome = (RelativeLayout) rootView.findViewById(R.id.layout_tax_payslip_other_income);
        mMainLayoutGrossSalary = (RelativeLayout) rootView.findViewById(R.id.layout_tax_payslip_gross_salary);
        mMainLayoutProfTaxDeducted = (RelativeLayout) rootView.findViewById(R.id.layout_tax_payslip_prof_tax_deducted);

        mLayoutParentEarnings = (RelativeLayout) rootView.findViewById(R.id.layout_tax_payslip_earnings);
        mLayoutParentNonTaxable = (RelativeLayout) rootView.findViewById(R.id.layout_tax_payslip_non_taxable_earnings);
        mLayoutParentPerquisites = (RelativeLayout) rootView.findViewById(R.id.layout_tax_payslip_perquisites);
        mLayoutParentExemptionsUs = (RelativeLayout) rootView.findViewById(R.id.layout_tax_payslip_exemptions_us10);
        mLayoutParentInvestment = (RelativeLayout) rootView.findViewById(R.id.layout_tax_payslip_investment_declaration);
        mLayoutParentEmployee = (RelativeLayout) rootView.findViewById(R.id.layout_tax_payslip_employee_detail);

        mLayoutEarningHeader = (RelativeLayout) rootView.findViewById(R.id.layout_earnings_header);
        mLayoutNonTaxableHeader = (RelativeLayout) rootView.findViewById(R.id.layout_non_taxable_earnings_header);
        mLayoutPerquisitesHeader = (RelativeLayout) rootView.findViewById(R.id.layout_non_taxable_perquisites_header);
        mLayoutExemptionsUsHeader = (RelativeLayout) rootView.findViewById(R.id.layout_tax_exemptions_us10);
        mLayoutInvestmentHeader = (RelativeLayout) rootView.findViewById(R.id.layout_tax_investment_declaration);
        mLayoutEmployeeHeader = (RelativeLayout) rootView.findViewById(R.id.layout_employee_detail_header);
        mLayoutOtherIncomeHeader = (RelativeLayout) rootView.findViewById(R.id.layout_tax_other_income);

        mLayoutEarningBody = (LinearLayout) rootView.findViewById(R.id.layout_earnings_body_container);
        mLayoutNonTaxableBody = (LinearLayout) rootView.findViewById(R.id.layout_non_taxable_body);
        mLayoutPerquisitesBody = (LinearLayout) rootView.findViewById(R.id.layout_perquisites_body);
        mLayoutExemptionsUsBody = (LinearLayout) rootView.findViewById(R.id.layout_exemptions_us10_body);
        mLayoutInvestmentBody = (LinearLayout) rootView.findViewById(R.id.layout_investment_declaration_body);
        mLayoutEmployeeBody = (LinearLayout) rootView.findViewById(R.id.layout_employee_info_body);
        mLayoutOtherIncomeUsBody = (LinearLayout) rootView.findViewById(R.id.layout_other_income_body);

        mLayoutEarningSubtotalBody = (RelativeLayout) rootView.findViewById(R.id.layout_earnings_body_sub_view_total);
        mLayoutNonTaxableSubtotalBody = (RelativeLayout) rootView.findViewById(R.id.layout_non_taxable_earnings_body_sub_view_total);
        mLayoutPerquisitesSubtotalBody = (RelativeLayout) rootView.findViewById(R.id.layout_perquisites_body_sub_view_total);
        mLayoutExemptionsSubtotalBody = (RelativeLayout) rootView.findViewById(R.id.layout_exemptions_us10_body_sub_view_total);
        mLayoutInvestmentSubTotalBody = (RelativeLayout) rootView.findViewById(R.id.layout_investment_declaration_body_sub_view_total);
        mLayoutOtherIncomeSubTotalBody = (RelativeLayout) rootView.findViewById(R.id.layout_other_income_body_sub_view_total);

        mImgEmployeeDropArrow = (ImageView) rootView.findViewById(R.id.img_employee_drop_down);

        mTextIncomeTax = (TextView) rootView.findViewById(R.id.text_tax_income_tax_total_header);
        mTextOtherIncome = (TextView) rootView.findViewById(R.id.text_tax_gross_salary_total_header);
        mTextProfTaxDeducted = (TextView) rootView.findViewById(R.id.text_tax_prof_tax_deducted_total_header);

        mTextEarningsHeaderTotal = (TextView) rootView.findViewById(R.id.text_tax_earnings_total_header);
        mTextNonTaxableHeaderTotal = (TextView) rootView.findViewById(R.id.text_tax_non_taxable_earnings_total_header);
        mTextPerquistesHeaderTotal = (TextView) rootView.findViewById(R.id.text_tax_perquisites_total_header);
        mTextExemptionsHeaderTotal = (TextView) rootView.findViewById(R.id.text_tax_exemptions_us10_total_header);
        // Taken as child 1 of the header rather than by id, the same position expandView hides and
        // shows for every header.
        mTextInvestmentHeaderTotal = (TextView) mLayoutInvestmentHeader.getChildAt(1);
        mTextOtherIncomeHeaderTotal = (TextView) rootView.findViewById(R.id.text_tax_other_income_val);

        mTextEarningsBodyTotal = (TextView) rootView.findViewById(R.id.text_earnings_main_total_value);
        mTextPerquisitesBodyTotal = (TextView) rootView.findViewById(R.id.text_perquisites_main_total_value);
        mTextNonTaxableEarningBodyTotal = (TextView) rootView.findViewById(R.id.text_non_taxable_earnings_main_total_value);
        mTextExemptionsBodyTotal = (TextView) rootView.findViewById(R.id.text_exemptions_us10_main_total_value);
        mTextInvestmentBodyTotal = (TextView) rootView.findViewById(R.id.text_investment_declaration_main_total_value);
        mTextOtherIncomeBodyTotal = (TextView) rootView.findViewById(R.id.text_other_income_main_total_value);

        mTotalDays = (TextView) rootView.findViewById(R.id.text_tax_payslip_total_days);
        mTotalDaysValue = (TextView) rootView.findViewById(R.id.text_tax_payslip_total_days_value);
        mAbsentDays = (TextView) rootView.findViewById(R.id.text_tax_payslip_absent_days);
        mAbsentDaysValue = (TextView) rootView.findViewById(R.id.text_tax_payslip_absent_days_value);
        mPaidDays = (TextView) rootView.findViewById(R.id.text_tax_payslip_paid_days);
        mPaidDaysValue = (TextView) rootView.findViewById(R.id.text_tax_payslip_days_paid_value);
        mArrearDays = (TextView) rootView.findViewById(R.id.text_tax_payslip_arrear_day);
        mArrearDaysValue = (TextView) rootView.findViewById(R.id.text_tax_payslip_arrear_days_value);
        mTextNoPayslipPublished = (TextView) rootView.findViewById(R.id.text_no_payslip_published);

        downloadPayslip = rootView.findViewById(R.id.dw_tax_payslip);

        // Passes this fragment as the listener, so both clicks arrive in onClick.
        mLayoutEmployeeHeader.setOnClickListener(this);
        downloadPayslip.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener, or this cast throws
        // ClassCastException while the fragment attaches.
        mOnFragmentInteractionListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void isLocationPermissionAcquired(boolean isAcquired) {

    }

    @Override
    public void onConnectivityIssue() {

    }

    @Override
    public void onSomethingWentWrong() {

    }

    @Override
    public void onClick(View view) {
        // Only views given this fragment as listener arrive here, and section headers are
        // registered only when their data has line items. The employee card has its own toggle
        // because its arrow is held in a field rather than found by child position.
        switch (view.getId()) {
            case R.id.layout_earnings_header:
                expandView(view);
                break;
            case R.id.layout_non_taxable_earnings_header:
                expandView(view);
                break;
            case R.id.layout_non_taxable_perquisites_header:
                expandView(view);
                break;
            case R.id.layout_tax_exemptions_us10:
                expandView(view);
                break;
            case R.id.layout_tax_investment_declaration:
                expandView(view);
                break;
            case R.id.layout_employee_detail_header:
                expandEmployeeInfoView(mIsEmployeeViewExpanded);
                break;
            case R.id.layout_tax_other_income:
                expandView(view);
                break;
            case R.id.dw_tax_payslip:
                // Uses the static month text from the last update, so a click before any update
                // passes an empty string.
                downloadTaxPayslip(monthYear);
                break;
            default:
                break;
        }
    }

    /**
     * Flips the employee card from the stored flag, not from the body's visibility: true hides the
     * body and shows the down arrow, false shows it with the up arrow, and the flag is inverted
     * each time.
     */
    private void expandEmployeeInfoView(boolean isExpanded) {


        if (isExpanded) {
            mLayoutEmployeeBody.setVisibility(View.GONE);
            mImgEmployeeDropArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_drop_down_arrow));
            mIsEmployeeViewExpanded = false;
        } else {
            mLayoutEmployeeBody.setVisibility(View.VISIBLE);
            mImgEmployeeDropArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_arrow));
            mIsEmployeeViewExpanded = true;
        }
    }

    // The header holds the total text at child 1 and the arrow at child 2; the card's body is the parent's child 1.
    private void expandView(View view) {

        RelativeLayout root = (RelativeLayout) view;
        RelativeLayout parentLayout = (RelativeLayout) view.getParent();
        ImageView imgDropDown = (ImageView) root.getChildAt(2);
        LinearLayout linearLayoutBody = (LinearLayout) parentLayout.getChildAt(1);
        TextView header = (TextView) root.getChildAt(1);

        // The body's visibility decides the direction, so each click toggles and no per-card flag
        // is needed.
        if (linearLayoutBody.getVisibility() == View.GONE) {
            linearLayoutBody.setVisibility(View.VISIBLE);
            imgDropDown.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_arrow));
            // The header total is hidden while the body, with its own total row, is open;
            // INVISIBLE keeps its space so the header row does not change size.
            header.setVisibility(View.INVISIBLE);

        } else {
            linearLayoutBody.setVisibility(View.GONE);
            imgDropDown.setImageDrawable(getResources().getDrawable(R.drawable.ic_drop_down_arrow));
            header.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills every card from one payslip object. "current_month" and the tax data are read from the
     * top level, and so are "month_working_info" and "employee_info", but those two are read only
     * when "tax_payslip" is present and not null. A missing "tax_payslip" changes nothing on
     * screen, while an explicit null shows the no-payslip message.
     */
    public void updateTaxPayslipData(final JSONObject jsonObject) {

        // A JSONException or NullPointerException anywhere stops the remaining steps. Sections
        // already filled stay as they are, and either exception is printed as a stack trace.
        try {

            // Stored before the payslip is checked, so the download uses the new month even when
            // no payslip is published.
            if (jsonObject.has("current_month"))
                monthYear = jsonObject.getString("current_month");

            if (jsonObject.has("tax_payslip")) {

                if (!jsonObject.isNull("tax_payslip")) {
                    // Cards are made visible before any section is parsed, so they stay shown even
                    // if a later step throws.
                    isPayslipPublished(true);
                    JSONObject jsonObjectTaxPayslip = jsonObject.getJSONObject("tax_payslip");

                    if (jsonObjectTaxPayslip.has("earning_heads")) {
                        // A section key that is present but null leaves its header not clickable,
                        // so that card can never expand.
                        if (jsonObjectTaxPayslip.isNull("earning_heads"))
                            mLayoutEarningHeader.setClickable(false);
                        else {

                            // Each non-null section goes through the same card routine, differing
                            // only in which header, body, total and subtotal views receive it.
                            JSONObject jsonObjectEarning = (JSONObject) jsonObjectTaxPayslip.get("earning_heads");
                            updateTaxPayslipCardData(jsonObjectEarning, earningParentHashMap,
                                    mTextEarningsHeaderTotal, mTextEarningsBodyTotal,
                                    mLayoutEarningBody, mLayoutEarningSubtotalBody, mLayoutEarningHeader);
                        }
                    }

                    if (jsonObjectTaxPayslip.has("Non-Taxable Earnings")) {
                        if (jsonObjectTaxPayslip.isNull("Non-Taxable Earnings"))
                            mLayoutNonTaxableHeader.setClickable(false);
                        else {

                            JSONObject jsonObjectNonTaxableEarning = (JSONObject) jsonObjectTaxPayslip.get("Non-Taxable Earnings");
                            updateTaxPayslipCardData(jsonObjectNonTaxableEarning, nonTaxableEarningHashMap,
                                    mTextNonTaxableHeaderTotal, mTextNonTaxableEarningBodyTotal,
                                    mLayoutNonTaxableBody, mLayoutNonTaxableSubtotalBody, mLayoutNonTaxableHeader);
                        }
                    }

                    if (jsonObjectTaxPayslip.has("Perquisites")) {
                        if (jsonObjectTaxPayslip.isNull("Perquisites"))
                            mLayoutPerquisitesHeader.setClickable(false);
                        else {

                            JSONObject jsonObjectPerquisite = jsonObjectTaxPayslip.getJSONObject("Perquisites");
                            updateTaxPayslipCardData(jsonObjectPerquisite, perquisitesHashMap,
                                    mTextPerquistesHeaderTotal, mTextPerquisitesBodyTotal,
                                    mLayoutPerquisitesBody, mLayoutPerquisitesSubtotalBody, mLayoutPerquisitesHeader);
                        }
                    }

                    if (jsonObjectTaxPayslip.has("exemptions_us_10")) {

                        if (jsonObjectTaxPayslip.isNull("exemptions_us_10"))
                            mLayoutExemptionsUsHeader.setClickable(false);
                        else {

                            JSONObject jsonObjectExemption = jsonObjectTaxPayslip.getJSONObject("exemptions_us_10");
                            updateTaxPayslipCardData(jsonObjectExemption, exemptionsHashMap,
                                    mTextExemptionsHeaderTotal, mTextExemptionsBodyTotal,
                                    mLayoutExemptionsUsBody, mLayoutExemptionsSubtotalBody, mLayoutExemptionsUsHeader);
                        }
                    }

                    if (jsonObjectTaxPayslip.has("Other Income")){
                        if (jsonObjectTaxPayslip.isNull("Other Income"))
                            mLayoutOtherIncomeHeader.setClickable(false);
                        else {
                            JSONObject jsonObjectOtherIncome = jsonObjectTaxPayslip.getJSONObject("Other Income");
                            updateTaxPayslipCardData(jsonObjectOtherIncome, otherIncomeHashMap,
                                    mTextOtherIncomeHeaderTotal, mTextOtherIncomeBodyTotal,
                                            mLayoutOtherIncomeUsBody, mLayoutOtherIncomeSubTotalBody, mLayoutOtherIncomeHeader);
                        }
                    }

                    if (jsonObjectTaxPayslip.has("investment_declaration")) {

                        if (jsonObjectTaxPayslip.isNull("investment_declaration"))
                            mLayoutInvestmentHeader.setClickable(false);
                        else {

                            JSONObject jsonObjectInvestment = jsonObjectTaxPayslip.getJSONObject("investment_declaration");
                            updateTaxPayslipCardData(jsonObjectInvestment, investmentHashMap,
                                    mTextInvestmentHeaderTotal, mTextInvestmentBodyTotal,
                                    mLayoutInvestmentBody, mLayoutInvestmentSubTotalBody, mLayoutInvestmentHeader);
                        }
                    }

                    if (jsonObjectTaxPayslip.has("current_month_income_tax")) {
                        // getInt turns a numeric string into an int and drops any fraction, so
                        // 1500.75 shows as "₹ 1,500"; a non-numeric value throws and stops the
                        // remaining steps.
                        int incomeTax = jsonObjectTaxPayslip.getInt("current_month_income_tax");

                        mTextIncomeTax.setText("₹ " + getFormattedString(incomeTax));
                    }

                    if (jsonObjectTaxPayslip.has("Total Taxable Gross Salary")) {
                        int grossSalary = jsonObjectTaxPayslip.getInt("Total Taxable Gross Salary");

                        // This field, despite its name, receives the "Total Taxable Gross Salary"
                        // amount.
                        mTextOtherIncome.setText("₹ " + getFormattedString(grossSalary));
                    }

                    if (jsonObjectTaxPayslip.has("Professional Tax Deducted")) {
                        int profTaxDeducted = jsonObjectTaxPayslip.getInt("Professional Tax Deducted");

                        mTextProfTaxDeducted.setText("₹ " + getFormattedString(profTaxDeducted));
                    }

                    if (jsonObject.has("month_working_info")) {
                        // Reads from the top-level object, not from "tax_payslip"; the cast needs
                        // the value to be a JSON object.
                        updateMonthWorkingInfo((JSONObject) jsonObject.get("month_working_info"));
                    }

                    if (jsonObject.has("employee_info"))
                        updateEmployeeData((JSONObject) jsonObject.get("employee_info"));
                } else
                    isPayslipPublished(false);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the no-payslip message and the eleven cards in opposite directions, so exactly one
     * of the two is shown.
     */
    private void isPayslipPublished(boolean IsPublished) {
        if (IsPublished) {
            mTextNoPayslipPublished.setVisibility(View.GONE);

            mMainLayoutPayslipDays.setVisibility(View.VISIBLE);
            mMainLayoutEarning.setVisibility(View.VISIBLE);
            mMainLayoutNonTaxEarning.setVisibility(View.VISIBLE);
            mMainLayoutPerquisites.setVisibility(View.VISIBLE);
            mMainLayoutExemption.setVisibility(View.VISIBLE);
            mMainLayoutOtherIncome.setVisibility(View.VISIBLE);
            mMainLayoutGrossSalary.setVisibility(View.VISIBLE);
            mMainLayoutProfTaxDeducted.setVisibility(View.VISIBLE);
            mMainLayoutDeclaration.setVisibility(View.VISIBLE);
            mMainLayoutIncomeTax.setVisibility(View.VISIBLE);
            mMainLayoutEmployeeDetail.setVisibility(View.VISIBLE);
        } else {
            mTextNoPayslipPublished.setVisibility(View.VISIBLE);

            mMainLayoutPayslipDays.setVisibility(View.GONE);
            mMainLayoutEarning.setVisibility(View.GONE);
            mMainLayoutNonTaxEarning.setVisibility(View.GONE);
            mMainLayoutPerquisites.setVisibility(View.GONE);
            mMainLayoutExemption.setVisibility(View.GONE);
            mMainLayoutOtherIncome.setVisibility(View.GONE);
            mMainLayoutGrossSalary.setVisibility(View.GONE);
            mMainLayoutProfTaxDeducted.setVisibility(View.GONE);
            mMainLayoutDeclaration.setVisibility(View.GONE);
            mMainLayoutIncomeTax.setVisibility(View.GONE);
            mMainLayoutEmployeeDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Splits one section into line items and its "total". Every key except "total" goes into a
     * LinkedHashMap in the JSON's key order, and "total" sets both the body and header totals. For
     * {"Basic": 20000, "HRA": 8000, "total": 28000} the map holds Basic and HRA, the body reads "₹
     * 28,000" and the header reads "Total: ₹ 28,000". The hashMap parameter is not read.
     */
    private void updateTaxPayslipCardData(JSONObject jsonObject, HashMap<String, Object> hashMap, TextView textTotalHeader, TextView textTotalBody,
                                          LinearLayout layoutBody, RelativeLayout layoutTotalBody, RelativeLayout layoutHeader) throws JSONException {

        Iterator<String> iterator = jsonObject.keys();
        LinkedHashMap linkedHashMap = new LinkedHashMap();

        while (iterator.hasNext()) {
            String currentKey = iterator.next();

            if (!currentKey.equals("total")) {
                linkedHashMap.put(currentKey, jsonObject.get(currentKey));
            } else {
                // getInt accepts a number or a numeric string; anything else throws JSONException
                // up to updateTaxPayslipData.
                int total = jsonObject.getInt(currentKey);
                textTotalBody.setText("₹ " + getFormattedString(total));
                textTotalHeader.setText("Total: ₹ " + getFormattedString(total));
            }
        }

        // Cloning a LinkedHashMap returns a LinkedHashMap, so the rows keep the JSON's key order
        // behind the HashMap type.
        HashMap<String, Object> earningMap = (HashMap<String, Object>) linkedHashMap.clone();

        // A section holding only "total", or nothing at all, has no rows to show, so its subtotal
        // row is hidden and the header stays inert.
        if (earningMap.size() == 0) {
            if (layoutTotalBody != null)
                layoutTotalBody.setVisibility(View.GONE);

            layoutHeader.setClickable(false);
        } else {
            // Registering the listener also makes the header clickable again, undoing any earlier
            // setClickable(false).
            layoutHeader.setOnClickListener(this);
            layoutTotalBody.setVisibility(View.VISIBLE);
            // The host activity builds the rows inside the card body from the map.
            mOnFragmentInteractionListener.populateCustomView(layoutBody, earningMap);
        }
    }

    /**
     * Each count is copied as text with getString, so a number such as 30 shows as "30"; keys
     * absent from the object leave the old text in place.
     */
    private void updateMonthWorkingInfo(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("Total Days")) {
            mTotalDaysValue.setText(jsonObject.getString("Total Days"));
        }

        if (jsonObject.has("Arrear Days")) {
            mArrearDaysValue.setText(jsonObject.getString("Arrear Days"));
        }

        if (jsonObject.has("Absent Days")) {
            mAbsentDaysValue.setText(jsonObject.getString("Absent Days"));
        }

        if (jsonObject.has("Days Paid")) {
            mPaidDaysValue.setText(jsonObject.getString("Days Paid"));
        }
    }

    private void updateEmployeeData(JSONObject jsonObject) throws JSONException {
        populateEmployeeView(mLayoutEmployeeBody, jsonObject);
    }

    /**
     * Adds one inflated row per key of the employee object, in the JSON's key order. A null value
     * or the string "0" shows as "-", and any other value shows as its string form. Each row is
     * inserted at a rising index starting from 0, so the rows sit ahead of any views already in
     * the body.
     */
    private void populateEmployeeView(LinearLayout layoutBody, JSONObject jsonObject) {

        try {
            Iterator<String> iterator = jsonObject.keys();

            int index = 0;
            while (iterator.hasNext()) {
                String key = iterator.next();

                // The inflater comes from the application context, so the inflated rows do not
                // take the activity's theme.
                LayoutInflater vi = (LayoutInflater) getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated without a parent, so the row's own layout parameters are dropped and
                // the ones given to addView apply.
                View customView = vi.inflate(R.layout.custom_view_employee_info_payslip, null);

                TextView headerName = (TextView) customView.findViewById(R.id.text_header);
                TextView headerNameValue = (TextView) customView.findViewById(R.id.text_header_value);

                String value = null;
                if (jsonObject.has(key)) {
                    // isNull is checked first, so a JSON null shows as "-" rather than as the text
                    // "null".
                    if (jsonObject.isNull(key) || jsonObject.getString(key).equals("0"))
                        value = "-";
                    else
                        value = jsonObject.getString(key);
                }

                headerName.setText(key);
                headerNameValue.setText(value);

                layoutBody.addView(customView, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                index++;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private String getFormattedString(int number) {
        // DecimalFormat uses only the grouping interval nearest the decimal point, so digits are
        // grouped in threes: 1250000 becomes "1,250,000" and -1200 becomes "-1,200".
        DecimalFormat decimalFormat = new DecimalFormat("##,##,###");
        return decimalFormat.format(number);
    }

    /**
     * Shows the month text in a toast, splits it on whitespace and builds the download address
     * from its first two tokens, which the host activity then requests under a fixed request name.
     */
    private void downloadTaxPayslip(String monthyear) {
        Toast.makeText(getActivity(), monthyear, Toast.LENGTH_SHORT).show();
        try {
            // Leading whitespace yields an empty first token, so " A B" gives "", "A", "B", and
            // only "" and "A" are used; tokens past the second are ignored.
            String str[] = monthyear.split("\\s+");
            // Month and year are both needed for the download path.
            if (str.length < 2)
                return;
            // The two tokens become consecutive path segments, followed by a fixed query
            // parameter.
            String vu = "https://payroll.example/api/v1/companies/company_id/employees/employee_id/mobile_download_tax_payslip/"
                    + str[0] + "/" + str[1] + "?portal_type=Employee";
            mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_TAX_PAYSLIP_DOWNLOAD", vu);


        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
