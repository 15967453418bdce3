/*
 * Builds a filter screen for regularization requests: it loads filter options from a server
 * response (or reuses one passed in its arguments), lets the user pick statuses, reasons, a date
 * range and values for server-defined custom fields, then packs the choices into a JSON object and
 * a Bundle for the host. State flows in a loop: onCreate restores earlier selections from
 * arguments under the same keys that applyFilter later writes, onResume either requests data or
 * replays the stored response into onDataFetchComplete, and onDataFetchComplete fills the option
 * lists and redraws the labels. Multiselect dialogs report back through onConfirmButtonPress,
 * using a request id to say which list changed, and the date pickers report through onDateSet. The
 * selected lists are shared between the dialogs, the labels and the JSON builder, so each change
 * must go through onConfirmButtonPress to keep them in step.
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
 * Acts as the callback target for its own views, for every multiselect dialog it opens and for
 * both date pickers; request id 100 means status, 300 means reason, and any other id is taken as a
 * custom field index.
 */
public class RegularizationFilterFragment extends Fragment
        implements  OnActivityInteractionListener,
        View.OnClickListener, OnMultiselectDialogListener, DatePickerDialog.OnDateSetListener{

    private OnFragmentInteractionListener mOnFragmentInteractionListener;
    /**
     * Raw server response that holds filter_data; it is kept so it can be handed to the host in
     * applyFilter and replayed on the next visit instead of fetching again.
     */
    private JSONObject mReceivedJsonObject;

    /**
     * Set true in onPause and reset only in onCreate, so onResume loads or renders data just once
     * for each fragment instance.
     */
    private boolean isPause;
    /**
     * Turns true when applyFilter finds any chosen value, and is reset right after the JSON is put
     * in the bundle, so one apply never leaks into the next.
     */
    private boolean isFilterSet;
    /**
     * Tells onDateSet which label the shared date callback should write to, since both pickers use
     * this fragment as their listener.
     */
    private boolean isFocusOnStartDate = false;

    // UI
    private LinearLayout mLayoutRootView, mLayoutRegularizationStatus, mLayoutRegularizationReason,
            mLayoutStartDatePicker, mLayoutEndDatePicker, mLayoutCustomViewContainer;

    private TextView mTextClearStartDate, mTextClearEndDate, mTextRegularizationStatus, mTextRegularizationReason, mTextStartDate, mTextEndDate;
    private Button mBtnClear, mBtnApply;
    private ArrayAdapter mRegularizationStatusSpinnerAdapter;
    /**
     * Rebuilt on every click so each date picker opens on the current day in the device time zone.
     */
    private Calendar mCalendar;

    // Member Variable
    private Fragment mFragment = this;
    /**
     * Status options shown in the dialog; each id is the position of the status string in the
     * server array.
     */
    private ArrayList<SubordinateModel> mRegularizationStatusList = new ArrayList<>();
    /**
     * Reason options; each id and name come from one two-element server array, with the name first
     * and the id second.
     */
    private ArrayList<SubordinateModel> mRegularizationReasonList = new ArrayList<>();

    /**
     * Not used by the filter itself; it is only restored from arguments and passed back out in the
     * apply bundle.
     */
    private ArrayList<SubordinateModel> mSubordinateList = new ArrayList<>();
    /**
     * Sort selection carried through so it survives a round trip through the filter screen.
     */
    private ArrayList<SubordinateModel> mSelectedSort = new ArrayList<>();

    /**
     * One entry per server custom field, holding its id, index, name, possible values and current
     * selection; a non-empty list restored from arguments stops the server fields from being
     * parsed again.
     */
    private ArrayList<LeaveFilterCustomModel> mCustomViewList = new ArrayList<>();

    /**
     * Current status and reason choices; the dialogs get these lists as the preselected items, and
     * onConfirmButtonPress refills them in place.
     */
    private ArrayList<SubordinateModel>  mSelectedRegularizationStatus = new ArrayList<>();
    private ArrayList<SubordinateModel>  mSelectedRegularizationReason = new ArrayList<>();

    /**
     * Random 33-letter token created once in onCreate and sent as table_token with every applied
     * filter.
     */
    private String mTableToken;
    private JSONObject mFilterJsonObject;
    /**
     * Dates restored from arguments, in the dd-MM-yyyy text that onDateSet writes; null means the
     * placeholder label is shown.
     */
    private String mFilteredStartDate, mFilteredEndDate;
    private String searchString;
    /**
     * Screen density in dpi, passed unchanged to every multiselect dialog.
     */
    private int mDeviceDensity;

    public static RegularizationFilterFragment newInstance() {
        return new RegularizationFilterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isPause = false;
        // Read once here because getResources needs the fragment to be attached, which is already
        // true by onCreate.
        mDeviceDensity = getResources().getDisplayMetrics().densityDpi;

        // Token for get Data
        mTableToken = getRandomNumber();

        // Each key read below is the same key applyFilter puts into its bundle, so a filter sent
        // to the host can be restored when the screen is opened again with that bundle.
        if(getArguments() != null){
            try {
                // A missing response string leaves mReceivedJsonObject null, and that is what
                // makes onResume start a network request instead of rendering.
                if(getArguments().getString("mReceivedJsonObject") != null)
                    mReceivedJsonObject = new JSONObject(getArguments().getString("mReceivedJsonObject"));
                else
                    mReceivedJsonObject = null;

                // Unchecked casts of the serialized lists; elements are added one by one to the
                // lists that already exist, so the fields keep the ArrayList instances they were
                // built with.
                ArrayList<SubordinateModel> arrayRegularizationStatusList  = (ArrayList<SubordinateModel>) getArguments().getSerializable("mSelectedRegularizationStatus");

                if(arrayRegularizationStatusList!= null){
                    for (SubordinateModel object : arrayRegularizationStatusList) {
                        mSelectedRegularizationStatus.add(
                                object
                        );
                    }
                }

                ArrayList<SubordinateModel> arrayRegularizationCategoryList  = (ArrayList<SubordinateModel>) getArguments().getSerializable("mSelectedRegularizationReason");

                if(arrayRegularizationCategoryList!= null){
                    for (SubordinateModel object : arrayRegularizationCategoryList) {
                        mSelectedRegularizationReason.add(
                                object
                        );
                    }
                }

                ArrayList<LeaveFilterCustomModel> arrayCustomViewList  = (ArrayList<LeaveFilterCustomModel>) getArguments().getSerializable("mCustomViewList");

                if(arrayCustomViewList!= null){
                    for (LeaveFilterCustomModel object : arrayCustomViewList) {
                        mCustomViewList.add(
                                object
                        );
                    }
                }

                ArrayList<SubordinateModel> arraySubordinateList  = (ArrayList<SubordinateModel>) getArguments().getSerializable("mSubordinateList");
                if(arraySubordinateList!= null){
                    for (SubordinateModel object : arraySubordinateList) {
                        mSubordinateList.add(
                                object
                        );
                    }
                }

                // A date string is copied only when present, so a missing key keeps the field null
                // and the placeholder text is shown later.
                if(getArguments().getString("startDate") != null){
                    mFilteredStartDate = getArguments().getString("startDate");
                }

                if(getArguments().getString("endDate") != null){
                    mFilteredEndDate = getArguments().getString("endDate");
                }

                if(getArguments().getString("searchString") != null){
                    searchString = getArguments().getString("searchString");
                }

                // Unlike the lists above, the sort list is replaced by the deserialized instance
                // and not copied into the existing one.
                if(getArguments().getSerializable("mSelectedSort") != null){

                    mSelectedSort = (ArrayList<SubordinateModel>) getArguments().getSerializable("mSelectedSort");
                }


            } catch (Exception e) {
                // Any failure while restoring is only printed; everything restored before the
                // failure stays in place.
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_regularization_filter, container, false);

        initiateView(rootView);

        return rootView;
    }

    private void initiateView(View rootView) {

        // Every view is looked up once here; onDataFetchComplete and the click handlers depend on
        // these fields, so they must be set before data is rendered.
        mLayoutRootView = rootView.findViewById(R.id.root_view);

        mLayoutRegularizationStatus = rootView.findViewById(R.id.layout_regularization_status);
        mLayoutRegularizationReason = rootView.findViewById(R.id.layout_regularization_category);

        mLayoutStartDatePicker = rootView.findViewById(R.id.layout_regularization_start_date_picker);
        mLayoutEndDatePicker = rootView.findViewById(R.id.layout_regularization_end_date_picker);
        mLayoutCustomViewContainer = rootView.findViewById(R.id.layout_container);

        mTextRegularizationStatus = rootView.findViewById(R.id.text_regularization_status_value);
        mTextRegularizationReason = rootView.findViewById(R.id.text_regularization_reason_value);
        mTextStartDate = rootView.findViewById(R.id.text_regularization_start_date_value);
        mTextEndDate = rootView.findViewById(R.id.text_regularization_end_date_value);
        mTextClearStartDate = rootView.findViewById(R.id.text_clear_start);
        mTextClearEndDate = rootView.findViewById(R.id.text_clear_end);

        mBtnClear = rootView.findViewById(R.id.btn_clear_filter);
        mBtnApply = rootView.findViewById(R.id.btn_apply_filter);

        // Set Listener on View
        mLayoutRegularizationStatus.setOnClickListener(this);
        // Both option rows and both date rows use the shared onClick switch, which picks the
        // action by view id.
        mLayoutRegularizationReason.setOnClickListener(this);

        mLayoutStartDatePicker.setOnClickListener(this);
        mLayoutEndDatePicker.setOnClickListener(this);
        mBtnClear.setOnClickListener(this);
        mBtnApply.setOnClickListener(this);
        mTextClearStartDate.setOnClickListener(this);
        mTextClearEndDate.setOnClickListener(this);
    }

    @Override
    public void onResume(){

        super.onResume();

        // Reports this fragment and its tag to the host on every resume, whether or not data is
        // loaded again.
        mOnFragmentInteractionListener.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_REGULARIZATION_FILTER", this);

        mOnFragmentInteractionListener.enableActionBarBackButton(true);

        // Four cases: no stored response and first resume fetches, stored response and first
        // resume renders it, and any resume after a pause does nothing because the views already
        // hold their state.
        if(mReceivedJsonObject == null) {
            if (!isPause) {
                performNetworkCall();
            }
        }
        else {
            if(!isPause){
                onDataFetchComplete(mReceivedJsonObject);
            }
        }
    }

    /**
     * Asks the host to make the request under the REQUEST_DEFINITION_REGULARIZATION_FILTER name;
     * an IOException is printed and the screen is left without data.
     */
    private void performNetworkCall() {

        try {
            mOnFragmentInteractionListener.makeNetworkCall(
                    "REQUEST_DEFINITION_REGULARIZATION_FILTER",
                    "https://secure.hrms-portal.example/api/v1/companies/company_id/employees/employee_id/team_regularization_requests?portal_type=Employee&filtter_date=true"
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener; otherwise this cast
        // throws ClassCastException while attaching.
        mOnFragmentInteractionListener = (OnFragmentInteractionListener) context;
    }

    /**
     * Stores the response, parses filter_data into the option lists, then redraws the labels and
     * custom rows from the current selections; it needs initiateView to have run because it writes
     * to the view fields.
     */
    public void onDataFetchComplete(JSONObject jsonObject) {

        mReceivedJsonObject = jsonObject;

        try{

            // With no filter_data, or a null one, nothing is parsed or redrawn.
            if(jsonObject.has("filter_data") && !jsonObject.isNull("filter_data")){

                JSONObject jsonObjectFilter = jsonObject.getJSONObject("filter_data");

                // Statuses arrive as plain strings, so their ids are positions: for ["Pending",
                // "Approved"], "Approved" gets id "1".
                if(jsonObjectFilter.has("regularization_status")){
                    JSONArray jsonArray = jsonObjectFilter.getJSONArray("regularization_status");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        SubordinateModel subordinateModel = new SubordinateModel();
                        // Parsed entries are appended to the option lists and never replace what
                        // is already there.
                        subordinateModel.setSubordinateId(String.valueOf(i));
                        subordinateModel.setSubordinateName(jsonArray.getString(i));
                        mRegularizationStatusList.add(subordinateModel);
                    }
                }

                if(jsonObjectFilter.has("regularization_reasons")){
                    JSONArray jsonArray = jsonObjectFilter.getJSONArray("regularization_reasons");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONArray jsonArrayReason  = jsonArray.getJSONArray(i);
                        SubordinateModel regularizationReason = new SubordinateModel();
                        // For an entry ["Late arrival", "7"], the option gets name "Late arrival"
                        // and id "7"; applyFilter later sends the id "7" for it.
                        regularizationReason.setSubordinateId(jsonArrayReason.getString(1));
                        regularizationReason.setSubordinateName(jsonArrayReason.getString(0));
                        mRegularizationReasonList.add(regularizationReason);
                    }
                }


                // Parsed only when no custom list was restored, so restored selections are kept
                // instead of being replaced by fresh models without them.
                if(mCustomViewList.size() == 0){

                    if(jsonObjectFilter.has("custom_fields")){

                        JSONObject jsonObjectCustomField = jsonObjectFilter.getJSONObject("custom_fields");

                        // Each key of custom_fields becomes the model id, and the object under it
                        // must have index, name and values; if one is missing the JSONException
                        // skips the rest of this method.
                        Iterator<?> keysJSON = jsonObjectCustomField.keys();

                        while( keysJSON.hasNext() ) {

                            String key = keysJSON.next().toString();

                            JSONObject jsonObjectFields = jsonObjectCustomField.getJSONObject(key);

                            LeaveFilterCustomModel leaveFilterCustomModel = new LeaveFilterCustomModel();
                            leaveFilterCustomModel.setId(key);
                            leaveFilterCustomModel.setIndex(jsonObjectFields.getInt("index"));
                            leaveFilterCustomModel.setName(jsonObjectFields.getString("name"));

                            JSONArray jsonArrayValues = jsonObjectFields.getJSONArray("values");
                            ArrayList list  = new ArrayList<>();

                            for(int i =0; i< jsonArrayValues.length(); i++){
                                // Values are kept as raw JSON elements; the row click handler
                                // later turns each into its toString form.
                                list.add(jsonArrayValues.get(i));
                            }

                            leaveFilterCustomModel.setValueList(list);
                            mCustomViewList.add(leaveFilterCustomModel);
                        }
                    }
                }

                // Root view is made visible only after the option lists are built, so the form
                // never shows before its options exist.
                mLayoutRootView.setVisibility(View.VISIBLE);

                // Labels change only for non-empty selections; otherwise they keep the text from
                // the layout or the last clearFilter call.
                if(mSelectedRegularizationStatus != null && mSelectedRegularizationStatus.size() != 0){
                    mTextRegularizationStatus.setText(mSelectedRegularizationStatus.size() + " Selected");
                }

                if(mSelectedRegularizationReason != null && mSelectedRegularizationReason.size() != 0){
                    mTextRegularizationReason.setText(mSelectedRegularizationReason.size() + " Selected");
                }

                // A restored date is shown as is, so any text passed under startDate or endDate,
                // including a placeholder, ends up in the label.
                if(mFilteredStartDate != null){
                    mTextStartDate.setText(mFilteredStartDate);
                }
                else {
                    mTextStartDate.setText("Select Start Date");
                }

                if(mFilteredEndDate != null){
                    mTextEndDate.setText(mFilteredEndDate);
                }
                else {
                    mTextEndDate.setText("Select End Date");
                }

                // Custom rows must exist before updateView runs, since updateView finds a row by
                // the index text set in populateCustomView.
                populateCustomView();

                // Restores the "n Selected" text for every custom field that already had a
                // selection, such as one restored from arguments.
                for (int i = 0; i < mCustomViewList.size(); i++) {
                    LeaveFilterCustomModel object = mCustomViewList.get(i);

                    if(object.getSelectedList()!= null){
                        updateView(object.getIndex(), object.getSelectedList().size());
                    }
                }
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one row for each custom field in list order, storing the field index as text in the
     * row so later updates can find it.
     */
    private void populateCustomView() {

        // Old rows are removed first, so rendering again does not stack duplicate rows.
        mLayoutCustomViewContainer.removeAllViews();

        for (int i = 0; i < mCustomViewList.size(); i++) {

            // Uses the application context to inflate, so getActivity must not be null when this
            // runs.
            LayoutInflater inflater = (LayoutInflater) getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent; the layout params are supplied when the row is added
            // below.
            View child = inflater.inflate(R.layout.custom_view_leave_filter, null);


            TextView textView_name = (TextView) child.findViewById(R.id.text_name);
            TextView textView_value = (TextView) child.findViewById(R.id.text_value);
            TextView textView_index = (TextView) child.findViewById(R.id.text_index);
            LinearLayout linearLayout = (LinearLayout) child.findViewById(R.id.root_layout);

            // Final so the click listener below can capture the model for this row.
            final LeaveFilterCustomModel model = mCustomViewList.get(i);

            textView_name.setText(model.getName());
            // Index is turned into text because updateView compares strings: an index of 5 is
            // stored as "5" and matched against String.valueOf(5).
            textView_index.setText(model.getIndex()+"");

            // Inside this anonymous listener, this refers to the listener, which is why the
            // fragment is passed to the dialog as mFragment.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ArrayList<SubordinateModel> customFieldList = new ArrayList<>();

                    // Options are built fresh on each click from the value list, with ids 0 to n-1
                    // by position: values [A, B, C] become ids "0", "1", "2".
                    for (int subordinateCount = 0; subordinateCount < model.getValueList().size(); subordinateCount++) {
                        SubordinateModel subordinateModel = new SubordinateModel();
                        subordinateModel.setSubordinateId(String.valueOf(subordinateCount));
                        subordinateModel.setSubordinateName(model.getValueList().get(subordinateCount).toString());
                        customFieldList.add(subordinateModel);
                    }

                    ArrayList<SubordinateModel> mSelectedField = new ArrayList<>();

                    // A null selection is replaced with an empty list first, so the loop below and
                    // later code can read its size.
                    if(model.getSelectedList() == null){
                        model.setSelectedList(new ArrayList<>());
                    }

                    // Preselected items get ids by their position in the selection list, not in
                    // the value list; for values [A, B, C] and selection [C], C is passed with id
                    // "0".
                    for (int subordinateCount = 0; subordinateCount < model.getSelectedList().size(); subordinateCount++) {
                        SubordinateModel subordinateModel = new SubordinateModel();
                        subordinateModel.setSubordinateId(String.valueOf(subordinateCount));
                        subordinateModel.setSubordinateName(model.getSelectedList().get(subordinateCount).toString());
                        mSelectedField.add(subordinateModel);
                    }

                    // Request id is the field index, so onConfirmButtonPress routes the result to
                    // this field; an index of 100 or 300 would be taken as status or reason
                    // instead.
                    SupervisorMultiselectDialog supervisorMultiselectDialog = new SupervisorMultiselectDialog(
                            model.getIndex(),
                            mDeviceDensity,
                            "Select Value",
                            mFragment,
                            customFieldList,
                            mSelectedField,
                            true, true);
                }
            });


            // layout Parameter to set view in proper place
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Top margin of 20 dp, turned into pixels, separates the rows.
            params.setMargins(0, getValueInDP(20), 0, 0);
            // Adding at position i keeps rows in the same order as mCustomViewList.
            mLayoutCustomViewContainer.addView(child, i, params);
        }
    }

    private int getValueInDP(int valueInDP) {

        // Turns dp into pixels with the display metrics and truncates: 20 dp at density 2.0 gives
        // 40 px, and at 1.5 gives 30.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDP, getResources().getDisplayMetrics());
    }

    @Override
    public void onConnectivityIssue() {

        // Opens the error screen and names the team requests screen as the tag to go back to; the
        // true flag marks this as a connectivity problem.
        Bundle bundle  = new Bundle();
        bundle.putString("fragmentTag", "com.renvovan.app.FRAGMENT_TAG_TEAM_REGULARIZATION_REQUESTS");
        bundle.putBoolean("isConnectivityIssue", true);

        mOnFragmentInteractionListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", bundle);
    }

    @Override
    public void onSomethingWentWrong() {

        // Same error screen and return tag as a connectivity issue, but with the flag false to
        // mark a general failure.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", "com.renvovan.app.FRAGMENT_TAG_TEAM_REGULARIZATION_REQUESTS");
        bundle.putBoolean("isConnectivityIssue", false);

        mOnFragmentInteractionListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", bundle);
    }

    @Override
    public void isLocationPermissionAcquired(boolean isAcquired){


    }

    @Override
    public void onPause(){

        super.onPause();

        // Blocks the load or render step in the next onResume, since the views and lists already
        // hold their state.
        isPause = true;
    }

    @Override
    public void onClick(View view) {

        // Reset to today on every click, so pickers open on the current date and do not keep an
        // earlier choice.
        mCalendar = Calendar.getInstance(TimeZone.getDefault());

        switch (view.getId()) {

            // Only the label is reset; applyFilter reads the label, so a cleared date is treated
            // as not set.
            case R.id.text_clear_start:
                mTextStartDate.setText("Select Start Date");
                break;

            case R.id.text_clear_end:
                mTextEndDate.setText("Select End Date");
                break;

            case R.id.btn_clear_filter:

                clearFilter();
                break;

            case R.id.btn_apply_filter:

                applyFilter();
                break;

            // Opens the status multiselect with id 100; the dialog gets the live selected list as
            // its preselection.
            case R.id.layout_regularization_status:

                new SupervisorMultiselectDialog(
                        100,
                        mDeviceDensity,
                        "Select Regularization Status",
                        this,
                        mRegularizationStatusList,
                        mSelectedRegularizationStatus,
                        true, true);

                break;

            // Reason dialog uses id 300, which onConfirmButtonPress maps to the reason list.
            case R.id.layout_regularization_category:

                new SupervisorMultiselectDialog(
                        300,
                        mDeviceDensity,
                        "Select Regularization Reason",
                        this,
                        mRegularizationReasonList,
                        mSelectedRegularizationReason,
                        true, true);

                break;

            case R.id.layout_regularization_end_date_picker:

                DatePickerDialog pickerEnd = new DatePickerDialog(getContext(), R.style.DatePickerTheme, RegularizationFilterFragment.this,
                        mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));

                // End date cannot be earlier than the start label's date; if the label is still
                // the placeholder, parsing fails and the minimum becomes 0, the epoch, which sets
                // no real limit.
                pickerEnd.getDatePicker().setMinDate(convertDateToLong(mTextStartDate.getText().toString()));

                pickerEnd.show();
                isFocusOnStartDate = false;
                break;

            case R.id.layout_regularization_start_date_picker:

                DatePickerDialog picker =
                        new DatePickerDialog(getContext(), R.style.DatePickerTheme, RegularizationFilterFragment.this,
                        mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                        mCalendar.get(Calendar.DAY_OF_MONTH)
                );
                picker.show();
                // Set after show because show returns at once, and the flag only has to be right
                // by the time onDateSet runs.
                isFocusOnStartDate = true;

                break;
        }
    }

    /**
     * Turns the current selections into one JSON filter, then sends it to the host in a Bundle
     * with all the state needed to reopen this screen; any exception is printed and nothing is
     * sent.
     */
    private void applyFilter() {

        try {

            JSONObject jsonObject = new JSONObject();

            JSONArray jsonArrayStatus = new JSONArray();
            JSONArray jsonArraycategory = new JSONArray();

            JSONArray jsonArrayCustomField = new JSONArray();

            JSONObject jsonObjectCustomFieldValues = new JSONObject();

            // Statuses are sent by name, since their ids are only positions; reasons below are
            // sent by the server id.
            for(SubordinateModel subordinateModel: mSelectedRegularizationStatus) {

                jsonArrayStatus.put(subordinateModel.getSubordinateName());
                isFilterSet = true;
            }

            for(SubordinateModel subordinateModel: mSelectedRegularizationReason) {

                jsonArraycategory.put(subordinateModel.getSubordinateId());
                isFilterSet = true;
            }

            // Every custom field id is listed, whether or not anything was chosen for it.
            for (LeaveFilterCustomModel object : mCustomViewList) {

                jsonArrayCustomField.put(object.getId());
            }

            for (LeaveFilterCustomModel object : mCustomViewList) {

                JSONArray jsonArrayCustomFieldValues = new JSONArray();

                // A missing selection becomes an empty list and does not mark the filter as set;
                // only a non-empty selection does.
                if(object.getSelectedList() == null){
                    object.setSelectedList(new ArrayList<String>());
                }
                else if(object.getSelectedList().size() != 0){
                    isFilterSet = true;
                }

                for(int i =0; i< object.getSelectedList().size(); i++){
                    jsonArrayCustomFieldValues.put(object.getSelectedList().get(i));
                }

                // Values are keyed by the field index as a string: index 3 with picks [X, Y] gives
                // "3": ["X", "Y"].
                jsonObjectCustomFieldValues.put(String.valueOf(object.getIndex()), jsonArrayCustomFieldValues);
            }

            String startDate = "";
            String endDate = "";

            // Placeholder text means no date, which is sent as an empty string; any other label
            // text is sent as the date.
            if(!mTextStartDate.getText().toString().equals("Select Start Date")){
                isFilterSet = true;
                startDate = mTextStartDate.getText().toString();
            }

            if(!mTextEndDate.getText().toString().equals("Select End Date")){
                isFilterSet = true;
                endDate = mTextEndDate.getText().toString();
            }

            // Keys of the filter JSON; the status key is regularize_status, while reasons use
            // regularization_reasons.
            jsonObject.put("regularize_status", jsonArrayStatus);
            jsonObject.put("start_date", startDate);
            jsonObject.put("end_date", endDate);
            jsonObject.put("regularization_reasons", jsonArraycategory);
            jsonObject.put("custom_fields", jsonArrayCustomField);
            jsonObject.put("table_token", mTableToken);
            jsonObject.put("custom_field_values", jsonObjectCustomFieldValues);

            Log.d("FilterDebug", "Filter Json"+ jsonObject);

            // Send JsonObject to Parent Activity
            Bundle bundle = new Bundle();

            // With nothing chosen, a null filter string is sent so the host can tell that no
            // filter applies.
            if(isFilterSet){
                isFilterSet = false;
                bundle.putString("filterJsonObject", jsonObject.toString());
            }
            else {
                bundle.putString("filterJsonObject", null);
            }
            // This throws if no response was stored; the outer catch then prints it and the host
            // is not called.
            bundle.putString("receivedJsonObject", mReceivedJsonObject.toString());
            bundle.putSerializable("mCustomViewList", mCustomViewList);

            bundle.putSerializable("mSelectedRegularizationStatus", mSelectedRegularizationStatus);
            bundle.putSerializable("mSelectedRegularizationReason", mSelectedRegularizationReason);

            bundle.putSerializable("mSubordinateList", mSubordinateList);


            // Label text is never empty here, so a placeholder such as "Select Start Date" is also
            // sent, and onCreate restores it as the date text.
            if((mTextStartDate != null) && !mTextStartDate.getText().toString().equals("")){
                bundle.putString("startDate", mTextStartDate.getText().toString());
            }
            if((mTextEndDate != null) && !mTextEndDate.getText().toString().equals("")){
                bundle.putString("endDate", mTextEndDate.getText().toString());
            }
            if(searchString != null){
                bundle.putString("searchString", searchString);
            }
            if(mSelectedSort != null && mSelectedSort.size() != 0){
                bundle.putSerializable("mSelectedSort", mSelectedSort);
            }

            // Host call goes last, after every bundle entry is in place.
            mOnFragmentInteractionListener.performRegularizationOnFilter(bundle);

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws 33 letters from a to z with java.util.Random; the builder grows past its initial
     * capacity of 20 as needed.
     */
    public String getRandomNumber() {
        final char[] ch = "abcdefghijklmnopqrstuvwxyz".toCharArray();
        final StringBuilder stringBuilder = new StringBuilder(20);
        final Random random = new Random();
        for (int i = 0; i < 33; i++) {
            stringBuilder.append(ch[random.nextInt(ch.length)]);
        }

        return stringBuilder.toString();
    }

    /**
     * Resets both selected lists, every label and every custom selection, but applies nothing; the
     * user still has to press apply.
     */
    private void clearFilter() {

        mSelectedRegularizationReason.clear();
        mSelectedRegularizationStatus.clear();

        mTextRegularizationReason.setText("Select Reason");
        mTextRegularizationStatus.setText("Select Status");

        mTextEndDate.setText("Select End Date");
        mTextStartDate.setText("Select Start Date");

        // Clear the Custom View List
        clearView();

        // Custom selections become empty lists, not null, matching what the row click handler and
        // applyFilter create.
        for (LeaveFilterCustomModel object : mCustomViewList) {
            object.setSelectedList(new ArrayList<String>());
        }
    }

    /**
     * Resets the value text of every custom row to the placeholder without touching the models;
     * clearFilter clears those separately.
     */
    private void clearView() {

        for (int i = 0; i < mLayoutCustomViewContainer.getChildCount(); i++) {

            View container = mLayoutCustomViewContainer.getChildAt(i);

            TextView textView_value = (TextView) container.findViewById(R.id.text_value);
            textView_value.setText("Select Value");
        }
    }

    @Override
    public void onConfirmButtonPress(int requestId, ArrayList objectArrayList) throws IOException {

        // Shallow copy of list
        final ArrayList<SubordinateModel> selectedMembers = (ArrayList<SubordinateModel>) objectArrayList.clone();

        // Selections are copied into the existing list and not swapped for a new one, since the
        // dialog was given this same list as its preselection.
        if(requestId == 100){

            mSelectedRegularizationStatus.clear();

            for (SubordinateModel subordinateModel : selectedMembers) {
                mSelectedRegularizationStatus.add(
                        subordinateModel
                );
            }

            if (selectedMembers.size() == 0) {
                mTextRegularizationStatus.setText("Select Status");
            }
            else {
                mTextRegularizationStatus.setText(selectedMembers.size()+" Selected");
            }
        }
        else if(requestId == 300){

            mSelectedRegularizationReason.clear();

            for (SubordinateModel subordinateModel : selectedMembers) {
                mSelectedRegularizationReason.add(
                        subordinateModel
                );
            }


            if (selectedMembers.size() == 0) {
                mTextRegularizationReason.setText("Select Reason");
            }
            else {
                mTextRegularizationReason.setText(selectedMembers.size()+" Selected");
            }
        }
        else {
            // Any id other than 100 or 300 is taken as a custom field index; each model with that
            // index gets the chosen names as plain strings.
            for (int i = 0; i < mCustomViewList.size(); i++) {

                LeaveFilterCustomModel object = mCustomViewList.get(i);

                if(requestId == object.getIndex()){

                    ArrayList<String> temp = new ArrayList<>();

                    for (SubordinateModel subordinateModel : selectedMembers) {
                        temp.add(
                                subordinateModel.getSubordinateName()
                        );
                    }

                    object.setSelectedList(temp);
                }
            }

            // selected list update view
            updateView(requestId, selectedMembers.size());
        }
    }

    /**
     * Finds rows whose hidden index text equals the request id and shows "n Selected", or the
     * placeholder when n is 0; an id with no matching row changes nothing.
     */
    private void updateView(int requestId, int selectedListSize) {

        for (int i = 0; i < mLayoutCustomViewContainer.getChildCount(); i++) {

            View container = mLayoutCustomViewContainer.getChildAt(i);

            TextView textView_Index = (TextView) container.findViewById(R.id.text_index);

            String index_value = textView_Index.getText().toString();

            // Compares as text because the index is stored only as the TextView's string.
            if(String.valueOf(requestId).equals(index_value)){

                TextView textView_value = (TextView) container.findViewById(R.id.text_value);

                if(selectedListSize == 0){
                    textView_value.setText("Select Value");
                }
                else {
                    textView_value.setText(selectedListSize + " Selected");
                }
            }
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {


        // Month from the picker is zero-based, so day 7 and month 2 give "07-03-" followed by the
        // year, the dd-MM-yyyy form that convertDateToLong parses.
        final String selectedDate = twoDigits(day) + "-"+twoDigits(month + 1) + "-" + (year);

        // Picks the label from the flag set when the picker was opened, then clears the flag.
        if(isFocusOnStartDate){
            mTextStartDate.setText(selectedDate);
            isFocusOnStartDate = false;
        }
        else {
            mTextEndDate.setText(selectedDate);
            isFocusOnStartDate = false;
        }
    }

    public String twoDigits(int number)
    {
        // Pads values up to 9 with a leading zero: 5 becomes "05", while 12 stays "12".
        return number<=9? "0"+number :String.valueOf(number) ;
    }


    private long convertDateToLong(String dateToParse_String) {

        // Pattern must match the text written by onDateSet; parsing uses the default time zone, so
        // the result is local midnight of that day.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

        try {
            Date date = sdf.parse(dateToParse_String);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable text such as a placeholder yields 0, which the end picker uses as its
            // minimum date.
            return 0;
        }
    }
}
