/*
 * Shows one team member's comp-off request and lets the viewer approve, reject or delete it, using
 * request fields that onCreate reads from the fragment arguments. onAttach requires the host to
 * implement OnFragmentInteractionListener, and every network call, alert and fragment switch goes
 * through that host. Approve and reject open a CommentDialog whose confirmation comes back to
 * onConfirmButtonPress as request id 301 or 201. Delete goes through the host's alert and then
 * onPositiveButtonClick. onResponse turns a reply's respmessage into an alert whose OK button
 * hides the action buttons or leaves the screen, depending on the exact message text.
 */
package com.renvovan.app.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.renvovan.app.R
import com.renvovan.app.dialog.CommentDialog
import com.renvovan.app.interfaces.OnActivityInteractionListener
import com.renvovan.app.interfaces.OnAlertCallbackListener
import com.renvovan.app.interfaces.OnDialogInteractionListener
import com.renvovan.app.interfaces.OnFragmentInteractionListener
import com.renvovan.app.util.Constant
import java.util.ArrayList
import kotlin.jvm.JvmStatic
import org.json.JSONObject

/**
 * A simple [Fragment] subclass.
 * Use the [TeamCompOffViewFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class TeamCompOffViewFragment : Fragment(), OnActivityInteractionListener, OnAlertCallbackListener,
    OnDialogInteractionListener {

    /**
     * Passed to each CommentDialog; this class keeps it at its initial value of 0.
     */
    private var mDeviceDensity = 0
    /**
     * Set in onAttach and cleared in onDetach; every call on it uses ?., so host calls made while
     * detached do nothing.
     */
    private var mOnFragmentInteractionListener: OnFragmentInteractionListener? = null

    private lateinit var btnApprove: Button
    private lateinit var btnReject: Button
    private lateinit var btnDelete: Button

    /**
     * newInstance fills only these two keys, so a fragment built through it leaves every comp-off
     * field below null or false.
     */
    private var param1: String? = null
    private var param2: String? = null

    /**
     * compOffId and empId form the URL paths for delete, approve and reject; a null value is
     * inserted by the string templates as the text "null".
     */
    private var compOffId: String? = null
    private var appliedFor: String? = null
    private var appliedOn: String? = null
    private var comment: String? = null
    private var empId: String? = null
    private var empName: String? = null
    private var isHalfDay: String? = null
    /**
     * These four flags are read with getBoolean, which gives false for a missing key; approve,
     * delete and reject decide button visibility in initiateView, while isEditable is stored but
     * not read here.
     */
    private var isApprovable: Boolean = false
    private var isDeletable: Boolean = false
    private var isEditable: Boolean = false
    private var isRejectable: Boolean = false
    private var status: String? = null

    /**
     * These lateinit views are bound only in initiateView; reading them before onCreateView runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var txtStatus: TextView
    private lateinit var txtAppliedOn: TextView
    private lateinit var txtAppliedFor: TextView
    private lateinit var txtComment: android.widget.EditText
    private lateinit var txtIsHalfDay: TextView
    private lateinit var txtEmpName: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments is null, every field keeps its default, so the screen shows empty text
        // and hides all three buttons.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")

            compOffId = it.getString("compOffId")
            appliedFor = it.getString("appliedFor")
            appliedOn = it.getString("appliedOn")
            comment = it.getString("comment")
            empId = it.getString("empId")
            empName = it.getString("empName")
            isHalfDay = it.getString("isHalfDay")
            isApprovable = it.getBoolean("isApprovable")
            isDeletable = it.getBoolean("isDeletable")
            isEditable = it.getBoolean("isEditable")
            isRejectable = it.getBoolean("isRejectable")
            status = it.getString("status")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_team_comp_off_view, container, false)
        // Binding has to follow inflation, because initiateView looks up every view in rootView.
        initiateView(rootView)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // The tag is registered again on every resume, so the host treats this fragment as current
        // whenever it returns to the foreground.
        mOnFragmentInteractionListener?.changeCurrentFragmentTag(
            "com.renvovan.app.FRAGMENT_TAG_TEAM_COMPOFF_VIEW",
            this
        )
        mOnFragmentInteractionListener?.enableActionBarBackButton(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener fails at attach time, not later at the first
        // callback.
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
     * Binds the views, copies the stored fields into them, then sets button visibility and
     * listeners; click handlers read compOffId and empId only when a request is built.
     */
    fun initiateView(rootView: View) {
        txtStatus = rootView.findViewById(R.id.text_compoff_status_value)
        txtAppliedOn = rootView.findViewById(R.id.text_compoff_applied_on_value)
        txtAppliedFor = rootView.findViewById(R.id.text_compoff_applied_for_value)
        txtComment = rootView.findViewById(R.id.edit_text_compoff_reason)
        txtIsHalfDay = rootView.findViewById(R.id.text_compoff_half_day_value)
        txtEmpName = rootView.findViewById(R.id.text_emp_name_value)
        btnDelete = rootView.findViewById(R.id.btn_delete_compoff)
        btnReject = rootView.findViewById(R.id.btn_reject_compoff)
        btnApprove = rootView.findViewById(R.id.btn_accept_compoff)

        txtEmpName.text = empName
        txtStatus.text = status
        txtAppliedOn.text = appliedOn
        txtAppliedFor.text = appliedFor
        txtIsHalfDay.text = isHalfDay
        txtComment.setText(comment)

        // GONE also removes the button's space from the layout, so the visible buttons close up.
        if (isDeletable) {
            btnDelete.visibility = View.VISIBLE
        } else {
            btnDelete.visibility = View.GONE
        }

        if (isApprovable) {
            btnApprove.visibility = View.VISIBLE
        } else {
            btnApprove.visibility = View.GONE
        }

        if (isRejectable) {
            btnReject.visibility = View.VISIBLE
        } else {
            btnReject.visibility = View.GONE
        }

        // Request id 301 marks an approval, handled in onConfirmButtonPress
        btnApprove.setOnClickListener {
            CommentDialog(301, mDeviceDensity, this,
                "Accept Comp-off Request", "Are you sure you want to approve this comp-off?")
        }

        // Request id 201 marks a rejection, handled in onConfirmButtonPress
        btnReject.setOnClickListener {
            CommentDialog(201, mDeviceDensity, this,
                "Reject Comp-off Request", "Are you sure you want to reject this comp-off?")
        }

        // The host shows the alert with this enum and this fragment as callback; a YES reaches
        // onPositiveButtonClick, which sends the delete request.
        btnDelete.setOnClickListener {
            mOnFragmentInteractionListener?.showAlert(
                "Are you sure you want to Delete Comp-Off request?",
                "YES", "NO",
                Constant.ALERT_ENUM.ALERT_DELETE_COMPOFF_REQUEST, this
            )
        }
    }

    /**
     * Hands the URL to the host under the delete request definition name; this class does not read
     * the reply itself.
     */
    private fun makeDeleteReq() {
        var req = "https://hr-api.example/api/v1/companies/company_id/employees/$empId/my_comp_offs/$compOffId?portal_type=Employee&access_from=mobile"
        mOnFragmentInteractionListener?.makeNetworkCall(
            "REQUEST_DEFINITION_DELETE_TEAM_COMPOFF",
            req
        )
    }

    /**
     * A reply without respmessage is ignored, so no alert appears.
     */
    fun onResponse(jsonObject: JSONObject) {
        if (jsonObject.has("respmessage")) {
            val alertMsg = jsonObject.getString("respmessage")
            showResponseAlert(alertMsg)
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must press OK, and the action depends on an
     * exact string match; for example, "Compoff Approved Successfully" hides approve and reject
     * but leaves the delete button as it was.
     */
    private fun showResponseAlert(message: String) {
        val builder = AlertDialog.Builder(this.requireActivity())
        builder.setMessage(message)
            .setCancelable(false)
            .setPositiveButton("OK") { dialog, id ->
                when (message) {
                    "Compoff Deleted Successfully" -> {
                        dialog.dismiss()
                        // After a successful delete, going back leaves this screen, since the
                        // request it showed no longer exists.
                        requireActivity().onBackPressed()
                    }
                    "Compoff Approved Successfully" -> {
                        btnApprove.visibility = View.GONE
                        btnReject.visibility = View.GONE
                    }
                    "Compoff Rejected Successfully" -> {
                        btnApprove.visibility = View.GONE
                        btnReject.visibility = View.GONE
                    }
                    else -> {
                        dialog.dismiss()
                    }
                }
            }
        val dialogBox = builder.create()
        dialogBox.show()
    }

    /**
     * Sends the host to the something-wrong screen with the team comp-off list tag;
     * isConnectivityIssue false separates this case from onConnectivityIssue.
     */
    override fun onSomethingWentWrong() {
        val bundle = Bundle()
        bundle.apply {
            putString(
                "fragmentTag",
                "com.renvovan.app.FRAGMENT_TAG_TEAM_COMPOFF_LIST"
            )
            putBoolean("isConnectivityIssue", false)
        }
        mOnFragmentInteractionListener?.changeFragment(
            "com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG",
            bundle
        )
    }

    /**
     * Same as onSomethingWentWrong except that isConnectivityIssue is true.
     */
    override fun onConnectivityIssue() {
        val bundle = Bundle()
        bundle.apply {
            putString(
                "fragmentTag",
                "com.renvovan.app.FRAGMENT_TAG_TEAM_COMPOFF_LIST"
            )
            putBoolean("isConnectivityIssue", true)
        }
        mOnFragmentInteractionListener?.changeFragment(
            "com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG",
            bundle
        )
    }

    override fun isLocationPermissionAcquired(result: Boolean) {

    }

    /**
     * Only the delete enum starts a request; any other value, including null, is just logged.
     */
    override fun onPositiveButtonClick(requestIdEnum: Constant.ALERT_ENUM?) {
        if (requestIdEnum == Constant.ALERT_ENUM.ALERT_DELETE_COMPOFF_REQUEST) {
            makeDeleteReq()
        } else {
            Log.i(TAG, "No Alert Enum.")
        }
    }

    override fun onNegativeButtonClick(requestIdEnum: Constant.ALERT_ENUM?) {

    }

    override fun onMultiSelectSpinnerConfirmButtonPress(requestId: Int, selectedItems: ArrayList<*>?) {
    }

    /**
     * 201 sends status=Rejected and 301 sends status=Approved, and any other id does nothing; the
     * text in message is not added to either URL.
     */
    override fun onConfirmButtonPress(requestId: Int, message: String?) {
        if (requestId == 201) {
            var req =
                "https://hr-api.example/api/v1/companies/company_id/employees/" + empId + "/my_comp_offs/" + compOffId + "/approve_reject_comp_offs?portal_type=Employee&access_from=mobile&status=Rejected"
            mOnFragmentInteractionListener?.makeNetworkCall(
                "REQUEST_DEFINITION_TEAM_COMPOFF_ACCEPT_REJECT",
                req
            )
        } else if (requestId == 301) {
            var req =
                "https://hr-api.example/api/v1/companies/company_id/employees/" + empId + "/my_comp_offs/" + compOffId + "/approve_reject_comp_offs?portal_type=Employee&access_from=mobile&status=Approved"
            mOnFragmentInteractionListener?.makeNetworkCall(
                "REQUEST_DEFINITION_TEAM_COMPOFF_ACCEPT_REJECT",
                req
            )
        }
    }

    /**
     * TAG labels the log line in onPositiveButtonClick.
     */
    companion object {
        private const val TAG = "TeamCompOffViewFragment"


        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment TeamCompOffViewFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            TeamCompOffViewFragment().apply {
                // Only param1 and param2 are put in the bundle, so callers that need the comp-off
                // fields must supply their own arguments.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
