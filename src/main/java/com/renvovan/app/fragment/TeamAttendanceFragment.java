/*
 * Lets a supervisor pick a subordinate and a month, shows that employee's daily attendance records
 * in a list, and opens a punch-log dialog when a row is tapped. Every request goes out through the
 * attached listener's makeNetworkCall with a tag, and the JSON responses are handled by the public
 * methods loadSpinners, onAttendaceFetchComplete and onDailyLogFetchComplete. onResume asks for
 * the month and subordinate lists, loadSpinners fills both spinners, and a selection in either
 * spinner fetches records for the chosen pair. The selected employee id and month live in fields
 * shared by all these steps, and the chosen spinner position is also kept in SharedPreferences so
 * it can be restored after a reload.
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.renvovan.app.R;
import com.renvovan.app.adapter.TeamAttendanceAdapter;
import com.renvovan.app.bean.AttendanceDetail;
import com.renvovan.app.bean.SubordinateEmpModel;
import com.renvovan.app.bean.UserPunchInfo;
import com.renvovan.app.dialog.AttendanceLogDialog;
import com.renvovan.app.interfaces.OnActivityInteractionListener;
import com.renvovan.app.interfaces.OnFragmentInteractionListener;
import com.renvovan.app.util.CommonUtils;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link TeamAttendanceFragment #newInstance} factory method to
 * create an instance of this fragment.
 */
public class TeamAttendanceFragment extends Fragment implements OnActivityInteractionListener {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1, mParam2;
    private OnFragmentInteractionListener mListener;
    private RecyclerView recyclerView;
    /**
     * Most recently displayed records; onDestroyView clears it and notifies the adapter.
     */
    List<AttendanceDetail> mAttendanceList;
    private TeamAttendanceAdapter teamAttendanceAdapter;
    /**
     * Reference to this fragment, handed to the list adapter and to the log dialog.
     */
    Fragment mFragment = this;
    private Spinner empSpinner, monthSpinner;
    private String mSelectedEmp, mSelectedMonth;
    /**
     * Set to true in setupSpinner just before new adapters are attached, so the selection
     * callbacks those adapters trigger do not start a fetch. Only the employee listener resets it
     * to false, after every event, so the month callback is skipped only if it fires while the
     * flag is still set.
     */
    private boolean mIsEventFromSetAdapter;
    /**
     * Screen density in dpi, read in onCreate and passed to AttendanceLogDialog.
     */
    int mDeviceDensity;
    ArrayList<UserPunchInfo> userPunchInfoList;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    /**
     * Index 0 always holds a placeholder entry, so each index here matches the same position in
     * empSpinner.
     */
    List<SubordinateEmpModel> empList = new ArrayList<>();

    public TeamAttendanceFragment() {
        // Required empty public constructor
    }

    public static TeamAttendanceFragment newInstance(String param1, String param2) {
        TeamAttendanceFragment fragment = new TeamAttendanceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // densityDpi is the screen's dots-per-inch bucket, stored for the log dialog.
        mDeviceDensity = getResources().getDisplayMetrics().densityDpi;
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_team_attendance, container, false);
        // mListener is assigned in onAttach, which runs before onCreateView, so it is set here.
        mListener.enableActionBarBackButton(false);
        initiateView(rootView);
        return rootView;
    }

    public void initiateView(View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.attendance_rcview);
        empSpinner = rootView.findViewById(R.id.spinner_employee_name);
        monthSpinner = rootView.findViewById(R.id.spinner_month);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.attendance_swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // The "empId" key in this file stores the employee spinner position, not the employee id;
        // onDestroyView wipes the whole file.
        sharedPreferences = getContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        LinearLayoutManager mManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(mFragment.getActivity(), DividerItemDecoration.VERTICAL));
        // On the first creation teamAttendanceAdapter is still null; setupAttendanceAdapter
        // installs a real adapter once records arrive.
        recyclerView.setAdapter(teamAttendanceAdapter);

        // The refresh indicator is stopped at once. Touches are blocked only when an employee is
        // selected, because a null employee makes getAttendanceListFromServer show a toast and
        // send nothing, and then no response would ever clear the flag.
        swipeRefreshLayout.setOnRefreshListener(
                () -> {
                    swipeRefreshLayout.setRefreshing(false);
                    if (mSelectedEmp != null) {
                        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                    getAttendanceListFromServer(mSelectedMonth, mSelectedEmp, "true");
                }
        );

        empSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!mIsEventFromSetAdapter) {
                    // Position 0 is the "Select an employee" placeholder, so it clears the
                    // selection instead of fetching.
                    if (position == 0) {
                        Toast.makeText(getContext(), "Select an employee", Toast.LENGTH_SHORT).show();
                        mSelectedEmp = null;
                    }
                    else {
                        // The position indexes empList directly, because the adapter was filled
                        // from empList in the same order. Picking the third employee, for example,
                        // gives position 3 and stores 3 under "empId".
                        mSelectedEmp = empList.get(position).getEmployeeId();
                        editor.putInt("empId", position);
                        editor.apply();
                        getAttendanceListFromServer(mSelectedMonth, mSelectedEmp, "true");
                    }
                }

                // Runs for every event, including suppressed ones, so only the first callback
                // after setupSpinner is ignored.
                mIsEventFromSetAdapter = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!mIsEventFromSetAdapter) {
                    // The displayed month string is sent unchanged as the month_year query value.
                    mSelectedMonth = parent.getItemAtPosition(position).toString();
                    getAttendanceListFromServer(mSelectedMonth, mSelectedEmp, "true");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void getAttendanceListFromServer(String monthYear, String empId, String swipeToRefresh) {
        // Without an employee no request is made, so any loading state the caller set stays until
        // something else clears it.
        if (empId == null) {
            Toast.makeText(getContext(), "Select an Employee", Toast.LENGTH_SHORT).show();
        } else {
            String url = "https://api.hrportal.example/api/v1/companies/company_id/employees/employee_id/employee_daily_attendances/load_attendance_records?month_year="+ monthYear + "&portal_type=Employee";
            // Puts the employee id into the path placeholder; for an id of "42" the path becomes
            // .../employees/42/employee_daily_attendances/...
            url = url.replace("employee_id", empId);
            try {
                mListener.makeNetworkCall("REQUEST_DEFINITION_TEAM_ATTENDANCE", url, swipeToRefresh);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the record array stored under the selected employee's id. If that key is missing,
     * getJSONArray throws, and the rest of the method (month, active month, spinner restore) is
     * skipped.
     */
    public void onAttendaceFetchComplete(JSONObject response) {
        ArrayList<AttendanceDetail> tempList = new ArrayList<>();
        ArrayList<String> monthList = new ArrayList<>();
        try {
            if (mSelectedEmp != null) {
                JSONArray jsonArray = response.getJSONArray(mSelectedEmp);
                for (int i = 0; i < jsonArray.length(); i++) {
                    AttendanceDetail attendanceDetail = new Gson().fromJson(((JSONObject) jsonArray.get(i)).toString(), AttendanceDetail.class);
                    // The day name comes from the record's yyyy-MM-dd date; it is null when the
                    // date is null or cannot be parsed.
                    String day = formatDay(attendanceDetail.getDate());
                    attendanceDetail.setDay(day);
                    attendanceDetail.setDate(attendanceDetail.getDate());
                    tempList.add(attendanceDetail);
                }
                mAttendanceList = tempList;
                setupAttendanceAdapter(tempList);
            }
            if (response.has("month_list")) {
                JSONArray monthArray = response.getJSONArray("month_list");
                if (monthArray != null && monthArray.length() != 0) {
                    for (int i = 0; i < monthArray.length(); i++) {
                        monthList.add((String) monthArray.get(i));
                    }
                }
            }
            if (response.has("active_month")) {
                // Updates the month used by later refreshes, but does not move monthSpinner.
                mSelectedMonth = response.getString("active_month");
            }

            // A stored position of 0 is skipped, since 0 is both the default and the placeholder.
            if (sharedPreferences.getInt("empId", 0) != 0) {
                empSpinner.setSelection(sharedPreferences.getInt("empId", 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Parses a yyyy-MM-dd string, formats the full weekday name in the default locale, and keeps
     * at most its first three characters. In English, a date falling on a Friday gives "Fri".
     * Math.min guards against names shorter than three characters, and a parse failure returns
     * null.
     */
    private String formatDay(String date) {
        if (date == null) return null;
        String weekday = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date newDate = format.parse(date);
            SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE"); // the day of the week spelled out completely
            weekday = simpleDateformat.format(newDate);
            weekday = weekday.substring(0, Math.min(weekday.length(), 3));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return weekday;
    }

    /**
     * Ends the loading state from either a swipe or a spinner change: it stops the refresh
     * indicator, lifts the touch block, hides the progress bar, then builds a fresh adapter for
     * each response.
     */
    private void setupAttendanceAdapter(final ArrayList<AttendanceDetail> tempList) {
        swipeRefreshLayout.setRefreshing(false);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        mListener.hideProgressBar();
        teamAttendanceAdapter = new TeamAttendanceAdapter(mFragment, tempList);
        recyclerView.setAdapter(teamAttendanceAdapter);
        CommonUtils.runLayoutAnimation(recyclerView);
    }

    /**
     * Requests the month list, the active month and the subordinate list with supervisor flags,
     * tagged MONTH_EMP_LIST.
     */
    private void getMonthEmpListFromServer(String monthYear, String swipeToRefresh) {
        try {
            String postfix = "?portal_type=Employee&access_from=mobile&is_supervisor=true";
            String url = "https://api.hrportal.example/api/v1/companies/company_id/employees/employee_id/employee_daily_attendances/load_attendance_records" + postfix;
            mListener.makeNetworkCall("MONTH_EMP_LIST", url, swipeToRefresh);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills both spinners from a month/subordinate response. JSON errors are not caught here and
     * go to the caller. If "subordinates_list" is absent, empList keeps its previous contents.
     */
    public void loadSpinners(JSONObject response) throws JSONException {
        ArrayList<String> monthList = new ArrayList<>();
        if (response.has("month_list")) {
            JSONArray monthArray = response.getJSONArray("month_list");
            if (monthArray != null && monthArray.length() != 0) {
                for (int i = 0; i < monthArray.length(); i++) {
                    monthList.add((String) monthArray.get(i));
                }
            }
        }
        if (response.has("active_month")) {
            mSelectedMonth = response.getString("active_month");
        }

        if (response.has("subordinates_list")) {
            JSONArray empArray = response.getJSONArray("subordinates_list");
                // Clearing first prevents duplicates, because onResume requests this data again
                // whenever no employee is selected.
                empList.clear();
                SubordinateEmpModel subordinateEmpModel = new SubordinateEmpModel();
                // The placeholder id "0" is never sent, because selecting position 0 sets
                // mSelectedEmp to null.
                subordinateEmpModel.setEmployeeId("0");
                subordinateEmpModel.setName("Select an employee");
                empList.add(subordinateEmpModel);
                for (int i = 0; i < empArray.length(); i++) {
                    SubordinateEmpModel subordinateEmpModels = new Gson().fromJson(((JSONObject) empArray.get(i)).toString(), SubordinateEmpModel.class);
                    empList.add(subordinateEmpModels);
                }

        }

        setupSpinner(monthList, mSelectedMonth, empList);
    }

    /**
     * The mSelectedMonth parameter hides the field of the same name. If several entries match, the
     * last match stays selected; if none match, the spinner stays on its first entry. The employee
     * spinner gets no setSelection call, so it starts on the placeholder.
     */
    private void setupSpinner(final ArrayList<String> monthList, final String mSelectedMonth, final List<SubordinateEmpModel> subordinateEmpModels) {
            mIsEventFromSetAdapter = true;
            ArrayAdapter<String> monthAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_attendance, monthList);
            monthSpinner.setAdapter(monthAdapter);
            for (int i = 0; i < monthList.size(); i++) {
                if (monthList.get(i).equals(mSelectedMonth)) {
                    monthSpinner.setSelection(i);
                }
            }

            ArrayAdapter<String> empAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_attendance);
            for (int i = 0; i < subordinateEmpModels.size(); i++) {
                empAdapter.add(subordinateEmpModels.get(i).getName());
            }
            empSpinner.setAdapter(empAdapter);

    }

    /**
     * Requests the punch-in log for the tapped record's date. If mSelectedEmp is null,
     * String.replace throws NullPointerException, and the broad catch swallows it, so no request
     * is sent.
     */
    public void onListClick(AttendanceDetail attendanceDetail) {
        try {
            String url = "https://api.hrportal.example/api/v1/companies/company_id/employees/employee_id/employee_daily_attendances/daily_punch_ins?portal_type=Employee&date=" + attendanceDetail.getDate();
            url = url.replace("employee_id", mSelectedEmp);
            mListener.makeNetworkCall("REQUEST_DEFINITION_DAILY_LOGS_FROM_TEAM_ATTENDANCE", url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A JSON error stops parsing partway, but the dialog is still built with whatever entries were
     * parsed before the error.
     */
    public void onDailyLogFetchComplete(JSONObject response) {
        userPunchInfoList = new ArrayList<>();
        Gson gson = new Gson();
        try {
            JSONArray jsonArray = response.getJSONArray("daily_logs");
            for (int i = 0; i < jsonArray.length(); i++) {
                UserPunchInfo userPunchInfo = gson.fromJson(((JSONObject) jsonArray.get(i)).toString(), UserPunchInfo.class);
                userPunchInfoList.add(userPunchInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setupAttendanceLogDialog();
    }

    private void setupAttendanceLogDialog() {
        AttendanceLogDialog attendanceLogDialog = new AttendanceLogDialog(mFragment, mDeviceDensity, userPunchInfoList);
    }

    @Override
    public void onResume() {
        super.onResume();
        mListener.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_TEAM_ATTENDANCE", this);
        mListener.enableActionBarBackButton(false);
        mListener.changeActiveExpandableList("Team Attendance Records");
        mListener.expandNavDrawerGroup("Team Attendance Records");
        // A null selection means this is the first display or the view was destroyed since, so
        // spinner data is loaded again. Resuming with an employee still selected keeps the current
        // list.
        if (mSelectedEmp == null) {
            getMonthEmpListFromServer("", "false");
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener, because every network call and navigation step
        // goes through it.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Both checks allow this to run when the view or activity is already gone. It lifts any touch
     * block and then swaps to the error screen, passing this fragment's tag so it can come back
     * here.
     */
    @Override
    public void onConnectivityIssue() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", "com.renvovan.app.FRAGMENT_TAG_TEAM_ATTENDANCE");
        bundle.putBoolean("isConnectivityIssue", true);
        mListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", bundle);
    }

    @Override
    public void onSomethingWentWrong() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", "com.renvovan.app.FRAGMENT_TAG_TEAM_ATTENDANCE");
        bundle.putBoolean("isConnectivityIssue", false);
        mListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", bundle);
    }

    /**
     * Resets the selection and clears every key in "MyPref", so the next view starts from the
     * placeholder and onResume reloads spinner data. teamAttendanceAdapter is non-null whenever
     * mAttendanceList is, because setupAttendanceAdapter sets the adapter each time the list is
     * set.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mSelectedEmp = null;
        mSelectedMonth = null;
        editor.clear();
        editor.apply();
        if (mAttendanceList != null) {
            mAttendanceList.clear();
            teamAttendanceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void isLocationPermissionAcquired(boolean hasLocationPermission) {

    }
}
