/*
 * Shows one leave category's details for a chosen employee and leave cycle, either as a
 * transaction list or as a monthly balance list, depending on the "leaveBalanceType" argument.
 * onCreate copies the arguments into fields, and onCreateView uses them to title the screen.
 * onResume asks the host activity to fetch data unless the matching list is already loaded. The
 * host hands the response to onFetchComplete, which parses the matching JSON array into
 * LeaveBalanceDetail objects and binds them to the single ListView through the matching adapter.
 * Network failures send the user to the host's error screen.
 */
package com.renvovan.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.renvovan.app.R;
import com.renvovan.app.adapter.LeaveBalanceTransactionAdapter;
import com.renvovan.app.adapter.MonthlyBalanceAdapter;
import com.renvovan.app.bean.LeaveBalanceDetail;
import com.renvovan.app.interfaces.OnActivityInteractionListener;
import com.renvovan.app.interfaces.OnFragmentInteractionListener;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnActivityInteractionListener so the host can route failure callbacks to this
 * fragment, which registers itself as the current fragment in onResume.
 */
public class LeaveBalanceDetailFragment extends Fragment implements OnActivityInteractionListener {

    private OnFragmentInteractionListener mOnFragmentInteractionListener;
    private ListView mListView;
    private TextView mTextTitle;
    /**
     * Holds either the transaction tag or the monthly balance tag. It picks the title, the JSON
     * array that is parsed and the adapter, so it must be set from the arguments before the view
     * is built.
     */
    private String mType = null;
    private String mLeaveCategoryId;
    private String mLeaveCategoryName;
    private String mSelectedEmployeeId;
    private String mLeaveCyclePeriod;
    private LeaveBalanceTransactionAdapter mLeaveTransactionAdapter;
    private MonthlyBalanceAdapter mMonthlyBalanceAdapter;
    private ArrayList<LeaveBalanceDetail> mMonthlyBalanceList;
    private ArrayList<LeaveBalanceDetail> mTransactionDetailList;

    public static LeaveBalanceDetailFragment newInstance() {
        return new LeaveBalanceDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field stays null, and mType.equals in initiateView throws a
        // NullPointerException, so the caller must pass the bundle built in LeaveBalanceFragment.
        if (getArguments() != null) {
            mType = getArguments().getString("leaveBalanceType");
            mLeaveCategoryId = getArguments().getString("leaveCategoryId");
            mLeaveCategoryName = getArguments().getString("leaveCategoryName");
            mSelectedEmployeeId = getArguments().getString("selectedEmployeeId");
            mLeaveCyclePeriod = getArguments().getString("period");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_leave_balance_detail, container, false);
        initiateView(view);
        return view;
    }

    private void initiateView(View rootView) {
        mTextTitle = (TextView) rootView.findViewById(R.id.text_leave_detail_title);
        mListView = (ListView) rootView.findViewById(R.id.listview_leave_balance_detail);
        // Any type other than the transaction tag gets the monthly title. For a category named
        // Casual, the title reads "Casual Transactions" or "Casual Monthly Balance".
        if (mType.equals("com.renvovan.app.FRAGMENT_TAG_LEAVE_BALANCE_TRANSACTION"))
            mTextTitle.setText(mLeaveCategoryName + " " + "Transactions");
        else mTextTitle.setText(mLeaveCategoryName + " " + "Monthly Balance");
    }

    @Override
    public void onResume() {
        super.onResume();
        mOnFragmentInteractionListener.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_LEAVE_BALANCE_DETAIL", this);
        mOnFragmentInteractionListener.enableActionBarBackButton(true);
        // A fetch happens only when the matching list is null or empty. If the data survived but
        // the view was recreated, the ListView has no adapter, so the adapter is rebuilt without a
        // new request. An empty response therefore refetches on every resume.
        if(mType.equals("com.renvovan.app.FRAGMENT_TAG_LEAVE_BALANCE_MONTHLY_BALANCE")){
            if(mMonthlyBalanceList == null || mMonthlyBalanceList.size() == 0){
                initiateNetworkCall();
            }else if(mListView.getAdapter() == null){
                setupMonthlyBalanceAdapter();
            }
        }else if(mType.equals("com.renvovan.app.FRAGMENT_TAG_LEAVE_BALANCE_TRANSACTION")){
            if(mTransactionDetailList == null || mTransactionDetailList.size() == 0){
                initiateNetworkCall();
            }else if(mListView.getAdapter() == null){
                setupTransactionAdapter();
            }
        }
    }

    private void initiateNetworkCall() {
        try {
            // Employee id, category id and period are concatenated into the path and query exactly
            // as given, with no encoding.
            String url = "https://portal.example/api/v1/companies/company_id/employee/"+mSelectedEmployeeId+"/leave_categories/"+mLeaveCategoryId+"/month/year?portal_type=Employee&period="+mLeaveCyclePeriod;
            mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_LEAVE_BALANCE_DETAIL", url);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener, or this cast throws
        // ClassCastException. Every later call to the host goes through this field.
        mOnFragmentInteractionListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void isLocationPermissionAcquired(boolean isAcquired) {

    }

    public void onFetchComplete(JSONObject jsonObject) {
        Gson gson = new Gson();
        try {
            // Each branch replaces its list with a new one before parsing, so a missing key leaves
            // an empty list and binds an empty adapter instead of stale rows.
            if(mType.equals("com.renvovan.app.FRAGMENT_TAG_LEAVE_BALANCE_TRANSACTION")){
                mTransactionDetailList = new ArrayList<>();
                if (jsonObject.has("leave_balance_details")) {
                    JSONObject obj = jsonObject.getJSONObject("leave_balance_details");
                    if(obj.has("leave_transactions_details")){
                        JSONArray array = obj.getJSONArray("leave_transactions_details");
                        for(int i = 0; i < array.length(); ++i){
                            // Each array element is serialised again and mapped by Gson onto
                            // LeaveBalanceDetail by field name.
                            String jsonString = ((JSONObject)array.get(i)).toString();
                            LeaveBalanceDetail leaveBalanceDetail = gson.fromJson(jsonString, LeaveBalanceDetail.class);
                            mTransactionDetailList.add(leaveBalanceDetail);
                        }
                    }
                }
                setupTransactionAdapter();
            }else{
                mMonthlyBalanceList = new ArrayList<>();
                if (jsonObject.has("leave_balance_details")) {
                    JSONObject obj = jsonObject.getJSONObject("leave_balance_details");
                    if(obj.has("monthly_leave_balances")){
                        JSONArray array = obj.getJSONArray("monthly_leave_balances");
                        for(int i = 0; i < array.length(); ++i){
                            String jsonString = ((JSONObject)array.get(i)).toString();
                            LeaveBalanceDetail leaveBalanceDetail = gson.fromJson(jsonString, LeaveBalanceDetail.class);
                            mMonthlyBalanceList.add(leaveBalanceDetail);
                        }
                    }
                }
                setupMonthlyBalanceAdapter();
            }
        } catch (JSONException e) {
            // A malformed response is only logged and no adapter is set, so the list keeps
            // whatever it showed before.
            e.printStackTrace();
        }
    }

    private void setupTransactionAdapter() {
        // A new adapter is created over the current list each time, rather than refreshing an
        // existing one.
        mLeaveTransactionAdapter = new LeaveBalanceTransactionAdapter(getContext(), mTransactionDetailList);
        mListView.setAdapter(mLeaveTransactionAdapter);
    }

    private void setupMonthlyBalanceAdapter() {
        mMonthlyBalanceAdapter = new MonthlyBalanceAdapter(getContext(), mMonthlyBalanceList);
        mListView.setAdapter(mMonthlyBalanceAdapter);
    }

    @Override
    public void onConnectivityIssue() {
        Bundle bundle = new Bundle();
        // Both failure paths give the error screen the leave balance list tag under "fragmentTag".
        // Only the isConnectivityIssue flag differs between the two.
        bundle.putString("fragmentTag", "com.renvovan.app.FRAGMENT_TAG_LEAVE_BALANCE");
        bundle.putBoolean("isConnectivityIssue", true);
        mOnFragmentInteractionListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", bundle);
    }

    @Override
    public void onSomethingWentWrong() {
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", "com.renvovan.app.FRAGMENT_TAG_LEAVE_BALANCE");
        bundle.putBoolean("isConnectivityIssue", false);
        mOnFragmentInteractionListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the host's progress bar when this view goes away, so it does not stay up after the
        // user leaves mid-request.
        mOnFragmentInteractionListener.hideProgressBar();
    }
}
