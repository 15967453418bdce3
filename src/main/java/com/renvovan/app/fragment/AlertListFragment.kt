/*
 * Lists alert categories with their counts. Each resume registers this fragment with the host,
 * enables the back button and asks the host to fetch the list. The result is expected back in
 * onFetchCompleted, which builds a RecyclerView backed by AlertListAdapter. Taps come back through
 * OnItemClickListener, which shows a toast for empty entries, opens the notifications screen for
 * one type, and otherwise opens the alert details screen with a bundle holding the tapped entry's
 * label, type and category. Host calls go through the listener set in onAttach and cleared in
 * onDetach.
 */
package com.renvovan.app.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvovan.app.R
import com.renvovan.app.adapter.AlertListAdapter
import com.renvovan.app.bean.AlertsListModel
import com.renvovan.app.interfaces.OnActivityInteractionListener
import com.renvovan.app.interfaces.OnAdapterInteractionListener
import com.renvovan.app.interfaces.OnFragmentInteractionListener
import com.renvovan.app.util.DividerItemDecorator
import java.io.IOException
import org.json.JSONObject

private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"

private const val CATEGORY = "category"

/**
 * A simple [Fragment] subclass.
 * Use the [AlertListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class AlertListFragment : Fragment(), OnActivityInteractionListener, OnAdapterInteractionListener {
    private var param1: String? = null
    private var param2: String? = null
    private var category: String? = null
    /**
     * Host activity captured in onAttach; it is null between onDetach and the next onAttach, and
     * the null-checked host calls do nothing in that span.
     */
    private var mOnFragmentInteractionListener: OnFragmentInteractionListener? = null

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment AlertListFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AlertListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys, or missing arguments altogether, leave these fields null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
            category = it.getString(CATEGORY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_alert_event_list, container, false)
    }

    override fun onResume() {
        super.onResume()
        mOnFragmentInteractionListener?.changeCurrentFragmentTag(
            "com.renvovan.app.FRAGMENT_TAG_ALERT_LIST", this)
        mOnFragmentInteractionListener?.enableActionBarBackButton(true)
        // Called on every resume, so coming back from the details screen refreshes the counts.
        this.performInitNetworkCall()
    }

    private fun performInitNetworkCall() {
        // An IOException raised while issuing the request is only printed; the screen keeps
        // whatever list it already had.
        try {
            val url = "https://secure.hrportal.example/api/v1/companies" +
                    "/company_id/employees/employee_id/dashboard/view_all?portal_type=Employee&access_from=mobile&category=alerts"

            mOnFragmentInteractionListener?.makeNetworkCall("REQUEST_DEFINITION_FETCH_ALERTS_LIST",
                url)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast with a RuntimeException when the host does not implement
        // OnFragmentInteractionListener.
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

    /**
     * This and onSomethingWentWrong only show a short toast; the shown list is left untouched.
     */
    override fun onConnectivityIssue() {
        Toast.makeText(requireActivity(), getString(R.string.no_connection), Toast.LENGTH_SHORT).show()
    }

    override fun onSomethingWentWrong() {
        Toast.makeText(requireActivity(), getString(R.string.server_error), Toast.LENGTH_SHORT).show()
    }

    override fun OnItemClickListener(view: View?, leaveDetail: Any?) {
        // Unchecked cast: the adapter must pass AlertsListModel items, otherwise a
        // ClassCastException is thrown.
        val selectedEvent = leaveDetail as AlertsListModel
        // count is compared as text, so only the exact string "0" counts as empty; e.g. label
        // "Leave" with count "0" shows "No Leave" and opens nothing.
        if (selectedEvent.count == "0") {
            Toast.makeText(requireActivity(), "No ${selectedEvent.label}", Toast.LENGTH_SHORT)
                .show()
        } else {
            // "my-notifications" skips the details screen and opens the notifications fragment
            // directly, with no bundle.
            if (selectedEvent.type == "my-notifications") {
                mOnFragmentInteractionListener
                    ?.changeFragment("com.renvovan.app.FRAGMENT_TAG_NOTIFICATIONS", null)
            } else {
                Log.d("Selected Alert: ", "${selectedEvent.category}${selectedEvent.type}")
                // The label goes in as "title", and the type and category go in under the same
                // keys AlertDetailsFragment reads from its arguments.
                val bundle = Bundle()
                bundle.putString("title", selectedEvent.label)
                bundle.putString("type", selectedEvent.type)
                bundle.putString("category", selectedEvent.category)
                mOnFragmentInteractionListener
                    ?.changeFragment("com.renvovan.app.FRAGMENT_TAG_ALERT_DETAILS",
                        bundle)
            }
        }

    }


    /**
     * This and the following callbacks are required by the listener interfaces and do nothing
     * here.
     */
    override fun OnLongClickListener(view: View?, leaveModel: Any?) {
    }

    override fun OnDeleteButtonClick(view: View?, model: Any?) {
    }

    override fun OnPositiveButtonClick(view: View?, leaveModel: Any?) {
    }

    override fun OnNegativeButtonClick(view: View?, leaveModel: Any?) {
    }

    override fun isLocationPermissionAcquired(result: Boolean) {
    }

    /**
     * Expects a JSON object with an "alerts" array; a missing array throws JSONException. The call
     * needs the view to exist, because requireView throws otherwise.
     */
    fun onFetchCompleted(jsonObject: JSONObject) {
        val itemDecorator = DividerItemDecorator(
            ContextCompat.getDrawable(requireActivity(),
                R.drawable.divider)!!)
        val alertListRv = requireView().findViewById<RecyclerView>(R.id.alertListRv)
        // The decoration is added once per view; later fetches see a count of one and do not stack
        // dividers.
        if (alertListRv.itemDecorationCount == 0) alertListRv.addItemDecoration(itemDecorator)
        val jsArray = jsonObject.getJSONArray("alerts")
        val gson = Gson()
        // TypeToken keeps the element type at runtime, so Gson yields AlertsListModel items.
        val listType = object : TypeToken<ArrayList<AlertsListModel?>?>() {}.type
        val listOfAttendanceData: ArrayList<AlertsListModel> =
            gson.fromJson(jsArray.toString(), listType)
        // Each fetch replaces the adapter with a fresh one over the new list.
        requireView().findViewById<RecyclerView>(R.id.alertListRv).adapter =
            AlertListAdapter(requireActivity(), this@AlertListFragment, listOfAttendanceData)
        requireView().findViewById<RecyclerView>(R.id.alertListRv).adapter?.notifyDataSetChanged()
        requireView().findViewById<RecyclerView>(R.id.alertListRv).layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)

    }
}
