/*
 * Lets a user file an attendance regularization for one of their subordinates. When the view is
 * created it asks the host for the subordinate list, and the reply comes back through
 * onSubListFetch to fill the employee spinner. Picking an employee requests that employee's
 * reasons, and the reply is handled by onReasonFetch. The pickers write times and a date into
 * TextViews, and the submit path validates and serializes those TextViews. Network calls and
 * alerts all go through the host listener that onAttach sets. The checkIn flag tells the shared
 * onTimeSet callback which time field to fill.
 */
package com.renvovan.app.fragment

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvovan.app.R
import com.renvovan.app.bean.RegularizationDetail
import com.renvovan.app.bean.TeamDataListModel
import com.renvovan.app.interfaces.OnActivityInteractionListener
import com.renvovan.app.interfaces.OnFragmentInteractionListener
import com.renvovan.app.mvvm.model.Reasons
import com.renvovan.app.mvvm.model.ReasonsModel
import org.json.JSONObject
import java.lang.reflect.Type
import java.util.Calendar
import java.util.TimeZone

/**
 * Bundle keys that newInstance writes and onCreate reads back into param1 and param2.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The fragment is its own click, time and date listener, so the three picker layouts and both
 * dialogs all report back to this one instance.
 */
class TeamRegularizationAddFragment : Fragment() , OnActivityInteractionListener,
    View.OnClickListener, TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener {

    /**
     * Set in onAttach and cleared in onDetach. Every call goes through ?., so network requests and
     * alerts made while detached are dropped without error.
     */
    private var mOnFragmentInteractionListener: OnFragmentInteractionListener? = null
    private var mSelectedEmpName: String? = null
    /**
     * Set to the employee_id at the same position in teamListDataModel. It is null when the list
     * is missing or the position is out of range, and it is used in both the reason and submit
     * URLs.
     */
    private var mSelectedEmpId: String? = null
    /**
     * Filled by onSubListFetch, in the same order as the employee spinner entries.
     */
    private var teamListDataModel: ArrayList<TeamDataListModel>? = null
    /**
     * Maps each reason label to its id and is filled by loadReasonData. Entries are never removed,
     * so labels from an earlier employee's reasons stay in the map. A repeated label keeps the
     * last id seen.
     */
    private val reasonDataHashMap = HashMap<String, String>()
    private var mEnteredCheckInValue: String? = null
    private var mEnteredCheckOutValue: String? = null
    /**
     * Holds one of the three request-type labels. It decides which time sections are visible and
     * which checks validateRecords runs.
     */
    private var mTypeOfRequest: String? = null
    private var mSelectedReason: String? = null
    /**
     * Set by onClick before a TimePickerDialog opens so that onTimeSet knows which time TextView
     * to fill. onTimeSet resets it to false afterwards.
     */
    private var checkIn: Boolean = false
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Stays null until onReasonFetch parses a reply. Its comment_mandatory flag decides whether
     * the comment is required.
     */
    private var reasonDataModel: ReasonsModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The subordinate request is sent here, before onActivityCreated wires the spinners.
        // loadSpinnerData looks the spinner up through the nullable view, so a reply that arrives
        // when there is no view changes nothing.
        val view = inflater.inflate(R.layout.fragment_team_regularization_add, container, false)
        setupActionBar()
        getSubordinateList()
        return view
    }

    override fun onResume() {
        super.onResume()
        // Registers this instance with the host under a fixed tag and turns on the back button
        // each time the fragment resumes.
        mOnFragmentInteractionListener?.changeCurrentFragmentTag(
            "com.renvovan.app.FRAGMENT_TAG_ADD_TEAM_REGULARIZATION",
            this
        )
        mOnFragmentInteractionListener?.enableActionBarBackButton(true)
    }

    /**
     * All listeners are wired here, once requireView() has a view to return.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<Spinner>(R.id.emp_spinner)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            // A Spinner reports its first position once an adapter is set, so the first employee's
            // reasons are requested without a tap.
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                mSelectedEmpName = parent.getItemAtPosition(pos).toString()
                mSelectedEmpId = teamListDataModel?.getOrNull(pos)?.employee_id
                fetchReason(mSelectedEmpId)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        requireView().findViewById<Spinner>(R.id.spinner_add_reason)
            .onItemSelectedListener = object :AdapterView.OnItemSelectedListener{
            // Only the label is stored here. performSubmit turns it into an id through
            // reasonDataHashMap.
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
               mSelectedReason = parent.getItemAtPosition(pos).toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
        // These three labels are matched as exact strings in the listener below and in
        // validateRecords. Renaming one here means changing both when blocks as well.
        val spinnerList = ArrayList<String>()
        spinnerList.add("Check In Request")
        spinnerList.add("Check Out Request")
        spinnerList.add("Check In & Check Out Request")
        val dataAdapter =
            activity?.let { ArrayAdapter(it, R.layout.spinner_text_style, spinnerList) }
        requireView().findViewById<Spinner>(R.id.spinner_request_type).adapter = dataAdapter
        requireView().findViewById<Spinner>(R.id.spinner_request_type)
            .onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                mTypeOfRequest = parent.getItemAtPosition(pos).toString()
                // Each single-time type hides the other section and blanks its time, so a value
                // picked earlier is not sent. For example, switching from the combined type to
                // "Check In Request" empties the checkout text, and checkout_time is then
                // submitted as "". The combined type shows both sections and clears nothing.
                when (mTypeOfRequest) {
                    "Check In Request" -> {
                        requireView().findViewById<LinearLayout>(R.id.layout_checkout).visibility =
                            View.GONE
                        requireView().findViewById<LinearLayout>(R.id.layout_check_in).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.text_add_regularization_checkout_time_ans)
                            .text = ""

                    }
                    "Check Out Request" -> {
                        requireView().findViewById<LinearLayout>(R.id.layout_checkout).visibility =
                            View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.layout_check_in).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.text_add_regularization_checkin_time_ans)
                            .text = ""
                    }
                    "Check In & Check Out Request" -> {
                        requireView().findViewById<LinearLayout>(R.id.layout_checkout).visibility =
                            View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.layout_check_in).visibility =
                            View.VISIBLE
                    }
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }
        // These three layouts share onClick, which tells them apart by view id.
        requireView().findViewById<LinearLayout>(R.id.layout_check_in).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.layout_checkout)
            .setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.layout_date_picker).setOnClickListener(this)

        requireView().findViewById<Button>(R.id.btn_add_regularization).setOnClickListener {
            performSubmit()
        }

    }
    /**
     * Builds the request from what the TextViews currently show, not from mEnteredCheckInValue or
     * mEnteredCheckOutValue, then posts it as JSON through the host.
     */
    private fun performSubmit() {
        if (validateRecords()) {
            // selectedId is null when no reason has been picked or the reason section was hidden.
            // Gson leaves null fields out by default, so reasons_id then disappears from the JSON.
            val selectedId =
                reasonDataHashMap[mSelectedReason]
            val detailsModel = RegularizationDetail()
            detailsModel.checkin_time =
                requireView().findViewById<TextView>(R.id.text_add_regularization_checkin_time_ans).text.toString()
            detailsModel.checkout_time =
                requireView().findViewById<TextView>(R.id.text_add_regularization_checkout_time_ans).text.toString()
            detailsModel.type_of_request = mTypeOfRequest
            detailsModel.reasons_id = selectedId
            detailsModel.comment =
                requireView().findViewById<EditText>(R.id.edit_text_comment).text.toString()
            detailsModel.regularization_date =
                requireView().findViewById<TextView>(R.id.text_add_regularization_date_ans).text.toString()

            detailsModel.isTeam_regularization_requests = true
            val gsonObj = Gson()
            val postInputJson = gsonObj.toJson(detailsModel)
            // With no employee selected, urlString stays null and the network call is still made
            // with a null URL.
            val selectedUserId = mSelectedEmpId
            var urlString: String? = null
            if (selectedUserId != null) {
                // replace with ignoreCase set swaps the employee_id path segment for the selected
                // id. For example, id "42" yields .../employees/42/regularize_requests.
                urlString =
                    "https://api.hrportal.example/api/v1/companies/company_id/employees/employee_id/regularize_requests?portal_type=Employee".replace(
                        "employee_id",
                        selectedUserId,
                        true
                    )
            }
            // The first argument names the request definition the host should use for this call.
            mOnFragmentInteractionListener?.makeNetworkCall(
                "REQUEST_DEFINITION_TEAM_REGULARIZE",
                urlString,
                postInputJson
            )
        }
    }

    /**
     * On success it also copies the checked time strings into mEnteredCheckInValue and
     * mEnteredCheckOutValue.
     */
    private fun validateRecords(): Boolean {
        // Checks run in a fixed order (date, then comment, then times), and only the first failure
        // is shown. Until onReasonFetch sets reasonDataModel, the comment is not required.
        if (requireView().findViewById<TextView>(R.id.text_add_regularization_date_ans).text.toString() == "") {
            mOnFragmentInteractionListener?.showAlert("Please select regularization date.")
            return false
        } else if (reasonDataModel?.comment_mandatory == true) {
            if (requireView().findViewById<EditText>(R.id.edit_text_comment).text.toString() == "") {
                mOnFragmentInteractionListener?.showAlert("Please enter comment.")
                return false
            }
        }
        // If mTypeOfRequest matches none of the three labels, for example when it is still null,
        // no branch runs and the method falls through to return false with no alert.
        when (mTypeOfRequest) {
            "Check In Request" -> {
                if (requireView().findViewById<TextView>(R.id.text_add_regularization_checkin_time_ans).text.toString() == "") {
                    mOnFragmentInteractionListener?.showAlert("Check-In time cannot be blank.")
                    return false
                } else {
                    mEnteredCheckInValue =
                        requireView().findViewById<TextView>(R.id.text_add_regularization_checkin_time_ans).text.toString()
                    return true
                }
            }
            "Check Out Request" -> {
                if (requireView().findViewById<TextView>(R.id.text_add_regularization_checkout_time_ans).text.toString() == "") {
                    mOnFragmentInteractionListener?.showAlert("Check-Out time cannot be blank.")
                    return false
                } else {
                    mEnteredCheckOutValue =
                        requireView().findViewById<TextView>(R.id.text_add_regularization_checkout_time_ans).text.toString()
                    return true
                }
            }
            "Check In & Check Out Request" -> {
                // The combined type shows one shared alert when either time is blank.
                return if (requireView().findViewById<TextView>(R.id.text_add_regularization_checkin_time_ans).text.toString() == "" ||
                    requireView().findViewById<TextView>(R.id.text_add_regularization_checkout_time_ans).text.toString() == ""
                ) {
                    mOnFragmentInteractionListener?.showAlert("Check-In / Check-Out time cannot be blank.")
                    false
                } else {
                    mEnteredCheckInValue =
                        requireView().findViewById<TextView>(R.id.text_add_regularization_checkin_time_ans).text.toString()
                    mEnteredCheckOutValue =
                        requireView().findViewById<TextView>(R.id.text_add_regularization_checkout_time_ans).text.toString()
                    true
                }
            }
        }
        return false
    }

    /**
     * Attaching to a host that does not implement OnFragmentInteractionListener throws, so this
     * fragment can only live in such an activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mOnFragmentInteractionListener = if (context is OnFragmentInteractionListener) {
            context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mOnFragmentInteractionListener = null
    }



    /**
     * Only a NullPointerException from a missing activity or action bar is caught and logged, so
     * the screen still opens without the styled bar.
     */
    private fun setupActionBar() {
        try {
            (activity as AppCompatActivity?)!!.supportActionBar!!.show()
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            (activity as AppCompatActivity?)!!.supportActionBar!!.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ic_actionbar_logo
                )
            )
            (activity as AppCompatActivity?)!!.supportActionBar!!.title = ""
        } catch (ignored: NullPointerException) {
            ignored.printStackTrace()
        }
    }
    /**
     * The subordinate list URL has no placeholders swapped in. The reply is handled by
     * onSubListFetch.
     */
    private fun getSubordinateList(){
        var urlString: String? = null
        urlString = "https://api.hrportal.example/api/v1/companies/company_id/employees/employee_id/regularize_requests/regularization_subordinate_list?portal_type=Employee&access_from=mobile"
        mOnFragmentInteractionListener?.makeNetworkCall("REQUEST_DEFINITION_GET_SUBORDINATE_LIST",urlString)
    }
    /**
     * "subordinates_list" is read as a string and parsed again by Gson. org.json's getString
     * throws when the key is absent.
     */
    fun onSubListFetch(jsonObject: JSONObject) {
        Log.i("Subordinate list", jsonObject.toString())
        val EmpListJson = jsonObject.getString("subordinates_list")
        val gsonObj = Gson()
        // Gson builds an ArrayList for a List type token, which matches the field's declared type.
        // A null result leaves the spinner as it was.
        val type: Type =
            object : TypeToken<List<TeamDataListModel>?>() {}.type
        teamListDataModel  =
            gsonObj.fromJson(EmpListJson, type)

        if (teamListDataModel != null) {
            loadSpinnerData(teamListDataModel!!)
        }
    }
    private fun loadSpinnerData(teamDataList: ArrayList<TeamDataListModel>) {
        val empList = ArrayList<String>()
        // The spinner shows the names in list order, so a position gives its employee_id.
        for (empName in teamDataList) {
            empList.add(empName.name)
        }
        val dataAdapter =
            activity?.let { ArrayAdapter(it, R.layout.spinner_text_style, empList) }

        // Setting a new adapter resets the selection, which fires the employee listener again and
        // sends a new reason request.
        view?.findViewById<Spinner>(R.id.emp_spinner)?.adapter = dataAdapter

    }
    /**
     * Runs on every employee selection. A null id leaves the URL null, but the call is still
     * passed to the host.
     */
    private fun fetchReason(selectedUserId: String?) {
        var urlString: String? =null;
            if(selectedUserId != null){
                urlString =
                    "https://api.hrportal.example/api/v1/companies/company_id/employees/employee_id/regularize_requests/new?portal_type=Employee&access_from=mobile".replace(
                    "employee_id",
                    selectedUserId,
                    true
                )
            }
            mOnFragmentInteractionListener?.makeNetworkCall("REQUEST_DEFINITION_FETCH_TEAM_REASON_REGULARIZATION",urlString)
    }
    /**
     * The whole reply is parsed as one ReasonsModel and replaces the previous one. Both the reason
     * list and comment_mandatory come from this model.
     */
    fun onReasonFetch(jsonObject: JSONObject) {

        val gsonObj = Gson()
        val type: Type =
            object : TypeToken<ReasonsModel?>() {}.type
        reasonDataModel  =
            gsonObj.fromJson(jsonObject.toString(), type)
        // When the list is empty, the reason section is hidden and the spinner adapter is left as
        // it was, while any earlier mSelectedReason is cleared.
        if(reasonDataModel!!.reasons.isEmpty()) {
            view?.findViewById<LinearLayout>(R.id.layout_add_regularization_reason)?.visibility = View.GONE
            mSelectedReason = null
        }
        else{
            view?.findViewById<LinearLayout>(R.id.layout_add_regularization_reason)?.visibility = View.VISIBLE
            if (reasonDataModel != null) {
                loadReasonData(reasonDataModel!!.reasons)
            }
        }

    }
    /**
     * Keeps the server's order of labels for the spinner and records each label's id for the
     * lookup at submit time.
     */
    private fun loadReasonData(teamDataList: List<Reasons>) {
        val returnReasonList = ArrayList<String>()
        for (empName in teamDataList) {
            returnReasonList.add(empName.label)
            reasonDataHashMap[empName.label] = empName.id
        }
        val dataAdapter =
            activity?.let { ArrayAdapter(it, R.layout.spinner_text_style, returnReasonList) }

        view?.findViewById<Spinner>(R.id.spinner_add_reason)?.adapter = dataAdapter

    }
    /**
     * Only this exact message counts as success. Success clears the date, both times and the
     * comment, but leaves the spinners and the selected employee as they were. The message is
     * shown either way, and a reply without "message" shows nothing.
     */
    fun onResponseFetch(jsonObject: JSONObject) {
        if (jsonObject.has("message")) {
            if (jsonObject.getString("message") == "Regularization Created Successfully") {
                requireView().findViewById<TextView>(R.id.text_add_regularization_checkin_time_ans).text =
                    ""
                requireView().findViewById<TextView>(R.id.text_add_regularization_checkout_time_ans).text =
                    ""
                requireView().findViewById<TextView>(R.id.text_add_regularization_date_ans).text =
                    ""
                requireView().findViewById<EditText>(R.id.edit_text_comment).setText("")
            }
            mOnFragmentInteractionListener?.showAlert(jsonObject.getString("message"))
        }
    }

    /**
     * Stores the two strings as arguments so they survive the fragment being recreated, and
     * onCreate reads them back.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            TeamRegularizationAddFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    /**
     * Location permission results are not used on this screen.
     */
    override fun isLocationPermissionAcquired(result: Boolean) {

    }

    /**
     * The current time in the default time zone is the pickers' starting value. The time pickers
     * use a 12-hour display.
     */
    override fun onClick(view: View?) {
        val calendar = Calendar.getInstance(TimeZone.getDefault())

        when (view?.id) {
            R.id.layout_check_in -> {
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)

                checkIn = true
                TimePickerDialog(
                    context,
                    R.style.DatePickerTheme,
                    this,
                    hour,
                    minute,
                    false
                ).show()
            }
            R.id.layout_checkout -> {
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)

                checkIn = false
                TimePickerDialog(
                    context,
                    R.style.DatePickerTheme,
                    this,
                    hour,
                    minute,
                    false
                ).show()
            }
            R.id.layout_date_picker -> {
                // The date picker opens on today and sets no minimum or maximum date.
                val datePickerDialog = DatePickerDialog(
                    requireContext(),
                    R.style.DatePickerTheme,
                    this,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
                val datePicker: DatePicker = datePickerDialog.datePicker
                datePickerDialog.show()
            }
            R.id.btn_add_regularization -> performSubmit()
        }
    }

    /**
     * Host callbacks for failed requests show fixed messages through the same listener.
     */
    override fun onSomethingWentWrong() {
        mOnFragmentInteractionListener?.showAlert("Something went wrong. Unable to reach the server at the moment. Please try again later")
    }

    override fun onConnectivityIssue() {
        mOnFragmentInteractionListener?.showAlert("There is no internet connection. Check your internet connection or try again.")
    }

    /**
     * A Calendar for today is set to the chosen hour and minute, only so that AM_PM and HOUR can
     * be read from it.
     */
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = hourOfDay
        calendar[Calendar.MINUTE] = minute
        var amPm = ""
        amPm = when (calendar[Calendar.AM_PM]) {
            Calendar.AM -> "AM"
            Calendar.PM -> "PM"
            else -> ""
        }
        // Calendar.HOUR runs 0 to 11, so midnight and noon read as 0 and are shown as 12. For
        // example, hourOfDay = 0 and minute = 5 gives "12:05 AM", and hourOfDay = 13 and
        // minute = 5 gives "01:05 PM".
        var checkInHourValue = "" + calendar[Calendar.HOUR]
        if (calendar[Calendar.HOUR] == 0) {
            checkInHourValue = "12"
        }

        // Both branches format the time the same way and differ only in which TextView they fill.
        // Resetting checkIn means the next time chosen defaults to checkout unless onClick sets
        // the flag again.
        if (checkIn) {
            val selectedInTime = twoDigits(checkInHourValue.toInt()) + ":" + twoDigits(
                calendar[Calendar.MINUTE]
            ) + " " + amPm
            requireView().findViewById<TextView>(R.id.text_add_regularization_checkin_time_ans).text =
                selectedInTime
            checkIn = false
        } else {
            val selectedOutTime = twoDigits(checkInHourValue.toInt()) + ":" + twoDigits(
                calendar[Calendar.MINUTE]
            ) + " " + amPm
            requireView().findViewById<TextView>(R.id.text_add_regularization_checkout_time_ans).text =
                selectedOutTime
            checkIn = false
        }
    }

    /**
     * Pads single digits with a leading zero, so 7 gives "07" and 12 stays "12".
     */
    private fun twoDigits(number: Int): String {
        return if (number <= 9) "0$number" else number.toString()
    }

    /**
     * DatePicker months are zero-based, hence the +1. For example, dayOfMonth 3 and month 0 give
     * "03/01/" followed by the year. This dd/MM/yyyy text is sent unchanged as
     * regularization_date.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val selectedDate = twoDigits(dayOfMonth) + "/" + twoDigits(month + 1) + "/" + year
        requireView().findViewById<TextView>(R.id.text_add_regularization_date_ans).text =
            selectedDate
    }


}
