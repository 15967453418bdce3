/*
 * Builds and submits a form that asks for an attendance regularization: a date, a request type,
 * check-in and/or check-out times, a reason and a comment. When the view is created it wires up
 * the widgets, copies the employee name from the navigation drawer header and asks the host
 * activity to fetch reasons; onReasonFetchComplete then fills the reason spinner, records whether
 * a comment is required and reveals the form. The date and time dialogs write formatted text into
 * the value TextViews, and the checkIn flag decides which time field a picked time goes to. On
 * submit, validateRecords checks the fields against the chosen request type, the values are packed
 * into a RegularizationDetail and serialized with Gson, and the JSON goes to the host's
 * makeNetworkCall. The server reply comes back through onResponse.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renvovan.app.R;
import com.renvovan.app.bean.RegularizationDetail;
import com.renvovan.app.interfaces.AnalyticsListener;
import com.renvovan.app.interfaces.OnActivityInteractionListener;
import com.renvovan.app.interfaces.OnAlertCallbackListener;
import com.renvovan.app.interfaces.OnFragmentInteractionListener;
import com.renvovan.app.util.Constant;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click, date and time listener, so one onClick and one onTimeSet serve
 * several widgets. It also takes host callbacks for connectivity problems and alert buttons.
 */
public class RegularizationAddFragment extends Fragment implements View.OnClickListener,
        DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, OnActivityInteractionListener, OnAlertCallbackListener {

    private TextView textHeading, textEmpName, textEmpNameValue,
            textRegDate, textRegDateValue, textRequestType,
            textCheckIn, textCheckInValue, textCheckout, textCheckOutValue,
            textReason, textComment;
    private Button btnSubmit;
    private ImageView imgDatePicker, imgCheckInPicker, imgCheckOutPicker;
    private LinearLayout layoutDatePicker, layoutCheckInPicker, layoutCheckOutPicker, layoutReason;
    private EditText editTxtComments;

    /**
     * Replaced on every click in onClick, so each picker opens at the current date or time in the
     * default time zone.
     */
    Calendar mCalendar;
    /**
     * Set by onClick just before a time dialog opens and read in onTimeSet to choose between the
     * check-in and check-out fields.
     */
    private boolean checkIn;
    private String empName;
    private Spinner spinnerReqType, spinnerReason;
    /**
     * mTypeOfRequest holds the spinner label text, which is compared as an exact string. The two
     * entered values are set only by validateRecords, and the side the request does not use is set
     * to null.
     */
    private String mTypeOfRequest, mEnteredCheckInValue, mEnteredCheckOutValue, mSelectedReason;
    private RelativeLayout mLayoutRootView;

    private OnFragmentInteractionListener mOnFragmentInteractionListener;
    private AnalyticsListener mAnalyticsListener;
    /**
     * Maps each reason label to its server id. If two reasons share a label, the later put
     * overwrites the earlier one, so the last id wins.
     */
    private HashMap<String, String> reasonHashMap = new HashMap<>();
    /**
     * isReasonVisible stays true unless the server sends an empty reasons array, and only then is
     * the reason id left out of a submission. A comment is optional until the server sends
     * comment_mandatory as true.
     */
    private boolean isReasonVisible = true, mIsCommentMandatory;

    public RegularizationAddFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment RegularizationAddFragment.
     */
    public static RegularizationAddFragment newInstance() {
        return new RegularizationAddFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional. newInstance sets none, so empName stays null unless a caller
        // attaches a bundle.
        if (getArguments() != null) {
            empName = getArguments().getString("empName");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_regularization, container, false);
        // initiateView reads mOnFragmentInteractionListener, which is assigned in onAttach. The
        // fragment lifecycle runs onAttach before onCreateView, so it is set by the time this
        // runs.
        initiateView(view);

        // Reasons are fetched again each time the view is recreated, and each fetch rebuilds the
        // spinner.
        getReasonListFromNetwork();

        return view;
    }

    private void initiateView(View view) {

        mLayoutRootView = (RelativeLayout) view.findViewById(R.id.rootview);
        textHeading = (TextView) view.findViewById(R.id.text_add_regularization_heading);
        textEmpName = (TextView) view.findViewById(R.id.text_add_regularization_employee_name);
        textEmpNameValue = (TextView) view.findViewById(R.id.text_add_regularization_employee_name_ans);
        textRegDate = (TextView) view.findViewById(R.id.text_add_regularization_date);
        textRegDateValue = (TextView) view.findViewById(R.id.text_add_regularization_date_ans);
        imgDatePicker = (ImageView) view.findViewById(R.id.img_date_picker);
        layoutDatePicker = (LinearLayout) view.findViewById(R.id.layout_date_picker);
        layoutReason = (LinearLayout) view.findViewById(R.id.layout_reason);
        textRequestType = (TextView) view.findViewById(R.id.text_add_regularization_request_type);
        spinnerReqType = (Spinner) view.findViewById(R.id.spinner_request_type);
        // These three labels are matched literally in the listener below and in validateRecords,
        // so changing one here means changing all of them.
        List<String> reqType = new ArrayList<String>();
        reqType.add("Check In & Check Out Request");
        reqType.add("Check In Request");
        reqType.add("Check Out Request");

        ArrayAdapter<String> reqTypeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_text_style, reqType);
        spinnerReqType.setAdapter(reqTypeAdapter);
        // This listener is the only place mTypeOfRequest is set, so validateRecords depends on it
        // having fired.
        spinnerReqType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mTypeOfRequest = parent.getItemAtPosition(position).toString();
                if (mTypeOfRequest.equals("Check In & Check Out Request")) {
                    // The two picker layouts are assigned further down this method. That is fine,
                    // because the callback only runs after initiateView has returned.
                    layoutCheckInPicker.setVisibility(View.VISIBLE);
                    layoutCheckOutPicker.setVisibility(View.VISIBLE);
                } else if (mTypeOfRequest.equals("Check In Request")) {
                    layoutCheckOutPicker.setVisibility(View.GONE);
                    layoutCheckInPicker.setVisibility(View.VISIBLE);
                } else if (mTypeOfRequest.equals("Check Out Request")) {
                    layoutCheckOutPicker.setVisibility(View.VISIBLE);
                    layoutCheckInPicker.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        textCheckIn = (TextView) view.findViewById(R.id.text_add_regularization_checkin_time);
        textCheckInValue = (TextView) view.findViewById(R.id.text_add_regularization_checkin_time_ans);
        imgCheckInPicker = (ImageView) view.findViewById(R.id.img_checkin_picker);
        layoutCheckInPicker = (LinearLayout) view.findViewById(R.id.layout_checkin_picker);
        textCheckout = (TextView) view.findViewById(R.id.text_add_regularization_checkout_time);
        textCheckOutValue = (TextView) view.findViewById(R.id.text_add_regularization_checkout_time_ans);
        imgCheckOutPicker = (ImageView) view.findViewById(R.id.img_check_out_picker);
        layoutCheckOutPicker = (LinearLayout) view.findViewById(R.id.layout_checkout_picker);
        textReason = (TextView) view.findViewById(R.id.text_add_regularization_reason);
        spinnerReason = (Spinner) view.findViewById(R.id.spinner_reason);

        // Stores the label text, not the id. performSubmit converts it through reasonHashMap.
        spinnerReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mSelectedReason = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        textComment = (TextView) view.findViewById(R.id.text_add_regularization_comment);
        editTxtComments = (EditText) view.findViewById(R.id.edit_txt_comment);
        btnSubmit = (Button) view.findViewById(R.id.button_submit);

        // Let the comment box scroll inside the scrolling parent until the finger is lifted
        editTxtComments.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false lets the EditText still handle the touch itself, for cursor
                // placement and its own scrolling.
                return false;
            }
        });

        // Expects the drawer header root to be a LinearLayout whose child at index 1 is a
        // TextView; any other layout makes these casts throw.
        NavigationView navigationView = mOnFragmentInteractionListener.getNavigationViewInstance();
        View navigationHeaderView = navigationView.getHeaderView(0);

        TextView textViewUserName = (TextView) ((LinearLayout) navigationHeaderView).getChildAt(1);
        textViewUserName.getText().toString().split("\\s+");

        textEmpNameValue.setText(textViewUserName.getText().toString());

        btnSubmit.setOnClickListener(this);
        layoutCheckInPicker.setOnClickListener(this);
        layoutCheckOutPicker.setOnClickListener(this);
        layoutDatePicker.setOnClickListener(this);
    }

    private void getReasonListFromNetwork() {
        try {
            // The payload is empty for this fetch. An IOException is only printed, and the form
            // stays hidden because the root view is made visible only in onReasonFetchComplete.
            mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_FETCH_REASON_REGULARIZATION", "");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement both interfaces, or the cast throws ClassCastException
        // while attaching.
        mOnFragmentInteractionListener = (OnFragmentInteractionListener) context;
        mAnalyticsListener = (AnalyticsListener) context;
    }

    /**
     * For example, {"reasons":[{"id":3,"label":"Late bus"}],"comment_mandatory":true} yields one
     * detail with id "3", a spinner showing "Late bus", and a required comment. An empty reasons
     * array hides the reason row instead. If the key is missing, the spinner stays empty and
     * isReasonVisible remains true.
     */
    public void onReasonFetchComplete(JSONObject jsonObject) {

        ArrayList<RegularizationDetail> list = new ArrayList<RegularizationDetail>();

        try {
            if (jsonObject.has("reasons")) {
                JSONArray jsonArray = jsonObject.getJSONArray("reasons");
                if (jsonArray.length() == 0) {
                    isReasonVisible = false;
                    layoutReason.setVisibility(View.GONE);
                } else {
                    Log.d("RegAddLog", "JSONArray: " + jsonArray);
                    RegularizationDetail rd;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        rd = new RegularizationDetail();
                        JSONObject object = (JSONObject) jsonArray.get(i);

                        // get(...).toString() accepts numeric or string ids alike, so 3 becomes
                        // "3".
                        rd.setReasons_id(object.get("id").toString());
                        rd.setReasons_label(object.get("label").toString());
                        list.add(rd);
                    }
                    loadSpinnerData(list);
                }
            }

            if (jsonObject.has("comment_mandatory")) {
                mIsCommentMandatory = jsonObject.getBoolean("comment_mandatory");
            }
            // The form is shown only if parsing reached here. A JSONException thrown earlier skips
            // this line and leaves it hidden.
            mLayoutRootView.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the success text, compared ignoring case, is routed to the host alert tagged
     * ALERT_SUBMIT_NEW_REGULARIZATION; its positive button leads to onPositiveButtonClick, which
     * goes back. Any other message is shown in a local dialog, and a reply with no message gets a
     * generic one.
     */
    public void onResponse(JSONObject object) {
        if (object.has("message")) {
            String message;
            try {
                message = object.getString("message");

                if (message.equalsIgnoreCase("Regularization Created Successfully")) {
                    mOnFragmentInteractionListener.showAlert(message, "OK", "",
                            Constant.ALERT_ENUM.ALERT_SUBMIT_NEW_REGULARIZATION, this);
                } else {
                    showAlert(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            showAlert("Something went wrong. Please try after sometime.");
        }
    }

    /**
     * Labels are added in server order, so spinner position i matches list element i. The map is
     * filled on the same pass.
     */
    public void loadSpinnerData(final ArrayList<RegularizationDetail> regularizationDetail) {

        List<String> reason_label = new ArrayList<String>();
        RegularizationDetail rd = null;
        for (int i = 0; i < regularizationDetail.size(); i++) {
            rd = regularizationDetail.get(i);
            reason_label.add(rd.getReasons_label());

            reasonHashMap.put(rd.getReasons_label(), rd.getReasons_id());
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_text_style, reason_label);
        spinnerReason.setAdapter(dataAdapter);
    }

    @Override
    public void onClick(View v) {
        mCalendar = Calendar.getInstance(TimeZone.getDefault());
        switch (v.getId()) {
            case R.id.layout_date_picker:
                // Calendar months are zero-based, and DatePickerDialog takes them the same way, so
                // the month passes through unchanged.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.DatePickerTheme, this, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker();
                datePickerDialog.show();
                break;

            case R.id.layout_checkin_picker:
                int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
                int minute = mCalendar.get(Calendar.MINUTE);
                checkIn = true;
                // The false argument selects 12-hour display, which matches the AM/PM text that
                // onTimeSet writes.
                TimePickerDialog timePickerDialogCheckIn = new TimePickerDialog(getContext(), R.style.DatePickerTheme, this, hour, minute, false);
                timePickerDialogCheckIn.show();
                break;

            case R.id.layout_checkout_picker:
                int hour1 = mCalendar.get(Calendar.HOUR_OF_DAY);
                int minute1 = mCalendar.get(Calendar.MINUTE);
                checkIn = false;
                TimePickerDialog timePickerDialogCheckOut = new TimePickerDialog(getContext(), R.style.DatePickerTheme, this, hour1, minute1, false);
                timePickerDialogCheckOut.show();
                break;

            // As the last case it needs no break.
            case R.id.button_submit:
                mAnalyticsListener.trackEvent("Regularization", "Employee - Add Regularization Request", "");
                performSubmit();
        }
    }

    private void performSubmit() {
        // validateRecords also fills mEnteredCheckInValue and mEnteredCheckOutValue, so it has to
        // run before they are read below.
        if (validateRecords()) {
            RegularizationDetail rd = new RegularizationDetail();
            rd.setCheckin_time(mEnteredCheckInValue);
            rd.setCheckout_time(mEnteredCheckOutValue);
            rd.setType_of_request(mTypeOfRequest);
            if (isReasonVisible) {
                // If no reason has been selected yet, mSelectedReason is null and
                // HashMap.get(null) returns null, so no id is set.
                rd.setReasons_id(reasonHashMap.get(mSelectedReason));
            }
            // The whitespace-stripped copy is used only for the blank check, so "  " counts as
            // blank. The text actually sent is the unstripped comment.
            String strComment = editTxtComments.getText().toString().replaceAll("\\s+", "");
            rd.setComment(editTxtComments.getText().toString());
            rd.setRegularization_date(textRegDateValue.getText().toString());

            Gson gson = new GsonBuilder().create();
            // By default Gson omits null fields, so a check-in-only request serializes without a
            // checkout_time entry.
            String messageText = gson.toJson(rd);

            try {
                // A mandatory blank comment stops the send here, after validation has already
                // passed and the JSON has been built.
                if (mIsCommentMandatory && (strComment == null || strComment.equals(""))) {
                    mOnFragmentInteractionListener.showAlert("Comment cannot be blank.");
                } else {
                    mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_POST_ADD_REGULARIZATION", messageText);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registers this instance under the add-regularization tag on every resume, including
        // after returning from a dialog or another screen.
        mOnFragmentInteractionListener.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_ADD_REGULARIZATION", this);
        mOnFragmentInteractionListener.enableActionBarBackButton(true);
    }

    /**
     * Checks the date first, then the time fields the request type needs. For example, "Check In
     * Request" with "09:05 AM" sets the check-in value, nulls the check-out value and returns
     * true. A type matching none of the three labels falls through and returns false without any
     * alert.
     */
    public boolean validateRecords() {
        if (textRegDateValue.getText().toString().equals("")) {
            showAlert("Please select regularization date.");
            return false;
        } else {
            if (mTypeOfRequest.equals("Check In & Check Out Request")) {
                if (textCheckInValue.getText().toString().equals("") || textCheckOutValue.getText().toString().equals("")) {
                    showAlert("Check-In / Check-Out time cannot be blank.");
                    return false;
                } else {
                    mEnteredCheckInValue = textCheckInValue.getText().toString();
                    mEnteredCheckOutValue = textCheckOutValue.getText().toString();
                    return true;
                }
            } else if (mTypeOfRequest.equals("Check In Request")) {
                if (textCheckInValue.getText().toString().equals("")) {
                    showAlert("Check-In time cannot be blank.");
                    return false;
                } else {
                    mEnteredCheckInValue = textCheckInValue.getText().toString();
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
            }
        }
        return false;
    }

    public void showAlert(String alertMsg) {

        // The dialog cannot be cancelled, so only its Ok button dismisses it.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setMessage(alertMsg).setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // month + 1 turns the zero-based month into the calendar month: day 5, month index 2 and
        // year Y become "05/03/Y".
        textRegDateValue.setText(twoDigits(day) + "/" + twoDigits((month + 1)) + "/" + year);
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hours, int minutes) {
        String aMpM = "";
        Calendar datetime = Calendar.getInstance();
        datetime.set(Calendar.HOUR_OF_DAY, hours);
        datetime.set(Calendar.MINUTE, minutes);
        if (datetime.get(Calendar.AM_PM) == Calendar.AM)
            aMpM = "AM";
        else if (datetime.get(Calendar.AM_PM) == Calendar.PM) {
            aMpM = "PM";
        }

        String selectedHour = "";
        if (datetime.get(Calendar.HOUR) == 0) {
            selectedHour = "12";
        } else {
            selectedHour = datetime.get(Calendar.HOUR) + "";
        }
        if (checkIn) {
            textCheckInValue.setText(twoDigits(Integer.valueOf(selectedHour)) + ":" + twoDigits(datetime.get(Calendar.MINUTE)) + " " + aMpM);
            checkIn = false;
        } else {
            textCheckOutValue.setText(twoDigits(Integer.valueOf(selectedHour)) + ":" + twoDigits(datetime.get(Calendar.MINUTE)) + " " + aMpM);
            checkIn = false;
        }
    }

    public String twoDigits(int number) {
        // Pads 0 to 9 with a leading zero, so 7 becomes "07"; 10 and above are returned unchanged.
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    @Override
    public void isLocationPermissionAcquired(boolean isPermissionAcquired) {

    }

    @Override
    public void onConnectivityIssue() {
        // Opens the error screen with the regularization tag and the connectivity flag set to
        // true.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", "com.renvovan.app.FRAGMENT_TAG_REGULARIZATION");
        bundle.putBoolean("isConnectivityIssue", true);
        mOnFragmentInteractionListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", bundle);
    }

    @Override
    public void onSomethingWentWrong() {
        Bundle bundle = new Bundle();
        // Same error screen as onConnectivityIssue, but with an empty tag and the connectivity
        // flag set to false.
        bundle.putString("fragmentTag", "");
        bundle.putBoolean("isConnectivityIssue", false);
        mOnFragmentInteractionListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", bundle);
    }

    @Override
    public void onPositiveButtonClick(Constant.ALERT_ENUM requestIdEnum) {
        // Only the success alert sent by onResponse navigates back; positive clicks on any other
        // alert are ignored.
        if (requestIdEnum == Constant.ALERT_ENUM.ALERT_SUBMIT_NEW_REGULARIZATION) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onNegativeButtonClick(Constant.ALERT_ENUM requestIdEnum) {

    }
}
