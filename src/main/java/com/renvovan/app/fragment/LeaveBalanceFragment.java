/*
 * Shows the leave balance summary for an employee: a leave cycle spinner, an expandable list of
 * leave categories and, when more than one subordinate is available, an employee picker. Every
 * load goes through the host activity's makeNetworkCall, and the response comes back to
 * onFetchComplete. That method caches the raw JSON, rebuilds the spinner, the list and the
 * subordinate data, and records the active employee. Changing the cycle or the employee sends a
 * request with a JSON body holding the employee id and period, while pull-to-refresh and the first
 * resume send no body. Tapping a category expands it and arms links that open
 * LeaveBalanceDetailFragment through the host.
 */
package com.renvovan.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.renvovan.app.R;
import com.renvovan.app.adapter.LeaveBalanceAdapter;
import com.renvovan.app.bean.LeaveBalanceDetail;
import com.renvovan.app.bean.SubordinateModel;
import com.renvovan.app.dialog.SupervisorMultiselectDialog;
import com.renvovan.app.interfaces.OnActivityInteractionListener;
import com.renvovan.app.interfaces.OnAdapterInteractionListener;
import com.renvovan.app.interfaces.OnFragmentInteractionListener;
import com.renvovan.app.interfaces.OnMultiselectDialogListener;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaveBalanceFragment extends Fragment implements OnAdapterInteractionListener, OnActivityInteractionListener, View.OnClickListener, OnMultiselectDialogListener {

    private OnFragmentInteractionListener mOnFragmentInteractionListener;
    private ListView mLeaveBalanceListView;
    private LeaveBalanceAdapter mLeaveBalanceAdapter;
    private Spinner mSpinnerLeaveCycle;
    private ArrayAdapter mSpinnerAdapter;
    private RelativeLayout mLayoutParent;
    private SwipeRefreshLayout mSwipeToRefresh;
    private ArrayList<LeaveBalanceDetail> mLeaveBalanceDetailArrayList;
    private ArrayList<String> mSpinnerDataList;
    private String mCurrentLeaveCycle;
    /**
     * Holds the last response. onResume replays it instead of refetching, so coming back from a
     * detail screen redraws from this cache until a new response replaces it.
     */
    private JSONObject mJsonObject;
    private RelativeLayout mLayoutEmployeeName;
    private TextView mTextEmployeeName;
    /**
     * Screen density in dpi, read once in onCreate and passed to the employee picker dialog.
     */
    private int mDeviceDensity;
    /**
     * Employees offered in the picker. The list is cleared and refilled only when a response
     * includes subordinate_list.
     */
    private ArrayList<SubordinateModel> mSubordinateEmployeeList = new ArrayList<>();
    /**
     * Current picker selection, replaced by active_employee from a response or by the list
     * confirmed in the dialog. Only its first entry is ever read.
     */
    private ArrayList<SubordinateModel> mSelectedSubordinateEmployeeList = new ArrayList<>();
    private String mSelectedEmployeeId;
    /**
     * Spinner value last applied. It stays null until setupLeaveCycleSpinner finds the current
     * cycle, and while it is null the spinner listener ignores every selection.
     */
    private String mPreviousSelectedValue = null;

    public static LeaveBalanceFragment newInstance() {
        return new LeaveBalanceFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDeviceDensity = getResources().getDisplayMetrics().densityDpi;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leave_balance, container, false);
        initiateView(view);
        return view;
    }

    private void initiateView(View rootView) {
        mLayoutParent = (RelativeLayout) rootView.findViewById(R.id.root_layout);
        mSpinnerLeaveCycle = (Spinner) rootView.findViewById(R.id.spinner_leave_cycle);
        mLeaveBalanceListView = (ListView) rootView.findViewById(R.id.listview_leave_balance);
        mSwipeToRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.leave_balance_swipe_refresh_layout);
        mLayoutEmployeeName = (RelativeLayout) rootView.findViewById(R.id.layout_employee_name);
        mTextEmployeeName = (TextView) rootView.findViewById(R.id.spinner_employee_name);
        mLayoutEmployeeName.setOnClickListener(this);
        mSwipeToRefresh.setColorSchemeResources(R.color.colorPrimary);
        mSwipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeToRefresh.setRefreshing(true);
                // Touches on the whole window are blocked while the refresh request is in flight.
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Pull-to-refresh passes "true" as the swipe flag and sends no body, like the
                // first load.
                initiateNetworkCall("true", "");
            }
        });
        mSpinnerLeaveCycle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                String selectedItem = parentView.getItemAtPosition(position).toString();
                // The null check drops selections made before the first response. Comparing with
                // the previous value drops the selection event fired by setSelection in
                // setupLeaveCycleSpinner, so only a user's change to a different cycle makes a
                // request. Example: with items A and B and current cycle B, choosing A posts
                // period A and then stores A as the previous value.
                if (mPreviousSelectedValue != null) {
                    if (!selectedItem.equals(mPreviousSelectedValue)) {
                        JSONObject obj = new JSONObject();
                        try {
                            Gson gson = new Gson();
                            obj.put("employee", mSelectedEmployeeId);
                            obj.put("period", selectedItem);
                            JsonElement el = gson.fromJson(obj.toString(), JsonElement.class);
                            // The object is serialised by org.json, parsed and serialised again by
                            // Gson, and then every backslash is stripped. For employee 7 and
                            // period A, the body is {"employee":"7","period":"A"}.
                            String leaveBalanceInfo = el.toString().replaceAll("\\\\", "");
                            mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_LEAVE_BALANCE", "https://portal.example/api/v1/companies/company_id/employee_leave_balance_content?portal_type=Employee", "false", leaveBalanceInfo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Updated even when the value is unchanged or the request threw before it was
                    // sent.
                    mPreviousSelectedValue = parentView.getItemAtPosition(position).toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

    }

    @Override
    public void onResume() {
        super.onResume();
        mOnFragmentInteractionListener.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_LEAVE_BALANCE", this);
        mOnFragmentInteractionListener.changeActiveExpandableList("Leave Balances");
        mOnFragmentInteractionListener.expandNavDrawerGroup("Leave Balances");
        mOnFragmentInteractionListener.enableActionBarBackButton(false);
        if (mJsonObject == null)
            initiateNetworkCall("false", "");
        else onFetchComplete(mJsonObject);
    }

    private void initiateNetworkCall(String isSwipeToRefresh, String selectedValue) {
        try {
            String url = "https://portal.example/api/v1/companies/company_id/employee_leave_balance_content?portal_type=Employee";
            // Every caller shown passes an empty suffix, so the URL is used unchanged.
            url = url + selectedValue;

            // This three-argument form sends no employee or period body, unlike the spinner and
            // picker requests.
            mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_LEAVE_BALANCE", url, isSwipeToRefresh);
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
    public void isLocationPermissionAcquired(boolean isAcquired) {

    }

    public void onFetchComplete(JSONObject jsonObject) {
        // Cached before parsing so onResume can replay it later.
        this.mJsonObject = jsonObject;
        Gson gson = new Gson();
        // Spinner items and categories are rebuilt from scratch on every response, while the two
        // employee lists change only when their keys are present.
        mSpinnerDataList = new ArrayList<>();
        mLeaveBalanceDetailArrayList = new ArrayList<>();
        try {
            if (jsonObject.has("leave_balance")) {
                JSONObject obj = jsonObject.getJSONObject("leave_balance");
                if (obj.has("leave_cycle")) {
                    JSONArray array = obj.getJSONArray("leave_cycle");
                    for (int i = 0; i < array.length(); ++i) {
                        mSpinnerDataList.add(array.getString(i));
                    }
                }
                if (obj.has("current_leave_cycle")) {
                    mCurrentLeaveCycle = obj.getString("current_leave_cycle");
                }
                if (obj.has("leave_category_list")) {
                    JSONArray array = obj.getJSONArray("leave_category_list");
                    for (int i = 0; i < array.length(); ++i) {
                        String jsonString = ((JSONObject) array.get(i)).toString();
                        LeaveBalanceDetail leaveBalanceDetail = gson.fromJson(jsonString, LeaveBalanceDetail.class);
                        mLeaveBalanceDetailArrayList.add(leaveBalanceDetail);
                    }
                }
                if (obj.has("subordinate_list")) {
                    JSONArray array = obj.getJSONArray("subordinate_list");
                    mSubordinateEmployeeList.clear();
                    for (int i = 0; i < array.length(); ++i) {
                        String jsonString = ((JSONObject) array.get(i)).toString();
                        SubordinateModel model = gson.fromJson(jsonString, SubordinateModel.class);
                        mSubordinateEmployeeList.add(model);
                    }
                }

                if (obj.has("active_employee")) {
                    // obj is reassigned here, so any leave_balance key check added below this
                    // block would read the active employee object instead.
                    obj = obj.getJSONObject("active_employee");
                    SubordinateModel model = gson.fromJson(obj.toString(), SubordinateModel.class);
                    mSelectedSubordinateEmployeeList.clear();
                    mSelectedSubordinateEmployeeList.add(model);
                    // The active employee's id becomes the employee sent with later cycle changes
                    // and detail requests.
                    mSelectedEmployeeId = model.getSubordinateId();
                    mTextEmployeeName.setText(model.getSubordinateName());
                }
            }
            // These UI steps run even when leave_balance is missing, which gives an empty spinner
            // and an empty list.
            mLayoutParent.setVisibility(View.VISIBLE);
            mSwipeToRefresh.setRefreshing(false);
            // If current_leave_cycle is absent, mCurrentLeaveCycle keeps its earlier value. If
            // that value matches no item, nothing is preselected and mPreviousSelectedValue stays
            // as it was.
            setupLeaveCycleSpinner(mCurrentLeaveCycle);
            setupListViewAdapter();
            // The employee picker appears only with at least two subordinates, and nothing here
            // hides it again if a later response has fewer.
            if (mSubordinateEmployeeList.size() > 1) {
                mLayoutEmployeeName.setVisibility(View.VISIBLE);
                String selectedSubordinateList = mSelectedSubordinateEmployeeList.get(0).getSubordinateName();
                mTextEmployeeName.setText(selectedSubordinateList);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setupListViewAdapter() {
        mLeaveBalanceAdapter = new LeaveBalanceAdapter(getContext(), this, mLeaveBalanceDetailArrayList);
        mLeaveBalanceListView.setAdapter(mLeaveBalanceAdapter);
    }

    private void setupLeaveCycleSpinner(String currentLeaveCycle) {
        // A new adapter replaces the old one on every response.
        mSpinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_payslip, mSpinnerDataList);
        mSpinnerLeaveCycle.setAdapter(mSpinnerAdapter);
        // The loop does not stop at a match, so with duplicate entries the last matching index
        // wins.
        for (int i = 0; i < mSpinnerDataList.size(); ++i) {
            if (mSpinnerDataList.get(i).equals(currentLeaveCycle)) {
                mSpinnerLeaveCycle.setSelection(i);
                mPreviousSelectedValue = mSpinnerDataList.get(i);
            }
        }
    }

    @Override
    public void OnItemClickListener(View view, final Object leaveDetail) {

        // The row view passed in is the tapped list row, and all child views are looked up inside
        // it.
        final LeaveBalanceDetail leaveBalanceDetail = (LeaveBalanceDetail) leaveDetail;

        LinearLayout bodyContainer = (LinearLayout) view.findViewById(R.id.layout_leave_balance_body_container);
        TextView textBalanceHeader = (TextView) view.findViewById(R.id.text_leave_balance_balance_header);
        ImageView arrow = (ImageView) view.findViewById(R.id.img_leave_balance_drop_down);
        TextView textTransaction = (TextView) view.findViewById(R.id.text_leave_balance_transactions);
        TextView textMonthly = (TextView) view.findViewById(R.id.text_leave_balance_monthly);

        // A collapsed body is expanded, which hides the balance header and turns the arrow up. An
        // expanded body collapses back and restores the header and down arrow.
        if (bodyContainer == null || bodyContainer.getVisibility() == View.GONE) {
            bodyContainer.setVisibility(View.VISIBLE);
            textBalanceHeader.setVisibility(View.GONE);
            arrow.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_up_arrow));
        } else {
            bodyContainer.setVisibility(View.GONE);
            textBalanceHeader.setVisibility(View.VISIBLE);
            arrow.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_drop_down_arrow));
        }

        // The listeners are set again on every tap with the current item captured, so each link
        // requests this row's category.
        textTransaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // These keys and tag strings are the ones LeaveBalanceDetailFragment reads in
                // onCreate and compares in onResume, so both files must stay in step.
                bundle.putString("leaveBalanceType", "com.renvovan.app.FRAGMENT_TAG_LEAVE_BALANCE_TRANSACTION");
                bundle.putString("leaveCategoryId", leaveBalanceDetail.getLeaveCategoryId());
                bundle.putString("leaveCategoryName", leaveBalanceDetail.getLeaveCategoryName());
                bundle.putString("selectedEmployeeId", mSelectedEmployeeId);
                // The period is read from the spinner at click time.
                bundle.putString("period", mSpinnerLeaveCycle.getSelectedItem().toString());
                mOnFragmentInteractionListener.performLeaveBalanceDetail(bundle);
            }
        });
        textMonthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Same bundle as the transaction link, except for the monthly balance type.
                bundle.putString("leaveBalanceType", "com.renvovan.app.FRAGMENT_TAG_LEAVE_BALANCE_MONTHLY_BALANCE");
                bundle.putString("leaveCategoryId", leaveBalanceDetail.getLeaveCategoryId());
                bundle.putString("leaveCategoryName", leaveBalanceDetail.getLeaveCategoryName());
                bundle.putString("selectedEmployeeId", mSelectedEmployeeId);
                bundle.putString("period", mSpinnerLeaveCycle.getSelectedItem().toString());
                mOnFragmentInteractionListener.performLeaveBalanceDetail(bundle);
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onConnectivityIssue() {
        // Failures here only show a toast, and the previous list stays on screen.
        Toast.makeText(requireActivity(), getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSomethingWentWrong() {
        Toast.makeText(requireActivity(), getString(R.string.server_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnDeleteButtonClick(View view, Object leaveBalanceModel) {

    }

    @Override
    public void OnLongClickListener(View view, Object leaveBalanceModel) {

    }

    @Override
    public void OnPositiveButtonClick(View view, Object leaveBalanceModel) {

    }

    @Override
    public void OnNegativeButtonClick(View view, Object leaveBalanceModel) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_employee_name:
                // 100 is the request code that onConfirmButtonPress handles. The dialog receives
                // the full subordinate list, the current selection and the device density.
                SupervisorMultiselectDialog supervisorMultiselectDialog = new SupervisorMultiselectDialog
                        (100, mDeviceDensity, "Select Employee", this, mSubordinateEmployeeList, mSelectedSubordinateEmployeeList, true, false);
                break;
        }
    }

    @Override
    public void onConfirmButtonPress(int requestCode, ArrayList selectedList) throws IOException {
        try {
            Gson gson = new Gson();
            // Only request code 100 is handled; any other code is ignored.
            switch (requestCode) {
                case 100:
                    ArrayList<SubordinateModel> list = new ArrayList<>();
                    list.addAll(selectedList);
                    // Only the first selected employee counts, and confirming the employee who is
                    // already selected makes no request.
                    if (!list.get(0).getSubordinateId().equals(mSelectedEmployeeId)) {

                        mSelectedSubordinateEmployeeList.clear();
                        mSelectedSubordinateEmployeeList.addAll(list);
                        mSelectedEmployeeId = list.get(0).getSubordinateId();
                        mTextEmployeeName.setText(list.get(0).getSubordinateName());

                        JSONObject obj = new JSONObject();
                        obj.put("employee", list.get(0).getSubordinateId());
                        // The new employee's data is requested for the cycle currently shown in
                        // the spinner.
                        obj.put("period", mSpinnerLeaveCycle.getSelectedItem().toString());
                        JsonElement el = gson.fromJson(obj.toString(), JsonElement.class);
                        // The body is built the same way as the spinner request body.
                        String leaveBalanceInfo = el.toString().replaceAll("\\\\", "");
                        mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_LEAVE_BALANCE", "https://portal.example/api/v1/companies/company_id/employee_leave_balance_content?portal_type=Employee", "false", leaveBalanceInfo);
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
