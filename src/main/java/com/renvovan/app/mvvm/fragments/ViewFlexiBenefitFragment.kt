/*
 * Shows one flexi benefit line read-only. onCreate takes the parcelable ViewFlexiBenefitReport
 * from the arguments; onViewCreated hides the progress bar and hands the first entry of
 * flexi_benefit_data to loadData, which fills the header, merchant, amount and status fields and
 * loads the receipt image. The binding exists only while the view does. The host activity must
 * implement OnFragmentInteractionListener, which onAttach checks and onResume uses to show the
 * back button.
 */
package com.renvovan.app.mvvm.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.renvovan.app.BuildConfig
import com.renvovan.app.R
import com.renvovan.app.databinding.FragmentViewFlexiBenefitBinding
import com.renvovan.app.interfaces.OnFragmentInteractionListener
import com.renvovan.app.mvvm.model.FlexiBenefitReport
import com.renvovan.app.mvvm.model.ViewFlexiBenefitReport
import com.renvovan.app.util.GlideApp

/**
 * Read-only view of a flexi benefit line (tag com.renvovan.app.FRAGMENT_TAG_VIEW_FLEXI_BENEFIT).
 * ViewFlexiReportFragment passes the report under "flexiBenefit" holding only the tapped card's
 * line, which is shown.
 */
class ViewFlexiBenefitFragment : Fragment() {

    private var _binding: FragmentViewFlexiBenefitBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Stays null when the arguments lack "flexiBenefit"; then loadData is never called.
     */
    private var flexiBenefitReport: ViewFlexiBenefitReport? = null
    private var mOnFragmentInteractionListener: OnFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key yields null here rather than an exception.
            flexiBenefitReport = it.getParcelable("flexiBenefit")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view into
        // container itself.
        _binding = FragmentViewFlexiBenefitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is fetched here; everything shown comes from the argument.
        binding.showProgress.visibility = View.GONE

        // A null report or an empty list leaves the fields as the layout defines them; when
        // several lines are present, only the first is shown.
        flexiBenefitReport?.flexi_benefit_data?.firstOrNull()?.let { loadData(it) }
    }

    private fun loadData(flexiBenefit: FlexiBenefitReport) {
        with(binding) {
            headerTitle.text = flexiBenefit.category
            textMerchantName.setText(flexiBenefit.merchant_name)
            // applied_amount is formatted into the rupee_sign_value string resource's argument.
            textAppliedAmt.setText(getString(R.string.rupee_sign_value, flexiBenefit.applied_amount))
            textStatus.setText(flexiBenefit.status)

            // The fields show values only and take no input.
            textMerchantName.isEnabled = false
            textAppliedAmt.isEnabled = false
            textStatus.isEnabled = false

            // An empty receipt or the literal text "null" means there is no attachment.
            if (flexiBenefit.receipt != "" && flexiBenefit.receipt != "null") {
                // The URL is the IMG_DOWNLOAD_URL build constant with receipt appended as is.
                // Passing the fragment ties the Glide request to its lifecycle, so the load stops
                // with the fragment.
                GlideApp.with(this@ViewFlexiBenefitFragment)
                    .load(BuildConfig.IMG_DOWNLOAD_URL + flexiBenefit.receipt)
                    .into(imgAttachment)
                imgAttachment.visibility = View.VISIBLE
            } else {
                imgAttachment.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the back arrow reappears when the user returns to this
        // fragment.
        mOnFragmentInteractionListener?.enableActionBarBackButton(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mOnFragmentInteractionListener = context
        } else {
            // Fails at attach time instead of later, when the listener would be needed.
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped so the detached fragment keeps no reference to the activity.
        mOnFragmentInteractionListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the view tree be collected while the fragment itself lives on, for example on the
        // back stack; reading binding after this throws NullPointerException at the !!.
        _binding = null
    }
}
