/*
 * Shows the home dashboard: a list of tiles, an attendance card with the last punch time, and an
 * optional disclaimer popup. Data comes from two sources: a cached user model read through
 * UserPermissionsViewModel, and a fresh load from DashboardViewModel that is stored back into that
 * cache on success. Both paths fill one shared list that the adapter holds by reference, so every
 * update clears and refills that list and then notifies the adapter. Navigation, alerts, the auth
 * token and network calls all go through the host activity's OnFragmentInteractionListener, which
 * must be attached before any of them work.
 */
package com.renvovan.app.mvvm.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.renvovan.app.R
import com.renvovan.app.adapter.DashboardAdapter
import com.renvovan.app.bean.DashboardDataModel
import com.renvovan.app.interfaces.OnActivityInteractionListener
import com.renvovan.app.interfaces.OnAdapterInteractionListener
import com.renvovan.app.interfaces.OnAlertCallbackListener
import com.renvovan.app.interfaces.OnFragmentInteractionListener
import com.renvovan.app.mvvm.model.UserDetailModel
import com.renvovan.app.mvvm.viewmodels.DashboardViewModel
import com.renvovan.app.mvvm.viewmodels.UserPermissionsViewModel
import com.renvovan.app.util.CommonUtils
import com.renvovan.app.util.Constant
import com.renvovan.app.util.Resource
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the adapter's click callback and the alert dialog's button callback, which is why it
 * passes itself to DashboardAdapter and to showAlert.
 */
class DashboardFragment : Fragment(), OnActivityInteractionListener, OnAdapterInteractionListener,
    OnAlertCallbackListener {

    /**
     * Set in onAttach and cleared in onDetach; every use is a null-safe call, so these calls do
     * nothing while the fragment is detached.
     */
    private var mOnFragmentInteractionListener: OnFragmentInteractionListener? = null

    private var adapter: DashboardAdapter? = null
    private lateinit var dashboardViewModel: DashboardViewModel
    private lateinit var userPermissionsViewModel: UserPermissionsViewModel

    /**
     * The adapter keeps this same instance, so contents are changed in place and never reassigned
     * once the adapter is built.
     */
    private var dashboardModel: ArrayList<DashboardDataModel> = ArrayList()

    private var markAttendanceLayout: CardView? = null
    private var markAttendanceBtn: MaterialButton? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var rvDashboard: RecyclerView? = null

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) = DashboardFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        val rootView: View = inflater.inflate(R.layout.fragment_dashboard, container, false)

        setupActionBar()
        initializeView(rootView)

        return rootView
    }

    /**
     * Copies into the shared list instead of replacing it. For example, 3 shown tiles and a model
     * of 5 leaves 5 in the list, and notifyDataSetChanged redraws all rows.
     */
    private fun loadListView(model: ArrayList<DashboardDataModel>) {
        dashboardModel.clear()
        dashboardModel.addAll(model)

        Log.d(
            "DashboardFragment", "loadListView: " + dashboardModel.size
        )

        adapter?.notifyDataSetChanged()
    }

    /**
     * The card is hidden when punch-in is not allowed; the observer in getDashBoardData only ever
     * shows it, so this is the path that can hide it again.
     */
    private fun loadAttendanceData(userDetailModel: UserDetailModel) {
        if (userDetailModel.is_punchin_allowed) markAttendanceLayout?.visibility =
            View.VISIBLE
        else markAttendanceLayout?.visibility = View.GONE

        // The disclaimer's answer is handled in onPositiveButtonClick / onNegativeButtonClick
        if (userDetailModel.show_popup) {
            val message = userDetailModel.popup_message
            mOnFragmentInteractionListener?.showAlert(
                message,
                "I Agree",
                "Disagree",
                Constant.ALERT_ENUM.ALERT_DISCLAIMER,
                this
            )
        }

        (view?.findViewById<View>(R.id.last_punch_value) as TextView).text =
            getString(
                R.string.last_punch,
                userDetailModel.last_punch
            )
    }

    /**
     * Runs on every resume and every pull-to-refresh. The cached observer can fill the screen
     * before the network answer arrives.
     */
    private fun getDashBoardData(authToken: String) {
        userPermissionsViewModel = ViewModelProvider(requireActivity())[UserPermissionsViewModel::class.java]
        // Removing earlier observers first keeps repeated calls from stacking observers on the
        // cached value, which would run the UI update several times.
        userPermissionsViewModel.readFromDataStore.removeObservers(viewLifecycleOwner)
        userPermissionsViewModel.readFromDataStore.observe(viewLifecycleOwner) { userDetailModel: UserDetailModel ->
            val isPunchInAllowed = userDetailModel.is_punchin_allowed

            if (isPunchInAllowed) {
                markAttendanceLayout?.visibility = View.VISIBLE
                (view?.findViewById<View>(R.id.last_punch_value) as TextView).text =
                    "Last Punch: " + userDetailModel.last_punch
            }

            // An empty cached list leaves the shimmer showing, so the placeholder remains until
            // the network result arrives.
            if (userDetailModel.dashboard_items.isNotEmpty()) {
                loadListView(userDetailModel.dashboard_items)
                rvDashboard?.visibility = View.VISIBLE
                (view?.findViewById<View>(R.id.loadingShimmer) as ShimmerFrameLayout).visibility =
                    View.GONE
            }
        }

        dashboardViewModel = ViewModelProvider(requireActivity())[DashboardViewModel::class.java]
        dashboardViewModel.getDashboardData(authToken)
            .observe(viewLifecycleOwner) { resource: Resource<UserDetailModel>? ->
                when (resource!!.status) {
                    Resource.Status.SUCCESS -> {
                        swipeRefresh?.isRefreshing = false

                        // Both SUCCESS and ERROR stop the refresh spinner. A success with null
                        // data changes nothing else, so the shimmer stays.
                        if (resource.data != null) {
                            val userDetailModel = resource.data
                            (view?.findViewById<View>(R.id.loadingShimmer) as ShimmerFrameLayout).visibility =
                                View.GONE

                            // Compared ignoring case, so "not authorized" matches too. In that
                            // case the shimmer is already hidden, but the list stays as it was and
                            // nothing is cached.
                            if (userDetailModel.message.equals("Not Authorized", true)) {
                                Log.d("DashboardFragment", "getDashBoardData: ")
                            } else {
                                loadListView(userDetailModel.dashboard_items)
                                // Saves the fresh model so that the cached observer above and
                                // later visits can show it right away.
                                userPermissionsViewModel.saveToDataStore(userDetailModel)
                                loadAttendanceData(userDetailModel)
                                (view?.findViewById<View>(R.id.rv_dashboard) as RecyclerView).visibility =
                                    View.VISIBLE
                            }
                        }
                    }

                    Resource.Status.ERROR -> {
                        swipeRefresh?.isRefreshing = false
                        CommonUtils.showToast(requireActivity(), getString(R.string.server_error))
                    }

                    // Nothing happens while loading; the shimmer or spinner from earlier stays on
                    // screen.
                    Resource.Status.LOADING -> {
                    }
                }
            }
    }

    /**
     * The dashboard reloads each time the fragment resumes, for example when the user returns from
     * a tile's screen.
     */
    override fun onResume() {
        super.onResume()

        mOnFragmentInteractionListener?.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_DASHBOARD", this)
        mOnFragmentInteractionListener?.enableActionBarBackButton(false)
        mOnFragmentInteractionListener?.changeActiveExpandableList("Home")

        // With no stored token nothing is requested, and the screen keeps its shimmer.
        val authTokenModel = mOnFragmentInteractionListener?.authTokenFromDb
        authTokenModel?.auth_token?.let { getDashBoardData(it) }
    }

    private fun initializeView(rootView: View) {
        markAttendanceLayout = rootView.findViewById(R.id.attendance_layout)
        markAttendanceBtn = rootView.findViewById(R.id.mark_attendance_btn)
        swipeRefresh = rootView.findViewById(R.id.dashboard_swipe_refresh_layout)
        rvDashboard = rootView.findViewById(R.id.rv_dashboard)

        swipeRefresh?.setColorSchemeResources(R.color.primaryColor)
        // Pull-to-refresh follows the same path as onResume; the spinner stops only in the SUCCESS
        // or ERROR branch.
        swipeRefresh?.setOnRefreshListener {
            val authTokenModel = mOnFragmentInteractionListener?.authTokenFromDb
            authTokenModel?.auth_token?.let { getDashBoardData(it) }
        }

        // A new list for each new view, created before the adapter so that the adapter and
        // loadListView share this instance.
        dashboardModel = ArrayList()
        adapter = DashboardAdapter(requireActivity(), this, dashboardModel)

        rvDashboard?.layoutManager = LinearLayoutManager(context)
        rvDashboard?.adapter = adapter

        markAttendanceBtn?.setOnClickListener {
            mOnFragmentInteractionListener?.changeFragment("com.renvovan.app.FRAGMENT_TAG_PUNCH", null)
        }
    }

    /**
     * The host activity must implement OnFragmentInteractionListener; if it does not, attaching
     * fails at once with a RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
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

    override fun onConnectivityIssue() {
        Toast.makeText(requireActivity(), getString(R.string.no_connection), Toast.LENGTH_SHORT)
            .show()
    }

    override fun onSomethingWentWrong() {
        Toast.makeText(requireActivity(), getString(R.string.server_error), Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * These interface callbacks are left empty here; among the adapter callbacks, only item clicks
     * have an effect.
     */
    override fun isLocationPermissionAcquired(result: Boolean) {
    }

    override fun OnPositiveButtonClick(view: View?, leaveModel: Any?) {
    }

    override fun OnNegativeButtonClick(view: View?, leaveModel: Any?) {
    }

    override fun OnLongClickListener(view: View?, leaveModel: Any?) {
    }

    override fun OnDeleteButtonClick(view: View?, model: Any?) {
    }

    /**
     * The cast assumes the adapter always passes a DashboardDataModel; any other object throws
     * ClassCastException.
     */
    override fun OnItemClickListener(view: View?, leaveDetail: Any?) {
        val model = leaveDetail as DashboardDataModel

        // When offline, only a toast appears and nothing opens.
        if (CommonUtils.isNetworkAvailable(requireActivity())) {
            val bundle = Bundle()

            // Types match ignoring case, so "Leave" and "leave" both open leave balance. Only
            // alert and upcoming_events put a category in the bundle; the other branches pass it
            // empty.
            if (model.type.equals("alert", true)) {
                // The alert branch changes the fragment but does not set the current fragment tag,
                // unlike the branches after it.
                bundle.putString("category", model.type)
                mOnFragmentInteractionListener?.changeFragment(
                    "com.renvovan.app.FRAGMENT_TAG_ALERT_LIST",
                    bundle
                )
            } else if (model.type.equals("upcoming_events", true)) {
                bundle.putString("category", model.type)
                mOnFragmentInteractionListener?.changeFragment(
                    "com.renvovan.app.FRAGMENT_TAG_UPCOMING_EVENTS",
                    bundle
                )
                mOnFragmentInteractionListener?.changeCurrentFragmentTag(
                    "com.renvovan.app.FRAGMENT_TAG_UPCOMING_EVENTS",
                    this
                )
            } else if (model.type.equals("leave", true)) {
                mOnFragmentInteractionListener?.changeFragment(
                    "com.renvovan.app.FRAGMENT_TAG_LEAVE_BALANCE",
                    bundle
                )
                mOnFragmentInteractionListener?.changeCurrentFragmentTag(
                    "com.renvovan.app.FRAGMENT_TAG_LEAVE_BALANCE",
                    this
                )
            } else if (model.type.equals("attendance", true)) {
                mOnFragmentInteractionListener?.changeFragment(
                    "com.renvovan.app.FRAGMENT_TAG_ATTENDANCE",
                    bundle
                )
                mOnFragmentInteractionListener?.changeCurrentFragmentTag(
                    "com.renvovan.app.FRAGMENT_TAG_ATTENDANCE",
                    this
                )
            } else if (model.type.equals("expense", true)) {
                mOnFragmentInteractionListener?.changeFragment(
                    "com.renvovan.app.FRAGMENT_TAG_MY_EXPENSE",
                    bundle
                )
                mOnFragmentInteractionListener?.changeCurrentFragmentTag(
                    "com.renvovan.app.FRAGMENT_TAG_MY_EXPENSE",
                    this
                )
            } else if (model.type.equals("payslip", true)) {
                mOnFragmentInteractionListener?.changeFragment(
                    "com.renvovan.app.FRAGMENT_TAG_PAYSLIP",
                    bundle
                )
                mOnFragmentInteractionListener?.changeCurrentFragmentTag(
                    "com.renvovan.app.FRAGMENT_TAG_PAYSLIP",
                    this
                )
            } else {
                // An unknown type only shows the tile title as a toast.
                Toast.makeText(requireActivity(), model.title, Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(
                requireActivity(),
                getString(R.string.offline_toast),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * A missing activity or action bar raises NullPointerException, which is caught, so the
     * fragment still loads without the action bar being set.
     */
    private fun setupActionBar() {
        try {
            (activity as AppCompatActivity?)!!.supportActionBar!!.show()
            (activity as AppCompatActivity?)!!.supportActionBar!!.title = ""
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * The body is a single-key object, for example {"action_taken":"accepted"}.
     */
    private fun makeDisclaimerCall(actionTaken: String) {
        val requestBodyJObj = JSONObject()

        requestBodyJObj.put("action_taken", actionTaken)

        val definitionUrl = "https://portal.example/api/v1/companies/company_id/employees/employee_id/important_messages?portal_type=Employee&access_from=mobile"

        // The first argument names the request so the host can tell this call apart from others.
        mOnFragmentInteractionListener?.makeNetworkCall(
            "REQUEST_DEFINITION_DISCLAIMER",
            definitionUrl,
            requestBodyJObj.toString()
        )
    }

    /**
     * Shows the server's respmessage as a toast; a reply without that key is ignored without any
     * message.
     */
    @Throws(JSONException::class)
    fun onDisclaimerResp(jsonObject: JSONObject) {
        if (jsonObject.has("respmessage")) {
            val message = jsonObject.getString("respmessage")
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Only the disclaimer alert is handled; any other alert id, or null, does nothing.
     */
    override fun onPositiveButtonClick(requestIdEnum: Constant.ALERT_ENUM?) {
        if (requestIdEnum === Constant.ALERT_ENUM.ALERT_DISCLAIMER) {
            makeDisclaimerCall("accepted")
        }
    }

    /**
     * Declining the disclaimer is still reported to the server, with "rejected".
     */
    override fun onNegativeButtonClick(requestIdEnum: Constant.ALERT_ENUM?) {
        if (requestIdEnum === Constant.ALERT_ENUM.ALERT_DISCLAIMER) {
            makeDisclaimerCall("rejected")
        }
    }
}
