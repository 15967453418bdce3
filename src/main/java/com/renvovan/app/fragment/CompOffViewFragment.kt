/*
 * Shows one comp-off request read-only, using string fields passed in its arguments Bundle.
 * onCreate copies the values out of the Bundle, onCreateView looks up the TextViews, and onResume
 * writes the values into them. Filling happens in onResume because both earlier steps must have
 * run first. onResume also tells the host activity, captured in onAttach, that this fragment is
 * current and enables the action bar back button.
 */
package com.renvovan.app.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.renvovan.app.R
import com.renvovan.app.interfaces.OnActivityInteractionListener
import com.renvovan.app.interfaces.OnFragmentInteractionListener

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [CompOffViewFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class CompOffViewFragment : Fragment(), OnActivityInteractionListener {
    private var param1: String? = null
    private var param2: String? = null
    private var mOnFragmentInteractionListener: OnFragmentInteractionListener? = null

    private var status : TextView? = null
    private var appliedOn : TextView? = null
    private var appliedFor :TextView? = null
    private var comment : TextView? = null
    private var isHalfDay :TextView? = null

    /**
     * Copied from the arguments in onCreate. A missing key leaves the field null.
     */
    private var compOffStatus:String? = null
    private var compOffAppliedOn: String? = null
    private var compOffAppliedFor: String? = null
    private var compOffReason: String? = null
    private var compOffIsHalfDay: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
            // These keys must match the ones CompOffFragment.OnItemClickListener puts into its
            // bundle.
            compOffStatus = it.getString("status")
            compOffAppliedOn = it.getString("applied_on")
            compOffAppliedFor = it.getString("applied_for")
            compOffReason = it.getString("comment")
            compOffIsHalfDay = it.getString("isHalfDay")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view =  inflater.inflate(R.layout.fragment_comp_off_view, container, false)
        status = view?.findViewById(R.id.text_compoff_status_value)
        appliedOn = view?.findViewById(R.id.text_compoff_applied_on_value)
        appliedFor= view?.findViewById(R.id.text_compoff_applied_for_value)
        // The reason sits in a view with an edit-text id. It is typed as TextView, which an
        // EditText also is.
        comment= view?.findViewById(R.id.edit_text_compoff_reason)
        isHalfDay= view?.findViewById(R.id.text_compoff_half_day_value)
        return view
    }
    /**
     * Setting the text here instead of in onCreateView reapplies the stored values each time the
     * fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        mOnFragmentInteractionListener?.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_COMPOFF_VIEW", this)
        // The list screen turns the back button off on resume, and this screen turns it back on.
        mOnFragmentInteractionListener?.enableActionBarBackButton(true)
        status?.setText(compOffStatus)
        appliedOn?.setText(compOffAppliedOn)
        appliedFor?.setText(compOffAppliedFor)
        comment?.setText(compOffReason)
        isHalfDay?.setText(compOffIsHalfDay)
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

    override fun onConnectivityIssue() {
        Toast.makeText(requireActivity(),getString(R.string.no_connection),Toast.LENGTH_SHORT ).show()
    }

    override fun onSomethingWentWrong() {
        Toast.makeText(requireActivity(),getString(R.string.server_error),Toast.LENGTH_SHORT ).show()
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
         * @return A new instance of fragment CompOffViewFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            CompOffViewFragment().apply {
                // Only the two param keys are set here, none of the display keys. A fragment built
                // this way shows no request values unless the arguments carry the keys the list
                // screen writes.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
