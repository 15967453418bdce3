/*
 * Shows the detailed list for one kind of upcoming event, chosen by the type string passed in its
 * arguments. On attach it takes the host activity as its OnFragmentInteractionListener. Each
 * onResume reports its fragment tag to the host and asks the host to run a named network request
 * whose query carries that type. onFetchCompleted takes a JSON response, sets the header from its
 * title and fills the RecyclerView from its data array through Gson and
 * UpcomingEventsDetailsAdapter. Connectivity and server failures appear as short toasts, and item
 * clicks only log the chosen entry's name.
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
import com.renvovan.app.adapter.UpcomingEventsDetailsAdapter
import com.renvovan.app.bean.UpcomingEventsDetailsModel
import com.renvovan.app.interfaces.OnActivityInteractionListener
import com.renvovan.app.interfaces.OnAdapterInteractionListener
import com.renvovan.app.interfaces.OnFragmentInteractionListener
import com.renvovan.app.util.DividerItemDecorator
import kotlin.jvm.JvmStatic
import org.json.JSONObject

class UpcomingEventDetailsFragment : Fragment(), OnActivityInteractionListener,
    OnAdapterInteractionListener {

    private lateinit var titleTv: TextView
    private var type: String? = null
    private var title: String? = null
    /**
     * Holds the host activity between onAttach and onDetach; every use goes through ?. so nothing
     * is sent while it is null.
     */
    private var mOnFragmentInteractionListener: OnFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the type argument is read here, although the list screen also puts title and
        // category in the bundle. Without arguments type stays null, and the string template below
        // then inserts the text null.
        arguments?.let {
            type = it.getString("type")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_upcoming_event_details, container, false);
    }



    override fun onResume() {
        super.onResume()
        // Tells the host which screen is in front, using the same tag the list screen passes to
        // changeFragment when opening this one.
        mOnFragmentInteractionListener?.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_UPCOMING_EVENTS_DETAILS", this)

        val url =
            "https://secure.payroll.example/api/v1/companies/company_id/employees/employee_id/dashboard/view_individual?portal_type=Employee&access_from=mobile&category=upcoming_events&type=$type"
        // Runs on every resume, so the details are requested again each time the fragment returns
        // to the foreground.
        mOnFragmentInteractionListener?.makeNetworkCall("REQUEST_DEFINITION_UPCOMING_EVENTS_DETAILS", url)
    }





    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The is-check makes a host without the listener fail at attach time instead of on a later
        // call.
        if (context is OnFragmentInteractionListener) {
            mOnFragmentInteractionListener = context as OnFragmentInteractionListener
        } else {
            throw RuntimeException(
                context.toString()
                        + " must implement OnFragmentInteractionListener"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to an activity it is no longer attached to.
        mOnFragmentInteractionListener = null
    }

    override fun OnDeleteButtonClick(view: View?, model: Any?) {

    }

    override fun OnNegativeButtonClick(view: View?, leaveModel: Any?) {

    }

    override fun OnPositiveButtonClick(view: View?, leaveModel: Any?) {

    }

    override fun OnLongClickListener(view: View?, leaveModel: Any?) {

    }

    override fun isLocationPermissionAcquired(result: Boolean) {

    }

    override fun onConnectivityIssue() {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // callback runs.
        Toast.makeText(requireActivity(), getString(R.string.no_connection), Toast.LENGTH_SHORT)
            .show()
    }

    override fun onSomethingWentWrong() {
        Toast.makeText(requireActivity(), getString(R.string.server_error), Toast.LENGTH_SHORT)
            .show()
    }

    override fun OnItemClickListener(view: View?, leaveDetail: Any?) {
        // Throws ClassCastException if the adapter passes anything other than an
        // UpcomingEventsDetailsModel; after this line leaveDetail is smart-cast.
        leaveDetail as UpcomingEventsDetailsModel
        Log.d("SelectedUpcomingEvent: ", "${leaveDetail.name}")
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            UpcomingEventDetailsFragment().apply {

            }
    }

    /**
     * Expects an object with a string title and a data array; getString and getJSONArray throw
     * JSONException if either is missing, and requireView throws if the view does not exist yet.
     */
    fun onFetchCompleted(jsonObject: JSONObject) {
        requireView().findViewById<TextView>(R.id.header_title).text = jsonObject.getString("title")

        // The double bang throws if the divider drawable cannot be loaded.
        val dividerItemDecoration =
            DividerItemDecorator(
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.divider
                )!!
            )
        val upcomingEventsDetailsRv = requireView().findViewById<RecyclerView>(R.id.upcomingEventsDetailsRv)
        // Each resume triggers a new fetch, so the divider is added only when none is present,
        // which keeps one divider per row instead of one per refresh.
        if (upcomingEventsDetailsRv.itemDecorationCount == 0) upcomingEventsDetailsRv.addItemDecoration(dividerItemDecoration)
        val jsonArray = jsonObject.getJSONArray("data")
        val gson =
            Gson()
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // UpcomingEventsDetailsModel objects rather than maps; an empty data array yields an empty
        // list.
        val upcomingEventsDetailsModel: ArrayList<UpcomingEventsDetailsModel> =
            gson.fromJson(jsonArray.toString(), object : TypeToken<ArrayList<UpcomingEventsDetailsModel>>() {}.type)

        // A new adapter replaces the previous one on every fetch, and the layout manager is set
        // here rather than when the view is created.
        requireView().findViewById<RecyclerView>(R.id.upcomingEventsDetailsRv).adapter =
            UpcomingEventsDetailsAdapter(requireActivity(), this, upcomingEventsDetailsModel)
        requireView().findViewById<RecyclerView>(R.id.upcomingEventsDetailsRv).layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

    }
}
