/*
 * Builds a new flexi-benefit report, or shows and edits an existing one when a "flexiBenefit"
 * parcelable is in the arguments. Benefit entries, images keyed by name, categories and custom
 * fields live in companion-object lists shared by every instance, so the entry editor opened
 * through changeFragment can fill them and this screen redraws from them on each onResume. For an
 * existing report, onResume also fetches its entries through the activity-scoped view model while
 * makeNetworkCall is true, which replaces the shared list and redraws. Submit and update send the
 * list as Gson JSON in a "flexi_data" part plus one file part per stored image, and onDetach
 * clears all the shared state.
 */
package com.renvovan.app.mvvm.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.renvovan.app.R
import com.renvovan.app.databinding.CustomFlexiBenefitBinding
import com.renvovan.app.databinding.FragmentAddFlexiBenefitReportBinding
import com.renvovan.app.interfaces.OnActivityInteractionListener
import com.renvovan.app.interfaces.OnFragmentInteractionListener
import com.renvovan.app.mvvm.model.CustomFields
import com.renvovan.app.mvvm.model.FlexiBenefitAddModel
import com.renvovan.app.mvvm.model.FlexiBenefitCategories
import com.renvovan.app.mvvm.model.FlexiBenefitListDataModel
import com.renvovan.app.mvvm.model.FlexiBenefitReport
import com.renvovan.app.mvvm.model.FlexiBenefitReports
import com.renvovan.app.mvvm.model.FlexiCustomField
import com.renvovan.app.mvvm.model.ViewFlexiBenefitReport
import com.renvovan.app.mvvm.viewmodels.MyFlexiBenefitViewModel
import com.renvovan.app.mvvm.viewmodels.ViewModelFactory
import com.renvovan.app.util.CommonUtils
import com.renvovan.app.util.Resource
import kotlin.jvm.JvmStatic
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * These key names match the literal strings that newInstance writes and onCreate reads.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Host activities must implement OnFragmentInteractionListener; onAttach enforces this.
 */
class AddFlexiBenefitReportFragment : Fragment(), OnActivityInteractionListener {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws a NullPointerException.
     */
    private var _binding: FragmentAddFlexiBenefitReportBinding? = null
    private val binding get() = _binding!!
    /**
     * Set in onAttach and cleared in onDetach; every use goes through ?., so host calls are
     * skipped while detached.
     */
    private var mOnFragmentInteractionListener: OnFragmentInteractionListener? = null
    private lateinit var viewModelFB: MyFlexiBenefitViewModel
    private var flexiBenefitId: String? = null
    /**
     * A non-null value switches the screen into existing-report mode in onViewCreated and enables
     * the fetch in onResume.
     */
    private var flexiBenefit: FlexiBenefitListDataModel? = null
    /**
     * Copy of the report's is_editable, passed to the entry editor as "isApiEdit".
     */
    private var isAPIEdit = false

    companion object {
        private const val TAG = "AddFlexiBReportFragment"

        @JvmStatic
        fun newInstance(param1: String, param2: String) = AddFlexiBenefitReportFragment().apply {
            arguments = Bundle().apply {
                putString("param1", param1)
                putString("param2", param2)
            }
        }

        /**
         * Companion state outlives any one instance and screen change, so the entry editor and
         * this screen see the same lists; onDetach empties them.
         */
        var flexiBenefitJsonList: ArrayList<FlexiBenefitReport> = ArrayList()
        /**
         * Each key is used as both the multipart form field name and the file name when the report
         * is sent.
         */
        var hashMapImage = HashMap<String, File>()
        var categoryList: ArrayList<FlexiBenefitCategories> = ArrayList()
        var customFieldsList: ArrayList<CustomFields> = ArrayList()
        /**
         * Gates the report fetch in onResume; onDetach sets it back to true.
         */
        var makeNetworkCall = true
        /**
         * Set just before the entry editor opens for a new entry: with 2 rows shown it becomes 3.
         */
        var imagePosition = -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
            // newInstance only writes param1 and param2, so instances built by it have a null
            // flexiBenefit and start in new-report mode.
            flexiBenefitId = it.getString("flexiBenefitId")
            flexiBenefit = it.getParcelable("flexiBenefit")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddFlexiBenefitReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewModel()

        showProgressBar(false)

        // Existing-report mode shows the read-only summary fields and hides the report-name input
        // and the submit and add buttons.
        if (flexiBenefit != null) {
            binding.flexiBenefitTitle.setText(flexiBenefit?.title)
            binding.status.setText(flexiBenefit?.flexi_status)
            binding.submittedOn.setText(flexiBenefit?.submitted_on)
            binding.applied.setText(flexiBenefit?.applied_amount)
            binding.approved.setText(flexiBenefit?.approved_amount)
            binding.title.visibility = View.VISIBLE
            binding.statusLayout.visibility = View.VISIBLE
            binding.submittedOnLayout.visibility = View.VISIBLE
            binding.appliedLayout.visibility = View.VISIBLE
            binding.approvedLayout.visibility = View.VISIBLE
            binding.report.visibility = View.GONE
            binding.btnSubmit.visibility = View.GONE
            binding.btnAddFlexiBenefit.visibility = View.GONE
            binding.title.isEnabled = flexiBenefit?.is_editable!!

            // Editable reports get the "Edit" header and the update button; others are view-only.
            if (flexiBenefit!!.is_editable) {
                binding.headerTitle.text = "Edit Flexi Benefit"
                binding.btnUpdate.visibility = View.VISIBLE
            } else {
                binding.headerTitle.text = "View Flexi Benefit"
                binding.btnUpdate.visibility = View.GONE
            }
            isAPIEdit = flexiBenefit!!.is_editable
        } else {
            binding.title.visibility = View.GONE
            binding.statusLayout.visibility = View.GONE
            binding.submittedOnLayout.visibility = View.GONE
            binding.appliedLayout.visibility = View.GONE
            binding.approvedLayout.visibility = View.GONE
            binding.report.visibility = View.VISIBLE
            binding.btnUpdate.visibility = View.GONE
        }

        // The editor opens with a null bundle, so it starts a new entry rather than editing a row.
        binding.btnAddFlexiBenefit.setOnClickListener {
            imagePosition = binding.layoutFlexiBenefits.childCount + 1
            mOnFragmentInteractionListener?.changeFragment(
                "com.renvovan.app.FRAGMENT_TAG_ADD_FLEXI_BENEFIT",
                null
            )
        }

        binding.btnSubmit.setOnClickListener {
            submitFlexiReport()
        }

        binding.btnUpdate.setOnClickListener {
            // The update button is visible only when flexiBenefit is non-null and editable, so the
            // !! holds when it is clicked.
            updateFlexiReport(flexiBenefit!!.report_id)
        }

        // Clears the "enter report name" error as soon as the user types in the field.
        binding.flexiBenefitReport.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.report.error = null
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Does nothing without an auth token. The observer is tied to viewLifecycleOwner, so it stops
     * once the view is destroyed. A "Not Authorized" message, compared ignoring case, logs the
     * user out. A success with null data only hides the progress bar.
     */
    private fun getFlexiBenefits(id: String) {
        mOnFragmentInteractionListener?.getAuthTokenFromDb()?.auth_token?.let { auth_token ->
            viewModelFB.viewFlexiBenefit(auth_token, id).observe(viewLifecycleOwner) {
                when (it?.status) {
                    Resource.Status.SUCCESS -> {
                        showProgressBar(false)
                        if (it.data != null) {
                            if ("Not Authorized".equals(it.data.message, true)) {
                                mOnFragmentInteractionListener?.logoutUser()
                            } else {
                                processResponse(it.data)
                            }
                        }
                    }
                    Resource.Status.ERROR -> {
                        CommonUtils.showToast(requireActivity(), getString(R.string.server_error))
                        showProgressBar(false)
                    }

                    Resource.Status.LOADING -> {
                        showProgressBar(true)
                    }
                    null -> {}
                }
            }
        }
    }

    /**
     * Clears the shared list before filling it, so repeated fetches do not duplicate entries; a
     * null report leaves the list empty.
     */
    private fun processResponse(flexiBenefitReport: ViewFlexiBenefitReport?) {
        flexiBenefitJsonList.clear()
        if (flexiBenefitReport != null) {
            flexiBenefitJsonList.addAll(flexiBenefitReport.flexi_benefit_data)
        }
        populateFlexiBenefits()
    }

    /**
     * Scoped to the activity, so fragments in the same activity share this view model instance.
     */
    private fun setupViewModel() {
        viewModelFB = ViewModelProvider(requireActivity(), ViewModelFactory()).get(
            MyFlexiBenefitViewModel::class.java
        )
    }

    /**
     * Validates in order: the report name must not be exactly empty, then at least one entry must
     * exist; either failure returns before any request is built.
     */
    private fun submitFlexiReport() {
        if (binding.flexiBenefitReport.text.toString() == "") {
            binding.report.error = "Please enter report name."
            return
        }
        if (flexiBenefitJsonList.size <= 0) {
            CommonUtils.showToast(requireActivity(), "Please add Flexi benefits.")
            return
        }

        val fileBodyArray = arrayListOf<MultipartBody.Part>()
        // Part order follows HashMap iteration, which is not defined. asRequestBody is called
        // without a media type.
        for ((key, value) in hashMapImage) {
            val requestFile: RequestBody = value.asRequestBody()
            val body: MultipartBody.Part =
                MultipartBody.Part.createFormData(key, key, requestFile)
            Log.d(TAG, "setupObservers: $key")
            fileBodyArray.add(body)
        }

        // The empty string goes in the same position where updateFlexiReport passes the report id.
        val model =
            FlexiBenefitAddModel(
                0, flexiBenefitJsonList,
                false, "", binding.flexiBenefitReport.text.toString()
            )


        // The whole report, entries included, travels as JSON in one form field named
        // "flexi_data".
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("flexi_data", Gson().toJson(model))

        // Without stored user details no request is sent and no message is shown.
        mOnFragmentInteractionListener?.getAuthTokenFromDb()?.let { userDetails ->
            viewModelFB.postFlexiBenefit(
                userDetails.auth_token,
                fileBodyArray,
                body
            ).observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        showProgressBar(false)
                        if (it.data != null) {
                            if ("Not Authorized".equals(it.message, true)) {
                                mOnFragmentInteractionListener?.logoutUser()
                            } else {
                                Log.d(TAG, "on Success Response:  ${it.data.message}")
                                onResponse(it.data)
                            }
                        }
                    }
                    Resource.Status.ERROR -> {
                        showProgressBar(false)
                        Log.d(TAG, "on Error Response: ${it.message}")
                        CommonUtils.showToast(requireActivity(), getString(R.string.no_connection))
                    }

                    Resource.Status.LOADING -> {
                        Log.d(TAG, "Loading..")
                        showProgressBar(true)
                    }
                }
            }

        }
    }

    /**
     * status_code is compared as the string "200". On success the toast shows and the screen pops
     * back; any other code shows the server message in an alert and keeps the screen open.
     */
    private fun onResponse(flexiBenefitResponse: FlexiBenefitReports) {
        if (flexiBenefitResponse.status_code == "200") {
            CommonUtils.showToast(requireActivity(), flexiBenefitResponse.message)
            requireActivity().onBackPressed()
        } else {
            mOnFragmentInteractionListener?.showAlert(flexiBenefitResponse.message)
        }
    }

    /**
     * Sends the same image parts as submit, but as a put keyed by reportId.
     */
    private fun updateFlexiReport(reportId: String) {
        val fileBodyArray = arrayListOf<MultipartBody.Part>()
        for ((key, value) in hashMapImage) {
            val requestFile: RequestBody = value.asRequestBody()
            val body: MultipartBody.Part =
                MultipartBody.Part.createFormData(key, key, requestFile)
            Log.d(TAG, "setupObservers: $key")
            fileBodyArray.add(body)
        }

        // Each custom_field_value is appended to whatever custom_field already holds, not
        // replacing it, unless an equal entry is already there. If custom_field is null, nothing
        // is added for that report.
        for (flexiBenefitReport in flexiBenefitJsonList) {
            for (customFieldValue in flexiBenefitReport.custom_field_values) {
                val customField = FlexiCustomField(
                    customFieldValue.field_id,
                    customFieldValue.selected_value
                )
                if (flexiBenefitReport.custom_field?.contains(customField) == false) {
                    flexiBenefitReport.custom_field?.add(customField)
                }
            }
        }

        // For updates the name comes from the flexiBenefitTitle field, which onViewCreated filled
        // from the report, not from the new-report input.
        val model =
            FlexiBenefitAddModel(
                0, flexiBenefitJsonList,
                false, reportId, binding.flexiBenefitTitle.text.toString()
            )

        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("flexi_data", Gson().toJson(model))

        mOnFragmentInteractionListener?.getAuthTokenFromDb()?.let { userDetails ->
            viewModelFB.putFlexiBenefit(
                userDetails.auth_token,
                fileBodyArray,
                body, reportId
            ).observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        showProgressBar(false)
                        if (it.data != null) {
                            if ("Not Authorized".equals(it.message, true)) {
                                mOnFragmentInteractionListener?.logoutUser()
                            } else {
                                Log.d(TAG, "on Success Response:  ${it.data.message}")
                                onResponse(it.data)
                            }
                        }
                    }
                    Resource.Status.ERROR -> {
                        showProgressBar(false)
                        Log.d(TAG, "on Error Response: ${it.message}")
                        CommonUtils.showToast(requireActivity(), getString(R.string.no_connection))
                    }

                    Resource.Status.LOADING -> {
                        Log.d(TAG, "Loading..")
                        showProgressBar(true)
                    }
                }
            }

        }
    }

    private fun showProgressBar(status: Boolean) {
        if (status)
            binding.showProgress.visibility = View.VISIBLE
        else
            binding.showProgress.visibility = View.GONE
    }

    /**
     * Throws immediately if the host cannot serve as the listener, so later calls can rely on the
     * ?. checks alone.
     */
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

    /**
     * Resets the companion state so the next instance starts with empty lists and a pending fetch;
     * unsent entries and images are discarded here.
     */
    override fun onDetach() {
        super.onDetach()
        Log.d(TAG, "onDetach: called")
        mOnFragmentInteractionListener = null
        makeNetworkCall = true
        flexiBenefitJsonList.clear()
        hashMapImage.clear()
        categoryList.clear()
        customFieldsList.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(TAG, "onDestroyView: called")
        _binding = null
    }

    /**
     * The redraw runs on every resume, so entries the editor added or changed appear on return;
     * the fetch for an existing report follows.
     */
    override fun onResume() {
        super.onResume()
        mOnFragmentInteractionListener?.enableActionBarBackButton(true)
        populateFlexiBenefits()
        if (makeNetworkCall && flexiBenefit != null)
            getFlexiBenefits(flexiBenefit!!.report_id)
    }

    /**
     * Rebuilds all rows from scratch, so list and screen stay in step; an empty list leaves the
     * section header hidden.
     */
    private fun populateFlexiBenefits() {
        binding.layoutFlexiBenefits.removeAllViews()
        binding.textFlexiBenefits.visibility = View.GONE
        if (flexiBenefitJsonList.isNotEmpty()) {
            binding.textFlexiBenefits.visibility = View.VISIBLE
            var i = 0
            Log.d(TAG, "populateFlexiBenefits: ${flexiBenefitJsonList}")
            for (flexiBenefit in flexiBenefitJsonList) {
                val view = View.inflate(requireContext(), R.layout.custom_flexi_benefit, null)
                val flexiBenefitBinding = CustomFlexiBenefitBinding.bind(view)
                // The tag holds the row's index in flexiBenefitJsonList; the third row gets 2, and
                // that is sent as "listPosition".
                flexiBenefitBinding.customFlexiBenefit.tag = i
                flexiBenefitBinding.category.text = flexiBenefit.category
                flexiBenefitBinding.amount.text = flexiBenefit.applied_amount

                flexiBenefitBinding.customFlexiBenefit.setOnClickListener {
                    Log.d(TAG, "size of FlexiBenefitJsonList: ${flexiBenefitJsonList.size}")
                    val bundle = Bundle()
                    bundle.putParcelable("flexiBenefit", flexiBenefit)
                    // The editor gets the shared category list and is told not to reload its
                    // spinner data.
                    bundle.putParcelableArrayList("categoryList", categoryList)
                    bundle.putBoolean("loadCategorySpinnerData", false)
                    // Converts the Any tag back to Int through its string form.
                    bundle.putInt("listPosition", it.tag.toString().toInt())
                    bundle.putBoolean(
                        "isApiEdit",
                        isAPIEdit
                    )
                    Log.d(TAG, "populateFlexiBenefits: ${it.tag}")
                    mOnFragmentInteractionListener?.changeFragment(
                        "com.renvovan.app.FRAGMENT_TAG_ADD_FLEXI_BENEFIT",
                        bundle
                    )
                }
                binding.layoutFlexiBenefits.addView(view)
                i += 1
            }
        }
    }

    /**
     * Host callback for connectivity failures: shows the no-connection toast.
     */
    override fun onConnectivityIssue() {
        CommonUtils.showToast(requireActivity(), getString(R.string.no_connection))
    }

    /**
     * Host callback for server failures: shows the server-error toast.
     */
    override fun onSomethingWentWrong() {
        CommonUtils.showToast(requireActivity(), getString(R.string.server_error))
    }

    override fun isLocationPermissionAcquired(result: Boolean) {

    }

}
