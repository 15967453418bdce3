/*
 * Lists the categories of upcoming events and routes taps to the details screen. Each onResume
 * reports its fragment tag to the host activity, enables the action bar back button and asks the
 * host to fetch the full list by a named request. onFetchCompleted turns the upcoming_events array
 * of the response into UpcomingEventsModel objects through Gson and shows them with
 * UpcomingEventsAdapter, which reports taps back through OnItemClickListener. A tapped entry whose
 * count is zero shows a toast, and any other entry is handed to the host with its label, type and
 * category so the host can open the details fragment.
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
import com.renvovan.app.adapter.UpcomingEventsAdapter
import com.renvovan.app.bean.UpcomingEventsModel
import com.renvovan.app.interfaces.OnActivityInteractionListener
import com.renvovan.app.interfaces.OnAdapterInteractionListener
import com.renvovan.app.interfaces.OnFragmentInteractionListener
import com.renvovan.app.util.DividerItemDecorator
import java.io.IOException
import kotlin.jvm.JvmStatic
import org.json.JSONObject

class UpcomingEventsFragment : Fragment(), OnActivityInteractionListener,
    OnAdapterInteractionListener {

    /**
     * Set in onAttach and cleared in onDetach; all uses go through ?. so calls made while detached
     * are skipped.
     */
    private var mOnFragmentInteractionListener: OnFragmentInteractionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_upcoming_events, container, false)
        // The layout manager is set once here, before any data arrives, so onFetchCompleted only
        // has to swap adapters.
        initializeView(rootView)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        mOnFragmentInteractionListener?.changeCurrentFragmentTag(
            "com.renvovan.app.FRAGMENT_TAG_UPCOMING_EVENTS",
            this
        )
        mOnFragmentInteractionListener?.enableActionBarBackButton(true)

        // The list is requested on every resume, including when the user comes back from the
        // details screen.
        performInitNetworkCall()
    }

    private fun initializeView(rootView: View) {
        val myEventsRv = rootView.findViewById<View>(R.id.upcomingEventsRv) as RecyclerView
        myEventsRv.layoutManager = LinearLayoutManager(requireActivity())
    }

    private fun performInitNetworkCall() {
        try {
            mOnFragmentInteractionListener?.makeNetworkCall(
                "REQUEST_DEFINITION_FETCH_UPCOMING_EVENTS",
                "https://secure.payroll.example/api/v1/companies/company_id/employees/employee_id/dashboard/view_all?portal_type=Employee&access_from=mobile&category=upcoming_events"
            )
        } catch (e: IOException) {
            // Only IOException is caught; it is printed and the screen keeps its current contents,
            // while other exceptions propagate.
            e.printStackTrace()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            // The is-check smart-casts context, so no explicit cast is needed; a host without the
            // listener fails here at attach time.
            mOnFragmentInteractionListener = context
        } else {
            throw RuntimeException(
                context.toString()
                        + " must implement OnFragmentInteractionListener"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        mOnFragmentInteractionListener = null
    }

    override fun onConnectivityIssue() {
        Toast.makeText(requireActivity(), getString(R.string.no_connection), Toast.LENGTH_SHORT)
            .show()
    }

    override fun onSomethingWentWrong() {
        Toast.makeText(requireActivity(), getString(R.string.server_error), Toast.LENGTH_SHORT)
            .show()
    }

    override fun OnDeleteButtonClick(view: View?, model: Any?) {
        //Always empty, not required
    }

    override fun OnNegativeButtonClick(view: View?, leaveModel: Any?) {
        //Always empty, not required
    }

    override fun OnPositiveButtonClick(view: View?, leaveModel: Any?) {
        //Always empty, not required
    }

    override fun OnLongClickListener(view: View?, leaveModel: Any?) {
        //Always empty, not required
    }

    override fun isLocationPermissionAcquired(result: Boolean) {
        //Always empty, not required
    }

    override fun OnItemClickListener(view: View?, leaveDetail: Any?) {
        // Throws ClassCastException for any item that is not an UpcomingEventsModel.
        leaveDetail as UpcomingEventsModel
        Log.d("SelectedUpcomingEvent: ", "${leaveDetail.category}${leaveDetail.type}")
        // count is compared as text, so only the exact string 0 counts as empty. For example,
        // count 0 with label Birthdays shows the toast No Birthdays, while count 3 opens the
        // details.
        if(leaveDetail.count == "0"){
            Toast.makeText(requireActivity(), "No ${leaveDetail.label}", Toast.LENGTH_SHORT).show()
        }else{
            val bundle = Bundle()
            bundle.putString("title", leaveDetail.label)
            // The details fragment reads type from this bundle to build its request; the tag below
            // matches the one it reports in its own onResume.
            bundle.putString("type", leaveDetail.type)
            bundle.putString("category", leaveDetail.category)
            mOnFragmentInteractionListener?.changeFragment("com.renvovan.app.FRAGMENT_TAG_UPCOMING_EVENTS_DETAILS", bundle)
        }

    }
    fun onFetchCompleted(jsonObject: JSONObject) {
        val dividerItemDecoration =
            DividerItemDecorator(
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.divider
                )!!
            )
        requireView().findViewById<RecyclerView>(R.id.upcomingEventsRv).run {
            // Guarded because every resume refetches and would otherwise add one more divider each
            // time.
            if (itemDecorationCount == 0) addItemDecoration(dividerItemDecoration)
        }
        // Throws JSONException if the response has no upcoming_events array.
        val jsonArray = jsonObject.getJSONArray("upcoming_events")
        val gson = Gson()
        // The TypeToken keeps the generic list type, so Gson builds UpcomingEventsModel objects;
        // an empty array gives an empty list.
        val upcomingEventsModel: ArrayList<UpcomingEventsModel> =
            gson.fromJson(jsonArray.toString(), object : TypeToken<ArrayList<UpcomingEventsModel>>() {}.type)

        requireView().findViewById<RecyclerView>(R.id.upcomingEventsRv).adapter =
            UpcomingEventsAdapter(requireActivity(), this, upcomingEventsModel)
        // Runs on the adapter that was just set, which already holds the full new list.
        requireView().findViewById<RecyclerView>(R.id.upcomingEventsRv).adapter?.notifyDataSetChanged()

    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            UpcomingEventsFragment().apply {

            }
    }
}
