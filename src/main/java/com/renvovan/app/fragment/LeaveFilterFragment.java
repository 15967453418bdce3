/*
 * Shows a filter screen for team leave applications and turns the user's choices into a search
 * request. On first resume it either asks the hosting listener to fetch the filter definition or
 * reuses a response passed in the arguments; onDataFetchComplete then builds the option lists and
 * the dynamic custom-field rows. Each selector opens a SupervisorMultiselectDialog whose result
 * comes back through onConfirmButtonPress, keyed 100, 200 and 300 for the fixed selectors or by a
 * custom field's index. Date rows use DatePickerDialog, with onDateSet writing dd-MM-yyyy text
 * into the labels. applyFilter reads these lists and the label text, builds a JSON query and a
 * state bundle, and hands both to the listener's performLeaveOnFilter.
 */
package com.renvovan.app.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvovan.app.R;
import com.renvovan.app.bean.LeaveFilterCustomModel;
import com.renvovan.app.bean.SubordinateModel;
import com.renvovan.app.dialog.SupervisorMultiselectDialog;
import com.renvovan.app.interfaces.OnActivityInteractionListener;
import com.renvovan.app.interfaces.OnFragmentInteractionListener;
import com.renvovan.app.interfaces.OnMultiselectDialogListener;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Random;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, multiselect-dialog callback and date-set callback, so all UI
 * events land in this one object and share its selection fields.
 */
public class LeaveFilterFragment extends Fragment implements OnActivityInteractionListener, View.OnClickListener, OnMultiselectDialogListener, DatePickerDialog.OnDateSetListener {

    /**
     * Set in onAttach from the hosting context; onResume and the network, navigation and filter
     * calls use it, so they need the fragment to be attached first.
     */
    private OnFragmentInteractionListener mOnFragmentInteractionListener;

    /**
     * mLayoutCustomViewContainer holds one inflated row per custom field, and updateView and
     * clearView find those rows by walking its children.
     */
    private LinearLayout mLayoutLeaveStatus, mLayoutEmployeeStatus, mLayoutLeaveCategory, mLayoutStartDatePicker, mLayoutEndDatePicker, mLayoutRootView, mLayoutCustomViewContainer;

    /**
     * isPause stays true after the first onPause, so later resumes neither refetch nor rebuild the
     * lists. isFilterDataPresent is true only when the arguments carried a saved response, and it
     * stops "active" from being preselected again. isFocusOnStartDate tells onDateSet which label
     * to fill.
     */
    private boolean isPause, isFilterDataPresent, isFocusOnStartDate = false;

    /**
     * Reset to false each time it is read as true in applyFilter, so the flag never carries over
     * from one apply to the next.
     */
    private boolean isFilterSet;


    private TextView mTextStartDate, mTextEndDate;
    private TextView mTextLeaveStatus, mTextEmployeeStatus, mTextLeaveCategory, mTextClearStartDate, mTextClearEndDate;
    private Button mBtnClear, mBtnApply;


    private ArrayAdapter mLeaveStatusSpinnerAdapter;

    /**
     * mReceivedJsonObject holds the last filter-definition response, either parsed from the
     * arguments or set by onDataFetchComplete, and applyFilter passes it back out as a string.
     */
    private JSONObject mReceivedJsonObject, mFilterJsonObject;

    /**
     * Kept so the anonymous click listener in populateCustomView can pass the fragment as the
     * dialog callback, because inside that listener "this" refers to the listener.
     */
    private Fragment mFragment = this;


    /**
     * Options built from the response's "leave_status" strings, with each id set to the option's
     * position in the array.
     */
    private ArrayList<SubordinateModel> mLeaveStatusList = new ArrayList<>();

    /**
     * Options built from the response's "categories" pairs: element 0 is the display name and
     * element 1 the id sent in the query.
     */
    private ArrayList<SubordinateModel> mLeaveCategoryList = new ArrayList<>();

    /**
     * Options built from the response's "status" strings, with position ids like the leave status
     * list.
     */
    private ArrayList<SubordinateModel> mEmployeeStatusList = new ArrayList<>();

    /**
     * Never filled from the response; it is only copied from the arguments and passed through to
     * the output bundle.
     */
    private ArrayList<SubordinateModel> mSubordinateList = new ArrayList<>();

    private String searchString, mFilteredStartDate, mFilteredEndDate;

    /**
     * Taken from the arguments as the same instance, not copied, and set to null when the key is
     * absent; applyFilter forwards it only when it is non-empty.
     */
    private ArrayList<SubordinateModel> mSelectedSort = new ArrayList<>();


    /**
     * One model per custom field. Each model carries its id, display index, name, possible values
     * and selected values, and each one is also shown as a row in mLayoutCustomViewContainer.
     */
    private ArrayList<LeaveFilterCustomModel> mCustomViewList = new ArrayList<>();

    /**
     * Rebuilt by applyFilter from the custom selections; it is empty exactly when no custom field
     * has a selected value, and that is the only way applyFilter uses it.
     */
    private ArrayList<String> mCustomViewValueList = new ArrayList<>();
    /**
     * The three selection lists are cleared and refilled in place rather than replaced, so the
     * instances handed to the dialogs and the bundle stay the same objects.
     */
    private ArrayList<SubordinateModel> mSelectedLeaveStatus = new ArrayList<>();
    private ArrayList<SubordinateModel> mSelectedEmployeeStatus = new ArrayList<>();
    private ArrayList<SubordinateModel> mSelectedLeaveCategory = new ArrayList<>();
    /**
     * 33 random lowercase letters generated once per fragment creation and sent with every query
     * as "table_token".
     */
    private String mTableToken;

    /**
     * Refreshed to the current time on every click, so both date pickers always open on today.
     */
    private Calendar mCalendar;


    /**
     * Raw densityDpi value, passed unchanged to each SupervisorMultiselectDialog.
     */
    private int mDeviceDensity;

    public LeaveFilterFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments; callers that restore a previous filter state must set the arguments
     * bundle themselves under the keys onCreate reads.
     */
    public static LeaveFilterFragment newInstance() {
        return new LeaveFilterFragment();
    }

    /**
     * Restores the filter state from the arguments. The caught exception covers JSON parsing and
     * casting, so a failure part-way through leaves the fields that were read before it filled and
     * the rest at their defaults.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isPause = false;

        // Read here, before any view exists, because each later dialog needs it.
        mDeviceDensity = getResources().getDisplayMetrics().densityDpi;


        mTableToken = getRandomNumber();

        if (getArguments() != null) {
            try {

                // A stored response marks the filter data as present, and onDataFetchComplete then
                // skips the default "active" employee status selection.
                if (getArguments().getString("mReceivedJsonObject") != null) {
                    mReceivedJsonObject = new JSONObject(getArguments().getString("mReceivedJsonObject"));
                    isFilterDataPresent = true;
                } else {
                    mReceivedJsonObject = null;
                }
                if (null != getArguments().getSerializable("mSelectedLeaveStatus")) {

                    // Elements are copied into the existing field list instead of assigning the
                    // stored list, so the field stays the instance this fragment owns.
                    ArrayList<SubordinateModel> tempList = (ArrayList<SubordinateModel>) getArguments().getSerializable("mSelectedLeaveStatus");
                    for (SubordinateModel model : tempList) {
                        mSelectedLeaveStatus.add(model);
                    }

                }

                if (null != getArguments().getSerializable("mSelectedEmployeeStatus")) {

                    ArrayList<SubordinateModel> tempList = (ArrayList<SubordinateModel>) getArguments().getSerializable("mSelectedEmployeeStatus");
                    for (SubordinateModel model : tempList) {
                        mSelectedEmployeeStatus.add(model);
                    }

                }
                if (null != getArguments().getSerializable("mSelectedLeaveCategory")) {

                    ArrayList<SubordinateModel> tempList = (ArrayList<SubordinateModel>) getArguments().getSerializable("mSelectedLeaveCategory");
                    for (SubordinateModel model : tempList) {
                        mSelectedLeaveCategory.add(model);
                    }

                }
                if (null != getArguments().getSerializable("mCustomViewList")) {

                    ArrayList<LeaveFilterCustomModel> tempList = (ArrayList<LeaveFilterCustomModel>) getArguments().getSerializable("mCustomViewList");
                    for (LeaveFilterCustomModel model : tempList) {
                        mCustomViewList.add(model);
                    }

                }
                if (null != getArguments().getSerializable("mSubordinateList")) {

                    ArrayList<SubordinateModel> tempList = (ArrayList<SubordinateModel>) getArguments().getSerializable("mSubordinateList");


                    for (SubordinateModel model : tempList) {
                        mSubordinateList.add(model);
                    }

                }
                if (null != getArguments().getString("startDate")) {
                    mFilteredStartDate = getArguments().getString("startDate");
                }
                if (null != getArguments().getString("endDate")) {
                    mFilteredEndDate = getArguments().getString("endDate");
                }
                if (getArguments().getString("searchString") != null) {
                    searchString = getArguments().getString("searchString");
                }

                // The else branch matters because the field starts as an empty list; null here
                // means "no sort to forward".
                if (getArguments().getSerializable("mSelectedSort") != null) {
                    mSelectedSort = (ArrayList<SubordinateModel>) getArguments().getSerializable("mSelectedSort");
                } else {
                    mSelectedSort = null;
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Inflates the layout and wires all listeners. The labels stay unfilled until
     * onDataFetchComplete runs from onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_leave_filter, container, false);
        initiateView(rootView);
        return rootView;
    }

    /**
     * Every clickable row, both buttons and both clear links share onClick, which branches on the
     * view id.
     */
    private void initiateView(View rootView) {
        mLayoutRootView = (LinearLayout) rootView.findViewById(R.id.root_view);
        mLayoutLeaveStatus = (LinearLayout) rootView.findViewById(R.id.layout_leave_status);
        mLayoutEmployeeStatus = (LinearLayout) rootView.findViewById(R.id.layout_employee_status);
        mLayoutLeaveCategory = (LinearLayout) rootView.findViewById(R.id.layout_leave_category);
        mLayoutStartDatePicker = (LinearLayout) rootView.findViewById(R.id.layout_leave_start_date_picker);
        mLayoutEndDatePicker = (LinearLayout) rootView.findViewById(R.id.layout_leave_end_date_picker);
        mLayoutCustomViewContainer = (LinearLayout) rootView.findViewById(R.id.layout_container);
        mTextLeaveStatus = (TextView) rootView.findViewById(R.id.text_leave_status_value);
        mTextEmployeeStatus = (TextView) rootView.findViewById(R.id.text_employee_status_value);
        mTextLeaveCategory = (TextView) rootView.findViewById(R.id.text_leave_category_value);
        mTextStartDate = (TextView) rootView.findViewById(R.id.text_leave_start_date_value);
        mTextEndDate = (TextView) rootView.findViewById(R.id.text_leave_end_date_value);
        mTextClearStartDate = (TextView) rootView.findViewById(R.id.text_clear_start);
        mTextClearEndDate = (TextView) rootView.findViewById(R.id.text_clear_end);
        mBtnClear = (Button) rootView.findViewById(R.id.btn_clear_filter);
        mBtnApply = (Button) rootView.findViewById(R.id.btn_apply_filter);

        mLayoutLeaveStatus.setOnClickListener(this);
        mLayoutEmployeeStatus.setOnClickListener(this);
        mLayoutLeaveCategory.setOnClickListener(this);
        mLayoutStartDatePicker.setOnClickListener(this);
        mLayoutEndDatePicker.setOnClickListener(this);
        mBtnClear.setOnClickListener(this);
        mBtnApply.setOnClickListener(this);
        mTextClearStartDate.setOnClickListener(this);
        mTextClearEndDate.setOnClickListener(this);


    }

    /**
     * The fragment tag and back button are set again on every resume, but data loading happens
     * only on the first one because isPause is never reset to false.
     */
    @Override
    public void onResume() {
        super.onResume();

        mOnFragmentInteractionListener.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_LEAVE_FILTER", this);
        mOnFragmentInteractionListener.enableActionBarBackButton(true);

        // With no stored response the listener is asked to fetch one, and its result is expected
        // to come back through onDataFetchComplete. A stored response is instead replayed straight
        // away, so the lists are built without a request.
        if (mReceivedJsonObject == null) {
            if (!isPause) {
                performNetworkCall();
            }
        } else {
            if (!isPause) {
                onDataFetchComplete(mReceivedJsonObject);
            }
        }

    }

    /**
     * The IOException is thrown by the listener's makeNetworkCall signature; here it is only
     * printed, so a failed request leaves the screen unpopulated.
     */
    private void performNetworkCall() {
        try {
            // The request id passed with the URL lets the listener route the response back to this
            // fragment's handler.
            String url = "https://secure.backend.example/api/v1/companies/company_id/employees/employee_id/team-applications?portal_type=Employee&filtter_date=true";
            mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_LEAVE_FILTER", url);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The cast fails with a ClassCastException if the hosting context does not implement
     * OnFragmentInteractionListener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mOnFragmentInteractionListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void isLocationPermissionAcquired(boolean isAcquired) {

    }

    /**
     * Fills the option lists from the "filter_data" object, builds the custom-field rows and
     * refreshes every label. It appends to the lists and does not clear them, so onResume's
     * isPause check is what keeps the options from being duplicated. When "filter_data" is missing
     * or null the root view is not made visible.
     */
    public void onDataFetchComplete(JSONObject responseJsonObject) {

        mReceivedJsonObject = responseJsonObject;


        try {
            if (responseJsonObject.has("filter_data") && !responseJsonObject.isNull("filter_data")) {

                JSONObject jsonObject = responseJsonObject.getJSONObject("filter_data");
                if (jsonObject.has("leave_status")) {


                    JSONArray jsonArray = jsonObject.getJSONArray("leave_status");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        SubordinateModel subordinateModel = new SubordinateModel();

                        // Ids are array positions; for example, a response of
                        // ["pending","approved"] gives ids "0" and "1". applyFilter sends the
                        // names, not these ids.
                        subordinateModel.setSubordinateId(String.valueOf(i));
                        subordinateModel.setSubordinateName(jsonArray.getString(i));

                        mLeaveStatusList.add(subordinateModel);

                    }
                }
                if (jsonObject.has("status")) {


                    JSONArray jsonArray = jsonObject.getJSONArray("status");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        SubordinateModel subordinateModel = new SubordinateModel();

                        subordinateModel.setSubordinateId(String.valueOf(i));
                        subordinateModel.setSubordinateName(jsonArray.getString(i));

                        mEmployeeStatusList.add(subordinateModel);
                        // Preselection happens only on a fresh screen. If the response holds
                        // "Active" and "Inactive", only "Active" is selected, because the
                        // comparison ignores case.
                        if (!isFilterDataPresent) {
                            if (subordinateModel.getSubordinateName().equalsIgnoreCase("active")) {
                                mSelectedEmployeeStatus.add(subordinateModel);
                            }
                        }

                    }
                }
                if (jsonObject.has("categories")) {


                    JSONArray jsonArray = jsonObject.getJSONArray("categories");
                    for (int i = 0; i < jsonArray.length(); i++) {

                        // Each category is itself a two-element array: the name comes from
                        // position 0 and the id sent in the query from position 1.
                        JSONArray jsonArray1 = jsonArray.getJSONArray(i);

                        SubordinateModel subordinateModel = new SubordinateModel();

                        subordinateModel.setSubordinateId(jsonArray1.getString(1));
                        subordinateModel.setSubordinateName(jsonArray1.getString(0));

                        mLeaveCategoryList.add(subordinateModel);

                    }
                }
                // Skipped when the arguments already supplied custom models, so their saved
                // selections are kept instead of being replaced by fresh, unselected models.
                if (mCustomViewList.size() == 0) {
                    if (jsonObject.has("custom_fields")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("custom_fields");

                        // Each key of "custom_fields" becomes the model id, and its object must
                        // provide "index", "name" and "values"; if any of these is missing,
                        // getInt, getString or getJSONArray throws, the exception is caught below,
                        // and the remaining labels are left unset.
                        Iterator keyIterator = jsonObject1.keys();
                        while (keyIterator.hasNext()) {
                            String key = keyIterator.next().toString();
                            JSONObject jsonObject2 = jsonObject1.getJSONObject(key);

                            LeaveFilterCustomModel model = new LeaveFilterCustomModel();
                            model.setId(key);
                            model.setIndex(jsonObject2.getInt("index"));
                            model.setName(jsonObject2.getString("name"));

                            JSONArray jsonArray = jsonObject2.getJSONArray("values");
                            ArrayList tempArrayList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                tempArrayList.add(jsonArray.get(i));
                            }

                            model.setValueList(tempArrayList);

                            mCustomViewList.add(model);
                        }

                    }

                }

                mLayoutRootView.setVisibility(View.VISIBLE);

                // Counts are shown only when the list is non-empty, so an empty selection keeps
                // whatever text the layout supplies.
                if (mSelectedLeaveStatus != null && mSelectedLeaveStatus.size() != 0) {
                    mTextLeaveStatus.setText(String.valueOf(mSelectedLeaveStatus.size())+" Selected");
                }
                if (mSelectedLeaveCategory != null && mSelectedLeaveCategory.size() != 0) {
                    mTextLeaveCategory.setText(String.valueOf(mSelectedLeaveCategory.size())+" Selected");
                }
                if (mSelectedEmployeeStatus != null && mSelectedEmployeeStatus.size() != 0) {
                    mTextEmployeeStatus.setText(String.valueOf(mSelectedEmployeeStatus.size())+" Selected");
                }
                if (mFilteredStartDate != null) {
                    mTextStartDate.setText(mFilteredStartDate);
                } else {
                    mTextStartDate.setText("Select Start Date");
                }
                if (mFilteredEndDate != null) {
                    mTextEndDate.setText(mFilteredEndDate);
                } else {
                    mTextEndDate.setText("Select End Date");
                }

                // The rows must exist before the loop below, because updateView finds its target
                // among the container's children.
                populateCustomView();

                // Only models with a non-null selected list get a count label; models never opened
                // keep the layout's default value text.
                for(int i=0;i<mCustomViewList.size();i++){
                    LeaveFilterCustomModel model = mCustomViewList.get(i);
                    if(model.getSelectedList()!=null){
                        updateView(model.getIndex(),model.getSelectedList().size());
                    }
                }


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds one row per custom model in list order. The text_index view stores the model's index
     * as text, and updateView later matches on that text to find the row to update.
     */
    private void populateCustomView() {
        // Clearing first means a rebuilt list never leaves stale rows behind.
        mLayoutCustomViewContainer.removeAllViews();
        for (int i = 0; i < mCustomViewList.size(); i++) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getApplicationContext().getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            final View promotionFormView = inflater.inflate(R.layout.custom_view_leave_filter, null);


            TextView textName = (TextView) promotionFormView.findViewById(R.id.text_label);
            TextView textValue = (TextView) promotionFormView.findViewById(R.id.text_value);
            TextView textIndex = (TextView) promotionFormView.findViewById(R.id.text_index);
            LinearLayout linearRoot = (LinearLayout) promotionFormView.findViewById(R.id.root_layout);
            final LeaveFilterCustomModel model = mCustomViewList.get(i);
            textName.setText(model.getName());
            textIndex.setText(model.getIndex() + "");


            // Each listener captures its own model, so tapping a row edits only that field. The
            // dialog is keyed by the model's index, and its result therefore reaches the
            // custom-field branch of onConfirmButtonPress.
            linearRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String multiselectTitle = "Select Value";

                    // The dialog works with SubordinateModel, so the plain values are wrapped,
                    // each taking its position as its id.
                    ArrayList<SubordinateModel> tempArrayList = new ArrayList<>();
                    for (int i = 0; i < model.getValueList().size(); i++) {
                        SubordinateModel subordinateModel = new SubordinateModel();
                        subordinateModel.setSubordinateId(String.valueOf(i));
                        subordinateModel.setSubordinateName(model.getValueList().get(i).toString());
                        tempArrayList.add(subordinateModel);
                    }
                    // A model that has never been edited gets an empty selection here, so the loop
                    // below and later reads in applyFilter can rely on a non-null list.
                    if(model.getSelectedList()==null){
                        model.setSelectedList(new ArrayList<>());
                    }

                    // The selected values are wrapped the same way, but their ids are positions
                    // within the selected list, not within the value list.
                    ArrayList<SubordinateModel> tempArrayList2 = new ArrayList<>();
                    for (int i = 0; i < model.getSelectedList().size(); i++) {
                        SubordinateModel subordinateModel = new SubordinateModel();
                        subordinateModel.setSubordinateId(String.valueOf(i));
                        subordinateModel.setSubordinateName(model.getSelectedList().get(i).toString());
                        tempArrayList2.add(subordinateModel);
                    }

                    new SupervisorMultiselectDialog(model.getIndex(), mDeviceDensity, multiselectTitle, mFragment, tempArrayList, tempArrayList2, true, true);

                }
            });

            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            parms.setMargins(0, getValueInDP(20), 0, 0);

            // Adding at position i keeps the row order the same as mCustomViewList.
            mLayoutCustomViewContainer.addView(promotionFormView, i, parms);

        }
    }

    /**
     * Converts dp to pixels with the screen's density; for example, 20 dp on a screen with density
     * factor 2.0 gives 40 px, and the cast truncates any fraction.
     */
    private int getValueInDP(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Both error callbacks open the same error screen and name the team leave applications screen
     * as the one to return to; only the isConnectivityIssue flag differs.
     */
    @Override
    public void onConnectivityIssue() {
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", "com.renvovan.app.FRAGMENT_TAG_TEAM_LEAVE_APPLICATIONS");
        bundle.putBoolean("isConnectivityIssue", true);
        mOnFragmentInteractionListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", bundle);

    }

    @Override
    public void onSomethingWentWrong() {
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", "com.renvovan.app.FRAGMENT_TAG_TEAM_LEAVE_APPLICATIONS");
        bundle.putBoolean("isConnectivityIssue", false);
        mOnFragmentInteractionListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", bundle);

    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    /**
     * The numbers 100, 200 and 300 passed to the dialogs are the keys onConfirmButtonPress uses to
     * tell the three fixed selectors apart. Custom rows use their own index instead.
     */
    @Override
    public void onClick(View v) {
        mCalendar = Calendar.getInstance(TimeZone.getDefault());
        switch (v.getId()) {
            case R.id.layout_leave_status:

                String multiselectTitle = "Select Leave Status";

                // The live option and selection lists are passed as they are, so the dialog starts
                // with the current selection checked.
                new SupervisorMultiselectDialog(100, mDeviceDensity, multiselectTitle, this, mLeaveStatusList, mSelectedLeaveStatus, true, true);

                break;

            case R.id.layout_employee_status:

                String singlesSelectTitle = "Select Employee Status";

                new SupervisorMultiselectDialog(200, mDeviceDensity, singlesSelectTitle, this, mEmployeeStatusList, mSelectedEmployeeStatus, true, true);

                break;

            case R.id.layout_leave_category:

                String multiselectTitle3 = "Select Leave Category";

                new SupervisorMultiselectDialog(300, mDeviceDensity, multiselectTitle3, this, mLeaveCategoryList, mSelectedLeaveCategory, true, true);

                break;
            case R.id.layout_leave_start_date_picker:
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.DatePickerTheme,
                        this, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                        mCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                // Set after show() because the date arrives later through onDateSet, and this flag
                // is what that callback reads to pick the label.
                isFocusOnStartDate = true;
                break;
            case R.id.layout_leave_end_date_picker:
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(getContext(), R.style.DatePickerTheme,
                        this, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                        mCalendar.get(Calendar.DAY_OF_MONTH));

                // The minimum date comes from the start label's text. When the label still holds
                // the placeholder, parsing fails, convertDateToLong returns 0 and the minimum
                // falls back to the epoch, so any date can be picked.
                datePickerDialog2.getDatePicker().setMinDate(convertDateToLong(mTextStartDate.getText().toString()));

                datePickerDialog2.show();
                isFocusOnStartDate = false;
                break;
            case R.id.btn_apply_filter:
                applyFilter();
                break;
            case R.id.btn_clear_filter:
                clearFilter();
                break;

            // The clear links reset only the label text, and applyFilter treats the placeholder as
            // "no date".
            case R.id.text_clear_start:
                mTextStartDate.setText("Select Start Date");
                break;
            case R.id.text_clear_end:
                mTextEndDate.setText("Select End Date");
                break;


        }

    }

    /**
     * Builds the search query and the state bundle and hands both to the listener. The caught
     * exception covers JSON building, a null response and missing views, and in any of those cases
     * nothing is forwarded.
     */
    private void applyFilter() {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray tempJsonArray = new JSONArray();
            JSONArray statusArray = new JSONArray();
            JSONArray categoryArray = new JSONArray();
            JSONArray customJsonArray = new JSONArray();
            JSONObject nestedJsonObject = new JSONObject();

            for (SubordinateModel model : mSelectedLeaveStatus) {
                tempJsonArray.put(model.getSubordinateName());
                isFilterSet = true;

            }
            // An empty employee status list counts as a filter, because it differs from the
            // default "active" selection.
            if(mSelectedEmployeeStatus.size()==0){
                isFilterSet = true;
            }

            for (SubordinateModel model : mSelectedEmployeeStatus) {
                statusArray.put(model.getSubordinateName());
                isFilterSet = true;

            }
            if(mSelectedEmployeeStatus.size()==1){
                if((mSelectedEmployeeStatus.get(0).getSubordinateName()).equalsIgnoreCase("active")){
                    isFilterSet = false;
                }
            }

            // Categories are sent by id (element 1 of each response pair), while leave and
            // employee statuses are sent by name.
            for (SubordinateModel model : mSelectedLeaveCategory) {
                categoryArray.put(model.getSubordinateId());
                isFilterSet = true;

            }

            // Lists every custom field's id, whether or not any of its values are selected.
            for (LeaveFilterCustomModel model : mCustomViewList) {
                customJsonArray.put(model.getId());

            }

            mCustomViewValueList.clear();
            for (LeaveFilterCustomModel model : mCustomViewList) {
                JSONArray jsonArray = new JSONArray();

                // A null selection is replaced with an empty list here, so the loop below can read
                // it, and the model carries an empty list from then on.
                if(model.getSelectedList()==null){
                    model.setSelectedList(new ArrayList<>());
                }else if(model.getSelectedList()!=null && model.getSelectedList().size()!=0){
                    isFilterSet = true;
                }
                for (int i=0;i<model.getSelectedList().size();i++) {
                    jsonArray.put(model.getSelectedList().get(i));
                    mCustomViewValueList.addAll(model.getSelectedList());
                }
                
                // Values are grouped by the field's index as a string key; for example, index 3
                // with two selected values becomes "3": [v1, v2].
                nestedJsonObject.put(String.valueOf(model.getIndex()), jsonArray);

            }

            String startDate = "", endDate = "";
            // Dates are read from the labels rather than from mFilteredStartDate and
            // mFilteredEndDate, so picked and cleared dates are taken into account and the
            // placeholder becomes an empty string.
            if (!mTextStartDate.getText().toString().equals("Select Start Date")) {
                startDate = mTextStartDate.getText().toString();
                isFilterSet = true;
            }
            if (!mTextEndDate.getText().toString().equals("Select End Date")) {
                endDate = mTextEndDate.getText().toString();
                isFilterSet = true;

            }

            // This decides the flag on its own terms. The filter counts as unset only when the
            // single selection is one employee status named "active" and nothing else is chosen.
            // Any other combination ends as true, because either the else branch sets it or the
            // employee status loop already did.
            if((mSelectedEmployeeStatus.size()==1) && (mSelectedLeaveStatus.size()==0)
                    && (mSelectedLeaveCategory.size()==0) && (mCustomViewValueList.size()==0)
                    && (mTextStartDate.getText().toString().equals("Select Start Date"))
                    && (mTextEndDate.getText().toString().equals("Select End Date"))) {
                if (mSelectedEmployeeStatus.get(0).getSubordinateName().equalsIgnoreCase("active")) {
                    isFilterSet = false;
                }
            }else{
                isFilterSet = true;
            }



            jsonObject.put("leave_status", tempJsonArray);
            jsonObject.put("status", statusArray);
            jsonObject.put("start_date", startDate);
            jsonObject.put("end_date", endDate);
            jsonObject.put("categories", categoryArray);
            jsonObject.put("custom_fields", customJsonArray);
            jsonObject.put("table_token", mTableToken);
            jsonObject.put("custom_field_values", nestedJsonObject);
            jsonObject.put("controller", "company/leave_categories");
            jsonObject.put("action", "search_leave_applications");
            // Each key set above is part of the request the listener receives; company_id is read
            // from the listener's stored auth record.
            jsonObject.put("company_id", mOnFragmentInteractionListener.getAuthTokenFromDb().getCompany_id());


            Log.d("FilterDebug", "Filter Json" + jsonObject);

            Bundle bundle = new Bundle();
            // An unset filter sends a null filterJsonObject, so the receiver can tell "default
            // view" apart from an actual query.
            if(isFilterSet) {
                isFilterSet = false;
                bundle.putString("filterJsonObject", jsonObject.toString());
            }else{
                bundle.putString("filterJsonObject", null);

            }
            // The raw response and every selection list travel with the bundle, so the receiver
            // has all the state this screen holds.
            bundle.putString("receivedJsonObject", mReceivedJsonObject.toString());
            bundle.putSerializable("mCustomViewList", mCustomViewList);
            bundle.putSerializable("mSelectedLeaveStatus", mSelectedLeaveStatus);
            bundle.putSerializable("mSelectedEmployeeStatus", mSelectedEmployeeStatus);
            bundle.putSerializable("mSelectedLeaveCategory", mSelectedLeaveCategory);
            bundle.putSerializable("mSubordinateList", mSubordinateList);
            
            if(searchString!=null) {
                bundle.putString("searchString", searchString);
            }
            if(mTextStartDate!=null && !mTextStartDate.getText().toString().equals("")) {
                bundle.putString("startDate", mTextStartDate.getText().toString());
            }
            if(mTextEndDate!=null && !mTextEndDate.getText().toString().equals("")) {
                bundle.putString("endDate", mTextEndDate.getText().toString());
            }

            if (mSelectedSort != null && mSelectedSort.size() != 0) {
                bundle.putSerializable("mSelectedSort", mSelectedSort);
            }

            mOnFragmentInteractionListener.performLeaveOnFilter(bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a 33-character string of random lowercase letters; despite the name, it contains no
     * digits.
     */
    public String getRandomNumber() {

        String characters = "abcdefghijklmnopqrstuvwxyz";
        char[] text = new char[characters.length()];
        StringBuilder alphaNumericString = new StringBuilder(20);

        /**
         * copy the alphabet into a char array
         */
        for (int i = 0; i < characters.length(); i++) {
            text[i] = characters.charAt(i);
        }

        /**
         * pick 33 random letters
         **/
        Random random = new Random();
        for (int i = 0; i < 33; i++) {
            char c = text[random.nextInt(text.length)];
            alphaNumericString.append(c);
        }

        return alphaNumericString.toString();


    }

    /**
     * Resets the screen to its default state: no leave status, no category, no dates, no custom
     * values, and only the "active" employee status, chosen by case-insensitive name from the
     * loaded options.
     */
    private void clearFilter() {
        ArrayList<SubordinateModel> tempList = new ArrayList<>();

        mSelectedLeaveCategory.clear();


        for (SubordinateModel model : mEmployeeStatusList) {
            if (model.getSubordinateName().equalsIgnoreCase("active")) {
                tempList.add(model);
            }
        }
        // Refilled in place so the instance that the dialog and the bundle use stays the same.
        mSelectedEmployeeStatus.clear();
        mSelectedEmployeeStatus.addAll(tempList);


        mSelectedLeaveStatus.clear();

        mTextLeaveCategory.setText("Select Category");
        mTextLeaveStatus.setText("Select Status");
        mTextEmployeeStatus.setText("1 Selected");
        mTextEndDate.setText("Select End Date");
        mTextStartDate.setText("Select Start Date");
        clearView();
        // Selections are replaced with empty lists rather than null, so a later applyFilter reads
        // them as "nothing selected".
        for (LeaveFilterCustomModel model : mCustomViewList) {
            model.setSelectedList(new ArrayList<>());
        }


    }

    /**
     * Resets only the value label in every custom row; the models' selections are cleared
     * separately by the caller.
     */
    private void clearView() {
        for (int i = 0; i < mLayoutCustomViewContainer.getChildCount(); i++) {

            View view = mLayoutCustomViewContainer.getChildAt(i);
            TextView textView = (TextView) view.findViewById(R.id.text_value);
            textView.setText("Select Value");

        }
    }

    /**
     * Receives the dialog result. Keys 100, 200 and 300 replace the leave status, employee status
     * and category selections, and any other key is looked up among the custom models by index.
     */
    @Override
    public void onConfirmButtonPress(int someKey, ArrayList mSelectedItems) throws IOException {
        // A shallow copy is taken first because the dialog may hand back the very list it was
        // given; clearing that field before copying would then empty the source.
        ArrayList<SubordinateModel> tempArraylist = (ArrayList<SubordinateModel>) mSelectedItems.clone();

        if (someKey == 100) {

            mSelectedLeaveStatus.clear();


            for (SubordinateModel model : tempArraylist) {
                mSelectedLeaveStatus.add(model);
            }
            if (tempArraylist.size() == 0) {
                mTextLeaveStatus.setText("Select Status");
            } else {
                mTextLeaveStatus.setText(String.valueOf(tempArraylist.size())+" Selected");
            }

        } else if (someKey == 200) {

            mSelectedEmployeeStatus.clear();


            for (SubordinateModel model : tempArraylist) {
                mSelectedEmployeeStatus.add(model);
            }
            if (tempArraylist.size() == 0) {
                mTextEmployeeStatus.setText("Select Status");
            } else {
                mTextEmployeeStatus.setText(String.valueOf(tempArraylist.size())+" Selected");
            }

        } else if (someKey == 300) {

            mSelectedLeaveCategory.clear();


            for (SubordinateModel model : tempArraylist) {
                mSelectedLeaveCategory.add(model);

            }

            if (tempArraylist.size() == 0) {
                mTextLeaveCategory.setText("Select Category");
            } else {
                mTextLeaveCategory.setText(String.valueOf(tempArraylist.size())+" Selected");
            }

        } else {

            // Every model whose index equals the key gets the selected names as plain strings,
            // which is the form applyFilter puts into custom_field_values.
            for (int i = 0; i < mCustomViewList.size(); i++) {
                LeaveFilterCustomModel model = mCustomViewList.get(i);

                if (someKey == model.getIndex()) {
                    ArrayList<String> tempArrayList = new ArrayList<String>();
                    for (SubordinateModel subordinateModel : tempArraylist) {
                        tempArrayList.add(subordinateModel.getSubordinateName());

                    }
                    model.setSelectedList(tempArrayList);
                    
                }

            }
            // Runs even when no model matched the key; the label update then simply finds no row
            // with that index.
            updateView(someKey,tempArraylist.size());

        }
    }

    /**
     * Finds custom rows by comparing the key's text with each row's stored index text; for
     * example, key 4 updates the row whose text_index reads "4". A size of 0 restores the
     * placeholder.
     */
    private void updateView(int someKey, int size) {
        for (int i = 0; i < mLayoutCustomViewContainer.getChildCount(); i++) {


            TextView textIndex = (TextView) mLayoutCustomViewContainer.getChildAt(i).findViewById(R.id.text_index);

            if (String.valueOf(someKey).equals(textIndex.getText().toString())) {
                TextView textValue = (TextView) mLayoutCustomViewContainer.getChildAt(i).findViewById(R.id.text_value);
                if (size == 0) {
                    textValue.setText("Select Value");
                } else {
                    textValue.setText(size + " Selected");

                }

            }

        }
    }


    /**
     * DatePicker months start at 0, hence the +1. For example, day 5 of month 0 gives "05-01-"
     * followed by the year, the same dd-MM-yyyy pattern that convertDateToLong parses.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        String fromDate = twoDigits(dayOfMonth) + "-" + twoDigits((month + 1)) + "-" + year;
        if (isFocusOnStartDate)

        {
            mTextStartDate.setText(fromDate);
            // The flag is cleared in both branches, so a later picker falls back to the end-date
            // label unless the start row sets it again.
            isFocusOnStartDate = false;
        } else {
            mTextEndDate.setText(fromDate);
            isFocusOnStartDate = false;
        }

    }

    /**
     * Pads values up to 9 with a leading zero, so 7 gives "07" and 12 stays "12".
     */
    public String twoDigits(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }
     
    
    
    /**
     * Parses dd-MM-yyyy text in the device time zone and returns epoch milliseconds. Any text that
     * does not parse, such as the placeholder, yields 0.
     */
    private long convertDateToLong(String date) {
        long dateLong = 0;
        try {
            SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy");
            Date d = f.parse(date);
            dateLong = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateLong;
    }

}
