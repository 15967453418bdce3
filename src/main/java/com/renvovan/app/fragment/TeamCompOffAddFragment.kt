/*
 * A form screen for filing a comp-off request for a team member, with fields for the member, a
 * date, a half-day flag and a reason, sent through the hosting activity. A JSON string argument
 * holds the member list, which initializeView parses with Gson and uses to fill the spinner. The
 * selected spinner position is used as an index into that same list to get the member id.
 * performSubmit builds a JSON body and URL and asks the host to run the network call, while
 * onResponse turns the reply JSON into alerts. The positive button of the success alert leaves the
 * screen.
 */
package com.renvovan.app.fragment

import android.app.DatePickerDialog
import android.content.ContentValues.TAG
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

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvovan.app.R
import com.renvovan.app.interfaces.OnActivityInteractionListener
import com.renvovan.app.interfaces.OnAlertCallbackListener
import com.renvovan.app.interfaces.OnFragmentInteractionListener
import com.renvovan.app.util.Constant

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
/**
 * Argument key for the JSON array of team members, read in onCreate and parsed in initializeView.
 */
private const val TEAM_MEMBER_LIST = "teamMemberList"

class TeamCompOffAddFragment : Fragment(), OnActivityInteractionListener, OnAlertCallbackListener {
    private var param1: String? = null
    private var param2: String? = null
    private var teamDataList: String? = null
    /**
     * Parsed members in the same order as the spinner entries, so a spinner position indexes
     * straight into this list.
     */
    private var teamListDataModel: ArrayList<TeamDataList>? = null
    private var btnSubmit: Button? = null
    private var mOnFragmentInteractionListener: OnFragmentInteractionListener? = null

    private var empSpinner: Spinner? = null
    private var switchHalfDay: SwitchCompat? = null
    private var dateLayout: LinearLayout? = null
    private var txtDate: TextView? = null
    private var btnDelete: Button? = null
    private var txtComment: EditText? = null
    private var mSelectedEmpName: String? = null
    /**
     * Stays null until the spinner reports a selection, and performSubmit refuses to send while it
     * is null.
     */
    private var mSelectedEmpId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle all three fields stay null, so the spinner is never loaded.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
            teamDataList = it.getString(TEAM_MEMBER_LIST)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View =  inflater.inflate(R.layout.fragment_team_comp_off_add, container, false)

        initializeView(view)
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only at creation, so the tag is set again whenever this screen
        // comes back to the foreground.
        mOnFragmentInteractionListener
                ?.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_TEAM_COMPOFF_ADD_EDIT", this)
        mOnFragmentInteractionListener?.enableActionBarBackButton(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time. Later calls still use safe calls because onDetach clears the
        // field.
        if (context is OnFragmentInteractionListener) {
            mOnFragmentInteractionListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mOnFragmentInteractionListener = null
    }

    private fun initializeView(rootView: View) {

        btnSubmit = rootView.findViewById(R.id.btn_add_compoff)
        btnDelete = rootView.findViewById(R.id.btn_compoff_delete)
        txtDate = rootView.findViewById(R.id.text_compoff_start_date_value)
        txtComment = rootView.findViewById(R.id.edit_text_compoff_reason)
        switchHalfDay = rootView.findViewById(R.id.switch_is_half_day)
        dateLayout = rootView.findViewById(R.id.layout_compoff_start_date)
        empSpinner = rootView.findViewById(R.id.spinner_compoff_employee_name)

        // Gson returns null for a null string, and the check below guards against that.
        teamListDataModel = Gson().fromJson(teamDataList, object :
            TypeToken<List<TeamDataList?>?>() {}.type)
        if (teamListDataModel != null) {
            loadSpinnerData(teamListDataModel!!)
        }

        empSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                mSelectedEmpName = parent.getItemAtPosition(pos).toString()
                // loadSpinnerData adds names in list order, so pos matches the list index.
                // getOrNull gives null instead of throwing when pos is outside the list.
                mSelectedEmpId = teamListDataModel?.getOrNull(pos)?.id
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        dateLayout?.setOnClickListener {
            val c = Calendar.getInstance()
            val year = c[Calendar.YEAR]
            val month = c[Calendar.MONTH]
            val day = c[Calendar.DAY_OF_MONTH]
            // Calendar months and the picker's monthOfYear are both zero-based, so the value
            // passes to c.set unchanged. For example, monthOfYear 2 is March and formats as "03"
            // in the text.
            DatePickerDialog(requireActivity(), { view, year1, monthOfYear, dayOfMonth ->
                // Display Selected date in textbox
                c.set(year1, monthOfYear, dayOfMonth)
                // Locale.US keeps the digits ASCII whatever the device locale is.
                val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.US)
                txtDate?.text = sdf.format(c.time)
            }, year, month, day).show()
        }

        switchHalfDay?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Only the label changes here. The request reads isChecked, not this text.
                switchHalfDay?.text = "Yes"
            }
            else{
                switchHalfDay?.text = "No"
            }
        }

        btnSubmit?.setOnClickListener { performSubmit() }
    }


    private fun performSubmit() {

        // The member id of the selected spinner position goes into the request path; null when
        // no name has been selected.
        val str_name = mSelectedEmpId
        if (str_name == null) {
            // Nothing is sent without a selected member. The host shows the message.
            mOnFragmentInteractionListener?.showAlert("Please select an employee.")
            return
        }

        mOnFragmentInteractionListener?.hideKeyboard()
        val jsonObject = JSONObject()
        jsonObject.put("leave_policy_id", "")
        // The field text is sent as it stands. If no date was picked, it holds whatever the layout
        // preset.
        jsonObject.put("date",txtDate?.text)
        jsonObject.put("company_leave_template_id", "")
        // Sent as the string "true" or "false" rather than a JSON boolean.
        jsonObject.put("is_half_day", switchHalfDay?.isChecked.toString())
        jsonObject.put("reason", txtComment?.text)

        // The selected member id is spliced into the path between the employees and my_comp_offs
        // segments.
        var url =  "https://secure.payroll-portal.example/api/v1/companies/company_id/employees/"+
                str_name+"/my_comp_offs"+"?portal_type=Employee"
        // The host performs the request, and this method only names the request and passes the URL
        // and body.
        mOnFragmentInteractionListener?.makeNetworkCall(
            "REQUEST_DEFINITION_ADD_TEAM_COMPOFF", url, jsonObject.toString()
        )
    }

    @Throws(JSONException::class)
    fun onResponse(jsonObject: JSONObject) {
        Log.i(TAG, jsonObject.toString())
        // Replies without respmessage show nothing. Only the exact success text gets the tagged
        // alert with this fragment as its callback, and any other message gets a plain alert.
        if (jsonObject.has("respmessage")) {
            if (jsonObject.getString("respmessage") == "Compoff Saved Successfully") {
                mOnFragmentInteractionListener
                    ?.showAlert(jsonObject.getString("respmessage"), "OK", "",
                        Constant.ALERT_ENUM.ALERT_SUBMIT_COMPOFF_REQUEST, this)

            } else {
                mOnFragmentInteractionListener?.showAlert(jsonObject.getString("respmessage"))
            }
        }
    }

    private fun loadSpinnerData(teamDataList: MutableList<TeamDataList>) {

        val list = ArrayList<String>()
        for (item in teamDataList) {
            // A null name becomes the entry "null" through toString.
            list.add(item.name.toString())
        }
        // If the fragment has no activity, the adapter is null and the spinner is left with no
        // items.
        val adapter = activity?.let { ArrayAdapter(it,R.layout.spinner_text_style, list) }
        empSpinner?.adapter = adapter

    }

    override fun onSomethingWentWrong() {
        mOnFragmentInteractionListener
            ?.showAlert("Something went wrong. Unable to reach the server at the moment. Please try again later.")
    }

    override fun onConnectivityIssue() {
        mOnFragmentInteractionListener?.showAlert("Check your internet connection or try again.")
    }

    override fun onPositiveButtonClick(requestIdEnum: Constant.ALERT_ENUM?) {
        // Only the success alert's tag closes the form, and other alerts just dismiss.
        if (requestIdEnum === Constant.ALERT_ENUM.ALERT_SUBMIT_COMPOFF_REQUEST) {
            activity?.onBackPressed()
        }
    }

    override fun onNegativeButtonClick(requestIdEnum: Constant.ALERT_ENUM?) {
        // Do nothing.
    }

    override fun isLocationPermissionAcquired(result: Boolean) {
        // Do nothing
    }

    companion object {
        /**
         * Factory that stores the two string params in the bundle that onCreate reads.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            TeamCompOffAddFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
