/*
 * Shows a form for one flexi benefit claim: category, claim period, amounts, merchant, comment,
 * receipt image and a set of category-specific custom fields. onViewCreated picks the mode from
 * the fragment arguments. With no report, categories are fetched, and choosing one fetches its
 * custom fields and claim period. With a report, the form is filled and then locked for viewing,
 * given a fixed category and server receipt for an API edit, or rebuilt from shared data for a
 * local entry. Saving and deleting update shared companion state of AddFlexiBenefitReportFragment
 * and then go back. Server calls are LiveData observed on viewLifecycleOwner, each mapping
 * LOADING, SUCCESS and ERROR to the progress bar, a toast or a logout.
 */
package com.renvovan.app.mvvm.fragments

import android.Manifest
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renvovan.app.R
import com.renvovan.app.databinding.CustomViewExpenseBinding
import com.renvovan.app.databinding.FragmentAddFlexiBenefitBinding
import com.renvovan.app.interfaces.OnActivityInteractionListener
import com.renvovan.app.interfaces.OnAlertCallbackListener
import com.renvovan.app.interfaces.OnFragmentInteractionListener
import com.renvovan.app.mvvm.model.CustomFields
import com.renvovan.app.mvvm.model.FlexiBenefitCategories
import com.renvovan.app.mvvm.model.FlexiBenefitCustomFields
import com.renvovan.app.mvvm.model.FlexiBenefitReport
import com.renvovan.app.mvvm.model.FlexiCustomField
import com.renvovan.app.mvvm.viewmodels.MyFlexiBenefitViewModel
import com.renvovan.app.mvvm.viewmodels.ViewModelFactory
import com.renvovan.app.util.CommonUtils
import com.renvovan.app.util.Constant.ALERT_ENUM
import com.renvovan.app.util.GlideApp
import com.renvovan.app.util.Resource
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import java.io.File
import java.util.Calendar
import java.util.TimeZone

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * As an OnAlertCallbackListener it receives the answer to the delete confirmation it shows. As an
 * OnActivityInteractionListener it turns connectivity and server failures into toasts.
 */
class AddFlexiBenefitFragment : Fragment(), OnActivityInteractionListener, OnAlertCallbackListener {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; the non-null getter
     * below throws outside that window.
     */
    private var _binding: FragmentAddFlexiBenefitBinding? = null
    private val binding get() = _binding!!

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set in onAttach and cleared in onDetach; every use goes through ?. so calls silently do
     * nothing while detached.
     */
    private var mOnFragmentInteractionListener: OnFragmentInteractionListener? = null
    private var isEditable = false
    /**
     * Entry passed in the arguments; null means the form adds a new entry, otherwise it edits or
     * views this one.
     */
    private var flexiBenefitReport: FlexiBenefitReport? = null
    /**
     * The CustomFields shown as rows; text watchers, date pickers and spinners write into their
     * selected_value, and addFlexiBenefit reads them back when saving.
     */
    private val customFields: ArrayList<CustomFields> = ArrayList()
    /**
     * When false, the next category spinner selection does not fetch custom fields; the listener
     * sets it back to true after any selection, so at most one selection is skipped. This keeps
     * setUpSpinner's programmatic selection from replacing the custom fields already loaded from
     * the report.
     */
    private var loadCategorySpinnerData = true
    /**
     * Full category objects, needed by getCategoryIdFromName to turn the spinner's name into an
     * id; copied into the shared list on save.
     */
    private val categoryList: ArrayList<FlexiBenefitCategories> = ArrayList()
    /**
     * Full URL of a receipt stored on the server; stays empty for local images, and the download
     * button does nothing while it is empty.
     */
    private var imageUrl = ""
    /**
     * Index of the edited entry in the shared flexiBenefitJsonList, or -1 for a new one. Saved
     * images for the entry use the 1-based key suffix listPosition + 1.
     */
    private var listPosition = -1
    /**
     * Claim period parts, taken from the report or from the custom-field response; isValid refuses
     * to save while either is null.
     */
    private var year: String? = null
    private var month: String? = null
    private var customFieldId: String? = null
    /**
     * True for an entry that already exists on the server. Its category is shown as fixed text,
     * save keeps its server ids, and deleting the entry or its picture calls the server.
     */
    private var isAPIEdit = false
    /**
     * Matched in onRequestPermissionsResult to reopen the image chooser once camera permission is
     * granted.
     */
    private val CHOOSER_PERMISSIONS_REQUEST_CODE = 7459
    /**
     * Category name from the spinner; in an API edit it is overwritten with the fixed category
     * text at save time.
     */
    private var mSelectedCategory = ""

    private var viewModelFB: MyFlexiBenefitViewModel? = null
    private var uri: Uri? = null

    companion object {
        private const val TAG = "AddFlexiBenefitFragment"
        private const val INPUT_TYPE_TEXT = "TextField"
        private const val INPUT_TYPE_NUMBER = "Number"
        private const val INPUT_TYPE_DROPDOWN = "DropDown"
        private const val INPUT_TYPE_DATE_RANGE = "DateRange"

        /**
         * Puts only param1 and param2 in the arguments; the other keys read in onCreate stay
         * absent when the fragment is built this way.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): AddFlexiBenefitFragment {
            val fragment = AddFlexiBenefitFragment()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Reads the mode flags, the report and the list position from the arguments; nothing is read
     * when there are no arguments, so the field initial values stay.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = arguments?.getString("param1")
            param2 = arguments?.getString("param2")
            isEditable = arguments?.getBoolean("isEditable") ?: false
            flexiBenefitReport = arguments?.getParcelable<FlexiBenefitReport>("flexiBenefit")
            loadCategorySpinnerData = arguments?.getBoolean("loadCategorySpinnerData") ?: true
            listPosition = arguments?.getInt("listPosition") ?: -1
            isAPIEdit = arguments?.getBoolean("isApiEdit") ?: false
            Log.d(TAG, "onCreate: $listPosition")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Binding is created here and released in onDestroyView, so view access is valid only in
        // between.
        _binding = FragmentAddFlexiBenefitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Screen height in pixels divided by density gives the height in dp. For example, 2400 px
        // at density 3.0 gives 800. That number is then set as the pixel height of the image and
        // its container.
        val displayMetrics = resources.displayMetrics
        val deviceHeight = (displayMetrics?.heightPixels?.div(displayMetrics.density))?.toInt()

        binding.imgLeavePicture.layoutParams.height = deviceHeight ?: FrameLayout.LayoutParams.WRAP_CONTENT
        binding.layoutTakenPicture.layoutParams.height = deviceHeight ?: FrameLayout.LayoutParams.WRAP_CONTENT
        binding.imgLeavePicture.requestLayout()

        // Must run before any fetch, because every call goes through viewModelFB?. and would
        // silently do nothing while it is null.
        setupViewModel()
        if (flexiBenefitReport != null) {

            Log.d(TAG, "onViewCreated: ${flexiBenefitReport!!.is_viewable}")
            binding.claimPeriod.setText(flexiBenefitReport?.claim_cycle)
            binding.amount.setText(flexiBenefitReport!!.applied_amount)
            binding.eligibilityAmount.setText(flexiBenefitReport!!.eligibility_amount)
            binding.merchantName.setText(flexiBenefitReport!!.merchant_name)
            binding.comment.setText(flexiBenefitReport!!.comment)

            // Only entries marked editable get the submit button, relabelled SUBMIT; delete
            // visibility follows is_deletable the same way.
            if (flexiBenefitReport!!.is_editable) {
                binding.btnAdd.visibility = View.VISIBLE
                binding.btnAdd.text = "SUBMIT"
            } else {
                binding.btnAdd.visibility = View.GONE
            }

            if (flexiBenefitReport!!.is_deletable) {
                binding.btnDelete.visibility = View.VISIBLE
            } else {
                binding.btnDelete.visibility = View.GONE
            }

            // Claim period comes from the report here, so isValid passes without a custom-field
            // fetch.
            month = flexiBenefitReport!!.month
            year = flexiBenefitReport!!.year

            // API edit: the category cannot change, so the spinner is replaced by the read-only
            // text view. A stored receipt is shown when receipt is neither empty nor the string
            // "null".
            if (isAPIEdit) {
                binding.textCategory.setText(flexiBenefitReport?.category)
                binding.spinnerCategory.visibility = View.GONE
                binding.labelCategory.visibility = View.GONE
                binding.layoutCategoryView.visibility = View.VISIBLE

                if (flexiBenefitReport?.receipt != "") {
                    if (flexiBenefitReport?.receipt != "null") {
                        // The receipt is a path appended to a fixed host; the resulting URL also
                        // feeds the download button.
                        imageUrl = "https://secure.portal.example" + flexiBenefitReport!!.receipt
                        GlideApp.with(this).load(imageUrl).into(binding.imgLeavePicture)
                        binding.imgLeavePicture.visibility = View.VISIBLE
                        binding.layoutTakenPicture.visibility = View.VISIBLE
                        binding.btnUploadImage.visibility = View.GONE
                    }
                }
            } else {
                // View-only mode: every input is disabled, and the upload, retake and delete
                // controls for the picture are hidden.
                if (flexiBenefitReport!!.is_viewable) {
                    binding.headerTitle.text = "View Flexi Benefit"

                    if (flexiBenefitReport?.receipt != "") {
                        if (flexiBenefitReport?.receipt != "null") {
                            imageUrl = "https://secure.portal.example" + flexiBenefitReport!!.receipt
                            GlideApp.with(this).load(imageUrl).into(binding.imgLeavePicture)
                            binding.imgLeavePicture.visibility = View.VISIBLE
                            binding.layoutTakenPicture.visibility = View.VISIBLE
                            binding.imgPictureDelete.visibility = View.GONE
                            binding.imgPictureRetake.visibility = View.GONE
                        }
                    }

                    binding.textCategory.setText(flexiBenefitReport?.category)
                    binding.spinnerCategory.visibility = View.GONE
                    binding.labelCategory.visibility = View.GONE
                    binding.btnUploadImage.visibility = View.GONE
                    binding.layoutCategoryView.visibility = View.VISIBLE

                    binding.textCategory.isEnabled = false
                    binding.claimPeriod.isEnabled = false
                    binding.amount.isEnabled = false
                    binding.merchantName.isEnabled = false
                    binding.comment.isEnabled = false

                } else {
                    // Local entry not yet sent to the server: the spinner is rebuilt from the
                    // shared category list without a network call, and setUpSpinner selects the
                    // report's category.
                    loadCategories(AddFlexiBenefitReportFragment.categoryList)
                    binding.textCategory.visibility = View.GONE
                    binding.spinnerCategory.visibility = View.VISIBLE
                    binding.labelCategory.visibility = View.VISIBLE

                    // Stored images are keyed by the 1-based position of the entry in the list
                    if (AddFlexiBenefitReportFragment.hashMapImage["flexi_benefit_image_${listPosition + 1}"] as File? != null) {
                        // Scans all keys for the one whose numeric suffix equals listPosition + 1.
                        // For example, listPosition 2 matches "flexi_benefit_image_3", and that
                        // file is loaded into the preview.
                        val keys = AddFlexiBenefitReportFragment.hashMapImage.keys
                        for (key in keys) {
                            val data = key.toString().replace("flexi_benefit_image_", "")

                            if (data == (listPosition + 1).toString()) {
                                val image = AddFlexiBenefitReportFragment.hashMapImage[key.toString()] as File?
                                GlideApp.with(this).load(image).into(binding.imgLeavePicture)
                                binding.imgLeavePicture.visibility = View.VISIBLE
                                binding.layoutTakenPicture.visibility = View.VISIBLE
                                binding.btnUploadImage.visibility = View.GONE
                            }
                        }
                    }

                }
            }

            // Every edit and view mode rebuilds the custom field rows from the report's saved
            // values; loadCustomField disables them when the report is viewable.
            loadCustomField(flexiBenefitReport!!.custom_field_values)
        } else {
            // Add mode: categories are fetched from the server, and the spinner listener then
            // fetches the chosen category's custom fields.
            binding.btnAdd.text = "ADD"
            setupObservers()
        }

        // Fires both for user choices and for programmatic selection after the adapter is set, so
        // loadCategorySpinnerData gates the fetch.
        binding.spinnerCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                mSelectedCategory = parent.getItemAtPosition(position).toString()
                if (loadCategorySpinnerData) {
                    fetchCustomFields(mSelectedCategory)
                }

                loadCategorySpinnerData = true
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // Both camera and storage write permission must be granted before the chooser opens.
        // Otherwise they are requested, and onRequestPermissionsResult opens the chooser when the
        // first result is granted.
        binding.btnUploadImage.setOnClickListener {
            val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (arePermissionsGranted(permissions)) {
                EasyImage.openChooserWithDocuments(activity, "Upload Receipt", 0);
            } else {
                requestPermissionsCompat(permissions, CHOOSER_PERMISSIONS_REQUEST_CODE)
            }
        }

        // API edit asks the server to delete the image, and the preview is cleared only on
        // success. A local entry just drops the uri and clears the preview. Either way the upload
        // button comes back at once.
        binding.imgPictureDelete.setOnClickListener {
            if (isAPIEdit) {
                deleteFlexiImage()
            } else {
                uri = null
                binding.imgLeavePicture.setImageBitmap(null)
                binding.imgLeavePicture.visibility = View.GONE
            }
            binding.layoutTakenPicture.visibility = View.GONE
            binding.btnUploadImage.visibility = View.VISIBLE
        }

        // The picked file arrives through onActivityResult and onPhotoReturned, which stores it
        // under the same key rule as a first upload.
        binding.imgPictureRetake.setOnClickListener {
            EasyImage.openChooserWithDocuments(requireActivity(), "Upload receipt", 0);
        }

        // Works only for server receipts, where imageUrl is set. The name is the URL's last path
        // segment, with ".jpg" appended when missing, so ".../abc" downloads as "abc.jpg".
        binding.imgAttachmentDownload.setOnClickListener {
            if (imageUrl != "") {
                var imageName = getFileNameFromString(imageUrl)
                if (imageName != null) {
                    if (imageName.contains(".jpg")) {
                        mOnFragmentInteractionListener?.downloadFile(imageUrl, imageName)
                    } else {
                        imageName += ".jpg"
                        mOnFragmentInteractionListener?.downloadFile(imageUrl, imageName)
                    }
                }
            }
        }

        binding.btnAdd.setOnClickListener {
            addFlexiBenefit()
        }

        // Deletion waits for confirmation; the Yes answer reaches onPositiveButtonClick with
        // ALERT_DELETE_FLEXI_BENEFIT.
        binding.btnDelete.setOnClickListener {
            mOnFragmentInteractionListener?.showAlert(
                    "Are you sure you want to delete this flexi benefit?",
                    "Yes", "No",
                    ALERT_ENUM.ALERT_DELETE_FLEXI_BENEFIT,
                    this
            )
        }
    }

    /**
     * Saves only into shared state, with no server call. It builds a FlexiBenefitReport from the
     * form, with an empty receipt and all permission flags true, and puts it in
     * flexiBenefitJsonList. It then publishes the categories, clears makeNetworkCall and goes
     * back.
     */
    private fun addFlexiBenefit() {
        if (isValid()) {
            val categoryId: String
            val flexiId: String

            // An API edit keeps the server's category id and flexi_id. A local entry resolves the
            // id from the spinner name and has no flexi_id yet.
            if (isAPIEdit) {
                mSelectedCategory = binding.textCategory.text.toString()
                categoryId = flexiBenefitReport!!.flexi_benefit_category
                flexiId = flexiBenefitReport!!.flexi_id
            } else {
                categoryId = getCategoryIdFromName(mSelectedCategory)
                flexiId = ""
            }

            // Sent form of the custom fields: id and value pairs taken from the live CustomFields,
            // whose selected_value the inputs have kept current.
            var customFields: ArrayList<FlexiCustomField> = ArrayList()
            for (customField in this@AddFlexiBenefitFragment.customFields) {
                customFields.add(FlexiCustomField(customField.field_id, customField.selected_value))
                Log.d(TAG, "addFlexiBenefit: ${customField.selected_value}")
            }

            // month!! and year!! cannot fail here, because isValid has already rejected null
            // values for both.
            var flexiBenefitReport = FlexiBenefitReport(
                    flexi_benefit_category = categoryId,
                    flexi_id = flexiId,
                    applied_amount = binding.amount.text.toString(),
                    comment = binding.comment.text.toString(),
                    eligibility_amount = binding.eligibilityAmount.text.toString(),
                    merchant_name = binding.merchantName.text.toString(),
                    month = month!!,
                    year = year!!,
                    submitted_on = "",
                    approved_amount = "",
                    reason = "",
                    category = mSelectedCategory,
                    receipt = "",
                    claim_cycle = binding.claimPeriod.text.toString(),
                    message = "",
                    is_editable = true,
                    is_viewable = true,
                    is_edit = true,
                    is_deletable = true,
                    is_view = true,
                    status = "",
                    custom_field_values = this@AddFlexiBenefitFragment.customFields,
                    is_take_action = "",
                    custom_field = customFields
            )

            Log.d(TAG, "size of FlexiBenefitJsonList: ${AddFlexiBenefitReportFragment.flexiBenefitJsonList.size}")
            // Replacing at the same index keeps the entry's position, and with it the listPosition
            // + 1 image key, unchanged; a new entry is appended at the end.
            if (listPosition >= 0) {
                AddFlexiBenefitReportFragment.flexiBenefitJsonList.removeAt(listPosition)
                AddFlexiBenefitReportFragment.flexiBenefitJsonList.add(listPosition, flexiBenefitReport)
            } else {
                AddFlexiBenefitReportFragment.flexiBenefitJsonList.add(flexiBenefitReport)
            }

            // Copies this fragment's categories to the shared list, so a later local edit can
            // rebuild its spinner via loadCategories without fetching again.
            AddFlexiBenefitReportFragment.categoryList.clear()
            AddFlexiBenefitReportFragment.categoryList.addAll(categoryList)
            // Flag on the report fragment is cleared before going back to it.
            AddFlexiBenefitReportFragment.makeNetworkCall = false
            requireActivity().onBackPressed()
        }
    }

    /**
     * Checks run in order, and the first failure shows its alert and returns false. Category is
     * checked only outside an API edit, where the spinner is in use. Month and year are null until
     * a custom-field response or a report has supplied them.
     */
    private fun isValid(): Boolean {
        if (!isAPIEdit) {
            // selectedItem is null while the spinner has no adapter items, for example before
            // categories arrive.
            if (binding.spinnerCategory.selectedItem == "" || binding.spinnerCategory.selectedItem == null) {
                mOnFragmentInteractionListener?.showAlert("Please select category.")
                return false
            }
        }

        if (binding.amount.text.toString() == "") {
            mOnFragmentInteractionListener?.showAlert("Please enter amount.")
            return false
        }

        if (binding.merchantName.text.toString() == "") {
            mOnFragmentInteractionListener?.showAlert("Please enter a merchant name.")
            return false
        }

        if (month == null || year == null) {
            mOnFragmentInteractionListener?.showAlert("Claim period is not available. Please select category again.")
            return false
        }

        return true
    }

    private fun setupViewModel() {
        // Scoped to the activity, so the same MyFlexiBenefitViewModel instance is shared with
        // other fragments of that activity.
        viewModelFB = ViewModelProvider(requireActivity(), ViewModelFactory()).get(MyFlexiBenefitViewModel::class.java)
    }

    /**
     * Runs only when a stored token is available. The observer is bound to viewLifecycleOwner, so
     * it stops receiving updates once the view is destroyed.
     */
    private fun setupObservers() {
        Log.d(TAG, "setupObservers: ")
        mOnFragmentInteractionListener?.getAuthTokenFromDb()?.let { userDetail ->
            viewModelFB?.getFlexiBenefitCategories(userDetail.auth_token)?.observe(viewLifecycleOwner,
                    Observer { it ->
                        it?.let { resource ->
                            when (resource.status) {
                                Resource.Status.SUCCESS -> {
                                    showProgressBar(false)
                                    resource.let { response ->
                                        response.data?.let { data ->
                                            if (resource.message.equals("Not Authorized", true)) {
                                                mOnFragmentInteractionListener?.logoutUser()
                                            } else {
                                                loadCategories(data.flexi_benefit_categories)
                                            }
                                        }
                                    }
                                }
                                Resource.Status.ERROR -> {
                                    showProgressBar(false)
                                    CommonUtils.showToast(requireActivity(), getString(R.string.no_connection))
                                }
                                Resource.Status.LOADING -> showProgressBar(true)
                            }
                        }
                    })
        }
    }

    /**
     * Keeps the full category objects for id lookup and gives only their names to the spinner, so
     * spinner positions and list indices match.
     */
    private fun loadCategories(data: ArrayList<FlexiBenefitCategories>) {
        val categoryList: ArrayList<String> = ArrayList()
        categoryList.clear()
        this@AddFlexiBenefitFragment.categoryList.clear()

        this@AddFlexiBenefitFragment.categoryList.addAll(data)

        for (category in data) {
            Log.d(TAG, "loadCategories: ${category.name}")
            categoryList.add(category.name)
        }
        setUpSpinner(categoryList)
    }

    private fun setUpSpinner(array: ArrayList<String>) {
        val adapter = ArrayAdapter(requireActivity(), R.layout.spinner_text_style, array)
        binding.spinnerCategory.adapter = adapter
        // Selects the report's category by its position among the names; this programmatic
        // selection also fires the spinner listener.
        binding.spinnerCategory.setSelection(array.indexOf(flexiBenefitReport?.category))
    }

    /**
     * Each call attaches a new observer to whatever LiveData the view model returns for this
     * category. A successful response refills the claim period and rebuilds the custom field rows.
     */
    private fun fetchCustomFields(mSelectedCategory: String) {
        val categoryId = getCategoryIdFromName(mSelectedCategory)

        mOnFragmentInteractionListener?.getAuthTokenFromDb()?.let { userDetail ->
            viewModelFB?.getFlexiBenefitCustomFields(userDetail.auth_token, categoryId)?.observe(viewLifecycleOwner,
                    Observer { it1 ->
                        it1?.let { resource ->
                            when (resource.status) {
                                Resource.Status.SUCCESS -> {
                                    showProgressBar(false)
                                    resource.let { response ->
                                        response.data?.let { data ->
                                            if (resource.message.equals("Not Authorized", true)) {
                                                mOnFragmentInteractionListener?.logoutUser()
                                            } else {
                                                loadData(data)
                                            }
                                        }
                                    }
                                }
                                Resource.Status.ERROR -> {
                                    showProgressBar(false)
                                    CommonUtils.showToast(requireActivity(), getString(R.string.no_connection))
                                }
                                Resource.Status.LOADING -> showProgressBar(true)
                            }
                        }
                    })
        }
    }

    /**
     * Linear scan by name where the first match wins. It returns "" when nothing matches, for
     * example before categories have loaded.
     */
    private fun getCategoryIdFromName(mSelectedCategory: String): String {
        this@AddFlexiBenefitFragment.categoryList.forEach {
            if (it.name == mSelectedCategory) {
                return it.id
            }
        }
        return ""
    }

    /**
     * Claim period text is month and year joined by one space, and both inputs are locked. Old
     * rows are removed first because loadCustomField only appends.
     */
    private fun loadData(flexiBenefitCustomField: FlexiBenefitCustomFields) {
        var claimPeriod: String = "${flexiBenefitCustomField.month} ${flexiBenefitCustomField.year}"
        binding.claimPeriod.setText(claimPeriod)
        binding.claimPeriod.isEnabled = false
        binding.eligibilityAmount.setText(flexiBenefitCustomField.eligibility_amount)
        binding.eligibilityAmount.isEnabled = false
        this@AddFlexiBenefitFragment.binding.customLayout.removeAllViews()
        month = flexiBenefitCustomField.month
        year = flexiBenefitCustomField.year

        loadCustomField(flexiBenefitCustomField.flexi_benefit_custom_fields)
    }

    /**
     * Replaces both the local and the shared custom field lists, then inflates one row per field
     * and appends it to customLayout. Callers that reload must clear the layout first, as loadData
     * does.
     */
    private fun loadCustomField(flexiBenefitCustomFields: ArrayList<CustomFields>) {
        customFields.clear()
        customFields.addAll(flexiBenefitCustomFields)
        AddFlexiBenefitReportFragment.customFieldsList.clear()
        AddFlexiBenefitReportFragment.customFieldsList.addAll(flexiBenefitCustomFields)
        for (customField in flexiBenefitCustomFields) {
            val customLayout = View.inflate(requireActivity(), R.layout.custom_view_expense, null)
            val layoutBinding = CustomViewExpenseBinding.bind(customLayout)
            // Each row carries its CustomFields object as a tag, alongside the field id in the
            // hidden text view.
            layoutBinding.layoutExpenseCategory.tag = customField
            layoutBinding.headerTitle.text = customField.field_name
            layoutBinding.hiddenCustomViewId.text = customField.field_id
            layoutBinding.textMandatory.visibility = View.GONE
            customFieldId = customField.field_id
            // Keeps the field's selected value in sync with the entered text
            layoutBinding.textValue.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Also fires when a pre-filled value is set below, since the watcher is
                    // attached first; that writes the same value back.
                    customField.selected_value = s.toString()
                }
            })

            // field_type decides which of the three input areas shows. An unmatched type leaves
            // the row as the layout inflates it, with no listener beyond the text watcher.
            when (customField.field_type) {
                INPUT_TYPE_TEXT -> {
                    // Both the empty string and the literal "null" count as no saved value.
                    if (customField.selected_value != "null" && customField.selected_value != "") {
                        layoutBinding.textValue.setText(customField.selected_value)
                    }
                    layoutBinding.layoutTextEntry.visibility = View.VISIBLE
                    layoutBinding.layoutDatePicker.visibility = View.GONE
                    layoutBinding.layoutSpinner.visibility = View.GONE
                    layoutBinding.textValue.inputType = InputType.TYPE_CLASS_TEXT
                }
                INPUT_TYPE_NUMBER -> {
                    if (customField.selected_value != "null" && customField.selected_value != "") {
                        layoutBinding.textValue.setText(customField.selected_value)
                    }
                    layoutBinding.layoutTextEntry.visibility = View.VISIBLE
                    layoutBinding.layoutDatePicker.visibility = View.GONE
                    layoutBinding.layoutSpinner.visibility = View.GONE
                    // Number fields accept decimals and a sign.
                    layoutBinding.textValue.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                }
                INPUT_TYPE_DATE_RANGE -> {
                    layoutBinding.layoutTextEntry.visibility = View.GONE
                    layoutBinding.layoutDatePicker.visibility = View.VISIBLE
                    layoutBinding.layoutSpinner.visibility = View.GONE

                    if (customField.selected_value != "null" && customField.selected_value != "") {
                        layoutBinding.textDatePickerValue.setText(customField.selected_value)
                    }
                    layoutBinding.imgDatePicker.setOnClickListener {
                        // The picker opens on today's date in the device's default time zone.
                        val c: Calendar = Calendar.getInstance(TimeZone.getDefault())
                        val year = c.get(Calendar.YEAR)
                        val month = c.get(Calendar.MONTH)
                        val day = c.get(Calendar.DAY_OF_MONTH)

                        val dpd = DatePickerDialog(requireActivity(), R.style.DatePickerTheme,
                                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                                    val date = "${twoDigits(dayOfMonth)}-${twoDigits(monthOfYear + 1)}-$year"
                                    layoutBinding.textDatePickerValue.setText(date)

                                    if (date != "null") {
                                        customField.selected_value = date
                                    }
                                }, year, month, day)
                        dpd.show()
                    }
                }
                INPUT_TYPE_DROPDOWN -> {
                    layoutBinding.layoutTextEntry.visibility = View.GONE
                    layoutBinding.layoutDatePicker.visibility = View.GONE
                    layoutBinding.layoutSpinner.visibility = View.VISIBLE

                    val adapter = ArrayAdapter(requireActivity(), R.layout.spinner_text_style, customField.field_value)
                    layoutBinding.spinnerCustom.adapter = adapter
                    // Selects the option equal to the saved value; with no match the spinner keeps
                    // its first option.
                    if (customField.selected_value != "") {
                        val size = customField.field_value.size - 1
                        for (i in 0..size) {
                            if (customField.selected_value == customField.field_value[i]) {
                                layoutBinding.spinnerCustom.setSelection(i)
                            }
                        }
                    }
                    // Stores the chosen option as the field's selected value
                    layoutBinding.spinnerCustom.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                            // Whatever option the spinner reports as selected becomes the field's
                            // value.
                            customField.selected_value = parent?.getItemAtPosition(position).toString()
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                    }
                }

            }

            // Only when a report is shown: inputs and the date picker follow is_viewable. In add
            // mode they keep the layout's defaults.
            if (flexiBenefitReport != null) {
                if (flexiBenefitReport!!.is_viewable) {
                    layoutBinding.textValue.isEnabled = false
                    layoutBinding.spinnerCustom.isEnabled = false
                    layoutBinding.imgDatePicker.visibility = View.GONE
                } else {
                    layoutBinding.textValue.isEnabled = true
                    layoutBinding.spinnerCustom.isEnabled = true
                    layoutBinding.imgDatePicker.visibility = View.VISIBLE
                }
            }
            binding.customLayout.addView(customLayout)
        }
    }

    /**
     * Server delete by the report's flexi_id, reached only for API edits. On success it shows the
     * server message and pops the back stack; an auth failure logs the user out.
     */
    private fun deleteFlexiBenefit() {
        mOnFragmentInteractionListener?.getAuthTokenFromDb()?.let { userDetail ->
            viewModelFB?.deleteFlexiBenefit(userDetail.auth_token, flexiBenefitReport?.flexi_id!!, true)?.observe(viewLifecycleOwner,
                    Observer { it ->
                        it?.let { resource ->
                            when (resource.status) {
                                Resource.Status.SUCCESS -> {
                                    showProgressBar(false)
                                    resource.let { response ->
                                        response.data?.let { data ->
                                            if (resource.message.equals("Not Authorized", true)) {
                                                mOnFragmentInteractionListener?.logoutUser()
                                            } else {
                                                CommonUtils.showToast(requireActivity(), data.message)
                                                requireActivity().supportFragmentManager.popBackStack()
                                            }
                                        }
                                    }
                                }
                                Resource.Status.ERROR -> {
                                    showProgressBar(false)
                                    CommonUtils.showToast(requireActivity(), getString(R.string.no_connection))
                                }
                                Resource.Status.LOADING -> showProgressBar(true)
                            }
                        }
                    })
        }
    }

    /**
     * Removes the receipt on the server for this flexi_id; the preview is cleared only after a
     * successful response.
     */
    private fun deleteFlexiImage() {
        mOnFragmentInteractionListener?.getAuthTokenFromDb()?.let { userDetail ->
            viewModelFB?.deleteFlexiImage(userDetail.auth_token, flexiBenefitReport?.flexi_id!!, true)?.observe(viewLifecycleOwner,
                    Observer { it ->
                        it?.let { resource ->
                            when (resource.status) {
                                Resource.Status.SUCCESS -> {
                                    showProgressBar(false)
                                    resource.let { response ->
                                        response.data?.let { data ->
                                            if (resource.message.equals("Not Authorized", true)) {
                                                mOnFragmentInteractionListener?.logoutUser()
                                            } else {
                                                binding.imgLeavePicture.setImageBitmap(null)
                                                binding.imgLeavePicture.visibility = View.GONE
                                                CommonUtils.showToast(requireActivity(), data.message)
                                            }
                                        }
                                    }
                                }
                                Resource.Status.ERROR -> {
                                    showProgressBar(false)
                                    CommonUtils.showToast(requireActivity(), getString(R.string.no_connection))
                                }
                                Resource.Status.LOADING -> showProgressBar(true)
                            }
                        }
                    })
        }
    }

    /**
     * Uses only the first picked file. The key comes from the report fragment's imagePosition when
     * it is not -1, and otherwise from the next number after the current map size. For example,
     * with two stored images it is "flexi_benefit_image_3". put replaces any file already under
     * that key.
     */
    private fun onPhotoReturned(imageFiles: List<File>) {
        binding.imgLeavePicture.visibility = View.VISIBLE
        binding.layoutTakenPicture.visibility = View.VISIBLE
        binding.btnUploadImage.visibility = View.GONE

        val imageNameKey = if (AddFlexiBenefitReportFragment.imagePosition != -1) {
            "flexi_benefit_image_${AddFlexiBenefitReportFragment.imagePosition}"
        } else {
            "flexi_benefit_image_${AddFlexiBenefitReportFragment.hashMapImage.size + 1}"
        }

        Log.d(TAG, "imageNameKey: $imageNameKey")
        val file = File(imageFiles[0].path)
        Log.d(TAG, "onViewCreated: $file")
        AddFlexiBenefitReportFragment.hashMapImage.put(imageNameKey, file)
        GlideApp.with(this@AddFlexiBenefitFragment).load(imageFiles[0]).into(binding.imgLeavePicture)
    }

    /**
     * Pads 0 to 9 with a leading zero: 7 gives "07", while 12 stays "12".
     */
    private fun twoDigits(number: Int): String? {
        return if (number <= 9) "0$number" else number.toString()
    }

    private fun showProgressBar(status: Boolean) {
        if (status) binding.showProgress.visibility = View.VISIBLE else binding.showProgress.visibility = View.GONE
    }

    // Returns the part of the URL after its last '/'
    fun getFileNameFromString(url: String): String? {
        // Reversing makes the first "/" in the reversed text the last one in the URL. For example,
        // "a/b/c.jpg" reversed is "gpj.c/b/a", the slash is at index 5, and "gpj.c" reversed back
        // gives "c.jpg".
        val reverseString: String = StringBuilder(url).reverse().toString()
        val lastIndex: Int = reverseString.indexOf("/")
        val resultReversed = if (lastIndex != -1) reverseString.substring(0, lastIndex) else null
        return StringBuilder(resultReversed).reverse().toString()
    }

    /**
     * The host must implement OnFragmentInteractionListener, because alerts, the token, logout and
     * downloads all go through it; otherwise attaching throws.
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

    /**
     * Drops the binding along with the view; observers bound to viewLifecycleOwner stop at the
     * same time.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onConnectivityIssue() {
        CommonUtils.showToast(requireActivity(), getString(R.string.no_connection))
    }

    override fun onSomethingWentWrong() {
        CommonUtils.showToast(requireActivity(), getString(R.string.server_error))
    }

    override fun isLocationPermissionAcquired(result: Boolean) {

    }

    /**
     * Confirmed delete: an API edit deletes on the server. A local entry is removed from the
     * shared list at listPosition, and the fragment goes back.
     */
    override fun onPositiveButtonClick(requestIdEnum: ALERT_ENUM?) {
        when (requestIdEnum) {
            ALERT_ENUM.ALERT_DELETE_FLEXI_BENEFIT -> {
                if (isAPIEdit) {
                    deleteFlexiBenefit()
                } else {
                    AddFlexiBenefitReportFragment.flexiBenefitJsonList.removeAt(listPosition)
                    requireActivity().onBackPressed()
                }
            }
            else -> { }
        }
    }

    override fun onNegativeButtonClick(requestIdEnum: ALERT_ENUM?) {}

    /**
     * EasyImage turns the activity result into picked files, which go to onPhotoReturned; errors
     * and cancels keep the library's default handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        EasyImage.handleActivityResult(requestCode, resultCode, data, requireActivity(), object : DefaultCallback() {
            override fun onImagesPicked(imageFiles: MutableList<File>, source: EasyImage.ImageSource?, type: Int) {
                onPhotoReturned(imageFiles)
            }

            override fun onImagePickerError(e: Exception?, source: EasyImage.ImageSource?, type: Int) {
                super.onImagePickerError(e, source, type)
            }

            override fun onCanceled(source: EasyImage.ImageSource?, type: Int) {
                super.onCanceled(source, type)
            }
        })
    }

    /**
     * Only the first grant result is checked, which is the camera permission in the array built by
     * the upload button.
     */
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CHOOSER_PERMISSIONS_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                EasyImage.openChooserWithDocuments(requireActivity(), "Upload Receipt", 0)
            }
        }
    }

    /**
     * Returns false at the first permission not granted, so it is true only when all of them are
     * held.
     */
    private fun arePermissionsGranted(permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * The request is made through the host activity with the caller's request code.
     */
    private fun requestPermissionsCompat(permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(requireActivity(), permissions, requestCode)
    }
}
