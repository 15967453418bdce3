/*
 * Fragment that lets an employee file a GPS attendance regularization request for either a
 * check-in or a check-out time. When the view is created it shows the date, time and address
 * passed in its arguments, then asks the host to fetch the list of reasons; onReasonFetchComplete
 * fills the reason spinner and reads whether a comment is required. Tapping a time row opens a
 * TimePickerDialog, and the checkIn flag tells onTimeSet which TextView receives the formatted
 * time. Submit validates the form, serializes a RegularizationDetail with Gson and sends it
 * through the host's makeNetworkCall; onResponse shows the server's message, and pressing OK there
 * goes back. The hosting context must implement both OnFragmentInteractionListener and
 * AnalyticsListener.
 */
package com.renvovan.app.fragment

import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.renvovan.app.R
import com.renvovan.app.bean.RegularizationDetail
import com.renvovan.app.interfaces.AnalyticsListener
import com.renvovan.app.interfaces.OnActivityInteractionListener
import com.renvovan.app.interfaces.OnAlertCallbackListener
import com.renvovan.app.interfaces.OnFragmentInteractionListener
import com.renvovan.app.util.Constant
import java.io.IOException
import java.util.Calendar
import java.util.TimeZone
import org.json.JSONException
import org.json.JSONObject

/**
 * Keys read in onCreate; newInstance writes only these two, so note, date, time, address, latitude
 * and longitude stay null unless the caller builds the arguments Bundle itself.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class SalesRegularizationFragment : Fragment(), OnActivityInteractionListener, View.OnClickListener,
    TimePickerDialog.OnTimeSetListener, OnAlertCallbackListener {
    private var param1: String? = null
    private var param2: String? = null
    private var mOnFragmentInteractionListener: OnFragmentInteractionListener? = null
    private var layoutCheckIn: LinearLayout? = null
    private lateinit var analyticsListener: AnalyticsListener
    /**
     * Starts true so that submit attaches a reason id; it becomes false only when the server
     * returns an empty "reasons" array.
     */
    private var isReasonVisible = true
    /**
     * Set by onClick just before a picker opens and read by onTimeSet to pick the target TextView;
     * true means check-in, false means check-out.
     */
    private var checkIn = false
    private var submitBtn: Button? = null
    private var spinnerReqType: Spinner? = null
    private var layoutCheckOut: LinearLayout? = null
    private var checkInTime: TextView? = null
    private var checkOutTime: TextView? = null
    private var editTextComment: EditText? = null
    private var regDate: TextView? = null
    private var regTime: TextView? = null
    private var regAddress: TextView? = null
    private var note: String? = null
    private var date: String? = null
    private var time: String? = null
    private var address: String? = null
    private var mTypeOfRequest: String? = null
    private var mEnteredCheckInValue: String? = null
    private var mEnteredCheckOutValue: String? = null
    private var latitude: String? = null
    private var longitude: String? = null
    private var spinnerReason: Spinner? = null
    private var layoutRegularizationReason: LinearLayout? = null
    private var mSelectedReason: String? = null
    /**
     * Maps each reason label shown in the spinner to its server id; if two reasons share a label,
     * the later id wins.
     */
    private val reasonHashMap = HashMap<String, String>()
    /**
     * Set from "comment_mandatory" in the reasons reply; it stays false when that key is absent or
     * the reply has not been handled yet.
     */
    private var mIsCommentMandatory = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, every field stays null and the header TextViews show empty text.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
            note = it.getString("note")
            date = it.getString("date")
            time = it.getString("time")
            address = it.getString("address")
            latitude = it.getString("latitude")
            longitude = it.getString("longitude")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_sales_regularization, container, false)
        initializeViews(rootView)
        // Runs on every view creation, after initializeViews, so spinnerReason already exists when
        // the reasons arrive; the host listener from onAttach must be set by now.
        getReasonListFromNetwork()
        return rootView
    }

    private fun initializeViews(rootView: View) {
        regDate = rootView.findViewById(R.id.regDate)
        regTime = rootView.findViewById(R.id.regTime)
        regAddress = rootView.findViewById(R.id.address)
        layoutCheckIn = rootView.findViewById(R.id.layoutCheckIn)
        layoutCheckOut = rootView.findViewById(R.id.layout_check_out)
        editTextComment = rootView.findViewById(R.id.edit_text_comment)
        checkInTime = rootView.findViewById(R.id.check_in_time)
        checkOutTime = rootView.findViewById(R.id.check_out_time)
        submitBtn = rootView.findViewById(R.id.btn_reg_submit)
        layoutRegularizationReason = rootView.findViewById(R.id.layout_add_regularization_reason)

        regDate?.text = date
        regTime?.text = time
        regAddress?.text = address

        // These exact strings are also compared in the spinner listener, validateRecords and
        // performSubmit, so renaming one requires changing all of them.
        val spinnerArray = arrayListOf("Check In Request", "Check Out Request")
        val reqTypeSpinnerAdapter =
            activity?.let { ArrayAdapter(it, R.layout.spinner_text_style, spinnerArray) }

        spinnerReqType = rootView.findViewById(R.id.spinner_request_type)
        spinnerReason = rootView.findViewById(R.id.spinner_reason_regularization)

        spinnerReqType?.adapter = reqTypeSpinnerAdapter
        spinnerReqType?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Showing one time row and clearing the other keeps only the selected type's time in
            // play; for example, switching to "Check Out Request" erases a check-in time that was
            // already picked.
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                mTypeOfRequest = parent.getItemAtPosition(pos).toString()
                when (mTypeOfRequest) {
                    "Check In Request" -> {
                        layoutCheckOut?.visibility = View.GONE
                        layoutCheckIn?.visibility = View.VISIBLE
                        checkOutTime?.text = null
                    }
                    "Check Out Request" -> {
                        layoutCheckOut?.visibility = View.VISIBLE
                        layoutCheckIn?.visibility = View.GONE
                        checkInTime?.text = null
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        spinnerReason?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                // Stores the label, not the id; performSubmit converts it to the id through
                // reasonHashMap.
                mSelectedReason = parent.getItemAtPosition(pos).toString();
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        submitBtn?.setOnClickListener(this)
        layoutCheckIn?.setOnClickListener(this)
        layoutCheckOut?.setOnClickListener(this)
    }

    private fun getReasonListFromNetwork() {
        try {
            // The !! throws if no listener is attached; only IOException is caught here.
            mOnFragmentInteractionListener!!.makeNetworkCall(
                "REQUEST_DEFINITION_FETCH_REASON_REGULARIZATION_GPS",
                null
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The second cast throws ClassCastException if the context implements
        // OnFragmentInteractionListener but not AnalyticsListener.
        if (context is OnFragmentInteractionListener) {
            mOnFragmentInteractionListener = context
            analyticsListener = context as AnalyticsListener
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mOnFragmentInteractionListener = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so this fragment is registered again under its tag after returning
        // from another screen.
        if (null != mOnFragmentInteractionListener)
            mOnFragmentInteractionListener!!.changeCurrentFragmentTag(
                "com.renvovan.app.FRAGMENT_TAG_SALES_REGULARIZATION",
                this
            )
        if (null != mOnFragmentInteractionListener)
            mOnFragmentInteractionListener!!.enableActionBarBackButton(true)

    }

    /**
     * A reply containing "message" shows that text, and any other reply shows a generic failure.
     * Both alerts pass ALERT_SALES_REGULARIZATION with this fragment as the callback, so pressing
     * OK reaches onPositiveButtonClick and leaves the screen.
     */
    fun onResponse(jsonObject: JSONObject) {
        try {
            if (jsonObject.has("message")) {
                if (mOnFragmentInteractionListener != null) {
                    mOnFragmentInteractionListener!!.showAlert(
                        jsonObject.get("message").toString(), "OK", "",
                        Constant.ALERT_ENUM.ALERT_SALES_REGULARIZATION, this
                    )

                }
            } else {
                if (mOnFragmentInteractionListener != null) {
                    mOnFragmentInteractionListener!!.showAlert(
                        "We were unable to process your request. Please try after sometime.",
                        "OK", "",
                        Constant.ALERT_ENUM.ALERT_SALES_REGULARIZATION, this
                    )
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the error screen with this fragment's tag and isConnectivityIssue false;
     * onConnectivityIssue builds the same bundle except that the flag is true.
     */
    override fun onSomethingWentWrong() {
        val bundle = Bundle()
        bundle.putString("fragmentTag", "com.renvovan.app.FRAGMENT_TAG_SALES_REGULARIZATION")
        bundle.putBoolean("isConnectivityIssue", false)
        if (mOnFragmentInteractionListener != null) {
            mOnFragmentInteractionListener!!.changeFragment(
                "com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG",
                bundle
            )
        }

    }

    override fun isLocationPermissionAcquired(result: Boolean) {
        TODO("not implemented")
    }

    override fun onConnectivityIssue() {
        val bundle = Bundle()
        bundle.putString("fragmentTag", "com.renvovan.app.FRAGMENT_TAG_SALES_REGULARIZATION")
        bundle.putBoolean("isConnectivityIssue", true)
        if (mOnFragmentInteractionListener != null) {
            mOnFragmentInteractionListener!!.changeFragment(
                "com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG",
                bundle
            )
        }
    }

    private fun validateRecords(): Boolean {
        // Returns true only when the time field for the selected type has text, and copies that
        // text into the matching m*Value field. If no type is selected, it returns false without
        // showing an alert.
        if (mTypeOfRequest == "Check In Request") {
            return if (checkInTime?.text.toString() == "") {
                showAlert("Check-In time cannot be blank.")
                false
            } else {
                mEnteredCheckInValue = checkInTime?.text.toString()
                true
            }

        }
        if (mTypeOfRequest == "Check Out Request") {
            return if (checkOutTime?.text.toString() == "") {
                showAlert("Check-Out time cannot be blank.")
                false
            } else {
                mEnteredCheckOutValue = checkOutTime?.text.toString()
                true
            }
        }
        return false
    }

    /**
     * Builds a local non-cancelable dialog; the empty-comment check in performSubmit uses the
     * host's showAlert instead.
     */
    fun showAlert(alertMsg: String) {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setMessage(alertMsg)
            .setCancelable(false)
            .setPositiveButton(
                "Ok"
            ) { dialog, id -> dialog.cancel() }
        val alert = builder.create()
        alert.show()

    }

    override fun onClick(v: View?) {
        // Both pickers open at the current local hour and minute; the final false argument selects
        // 12-hour mode.
        val c = Calendar.getInstance(TimeZone.getDefault())
        when (v?.id) {
            R.id.layoutCheckIn -> {
                val hour = c[Calendar.HOUR_OF_DAY]
                val minute = c[Calendar.MINUTE]
                checkIn = true
                val tpd = TimePickerDialog(
                    context,
                    R.style.DatePickerTheme,
                    this,
                    hour,
                    minute,
                    false
                )
                tpd.show()
            }
            R.id.layout_check_out -> {
                val hour = c[Calendar.HOUR_OF_DAY]
                val minute = c[Calendar.MINUTE]
                checkIn = false
                val tpd = TimePickerDialog(
                    context,
                    R.style.DatePickerTheme,
                    this,
                    hour,
                    minute,
                    false
                )
                tpd.show()
            }
            R.id.btn_reg_submit -> {
                // The event is logged before validation, so it is recorded even when the submit is
                // then rejected.
                analyticsListener.trackEvent(
                    "GPS Regularization",
                    "Employee - Add Regularization Request",""
                )
                performSubmit()
            }
        }
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        var ampm = ""
        // Calendar converts the 24-hour value into a 12-hour value plus AM/PM. For example,
        // hourOfDay 13 and minute 7 give HOUR 1 and PM, shown as "01:07 PM"; hourOfDay 0 and
        // minute 5 give HOUR 0, which becomes "12", shown as "12:05 AM".
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = hourOfDay
        calendar[Calendar.MINUTE] = minute
        if (calendar[Calendar.AM_PM] == Calendar.AM) {
            ampm = "AM"
        } else if (calendar[Calendar.AM_PM] == Calendar.PM) {
            ampm = "PM"
        }
        val strHrsToShow =
            if (calendar[Calendar.HOUR] == 0) "12" else calendar[Calendar.HOUR].toString() + ""
        // Both branches reset checkIn, so the next picker result goes to check-out unless onClick
        // sets the flag again.
        if (checkIn) {
            val c = twoDigits(strHrsToShow.toInt()) + ":" + twoDigits(calendar[Calendar.MINUTE]) + " " + ampm
            checkInTime?.text = c
            checkIn = false
        } else {
            val c = twoDigits(strHrsToShow.toInt()) + ":" + twoDigits(calendar[Calendar.MINUTE]) + " " + ampm
            checkOutTime?.text = c
            checkIn = false
        }
    }

    // Pads single-digit values with a leading zero, e.g. 8 becomes "08"
    private fun twoDigits(number: Int): String {
        return if (number <= 9) "0$number" else number.toString()
    }

    private fun performSubmit() {
        if (validateRecords()) {
            val detail = RegularizationDetail()

            // If reasons exist but none has been selected, mSelectedReason is null and the lookup
            // yields a null id.
            if (isReasonVisible) {
                detail.setReasons_id(reasonHashMap[mSelectedReason])
            }

            // All whitespace is removed only to test for emptiness, so "   " counts as blank; the
            // comment that is sent keeps its original text.
            val commentEntered = view?.findViewById<EditText>(R.id.edit_text_comment)!!.text.toString().replace(Regex("\\s+"), "")

            detail.setComment(view?.findViewById<EditText>(R.id.edit_text_comment)!!.text.toString())
            // Only the selected type's time is sent; the other time is null.
            detail.setCheckin_time(if (mTypeOfRequest == "Check In Request") mEnteredCheckInValue else null)
            detail.setCheckout_time(if (mTypeOfRequest == "Check Out Request") mEnteredCheckOutValue else null)
            detail.setType_of_request(mTypeOfRequest)
            detail.setRegularization_date(regDate?.text.toString())
            detail.setLatitude(latitude)
            detail.setLongitude(longitude)
            detail.setAddress(address)
            detail.setPunchin_punchout_request(true)
            // The time from the arguments is sent as the actual check-in time, and the date shown
            // on screen is sent as the regularization date.
            detail.setActual_checkin_time(time)
            val gson = Gson()
            val jsonText = gson.toJson(detail)
            try {
                // The required-comment check runs after the JSON is built; when it fails, no
                // request is sent.
                if (mIsCommentMandatory && (commentEntered == "")) {
                    mOnFragmentInteractionListener!!.showAlert("Comment cannot be blank.")
                } else {
                    mOnFragmentInteractionListener!!.makeNetworkCall(
                        "REQUEST_DEFINITION_POST_GPS_REGULARIZATION",
                        jsonText
                    )
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Each reason's "id" and "label" are read with toString. A missing key throws JSONException,
     * which is caught below and skips the spinner load and the comment_mandatory read.
     */
    fun onReasonFetchComplete(jsonObject: JSONObject) {
        val regArrayList = ArrayList<RegularizationDetail>()

        try {
            if (jsonObject.has("reasons")) {
                val jsonArray = jsonObject.getJSONArray("reasons")
                if (jsonArray.length() != 0) {
                    // This local shadows the parameter only inside this block; the
                    // "comment_mandatory" check below reads the parameter.
                    var jsonObject: JSONObject
                    Log.d("AlexR", "JSONArray: $jsonArray")
                    val n = jsonArray.length()
                    for (i in 0 until n) {
                        val detail = RegularizationDetail()
                        jsonObject = jsonArray.get(i) as JSONObject
                        detail.setReasons_id(jsonObject.get("id").toString())
                        detail.setReasons_label(jsonObject.get("label").toString())
                        regArrayList.add(detail)
                    }

                    loadSpinnerData(regArrayList)
                } else {
                    // No reasons available: hide the reason selector
                    isReasonVisible = false
                    // The !! throws if the view has already been destroyed when the reply arrives.
                    view!!.findViewById<LinearLayout>(R.id.layout_add_regularization_reason).visibility =
                        View.GONE
                }
            }
            // Read only when the reply has this key; otherwise the previous value is kept.
            if (jsonObject.has("comment_mandatory")) {
                mIsCommentMandatory = jsonObject.getBoolean("comment_mandatory")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Labels keep server order. reasonHashMap is never cleared, so repeated fetches add to the
     * entries already stored.
     */
    private fun loadSpinnerData(regArrayList: ArrayList<RegularizationDetail>) {

        val reasonsLabelSpinnerList = ArrayList<String>()
        for (regularizationDetail in regArrayList) {
            reasonsLabelSpinnerList.add(regularizationDetail.getReasons_label())
            // The !! on label and id relies on onReasonFetchComplete having set both for every
            // entry.
            reasonHashMap[regularizationDetail.getReasons_label()!!] =
                regularizationDetail.getReasons_id()!!
        }
        val spinnerReasonsLabelArrayAdapter =
            activity?.let { ArrayAdapter(it, R.layout.spinner_text_style, reasonsLabelSpinnerList) }

        // Setting the adapter makes the spinner select its first item, which calls the listener
        // and fills mSelectedReason.
        spinnerReason?.adapter = spinnerReasonsLabelArrayAdapter


    }

    /**
     * Goes back for any alert raised with this fragment as callback, whatever the enum value.
     */
    override fun onPositiveButtonClick(requestIdEnum: Constant.ALERT_ENUM) {
        activity?.onBackPressed()
    }

    override fun onNegativeButtonClick(requestIdEnum: Constant.ALERT_ENUM) {

    }

    /**
     * newInstance writes only param1 and param2, so a fragment built this way has no date, time,
     * address or coordinates.
     */
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment SalesRegularizationFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SalesRegularizationFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
