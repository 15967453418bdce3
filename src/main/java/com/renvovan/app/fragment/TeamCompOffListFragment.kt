/*
 * Shows a paged list of team comp-off requests and lets the user open, approve, reject or delete
 * one. The host activity, reached through OnFragmentInteractionListener, makes every network
 * request and screen change. List pages come back through onFetchComplete, and action outcomes
 * come back through onResponse. Pages are appended to mCompOffList, which the adapter shares, and
 * the scroll listener asks for the next page when the last row appears until a short page ends
 * paging. Row actions store the chosen item in selectedCompOffModel first, and the later confirm
 * callback builds its request from it; after a successful action the list is cleared and reloaded
 * from page one.
 */
package com.renvovan.app.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvovan.app.R
import com.renvovan.app.adapter.TeamCompOffAdapter
import com.renvovan.app.bean.CompOffListModel
import com.renvovan.app.dialog.CommentDialog
import com.renvovan.app.interfaces.OnActivityInteractionListener
import com.renvovan.app.interfaces.OnAdapterInteractionListener
import com.renvovan.app.interfaces.OnAlertCallbackListener
import com.renvovan.app.interfaces.OnDialogInteractionListener
import com.renvovan.app.interfaces.OnFragmentInteractionListener
import com.renvovan.app.util.Constant
import java.io.IOException
import java.util.ArrayList
import org.json.JSONObject

class TeamCompOffListFragment : Fragment(), OnActivityInteractionListener,
    OnAdapterInteractionListener, OnAlertCallbackListener, OnDialogInteractionListener {

    /**
     * Copied from the arguments bundle written by newInstance.
     */
    private var param1: String? = null
    private var param2: String? = null
    private var rvCompOffList: RecyclerView? = null
    private var fab: FloatingActionButton? = null
    private var teamCompOffAdapter: TeamCompOffAdapter? = null
    /**
     * Item the last row action was taken on; the confirm callbacks and makeDeleteReq read it after
     * the dialog closes, so it must be set before any dialog opens.
     */
    private var selectedCompOffModel: CompOffListModel? = null
    /**
     * Screen density in dpi, passed to each CommentDialog.
     */
    private var mDeviceDensity: Int = 0
    /**
     * Raw JSON text of team_list_data from the latest response, handed to the add/edit screen;
     * null until a response carries that key.
     */
    private var teamListData: String? = null

    /**
     * Shared with the adapter by reference and changed in place, so the adapter must be notified
     * after each append or clear.
     */
    private val mCompOffList: ArrayList<CompOffListModel> = ArrayList()
    private var compOffSwipeRefresh: SwipeRefreshLayout? = null
    /**
     * Page size sent with each list request and compared against the size of each returned page.
     */
    private val mRecordsPerPage: String = "50"
    /**
     * 1-based page number sent with the next list request; it advances only when a full page
     * arrives.
     */
    private var mPageCount = 1
    /**
     * Cleared once a short page arrives, which stops scroll-triggered fetching until
     * resetListLoadingInfo sets it again.
     */
    private var fetchRequired = true
    private var showLoader = false


    private var mOnFragmentInteractionListener: OnFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }

        mDeviceDensity = resources.displayMetrics.densityDpi
    }

    /**
     * Each time the fragment becomes visible, it tells the host which fragment is current and
     * which drawer entry to highlight and expand, and hides the back arrow.
     */
    override fun onResume() {
        super.onResume()
        mOnFragmentInteractionListener?.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_TEAM_COMPOFF_LIST", this)
        mOnFragmentInteractionListener?.changeActiveExpandableList("Team Comp-Off List")
        mOnFragmentInteractionListener?.expandNavDrawerGroup("Team Comp-Off List")
        mOnFragmentInteractionListener?.enableActionBarBackButton(false)
    }

    /**
     * The host must implement OnFragmentInteractionListener; attaching to any other context throws
     * at once.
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
        // Released so the host is not referenced after detach; later ?. calls on it then do
        // nothing.
        mOnFragmentInteractionListener = null
    }

    var firstVisibleItem: Int = 0
    var visibleItemCount: Int = 0
    var totalItemCount: Int = 0
    /**
     * Sum of first visible position and visible count at the last end-of-list request; repeated
     * scroll events at the same end cannot request the same page twice.
     */
    private var preLast: Int = 0

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing list state here means the fresh request in onCreateView starts from page 1
        // instead of appending to rows kept from the old view; the adapter is nulled first, so the
        // reset skips its notify.
        teamCompOffAdapter = null
        resetListLoadingInfo()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val rootView : View = inflater.inflate(R.layout.fragment_team_comp_off_list, container, false)
        initiateView(rootView)
        // The initial load passes "false" as the refresh flag, while pull-to-refresh and paging
        // pass "true"; the string goes to the host unchanged.
        initiateNetworkCall("false")
        return rootView
    }

    fun initiateView(rootView : View) {
        fab = rootView.findViewById(R.id.fab_add_team_compoff)
        rvCompOffList = rootView.findViewById (R.id.rv_team_compoff_list) as RecyclerView
        // The scroll listener below casts this same instance to read positions, so it must stay a
        // LinearLayoutManager.
        val layoutManager : RecyclerView.LayoutManager = LinearLayoutManager(requireActivity())
        rvCompOffList!!.layoutManager = layoutManager
        teamCompOffAdapter = TeamCompOffAdapter(requireActivity(), this, mCompOffList)
        rvCompOffList!!.adapter = teamCompOffAdapter
        compOffSwipeRefresh = rootView.findViewById(R.id.team_compoff_swipe_refresh_layout)
        compOffSwipeRefresh?.setColorSchemeResources(R.color.colorPrimary)
        // A pull discards every loaded page and restarts from page 1.
        compOffSwipeRefresh?.setOnRefreshListener {
            resetListLoadingInfo()
            initiateNetworkCall("true")
        }

        // The add screen receives the team list captured from the latest response, or null if none
        // has arrived yet.
        fab?.setOnClickListener {
            val bundle: Bundle = Bundle()
            bundle.putString("teamMemberList", teamListData)
            mOnFragmentInteractionListener?.changeFragment("com.renvovan.app.FRAGMENT_TAG_TEAM_COMPOFF_ADD_EDIT", bundle)
        }

        rvCompOffList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling down hides the add button, and scrolling up shows it again.
                if (dy > 0) {
                    if (fab?.isShown!!) {
                        fab?.hide()
                    }
                } else if (dy < 0) {
                    if (!fab?.isShown!!) {
                        fab?.show()
                    }
                }

                firstVisibleItem = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                visibleItemCount = layoutManager.childCount
                totalItemCount = layoutManager.itemCount

                // Request the next page once the end of the list is reached
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    // For example, with first 42, 8 visible and total 50, the sum equals 50, so
                    // preLast becomes 50 and page 2 is requested once. After 50 more rows arrive,
                    // the total is 100, and reaching that end differs from preLast, so another
                    // request can fire.
                    if (preLast != firstVisibleItem + visibleItemCount) {
                        preLast = firstVisibleItem + visibleItemCount
                        Log.d("DevUser", "mPageCount: $mPageCount")
                        // Once fetchRequired is false, reaching the end requests nothing, so a
                        // short last page ends paging.
                        if (fetchRequired)
                            initiateNetworkCall("true")
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}


        })

    }

    /**
     * Requests page mPageCount with mRecordsPerPage rows through the host; an IOException from
     * that call is printed and not rethrown.
     */
    fun initiateNetworkCall(swipeToRefresh: String) {
        try {
            mOnFragmentInteractionListener?.makeNetworkCall("REQUEST_DEFINITION_TEAM_COMPOFF_LIST",
                "https://secure.payroll.example/api/v1/companies/company_id/employees/employee_id/my_comp_offs?portal_type=Employee",
                swipeToRefresh, mPageCount.toString(), mRecordsPerPage)
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    /**
     * Handles a list response: it shows any message, stops the refresh spinner, keeps the team
     * member data, then appends the parsed page.
     */
    fun onFetchComplete(jsonObject: JSONObject) {
        if (jsonObject.has("respmessage"))
            mOnFragmentInteractionListener?.showAlert(jsonObject.getString("respmessage"))

        compOffSwipeRefresh?.isRefreshing = false
        if (jsonObject.has("team_list_data"))
            teamListData = jsonObject.get("team_list_data").toString()
        // A response without "team_compoffs" carries only a message and leaves the list as it is.
        if (!jsonObject.has("team_compoffs"))
            return
        // The TypeToken keeps the generic element type, so Gson builds CompOffListModel objects
        // rather than plain maps.
        val compOffList : ArrayList<CompOffListModel> = Gson().fromJson(jsonObject.get("team_compoffs").toString(), object : TypeToken<List<CompOffListModel>>() {

        }.type)

        // A page of 50 or more rows means more may follow: 50 rows on page 1 set the next request
        // to page 2, while 12 rows clear fetchRequired and no further page is asked for.
        if (compOffList.size >= mRecordsPerPage.toInt() && compOffList.size != 0) {
            showLoader = true
            mPageCount++
        } else {
            fetchRequired = false
            showLoader = false
        }

        // Rows are appended, not replaced, so a fresh list needs resetListLoadingInfo first.
        mCompOffList.addAll(compOffList)
        teamCompOffAdapter?.notifyDataSetChanged()
    }

    /**
     * Handles replies to delete, approve and reject requests, which only carry a message to show.
     */
    fun onResponse(jsonObject: JSONObject) {
        if (jsonObject.has("respmessage")) {
            val message: String = jsonObject.getString("respmessage")
            showResponseAlert(message)
        }
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out. Only the three exact success
     * strings reload the list; any other message just closes the dialog.
     */
    private fun showResponseAlert(message: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        builder.setMessage(message)
            .setCancelable(false)
            .setPositiveButton("OK") { dialog, id ->
                if (message == "Compoff Deleted Successfully" || message == "Compoff Approved Successfully" || message == "Compoff Rejected Successfully") {
                    resetListLoadingInfo()
                    initiateNetworkCall("true")
                } else {
                    dialog.dismiss()
                }

            }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Returns paging to its start: page 1, fetching enabled, end marker cleared, rows removed. The
     * adapter is notified only while it exists, since onDestroyView nulls it before calling this.
     */
    private fun resetListLoadingInfo() {
        preLast = 0
        fetchRequired = true
        mCompOffList.clear()
        mPageCount = 1
        if (teamCompOffAdapter != null)
            teamCompOffAdapter?.notifyDataSetChanged()
    }

    /**
     * Builds the delete path from the selected item's employee id and comp-off id; it runs only
     * after the user confirms the delete alert.
     */
    private fun makeDeleteReq() {
        var url: String = "https://secure.payroll.example/api/v1/companies/company_id/employees/"
        url += selectedCompOffModel?.employee_id + "/my_comp_offs/"
        url += selectedCompOffModel?.comp_off_id + "?portal_type=Employee&access_from=mobile"
        mOnFragmentInteractionListener?.makeNetworkCall("REQUEST_DEFINITION_DELETE_TEAM_COMPOFF", url)
    }

    override fun isLocationPermissionAcquired(result: Boolean) {}

    /**
     * Both error handlers open the shared error screen with this fragment's tag so it can return
     * here; isConnectivityIssue tells a network outage apart from other failures.
     */
    override fun onSomethingWentWrong() {
        val bundle: Bundle = Bundle()
        bundle.putString("fragmentTag", "com.renvovan.app.FRAGMENT_TAG_TEAM_COMPOFF_LIST")
        bundle.putBoolean("isConnectivityIssue", false)
        mOnFragmentInteractionListener?.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", bundle)
    }

    override fun onConnectivityIssue() {
        val bundle: Bundle = Bundle()
        bundle.putString("fragmentTag", "com.renvovan.app.FRAGMENT_TAG_TEAM_COMPOFF_LIST")
        bundle.putBoolean("isConnectivityIssue", true)
        mOnFragmentInteractionListener?.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", bundle)
    }

    /**
     * Reject keeps the row and opens a comment dialog with request id 201, which
     * onConfirmButtonPress maps to status Rejected.
     */
    override fun OnNegativeButtonClick(view: View?, leaveModel: Any?) {
        selectedCompOffModel = leaveModel as CompOffListModel
        CommentDialog(201, mDeviceDensity , this, "Reject Comp-off Request", "Are you sure you want to reject this comp-off?")
    }

    /**
     * Opens the detail screen with the row's fields copied into a bundle; the four permission
     * flags go through !!, so each must be non-null on the model.
     */
    override fun OnItemClickListener(view: View?, leaveDetail: Any?) {
        selectedCompOffModel = leaveDetail as CompOffListModel

        val bundle: Bundle = Bundle()
        bundle.putString("status", selectedCompOffModel?.status)
        bundle.putString("compOffId", selectedCompOffModel?.comp_off_id)
        bundle.putString("appliedFor", selectedCompOffModel?.applied_for)
        bundle.putString("appliedOn", selectedCompOffModel?.applied_on)
        bundle.putString("comment", selectedCompOffModel?.comment)
        bundle.putString("empId", selectedCompOffModel?.employee_id)
        bundle.putString("empName", selectedCompOffModel?.employee_name)
        bundle.putString("isHalfDay", selectedCompOffModel?.is_half_day)
        bundle.putBoolean("isApprovable", selectedCompOffModel?.is_approveable!!)
        bundle.putBoolean("isDeletable", selectedCompOffModel?.is_deletable!!)
        bundle.putBoolean("isEditable", selectedCompOffModel?.is_editable!!)
        bundle.putBoolean("isRejectable", selectedCompOffModel?.is_rejectable!!)

        mOnFragmentInteractionListener?.changeFragment("com.renvovan.app.FRAGMENT_TAG_TEAM_COMPOFF_VIEW", bundle)

    }

    override fun OnLongClickListener(view: View?, leaveModel: Any?) {}

    /**
     * Delete asks for confirmation through the host alert tagged ALERT_DELETE_COMPOFF_REQUEST,
     * with this fragment as callback, so onPositiveButtonClick sends the request.
     */
    override fun OnDeleteButtonClick(view: View?, model: Any?) {
        selectedCompOffModel = model as CompOffListModel
        mOnFragmentInteractionListener?.showAlert("Are you sure you want to delete CompOff Request",
            "YES",
            "NO",
            Constant.ALERT_ENUM.ALERT_DELETE_COMPOFF_REQUEST,
            this)
    }

    /**
     * Approve works like reject but uses request id 301, which maps to status Approved.
     */
    override fun OnPositiveButtonClick(view: View?, leaveModel: Any?) {
        selectedCompOffModel = leaveModel as CompOffListModel
        CommentDialog(301, mDeviceDensity, this, "Accept Comp-off Request", "Are you sure you want to approve this comp-off?")
    }


    /**
     * Only the delete confirmation is acted on; any other enum is just logged.
     */
    override fun onPositiveButtonClick(requestIdEnum: Constant.ALERT_ENUM?) {
        if (requestIdEnum == Constant.ALERT_ENUM.ALERT_DELETE_COMPOFF_REQUEST) {
            makeDeleteReq()
        } else {
            Log.i(TAG, "No Alert Enum.")
        }
    }

    override fun onMultiSelectSpinnerConfirmButtonPress(requestId: Int, selectedItems: ArrayList<*>?) {}

    /**
     * Ids 201 and 301 come from the dialogs opened by reject and approve; both branches build the
     * same path from the selected item and differ only in the status query value. Any other id
     * sends nothing.
     */
    override fun onConfirmButtonPress(requestId: Int, message: String?) {
        var url: String = "https://secure.payroll.example/api/v1/companies/company_id/employees/"
        when (requestId) {

            201 -> {

                url += selectedCompOffModel?.employee_id + "/my_comp_offs/"
                url += (selectedCompOffModel?.comp_off_id ?: null) + "/approve_reject_comp_offs?portal_type=Employee&access_from=mobile&status=Rejected"
                mOnFragmentInteractionListener?.makeNetworkCall("REQUEST_DEFINITION_TEAM_COMPOFF_ACCEPT_REJECT", url)

            }

            301 -> {

                url += selectedCompOffModel?.employee_id + "/my_comp_offs/"
                url += (selectedCompOffModel?.comp_off_id ?: null) + "/approve_reject_comp_offs?portal_type=Employee&access_from=mobile&status=Approved"
                mOnFragmentInteractionListener?.makeNetworkCall("REQUEST_DEFINITION_TEAM_COMPOFF_ACCEPT_REJECT", url)

            }
        }
    }

    override fun onNegativeButtonClick(requestIdEnum: Constant.ALERT_ENUM?) {}

    companion object {
        /**
         * Simple class name, used as the log tag.
         */
        val TAG = TeamCompOffListFragment::class.java.simpleName
        /**
         * Stores both strings in the arguments bundle, which onCreate reads back.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            TeamCompOffListFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
