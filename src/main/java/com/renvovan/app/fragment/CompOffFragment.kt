/*
 * Shows the employee's list of comp-off requests and sends taps to the add/edit or read-only
 * screen. The host activity, captured in onAttach, does the real work: onResume reports this
 * fragment as current, syncs the navigation drawer and asks the host to load the list.
 * onFetchComplete then takes the response, stops the refresh spinner and puts a new adapter on the
 * RecyclerView. Item taps build a Bundle from the tapped model, and is_editable picks the screen
 * it opens.
 */
package com.renvovan.app.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvovan.app.R
import com.renvovan.app.adapter.CompOffAdapter
import com.renvovan.app.bean.CompOffListModel
import com.renvovan.app.interfaces.OnActivityInteractionListener
import com.renvovan.app.interfaces.OnAdapterInteractionListener
import com.renvovan.app.interfaces.OnAlertCallbackListener
import com.renvovan.app.interfaces.OnFragmentInteractionListener
import com.renvovan.app.util.Constant
import org.json.JSONObject
import java.io.IOException

/**
 * Argument keys written by newInstance and read back in onCreate. Top-level private constants are
 * scoped to their file, so other files in this package can declare the same names.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [CompOffFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class CompOffFragment : Fragment(), OnActivityInteractionListener,
    OnAdapterInteractionListener, OnAlertCallbackListener {
    private var param1: String? = null
    private var param2: String? = null
    private var fab: FloatingActionButton? = null
    private var rvCompOffList: RecyclerView? = null
    private var compOffListModel: CompOffListModel? = null
    private var compOffSwipeRefresh: SwipeRefreshLayout? = null
    /**
     * Host activity, set in onAttach and cleared in onDetach. Every use goes through ?., so calls
     * made while detached are skipped.
     */
    private var mOnFragmentInteractionListener: OnFragmentInteractionListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_compoff, container, false)
        initiateView(rootView)
        return rootView
    }

    /**
     * Runs on each onCreateView. The layout manager is set here, before onFetchComplete attaches
     * an adapter, so rows lay out vertically.
     */
    fun initiateView(rootView: View){
        fab = rootView.findViewById(R.id.fab_add_compoff)
        rvCompOffList = rootView.findViewById(R.id.rv_compoff_list) as RecyclerView
        rvCompOffList!!.layoutManager = LinearLayoutManager(requireActivity())
        compOffSwipeRefresh = rootView.findViewById(R.id.compoff_swipe_refresh_layout)
        compOffSwipeRefresh?.setColorSchemeResources(R.color.colorPrimary)
        // Pull-to-refresh passes the string "true" as the refresh flag, while onResume passes
        // "false". The spinner is cleared in onFetchComplete.
        compOffSwipeRefresh?.setOnRefreshListener {
            initiateNetworkCall("true")
        }
        fab?.setOnClickListener {
            // A null bundle opens the add/edit screen with no existing request, as a new entry.
            mOnFragmentInteractionListener?.changeFragment("com.renvovan.app.FRAGMENT_TAG_COMPOFF_ADD_EDIT", null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the fragment comes back to the foreground, so the list reloads after
        // returning from the add/edit or view screen.
        mOnFragmentInteractionListener?.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_COMPOFF_LIST", this)
        mOnFragmentInteractionListener?.changeActiveExpandableList("Comp-Off List")
        mOnFragmentInteractionListener?.expandNavDrawerGroup("Comp-Off List")
        mOnFragmentInteractionListener?.enableActionBarBackButton(false)
        initiateNetworkCall("false")
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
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

    /**
     * Hands the request id, endpoint and refresh flag to the host. An IOException from that call
     * is printed and swallowed, so the current adapter and rows stay as they were.
     */
    fun initiateNetworkCall(swipeToRefresh: String) {
        try {
            mOnFragmentInteractionListener?.makeNetworkCall(
                "REQUEST_DEFINITION_COMPOFF_LIST",
                "https://portal.example/api/v1/companies/company_id/employees/employee_id/my_comp_offs?portal_type=Employee",
                swipeToRefresh
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    fun onFetchComplete (jsonObject: JSONObject){
        // A "respmessage" is shown as an alert even when the response also carries a list.
        if(jsonObject.has("respmessage")) mOnFragmentInteractionListener?.showAlert(jsonObject.getString("respmessage"))
        // Cleared before the early return, so the spinner stops even when no list arrives.
        compOffSwipeRefresh?.isRefreshing = false
        var gson = Gson()
        // Returns early if "my_compoffs" is absent. Gson builds an ArrayList for the List
        // type token.
        if (!jsonObject.has("my_compoffs")) return
        val list = gson.fromJson<ArrayList<CompOffListModel>>(
            jsonObject.get("my_compoffs").toString(),
            object  : TypeToken<List<CompOffListModel>>(){}.type)
        // A fresh adapter replaces the old rows on every fetch. The !! relies on initiateView
        // having run, meaning the view must exist when the result arrives.
        rvCompOffList!!.adapter =
            CompOffAdapter(
                requireActivity(),
                this,
                list
            )
    }
    companion object{
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            CompOffFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
    override fun onConnectivityIssue() {
        // Toast shown when the host reports a connectivity failure; onSomethingWentWrong does the
        // same with the server-error text.
        Toast.makeText(requireActivity(), getString(R.string.no_connection), Toast.LENGTH_SHORT).show()
    }

    override fun onSomethingWentWrong() {
        Toast.makeText(requireActivity(), getString(R.string.server_error), Toast.LENGTH_SHORT).show()
    }
    override fun OnItemClickListener(view: View?, leaveDetail: Any?) {
        // The cast throws ClassCastException if the adapter passes anything other than a
        // CompOffListModel.
        compOffListModel = leaveDetail as CompOffListModel

        val bundle = Bundle()
        // CompOffViewFragment reads back "status", "applied_on", "applied_for", "comment" and
        // "isHalfDay", so those keys must match on both sides. "compoffId", "isEditable" and
        // "isDeletable" are not read there.
        bundle.putString("compoffId", compOffListModel?.comp_off_id)
        bundle.putString("applied_for", compOffListModel?.applied_for)
        bundle.putString("applied_on", compOffListModel?.applied_on)
        bundle.putString("comment", compOffListModel?.comment)
        bundle.putString("isHalfDay", compOffListModel?.is_half_day)
        bundle.putString("status", compOffListModel?.status)
        bundle.putBoolean("isEditable", compOffListModel?.is_editable!!)
        bundle.putBoolean("isDeletable", compOffListModel?.is_deletable!!)
        // For example, an item with is_editable true opens the add/edit screen with these fields
        // filled in. When it is false, the read-only view opens with the same bundle.
        if(compOffListModel!!.is_editable) mOnFragmentInteractionListener?.changeFragment("com.renvovan.app.FRAGMENT_TAG_COMPOFF_ADD_EDIT", bundle)
        else mOnFragmentInteractionListener?.changeFragment("com.renvovan.app.FRAGMENT_TAG_COMPOFF_VIEW", bundle)
    }

    /**
     * The remaining adapter, alert and permission callbacks have empty bodies in this fragment.
     */
    override fun OnLongClickListener(view: View?, leaveModel: Any?) {
    }

    override fun OnDeleteButtonClick(view: View?, model: Any?) {
    }

    override fun OnPositiveButtonClick(view: View?, leaveModel: Any?) {

    }

    override fun OnNegativeButtonClick(view: View?, leaveModel: Any?) {
    }

    override fun onPositiveButtonClick(requestIdEnum: Constant.ALERT_ENUM?) {
    }

    override fun onNegativeButtonClick(requestIdEnum: Constant.ALERT_ENUM?) {
    }

    override fun isLocationPermissionAcquired(result: Boolean) {
    }
}
