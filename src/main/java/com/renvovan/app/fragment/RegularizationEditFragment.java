/*
 * Shows one attendance regularization request and lets the user edit or delete it. onCreate reads
 * the request fields from the arguments, and onCreateView fills the screen with them. It then asks
 * the host activity (cast to listener interfaces in onAttach) to fetch the full request. The host
 * calls onFetchComplete with JSON, which refreshes the fields, switches between editable and
 * read-only by status, and fills the reason and request-type spinners. Submit and delete each show
 * a confirmation before handing a network call back to the host, and the time pickers write
 * formatted times into the check-in and check-out labels.
 */
package com.renvovan.app.fragment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.renvovan.app.R;
import com.renvovan.app.bean.RegularizationDetail;
import com.renvovan.app.interfaces.AnalyticsListener;
import com.renvovan.app.interfaces.OnActivityInteractionListener;
import com.renvovan.app.interfaces.OnFragmentInteractionListener;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click, date-picker, time-picker and host-callback listener, so every
 * user action and host event ends up in a method of this class.
 */
public class RegularizationEditFragment extends Fragment implements View.OnClickListener,
        DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, OnActivityInteractionListener {


    /**
     *  onCreate Variables
     */
    private String regularizationId;
    /**
     * Sent together with the request id when a delete is confirmed.
     */
    private String employeeId;
    /**
     * For supervisors this is shown unchanged; otherwise it goes through formatDate, which expects
     * a month abbreviation, day, line break and year.
     */
    private String regularizationDate;
    private String appliedOnDate;
    private String checkIn;
    private String checkOut;
    private String status;
    private String typeOfRequest;
    private String comment;
    /**
     * Read together with isDeletable, this decides whether the delete button appears for a request
     * that is no longer pending.
     */
    private boolean isSuperVisor;
    private boolean isDeletable;
    /**
     * Shown as "-" when null or empty; the same rule applies to actualCheckOut.
     */
    private String actualCheckIn;
    private String actualCheckOut;

    /**
     * One entry per reason in the fetch response, holding its id, label and whether it is the
     * current reason. Entry i sits at spinner position i + 1 because a "Please Select" placeholder
     * comes first.
     */
    ArrayList<RegularizationDetail> regularizationReasonsList;
    /**
     * Holds the fetched request as its only entry; loadRequestTypeSpinnerData reads index 0.
     */
    ArrayList<RegularizationDetail> regularizationRequestList;
    EditText editTextComment;
    Spinner spinnerReason;
    Spinner spinnerReqType;
    /**
     * Reset to the current time on every click, so each picker opens at "now".
     */
    Calendar mCalendar;
    Button btnSubmit;
    Button btnDelete;
    TextView textHeading;
    TextView textStatus;
    TextView textStatusAns;
    TextView textRegDate;
    TextView textRegDateValue;
    TextView textAppliedDate;
    TextView textComment;
    TextView textCheckout;
    TextView textCheckIn;
    TextView textRequestType;
    TextView textActualCheckIn;
    TextView textActualCheckOut;
    TextView textCheckInValue;
    TextView textCheckOutValue;
    TextView textReason;
    TextView textAppliedDateValue;
    /**
     * Label of the chosen reason, or an empty string while the placeholder is selected;
     * performSubmit uses it as the key into reasonHashMap.
     */
    private String mSelectedReason;
    /**
     * Filled by validateRecords, and set to null when the chosen request type leaves this time
     * out.
     */
    private String mEnteredCheckInValue;
    private String mEnteredCheckOutValue;
    LinearLayout layoutCheckIn;
    LinearLayout layoutCheckOut;
    LinearLayout layoutReason;
    LinearLayout layoutDatePicker;
    /**
     * Made visible in loadData once the fetch response has been processed.
     */
    RelativeLayout mRootView;

    OnFragmentInteractionListener mOnFragmentInteractionListener;
    AnalyticsListener mAnalyticsListener;
    /**
     * Boolean status check for timepickerdialog.
     */
    boolean fromCheckIn;

    /**
     * Stays true unless the fetch returns an empty reasons array; when false, the reason section
     * is hidden and no reason id is sent.
     */
    private boolean isReasonVisible = true;
    /**
     * Taken from "comment_mandatory" in the fetch response; it stays false if that key is missing.
     */
    private boolean mIsCommentMandatory;

    /**
     * Reason HashMap
     */
    private HashMap<String,String> reasonHashMap = new HashMap<>();
    /**
     * Set only by the request-type spinner listener. validateRecords calls equals on it, so it
     * must be set before a submit.
     */
    private String mTypeOfRequest;

    /**
     * Returns a fragment with no arguments. The caller must attach a bundle with the keys read in
     * onCreate, or the string fields stay null and the flags stay false.
     */
    public static RegularizationEditFragment newInstance() {
        return new RegularizationEditFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing string key leaves its field null, and a missing boolean key reads as false.
        if (getArguments()!= null) {
            regularizationId = getArguments().getString("regularizationId");
            employeeId = getArguments().getString("employeeId");
            regularizationDate = getArguments().getString("regularizationDate");
            appliedOnDate = getArguments().getString("appliedOnDate");
            checkIn = getArguments().getString("checkIn");
            checkOut = getArguments().getString("checkOut");
            status = getArguments().getString("status");
            typeOfRequest = getArguments().getString("typeOfRequest");
            comment = getArguments().getString("comment");
            isSuperVisor = getArguments().getBoolean("isSupervisor");
            isDeletable = getArguments().getBoolean("isDeletable");
            actualCheckIn = getArguments().getString("actualCheckIn");
            actualCheckOut = getArguments().getString("actualCheckOut");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_edit_regularization, container,false);
        initiateView(rootView);
        // A fetch starts on every view creation; its result comes back later through
        // onFetchComplete.
        performNetworkFetch();
        return rootView;
    }

    /**
     * Depends on the listener assigned in onAttach, which runs before onCreateView. An IOException
     * is only printed, and the screen then waits with no fetched data.
     */
    private void performNetworkFetch() {
        try {
            mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_FETCH_EDIT_REGULARIZATION",regularizationId);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException if the host does not implement
        // OnFragmentInteractionListener and AnalyticsListener.
        mOnFragmentInteractionListener = (OnFragmentInteractionListener)context;
        mAnalyticsListener = (AnalyticsListener) context;
    }

    private void initiateView(View rootView) {
        mRootView = (RelativeLayout)rootView.findViewById(R.id.rootview);
        textHeading = (TextView)rootView.findViewById(R.id.text_edit_regularization_heading);
        textStatus = (TextView)rootView.findViewById(R.id.text_edit_regularization_status);
        textStatusAns = (TextView)rootView.findViewById(R.id.text_edit_regularization_status_ans);
        textRegDate = (TextView)rootView.findViewById(R.id.text_edit_regularization_date);
        textRegDateValue = (TextView)rootView.findViewById(R.id.text_edit_regularization_date_ans);
        textAppliedDate = (TextView)rootView.findViewById(R.id.text_edit_regularization_date_applied_on);
        textAppliedDateValue = (TextView)rootView.findViewById(R.id.text_edit_regularization_date_applied_on_ans);
        textRequestType = (TextView)rootView.findViewById(R.id.text_edit_regularization_request_type);
        spinnerReqType = (Spinner)rootView.findViewById(R.id.spinner_edit_request_type);
        textCheckIn = (TextView)rootView.findViewById(R.id.text_edit_regularization_checkin);
        textCheckInValue = (TextView)rootView.findViewById(R.id.text_edit_regularization_checkin_ans);
        textCheckout = (TextView)rootView.findViewById(R.id.text_edit_regularization_checkout);
        textCheckOutValue = (TextView)rootView.findViewById(R.id.text_edit_regularization_checkout_ans);
        textActualCheckIn = (TextView)rootView.findViewById(R.id.text_edit_actual_checkin_ans);
        textActualCheckOut = (TextView)rootView.findViewById(R.id.text_edit_actual_checkout_ans);
        textReason = (TextView)rootView.findViewById(R.id.text_edit_regularization_reason);
        spinnerReason = (Spinner)rootView.findViewById(R.id.spinner_edit_reason);
        textComment = (TextView)rootView.findViewById(R.id.text_edit_regularization_comment);
        editTextComment = (EditText)rootView.findViewById(R.id.edittext_edit_regularization_comment);
        layoutCheckIn = (LinearLayout)rootView.findViewById(R.id.layout_edit_regularization_checkin);
        layoutCheckOut = (LinearLayout)rootView.findViewById(R.id.layout_edit_regularization_checkout);
        layoutDatePicker = (LinearLayout)rootView.findViewById(R.id.layout_edit_regularization_date);
        layoutReason = (LinearLayout)rootView.findViewById(R.id.layout_edit_regularization_reason);
        btnSubmit = (Button)rootView.findViewById(R.id.btn_edit_regularization);
        btnDelete = (Button)rootView.findViewById(R.id.btn_edit_regularization_delete);

        btnSubmit.setOnClickListener(this);
        btnDelete.setOnClickListener(this);


        // Supervisors receive the date already formatted. For employees it is reformatted to
        // dd/MM/yyyy, or null if parsing fails.
        if (isSuperVisor) {
            textRegDateValue.setText(regularizationDate);
        } else {
            textRegDateValue.setText(formatDate(regularizationDate));
        }

        // These values come from the arguments; check-in, check-out, status and comment are
        // overwritten when the fetch response arrives.
        textAppliedDateValue.setText(appliedOnDate);
        textCheckInValue.setText(checkIn);
        textCheckOutValue.setText(checkOut);
        textStatusAns.setText(status);
        editTextComment.setText(comment);
        if (actualCheckIn  == null || actualCheckIn.equalsIgnoreCase("")) {
            textActualCheckIn.setText("-");
        } else {
            textActualCheckIn.setText(actualCheckIn);
        }
        if (actualCheckOut == null || actualCheckOut.equalsIgnoreCase("")) {
            textActualCheckOut.setText("-");
        } else {
            textActualCheckOut.setText(actualCheckOut);
        }

        // Fires both on user choice and on the setSelection call in loadRequestTypeSpinnerData, so
        // mTypeOfRequest follows the fetched type and the time rows match it.
        spinnerReqType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mTypeOfRequest = parent.getItemAtPosition(position).toString();
                showHideLayout(mTypeOfRequest);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder is turned into an empty string, so it never stands for a real
                // reason label.
                if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Please Select")) {
                    mSelectedReason = "";
                } else {
                    mSelectedReason = parent.getItemAtPosition(position).toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // While a finger is down on the comment box, the parent is told not to intercept, so the
        // box can scroll its own text inside a scrolling parent. Interception comes back on
        // ACTION_UP. Returning false lets the EditText still handle the touch as usual.
        editTextComment.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });

    }

    /**
     * Any status other than exactly "Approval Pending" makes the screen read-only: submit is
     * hidden, the comment and spinners are disabled, and delete shows only for a supervisor when
     * isDeletable is true. A pending request instead makes the check-in and check-out rows
     * clickable so they open time pickers.
     */
    private void toggleViewOnStatus(String status) {
        if (!status.equals("Approval Pending")) {
            textHeading.setText("Regularization Request");
            btnSubmit.setVisibility(View.GONE);
            if (isSuperVisor) {
                if (isDeletable) {
                    btnDelete.setVisibility(View.VISIBLE);
                } else {
                    btnDelete.setVisibility(View.GONE);
                }
            } else {
                btnDelete.setVisibility(View.GONE);
            }

            editTextComment.setEnabled(false);
            spinnerReqType.setEnabled(false);
            spinnerReason.setEnabled(false);
        } else {
            layoutCheckIn.setOnClickListener(this);
            layoutCheckOut.setOnClickListener(this);
        }
    }

    /**
     * Parses with a US-locale pattern of month abbreviation, day, line break and year, and outputs
     * dd/MM/yyyy, padding the day so day 5 becomes "05". A ParseException is printed and null is
     * returned.
     */
    private String formatDate(String from_date) {
        String dateStr = from_date;
        SimpleDateFormat fmt = new SimpleDateFormat("MMM d\nyyyy", Locale.US);
        Date date = null;
        String str = null;
        try {
            date = fmt.parse(dateStr);
            SimpleDateFormat fmtOut = new SimpleDateFormat("dd/MM/yyyy");
            str = fmtOut.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return str;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the host always knows this fragment is current and shows the
        // back button.
        mOnFragmentInteractionListener.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_EDIT_REGULARIZATION",this);
        mOnFragmentInteractionListener.enableActionBarBackButton(true);
    }


    @Override
    public void onClick(View v) {
        // The calendar is refreshed on each click, so the pickers open at the current date and
        // time.
        mCalendar = Calendar.getInstance(TimeZone.getDefault());
        switch (v.getId()) {
            case R.id.btn_edit_regularization:
                mAnalyticsListener.trackEvent("Regularization","Employee - Edit Regularization Request","");
                performSubmit();
                break;
            case R.id.btn_edit_regularization_delete:
                mAnalyticsListener.trackEvent("Regularization","Employee - Delete Regularization Request","");
                showDeleteAlert();
                break;
            // Opens a date picker at today's date; onDateSet writes the result as dd/MM/yyyy.
            case R.id.layout_edit_regularization_date:
                int year = mCalendar.get(Calendar.YEAR);
                int month = mCalendar.get(Calendar.MONTH);
                int day = mCalendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(getContext(), R.style.DatePickerTheme,this,year,month,day);
                DatePicker picker = dialog.getDatePicker();
                dialog.show();
                break;
            case R.id.layout_edit_regularization_checkin:
                int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
                int minute = mCalendar.get(Calendar.MINUTE);
                // The flag is set before the dialog opens so the shared onTimeSet callback knows
                // which label to fill.
                fromCheckIn = true;
                // The last argument, false, selects the 12-hour picker, matching the AM/PM text
                // built in onTimeSet.
                new TimePickerDialog(getContext(), R.style.DatePickerTheme,this,hour,minute,false).show();
                break;
            case R.id.layout_edit_regularization_checkout:
                int hour1 = mCalendar.get(Calendar.HOUR_OF_DAY);
                int minute1 = mCalendar.get(Calendar.MINUTE);
                fromCheckIn = false;
                new TimePickerDialog(getContext(), R.style.DatePickerTheme,this,hour1,minute1,false).show();
                break;
        }
    }

    /**
     * The dialog cannot be dismissed by touching outside. "Yes" sends the update with the request
     * id and the JSON body, and "No" only closes the dialog.
     */
    private void showEditAlert(final String regularizationId, final String finalString) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Are you sure you want to make changes to this request?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_UPDATE_REGULARIZATION", regularizationId, finalString);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();


    }

    /**
     * Same confirmation pattern as the edit dialog; only "Yes" leads to performDelete.
     */
    private void showDeleteAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Are you sure you want to delete this request?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        performDelete();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Sends the request id and employee id; an IOException is only printed.
     */
    private void performDelete() {
        try {
            mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_DELETE_REGULARIZATION",regularizationId,employeeId);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Steps run in this order: time validation (which shows its own alerts), building and
     * serializing the detail, then the mandatory-comment check. The JSON goes out only through the
     * confirmation dialog.
     */
    private void performSubmit() {
        if (validateRecords()) {
            RegularizationDetail regularizationDetail = new RegularizationDetail();
            regularizationDetail.setCheckin_time(mEnteredCheckInValue);
            regularizationDetail.setCheckout_time(mEnteredCheckOutValue);
            regularizationDetail.setType_of_request(mTypeOfRequest);

            String reasonID;
            // The reason id is looked up by label text, so two reasons with the same label share
            // the id stored last in loadData.
            if (isReasonVisible) {
                regularizationDetail.setReasons_id(reasonHashMap.get(mSelectedReason));
                reasonID = reasonHashMap.get(mSelectedReason);
            }
            // The whitespace-stripped copy is used only for the blank check; for example, "  \n "
            // strips to nothing and counts as blank. The comment is sent unstripped.
            String modifiedString = editTextComment.getText().toString().replaceAll("\\s+", "");
            regularizationDetail.setComment(editTextComment.getText().toString());
            // convert regularization object to string
            Gson gson = new Gson();
            // Gson leaves out null fields by default, so a time cleared by validateRecords does
            // not appear in the JSON.
            String finalString = gson.toJson(regularizationDetail);

            if (mIsCommentMandatory && (modifiedString == null || modifiedString.equals(""))) {
                mOnFragmentInteractionListener.showAlert("Comment cannot be blank.");
            } else {
                showEditAlert(regularizationId, finalString);
            }

        }
    }

    /**
     * Checks that the label for each time the chosen request type needs is not empty. On success
     * it copies those times into the fields performSubmit sends.
     */
    public boolean validateRecords() {
        if (mTypeOfRequest.equals("Check In & Check Out Request")) {
            if (textCheckInValue.getText().toString().equals("") || textCheckOutValue.getText().toString().equals("")) {
                showAlert("Check-In / Check-Out time cannot be blank.");
                return false;
            } else {
                // Only the times relevant to the chosen type are copied. The other field is
                // cleared.
                mEnteredCheckInValue = textCheckInValue.getText().toString();
                // For the combined type, both times are copied and neither is cleared.
                mEnteredCheckOutValue = textCheckOutValue.getText().toString();
                return true;
            }
        } else if (mTypeOfRequest.equals("Check In Request")) {
            if (textCheckInValue.getText().toString().equals("")) {
                showAlert("Check-In time cannot be blank.");
                return false;
            } else {
                mEnteredCheckInValue = textCheckInValue.getText().toString();
                // A check-in-only request sends no check-out time.
                mEnteredCheckOutValue = null;
                return true;
            }
        } else if (mTypeOfRequest.equals("Check Out Request")) {
            if (textCheckOutValue.getText().toString().equals("")) {
                showAlert("Check-Out time cannot be blank.");
                return false;
            } else {
                mEnteredCheckOutValue = textCheckOutValue.getText().toString();
                mEnteredCheckInValue = null;
                return true;
            }

        } else {
            // A type other than the three spinner labels fails without any alert.
            return false;
        }
    }

    /**
     * A single-button, non-cancelable message dialog used for validation errors.
     */
    public void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Each top-level key is handled only if present. A JSONException stops the remaining steps,
     * which can leave the spinners empty and the root view as it was.
     */
    public void onFetchComplete(JSONObject response) {
        regularizationReasonsList = new ArrayList<>();
        regularizationRequestList = new ArrayList<>();
        JSONObject regularized = null;
        JSONArray reasons;

        Gson gson = new Gson();

        try {
            // The request object is mapped to RegularizationDetail with Gson. Its values replace
            // the ones from the arguments, and its status decides editable or read-only mode.
            if (response.has("regularize_request")) {
                regularized = response.getJSONObject("regularize_request");
                RegularizationDetail regularization = gson.fromJson(regularized.toString(),RegularizationDetail.class);
                regularizationRequestList.add(regularization);
                textCheckInValue.setText(regularization.getCheckin_time());
                textCheckOutValue.setText(regularization.getCheckout_time());
                textStatusAns.setText(regularization.getStatus());
                editTextComment.setText(regularization.getComment());
                toggleViewOnStatus(regularization.getStatus());
            }
            if (response.has("comment_mandatory")) {
                mIsCommentMandatory = response.getBoolean("comment_mandatory");
            }
            if (response.has("reasons")) {
                reasons = response.getJSONArray("reasons");
                // An empty array hides the reason section and turns off sending a reason id.
                if (reasons.length() == 0) {
                    isReasonVisible = false;
                    layoutReason.setVisibility(View.GONE);
                } else{
                    Log.d("RegEditLog", "JSONArray: " + reasons);
                    for (int i = 0; i < reasons.length(); i++) {
                        RegularizationDetail regularization = new RegularizationDetail();
                        // Each reason must have "id", "label" and a boolean "current"; a missing
                        // key throws JSONException, and loadData is then skipped.
                        JSONObject reason = (JSONObject) reasons.get(i);
                        regularization.setReasons_id(reason.get("id").toString());
                        regularization.setReasons_label(reason.get("label").toString());
                        regularization.setIsSelected(reason.getBoolean("current"));
                        regularizationReasonsList.add(regularization);
                    }
                }
                // The spinners are filled only when the "reasons" key is present, even if the
                // array is empty.
                loadData();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void loadData() {
        mRootView.setVisibility(View.VISIBLE);
        if (isReasonVisible) {
            // The placeholder at index 0 shifts every reason one position down in the spinner.
            ArrayList reasonsList = new ArrayList();
            reasonsList.add("Please Select");
            for (int i = 0; i < regularizationReasonsList.size(); i++) {
                RegularizationDetail reg = regularizationReasonsList.get(i);
                reasonsList.add(reg.getReasons_label());
                // Maps each label to its id so performSubmit can turn the selected label back into
                // an id.
                reasonHashMap.put(reg.getReasons_label(),reg.getReasons_id());
            }
            loadReasonSpinnerData(reasonsList);
        }
        loadRequestTypeSpinnerData();
    }

    private void loadReasonSpinnerData(ArrayList list) {
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.spinner_text_style, list);
        spinnerReason.setAdapter(spinnerArrayAdapter);
        // Selects position i + 1 for a reason flagged current; for example, the second reason (i =
        // 1) selects position 2. If several are flagged, the last one wins.
        for(int i=0;i<regularizationReasonsList.size();i++) {
            RegularizationDetail detail = regularizationReasonsList.get(i);
            if (detail.getIsSelected()) {
                spinnerReason.setSelection(i + 1);
            }
        }

    }

    /**
     * The three labels must match the strings compared in showHideLayout and validateRecords
     * exactly.
     */
    private void loadRequestTypeSpinnerData() {
        ArrayList<String> reqTypeList = new ArrayList<String>();
        reqTypeList.add("Check In & Check Out Request");
        reqTypeList.add("Check In Request");
        reqTypeList.add("Check Out Request");

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.spinner_text_style, reqTypeList);
        spinnerReqType.setAdapter(spinnerAdapter);
        // Relies on onFetchComplete having added the fetched request at index 0.
        String selectedRequestType = regularizationRequestList.get(0).getType_of_request();

        // Sets the time rows right away; the setSelection below then fires the spinner listener,
        // which also sets mTypeOfRequest.
        showHideLayout(selectedRequestType);
        if (selectedRequestType != null) {
            for (int i=0;i<reqTypeList.size();i ++) {
                if (selectedRequestType.equals(reqTypeList.get(i))) {
                    spinnerReqType.setSelection(i);
                }
            }
        }

    }

    /**
     * A null or unknown type leaves both rows as they are.
     */
    private void showHideLayout(String selectedRequestType) {
        if (selectedRequestType != null) {
            if (selectedRequestType.equals("Check In & Check Out Request")) {
                layoutCheckIn.setVisibility(View.VISIBLE);
                layoutCheckOut.setVisibility(View.VISIBLE);
            } else if (selectedRequestType.equals("Check In Request")) {
                layoutCheckOut.setVisibility(View.GONE);
                layoutCheckIn.setVisibility(View.VISIBLE);
            } else if (selectedRequestType.equals("Check Out Request")) {
                layoutCheckOut.setVisibility(View.VISIBLE);
                layoutCheckIn.setVisibility(View.GONE);
            }

        }
    }


    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months start at 0, hence the + 1; day 7 with month index 2 gives "07/03/"
        // followed by the year.
        String dateStr = twoDigits(dayOfMonth)+"/"+twoDigits(month + 1)+"/"+year;
        textRegDateValue.setText(dateStr);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // A Calendar set to the chosen time gives both the AM/PM marker and the 12-hour hour. For
        // example, 13:30 becomes "01:30 PM", and 0:05 has HOUR 0, so it shows as "12:05 AM".
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);

        String amPm = "";

        int amOrPm = calendar.get(Calendar.AM_PM);
        if (amOrPm == Calendar.AM) {
            amPm = "AM";

        } else if (amOrPm == Calendar.PM) {
            amPm = "PM";
        }
        String hour;
        if (calendar.get(Calendar.HOUR) == 0) {
            hour = "12";
        } else {
            hour = "" + calendar.get(Calendar.HOUR);
        }

        // The flag goes back to false after either label is written, so a later picker must set it
        // again.
        if (fromCheckIn) {
            textCheckInValue.setText(twoDigits(Integer.valueOf(hour)) + ":" + twoDigits(calendar.get(Calendar.MINUTE)) + " " + amPm);
            fromCheckIn = false;
        } else {
            textCheckOutValue.setText(twoDigits(Integer.valueOf(hour)) + ":" + twoDigits(calendar.get(Calendar.MINUTE)) + " " + amPm);
            fromCheckIn = false;
        }
    }

    /**
     * Method to check single digit of date,month & min
     *
     * @param number
     * @return String
     */
    public String twoDigits(int number) {
        // Pads values up to 9 with a leading zero: 7 gives "07", and 12 stays "12".
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Switches to the error screen, passing the regularization list tag and a true connectivity
     * flag.
     */
    @Override
    public void onConnectivityIssue() {

        Bundle mBundle = new Bundle();
        mBundle.putString("fragmentTag", "com.renvovan.app.FRAGMENT_TAG_REGULARIZATION");
        mBundle.putBoolean("isConnectivityIssue",true);
        mOnFragmentInteractionListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", mBundle);
    }

    @Override
    public void onSomethingWentWrong() {
        Bundle mBundle = new Bundle();
        // Same error screen, but with an empty tag and the connectivity flag false.
        mBundle.putString("fragmentTag","");
        mBundle.putBoolean("isConnectivityIssue",false);
        mOnFragmentInteractionListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", mBundle);
    }

    /**
     * Location permission does not matter on this screen, so the callback does nothing.
     */
    @Override
    public void isLocationPermissionAcquired(boolean isRecieved) {

    }
}
