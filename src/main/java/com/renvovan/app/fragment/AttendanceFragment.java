/*
 * Shows one month of the employee's attendance records in a list, with a month spinner and a
 * dialog of one day's punch-ins. Requests go out through the host's makeNetworkCall. The JSON
 * results come back through the public onAttendaceFetchComplete and onDailyLogFetchComplete, which
 * rebuild the list adapter or open the dialog. The field mSelectedMonth links the steps: while it
 * is null, onResume fetches with an empty month, and the response's active_month fills it in. A
 * swipe refresh blocks touches on the window until setupAttendanceAdapter or an error callback
 * clears that flag.
 */
package com.renvovan.app.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.renvovan.app.R;
import com.renvovan.app.adapter.AttendanceAdapter;
import com.renvovan.app.adapter.AttendanceRecylerviewAdapter;
import com.renvovan.app.bean.AttendanceDetail;
import com.renvovan.app.bean.UserDetail;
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

public class AttendanceFragment extends Fragment implements OnActivityInteractionListener {

    /**
     * Set by setupSpinner just before it installs an adapter, so that the selection event this
     * fires does not start another fetch. Every onItemSelected call clears it.
     */
    private boolean mIsEventFromSetAdapter;
    /**
     * Month shown now. It is null until the first response or user choice, and onDestroyView
     * resets it to null so a rebuilt view fetches again.
     */
    private String mSelectedMonth;
    Spinner mSpinnerMonth;
    SwipeRefreshLayout mSwipeRefreshLayout;
    AttendanceAdapter mAttendanceAdapter;
    AttendanceRecylerviewAdapter mAttendanceRecylerviewAdapter;
    List<AttendanceDetail> mAttendanceList;
    UserDetail mUserDetail;
    OnFragmentInteractionListener mInteractionListener;
    Fragment mFragment=this;
    /**
     * Screen density in dots per inch, read once in onCreate and handed to AttendanceLogDialog.
     */
    int mDeviceDensity;
    ArrayList<UserPunchInfo> userPunchInfoList;
    private RecyclerView recyclerView;


    public static AttendanceFragment newInstance() {
        AttendanceFragment fragment=new AttendanceFragment();

        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        mDeviceDensity = displayMetrics.densityDpi;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView=inflater.inflate(R.layout.fragment_attendance_new, container, false);
        // mInteractionListener is already set here because onAttach runs before onCreateView.
        mInteractionListener.enableActionBarBackButton(false);
        initiateView(mView);
        return mView;
    }

    private void initiateView(View rootView) {
        recyclerView = rootView.findViewById(R.id.attendance_rcview);
        mSpinnerMonth=rootView.findViewById(R.id.spinner_month);
        mSwipeRefreshLayout=rootView.findViewById(R.id.attendance_swipe_refresh_layout);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(
                new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL));

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // A refresh re-requests the stored month with swipeToRefresh "true". FLAG_NOT_TOUCHABLE
        // stays on until setupAttendanceAdapter, onConnectivityIssue or onSomethingWentWrong
        // clears it.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mSwipeRefreshLayout.setRefreshing(true);
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            getAttendanceListFromServer(mSelectedMonth,"true");
        });

        mSpinnerMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Selections triggered by setupSpinner must not reload the list
                if (!mIsEventFromSetAdapter) {
                    // Fetch the chosen month first, then remember it so later swipe refreshes ask
                    // for the same month.
                    getAttendanceListFromServer(parent.getItemAtPosition(pos).toString(), "false");
                    mSelectedMonth = parent.getItemAtPosition(pos).toString();
                    Log.d("DevLog", "On Item Select : \n" + parent.getItemAtPosition(pos).toString());
                }
                // Cleared on every call, so only the first selection after setupSpinner is
                // skipped.
                mIsEventFromSetAdapter = false;
            }
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Rebuilds the spinner from the server's month list and selects the entry equal to the given
     * month. The parameter shadows the field of the same name. If no entry matches, setSelection
     * is never called and the spinner stays at position 0.
     */
    private void setupSpinner(ArrayList<String> monthList, String mSelectedMonth) {
        mIsEventFromSetAdapter = true;
        ArrayAdapter adapter=new ArrayAdapter(getActivity(),R.layout.spinner_attendance,monthList);
        this.mSpinnerMonth.setAdapter(adapter);
        // The loop does not break, so with duplicate entries the last match is the one selected.
        for (int i = 0; i < monthList.size(); i++) {
            if (monthList.get(i).equals(mSelectedMonth)) {
                this.mSpinnerMonth.setSelection(i);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Every other method relies on this listener, so a host that lacks the interface fails at
        // attach time rather than later.
        if (context instanceof OnFragmentInteractionListener) {
            mInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }



    /**
     * Appends month_year and portal_type to the attendance endpoint. On the first load monthYear
     * is "", so the request carries an empty month_year. An IOException is only printed, which
     * leaves the refresh indicator and the touch block as they were.
     */
    private void getAttendanceListFromServer(String monthYear,String swipeToRefresh) {
        String fetchAttendance = "https://hr-portal.example/api/v1/companies/company_id/employees/employee_id/employee_daily_attendances/load_attendance_records";
        fetchAttendance=fetchAttendance+"?month_year="+monthYear+"&portal_type=Employee";
        try {
            mInteractionListener.makeNetworkCall("ATTENDANCE_FETCH", fetchAttendance,swipeToRefresh);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the array stored under the logged-in employee's id, which comes from
     * getAuthTokenFromDb. Each element becomes an AttendanceDetail through Gson, and its day is
     * filled from formatDay. The list is shown first, then month_list and active_month rebuild the
     * spinner. Any JSONException, such as a missing employee-id key, skips every later step,
     * including the adapter and spinner updates.
     */
    public void onAttendaceFetchComplete(JSONObject jsonObject){

        ArrayList<AttendanceDetail> tempList = new ArrayList<>();
        ArrayList<String> monthList = new ArrayList<>();
        try {
            JSONArray jsonArray=jsonObject.getJSONArray(mInteractionListener.getAuthTokenFromDb().getEmployee_id());
            Log.d("DevLog","JSONArray: "+jsonArray);
            for(int i=0;i<jsonArray.length();i++){
                JSONObject object=(JSONObject)jsonArray.get(i);
                AttendanceDetail attendanceDetail=new Gson().fromJson(object.toString(), AttendanceDetail.class);

                String day = formatDay(attendanceDetail.getDate());
                attendanceDetail.setDay(day);
                String date =attendanceDetail.getDate();
                attendanceDetail.setDate(date);

                tempList.add(attendanceDetail);
            }
            // setupAttendanceAdapter builds its adapter from mAttendanceList rather than from its
            // own parameter, so this assignment must come first.
            mAttendanceList = tempList;
            setupAttendanceAdapter(tempList);
            Log.d("DevLog","List: "+tempList);
            if (jsonObject.has("month_list")) {
                JSONArray monthListArray = jsonObject.getJSONArray("month_list");
                if (monthListArray!=null && monthListArray.length()!=0){
                    for (int j = 0; j < monthListArray.length(); j++) {
                        monthList.add((String)monthListArray.get(j));
                    }
                }
            }
            // Without active_month, the month stored earlier is kept and reselected.
            if (jsonObject.has("active_month")) {
                mSelectedMonth = jsonObject.getString("active_month");
            }
            setupSpinner(monthList, mSelectedMonth);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a yyyy-MM-dd string and formats it as the full weekday name in the default locale. It
     * then keeps the first three characters, so a Monday date becomes "Mon" in English. A null
     * input returns null, and an unparseable one prints the error and returns null.
     */
    private String formatDay(String date) {
        if (date == null) return null;
        String date_string=null;
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 ;
        try {
            date1 = sdf.parse(date);
            SimpleDateFormat inputParser = new SimpleDateFormat("EEEE");
            date_string = inputParser.format(date1);
            date_string=date_string.substring(0, Math.min(date_string.length(), 3));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date_string;
    }

    /**
     * Ends any refresh state (stops the indicator, lifts the touch block, hides the progress bar)
     * before installing a new adapter over mAttendanceList and running the layout animation.
     */
    private void setupAttendanceAdapter(final ArrayList<AttendanceDetail> tempList) {

        mSwipeRefreshLayout.setRefreshing(false);
        getActivity().getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        mInteractionListener.hideProgressBar();

        mAttendanceRecylerviewAdapter=new AttendanceRecylerviewAdapter(mFragment,mAttendanceList);
        recyclerView.setAdapter(mAttendanceRecylerviewAdapter);
        CommonUtils.runLayoutAnimation(recyclerView);
    }


    /**
     * Asks for the punch-ins of the tapped row's date, using the two-argument makeNetworkCall with
     * no swipe flag.
     */
    public void onListClick(AttendanceDetail attendanceDetail){
        try {
            String fetchDailyLogs = "https://hr-portal.example/api/v1/companies/company_id/employees/employee_id/employee_daily_attendances/daily_punch_ins";
            fetchDailyLogs=fetchDailyLogs+"?portal_type=Employee&date="+attendanceDetail.getDate();
            mInteractionListener.makeNetworkCall("REQUEST_DEFINITION_DAILY_LOGS_FROM_ATTENDANCE",fetchDailyLogs);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Rebuilds userPunchInfoList from daily_logs. After a JSONException, the entries parsed so far
     * are kept and the dialog is still built, possibly with an empty list.
     */
    public void onDailyLogFetchComplete(JSONObject jsonObject){
        userPunchInfoList=new ArrayList<>();

        Gson gson=new Gson();
        try {
            JSONArray array=jsonObject.getJSONArray("daily_logs");
            for(int i=0;i<array.length();i++){
                JSONObject object=(JSONObject)array.get(i);
                UserPunchInfo info=gson.fromJson(object.toString(), UserPunchInfo.class);
                userPunchInfoList.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setupAttendanceLogDialog();
    }

    private void setupAttendanceLogDialog() {
        // The dialog receives the fragment, the density and the punch list; no reference to it is
        // kept here.
        AttendanceLogDialog attendanceLogDialog = new AttendanceLogDialog(mFragment, mDeviceDensity, userPunchInfoList);
    }


    /**
     * Hides the progress bar and shows an alert that only its Ok button dismisses.
     */
    public void onOkHttpFailure() {
        mInteractionListener.hideProgressBar();
        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
        builder.setMessage("Internet Connection Error. Please try again!")
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                      dialog.cancel();
                    }
                });
        AlertDialog alert=builder.create();
        alert.show();
    }

    @Override public void isLocationPermissionAcquired(boolean result) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the host's current tag and drawer highlight always point at
        // this screen.
        mInteractionListener.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_ATTENDANCE", this);
        mInteractionListener.enableActionBarBackButton(false);
        mInteractionListener.changeActiveExpandableList("My Attendance Records");
        mInteractionListener.expandNavDrawerGroup("My Attendance Records");
        // Fetches only when no month is known, which is after view creation or before the first
        // response.
        if (mSelectedMonth == null) {
            getAttendanceListFromServer("","false");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onConnectivityIssue() {

        // The view may not exist yet, so the indicator is only stopped when it was built. This and
        // onSomethingWentWrong differ only in the toast text.
        if(mSwipeRefreshLayout!=null){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        Toast.makeText(requireActivity(), getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSomethingWentWrong() {
        if(mSwipeRefreshLayout!=null){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        Toast.makeText(requireActivity(), getString(R.string.server_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Forces onResume to fetch again when the view is recreated.
        mSelectedMonth = null;
    }
}
