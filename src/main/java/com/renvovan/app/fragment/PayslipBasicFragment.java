/*
 * Shows a basic payslip from a JSON object passed as the "json" argument, and lets the user
 * download it. onCreateView inflates the layout and binds views through initiateView, then hands
 * the parsed JSON to updateBasicData. That method shows either the payslip sections or a "no
 * payslip" message, and fills the allowance, deduction, employee, working-days and net-pay views.
 * Header clicks toggle collapsible sections through per-section expanded flags. The download
 * button builds a request path from the stored month and year and passes it to the host activity's
 * listener, which must be attached before any click or update.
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

import org.json.JSONException;
import org.json.JSONObject;

public class PayslipBasicFragment extends Fragment implements View.OnClickListener, OnActivityInteractionListener {

    /**
     * Each flag records whether its section body is currently shown; it starts collapsed and is
     * flipped only by the matching expand method.
     */
    private boolean mIsAllowanceViewExpanded = false;
    private boolean mIsDeductionViewExpanded = false;
    private boolean mIsEmployeeViewExpanded = false;

    private RelativeLayout mMainLayoutPayslipDays, mMainLayoutAllowanceDays, mMainLayoutDeductionDays, mMainLayoutNetPay, mMainLayoutEmployeeDetail;
    private RelativeLayout mLayoutAllowanceHeader, mLayoutDeductionHeader, mLayoutEmployeeHeader;
    private RelativeLayout mLayoutParentAllowance, mLayoutParentDeduction, mLayoutParentEmployee;
    private LinearLayout mLayoutAllowanceBody, mLayoutDeductionBody, mLayoutEmployeeBody;
    private TextView mTextAllowanceHeaderTotal, mTextAllowanceBodyTotal, mTextDeductionHeaderTotal, mTextDeductionBodyTotal;
    private ImageView mImgAllowanceDropArrow, mImgDeductionDropArrow, mImgEmployeeDropArrow;
    private TextView mTotalDays, mTotalDaysValue, mPaidDays, mPaidDaysValue, mAbsentDays, mAbsentDaysValue, mArrearDays, mArrearDaysValue, mNetPay;
    private TextView mTextNoPayslipPublished;
    /**
     * Rebuilt on every update from the non-"total" entries of each JSON section, then handed to
     * the listener to render the section's rows.
     */
    private HashMap<String, Object> allowanceParentHashMap, deductionParentHashMap;
    private FloatingActionButton downloadPayslip;

    /**
     * Set by isPayslipPublished whenever a "basic_payslip" key is present.
     */
    private boolean isPayslipPublished;
    /**
     * Static, so the month from the last parsed JSON is shared by every instance of this fragment
     * and survives view recreation.
     */
    private static String monthYear = "";

    public PayslipBasicFragment() {}

    private OnFragmentInteractionListener mOnFragmentInteractionListener;

    /**
     * Sets no arguments, so onCreateView parses nothing unless the caller adds a "json" string
     * argument before the fragment is shown.
     */
    public static PayslipBasicFragment newInstance() {
        return new PayslipBasicFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before updateBasicData runs, since it writes straight into the
        // fields initiateView assigns.
        View view = inflater.inflate(R.layout.fragment_payslip_basic, container, false);
        initiateView(view);
        if(getArguments() != null) {
            try {
                // An unparsable "json" string is only logged, which leaves the layout in its
                // inflated default state.
                updateBasicData(new JSONObject(getArguments().getString("json")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement OnFragmentInteractionListener, or this cast throws;
        // clicks and updates later call through this reference.
        mOnFragmentInteractionListener = (OnFragmentInteractionListener) context;
    }

    private void initiateView(View rootView) {
        mMainLayoutPayslipDays = rootView.findViewById(R.id.layout_basic_payslip_days);
        mMainLayoutAllowanceDays = rootView.findViewById(R.id.layout_basic_payslip_allowance);
        mMainLayoutDeductionDays = rootView.findViewById(R.id.layout_basic_payslip_deduction);
        mMainLayoutNetPay = rootView.findViewById(R.id.layout_basic_payslip_netpay);
        mMainLayoutEmployeeDetail = rootView.findViewById(R.id.layout_basic_payslip_employee_detail);

        // These parents resolve to the same view ids as the allowance, deduction and employee main
        // layouts above, so both fields point at the same views.
        mLayoutParentAllowance = rootView.findViewById(R.id.layout_basic_payslip_allowance);
        mLayoutParentDeduction = rootView.findViewById(R.id.layout_basic_payslip_deduction);
        mLayoutParentEmployee = rootView.findViewById(R.id.layout_basic_payslip_employee_detail);

        mLayoutAllowanceHeader = rootView.findViewById(R.id.layout_earnings_header);
        mLayoutDeductionHeader = rootView.findViewById(R.id.layout_non_taxable_earnings_header);
        mLayoutEmployeeHeader = rootView.findViewById(R.id.layout_employee_detail_header);

        mLayoutAllowanceBody = rootView.findViewById(R.id.layout_earnings_body_container);
        mLayoutDeductionBody = rootView.findViewById(R.id.layout_non_taxable_body);
        mLayoutEmployeeBody = rootView.findViewById(R.id.layout_employee_info_body);

        mTextAllowanceHeaderTotal = rootView.findViewById(R.id.text_basic_allowance_total_header);
        mTextDeductionHeaderTotal = rootView.findViewById(R.id.text_basic_deduction_total_header);

        mTextAllowanceBodyTotal = rootView.findViewById(R.id.text_earnings_main_total_value);
        mTextDeductionBodyTotal = rootView.findViewById(R.id.text_non_taxable_earnings_main_total_value);

        mImgAllowanceDropArrow = rootView.findViewById(R.id.img_earnings_drop_down);
        mImgDeductionDropArrow = rootView.findViewById(R.id.img_non_taxable_earnings_drop_down);
        mImgEmployeeDropArrow = rootView.findViewById(R.id.img_employee_drop_down);

        mTotalDays = rootView.findViewById(R.id.text_basic_payslip_total_days);
        mTotalDaysValue = rootView.findViewById(R.id.text_basic_payslip_total_days_value);

        mAbsentDays = rootView.findViewById(R.id.text_basic_payslip_absent_days);
        mAbsentDaysValue = rootView.findViewById(R.id.text_basic_payslip_absent_days_value);

        mPaidDays = rootView.findViewById(R.id.text_basic_payslip_paid_days);
        mPaidDaysValue = rootView.findViewById(R.id.text_basic_payslip_days_paid_value);

        mArrearDays = rootView.findViewById(R.id.text_basic_payslip_arrear_day);
        mArrearDaysValue = rootView.findViewById(R.id.text_basic_payslip_arrear_days_value);

        mNetPay = rootView.findViewById(R.id.text_basic_netpay_total_header);

        mTextNoPayslipPublished = rootView.findViewById(R.id.text_no_payslip_published);

        downloadPayslip = rootView.findViewById(R.id.dw_basic_payslip);

        // The three section headers and the download button share this fragment as their click
        // handler and are told apart by view id in onClick.
        mLayoutAllowanceHeader.setOnClickListener(this);
        mLayoutDeductionHeader.setOnClickListener(this);
        mLayoutEmployeeHeader.setOnClickListener(this);
        downloadPayslip.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click first asks the host to close its floating action menu, whichever view was
        // tapped.
        mOnFragmentInteractionListener.closeFloatingActionMenu();
        switch (v.getId()) {
            case R.id.layout_earnings_header:
                // The current flag is passed in, and the method toggles from it: true collapses
                // the section, false expands it.
                expandAllowanceView(mIsAllowanceViewExpanded);
                break;

            case R.id.layout_non_taxable_earnings_header:
                expandDeductionView(mIsDeductionViewExpanded);
                break;

            case R.id.layout_employee_detail_header:
                expandEmployeeInfoView(mIsEmployeeViewExpanded);
                break;

            case R.id.dw_basic_payslip:
                // This is the last case, so leaving out a break here falls through to nothing.
                downloadBasicPayslip(monthYear);
        }
    }

    /**
     * Expanding shows the body and an up arrow, and hides the header total with INVISIBLE so the
     * header keeps its layout space. Collapsing reverses all three and clears the flag.
     */
    private void expandAllowanceView(boolean value) {
        if(value) {
            mLayoutAllowanceBody.setVisibility(View.GONE);
            mImgAllowanceDropArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_drop_down_arrow));
            mTextAllowanceHeaderTotal.setVisibility(View.VISIBLE);
            mIsAllowanceViewExpanded = false;
        } else {
            mLayoutAllowanceBody.setVisibility(View.VISIBLE);
            mImgAllowanceDropArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_arrow));
            mTextAllowanceHeaderTotal.setVisibility(View.INVISIBLE);
            mIsAllowanceViewExpanded = true;
        }
    }

    private void expandDeductionView(boolean value) {
        if(value) {
            mLayoutDeductionBody.setVisibility(View.GONE);
            mImgDeductionDropArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_drop_down_arrow));
            mTextDeductionHeaderTotal.setVisibility(View.VISIBLE);
            mIsDeductionViewExpanded = false;
        } else {
            mLayoutDeductionBody.setVisibility(View.VISIBLE);
            mImgDeductionDropArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_arrow));
            mTextDeductionHeaderTotal.setVisibility(View.INVISIBLE);
            mIsDeductionViewExpanded = true;
        }
    }

    /**
     * Works like the allowance toggle but has no header total to swap, so only the body and arrow
     * change.
     */
    private void expandEmployeeInfoView(boolean value) {
        if(value) {
            mLayoutEmployeeBody.setVisibility(View.GONE);
            mImgEmployeeDropArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_drop_down_arrow));
            mIsEmployeeViewExpanded = false;
        } else {
            mLayoutEmployeeBody.setVisibility(View.VISIBLE);
            mImgEmployeeDropArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_arrow));
            mIsEmployeeViewExpanded = true;
        }
    }

    /**
     * Adds one inflated row per JSON key, with the key as the label. A null value or the string
     * "0" shows as "-", so {"Grade":"0"} gives a "Grade" row reading "-".
     */
    private void populateEmployeeView(LinearLayout layoutContainer, JSONObject jsonObject) {
        try {
            Iterator<String> iterator = jsonObject.keys();
            String textHeaderKey = "", textHeaderValue;
            int i = 0;

            while (iterator.hasNext()) {
                textHeaderKey = iterator.next();
                // A new inflater is fetched for each key, and it needs an attached activity, so
                // this runs only while the fragment is attached.
                LayoutInflater inflater = (LayoutInflater) getActivity().getApplicationContext().getSystemService(getContext().LAYOUT_INFLATER_SERVICE);
                textHeaderValue = null;
                View view = inflater.inflate(R.layout.custom_view_employee_info_payslip, null);

                TextView mTextHeader = view.findViewById(R.id.text_header);
                TextView mTextHeaderValue = view.findViewById(R.id.text_header_value);

                if(jsonObject.has(textHeaderKey)) {
                    textHeaderValue = jsonObject.isNull(textHeaderKey) || jsonObject.getString(textHeaderKey).equals("0") ? "-" : jsonObject.getString(textHeaderKey);
                }

                mTextHeader.setText(textHeaderKey);
                mTextHeaderValue.setText(textHeaderValue);

                // Rows go in at index 0, 1, 2, and so on, so they come first in key order ahead of
                // any children already in the container. Calling this again adds new rows and
                // keeps the old ones.
                layoutContainer.addView(view, i, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                i++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters here. current_month is saved first so that download works even when no payslip
     * follows. A missing "basic_payslip" key returns and leaves visibility untouched, while a JSON
     * null shows the "no payslip" message and returns.
     */
    public void updateBasicData(JSONObject jsonObject) {
        JSONObject mAllowanceInfo, mDeductionInfo, mEmployeeInfo, mMonthWorkingInfo, mBasicPayslip;
        int netPay;
        try {
            if(jsonObject.has("current_month")) {
                monthYear = jsonObject.getString("current_month");
            }
            if(jsonObject.has("basic_payslip")) {
                if(!jsonObject.isNull("basic_payslip")) {
                    isPayslipPublished(true);
                } else {
                    isPayslipPublished(false);
                    return;
                }
            } else {
                return;
            }

            mBasicPayslip = jsonObject.getJSONObject("basic_payslip");

            // month_working_info and employee_info are read from the top-level object, while the
            // allowance and deduction totals come from inside basic_payslip.
            mMonthWorkingInfo = (JSONObject) jsonObject.get("month_working_info");
            mAllowanceInfo = (JSONObject) mBasicPayslip.get("total_allowance");
            mDeductionInfo = (JSONObject) mBasicPayslip.get("total_deductions");
            mEmployeeInfo = (JSONObject) jsonObject.get("employee_info");

            // Steps run in sequence inside one try block: allowances, deductions, employee rows,
            // working days, then net pay. A JSONException in any step skips all the steps after
            // it.
            try {
                updateAllowanceData(mAllowanceInfo);
                updateDeductionData(mDeductionInfo);
                updateEmployeeData(mEmployeeInfo);
                updateMonthWorkingInfo(mMonthWorkingInfo);
                netPay = mBasicPayslip.getInt("net_pay");
                // net_pay is read as an int and shown with a currency sign followed by a space and
                // the grouped number, for example 45000 becomes 45,000.
                mNetPay.setText("\u20b9 " + getFormattedString(netPay));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
        }
    }

    /**
     * Switches between the two screen states. Published shows all five main sections and hides the
     * message, and unpublished does the reverse.
     */
    private void isPayslipPublished(boolean value) {
        if(value) {
            mTextNoPayslipPublished.setVisibility(View.GONE);
            isPayslipPublished = true;
            mMainLayoutPayslipDays.setVisibility(View.VISIBLE);
            mMainLayoutAllowanceDays.setVisibility(View.VISIBLE);
            mMainLayoutDeductionDays.setVisibility(View.VISIBLE);
            mMainLayoutNetPay.setVisibility(View.VISIBLE);
            mMainLayoutEmployeeDetail.setVisibility(View.VISIBLE);
        } else {
            mTextNoPayslipPublished.setVisibility(View.VISIBLE);
            isPayslipPublished = false;
            mMainLayoutPayslipDays.setVisibility(View.GONE);
            mMainLayoutAllowanceDays.setVisibility(View.GONE);
            mMainLayoutDeductionDays.setVisibility(View.GONE);
            mMainLayoutNetPay.setVisibility(View.GONE);
            mMainLayoutEmployeeDetail.setVisibility(View.GONE);
        }
    }

    /**
     * DecimalFormat takes its grouping size from the last group in the pattern, which has 3
     * digits, so 1234567 is formatted as 1,234,567.
     */
    private String getFormattedString(int number) {
        DecimalFormat decimalFormat = new DecimalFormat("##,##,###");
        return decimalFormat.format(number);
    }

    private void updateEmployeeData(JSONObject employeeInfo) throws JSONException {
        populateEmployeeView(mLayoutEmployeeBody, employeeInfo);
    }

    /**
     * The "total" key must hold an int, which is written to both the body total and the collapsed
     * header ("Total: " prefix). Every other key must hold a JSONObject, which is collected into
     * the map. For example, {"total":1200,"HRA":{...}} gives a total of 1,200 and a map with one
     * entry.
     */
    private void updateAllowanceData(JSONObject allowanceInfo) throws JSONException {
        JSONObject sInfo;
        int value;
        Iterator<String> iterator = allowanceInfo.keys();
        String key = "";
        allowanceParentHashMap = new HashMap<>();
        while (iterator.hasNext()) {
            key = iterator.next();
            if(!key.equals("total")) {
                sInfo = (JSONObject) allowanceInfo.get(key);
                allowanceParentHashMap.put(key, sInfo);
            } else {
                value = allowanceInfo.getInt(key);
                mTextAllowanceBodyTotal.setText("\u20b9 " + getFormattedString(value));
                mTextAllowanceHeaderTotal.setText("Total: \u20b9 " + getFormattedString(value));
            }
        }
        // HashMap does not keep the JSON key order, so the order in which the listener renders
        // rows depends on the map's iteration order.
        mOnFragmentInteractionListener.populateCustomView(mLayoutAllowanceBody, allowanceParentHashMap);
    }

    /**
     * Mirrors updateAllowanceData for the deduction section: "total" goes to both deduction total
     * views, and the other entries go to the listener.
     */
    private void updateDeductionData(JSONObject deductionInfo) throws JSONException {
        JSONObject sInfo;
        int value;
        Iterator<String> iterator = deductionInfo.keys();
        String key = "";
        deductionParentHashMap = new HashMap<>();
        while (iterator.hasNext()) {
            key = iterator.next();
            if(!key.equals("total")) {
                sInfo = (JSONObject) deductionInfo.get(key);
                deductionParentHashMap.put(key, sInfo);
            } else {
                value = deductionInfo.getInt(key);
                mTextDeductionBodyTotal.setText("\u20b9 " + getFormattedString(value));
                mTextDeductionHeaderTotal.setText("Total: \u20b9 " + getFormattedString(value));
            }
        }
        mOnFragmentInteractionListener.populateCustomView(mLayoutDeductionBody, deductionParentHashMap);
    }

    /**
     * Only these four exact keys fill the day values. Any other key is ignored, and a missing key
     * leaves that view's earlier text unchanged.
     */
    private void updateMonthWorkingInfo(JSONObject monthWorkingInfo) throws JSONException {
        for(Iterator iterator = monthWorkingInfo.keys(); iterator.hasNext();) {
            String key = (String) iterator.next();
            if(key.equals("Total Days"))
                mTotalDaysValue.setText(monthWorkingInfo.getString(key));
            if(key.equals("Arrear Days"))
                mArrearDaysValue.setText(monthWorkingInfo.getString(key));
            if(key.equals("Absent Days"))
                mAbsentDaysValue.setText(monthWorkingInfo.getString(key));
            if(key.equals("Days Paid"))
                mPaidDaysValue.setText(monthWorkingInfo.getString(key));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The toast shows the raw month value. The value is split on runs of whitespace and the first
     * two tokens become path segments, so "M Y" is sent as ".../M/Y".
     */
    private void downloadBasicPayslip(String monthYear) {
        Toast.makeText(getActivity(), monthYear, Toast.LENGTH_SHORT).show();
        try {
            String[] MonthYear = monthYear.split("\\s+");
            // Month and year are both needed to build the download path
            if (MonthYear.length < 2) {
                return;
            }
            String mRequestUrl = "https://secure.payroll.example/api/v1/companies/company_id/employees/employee_id/mobile_download_payslip/"
                    + MonthYear[0] + "/" + MonthYear[1] + "?portal_type=Employee";
            // The listener performs the request, and the tag string lets the host tell this
            // response apart from its other calls.
            mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_BASIC_PAYSLIP_DOWNLOAD", mRequestUrl);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Host callbacks from OnActivityInteractionListener; this fragment does nothing for the
     * location permission result.
     */
    @Override
    public void isLocationPermissionAcquired(boolean value) {

    }

    /**
     * Connectivity failures reported by the host produce no change in this fragment.
     */
    @Override
    public void onConnectivityIssue() {

    }

    /**
     * General failure callbacks from the host are received but not acted on here.
     */
    @Override
    public void onSomethingWentWrong() {

    }
}
