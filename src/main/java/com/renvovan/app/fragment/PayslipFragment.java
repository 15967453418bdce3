/*
 * Shows a payslip screen made of a month spinner and a tab pager of payslip sections, with network
 * and download work passed to the host through OnFragmentInteractionListener. On first resume,
 * loadSpinnerData asks the host to fetch the current month. A JSON response handed to
 * onBasicPayslipFetchComplete builds the tabs and fills the spinner from its month_list. Choosing
 * a different month fetches that month the same way. onResume gives the shared app bar an
 * AppBarLayout.Behavior with zero elevation, and onPause removes the behavior, clears the toolbar
 * scroll flags and sets elevation 8.
 */
package com.renvovan.app.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renvovan.app.R;
import com.renvovan.app.adapter.SectionsPagerAdapter;
import com.renvovan.app.interfaces.OnActivityInteractionListener;
import com.renvovan.app.interfaces.OnFragmentInteractionListener;

import java.io.IOException;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayslipFragment extends Fragment implements View.OnClickListener, OnActivityInteractionListener {

    private RelativeLayout mMonthPicker;
    private Spinner mSpinnerMonth;
    private Calendar mCalendar = Calendar.getInstance();
    /**
     * Set in onAttach from the host context, and used for every request, toolbar lookup and
     * download.
     */
    private OnFragmentInteractionListener mOnFragmentInteractionListener;
    /**
     * The last payslip response, kept so onResume can rebuild the tabs from it without a new
     * request.
     */
    private JSONObject mJSONObject;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private boolean isNetworkCallInProgress = false;
    private ArrayAdapter<String> mSpinnerAdapter;
    private ArrayList mSpinnerDataList;
    /**
     * Null until the first onItemSelected callback, so the spinner's initial selection passes
     * without a second request.
     */
    private String mPreviousSelectedMonth = null;
    private Toolbar mToolbar;
    private AppBarLayout mAppBarLayout;
    /**
     * This field and the next are set by setActionBarScrollBeahviour during onResume, and onPause
     * reads them, so onPause depends on onResume having run first.
     */
    private CoordinatorLayout.LayoutParams mAppBarLayoutParams;
    private AppBarLayout.LayoutParams mLayoutParams;
    /**
     * Set true in onPause and false in onDestroyView. onResume rebuilds the pager only while it is
     * false.
     */
    private boolean mOnPause;

    /**
     *
     * @return Fragment
     */
    public static PayslipFragment newInstance() {
        return new PayslipFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_payslip, container, false);

        initializeView(rootView);

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener, or this cast throws
        // ClassCastException.
        mOnFragmentInteractionListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onClick(View view) {
    }

    public void setupViewPager(Boolean isFlexiActive,JSONObject jsonObject){
        // Each call builds a new adapter and new child fragments, so the tabs reflect the response
        // passed in.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());

        Bundle sectionBUndle = new Bundle();

        // Both tabs get the whole response as a string under the "json" key.
        sectionBUndle.putString("json", jsonObject.toString());
        PayslipBasicFragment basicFragment = PayslipBasicFragment.newInstance();
        PayslipTaxFragment taxFragment = PayslipTaxFragment.newInstance();
        basicFragment.setArguments(sectionBUndle);
        taxFragment.setArguments(sectionBUndle);

        mSectionsPagerAdapter.addFrag(basicFragment, "BASIC");
        mSectionsPagerAdapter.addFrag(taxFragment, "TAX");
        // The third tab is added only when the response has a flexi_payslip key.
        if (isFlexiActive) {
            mSectionsPagerAdapter.addFrag(PayslipTaxFragment.newInstance(), "FLEXI");
        }

        mViewPager.setAdapter(mSectionsPagerAdapter);
        // setupWithViewPager takes the tab titles from the adapter, so it must follow setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);

        mViewPager.setCurrentItem(0);
    }

    /**
     * @param rootView The root view for fragment
     */
    private void initializeView(View rootView) {
        mViewPager = (ViewPager) rootView.findViewById(R.id.viewpager_payslip);
        mTabLayout = (TabLayout) rootView.findViewById(R.id.layout_tabs);

        mMonthPicker = (RelativeLayout) rootView.findViewById(R.id.layout_payslip_card_view);

        mSpinnerMonth = (Spinner) rootView.findViewById(R.id.spinner_payslip_month);

        mMonthPicker.setOnClickListener(this);

        // This uses the listener set in onAttach, which the fragment lifecycle runs before
        // onCreateView.
        mOnFragmentInteractionListener.onFABMenuPressAnimation();
    }

    public void loadSpinnerData() {
        Calendar calendar = Calendar.getInstance();

        // Formats as the full month name and year in the default locale, which is the two-word
        // shape initiateNetworkCall splits.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM yyyy");
        String currentMonth = simpleDateFormat.format(calendar.getTime());

        // A null adapter means no response with a month list has been shown yet, so the request
        // starts only on first load.
        if (mSpinnerAdapter == null) {
            isNetworkCallInProgress = true;
            initiateNetworkCall(currentMonth);
        }
    }

    private void setupSpinnerAdapter(String currentMonth, ArrayList arrayList) {
        if (mSpinnerDataList != null) {
            mSpinnerAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_payslip, mSpinnerDataList);

            mSpinnerMonth.setAdapter(mSpinnerAdapter);

            //select the current month reported by the API
            for (int idx = 0; idx < mSpinnerDataList.size(); idx++) {
                if (currentMonth.equals(mSpinnerDataList.get(idx))) {
                    mSpinnerMonth.setSelection(idx);
                }
            }

            mSpinnerMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String selectedMonth = parent.getItemAtPosition(position).toString();
                    //initiate new Network call
                    if (mPreviousSelectedMonth != null) {
                        if (!selectedMonth.equals(mPreviousSelectedMonth)) {
                            initiateNetworkCall(selectedMonth);
                        }
                    }
                    mPreviousSelectedMonth = parent.getItemAtPosition(position).toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    private void initiateNetworkCall(String dateFromSpinner) {
        try {
            // Expects a month word and a year word separated by whitespace, and both become path
            // segments. For example, "<month> <year>" gives
            // .../view_payslips/<month>/<year>?portal_type=Employee.
            String[] values = dateFromSpinner.split("\\s+");
            String url = "https://api.payroll.example/api/v1/companies/company_id/employees/employee_id/view_payslips/"
                    + values[0] + "/" + values[1] + "?portal_type=Employee";
            // No result comes back here. The host runs the request under this definition key.
            mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_BASIC_PAYSLIP", url);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Undoes what onResume set on the app bar, using the params cached by
        // setActionBarScrollBeahviour.
        mLayoutParams.setScrollFlags(0);
        mAppBarLayoutParams.setBehavior(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mAppBarLayout.setElevation(8);
        }
        mAppBarLayout.setLayoutParams(mAppBarLayoutParams);
        // Hides the host's floating action menu while this screen is paused.
        mOnFragmentInteractionListener.getFloatingActionMenu().setVisibility(View.GONE);
        mOnPause = true;
    }

    @Override
    public void isLocationPermissionAcquired(boolean checkAndRequestPermission) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells the host the tag under which this fragment is current and which expandable list
        // entry is active.
        mOnFragmentInteractionListener.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_PAYSLIP", this);
        mOnFragmentInteractionListener.changeActiveExpandableList("Payslip");

        // With a cached adapter, the pager and spinner are rebound from the saved response instead
        // of refetched. Without one, loadSpinnerData starts the first request.
        if (mSpinnerAdapter != null) {
            if (!mOnPause) {
                mViewPager.setAdapter(mSectionsPagerAdapter);
                mTabLayout.setupWithViewPager(mViewPager);
                mViewPager.setCurrentItem(0);
                // Runs the response handling again on the cached JSON, which rebuilds the tab
                // adapter and the spinner list.
                onBasicPayslipFetchComplete(mJSONObject);
                mSpinnerMonth.setAdapter(mSpinnerAdapter);

                mOnPause = false;
            }
        } else {
            loadSpinnerData();
        }
        // Runs on every resume, so the app bar fields that onPause uses are current.
        setActionBarScrollBeahviour();
    }

    public void hidePayslipSpinner(boolean isHide) {
        if (isHide) {
            // INVISIBLE keeps the picker's space in the layout, unlike GONE.
            mMonthPicker.setVisibility(View.INVISIBLE);
        } else {
            mMonthPicker.setVisibility(View.VISIBLE);
        }
    }

    public void setActionBarScrollBeahviour() {
        //change the behaviour of the action bar according to the fragment
        //instances
        if (null == mToolbar) {
            mToolbar = mOnFragmentInteractionListener.getToolbarInstance();
        }

        if (null == mAppBarLayout) {
            mAppBarLayout = mOnFragmentInteractionListener.getAppBarLayout();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mAppBarLayout.setElevation(0);
        }

        // The toolbar's params must be AppBarLayout.LayoutParams and the app bar's must be
        // CoordinatorLayout.LayoutParams, or these casts throw ClassCastException.
        mLayoutParams = (AppBarLayout.LayoutParams)
                mToolbar.getLayoutParams();

        mAppBarLayoutParams = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();

        mAppBarLayoutParams.setBehavior(new AppBarLayout.Behavior());

        // Setting the params again makes the layout pick up the new behavior.
        mAppBarLayout.setLayoutParams(mAppBarLayoutParams);
    }

    public void onBasicPayslipFetchComplete(final JSONObject jsonObject) {
        this.mJSONObject = jsonObject;

        String currentDateFromAPI = null;

        // A fresh list for each response, so months from an earlier response do not carry over.
        mSpinnerDataList = new ArrayList();
        try {
            if (jsonObject.has("flexi_payslip")){
                setupViewPager(true,jsonObject);
            }else{
                setupViewPager(false,jsonObject);
            }
            // If current_month or month_list is absent, the spinner is left as it was. A JSON null
            // month_list hides the picker instead.
            if (jsonObject.has("current_month")) {
                currentDateFromAPI = jsonObject.getString("current_month");

                if(jsonObject.has("month_list")) {
                    if((jsonObject.isNull("month_list"))){
                        hidePayslipSpinner(true);
                    }else {
                        hidePayslipSpinner(false);
                        JSONArray monthList = jsonObject.getJSONArray("month_list");
                        for (int idx = 0; idx < monthList.length(); idx++) {
                            mSpinnerDataList.add(monthList.getString(idx));
                        }
                        setupSpinnerAdapter(currentDateFromAPI,mSpinnerDataList);
                        isNetworkCallInProgress = false;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getMonth(int month) {
        // Takes a 1-based month: 1 maps to index 0 of the default locale's month names, and 12
        // maps to index 11.
        return new DateFormatSymbols().getMonths()[month - 1];
    }

    @Override
    public void onDestroyView() {
        // A recreated view starts as not paused, so the next onResume with a cached adapter
        // rebuilds the pager.
        mOnPause = false;
        super.onDestroyView();
    }

    @Override
    public void onConnectivityIssue() {
        // requireActivity throws IllegalStateException if the fragment is detached when this
        // callback arrives.
        Toast.makeText(requireActivity(),getString(R.string.no_connection),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSomethingWentWrong() {
        Toast.makeText(requireActivity(),getString(R.string.server_error),Toast.LENGTH_SHORT).show();
    }

    public void onDownloadUrlFetch(JSONObject jsonObject){
        try {
            // Without download_link nothing is downloaded. A file_name value gets a .pdf suffix,
            // and if it is absent, Payslip.pdf is used.
            if(jsonObject.has("download_link")){
                String fileUrl =jsonObject.getString("download_link");
                String fileNAme;
                if(jsonObject.has("file_name")){
                    fileNAme = jsonObject.getString("file_name")+".pdf";
                }else{
                    fileNAme = "Payslip.pdf";
                }

                mOnFragmentInteractionListener.downloadFile(fileUrl,fileNAme);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
