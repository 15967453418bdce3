/*
 * A form screen for creating, editing or deleting a single comp-off request, built from a date, a
 * half-day switch and a reason. The hosting activity, captured as OnFragmentInteractionListener in
 * onAttach, does all the real work: hiding the keyboard, making network calls, showing alerts and
 * swapping fragments. The launch arguments pick the mode. A non-null compoffId pre-fills the form
 * and shows the delete button, and isEditable chooses between the edit and add requests. Results
 * return through onFetchComplete, while failures arrive through the OnActivityInteractionListener
 * callbacks and switch to an error screen.
 */
package com.renvovan.app.fragment

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import com.renvovan.app.R
import com.renvovan.app.interfaces.OnActivityInteractionListener
import com.renvovan.app.interfaces.OnFragmentInteractionListener
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class CompOffAddEditFragment : Fragment(), OnActivityInteractionListener {
    private var param1: String? = null
    private var param2: String? = null
    private var isDeletable = false
    /**
     * When true, submit sends the edit request for compoffId instead of creating a new entry.
     */
    private var isEditable = false
    private var mOnFragmentInteractionListener: OnFragmentInteractionListener? = null
    private var btnSubmit: Button? = null
    private var btnDelete: Button? = null
    private var txtDate: TextView? = null
    private var dateLayout: LinearLayout? = null
    private var txtComment: EditText? = null
    /**
     * A non-null compoffId marks an existing entry; appliedFor, isHalfDay and comment then
     * pre-fill the form.
     */
    private var compoffId: String? = null
    private var appliedFor: String? = null
    private var isHalfDay: String? = null
    private var comment: String? = null
    private var switchHalfDay: SwitchCompat? = null
    private var mCalendar: Calendar? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys give null strings and false booleans, so a bare fragment opens in add mode.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
            compoffId = it.getString("compoffId")
            appliedFor = it.getString("applied_for")
            isHalfDay = it.getString("isHalfDay")
            comment = it.getString("comment")
            isEditable = it.getBoolean("isEditable")
            isDeletable = it.getBoolean("isDeletable")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_comp_off_add_edit, container, false)
        initializeView(rootView);
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the host is told again about this tag after the user returns
        // from another screen.
        mOnFragmentInteractionListener?.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_COMPOFF_ADD_EDIT",
            this@CompOffAddEditFragment)
        mOnFragmentInteractionListener?.enableActionBarBackButton(true)
    }

    private fun initializeView(rootView : View?) {
        btnSubmit = rootView?.findViewById(R.id.btn_add_compoff)
        btnDelete = rootView?.findViewById(R.id.btn_compoff_delete)
        txtDate = rootView?.findViewById(R.id.text_compoff_start_date_value)
        txtComment = rootView?.findViewById(R.id.edit_text_compoff_reason)
        switchHalfDay = rootView?.findViewById(R.id.switch_is_half_day)
        dateLayout = rootView?.findViewById(R.id.layout_compoff_start_date)

        dateLayout?.setOnClickListener {
            // The picker always opens on today's date, not on the date already shown. monthOfYear
            // is zero-based and the pattern adds one, so day 7 with monthOfYear 0 shows as
            // "07-01-" followed by the year.
            val c = Calendar.getInstance()
            val mYear = c.get(Calendar.YEAR)
            val mMonth = c.get(Calendar.MONTH)
            val mDay = c.get(Calendar.DAY_OF_MONTH)
            // Launch Date Picker Dialog
            val dpd = DatePickerDialog(requireActivity(),
                { _, year, monthOfYear, dayOfMonth ->
                    c.set(year, monthOfYear, dayOfMonth)
                    val format = SimpleDateFormat("dd-MM-yyyy", Locale.US)
                    txtDate?.text = format.format(c.time)
                }, mYear, mMonth, mDay)
            dpd.show()
        }

        // This listener is registered before the pre-fill below. Setting isChecked there fires it,
        // so the label matches the restored state.
        switchHalfDay?.setOnCheckedChangeListener { _, isChecked ->
            switchHalfDay?.setText(if(isChecked) "Yes" else "No")
        }

        if(compoffId != null) {
            btnDelete?.visibility = View.VISIBLE;
            // Matches "Yes" in any letter case; a null isHalfDay leaves the switch off.
            switchHalfDay?.isChecked = isHalfDay.equals("Yes", true);
            txtDate?.text = appliedFor;
            txtComment?.setText(comment)
        }

        btnSubmit?.setOnClickListener {
            mOnFragmentInteractionListener?.hideKeyboard()

            // Both policy and template ids go out empty. The date is whatever text the view holds,
            // and is_half_day becomes "true" or "false".
            val returnParams = JSONObject();
            returnParams.put("leave_policy_id", "")
            returnParams.put("date", txtDate?.text)
            returnParams.put("company_leave_template_id", "");
            returnParams.put("is_half_day", switchHalfDay?.isChecked.toString())
            returnParams.put("reason", txtComment?.text)

            // The edit request targets the entry's own path built from compoffId, while the add
            // request posts to the collection path.
            if(isEditable) {
                val editUrl = "https://secure.payroll.example/api/v1/companies/company_id/employees/employee_id/my_comp_offs/" + compoffId + "?portal_type=Employee"
                mOnFragmentInteractionListener?.makeNetworkCall("REQUEST_DEFINITION_EDIT_COMPOFF", editUrl, returnParams.toString())
            }
            else {
                mOnFragmentInteractionListener?.makeNetworkCall("REQUEST_DEFINITION_ADD_COMPOFF", "https://secure.payroll.example/api/v1/companies/company_id/employees/employee_id/my_comp_offs?portal_type=Employee", returnParams.toString())
            }
        }
        // Deletion always goes through a confirmation dialog first.
        btnDelete?.setOnClickListener {
            mOnFragmentInteractionListener?.hideKeyboard()
            showDeleteAlert()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement the interface, or attaching fails at once.
        if (context is OnFragmentInteractionListener) {
            mOnFragmentInteractionListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that any callback arriving after detach skips every host call.
        mOnFragmentInteractionListener = null
    }

    /**
     * Opens the shared error screen, passing this fragment's tag; isConnectivityIssue is true here
     * and false in onSomethingWentWrong.
     */
    override fun onConnectivityIssue() {
        val args = Bundle()
        args.putString("fragmentTag",
            "com.renvovan.app.FRAGMENT_TAG_COMPOFF_ADD_EDIT")
        args.putBoolean("isConnectivityIssue", true)
        mOnFragmentInteractionListener?.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG",
            args)
    }

    override fun onSomethingWentWrong() {
        val args = Bundle()
        args.putString("fragmentTag",
            "com.renvovan.app.FRAGMENT_TAG_COMPOFF_ADD_EDIT")
        args.putBoolean("isConnectivityIssue", false)
        mOnFragmentInteractionListener?.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG",
            args)
    }

    private fun showDeleteAlert() {
        // setCancelable(false) means only the two buttons can close the dialog, and only "Ok"
        // triggers the delete.
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        alertDialog.setMessage("Are you sure you want to delete this leave application?")
            .setCancelable(false)
            .setPositiveButton("Ok") { _, _ ->
                deleteLeave()
            }
            .setNegativeButton(
                "Cancel"
            ) { dialog, _ -> dialog.dismiss() }
        val alert: androidx.appcompat.app.AlertDialog? = alertDialog.create()
        alert?.show()
    }

    private fun deleteLeave() {
        try {
            // Uses the same entry path as the edit request but sends no body.
            val deleteUrl = "https://secure.payroll.example/api/v1/companies/company_id/employees/employee_id/my_comp_offs/" + compoffId + "?portal_type=Employee"
            mOnFragmentInteractionListener?.makeNetworkCall("REQUEST_DEFINITION_DELETE_COMPOFF", deleteUrl)
        }
        catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun isLocationPermissionAcquired(result: Boolean) {
        TODO("not implemented")
    }

    @Throws(JSONException::class)
    fun onFetchComplete(jsonData: JSONObject) {
        // Only a response carrying respmessage gives feedback, shown as an alert; other responses
        // change nothing here.
        if (jsonData.has("respmessage")) {
            mOnFragmentInteractionListener?.showAlert(jsonData.getString("respmessage"))
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment CompOffAddEditFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            CompOffAddEditFragment().apply {
                // Only param1 and param2 are set here, so fragments built this way always start in
                // add mode.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
