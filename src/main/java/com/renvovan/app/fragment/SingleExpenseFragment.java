/*
 * Builds the form from the fragment arguments and the report's shared static state. The user picks
 * a category, fills its fields and policy quantity, and attaches a receipt. onAttach must supply
 * the host listener and onCreateView the binding before anything else runs, because setup, alerts
 * and the category fetch all use them. Choosing a category copies its field and policy definitions
 * into working fields, which the row listeners update as the user types. Saving or deleting writes
 * those copies into the report's lists and maps at one row number, sets the report's flags and
 * pops the back stack.
 */
package com.renvovan.app.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.renvovan.app.R;
import com.renvovan.app.bean.CustomPolicyField;
import com.renvovan.app.bean.CustomPolicyInnerClass;
import com.renvovan.app.databinding.CustomPolicyViewExpenseBinding;
import com.renvovan.app.databinding.CustomViewExpenseBinding;
import com.renvovan.app.databinding.FragmentSingleExpenseBinding;
import com.renvovan.app.interfaces.OnActivityInteractionListener;
import com.renvovan.app.interfaces.OnAlertCallbackListener;
import com.renvovan.app.interfaces.OnFragmentInteractionListener;
import com.renvovan.app.util.CommonUtils;
import com.renvovan.app.util.Constant;
import com.renvovan.app.util.GlideApp;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * Form for one expense of the report open in MultipleExpenseFragment: category, amount, date, the
 * category's custom fields and policy quantity, and a receipt. It edits the report's shared static
 * state there: the item JSON in expenseJsonList, the field definitions in mHashMapCustomFieldList
 * and mHashMapCustomPolicyFieldList, and the receipt under "expense_image_N" (N = 1-based row) in
 * mHashMapExpenseImage. Nothing is sent to the server from here except the category fetch.
 */
public class SingleExpenseFragment extends Fragment implements OnActivityInteractionListener,
        OnAlertCallbackListener, DatePickerDialog.OnDateSetListener {

    /**
     * Passed to the host in onResume through changeCurrentFragmentTag, together with this
     * fragment.
     */
    private static final String FRAGMENT_TAG = "com.renvovan.app.FRAGMENT_TAG_SINGLE_EXPENSE";
    /**
     * Sent with makeNetworkCall and compared in onDataFetchComplete, so replies to any other
     * request are ignored there.
     */
    private static final String REQUEST_FETCH_CATEGORY = "REQUEST_DEFINITION_FETCH_SINGLE_EXPENSE_CATEGORY";
    /**
     * The three field types populateCustomFields matches with equals; any other fieldType, null
     * included, gets a free-text row.
     */
    private static final String INPUT_TYPE_NUMBER = "Number";
    private static final String INPUT_TYPE_DROPDOWN = "DropDown";
    private static final String INPUT_TYPE_DATE_RANGE = "DateRange";
    /**
     * Format of the expense date and of DateRange values, parsed and printed with Locale.US so it
     * does not follow the device locale.
     */
    private static final String DATE_FORMAT = "dd-MM-yyyy";

    /**
     * Set in onCreateView; initiateView and every populate method reach views through it, so none
     * of them may run before that.
     */
    private FragmentSingleExpenseBinding binding;
    /**
     * Host activity, set in onAttach and cleared in onDetach; alerts, the network call, downloads
     * and keyboard hiding all go through it.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Argument that allows onResume to fetch categories for a new expense.
     */
    private boolean mLoadCategorySpinnerData;
    /**
     * A supervisor with an employeeId gets the category fetch made for that employee.
     */
    private boolean mIsSupervisor;
    private String mEmployeeId;
    /**
     * When null the status row is hidden.
     */
    private String mExpenseStatus;
    // Row in expenseJsonList, or -1 for a new expense
    private int mListPosition = -1;
    /**
     * Fixed in onCreate; it hides submit and delete and disables every input row.
     */
    private boolean mViewOnly;
    /**
     * Working copy of the row's JSON, filled in by saveExpense before it takes the shared row's
     * place.
     */
    private JSONObject mExpenseJson;

    // Spinner entries; a new expense gets a placeholder first, which stands for no category
    private final ArrayList<Category> mSpinnerCategories = new ArrayList<>();
    /**
     * Null until a real category is chosen; the placeholder maps to null, and saveExpense refuses
     * to save without a category.
     */
    private Category mSelectedCategory;
    // Working copies, so leaving without saving changes nothing shared
    private ArrayList<CustomField> mCustomFields = new ArrayList<>();
    /**
     * Gson copy of the category's policy, or null when the category has none.
     */
    private CustomPolicyField mPolicyField;
    /**
     * A key of mPolicyField.fieldLabelValueHashMap, kept with the quantity as raw text so a saved
     * expense can preselect both.
     */
    private String mPolicyLabel;
    private String mPolicyQuantity;

    /**
     * dd-MM-yyyy text; stays null for a saved row whose JSON has no expense_date.
     */
    private String mExpenseDate;
    /**
     * Local receipt file, picked here or earlier for this row; showReceipt prefers it over
     * mReceiptUrl.
     */
    private File mReceiptFile;
    /**
     * Every assignment is a literal or an optString result, so this is never null and showReceipt
     * can call isEmpty; empty means no server receipt.
     */
    private String mReceiptUrl = "";

    /**
     * The framework re-creates fragments through this constructor, so all inputs arrive through
     * the Bundle read in onCreate.
     */
    public SingleExpenseFragment() {
        //Empty Constructor
    }

    /**
     * Gson model of one custom field of a category or an expense (custom_field_list).
     * selected_value holds the value entered.
     */
    public static class CustomField {
        /**
         * Gson maps JSON to these fields by the serialized names, both on fetch and in the copy
         * round trip in selectCategory.
         */
        @SerializedName("field_id")
        private String fieldId;

        @SerializedName("field_name")
        private String fieldName;

        // TextField, Number, DropDown or DateRange
        @SerializedName("field_type")
        private String fieldType;

        /**
         * When true the row shows its mandatory mark, and saveExpense rejects a blank or
         * whitespace-only value.
         */
        @SerializedName("require_field")
        private boolean requireField;

        // The options of a DropDown
        @SerializedName("field_value")
        private ArrayList<String> fieldValue;

        /**
         * Updated live by the row's spinner, date picker or text watcher; the text "null" becomes
         * "" when the row is built.
         */
        @SerializedName("selected_value")
        private String selectedValue;
    }

    /**
     * Gson model of one expense category (expense_categories), with the custom fields and the
     * policy an expense of it carries.
     */
    public static class Category {
        /**
         * Null only for the spinner placeholder, which onItemSelected turns into no category.
         */
        @SerializedName("id")
        private String id;

        @SerializedName("name")
        private String name;

        @SerializedName("custom_field_list")
        private ArrayList<CustomField> customFieldList;

        /**
         * For a saved row, only the first policy in mHashMapCustomPolicyFieldList is put here.
         */
        @SerializedName("policy_custom_field")
        private CustomPolicyField policyCustomField;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu and onPrepareOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            mLoadCategorySpinnerData = getArguments().getBoolean("loadCategorySpinnerData");
            mIsSupervisor = getArguments().getBoolean("isSupervisor");
            mEmployeeId = getArguments().getString("employeeId");
            mExpenseStatus = getArguments().getString("expenseStatus");
            // A missing key means a new expense.
            mListPosition = getArguments().getInt("listPosition", -1);
            try {
                // A copy, so the shared row changes only on save
                String json = getArguments().getString("jsonObject");
                // A missing jsonObject argument gives an empty object, as does unparseable text in
                // the catch below.
                mExpenseJson = json != null ? new JSONObject(json) : new JSONObject();
            } catch (JSONException e) {
                e.printStackTrace();
                mExpenseJson = new JSONObject();
            }
        } else {
            mExpenseJson = new JSONObject();
        }
        // A new expense stays editable even when the report is view-only.
        mViewOnly = MultipleExpenseFragment.isViewOnly && mListPosition != -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned root to the container.
        binding = FragmentSingleExpenseBinding.inflate(inflater, container, false);
        // Runs after binding is set and before the root is returned, so the form is filled before
        // it is first shown.
        initiateView();
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Supplies action_submit, which onPrepareOptionsMenu shows or hides.
        inflater.inflate(R.menu.expense_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // mViewOnly is already fixed in onCreate when this runs.
        menu.findItem(R.id.action_submit).setVisible(!mViewOnly);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_submit) {
            // saveExpense does its own checks and can stay on this screen after an alert.
            saveExpense();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initiateView() {
        // Report, advance, merchant, billing, id and reject belong to other screens.
        binding.layoutReport.setVisibility(View.GONE);
        binding.layoutAdvanceReceived.setVisibility(View.GONE);
        binding.layoutMerchant.setVisibility(View.GONE);
        binding.layoutReimbursable.setVisibility(View.GONE);
        binding.layoutExpenseVisibleId.setVisibility(View.GONE);
        binding.btnExpenseReject.setVisibility(View.GONE);
        binding.textMessage.setVisibility(View.GONE);
        binding.textUploadMandatory.setVisibility(View.GONE);
        binding.textPolicyStatusMandatory.setVisibility(View.GONE);
        binding.textExpenseStatusMandatory.setVisibility(View.GONE);

        // Three modes: new row, view-only saved row, editable saved row.
        if (mListPosition == -1) {
            binding.headerTitle.setText("Add Expense");
        } else if (mViewOnly) {
            binding.headerTitle.setText("View Expense");
        } else {
            binding.headerTitle.setText("Edit Expense");
        }

        // The fixed name text takes the spinner's place; without a selected name the whole row is
        // hidden.
        if (mIsSupervisor && MultipleExpenseFragment.selectedEmployeeName != null) {
            binding.layoutExpenseEmpName.setVisibility(View.VISIBLE);
            binding.spinnerEmployeeName.setVisibility(View.GONE);
            binding.textExpenseEmpNameValue.setText(MultipleExpenseFragment.selectedEmployeeName);
        } else {
            binding.layoutExpenseEmpName.setVisibility(View.GONE);
        }

        if (mExpenseStatus != null) {
            binding.layoutExpenseStatus.setVisibility(View.VISIBLE);
            binding.textExpenseStatusValue.setText(mExpenseStatus);
        } else {
            binding.layoutExpenseStatus.setVisibility(View.GONE);
        }

        // optBoolean gives false when is_violation is missing, which hides the row.
        if (mExpenseJson.optBoolean("is_violation")) {
            binding.layoutPolicyViolation.setVisibility(View.VISIBLE);
            binding.textPolicyViolationValue.setText("Yes");
        } else {
            binding.layoutPolicyViolation.setVisibility(View.GONE);
        }

        // Amount
        binding.textAmountValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Both checks, so a JSON null is skipped rather than shown as text.
        if (mExpenseJson.has("amount") && !mExpenseJson.isNull("amount")) {
            binding.textAmountValue.setText(mExpenseJson.optString("amount"));
        }

        // Date: a new expense starts on today
        if (mExpenseJson.has("expense_date") && !mExpenseJson.isNull("expense_date")) {
            mExpenseDate = mExpenseJson.optString("expense_date");
        } else if (mListPosition == -1) {
            mExpenseDate = new SimpleDateFormat(DATE_FORMAT, Locale.US).format(Calendar.getInstance().getTime());
        }
        binding.textIncurredDateValue.setText(mExpenseDate);
        if (!mViewOnly) {
            binding.layoutIncurredDate.setOnClickListener(v -> showDatePicker());
        }

        // Receipt: a server copy, or one picked earlier for this row
        if (mExpenseJson.has("receipt_url") && !mExpenseJson.isNull("receipt_url")) {
            mReceiptUrl = mExpenseJson.optString("receipt_url");
        }
        // Images are keyed by 1-based row, so position 2 reads "expense_image_3".
        if (mListPosition != -1 && MultipleExpenseFragment.mHashMapExpenseImage != null) {
            mReceiptFile = MultipleExpenseFragment.mHashMapExpenseImage.get(imageKey(mListPosition));
        }
        // The upload row, its icon and the retake icon all open the same chooser.
        binding.layoutUploadReceipt.setOnClickListener(v -> openImagePicker());
        binding.imgUploadReceipt.setOnClickListener(v -> openImagePicker());
        binding.imgPictureRetake.setOnClickListener(v -> openImagePicker());
        // Clearing both sources makes showReceipt fall back to the upload row; the shared image
        // map changes only on save.
        binding.imgPictureDelete.setOnClickListener(v -> {
            mReceiptFile = null;
            mReceiptUrl = "";
            showReceipt();
        });
        // showReceipt shows this icon only for a server receipt, so mReceiptUrl is non-empty when
        // it can be tapped.
        binding.imgAttachmentDownload.setOnClickListener(v -> mListener.downloadFile(mReceiptUrl, null));
        // Called once now so the receipt area matches the row before any pick.
        showReceipt();

        // Only a saved expense can be deleted, and only where the report allows it.
        if (mListPosition != -1 && MultipleExpenseFragment.isExpenseDeletable && !mViewOnly) {
            binding.btnExpenseDelete.setVisibility(View.VISIBLE);
            // The answer comes back through onPositiveButtonClick with
            // ALERT_DELETE_SINGLE_EXPENSE.
            binding.btnExpenseDelete.setOnClickListener(v -> mListener.showAlert("Would you like to delete this expense?",
                    "Yes", "No", Constant.ALERT_ENUM.ALERT_DELETE_SINGLE_EXPENSE, this));
        } else {
            binding.btnExpenseDelete.setVisibility(View.GONE);
        }

        // The date row got no click listener above in this mode; here its icon and the amount
        // input are switched off as well.
        if (mViewOnly) {
            binding.textAmountValue.setEnabled(false);
            binding.imgIncurredDate.setVisibility(View.GONE);
        }

        // Category
        // Without shared categories a new expense fetches them in onResume.
        if (mListPosition == -1) {
            // With no shared categories the spinner stays empty, which is the condition onResume
            // checks before fetching.
            if (MultipleExpenseFragment.categoryList != null && !MultipleExpenseFragment.categoryList.isEmpty()) {
                setupCategorySpinner();
            }
        } else {
            // The category of a saved expense is fixed; its field definitions come from the report.
            Category category = new Category();
            // Built from the row itself: id and name from its JSON, definitions from the report's
            // maps at this row.
            category.id = mExpenseJson.optString("expense_category_id");
            category.name = mExpenseJson.optString("expense_category_name");
            category.customFieldList = MultipleExpenseFragment.mHashMapCustomFieldList.get(mListPosition);
            ArrayList<CustomPolicyField> policyList = MultipleExpenseFragment.mHashMapCustomPolicyFieldList.get(mListPosition);
            if (policyList != null && !policyList.isEmpty()) {
                category.policyCustomField = policyList.get(0);
            }
            // Must run before setupCategorySpinner, whose selectCategory call with keepValues true
            // keeps mPolicyLabel and mPolicyQuantity so they can be preselected.
            readPolicySelection();
            setupCategorySpinner(category);
        }
    }

    private void fetchCategories() {
        try {
            if (mIsSupervisor && mEmployeeId != null) {
                mListener.makeNetworkCall(REQUEST_FETCH_CATEGORY, "false", mEmployeeId);
            } else {
                mListener.makeNetworkCall(REQUEST_FETCH_CATEGORY, "false");
            }
        } catch (IOException e) {
            // The IOException is only printed; the spinner then stays empty until a later onResume
            // fetches again.
            e.printStackTrace();
        }
    }

    /**
     * Receives the category list (expense_categories) and keeps it in the report's shared
     * categoryList for the next expense.
     */
    public void onDataFetchComplete(JSONObject jsonObject, String requestDefinition) {
        // Replies to other requests, or replies without expense_categories, are ignored.
        if (REQUEST_FETCH_CATEGORY.equals(requestDefinition) && jsonObject.has("expense_categories")) {
            try {
                JSONArray array = jsonObject.getJSONArray("expense_categories");
                ArrayList<Category> categories = new ArrayList<>();
                Gson gson = new Gson();
                for (int i = 0; i < array.length(); i++) {
                    // Each element is parsed on its own into a Category, including its custom
                    // field and policy definitions.
                    categories.add(gson.fromJson(array.getJSONObject(i).toString(), Category.class));
                }
                // The shared list is replaced before the spinner is filled, so the next new
                // expense skips the fetch.
                MultipleExpenseFragment.categoryList = categories;
                setupCategorySpinner();
            } catch (JSONException e) {
                // The shared list is assigned only after the loop, so a malformed array leaves it
                // and the spinner as they were.
                e.printStackTrace();
            }
        }
    }

    // A new expense: "Select Category" and the shared categories
    private void setupCategorySpinner() {
        // Cleared first, because this also runs again when a fetch reply arrives.
        mSpinnerCategories.clear();
        Category placeholder = new Category();
        placeholder.name = "Select Category";
        // Index 0, so the spinner's initial selection lands on it and selectCategory(null, false)
        // starts the form with no fields.
        mSpinnerCategories.add(placeholder);
        mSpinnerCategories.addAll(MultipleExpenseFragment.categoryList);
        fillCategorySpinner();
    }

    // A saved expense: its own category only
    private void setupCategorySpinner(Category category) {
        mSpinnerCategories.clear();
        // A single entry, so position 0 is this category.
        mSpinnerCategories.add(category);
        fillCategorySpinner();
        binding.spinnerRequestType.setEnabled(false);
        // Called directly because onItemSelected ignores saved rows; true keeps the row's own
        // values.
        selectCategory(category, true);
    }

    private void fillCategorySpinner() {
        List<String> names = new ArrayList<>();
        for (Category category : mSpinnerCategories) {
            names.add(category.name);
        }
        // Names follow the order of mSpinnerCategories, so one position indexes both.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), R.layout.spinner_text_style, names);
        binding.spinnerRequestType.setAdapter(adapter);
        binding.spinnerRequestType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // A saved expense was set up already; the placeholder has no id.
                Category category = mSpinnerCategories.get(pos);
                // Reference check: picking the category already selected rebuilds nothing, so
                // typed values survive; switching from one category to another clears the first
                // one's values.
                if (mListPosition == -1 && category != mSelectedCategory) {
                    selectCategory(category.id != null ? category : null, false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Rebuilds the custom fields and the policy row for the category. Values are taken from the
     * expense itself when keepValues is set.
     */
    private void selectCategory(Category category, boolean keepValues) {
        // Set first; saveExpense reads it to decide whether a category was chosen.
        mSelectedCategory = category;
        Gson gson = new Gson();
        mCustomFields = new ArrayList<>();
        mPolicyField = null;
        // A different category drops the old policy choice; a saved row keeps what
        // readPolicySelection set.
        if (!keepValues) {
            mPolicyLabel = null;
            mPolicyQuantity = null;
        }
        if (category != null) {
            if (category.customFieldList != null) {
                // The Gson round trip makes deep copies, so typing into a field changes neither
                // categoryList nor the report maps until save.
                mCustomFields = gson.fromJson(gson.toJson(category.customFieldList),
                        new TypeToken<ArrayList<CustomField>>() {}.getType());
            }
            if (category.policyCustomField != null) {
                mPolicyField = gson.fromJson(gson.toJson(category.policyCustomField), CustomPolicyField.class);
            }
        }
        if (keepValues) {
            // Edited rows carry custom_field {field_id: value}; fetched rows keep selected_value.
            JSONObject values = mExpenseJson.optJSONObject("custom_field");
            if (values != null) {
                for (CustomField field : mCustomFields) {
                    if (values.has(field.fieldId)) {
                        // For example, custom_field {"f1": "Taxi"} sets selectedValue to "Taxi" on
                        // the field whose fieldId is f1.
                        field.selectedValue = values.optString(field.fieldId);
                    }
                }
            }
        }
        populateCustomFields();
        populatePolicyField();
    }

    // The policy choice of a saved expense: {label, unit, quantity}, or selected_quantity as fetched
    private void readPolicySelection() {
        // A missing or non-object value leaves the policy choice empty; the empty object
        // saveExpense writes when there is no quantity has the same effect.
        JSONObject policy = mExpenseJson.optJSONObject("policy_custom_field");
        if (policy == null) {
            return;
        }
        // The shape saveExpense writes; quantity comes back as text, so a stored 4.0 becomes
        // "4.0".
        if (policy.has("label")) {
            mPolicyLabel = policy.optString("label");
            mPolicyQuantity = policy.optString("quantity");
            return;
        }
        JSONObject labels = policy.optJSONObject("field_label_value");
        if (labels != null) {
            // Every label is visited, and if several have a positive selected_quantity the last
            // one iterated wins; {"Car": {"selected_quantity": 12}} gives label Car and quantity
            // "12".
            Iterator<String> keys = labels.keys();
            while (keys.hasNext()) {
                String label = keys.next();
                JSONObject inner = labels.optJSONObject(label);
                if (inner != null && inner.optDouble("selected_quantity", 0) > 0) {
                    mPolicyLabel = label;
                    mPolicyQuantity = inner.optString("selected_quantity");
                }
            }
        }
    }

    private void populateCustomFields() {
        // Cleared first so switching category replaces the rows instead of adding to them.
        binding.layoutCustomViewContainer.removeAllViews();
        for (final CustomField field : mCustomFields) {
            final CustomViewExpenseBinding row = CustomViewExpenseBinding.inflate(getLayoutInflater(),
                    binding.layoutCustomViewContainer, false);
            // Each row view carries its CustomField as its tag.
            row.layoutExpenseCategory.setTag(field);
            row.headerTitle.setText(field.fieldName);
            row.hiddenCustomViewId.setText(field.fieldId);
            row.textMandatory.setVisibility(field.requireField ? View.VISIBLE : View.GONE);
            // Both "" and the text "null" mean no value.
            String value = field.selectedValue == null || field.selectedValue.equals("null") ? "" : field.selectedValue;
            // Written back so save sends "" rather than "null" for an untouched field.
            field.selectedValue = value;

            if (INPUT_TYPE_DROPDOWN.equals(field.fieldType)) {
                row.layoutTextEntry.setVisibility(View.GONE);
                row.layoutDatePicker.setVisibility(View.GONE);
                row.layoutSpinner.setVisibility(View.VISIBLE);
                ArrayList<String> options = field.fieldValue != null ? field.fieldValue : new ArrayList<>();
                row.spinnerCustom.setAdapter(new ArrayAdapter<>(requireActivity(), R.layout.spinner_text_style, options));
                // indexOf is -1 for a blank or unknown value, which leaves the spinner on its
                // first option; the initial selection callback then stores that option in
                // selectedValue.
                int index = options.indexOf(value);
                if (index >= 0) {
                    row.spinnerCustom.setSelection(index);
                }
                row.spinnerCustom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Stores the option's text, so the saved value is one of the options
                        // shown.
                        field.selectedValue = parent.getItemAtPosition(position).toString();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                // Disabled rather than hidden in view-only mode, so the selection stays visible.
                row.spinnerCustom.setEnabled(!mViewOnly);
            } else if (INPUT_TYPE_DATE_RANGE.equals(field.fieldType)) {
                row.layoutTextEntry.setVisibility(View.GONE);
                row.layoutDatePicker.setVisibility(View.VISIBLE);
                row.layoutSpinner.setVisibility(View.GONE);
                row.textDatePickerValue.setText(value);
                if (mViewOnly) {
                    row.imgDatePicker.setVisibility(View.GONE);
                } else {
                    row.layoutDatePicker.setOnClickListener(v -> {
                        // Opens on the field's current date, or on today when it is blank or
                        // unparseable.
                        Calendar calendar = toCalendar(field.selectedValue);
                        new DatePickerDialog(requireActivity(), R.style.DatePickerTheme, (picker, year, month, day) -> {
                            // The model and the label are set together, so save sends what is
                            // shown.
                            field.selectedValue = formatDate(year, month, day);
                            row.textDatePickerValue.setText(field.selectedValue);
                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                    });
                }
            } else {
                row.layoutTextEntry.setVisibility(View.VISIBLE);
                row.layoutDatePicker.setVisibility(View.GONE);
                row.layoutSpinner.setVisibility(View.GONE);
                // Number changes only the keyboard; the value is still stored as text.
                if (INPUT_TYPE_NUMBER.equals(field.fieldType)) {
                    row.textValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                } else {
                    row.textValue.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                row.textValue.setText(value);
                row.textValue.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Updated on every edit, so save needs no read-back from the views.
                        field.selectedValue = s.toString();
                    }
                });
                row.textValue.setEnabled(!mViewOnly);
            }
            // One row per field, in the order of mCustomFields, which is the order the definitions
            // list them.
            binding.layoutCustomViewContainer.addView(row.getRoot());
        }
    }

    /**
     * A category with a rate policy gets one row: the rate's label, the quantity in its unit, and
     * the amount set to rate x quantity as they change.
     */
    private void populatePolicyField() {
        binding.layoutCustomPolicyViewContainer.removeAllViews();
        // A policy without labels is treated as no policy, and its container is hidden.
        if (mPolicyField == null || mPolicyField.fieldLabelValueHashMap == null
                || mPolicyField.fieldLabelValueHashMap.isEmpty()) {
            binding.layoutCustomPolicyViewContainer.setVisibility(View.GONE);
            return;
        }
        binding.layoutCustomPolicyViewContainer.setVisibility(View.VISIBLE);
        final CustomPolicyViewExpenseBinding row = CustomPolicyViewExpenseBinding.inflate(getLayoutInflater(),
                binding.layoutCustomPolicyViewContainer, false);
        // Sorted so the order does not depend on the map: keys Car and Bike list as Bike, Car, and
        // a spinner position maps back through labels.
        final ArrayList<String> labels = new ArrayList<>(mPolicyField.fieldLabelValueHashMap.keySet());
        Collections.sort(labels);
        row.textSpinnerTitle.setText(mPolicyField.fieldLabelName);
        row.spinnerPolicyCustom.setAdapter(new ArrayAdapter<>(requireActivity(), R.layout.spinner_text_style, labels));
        // Without a stored label the spinner starts on the first label, and its selection callback
        // sets mPolicyLabel to it.
        if (mPolicyLabel != null && labels.contains(mPolicyLabel)) {
            row.spinnerPolicyCustom.setSelection(labels.indexOf(mPolicyLabel));
        }
        row.editTextValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        if (mPolicyQuantity != null) {
            // Set before the watcher below is added, so restoring the quantity does not call
            // updatePolicyAmount by itself.
            row.editTextValue.setText(mPolicyQuantity);
        }
        row.spinnerPolicyCustom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Also runs for the spinner's initial selection, which fills the texts and can
                // recompute the amount of an editable saved row.
                mPolicyLabel = labels.get(position);
                CustomPolicyInnerClass inner = mPolicyField.fieldLabelValueHashMap.get(mPolicyLabel);
                row.textLabelTitle.setText(inner.fieldInnerLabelName != null ? inner.fieldInnerLabelName : mPolicyLabel);
                row.textValueSuffix.setText(inner.fieldUnit);
                // Rate 12.5 with unit km gives "Rate: 12.5 per km"; a rate of 10.0 prints as 10
                // after stripTrailingZeros; additional info X gives "X (Rate: 12.5 per km)".
                String info = "Rate: " + BigDecimal.valueOf(inner.fieldRate).stripTrailingZeros().toPlainString()
                        + (inner.fieldUnit != null ? " per " + inner.fieldUnit : "");
                if (inner.fieldAdditionalInfo != null) {
                    info = inner.fieldAdditionalInfo + " (" + info + ")";
                }
                row.textAddtnTitle.setText(info);
                updatePolicyAmount();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        row.editTextValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Raw text is kept, so a partial entry such as "4." is stored as typed and parsed
                // only when used.
                mPolicyQuantity = s.toString();
                updatePolicyAmount();
            }
        });
        row.spinnerPolicyCustom.setEnabled(!mViewOnly);
        row.editTextValue.setEnabled(!mViewOnly);
        binding.layoutCustomPolicyViewContainer.addView(row.getRoot());
    }

    private void updatePolicyAmount() {
        // View-only rows keep their stored amount, and without a label there is no rate to use.
        if (mViewOnly || mPolicyLabel == null) {
            return;
        }
        CustomPolicyInnerClass inner = mPolicyField.fieldLabelValueHashMap.get(mPolicyLabel);
        double quantity = parseAmount(mPolicyQuantity);
        // Rate 12.5 and quantity 4 set the amount to 50; a zero, blank or unparseable quantity
        // leaves the typed amount alone.
        if (inner.fieldRate > 0 && quantity > 0) {
            binding.textAmountValue.setText(BigDecimal.valueOf(inner.fieldRate * quantity).stripTrailingZeros().toPlainString());
        }
    }

    private void showDatePicker() {
        // Opens on the current expense date, or on today when there is none or it does not parse.
        Calendar calendar = toCalendar(mExpenseDate);
        new DatePickerDialog(requireActivity(), R.style.DatePickerTheme, this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's month is 0-based like Calendar's, so it passes through unchanged: month 0
        // and day 5 print as 05-01 followed by the year.
        mExpenseDate = formatDate(year, month, dayOfMonth);
        binding.textIncurredDateValue.setText(mExpenseDate);
    }

    // Today, or the given dd-MM-yyyy date
    private Calendar toCalendar(String date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null && !date.isEmpty()) {
            try {
                // Bad text throws ParseException, which leaves the calendar on today.
                calendar.setTime(new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return calendar;
    }

    private String formatDate(int year, int month, int dayOfMonth) {
        // Starts from now; only day, month and year are set, and only they are printed.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(calendar.getTime());
    }

    private void openImagePicker() {
        // The picked file comes back through onActivityResult below.
        EasyImage.openChooserWithDocuments(getActivity(), "Upload Receipt", 0);
    }

    /**
     * The host passes the chooser's result on. The receipt is kept compressed and goes into the
     * report's images only on save.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EasyImage.handleActivityResult(requestCode, resultCode, data, getActivity(), new DefaultCallback() {
            @Override
            public void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type) {
                // Only the first picked file is used, and the file at the path compressImage
                // returns becomes the receipt.
                mReceiptFile = new File(CommonUtils.compressImage(imageFiles.get(0).getPath()));
                showReceipt();
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // A cancelled camera capture can still leave a photo file, which is deleted here.
                if (source == EasyImage.ImageSource.CAMERA_IMAGE && getActivity() != null) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(getActivity());
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
    }

    // A picked file wins over the server's receipt; with neither, the upload row shows.
    private void showReceipt() {
        // With both a picked file and a server URL, the file name and local image are shown and
        // the download icon is hidden.
        if (mReceiptFile != null || !mReceiptUrl.isEmpty()) {
            binding.layoutTakenPicture.setVisibility(View.VISIBLE);
            binding.layoutUploadReceipt.setVisibility(View.GONE);
            binding.imageProgressBar.setVisibility(View.GONE);
            // Retake and delete are hidden in view-only mode.
            binding.layoutImageOptions.setVisibility(mViewOnly ? View.GONE : View.VISIBLE);
            if (mReceiptFile != null) {
                binding.imgAttachmentDownload.setVisibility(View.GONE);
                binding.textUploadReceiptValue.setText(mReceiptFile.getName());
                GlideApp.with(this).load(mReceiptFile).into(binding.imgExpensePicture);
            } else {
                binding.imgAttachmentDownload.setVisibility(View.VISIBLE);
                binding.textUploadReceiptValue.setText("");
                GlideApp.with(this).load(mReceiptUrl).into(binding.imgExpensePicture);
            }
        } else {
            binding.layoutTakenPicture.setVisibility(View.GONE);
            // In view-only mode with no receipt, neither the picture nor the upload row appears.
            binding.layoutUploadReceipt.setVisibility(mViewOnly ? View.GONE : View.VISIBLE);
            binding.textUploadReceiptValue.setText("");
        }
    }

    // A positive number, or 0 for anything else
    private double parseAmount(String text) {
        try {
            // Trimmed first, so " 12.5 " gives 12.5; null or text like "abc" gives 0, and callers
            // compare the result with 0 themselves.
            return text == null ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Checks the form, then writes the expense into the report's shared state in the shape the
     * report posts (custom_field {field_id: value}, policy_custom_field {label, unit, quantity})
     * and goes back to the report, which then rebuilds its rows without fetching.
     */
    private void saveExpense() {
        // Checks run in this order and stop at the first failure; nothing shared changes until all
        // of them pass.
        if (mSelectedCategory == null) {
            mListener.showAlert("Please select an expense category");
            return;
        }
        // Stored as the trimmed text, not as the parsed number.
        String amount = binding.textAmountValue.getText().toString().trim();
        if (parseAmount(amount) <= 0) {
            mListener.showAlert("Please enter the expense amount");
            return;
        }
        if (mExpenseDate == null || mExpenseDate.isEmpty()) {
            mListener.showAlert("Please select the expense date");
            return;
        }
        for (CustomField field : mCustomFields) {
            // Whitespace alone counts as blank.
            if (field.requireField && (field.selectedValue == null || field.selectedValue.trim().isEmpty())) {
                mListener.showAlert("Please enter " + field.fieldName);
                return;
            }
        }

        // For a new expense this is the index it will take: three rows give position 3 and image
        // key "expense_image_4".
        int position = mListPosition == -1 ? MultipleExpenseFragment.expenseJsonList.size() : mListPosition;
        // Puts go into the working copy, so a JSONException returns with the shared list
        // untouched.
        try {
            mExpenseJson.put("expense_category_id", mSelectedCategory.id);
            mExpenseJson.put("expense_category_name", mSelectedCategory.name);
            mExpenseJson.put("amount", amount);
            mExpenseJson.put("expense_date", mExpenseDate);
            // Empty when there is no server receipt, including after a delete in this form.
            mExpenseJson.put("receipt_url", mReceiptUrl);

            JSONObject customValues = new JSONObject();
            for (CustomField field : mCustomFields) {
                customValues.put(field.fieldId, field.selectedValue == null ? "" : field.selectedValue);
            }
            // The definitions go to mHashMapCustomFieldList instead, and selectCategory reads the
            // values back from custom_field.
            mExpenseJson.remove("custom_field_list");
            mExpenseJson.put("custom_field", customValues);

            JSONObject policy = new JSONObject();
            // Otherwise an empty object is saved, which readPolicySelection treats as no choice.
            if (mPolicyField != null && mPolicyLabel != null && parseAmount(mPolicyQuantity) > 0) {
                CustomPolicyInnerClass inner = mPolicyField.fieldLabelValueHashMap.get(mPolicyLabel);
                policy.put("label", mPolicyLabel);
                policy.put("unit", inner.fieldUnit);
                // The quantity is saved as a number, so the text "4" becomes 4.0, while label and
                // unit stay text.
                policy.put("quantity", parseAmount(mPolicyQuantity));
                // Also kept on the policy copy that is stored in the report map below.
                inner.selectedField = mPolicyQuantity;
            }
            mExpenseJson.put("policy_custom_field", policy);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        // New rows go to the end, at the position computed above; saved rows are replaced in
        // place.
        if (mListPosition == -1) {
            MultipleExpenseFragment.expenseJsonList.add(mExpenseJson);
        } else {
            MultipleExpenseFragment.expenseJsonList.set(mListPosition, mExpenseJson);
        }
        // The working copies, with the values entered, become this row's definitions.
        MultipleExpenseFragment.mHashMapCustomFieldList.put(position, mCustomFields);
        if (mPolicyField != null) {
            ArrayList<CustomPolicyField> policyList = new ArrayList<>();
            policyList.add(mPolicyField);
            MultipleExpenseFragment.mHashMapCustomPolicyFieldList.put(position, policyList);
        } else {
            // A category without a policy leaves no old policy entry at this row.
            MultipleExpenseFragment.mHashMapCustomPolicyFieldList.remove(position);
        }
        // Created on first use, since the report's map can still be null here.
        if (MultipleExpenseFragment.mHashMapExpenseImage == null) {
            MultipleExpenseFragment.mHashMapExpenseImage = new HashMap<>();
        }
        if (mReceiptFile != null) {
            MultipleExpenseFragment.mHashMapExpenseImage.put(imageKey(position), mReceiptFile);
        } else {
            // With no receipt file, any earlier file for this row is dropped; a server receipt is
            // kept only in receipt_url.
            MultipleExpenseFragment.mHashMapExpenseImage.remove(imageKey(position));
        }
        returnToReport();
    }

    /**
     * Removes the expense and moves the later rows' definitions and images up by one, so keys keep
     * matching row numbers.
     */
    private void deleteExpense() {
        // Taken before the removal and used as the loop bound for the shifts.
        int size = MultipleExpenseFragment.expenseJsonList.size();
        MultipleExpenseFragment.expenseJsonList.remove(mListPosition);
        // With rows 0 to 3 and row 1 deleted, key 1 is dropped, 2 moves to 1 and 3 to 2; images
        // expense_image_3 and _4 become _2 and _3.
        shiftDown(MultipleExpenseFragment.mHashMapCustomFieldList, mListPosition, size);
        shiftDown(MultipleExpenseFragment.mHashMapCustomPolicyFieldList, mListPosition, size);
        HashMap<String, File> images = MultipleExpenseFragment.mHashMapExpenseImage;
        if (images != null) {
            images.remove(imageKey(mListPosition));
            for (int i = mListPosition + 1; i < size; i++) {
                File file = images.remove(imageKey(i));
                // Rows without an image are skipped, so their slot stays empty after the shift.
                if (file != null) {
                    images.put(imageKey(i - 1), file);
                }
            }
        }
        returnToReport();
    }

    /**
     * Drops the removed key and moves every later key below size down by one; keys with no entry
     * are not filled.
     */
    private static <T> void shiftDown(HashMap<Integer, T> map, int removed, int size) {
        map.remove(removed);
        for (int i = removed + 1; i < size; i++) {
            T value = map.remove(i);
            if (value != null) {
                map.put(i - 1, value);
            }
        }
    }

    private static String imageKey(int position) {
        // Rows are 0-based and keys 1-based, so position 0 gives "expense_image_1".
        return "expense_image_" + (position + 1);
    }

    // The report keeps its rows and images and rebuilds from them instead of fetching.
    private void returnToReport() {
        // Set before the pop, so they are in place when the report is shown again.
        MultipleExpenseFragment.makeNetworkCall = false;
        MultipleExpenseFragment.clearCustomContainer = false;
        // Hidden before leaving, so the keyboard does not stay open over the report.
        mListener.hideKeyboard();
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onPositiveButtonClick(Constant.ALERT_ENUM alertEnum) {
        // Only the delete confirmation passes this fragment as its callback.
        if (alertEnum == Constant.ALERT_ENUM.ALERT_DELETE_SINGLE_EXPENSE) {
            deleteExpense();
        }
    }

    @Override
    public void onNegativeButtonClick(Constant.ALERT_ENUM alertEnum) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registered on every resume, including when the user comes back to this form.
        mListener.changeCurrentFragmentTag(FRAGMENT_TAG, this);
        mListener.enableActionBarBackButton(true);
        // Registered as current first, so the reply and any connectivity error come here.
        if (mListPosition == -1 && mSpinnerCategories.isEmpty() && mLoadCategorySpinnerData) {
            // Runs only while the spinner is still empty, so once categories have arrived a later
            // resume does not fetch again.
            fetchCategories();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the form leaves the foreground.
        mListener.hideKeyboard();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; any other context fails here at attach time.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment keeps no reference to the detached activity.
        mListener = null;
    }

    /**
     * This form has no use for location.
     */
    @Override
    public void isLocationPermissionAcquired(boolean acquired) {
    }

    @Override
    public void onConnectivityIssue() {
        // Both error callbacks only show an alert; the spinner stays as it was.
        mListener.showAlert(getString(R.string.no_connection));
    }

    @Override
    public void onSomethingWentWrong() {
        mListener.showAlert(getString(R.string.server_error));
    }
}
