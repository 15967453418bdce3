/*
 * Shows one flexi benefit report and the entries it contains. In onCreate the report arrives as a
 * parcelable argument, and onViewCreated copies it into the fields at once. It then takes the
 * activity-scoped MyFlexiBenefitViewModel and observes viewFlexiBenefit for that report id, using
 * the auth token from the host activity. A successful response refills the fields and inflates one
 * card per entry. Tapping a card asks the host to switch fragments with a copy of the report that
 * holds only that entry. onAttach must set the listener before onViewCreated runs, or no request
 * is made.
 */
package com.renvovan.app.mvvm.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.renvovan.app.R
import com.renvovan.app.databinding.CustomFlexiBenefitBinding
import com.renvovan.app.databinding.FragmentViewFlexiReportBinding
import com.renvovan.app.interfaces.OnFragmentInteractionListener
import com.renvovan.app.mvvm.model.FlexiBenefitListDataModel
import com.renvovan.app.mvvm.model.ViewFlexiBenefitReport
import com.renvovan.app.mvvm.viewmodels.MyFlexiBenefitViewModel
import com.renvovan.app.mvvm.viewmodels.ViewModelFactory
import com.renvovan.app.util.CommonUtils
import com.renvovan.app.util.Resource

/**
 * Keys that newInstance writes and onCreate reads back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ViewFlexiReportFragment : Fragment() {

    private var _binding: FragmentViewFlexiReportBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private var param1: String? = null
    private var param2: String? = null

    private lateinit var viewModelFB: MyFlexiBenefitViewModel
    /**
     * Assigned only in onCreate from the "flexiBenefit" argument, and read in onViewCreated;
     * without it the property stays uninitialized and access throws.
     */
    private lateinit var flexiBenefitListReport: FlexiBenefitListDataModel

    /**
     * Host activity: it supplies the auth token, logout, fragment switching and the back button.
     * It is set in onAttach and cleared in onDetach.
     */
    private var mOnFragmentInteractionListener: OnFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
            // The !! throws when the bundle lacks "flexiBenefit".
            flexiBenefitListReport = it.getParcelable("flexiBenefit")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentViewFlexiReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Filled from the passed-in item so the screen has content before the network result;
            // loadData later overwrites the same fields.
            flexiBenefitTitle.setText(flexiBenefitListReport.title)
            submittedOn.setText(flexiBenefitListReport.submitted_on)
            status.setText(flexiBenefitListReport.flexi_status)
            applied.setText(getString(R.string.rupee_sign_value, flexiBenefitListReport.applied_amount))
            approved.setText(getString(R.string.rupee_sign_value, flexiBenefitListReport.approved_amount))

            // The item's own flag decides editability until the response supplies its own.
            updateViews(flexiBenefitListReport.is_editable)
        }
        setupViewModel()
        setupObservers()
    }

    /**
     * Only the title and the two amounts get focus and cursor toggled; submittedOn and status are
     * left as the layout defines them.
     */
    private fun updateViews(isEditable: Boolean) {
        with(binding) {
            flexiBenefitTitle.isFocusable = isEditable
            flexiBenefitTitle.isFocusableInTouchMode = isEditable
            flexiBenefitTitle.isCursorVisible = isEditable

            applied.isFocusable = isEditable
            applied.isFocusableInTouchMode = isEditable
            applied.isCursorVisible = isEditable

            approved.isFocusable = isEditable
            approved.isFocusableInTouchMode = isEditable
            approved.isCursorVisible = isEditable
        }
    }

    private fun setupViewModel() {
        // Scoped to the activity, so fragments of the same activity share one instance.
        viewModelFB = ViewModelProvider(requireActivity(), ViewModelFactory())[MyFlexiBenefitViewModel::class.java]
    }

    private fun setupObservers() {
        // If the listener or token is null, no request is made and the fields keep the argument
        // values.
        val authToken = mOnFragmentInteractionListener?.authTokenFromDb?.auth_token

        authToken?.let { mToken ->
            viewModelFB.viewFlexiBenefit(mToken, flexiBenefitListReport.report_id).observe(viewLifecycleOwner) {

                it?.let { resource ->
                    when (resource.status) {
                        Resource.Status.LOADING -> showProgressBar(true)

                        Resource.Status.SUCCESS -> {
                            showProgressBar(false)
                            resource.data?.let { response ->
                                if (response.message.equals("Not Authorized", true))
                                    mOnFragmentInteractionListener?.logoutUser()
                                else loadData(response)
                            }
                        }

                        Resource.Status.ERROR -> {
                            CommonUtils.showToast(requireActivity(), getString(R.string.server_error))
                            showProgressBar(false)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Nested fields are read with safe calls, so a null report leaves editability unchanged.
     */
    private fun loadData(flexiBenefitReports: ViewFlexiBenefitReport?) {
        with(binding) {
            flexiBenefitTitle.setText(flexiBenefitReports?.flexi_benefit_report?.title)
            submittedOn.setText(flexiBenefitReports?.flexi_benefit_report?.submitted_on)
            status.setText(flexiBenefitReports?.flexi_benefit_report?.flexi_status)
            applied.setText(getString(R.string.rupee_sign_value, flexiBenefitReports?.flexi_benefit_report?.applied_amount))
            approved.setText(getString(R.string.rupee_sign_value, flexiBenefitReports?.flexi_benefit_report?.approved_amount))

            flexiBenefitReports?.flexi_benefit_report?.let { mReport ->
                updateViews(mReport.is_editable)
            }
        }

        // The !! throws when the response or its entry list is null; an empty list adds no cards.
        flexiBenefitReports?.flexi_benefit_data!!.forEach {
            // Kept under its own name because inside setOnClickListener, it refers to the clicked
            // View, not this entry.
            val line = it
            // Inflated without a parent; it is attached to the container at the end of each
            // iteration.
            val customView: View = View.inflate(requireActivity(), R.layout.custom_flexi_benefit, null)

            val customViewBinding = CustomFlexiBenefitBinding.bind(customView)
            with(customViewBinding) {
                category.setText(it.category)
                amount.setText(it.applied_amount)

                with(customFlexiBenefit) {
                    // Card look set in code, in pixels: elevation 4, no stroke, corner radius 2.
                    cardElevation = 4f
                    setStrokeColor(null)
                    strokeWidth = 0
                    radius = 2f
                    setOnClickListener {
                        // Each card passes the report holding only its own entry.
                        viewFlexiBenefit(flexiBenefitReports!!.copy(flexi_benefit_data = arrayListOf(line)))
                        // The toast reads the amount straight from this card's view text.
                        CommonUtils.showToast(requireActivity(), amount.text.toString())
                    }
                }
            }
            binding.layoutCustomViewContainer.addView(customView)
        }
    }

    /**
     * The host resolves the tag string to a fragment and receives the report under the same
     * "flexiBenefit" key that onCreate reads.
     */
    private fun viewFlexiBenefit(flexiBenefitModel: ViewFlexiBenefitReport) {
        val bundle = Bundle().apply {
            putParcelable("flexiBenefit", flexiBenefitModel)
        }
        mOnFragmentInteractionListener?.changeFragment("com.renvovan.app.FRAGMENT_TAG_VIEW_FLEXI_BENEFIT", bundle)
    }

    private fun showProgressBar(status: Boolean) {
        if (status)
            binding.showProgress.visibility = View.VISIBLE
        else binding.showProgress.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the back button is re-enabled whenever this screen returns to
        // the front.
        mOnFragmentInteractionListener?.enableActionBarBackButton(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that does not implement the interface fails at attach time.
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

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ViewFlexiReportFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
