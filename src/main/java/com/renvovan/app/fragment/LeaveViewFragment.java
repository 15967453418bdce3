/*
 * Shows one leave application read-only and fetches it again on each resume. Arguments read in
 * onCreate choose between the employee's own view and a supervisor (approver) view; the supervisor
 * view shows the employee's name and hides the cancel button. The reply arrives through
 * onLeaveViewFetchComplete, which reveals and fills the views. A cancellation confirmed in the
 * dialog callback is sent as a JSON body, and its reply, through onLeaveCancelFetchComplete, shows
 * an alert that goes back. Network failures replace the screen with a shared error fragment.
 */
package com.renvovan.app.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.renvovan.app.R;
import com.renvovan.app.bean.LeaveDetail;
import com.renvovan.app.dialog.LeaveCancelDialog;
import com.renvovan.app.interfaces.OnActivityInteractionListener;
import com.renvovan.app.interfaces.OnDialogInteractionListener;
import com.renvovan.app.interfaces.OnFragmentInteractionListener;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Button clicks, dialog confirmations and activity network failures all arrive through the
 * implemented interfaces.
 */
public class LeaveViewFragment extends Fragment implements View.OnClickListener, OnDialogInteractionListener, OnActivityInteractionListener {

    private TextView mTextStatus;
    private TextView mTextAppliedOn;
    private TextView mTextStartDate;
    private TextView mTextEndDate;
    private TextView mTextHalfDay;
    private TextView mTextTotalLeaveDays;
    private EditText mEditTextLeaveReason;
    private Button mBtnCancel;
    private OnFragmentInteractionListener mOnFragmentInteractionListener;
    /**
     * Read in onCreate only when arguments exist and passed to the cancel dialog; otherwise it
     * stays 0.
     */
    private int mDeviceDensity;
    private String leaveRequestId;
    private RelativeLayout mRootView;
    private TextView mPrefixDate;
    private TextView mSuffixDate;
    private LinearLayout mLayoutPrefix;
    private LinearLayout mLayoutSuffix;
    /**
     * Comes from the "access_by" argument. It selects the approver request, shows the employee
     * name row and hides the cancel button.
     */
    private boolean mIsSupervisor;
    private LinearLayout mLayoutEmployeeName;
    private TextView mTextEmployeeName;
    private String mEmployeeId;
    private String mEmployeeName;
    AlertDialog.Builder builder;
    private TextView mHolidayConsidered;

    public LeaveViewFragment() {
    }

    public static LeaveViewFragment newInstance() {
        return new LeaveViewFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an arguments bundle, leaveRequestId and the employee fields stay null and
        // mIsSupervisor stays false.
        if (getArguments() != null) {
            leaveRequestId = getArguments().getString("leaveId");
            mDeviceDensity = getResources().getDisplayMetrics().densityDpi;
            mIsSupervisor = getArguments().getBoolean("access_by");
            mEmployeeId = getArguments().getString("employeeId");
            mEmployeeName = getArguments().getString("employeeName");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_leave_view, container, false);
        // onDestroyView nulls leaveRequestId, so reading it again here restores it before onResume
        // builds the request when the view is recreated.
        if (getArguments() != null) {
            leaveRequestId = getArguments().getString("leaveId");
        }
        initiateView(view);
        return view;
    }


    private void initiateView(View rootView) {

        mRootView = (RelativeLayout) rootView.findViewById(R.id.rootview);
        mTextStatus = (TextView) rootView.findViewById(R.id.text_leave_status_value);
        mTextAppliedOn = (TextView) rootView.findViewById(R.id.text_leave_applied_on_value);
        mTextStartDate = (TextView) rootView.findViewById(R.id.text_leave_from_value);
        mTextEndDate = (TextView) rootView.findViewById(R.id.text_leave_to_value);
        mTextHalfDay = (TextView) rootView.findViewById(R.id.text_leave_half_day_value);
        mTextTotalLeaveDays = (TextView) rootView.findViewById(R.id.text_leave_count_value);
        mHolidayConsidered = (TextView) rootView.findViewById(R.id.text_leave_holiday_considered_value);
        mPrefixDate = (TextView) rootView.findViewById(R.id.text_leave_prefix_date_value);
        mSuffixDate = (TextView) rootView.findViewById(R.id.text_leave_suffix_date_value);
        mLayoutEmployeeName = (LinearLayout) rootView.findViewById(R.id.layout_leave_emp_name);
        mLayoutPrefix = (LinearLayout) rootView.findViewById(R.id.layout_leave_prefix_date);
        mLayoutSuffix = (LinearLayout) rootView.findViewById(R.id.layout_leave_suffix_date);
        mEditTextLeaveReason = (EditText) rootView.findViewById(R.id.edit_text_leave_reason);
        mBtnCancel = (Button) rootView.findViewById(R.id.btn_leave_cancel);

        if (mIsSupervisor) {
            mTextEmployeeName = (TextView) rootView.findViewById(R.id.text_leave_name_value);
            mTextEmployeeName.setText(mEmployeeName);
            mLayoutEmployeeName.setVisibility(View.VISIBLE);
            mLayoutEmployeeName.setOnClickListener(this);
            mBtnCancel.setVisibility(View.GONE);
        }
        // The reason field is display-only, so editing is turned off.
        mEditTextLeaveReason.setEnabled(false);
        mBtnCancel.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        mOnFragmentInteractionListener.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_VIEW_LEAVE", this);
        mOnFragmentInteractionListener.enableActionBarBackButton(true);
        // Each resume issues a new request, so the screen shows the server's current state
        // whenever the user returns to it.
        makeNetworkCall();
    }

    private void makeNetworkCall() {
        try {
            String requestUrl;
            // The approver request puts mEmployeeId into the path and adds the approver query
            // parameter. The own-leave request uses a fixed employee path segment instead.
            if (mIsSupervisor) {
                requestUrl = "https://secure.payroll.example/api/v1/companies/company_id/employees/" + mEmployeeId + "/leave_applications/" + leaveRequestId + "/view_leave?portal_type=Employee" + "&" + "access_by=approver";
            } else {
                requestUrl = "https://secure.payroll.example/api/v1/companies/company_id/employees/employee_id" + "/leave_applications/" + leaveRequestId + "/view_leave?portal_type=Employee";
            }
            mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_VIEW_LEAVE", requestUrl);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mOnFragmentInteractionListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mOnFragmentInteractionListener = null;
    }

    /**
     * Gson maps the whole reply onto a LeaveDetail, and the views are revealed and filled only
     * when a status is present. The five operation flags are copied from operation_on_leave. If
     * any flag key is missing, getBoolean throws JSONException before the views update, and the
     * exception is only printed.
     */
    public void onLeaveViewFetchComplete(JSONObject jsonObject) {

        try {
            Gson gson = new Gson();
            LeaveDetail mLeaveBean = gson.fromJson(jsonObject.toString(), LeaveDetail.class);
            if (mLeaveBean.getStatus() != null) {
                if (jsonObject.has("operation_on_leave")) {
                    JSONObject json = (JSONObject) jsonObject.get("operation_on_leave");
                    mLeaveBean.setIs_cancelable(json.getBoolean("is_cancelable"));
                    mLeaveBean.setIs_deletable(json.getBoolean("is_deletable"));
                    mLeaveBean.setIs_downloadable(json.getBoolean("is_downloadable"));
                    mLeaveBean.setIs_viewable(json.getBoolean("is_viewable"));
                    mLeaveBean.setIs_editable(json.getBoolean("is_editable"));
                }
                mRootView.setVisibility(View.VISIBLE);
                updateView(mLeaveBean);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void updateView(LeaveDetail mLeaveBean) {

        mTextStatus.setText(mLeaveBean.getStatus());
        mTextAppliedOn.setText(mLeaveBean.getApplied_on());
        mTextStartDate.setText(mLeaveBean.getStart_date());
        mTextEndDate.setText(mLeaveBean.getEnd_date());
        mTextHalfDay.setText(mLeaveBean.getHalf_days());
        mTextTotalLeaveDays.setText(mLeaveBean.getTotal_leave_days());
        mHolidayConsidered.setText(mLeaveBean.getHolidays_considered());
        // Cancel visibility changes only for non-supervisors with a non-null flag; a null flag
        // leaves the button as it was.
        if (mLeaveBean.getIs_cancelable() != null && !mIsSupervisor) {
            if (mLeaveBean.getIs_cancelable()) {
                mBtnCancel.setVisibility(View.VISIBLE);
            } else {
                mBtnCancel.setVisibility(View.GONE);
            }
        }

        // The prefix and suffix rows appear only when their lists have entries. Both lists must be
        // non-null here, because size() is called on them directly.
        if (mLeaveBean.getPrefix_leaves().size() != 0) {
            mLayoutPrefix.setVisibility(View.VISIBLE);
            mPrefixDate.setText(getDateList(mLeaveBean.getPrefix_leaves()));
        }
        if (mLeaveBean.getSuffix_leaves().size() != 0) {
            mLayoutSuffix.setVisibility(View.VISIBLE);
            mSuffixDate.setText(getDateList(mLeaveBean.getSuffix_leaves()));
        }
        mEditTextLeaveReason.setText(mLeaveBean.getReason_for_leave());

    }

    /**
     * Joins the entries with ", ": [a, b, c] gives "a, b, c", a single entry gives that entry, and
     * an empty list returns null.
     */
    private String getDateList(ArrayList mArrayList) {

        String displayDates = null;
        for (int i = 0; i < mArrayList.size(); ++i) {
            if (mArrayList.size() == 1) {
                displayDates = mArrayList.get(i).toString();
            } else {
                if (displayDates == null) {
                    displayDates = mArrayList.get(i).toString();
                } else {
                    displayDates = displayDates + ", " + mArrayList.get(i);
                }

            }
        }
        return displayDates;
    }

    @Override
    public void onClick(View v) {

        // Only the cancel button is handled; clicks on the employee name row fall through without
        // any action.
        switch (v.getId()) {
            case R.id.btn_leave_cancel:
                cancelLeave();
                break;
        }

    }

    private void cancelLeave() {

        showCancelDialog();
    }

    private void showCancelDialog() {

        // Expects the navigation header's first view to be a LinearLayout whose second child is a
        // TextView; either cast throws otherwise.
        LinearLayout mHeaderView = (LinearLayout) mOnFragmentInteractionListener.getNavigationViewInstance().getHeaderView(0);
        TextView titleView = (TextView) mHeaderView.getChildAt(1);
        String separatedTitle[] = titleView.getText().toString().split("\\s+");

        LeaveCancelDialog mLeaveCancelDialog = new LeaveCancelDialog(mDeviceDensity, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView restores the id from the arguments when the view is created again.
        leaveRequestId = null;
    }

    /**
     * Builds {"id": leave id, "cancellation_reason": message} with org.json, passes it through
     * Gson as a JsonElement and sends its string form to the employees endpoint. IOException and
     * JSONException are only printed.
     */
    @Override
    public void onConfirmButtonPress(int dialog, String message) {

        Gson gson = new Gson();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", leaveRequestId);
            jsonObject.put("cancellation_reason", message);
            JsonElement cancelRequest = gson.fromJson(jsonObject.toString(), JsonElement.class);
            mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_CANCEL_LEAVE", "https://secure.payroll.example/api/v1/companies/company_id/employees/", cancelRequest.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only replies that carry a message produce an alert; any other reply leaves the screen
     * unchanged.
     */
    public void onLeaveCancelFetchComplete(final JSONObject jsonObject) {

        if (jsonObject.has("message")) {
            try {
                String message = jsonObject.getString("message");
                showAlert(message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The alert cannot be dismissed except through its OK button, which shows the host's progress
     * bar and then returns to the previous screen.
     */
    public void showAlert(final String alertMsg) {

        builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(alertMsg)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        mOnFragmentInteractionListener.showProgressBar();
                        getActivity().onBackPressed();

                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onConnectivityIssue() {
        // Both failure handlers switch to the shared error fragment, passing the leave list tag as
        // fragmentTag. isConnectivityIssue tells the two failure kinds apart.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", "com.renvovan.app.FRAGMENT_TAG_LEAVE");
        bundle.putBoolean("isConnectivityIssue", true);
        mOnFragmentInteractionListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", bundle);
    }

    @Override
    public void onSomethingWentWrong() {
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", "com.renvovan.app.FRAGMENT_TAG_LEAVE");
        bundle.putBoolean("isConnectivityIssue", false);
        mOnFragmentInteractionListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", bundle);
    }

    @Override
    public void isLocationPermissionAcquired(boolean isPermissionGranted) {

    }

    @Override
    public void onMultiSelectSpinnerConfirmButtonPress(int dialog, ArrayList selectedValues) {
    }
}
