/*
 * Shows the individual alerts of one alert type. On each resume it tells the host which fragment
 * is current, turns on the back button and asks the host to fetch the items for the stored type.
 * The result is expected back through onFetchCompleted, which fills the header and a vertical
 * RecyclerView whose AlertDetailsAdapter reports taps to this fragment. OnItemClickListener maps
 * the tapped item's type string to a fragment tag and asks the host to switch to it. All host
 * calls go through the listener captured in onAttach and cleared in onDetach.
 */
package com.renvovan.app.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvovan.app.R
import com.renvovan.app.adapter.AlertDetailsAdapter
import com.renvovan.app.bean.AlertDetailsModel
import com.renvovan.app.interfaces.OnActivityInteractionListener
import com.renvovan.app.interfaces.OnAdapterInteractionListener
import com.renvovan.app.interfaces.OnFragmentInteractionListener
import com.renvovan.app.util.DividerItemDecorator
import org.json.JSONObject

private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"

/**
 * "category" and "type" are the same keys AlertListFragment puts in the bundle it passes when
 * opening the details screen.
 */
private const val CATEGORY = "category"

private const val TYPE = "type"

/**
 * A simple [Fragment] subclass.
 * Use the [AlertDetailsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class AlertDetailsFragment : Fragment(), OnActivityInteractionListener, OnAdapterInteractionListener {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Read from the arguments in onCreate and appended as the type query value of the fetch
     * request; stays null when the arguments lack it.
     */
    private var type: String? = null
    private var category: String? = null
    /**
     * Host activity, set in onAttach and cleared in onDetach; every host call here is
     * null-checked, so calls made after detach do nothing.
     */
    private var mOnFragmentInteractionListener: OnFragmentInteractionListener? = null

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment AlertDetailsFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AlertDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment has no arguments, all four fields stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
            category = it.getString(CATEGORY)
            type = it.getString(TYPE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_alert_details, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just on first creation, so returning to this screen from one
        // opened by a tap re-registers the tag and fetches the items again.
        mOnFragmentInteractionListener?.changeCurrentFragmentTag(
            "com.renvovan.app.FRAGMENT_TAG_ALERT_DETAILS", this)
        mOnFragmentInteractionListener?.enableActionBarBackButton(true)

        // The type query value comes from the arguments; e.g. a type of "leave" ends the query
        // with category=alerts&type=leave.
        val url = "https://secure.hrportal.example/api/v1/companies" +
                "/company_id/employees/employee_id/dashboard/view_individual?portal_type=Employee&access_from=mobile&" +
                "category=alerts&type=$type"
        // The fragment only names the request and passes the address; the response is handled
        // outside this method.
        mOnFragmentInteractionListener?.makeNetworkCall("REQUEST_DEFINITION_UPCOMING_ALERT_DETAILS",
            url)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws at attach time if the host does not implement the listener, so the null checks
        // elsewhere only cover the detached state.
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
     * Callback from OnActivityInteractionListener; it and onSomethingWentWrong only show a short
     * toast and leave the current list as it is.
     */
    override fun onConnectivityIssue() {
        Toast.makeText(requireActivity(), getString(R.string.no_connection), Toast.LENGTH_SHORT).show()
    }

    override fun onSomethingWentWrong() {
        Toast.makeText(requireActivity(), getString(R.string.server_error), Toast.LENGTH_SHORT).show()
    }

    override fun OnItemClickListener(view: View?, leaveDetail: Any?) {
        // Unchecked cast: the adapter must pass an AlertDetailsModel, otherwise a
        // ClassCastException is thrown.
        val selectedForClick = leaveDetail as AlertDetailsModel
        Log.d("SelectedUpcomingEvent: ", "${selectedForClick.name} ${selectedForClick.type}")
        // Each known type opens its matching fragment with no arguments, while "other" and any
        // unlisted or null type show the same long toast; e.g. "expense" opens
        // FRAGMENT_TAG_MY_EXPENSE, but "payroll" only shows the toast.
        when (selectedForClick.type) {
            "team_regularization" -> {
                mOnFragmentInteractionListener
                    ?.changeFragment("com.renvovan.app.FRAGMENT_TAG_TEAM_REGULARIZATION_REQUESTS", null)
            }
            "expense" -> {
                mOnFragmentInteractionListener
                    ?.changeFragment("com.renvovan.app.FRAGMENT_TAG_MY_EXPENSE", null)
            }
            "team_leave" -> {
                mOnFragmentInteractionListener
                    ?.changeFragment("com.renvovan.app.FRAGMENT_TAG_TEAM_LEAVE_APPLICATIONS", null)
            }
            "regularization" -> {
                mOnFragmentInteractionListener
                    ?.changeFragment("com.renvovan.app.FRAGMENT_TAG_REGULARIZATION", null)
            }
            "comp_off" -> {
                mOnFragmentInteractionListener
                    ?.changeFragment("com.renvovan.app.FRAGMENT_TAG_COMPOFF_LIST", null)
            }
            "leave" -> {
                mOnFragmentInteractionListener
                    ?.changeFragment("com.renvovan.app.FRAGMENT_TAG_LEAVE", null)
            }
            "other" -> {
                Toast.makeText(requireContext(), "Please visit the web portal to perform action.",
                    Toast.LENGTH_LONG).show()
            }
            "notification" -> {
                mOnFragmentInteractionListener
                    ?.changeFragment("com.renvovan.app.FRAGMENT_TAG_NOTIFICATIONS", null)
            }
            "team_expense" -> {
                mOnFragmentInteractionListener
                    ?.changeFragment("com.renvovan.app.FRAGMENT_TAG_TEAM_EXPENSE", null)
            }
            "team_comp_off" -> {
                mOnFragmentInteractionListener
                    ?.changeFragment("com.renvovan.app.FRAGMENT_TAG_TEAM_COMPOFF_LIST", null)
            }
            else -> {
                Toast.makeText(requireContext(), "Please visit the web portal to perform action.",
                    Toast.LENGTH_LONG).show()
            }
        }

    }

    /**
     * This and the following callbacks are required by the listener interfaces and do nothing on
     * this screen.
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
     * Expects an object with a string "title" and an array "data"; org.json getString and
     * getJSONArray throw JSONException when either is missing. Must run while the view exists,
     * because requireView throws otherwise.
     */
    fun onFetchCompleted(jsonObject: JSONObject) {

        requireView().findViewById<TextView>(R.id.header_title)
            .text = jsonObject.getString("title")
        val itemDecorator = DividerItemDecorator(
            ContextCompat.getDrawable(requireActivity(),
                R.drawable.divider)!!)
        val alertDetailsRv = requireView().findViewById<RecyclerView>(R.id.alertDetailsRv)
        // Adds the divider only the first time: a later fetch after another resume finds one
        // decoration and skips it, so dividers are not doubled.
        if (alertDetailsRv.itemDecorationCount == 0) alertDetailsRv.addItemDecoration(itemDecorator)
        val jsArray = jsonObject.getJSONArray("data")
        val gson = Gson()
        // TypeToken keeps the generic ArrayList element type at runtime, so Gson builds
        // AlertDetailsModel objects instead of maps.
        val listType = object : TypeToken<ArrayList<AlertDetailsModel?>?>() {}.type
        val listOfAttendenceData: ArrayList<AlertDetailsModel> =
            gson.fromJson(jsArray.toString(), listType)
        // A new adapter is created on every fetch, replacing the previous list entirely.
        requireView().findViewById<RecyclerView>(R.id.alertDetailsRv).adapter =
            AlertDetailsAdapter(requireActivity(), this@AlertDetailsFragment, listOfAttendenceData)
        requireView().findViewById<RecyclerView>(R.id.alertDetailsRv).layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
    }


}
