/*
 * Shows a manager's leave balances for one subordinate at a time, chosen through a leave-cycle
 * spinner and an employee spinner. The host activity, reached through mListener, makes every
 * network request and hands the results back through onDataFetchComplete, which fills both
 * spinners, and onLeavesFetchComplete, which fills the RecyclerView. Both response objects are
 * cached in fields so that onResume can rebuild the screen without refetching. The employee
 * spinner's chosen position is kept in the "MyPref" SharedPreferences file so it can be restored
 * after the spinners are rebuilt. The mIsEventFromSetAdapter flag keeps selection events raised by
 * rebuilding the spinners from starting new requests.
 */
package com.renvovan.app.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.renvovan.app.R;
import com.renvovan.app.adapter.TeamLeaveBalanceAdapter;
import com.renvovan.app.bean.LeaveBalanceDetail;
import com.renvovan.app.bean.SubordinateEmpModel;
import com.renvovan.app.interfaces.OnActivityInteractionListener;
import com.renvovan.app.interfaces.OnAdapterInteractionListener;
import com.renvovan.app.interfaces.OnFragmentInteractionListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamLeaveBalanceFragment extends Fragment implements OnActivityInteractionListener, OnAdapterInteractionListener
{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private ArrayList<LeaveBalanceDetail> mLeaveBalanceDetailArrayList = new ArrayList<>();
    private List<SubordinateEmpModel> empList = new ArrayList<>();
    /**
     * Last spinner response and last leave-balance response; onResume replays both when both are
     * non-null.
     */
    private JSONObject mSpinnerJsonObject, mLeavesJsonObject;
    private OnFragmentInteractionListener mListener;
    /**
     * mPreviousSelectedLeaveCycleValue stays null until setupSpinner finds the selected cycle in
     * the period list, and while it is null the leave-cycle listener ignores every selection.
     */
    private String mPreviousSelectedLeaveCycleValue,mPreviousSelectedEmpValue,selectedEmployee,selectedLeaveCycle;
    /**
     * Set true by setupSpinner and cleared only by the employee spinner's listener, so selections
     * reported while spinners are being rebuilt do not trigger requests.
     */
    private boolean mIsEventFromSetAdapter;
    private RecyclerView recyclerView;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private TeamLeaveBalanceAdapter teamLeaveBalanceAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Spinner spinnerLeaveCycle,spinnerEmployeeName;
    public TeamLeaveBalanceFragment()
    {

    }

    public static TeamLeaveBalanceFragment newInstance(String param1, String param2)
    {
        TeamLeaveBalanceFragment fragment = new TeamLeaveBalanceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_team_leave_balance, container, false);
        initiateView(view);
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The host is told which fragment is current and which navigation entry to highlight
        // before any data is shown.
        mListener.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_TEAM_LEAVE_BALANCE", this);
        mListener.enableActionBarBackButton(false);
        mListener.changeActiveExpandableList("Team Leave Balance");
        mListener.expandNavDrawerGroup("Team Leave Balance");
        // Only the fragment's fields survive between pauses, not the views' adapters, so cached
        // responses are fed back through the same handlers that first processed them.
        if (mSpinnerJsonObject != null && mLeavesJsonObject != null)
        {
            try
            {
                onDataFetchComplete(mSpinnerJsonObject);
                onLeavesFetchComplete(mLeavesJsonObject);
            }
            catch(JSONException e)
            {
                e.printStackTrace();
            }
        }
        else if (mSpinnerJsonObject == null)
        {
            getLeaveCycleEmpListFromServer();
            // Clears the whole "MyPref" file, so no employee position from an earlier visit is
            // restored when the new spinner data arrives.
            clearPreferences();
        }
    }
    private void initiateView(View rootView)
    {
        swipeRefreshLayout=rootView.findViewById(R.id.team_leave_balance_swipe_refresh_layout);
        recyclerView=rootView.findViewById(R.id.listview_team_leave_balance);
        spinnerLeaveCycle=rootView.findViewById(R.id.spinner_leave_cycle);
        spinnerEmployeeName=rootView.findViewById(R.id.spinner_employee_name);
        sharedPreferences=getContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor=sharedPreferences.edit();

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Starts with the shared list, which may be empty; onLeavesFetchComplete later replaces
        // this adapter with a new one.
        teamLeaveBalanceAdapter = new TeamLeaveBalanceAdapter(getContext(),this, mLeaveBalanceDetailArrayList);
        recyclerView.setAdapter(teamLeaveBalanceAdapter);

        swipeRefreshLayout.setOnRefreshListener(() ->
        {
            // The refresh indicator is stopped at once, and touches on the whole window are
            // blocked until a response handler or the null-employee branch of
            // getLeaveBalanceFromServer clears the flag.
            swipeRefreshLayout.setRefreshing(false);
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            getLeaveBalanceFromServer(selectedEmployee);
        });

        spinnerLeaveCycle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // A user change of cycle is acted on only once the spinners have been set up and
                // the cycle is known.
                if (!mIsEventFromSetAdapter && mPreviousSelectedLeaveCycleValue != null)
                {
                    selectedLeaveCycle= parent.getItemAtPosition(position).toString();
                    // Picking the cycle already shown does nothing; a different one empties the
                    // table, forgets the saved employee position and asks for that cycle's
                    // employee list.
                    if (!mPreviousSelectedLeaveCycleValue.equals(selectedLeaveCycle))
                    {
                        mLeaveBalanceDetailArrayList.clear();
                        teamLeaveBalanceAdapter.notifyDataSetChanged();
                        clearPreferences();
                        getEmployeeListFromServer(selectedLeaveCycle);
                    }
                    mPreviousSelectedLeaveCycleValue=selectedLeaveCycle;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        spinnerEmployeeName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                if (!mIsEventFromSetAdapter)
                {
                    // Position 0 is the "Select an employee" placeholder that onDataFetchComplete
                    // puts first in empList.
                    if (position==0)
                    {
                        Toast.makeText(getContext(),"Select an employee",Toast.LENGTH_SHORT).show();
                        selectedEmployee = null;
                    }
                    else
                    {
                        // The adapter lists names in empList order, so the spinner position
                        // indexes empList directly; position 3, for example, is the third
                        // subordinate from the response.
                        selectedEmployee = empList.get(position).getEmployeeId();
                        editor.putInt("subEmpLeaveId", position);
                        editor.apply();
                        getLeaveBalanceFromServer(selectedEmployee);
                    }
                }
                // Reset on every call, including the one caused by setupSpinner, so the next real
                // user choice is handled.
                mIsEventFromSetAdapter = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The host must implement the listener; any other host fails here while attaching, before
        // any view is built.
        if (context instanceof OnFragmentInteractionListener)
        {
            mListener = (OnFragmentInteractionListener)context;
        }
        else
        {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        clearPreferences();
    }

    @Override
    public void onConnectivityIssue()
    {
        // Both error handlers undo the refresh indicator and the touch block before handing over
        // to the error screen, which is told which fragment reported the problem.
        if (swipeRefreshLayout != null)
        {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (getActivity() != null)
        {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", "com.renvovan.app.FRAGMENT_TAG_TEAM_LEAVE_BALANCE");
        bundle.putBoolean("isConnectivityIssue", true);
        mListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", bundle);
    }

    @Override
    public void onSomethingWentWrong()
    {
        if (swipeRefreshLayout != null)
        {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (getActivity() != null)
        {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", "com.renvovan.app.FRAGMENT_TAG_TEAM_LEAVE_BALANCE");
        bundle.putBoolean("isConnectivityIssue", false);
        mListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", bundle);
    }

    @Override
    public void OnItemClickListener(View v, Object leaveModel)
    {
        LeaveBalanceDetail leaveBalanceDetail = (LeaveBalanceDetail) leaveModel;
        // findViewById on a view returns that view itself when its own id matches, so each test
        // checks which of the two row links was clicked.
        if (v == v.findViewById(R.id.text_leave_balance_monthly))
        {
            Bundle bundle = new Bundle();
            // The two branches build the same bundle and differ only in this type value; "period"
            // is the cycle the spinner shows now, not necessarily the one the balances were loaded
            // for.
            bundle.putString("leaveBalanceType", "com.renvovan.app.FRAGMENT_TAG_LEAVE_BALANCE_MONTHLY_BALANCE");
            bundle.putString("leaveCategoryId", leaveBalanceDetail.getLeaveCategoryId());
            bundle.putString("leaveCategoryName", leaveBalanceDetail.getLeaveCategoryName());
            bundle.putString("selectedEmployeeId",selectedEmployee);
            bundle.putString("period", spinnerLeaveCycle.getSelectedItem().toString());
            mListener.performLeaveBalanceDetail(bundle);
        }
        else if (v == v.findViewById(R.id.text_leave_balance_transactions))
        {
            Bundle bundle = new Bundle();
            bundle.putString("leaveBalanceType", "com.renvovan.app.FRAGMENT_TAG_LEAVE_BALANCE_TRANSACTION");
            bundle.putString("leaveCategoryId", leaveBalanceDetail.getLeaveCategoryId());
            bundle.putString("leaveCategoryName", leaveBalanceDetail.getLeaveCategoryName());
            bundle.putString("selectedEmployeeId",selectedEmployee);
            bundle.putString("period", spinnerLeaveCycle.getSelectedItem().toString());
            mListener.performLeaveBalanceDetail(bundle);
        }
    }
    @Override
    public void OnLongClickListener(View v, Object leaveModel)
    {
        
    }

    @Override
    public void OnPositiveButtonClick(View context,Object leaveModel)
    {
        
    }

    @Override
    public void OnNegativeButtonClick(View context,Object leaveModel)
    {
        
    }

    @Override
    public void isLocationPermissionAcquired(boolean isAcquired)
    {
        
    }

    @Override
    public void OnDeleteButtonClick(View view, Object model)
    {
        
    }


    private void getLeaveCycleEmpListFromServer()
    {
        // Asks for the default data: the cycle list, the current cycle and the subordinates; no
        // period is sent, so the server chooses the cycle.
        try
        {
            mListener.makeNetworkCall("REQUEST_DEFINITION_TEAM_LEAVE_BALANCE_CYCLE", "https://portal.example/api/v1/companies/company_id/employees/employee_id/leave_categories/team_leave_balance_content_for_mobile?portal_type=Employee&access_from=mobile");
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    private void getEmployeeListFromServer(String leaveCycle)
    {
        // The cycle text is appended to the query as it is, with no URL encoding.
        String requestPathUrl = "https://portal.example/api/v1/companies/company_id/employees/employee_id/leave_categories/team_leave_balance_content_for_mobile?portal_type=Employee&access_from=mobile&period="+leaveCycle;
        // Cleared so that a refresh before a new employee is picked is refused instead of loading
        // the previous employee.
        selectedEmployee=null;
        try
        {
            mListener.makeNetworkCall("REQUEST_DEFINITION_TEAM_LEAVE_EMPLOYEE_LIST", requestPathUrl);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

    }

    private void getLeaveBalanceFromServer(String obID)
    {
        // A null id comes from the placeholder or from a cycle change; the else branch undoes the
        // touch block that the swipe-refresh handler set.
        if (obID!=null)
        {
            JSONObject jsonObject = new JSONObject();
            try
            {
                Gson gson = new Gson();
                jsonObject.put("subordinate_id",obID);
                jsonObject.put("period",selectedLeaveCycle);
                // The org.json payload is passed through Gson and back to a string, and then every
                // backslash is removed from that string before it is sent as the request body.
                JsonElement jsonElement = gson.fromJson(jsonObject.toString(),JsonElement.class);
                String finalPayload = jsonElement.toString();
                finalPayload = finalPayload.replaceAll("\\\\","");
                mListener.makeNetworkCall("REQUEST_DEFINITION_TEAM_LEAVE_RECORDS", "https://portal.example/api/v1/companies/company_id/employee_leave_balance_content?portal_type=Employee", "false", finalPayload);
            }
            catch(JSONException | IOException e)
            {
                e.printStackTrace();
            }
        }
        else {
            Toast.makeText(getContext(),"Select an employee",Toast.LENGTH_SHORT).show();
            swipeRefreshLayout.setRefreshing(false);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    public void onDataFetchComplete(JSONObject jsonObject) throws JSONException
    {
        // Cached before parsing, so onResume can replay this response even if parsing fails
        // partway.
        mSpinnerJsonObject = jsonObject;
            ArrayList<String> dateList = new ArrayList<>();
            if (jsonObject.has("period"))
            {
                JSONArray periodArray = jsonObject.getJSONArray("period");
                if (periodArray != null && periodArray.length() != 0)
                {
                    for (int i = 0; i < periodArray.length(); i++)
                    {
                        // Each entry is cast to String, so the period array must hold only
                        // strings.
                        String date = (String) periodArray.get(i);
                        dateList.add(date);
                    }
                }
            }
            // If the key is absent, selectedLeaveCycle keeps its earlier value, null at first.
            if (jsonObject.has("current_select_period"))
            {
                selectedLeaveCycle = jsonObject.getString("current_select_period");
            }

            // If the key is absent, empList keeps its earlier entries and the employee spinner is
            // rebuilt from them.
            if (jsonObject.has("subordinates_list"))
            {
                JSONArray subordinateArray = jsonObject.getJSONArray("subordinates_list");
                empList.clear();
                // A placeholder with id "0" always occupies position 0, so a response with two
                // subordinates yields a three-entry spinner.
                SubordinateEmpModel subordinateEmpModel = new SubordinateEmpModel();
                subordinateEmpModel.setEmployeeId("0");
                subordinateEmpModel.setName("Select an employee");
                empList.add(subordinateEmpModel);
                for (int i=0;i<subordinateArray.length();i++)
                {
                    subordinateEmpModel = new Gson().fromJson(((JSONObject) subordinateArray.get(i)).toString(),SubordinateEmpModel.class);
                    empList.add(subordinateEmpModel);
                }
            }
            setupSpinner(dateList, selectedLeaveCycle, empList);
    }

    private void setupSpinner(final ArrayList<String> monthList, final String mSelectedMonth, final List<SubordinateEmpModel> employeeList)
    {
            // Setting adapters and selections below makes the spinners report selections, which
            // this flag stops from starting requests.
            mIsEventFromSetAdapter = true;
            ArrayAdapter<String>  monthAdapter = new ArrayAdapter<>(requireActivity(), R.layout.spinner_attendance, monthList);
            spinnerLeaveCycle.setAdapter(monthAdapter);
            // Every matching entry is selected in turn, so with duplicate periods the last match
            // wins; if none matches, the first entry stays shown and
            // mPreviousSelectedLeaveCycleValue keeps its old value.
            for (int i = 0; i < monthList.size(); i++)
            {
                if (monthList.get(i).equals(mSelectedMonth))
                {
                    spinnerLeaveCycle.setSelection(i);
                    mPreviousSelectedLeaveCycleValue = monthList.get(i);

                }
            }
            ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_attendance);
            for (int i=0;i<employeeList.size();i++)
            {
                stateAdapter.add(employeeList.get(i).getName());
            }
            spinnerEmployeeName.setAdapter(stateAdapter);
            // A stored position of 0 equals the default, so the placeholder needs no explicit
            // selection; a stored position beyond the new list's size is passed to setSelection
            // unchecked.
            if (sharedPreferences.getInt("subEmpLeaveId",0)!= 0)
            {
                spinnerEmployeeName.setSelection(sharedPreferences.getInt("subEmpLeaveId",0));
            }
    }

    public void onLeavesFetchComplete(JSONObject jsonObject)
    {
        // Emptied before parsing, so each response replaces the shown rows instead of adding to
        // them.
        mLeaveBalanceDetailArrayList.clear();
        mLeavesJsonObject = jsonObject;
        try
        {
            if (jsonObject.has("leave_balance"))
            {
                JSONObject leaveBalanceObject = jsonObject.getJSONObject("leave_balance");
                if (leaveBalanceObject.has("leave_category_list"))
                {
                    JSONArray leaveCategoryListArray = leaveBalanceObject.getJSONArray("leave_category_list");
                    for (int i = 0; i< leaveCategoryListArray.length(); i++)
                    {
                        LeaveBalanceDetail leaveBalanceDetail = new Gson().fromJson(((JSONObject) leaveCategoryListArray.get(i)).toString(), LeaveBalanceDetail.class);
                        mLeaveBalanceDetailArrayList.add(leaveBalanceDetail);
                    }
                }
            }
            // These steps run only if parsing succeeded; a JSONException skips them, leaving the
            // refresh state and the touch block as they were.
            swipeRefreshLayout.setRefreshing(false);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            setupListViewAdapter();
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    private void setupListViewAdapter()
    {
        // A new adapter over the same list is set each time, rather than notifying the existing
        // one.
        teamLeaveBalanceAdapter = new TeamLeaveBalanceAdapter(getContext(),this, mLeaveBalanceDetailArrayList);
        recyclerView.setAdapter(teamLeaveBalanceAdapter);
    }

    public void clearPreferences()
    {
        // clear() marks every key in the "MyPref" file for removal, not only this fragment's key,
        // and apply() commits asynchronously.
        editor.clear();
        editor.apply();
    }
}
