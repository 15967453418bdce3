/*
 * Shows the employee's holiday list in a swipe-refreshable RecyclerView and lets the user apply
 * leave for a tapped holiday. Requests go through the host activity's makeNetworkCall, on every
 * resume and on each swipe. The host then feeds the response back into onFetchComplete, which
 * keeps the policy and template ids and rebuilds the adapter. A tap stores the chosen holiday and
 * raises a confirm alert with this fragment as callback. A positive answer reads that stored
 * holiday and those ids to build and post the leave application, so a fetch and a tap must both
 * come before it.
 */
package com.renvovan.app.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvovan.app.R
import com.renvovan.app.adapter.HolidayListAdapter
import com.renvovan.app.bean.HolidayListModel
import com.renvovan.app.interfaces.OnActivityInteractionListener
import com.renvovan.app.interfaces.OnAdapterInteractionListener
import com.renvovan.app.interfaces.OnAlertCallbackListener
import com.renvovan.app.interfaces.OnFragmentInteractionListener
import com.renvovan.app.util.Constant
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [HolidayListFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class HolidayListFragment : Fragment(), OnActivityInteractionListener, OnAdapterInteractionListener, OnAlertCallbackListener {
    private var rvHolidayList: RecyclerView? = null
    private var holidayListModel: HolidayListModel? = null
    /**
     * Reused across submissions; each put overwrites the same keys, and with Android's org.json a
     * null value removes its key instead.
     */
    private var mJsonObject = JSONObject()
    private var mOnFragmentInteractionListener: OnFragmentInteractionListener ?= null
    private var holidaySwipeRefresh: SwipeRefreshLayout ?= null
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set by the last onFetchComplete that carried a holiday list and null before that; sent with
     * the leave application.
     */
    private var leavePolicyId: String ?= null
    private var leaveTemplateId: String ?= null
    private var typeOfEmployeeLeaveAdded: String ?= null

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
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_holiday_list, container, false)
        rvHolidayList = view.findViewById<View>(R.id.rv_holiday_list) as RecyclerView
        rvHolidayList!!.layoutManager = LinearLayoutManager(requireActivity())
        holidaySwipeRefresh = view.findViewById(R.id.holiday_swipe_refresh_layout)
        holidaySwipeRefresh?.setColorSchemeResources(R.color.colorPrimary)
        holidaySwipeRefresh?.setOnRefreshListener {
            // The refresh flag goes to the host as a string, here "true".
            initiateNetworkCall("true")
        }
        return view
    }

    @Throws(RuntimeException::class)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host without the interface throws, so the listener is set from attach
        // until onDetach clears it.
        mOnFragmentInteractionListener = if (context is OnFragmentInteractionListener) {
            context
        } else {
            throw RuntimeException((context.toString()
                    + " must implement OnFragmentInteractionListener"))
        }
    }

    override fun onDetach() {
        super.onDetach()
        mOnFragmentInteractionListener = null
    }

    override fun onResume() {
        super.onResume()
        // Registers this fragment under its tag with the host, which handles the nav drawer and
        // action bar state.
        mOnFragmentInteractionListener?.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_HOLIDAY_LIST", this)
        mOnFragmentInteractionListener?.changeActiveExpandableList("Holiday List")
        mOnFragmentInteractionListener?.expandNavDrawerGroup("Holiday List")
        mOnFragmentInteractionListener?.enableActionBarBackButton(false)
        // Refetches on every resume, including a return from another screen.
        initiateNetworkCall("false")
    }

    /**
     * The flag is passed to the host unchanged; only the host gives it meaning.
     */
    fun initiateNetworkCall(swipeToRefresh: String) {
        try {
            mOnFragmentInteractionListener?.makeNetworkCall("REQUEST_DEFINITION_HOLIDAY_LIST", "https://secure.hrportal.example/api/v1/companies/company_id/employees/employee_id/general_info?access_from=mobile&portal_type=Employee", swipeToRefresh)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    @Throws(JSONException::class)
    fun onFetchComplete(jsonObject: JSONObject) {
        // A server message is shown; parsing goes on only when the holiday list came too.
        if (jsonObject.has("respmessage")) {
            mOnFragmentInteractionListener?.showAlert(jsonObject.getString("respmessage"))
        }
        // Stopped before the early return below, so the spinner also stops on a response carrying
        // only a message.
        holidaySwipeRefresh?.isRefreshing = false
        if (!jsonObject.has("holidays_list")) return
        var gson = Gson()
        // getString throws JSONException when a key is absent, which reaches the caller as
        // declared.
        leavePolicyId = jsonObject.getString("leave_policy_id")
        leaveTemplateId = jsonObject.getString("leave_template_id")
        typeOfEmployeeLeaveAdded = jsonObject.getString("type_of_employee_leave_added")
        // The anonymous TypeToken keeps the generic element type, so Gson builds HolidayListModel
        // objects rather than maps.
        val listType = object : TypeToken<List<HolidayListModel?>?>() {}.type
        // The JSON array is serialized back to text because Gson parses strings, not org.json
        // objects.
        val holidayList = gson.fromJson<ArrayList<HolidayListModel>>(jsonObject.get("holidays_list").toString(), listType)
        // Each fetch installs a new adapter, replacing the old list; this fragment receives its
        // item clicks.
        rvHolidayList!!.adapter = HolidayListAdapter(requireActivity(), this, holidayList)
    }

    /**
     * Opens the shared error screen with this fragment's tag and the connectivity flag true;
     * onSomethingWentWrong differs only in the flag.
     */
    override fun onConnectivityIssue() {
        var bundle = Bundle()
        bundle.putString("fragmentTag", "com.renvovan.app.FRAGMENT_TAG_HOLIDAY_LIST")
        bundle.putBoolean("isConnectivityIssue", true)
        mOnFragmentInteractionListener?.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", bundle)
    }

    override fun onSomethingWentWrong() {
        var bundle = Bundle()
        bundle.putString("fragmentTag", "com.renvovan.app.FRAGMENT_TAG_HOLIDAY_LIST")
        bundle.putBoolean("isConnectivityIssue", false)
        mOnFragmentInteractionListener?.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", bundle)
    }

    override fun OnItemClickListener(view: View?, leaveDetail: Any?) {
        // Kept so onPositiveButtonClick can read the chosen holiday after the alert returns.
        holidayListModel = leaveDetail as HolidayListModel
        if (mOnFragmentInteractionListener != null) {
            mOnFragmentInteractionListener?.showAlert("Do you want to apply leave for ${holidayListModel?.date}, ${holidayListModel?.name}?", "Yes", "No",
            Constant.ALERT_ENUM.ALERT_SUBMIT_COMPOFF_REQUEST, this)
        }
    }

    /**
     * Empty handlers that exist only because the listener interfaces require them.
     */
    override fun OnLongClickListener(view: View?, leaveModel: Any?) {
    }

    override fun OnPositiveButtonClick(view: View?, leaveModel: Any?) {
    }

    override fun onPositiveButtonClick(requestIdEnum: Constant.ALERT_ENUM?) {
        // Only the comp-off submit alert is acted on; any other id does nothing.
        if (requestIdEnum?.equals(Constant.ALERT_ENUM.ALERT_SUBMIT_COMPOFF_REQUEST)!!) {
            // The date is sent only up to its first comma
            var date: String ?= null
            if (holidayListModel?.date != null) {
                // A date "A, B" becomes "A"; one without a comma is sent whole.
                date = holidayListModel?.date?.substringBefore(",")
            }
            mJsonObject.put("type_of_employee_leave_added", typeOfEmployeeLeaveAdded)
            mJsonObject.put("leave_policy_id", leavePolicyId)
            // The same date fills is_flexi, start_date and end_date, making a one-day application.
            mJsonObject.put("is_flexi", date)
            mJsonObject.put("start_date", date)
            mJsonObject.put("end_date", date)
            mJsonObject.put("leave_template_id", leaveTemplateId)
            mJsonObject.put("no_of_half_days", "false")
            mJsonObject.put("reason", "")

            // The fields are nested under employee_leave_application in the request body.
            var jsonObject = JSONObject()
            jsonObject.put("employee_leave_application", mJsonObject)
            // Here the third argument carries the JSON body, where the list fetch passes the
            // refresh flag.
            mOnFragmentInteractionListener?.makeNetworkCall("REQUEST_DEFINITION_APPLY_FLEXI_LEAVE", "https://secure.hrportal.example/api/v1/companies/company_id/employees/employee_id/add_flexi_holiday?portal_type=Employee&access_from=mobile", jsonObject.toString())
        }
    }

    override fun OnNegativeButtonClick(view: View?, leaveModel: Any?) {
    }

    override fun onNegativeButtonClick(requestIdEnum: Constant.ALERT_ENUM?) {
    }

    override fun OnDeleteButtonClick(view: View?, model: Any?) {
    }

    override fun isLocationPermissionAcquired(result: Boolean) {
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment HolidayListFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            HolidayListFragment().apply {
                // The values written here are read back in onCreate under the same keys.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
