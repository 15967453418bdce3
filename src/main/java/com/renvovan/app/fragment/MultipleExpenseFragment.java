/*
 * Runs one screen for an expense report made of several expenses: choosing or naming a report,
 * adding expenses, and editing or viewing a stored report before submitting it. onCreate copies
 * the mode flags from the arguments into static fields, onCreateView binds the views through
 * initiateView, and onResume either asks the host listener for data or redraws from the state
 * already held. Replies are handled in onDataFetchComplete, which switches on the request name,
 * fills the static expense list and custom-field maps and redraws the rows with
 * populateCustomView. Tapping a row or the add button sets static flags and opens the
 * single-expense screen. The submit menu item runs isValid and then doSubmit, which posts JSON
 * plus the image map as a multipart call; warning replies open an ErrorDialog whose confirm id is
 * handled in onConfirmButtonPress.
 */
package com.renvovan.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.renvovan.app.R;
import com.renvovan.app.bean.CustomPolicyField;
import com.renvovan.app.bean.CustomPolicyInnerClass;
import com.renvovan.app.bean.ErrorModel;
import com.renvovan.app.bean.SubordinateModel;
import com.renvovan.app.dialog.ErrorDialog;
import com.renvovan.app.dialog.ReportNameDialog;
import com.renvovan.app.dialog.SupervisorMultiselectDialog;
import com.renvovan.app.interfaces.OnActivityInteractionListener;
import com.renvovan.app.interfaces.OnAlertCallbackListener;
import com.renvovan.app.interfaces.OnDialogInteractionListener;
import com.renvovan.app.interfaces.OnFragmentInteractionListener;
import com.renvovan.app.interfaces.OnMultiselectDialogListener;
import com.renvovan.app.util.Constant;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides being a Fragment, the class is the callback target for activity events, dialogs, alerts
 * and the multiselect picker. Much of its state is held in public static fields, so it outlives
 * one instance of this fragment and is still there when a new instance is created.
 */
public class MultipleExpenseFragment extends Fragment implements OnActivityInteractionListener,OnDialogInteractionListener
        , OnAlertCallbackListener,OnMultiselectDialogListener {

    /**
     * Host activity, set in onAttach and cleared in onDetach. Every network call, alert, keyboard
     * action and fragment change in this class goes through it, so those paths need the fragment
     * to be attached.
     */
    private OnFragmentInteractionListener mListener;
    private TextView mMainTitle;
    private Spinner mSpinnerReport;
    private RelativeLayout mLayoutBody;
    private Button mBtnAddExpense;
    private EditText mTextAdvancedAmount;
    private LinearLayout mLayoutContainer;
    /**
     * Backs the report spinner. After a fetch, index 0 is always the placeholder "Select Report"
     * with id "-1"; names typed into the report dialog are inserted at index 1 with id
     * "new_report". Lookups go by name, so when two entries share a name the first one wins.
     */
    private ArrayList<Report> mReportList=new ArrayList<>();
    /**
     * Rebuilt in setupReportSpinner each time that method runs; it holds the report names only, in
     * the same order as mReportList.
     */
    private ArrayAdapter<String> mReportSpinnerAdapter;
    private Fragment mFragment;
    /**
     * Index last chosen in the spinner, or -1 before any choice. setupReportSpinner restores it
     * after making a new adapter, so the choice survives a redraw.
     */
    private int mSpinnerCurrentPosition = -1;
    /**
     * Text of the advance field saved in onPause. onResume writes it back only on the path that
     * redraws without a fetch.
     */
    private String advancedAmountEntered = null;

    /**
     * Local expense images keyed "expense_image_N", where N is the 1-based row position, and
     * passed as-is to each multipart call. It may be null until an edit fetch creates a new map.
     */
    public static HashMap<String, File> mHashMapExpenseImage;
    /**
     * One JSON object per expense row, in display order. Each row view is tagged with its index
     * here, and doSubmit sends the whole list as expense_list.
     */
    public static ArrayList<JSONObject> expenseJsonList = new ArrayList<>();
    /**
     * Parsed custom fields for each expense, keyed by the expense's index in expenseJsonList.
     * populateCustomList fills it, and edit and view fetches clear it first.
     */
    public static  HashMap<Integer,ArrayList<SingleExpenseFragment.CustomField>> mHashMapCustomFieldList=new HashMap<>();
    /**
     * Parsed policy fields per expense index, filled with the custom-field map above. A key is
     * added only when that expense has a non-empty policy_custom_field object.
     */
    public static  HashMap<Integer,ArrayList<CustomPolicyField>> mHashMapCustomPolicyFieldList=new HashMap<>();


    // Edit View Variable
    private LinearLayout mLayoutApiEdit,mLayoutOfflineEdit;
    private EditText mTextEditAdvancedReceived,mTextReportTitle,mTextSubmittedOn
            ,mTextTotalBillable,mTextReimbursableAmount,mTextVisibleReportID,mTextStatus;
    /**
     * Report-level fields from "expense_details". initiateDetailsView shows them. In edit mode
     * isValid and doSubmit refresh them from the edit texts, and doSubmit copies each one into the
     * payload under its own field name.
     */
    private ArrayList<CustomExpenseDetail> mCustomExpenseDetailList=new ArrayList<>();
    /**
     * Report status from a fetch reply. It is passed on to the single-expense screen, both when a
     * row is tapped and from the add button.
     */
    private String expenseStatus;
    private TextView mDisplayErrorMessage;
    /**
     * People a supervisor can pick for. Only a FETCH_EMPLOYEE_EXPENSE reply with a non-empty array
     * replaces it.
     */
    public static ArrayList<SubordinateModel> mSubordinateList=new ArrayList<>();
    /**
     * Chosen employee for supervisor mode. The picker callback clears it and then adds one model,
     * so it holds at most one entry from that path. Supervisor code reads get(0), so an employee
     * must have been chosen before those paths run.
     */
    public static ArrayList<SubordinateModel> mSelectedEmployeeName=new ArrayList<>();
    private LinearLayout mLayoutEmployee;
    private TextView mTextEmployeeName;

    // Expense List

    public static ArrayList<SingleExpenseFragment.Category> categoryList;
    /**
     * Set from the arguments and then overwritten by "is_editable" in each fetch reply. When true,
     * the screen shows the stored-report field block, submit sends an edit request, and the
     * payload comes from mCustomExpenseDetailList.
     */
    public static boolean isAPIEdit=false;
    /**
     * Set before opening the single-expense screen: true for an offline row, false for view-only
     * or a new expense. In edit mode it keeps the value read from "is_deletable".
     */
    public static boolean isExpenseDeletable = false;
    private String reportID;
    /**
     * When true, the submit menu item is hidden and the add button is gone. Arguments and the
     * "is_viewable" reply both set it.
     */
    public static boolean isViewOnly = false;
    /**
     * True when the single-expense screen is opened for a row not yet sent or for a new expense;
     * false for rows of a stored report.
     */
    public static boolean isOfflineEdit = false;
    /**
     * Set to true by the add button and to false by a row tap, so code reading it can tell the two
     * entry paths apart.
     */
    public static boolean addExpenseApiEdit=false;

    /**
     * When true, initiateView removes every row view and empties the image map before the screen
     * is set up.
     */
    public static boolean clearCustomContainer;
    public static String expenseCategoryID,expenseCategoryName;
    /**
     * Chooses the onResume path: true fetches fresh data for the current mode, false redraws the
     * spinner and rows from fields already filled.
     */
    public static boolean makeNetworkCall=true;

    /**
     * 1-based slot for the image of the expense being opened. A row tap uses tag plus one, so the
     * third row (tag 2) gives 3. The add button uses the row count plus one, so with 3 rows it
     * gives 4.
     */
    public static int imagePosition=-1;

    /**
     * The list most recently built by populateCustomList. It is the same object stored in
     * mHashMapCustomFieldList for that expense index.
     */
    public static ArrayList<SingleExpenseFragment.CustomField> mCustomFieldList;
    /**
     * The policy list most recently built by populateCustomList, also stored in
     * mHashMapCustomPolicyFieldList under the same index.
     */
    public static ArrayList<CustomPolicyField> mCustomPolicyFieldList;

    /**
     * Copied from the arguments. It adds the employee picker, the employee-specific requests and
     * the subordinate id on submit and on the single-expense screen.
     */
    public static boolean isSupervisor=false;
    /**
     * Display name of the chosen employee, used in the screen titles. It is reset to null when a
     * new subordinate list arrives.
     */
    public static String selectedEmployeeName;


    /**
     * Kept so fetch replies can hide or show submit later. It is assigned only in
     * onPrepareOptionsMenu, so those replies rely on the menu having been prepared first.
     */
    private MenuItem mMenuItemSubmit;


    public MultipleExpenseFragment() {
        //Empty Constructor
    }

    public static MultipleExpenseFragment newInstance() {
        return new MultipleExpenseFragment();
    }

    /**
     * Runs each time the menu is prepared, so submit follows the current isViewOnly. Fetch replies
     * change the item directly, outside this method.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        mMenuItemSubmit = menu.findItem(R.id.action_submit);
        if(isViewOnly){
            mMenuItemSubmit.setVisible(false);
        }
        else{
            mMenuItemSubmit.setVisible(true);
        }
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Inflates expense_menu through the activity's own menu inflater rather than the one passed
     * in. This works only because onCreate called setHasOptionsMenu(true).
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        getActivity().getMenuInflater().inflate(R.menu.expense_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Only the submit item is handled here. Every item, submit included, still goes on to the
     * superclass, and its result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_submit) {
            doSubmit();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds and posts the report. If isValid fails nothing is sent. In edit mode every detail is
     * refreshed from its edit text and copied into the payload, and the detail named "report_id"
     * supplies the id passed to the call. Otherwise the id and name come from the spinner, and
     * reportId stays null. The expense rows are always added as expense_list.
     */
    private void doSubmit() {
        try {
            if (isValid()) {
                String reportId = null;
                JSONObject expenseObj = new JSONObject();

                if(isAPIEdit){
                    // The order of the two steps matters: updateCustomList must run before the
                    // put, or the payload would carry the value received from the server instead
                    // of what the user typed.
                    for(CustomExpenseDetail customObj : mCustomExpenseDetailList){
                        updateCustomList(customObj);
                        expenseObj.put(customObj.fieldName,customObj.fieldValue);

                        if(customObj.fieldName.equals("report_id")){
                            reportId = customObj.fieldValue;
                        }
                    }
                }
                else {
                    // getReportIdFromName returns "" when the chosen name is not in mReportList,
                    // and that empty id is then put in the payload.
                    expenseObj.put("report_id", getReportIdFromName(mSpinnerReport.getSelectedItem().toString()));
                    expenseObj.put("report_name", mSpinnerReport.getSelectedItem().toString());

                    // An empty advance is sent as 0. Double.valueOf throws NumberFormatException
                    // on other non-numeric text, which stops the submit with an alert.
                    if (mTextAdvancedAmount.getText().toString().equals("")) {
                        expenseObj.put("advance_received", 0);
                    } else {
                        try {
                            expenseObj.put("advance_received", Double.valueOf(mTextAdvancedAmount.getText().toString()));
                        } catch (NumberFormatException e) {
                            mListener.showAlert("Please enter a valid advance amount");
                            return;
                        }
                    }
                }

                // Copies the rows in list order. For example, two expenses become expense_list
                // [row0,row1], and the server's error replies are matched against these rows.
                JSONArray jsonArray=new JSONArray();
                for(int i=0;i<expenseJsonList.size();i++){
                    jsonArray.put(expenseJsonList.get(i));
                }
                expenseObj.put("expense_list",jsonArray);
                JSONObject json = expenseObj;


                // Parses the org.json text into a Gson tree and writes it back out; the resulting
                // string is what the multipart call carries.
                Gson gson = new Gson();
                JsonElement je = gson.fromJson(json.toString(), JsonElement.class);
                String jsonString = je.toString();

                // Four request variants: edit or new, crossed with own report or supervisor. The
                // supervisor forms add the subordinate id of the first chosen employee as an extra
                // argument.
                if(isAPIEdit){
                    if(isSupervisor) {
                        mListener.makeMultiPartNetworkCall("REQUEST_DEFINITION_POST_EDIT_EXPENSE", mHashMapExpenseImage, jsonString, reportId,mSelectedEmployeeName.get(0).getSubordinateId());
                    }
                    else {
                        mListener.makeMultiPartNetworkCall("REQUEST_DEFINITION_POST_EDIT_EXPENSE", mHashMapExpenseImage, jsonString, reportId);
                    }
                }
                else {
                    if(isSupervisor) {
                        mListener.makeMultiPartNetworkCall("REQUEST_DEFINITION_POST_MULTIPLE_EXPENSE", mHashMapExpenseImage, jsonString, reportId,mSelectedEmployeeName.get(0).getSubordinateId());
                    }
                    else{
                        mListener.makeMultiPartNetworkCall("REQUEST_DEFINITION_POST_MULTIPLE_EXPENSE", mHashMapExpenseImage, jsonString, reportId);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies one edit text into the detail whose field_name matches one of seven known names. Any
     * other detail keeps the value received from the server, so doSubmit sends that unchanged.
     */
    private void updateCustomList(CustomExpenseDetail customObj){

        if(customObj.fieldName.equals("report_name")){
            customObj.fieldValue = mTextReportTitle.getText().toString();
        }
        else if(customObj.fieldName.equals("submitted_on")){
            customObj.fieldValue = mTextSubmittedOn.getText().toString();
        }
        else if(customObj.fieldName.equals("total_billable")){
            customObj.fieldValue = mTextTotalBillable.getText().toString();
        }
        else if(customObj.fieldName.equals("advance_received")){
            customObj.fieldValue = mTextEditAdvancedReceived.getText().toString();
        }
        else if(customObj.fieldName.equals("reimbursable_amount")){
            customObj.fieldValue = mTextReimbursableAmount.getText().toString();
        }
        else if(customObj.fieldName.equals("visible_report_id")){
            customObj.fieldValue = mTextVisibleReportID.getText().toString();
        }
        else if(customObj.fieldName.equals("status")){
            customObj.fieldValue = mTextStatus.getText().toString();
        }
    }

    /**
     * Enables the options menu so the submit item exists. The four flags come from the arguments.
     * getBoolean gives false for a missing key, but without any arguments at all the statics keep
     * the values from an earlier instance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            isAPIEdit = getArguments().getBoolean("isAPIEdit");
            reportID = getArguments().getString("reportID");
            isViewOnly = getArguments().getBoolean("isViewOnly");
            isSupervisor = getArguments().getBoolean("isSupervisor");
        }
    }

    /**
     * Inflates without attaching to the container, because the fragment system adds the root view
     * itself. All view binding and mode setup happens in initiateView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_multiple_expense, container, false);

        initiateView(rootView);

        return rootView;
    }

    /**
     * A null employee id fetches the user's own report by reportID; otherwise the subordinate's id
     * is sent too. The listener may throw IOException, which is only logged.
     */
    private void initiateFetchEditNetworkCall(String employeeId){
        try {
            if(employeeId==null) {
                mListener.makeNetworkCall("REQUEST_DEFINITION_FETCH_EDIT_EXPENSE", reportID);
            }
            else{
                mListener.makeNetworkCall("REQUEST_DEFINITION_FETCH_EDIT_EXPENSE", reportID,employeeId);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



    /**
     * With an employee id this sends the edit-fetch request, not the view one, so a supervisor's
     * view-only screen is filled by the FETCH_EDIT branch of onDataFetchComplete, including its
     * flattening.
     */
    private void initiateFetchViewNetworkCall(String employeeId){
        try {
            if(employeeId!=null) {
                mListener.makeNetworkCall("REQUEST_DEFINITION_FETCH_EDIT_EXPENSE", reportID,employeeId);
            }
            else {
                mListener.makeNetworkCall("REQUEST_DEFINITION_FETCH_VIEW_EXPENSE", reportID);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the rows from expenseJsonList. It clears mLayoutContainer but appends to the
     * container passed in; every call in this class passes mLayoutContainer, so the two are the
     * same view.
     */
    public void populateCustomView(LinearLayout layoutContainer){

        mLayoutContainer.removeAllViews();
        try {
            if (expenseJsonList.size() > 0) {
                for (int position = 0; position < expenseJsonList.size(); position++) {
                    View singleExpenseView = null;
                    // Each row is inflated with a null parent. Its layout params are then supplied
                    // at addView so that match_parent width applies.
                    LayoutInflater layoutInflater = (LayoutInflater) getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    singleExpenseView = layoutInflater.inflate(R.layout.custom_multiple_expense, null);


                    RelativeLayout layoutExpense = (RelativeLayout) singleExpenseView.findViewById(R.id.layout_expense);
                    // The tag holds the row index. The click listener reads it back to find the
                    // JSON object, the listPosition and the imagePosition for that row.
                    layoutExpense.setTag(position);

                    TextView textExpenseTitle = (TextView) singleExpenseView.findViewById(R.id.text_expense_title);
                    TextView textExpenseID = (TextView) singleExpenseView.findViewById(R.id.text_expense_id);
                    ImageView imgAttachment = (ImageView) singleExpenseView.findViewById(R.id.img_attachment);
                    ImageView imgViolation = (ImageView) singleExpenseView.findViewById(R.id.img_violation);
                    TextView textExpenseAmt = (TextView) singleExpenseView.findViewById(R.id.text_expense_amount);

                    JSONObject listJsonObj = expenseJsonList.get(position);

                    // getString throws a JSONException when the key is missing. That exception is
                    // caught after the loop, so the remaining rows are skipped while rows already
                    // added stay on screen. An empty name is shown as "Category Deleted" in red.
                    if (!listJsonObj.getString("expense_category_name").equals("")) {
                        textExpenseTitle.setText(listJsonObj.getString("expense_category_name"));
                        textExpenseTitle.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    } else {
                        textExpenseTitle.setText("Category Deleted");
                        textExpenseTitle.setTextColor(getResources().getColor(R.color.red));
                    }
                    // The amount is shown as the raw string from the JSON, after a currency sign
                    // and a space, with no number formatting.
                    textExpenseAmt.setText("₹ " + listJsonObj.getString("amount"));

                    // The attachment icon shows only when receipt_url is present, not JSON null
                    // and not empty; otherwise it is hidden.
                    if (listJsonObj.has("receipt_url")) {
                        if (listJsonObj.isNull("receipt_url") || listJsonObj.getString("receipt_url").equals("")) {
                            imgAttachment.setVisibility(View.GONE);
                        } else {
                            imgAttachment.setVisibility(View.VISIBLE);
                        }
                    } else {
                        imgAttachment.setVisibility(View.GONE);
                    }

                    // A local image also shows the icon. The key has its prefix removed and is
                    // compared with the 1-based position: for row 0, "expense_image_1" becomes
                    // "1", which equals position plus one. The loop stops at the first match.
                    if (mHashMapExpenseImage != null && mHashMapExpenseImage.size() > 0) {
                        if (mHashMapExpenseImage.size() > 0) {

                            for (String key : mHashMapExpenseImage.keySet()) {
                                if (key.toString().replaceAll("expense_image_", "").equals(String.valueOf((position + 1)))) {
                                    imgAttachment.setVisibility(View.VISIBLE);
                                    break;
                                }
                            }
                        }
                    }

                    // The violation icon shows only when is_violation is present, not null and
                    // true. getBoolean also accepts the strings "true" and "false"; any other
                    // value throws and ends the loop.
                    if (listJsonObj.has("is_violation")) {
                        if (listJsonObj.isNull("is_violation") || !listJsonObj.getBoolean("is_violation")) {
                            imgViolation.setVisibility(View.GONE);
                        } else {
                            imgViolation.setVisibility(View.VISIBLE);
                        }
                    } else {
                        imgViolation.setVisibility(View.GONE);
                    }

                    // Sets the shared statics before switching screens, because they are static
                    // fields and not part of the bundle. Both branches pass
                    // loadCategorySpinnerData false; the branches differ only in isOfflineEdit and
                    // in whether imagePosition is set.
                    layoutExpense.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isMultipleExpense", true);
                        addExpenseApiEdit=false;
                        JSONObject jsonObject = expenseJsonList.get((Integer) v.getTag());

                        if ((isAPIEdit) || isViewOnly) {
                            isOfflineEdit = false;
                            bundle.putBoolean("loadCategorySpinnerData", false);
                        } else {
                            isOfflineEdit = true;
                            bundle.putBoolean("loadCategorySpinnerData", false);
                            imagePosition = (int) v.getTag() + 1;
                        }

                        bundle.putString("jsonObject", jsonObject.toString());
                        // An offline row can be deleted and a view-only row cannot. In edit mode
                        // the value from "is_deletable" is left as it is.
                        if ((!isAPIEdit)&&(!isViewOnly)) {
                            isExpenseDeletable = true;
                        } else if (isViewOnly) {
                            isExpenseDeletable = false;
                        }
                        // In edit mode the shared category list is emptied before the
                        // single-expense screen opens, if that list exists.
                        if(isAPIEdit){
                            if(categoryList!=null) {
                                categoryList.clear();
                            }
                        }

                        // Supervisor mode also passes the chosen employee's id, so that screen can
                        // act for the subordinate.
                        if(isSupervisor){
                            bundle.putBoolean("isSupervisor",isSupervisor);
                            bundle.putString("employeeId",mSelectedEmployeeName.get(0).getSubordinateId());
                        }

                        bundle.putString("expenseStatus", expenseStatus);
                        // The index from the tag. The add button sends -1 for the same key to mean
                        // a new expense.
                        bundle.putInt("listPosition", Integer.valueOf(v.getTag().toString()));
                        mListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SINGLE_EXPENSE", bundle);
                    });
                    // Each row is appended after the current last child, so the screen order
                    // matches the order of expenseJsonList.
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutContainer.addView(singleExpenseView, layoutContainer.getChildCount(), params);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * Parses one expense's custom fields and policy field into fresh lists and stores them under
     * categoryPosition. New list objects are created on each call, so entries already stored for
     * other indices keep their own lists. An expense without these keys adds no map entry.
     */
    public void populateCustomList(JSONObject jsonObjectList,int categoryPosition){

        mCustomFieldList=new ArrayList<>();
        mCustomPolicyFieldList =new ArrayList<>();
        mCustomFieldList.clear();
        mCustomPolicyFieldList.clear();

        try {
            if (jsonObjectList.has("custom_field_list")) {
                JSONArray customJsonArray = jsonObjectList.getJSONArray("custom_field_list");
                Gson gson = new Gson();
                // Gson maps each array element onto CustomField. The map entry is rewritten on
                // every pass with the same list, so after the loop it holds all the fields. An
                // empty array leaves no entry for the index.
                for (int j = 0; j < customJsonArray.length(); j++) {
                    SingleExpenseFragment.CustomField customfield = gson.fromJson(((JSONObject) customJsonArray.get(j)).toString(), SingleExpenseFragment.CustomField.class);
                    mCustomFieldList.add(customfield);
                    mHashMapCustomFieldList.put(categoryPosition, mCustomFieldList);
                }
            }
            if (jsonObjectList.has("policy_custom_field")) {
                JSONObject policyJsonObjectList = jsonObjectList.getJSONObject("policy_custom_field");
                // An empty policy object adds nothing. Otherwise exactly one CustomPolicyField is
                // built, and the label name is set only when it is non-empty.
                if(policyJsonObjectList.length()!=0){
                    mCustomPolicyFieldList.clear();
                    Gson gson = new Gson();
                    CustomPolicyField customPolicyfield = new CustomPolicyField();
                    if (policyJsonObjectList.has("field_label_name")) {
                        String fieldName = policyJsonObjectList.getString("field_label_name");
                        if (fieldName != null && !fieldName.equals("")) {
                            customPolicyfield.fieldLabelName = fieldName;
                        }
                    }

                    HashMap<String,CustomPolicyInnerClass> hashMapCustomPolicyField = new HashMap<>();
                    // Each key of field_label_value becomes a CustomPolicyInnerClass stored under
                    // that key. org.json's isNull is true for both missing and null values, so an
                    // absent attribute leaves the class's default in place.
                    if(policyJsonObjectList.has("field_label_value") &&!policyJsonObjectList.isNull("field_label_value")) {
                        JSONObject customPolicyObject = policyJsonObjectList.getJSONObject("field_label_value");
                        Iterator<String> iterator = customPolicyObject.keys();
                        while(iterator.hasNext()) {

                            CustomPolicyInnerClass customPolicyInnerClass = new CustomPolicyInnerClass();

                            String fieldType;
                            String fieldName = iterator.next();

                            JSONObject customPolicyInnerObject = customPolicyObject.getJSONObject(fieldName);


                            if (!customPolicyInnerObject.isNull("field_label_name")) {
                                customPolicyInnerClass.fieldInnerLabelName = customPolicyInnerObject.getString("field_label_name");
                            }
                            if (!customPolicyInnerObject.isNull("field_label_type")) {
                                fieldType = customPolicyInnerObject.getString("field_label_type");
                                customPolicyInnerClass.fieldType = fieldType;
                            }
                            if (!customPolicyInnerObject.isNull("field_dropdown_value")) {
                                String fieldUnit = customPolicyInnerObject.getString("field_dropdown_value");
                                customPolicyInnerClass.fieldUnit = fieldUnit;
                            }

                            if (!customPolicyInnerObject.isNull("field_additional_info")) {
                                String fieldAdditionalInfo = customPolicyInnerObject.getString("field_additional_info");
                                customPolicyInnerClass.fieldAdditionalInfo = fieldAdditionalInfo;
                            }

                            // getDouble throws when the rate is not numeric. The exception is
                            // caught at the end of the method, and the policy list is then not
                            // stored for this index.
                            if (!customPolicyInnerObject.isNull("field_label_rate")) {
                                double fieldRate = customPolicyInnerObject.getDouble("field_label_rate");
                                customPolicyInnerClass.fieldRate = fieldRate;
                            }

                            if (!customPolicyInnerObject.isNull("selected_quantity")) {
                                String selectedField = customPolicyInnerObject.getString("selected_quantity");
                                customPolicyInnerClass.selectedField = selectedField;
                            }
                            hashMapCustomPolicyField.put(fieldName, customPolicyInnerClass);
                        }
                        customPolicyfield.fieldLabelValueHashMap=hashMapCustomPolicyField;
                    }
                    mCustomPolicyFieldList.add(customPolicyfield);
                    mHashMapCustomPolicyFieldList.put(categoryPosition, mCustomPolicyFieldList);
                }

            }
        }
        catch (JSONException e){
            e.printStackTrace();
        }

    }

    /**
     * Binds every view and applies the mode layout. This fragment is kept in mFragment so the
     * dialogs created in lambdas and listeners can call back into it. The sections run in order:
     * supervisor picker, optional clearing, edit mode, view mode, details, add button.
     */
    private void initiateView(View rootView){

        mFragment=this;

        mMainTitle = (TextView) rootView.findViewById(R.id.text_main_title);

        mSpinnerReport = (Spinner) rootView.findViewById(R.id.spinner_report_name);

        mLayoutBody = (RelativeLayout) rootView.findViewById(R.id.layout_body);

        mBtnAddExpense = (Button) rootView.findViewById(R.id.btn_add_expense);

        mTextAdvancedAmount = (EditText) rootView.findViewById(R.id.text_advance_received_value);

        mLayoutContainer = (LinearLayout) rootView.findViewById(R.id.layout_container);

        mTextEditAdvancedReceived = (EditText) rootView.findViewById(R.id.text_advanced_received_value);

        mTextReportTitle = (EditText) rootView.findViewById(R.id.text_edit_title_value);

        mTextSubmittedOn = (EditText) rootView.findViewById(R.id.text_submitted_on_value);

        mTextTotalBillable = (EditText) rootView.findViewById(R.id.text_total_billable_value);

        mLayoutApiEdit = (LinearLayout) rootView.findViewById(R.id.layout_api_edit);

        mLayoutOfflineEdit = (LinearLayout) rootView.findViewById(R.id.layout_offline_edit);

        mTextReimbursableAmount = (EditText) rootView.findViewById(R.id.text_reimbursement_value);

        mTextVisibleReportID = (EditText) rootView.findViewById(R.id.text_id_value);

        mTextStatus = (EditText) rootView.findViewById(R.id.text_status_value);

        mDisplayErrorMessage = (TextView) rootView.findViewById(R.id.text_display_message);

        mLayoutEmployee=(LinearLayout)rootView.findViewById(R.id.layout_expense_emp_name);

        mTextEmployeeName=(TextView)rootView.findViewById(R.id.text_expense_emp_name_value);

        // Opens the employee picker with request id 200, the id onConfirmButtonPress(int,
        // ArrayList) acts on. It passes the current subordinate list and the current selection.
        mLayoutEmployee.setOnClickListener(v -> {
            ArrayList<SubordinateModel> subordinateList=mSubordinateList;
            ArrayList<SubordinateModel> selectedSubordinateList=mSelectedEmployeeName;
            new SupervisorMultiselectDialog(200,getResources().getDisplayMetrics().densityDpi, "Select Employee",mFragment,subordinateList,selectedSubordinateList, true,false );
        });

        // The picker is visible only to supervisors, and the edit and view sections below hide it
        // again.
        if(isSupervisor){
            mLayoutEmployee.setVisibility(View.VISIBLE);
        }
        else{
            mLayoutEmployee.setVisibility(View.GONE);
        }


        if (clearCustomContainer) {
            mLayoutContainer.removeAllViews();
            if (mHashMapExpenseImage != null) {
                mHashMapExpenseImage.clear();
            }
        }

        // Edit Mode setup

        if(isAPIEdit){
            if(isSupervisor){
                mLayoutEmployee.setVisibility(View.GONE);
                mMainTitle.setText("Edit Expense Report For "+ selectedEmployeeName);
            }
            else {
                mMainTitle.setText("Edit Expense Report");
            }
            mLayoutApiEdit.setVisibility(View.VISIBLE);
            mLayoutOfflineEdit.setVisibility(View.GONE);
            mBtnAddExpense.setVisibility(View.GONE);
        }

        // View mode runs after edit mode, so when both flags are set its title and layout win. It
        // also makes the field block not clickable.
        if(isViewOnly){
            if(isSupervisor) {
                mLayoutEmployee.setVisibility(View.GONE);
                mMainTitle.setText("View Expense Report For "+ selectedEmployeeName);
            }
            else {
                mMainTitle.setText("View Expense Report");
            }

            mBtnAddExpense.setVisibility(View.GONE);
            mLayoutApiEdit.setVisibility(View.VISIBLE);
            mLayoutApiEdit.setClickable(false);
            mLayoutOfflineEdit.setVisibility(View.GONE);

        }

        // When details were already loaded, this reapplies only the enabled state and colours;
        // false leaves each field's text as it is.
        if(mCustomExpenseDetailList.size()>0){
            initiateDetailsView(false);
        }
        

        // Adding is allowed once an employee is chosen, or when the picker is hidden
        // (non-supervisor, edit or view). listPosition -1 marks a new expense, and imagePosition
        // becomes the next 1-based slot.
        mBtnAddExpense.setOnClickListener(arg0 -> {

            if(mSelectedEmployeeName.size()>0 || mLayoutEmployee.getVisibility()==View.GONE) {

                Bundle bundle = new Bundle();
                bundle.putBoolean("isMultipleExpense", true);
                bundle.putInt("listPosition", -1);
                isExpenseDeletable = false;
                addExpenseApiEdit = true;
                isOfflineEdit = true;

                if (isSupervisor) {
                    bundle.putBoolean("isSupervisor", isSupervisor);
                    bundle.putString("employeeId", mSelectedEmployeeName.get(0).getSubordinateId());
                }

                imagePosition = mLayoutContainer.getChildCount() + 1;
                bundle.putString("expenseStatus", expenseStatus);
                bundle.putBoolean("loadCategorySpinnerData", true);
                mListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SINGLE_EXPENSE", bundle);
            }
            else{
                mListener.showAlert("Please select an Employee");
            }
        });

    }

    /**
     * A supervisor first loads the subordinate list; that person's reports are fetched only after
     * a pick, in onConfirmButtonPress. Other users fetch their own reports at once. The string
     * "false" is passed as the swipeRefresh value.
     */
    private void initiateNetworkCall(String swipeRefresh){
        try {
            if(isSupervisor){
                mListener.makeNetworkCall("REQUEST_DEFINITION_FETCH_EMPLOYEE_EXPENSE", swipeRefresh);
            }
            else{
                fetchReportDetails(swipeRefresh,null);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches the report names for the spinner. Without an employee id it asks for the user's own
     * reports; with one, for that subordinate's. IOException is left to the caller.
     */
    private void fetchReportDetails(String swipeRefresh,String employeeId)
            throws IOException {

        if(employeeId==null) {
            mListener.makeNetworkCall("REQUEST_DEFINITION_FETCH_MULTIPLE_EXPENSE", swipeRefresh);
        }
        else{
            mListener.makeNetworkCall("REQUEST_DEFINITION_FETCH_MULTIPLE_EXPENSE", swipeRefresh,employeeId);
        }
    }

    /**
     * Handles each reply by request name. A JSONException anywhere stops the rest of that branch
     * and is only logged, so the screen can be left partly updated.
     */
    public void onDataFetchComplete(JSONObject jsonObject, String requestDefinition) {

        try {
            switch (requestDefinition){

                case "REQUEST_DEFINITION_FETCH_MULTIPLE_EXPENSE":

                    // A 401 reply with a message shows that message on screen and skips the rest
                    // of this branch.
                    if (!displayErrorMessage(jsonObject)) {

                        if (jsonObject.has("report_name")) {

                            // The list is rebuilt on each reply. The placeholder goes first so
                            // that index 0 is never a real report, and Gson fills the rest from
                            // the report_id, report_name and report_value keys.
                            mReportList.clear();
                            JSONArray jsonArray = jsonObject.getJSONArray("report_name");
                            Report report = new Report();
                            report.reportId = "-1";
                            report.reportName = "Select Report";
                            mReportList.add(report);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Report reportObject = new Gson().fromJson(((JSONObject) jsonArray.get(i)).toString(), Report.class);
                                mReportList.add(reportObject);
                            }

                            setupReportSpinner();
                            mLayoutBody.setVisibility(View.VISIBLE);
                        }
                    }
                    break;

                    // Status CODE_200 shows the server message with this fragment as callback, and
                    // onPositiveButtonClick then pops the back stack. Status 201 with an error
                    // array and data_json opens an ErrorDialog with id 6 and "Ignore & Submit".
                    // Any other status shows an error-array dialog with id 3, or else the plain
                    // message.
                    case "REQUEST_DEFINITION_POST_MULTIPLE_EXPENSE":
                        if (jsonObject.has("status_code")) {
                            int statusCode = jsonObject.getInt("status_code");
                            if (statusCode == Constant.CODE_200) {
                                String message = jsonObject.getString("message");
                                mListener.showAlert(message, "Ok", null, Constant.ALERT_ENUM.ALERT_POST_MULTIPLE_EXPENSE_SUCCESS, this);

                            } else if(statusCode==201){
                                // Each error needs both expense_title and expense_msg, or
                                // getString throws. Without data_json no dialog is shown, even
                                // though the error list was built.
                                if (jsonObject.has("error") && jsonObject.get("error") instanceof JSONArray) {
                                    JSONArray errorArray = jsonObject.getJSONArray("error");
                                    ArrayList<ErrorModel> errorList = new ArrayList<>();
                                    for (int e = 0; e < errorArray.length(); e++) {
                                        ErrorModel errorModel = new ErrorModel();
                                        errorModel.title = errorArray.getJSONObject(e).getString("expense_title");
                                        errorModel.message = errorArray.getJSONObject(e).getString("expense_msg");
                                        errorList.add(errorModel);
                                    }
                                    if(jsonObject.has("data_json") && !jsonObject.isNull("data_json")) {
                                        JSONObject dataObj = jsonObject.getJSONObject("data_json");
                                        ErrorDialog errorDialog = new ErrorDialog(6, this, errorList, "Ignore & Submit", "Cancel", dataObj);
                                    }
                                }

                            }else {
                                if (jsonObject.has("error")) {
                                    if (jsonObject.get("error") instanceof JSONArray) {
                                        JSONArray errorArray = jsonObject.getJSONArray("error");
                                        ArrayList<ErrorModel> errorList = new ArrayList<>();
                                        for (int e = 0; e < errorArray.length(); e++) {
                                            ErrorModel errorModel = new ErrorModel();
                                            errorModel.title = errorArray.getJSONObject(e).getString("expense_title");
                                            errorModel.message = errorArray.getJSONObject(e).getString("expense_msg");
                                            errorList.add(errorModel);
                                        }
                                        // Id 3 is the case onConfirmButtonPress answers by popping
                                        // the back stack.
                                        ErrorDialog errorDialog = new ErrorDialog(3, this, errorList, "Ok", "", null);
                                    }
                                } else if (jsonObject.has("message")) {
                                    String errorMessage = jsonObject.getString("message");
                                    mListener.showAlert(errorMessage);
                                }
                            }
                        }

                    break;


                // Reply to the edit fetch. This is also what a supervisor's view fetch receives.
                // The server flags override the ones from the arguments, and the layout is
                // switched to match them.
                case "REQUEST_DEFINITION_FETCH_EDIT_EXPENSE":
                    if (!displayErrorMessage(jsonObject)) {

                        if (jsonObject.has("is_deletable")) {
                            isExpenseDeletable = jsonObject.getBoolean("is_deletable");
                        }
                        if (jsonObject.has("is_editable")) {

                            isAPIEdit = jsonObject.getBoolean("is_editable");
                            if (isAPIEdit) {
                                if(isSupervisor){
                                    mLayoutEmployee.setVisibility(View.GONE);
                                    mMainTitle.setText("Edit Expense Report For "+selectedEmployeeName);
                                }
                                else {
                                    mMainTitle.setText("Edit Expense Report");
                                }
                                mLayoutApiEdit.setVisibility(View.VISIBLE);
                                mLayoutOfflineEdit.setVisibility(View.GONE);
                                mBtnAddExpense.setVisibility(View.GONE);
                            }
                        }

                        if (jsonObject.has("is_viewable")) {
                            isViewOnly = jsonObject.getBoolean("is_viewable");
                            if (isViewOnly) {
                                if(isSupervisor)
                                {
                                    mLayoutEmployee.setVisibility(View.GONE);
                                    mMainTitle.setText("View Expense Report For "+selectedEmployeeName);
                                }
                                else {
                                    mMainTitle.setText("View Expense Report");
                                }
                                mBtnAddExpense.setVisibility(View.GONE);
                                mLayoutApiEdit.setVisibility(View.VISIBLE);
                                mLayoutApiEdit.setClickable(false);
                                mLayoutOfflineEdit.setVisibility(View.GONE);
                            }
                            // This reads mMenuItemSubmit directly, so the options menu must
                            // already have been prepared when this reply arrives.
                            if(isViewOnly){
                                mMenuItemSubmit.setVisible(false);
                            }
                            else{
                                mMenuItemSubmit.setVisible(true);
                            }
                        }

                        if (jsonObject.has("status")) {
                            expenseStatus = jsonObject.getString("status");
                        }

                        if (jsonObject.has("expense_data")) {
                            mLayoutBody.setVisibility(View.VISIBLE);
                            //reset global variables
                            mHashMapCustomFieldList.clear();
                            mHashMapCustomPolicyFieldList.clear();
                            // A new image map replaces the old one, so local images picked before
                            // this fetch are dropped from later submits.
                            mHashMapExpenseImage=new HashMap<>();
                            expenseJsonList.clear();
                            JSONObject mainObject = jsonObject.getJSONObject("expense_data");


                            // Details are appended to mCustomExpenseDetailList and shown with
                            // their server text, because dataFromResponse is true.
                            if (mainObject.has("expense_details")) {
                                JSONArray customJsonArray = mainObject.getJSONArray("expense_details");
                                Gson gson = new Gson();
                                for (int j = 0; j < customJsonArray.length(); j++) {
                                    CustomExpenseDetail customExpenseDetail = gson.fromJson(((JSONObject) customJsonArray.get(j)).toString(), CustomExpenseDetail.class);
                                    mCustomExpenseDetailList.add(customExpenseDetail);
                                }
                                initiateDetailsView(true);
                            }

                            if (mainObject.has("expense_list")) {
                                JSONArray jsonArray = mainObject.getJSONArray("expense_list");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObjectList = jsonArray.getJSONObject(i);
                                    // These statics are overwritten for each expense, so after the
                                    // loop they hold the last expense's category.
                                    expenseCategoryID = jsonObjectList.getString("expense_category_id");
                                    expenseCategoryName = jsonObjectList.getString("expense_category_name");

                                    // This must run before the reshaping below: populateCustomList
                                    // reads custom_field_list and the full policy object, and the
                                    // next steps remove or replace both.
                                    if(isAPIEdit || isViewOnly) {
                                        populateCustomList(jsonObjectList, i);
                                    }

                                    // This flattens custom_field_list into an object keyed by
                                    // field_id. Example: [{"field_id":"7","selected_value":"A"}]
                                    // becomes custom_field {"7":"A"}. An absent list gives an
                                    // empty object.
                                    JSONArray innerCustomJsonArray = jsonObjectList.optJSONArray("custom_field_list");
                                    JSONObject innerCustomJsonObject=new JSONObject();
                                    for (int j = 0; innerCustomJsonArray != null && j < innerCustomJsonArray.length(); j++) {
                                        innerCustomJsonObject.put(innerCustomJsonArray.getJSONObject(j).getString("field_id"),innerCustomJsonArray.getJSONObject(j).getString("selected_value"));
                                    }
                                    jsonObjectList.remove("custom_field_list");
                                    jsonObjectList.put("custom_field",innerCustomJsonObject);

                                    // getJSONObject throws when policy_custom_field is missing.
                                    // For each label whose selected_quantity is above 0, label,
                                    // unit and quantity are written. The keys are the same each
                                    // time, so only the last qualifying label is kept. For example
                                    // {"Km":{"field_dropdown_value":"km","selected_quantity":12}}
                                    // becomes {"label":"Km","unit":"km","quantity":12.0}.
                                    JSONObject innerPolicyJsonObject=jsonObjectList.getJSONObject("policy_custom_field");
                                    JSONObject policyJsonObject=new JSONObject();
                                    if(innerPolicyJsonObject.length()>0){
                                        JSONObject policyInnerObject=innerPolicyJsonObject.getJSONObject("field_label_value");
                                        Iterator<String> iterator = policyInnerObject.keys();
                                        while(iterator.hasNext()) {
                                            String fieldName = iterator.next();
                                            JSONObject customPolicyInnerObject = policyInnerObject.getJSONObject(fieldName);
                                            // optDouble gives 0 for a missing or non-numeric
                                            // quantity, so such labels are skipped.
                                            if(customPolicyInnerObject.optDouble("selected_quantity", 0)>0){
                                                policyJsonObject.put("label",fieldName);
                                                policyJsonObject.put("unit",customPolicyInnerObject.getString("field_dropdown_value"));
                                                policyJsonObject.put("quantity",customPolicyInnerObject.getDouble("selected_quantity"));
                                            }

                                        }
                                    }

                                    jsonObjectList.remove("policy_custom_field");
                                    jsonObjectList.put("policy_custom_field",policyJsonObject);
                                    expenseJsonList.add(jsonObjectList);
                                }
                                // Redraws only when the reply has an expense_list; otherwise the
                                // previous row views stay.
                                populateCustomView(mLayoutContainer);
                            }
                        }
                    }

                    break;

                // Reply to the plain view fetch. Unlike the edit reply, it does not read
                // "is_deletable" and does not replace the image map.
                case "REQUEST_DEFINITION_FETCH_VIEW_EXPENSE":

                    if (!displayErrorMessage(jsonObject)) {

                        if (jsonObject.has("is_editable")) {
                            isAPIEdit = jsonObject.getBoolean("is_editable");
                            if (isAPIEdit) {
                                if(isSupervisor) {
                                    mLayoutEmployee.setVisibility(View.GONE);
                                    mMainTitle.setText("Edit Expense Report For " + selectedEmployeeName);
                                }
                                else {
                                    mMainTitle.setText("Edit Expense Report");
                                }
                                mLayoutApiEdit.setVisibility(View.VISIBLE);
                                mLayoutOfflineEdit.setVisibility(View.GONE);
                                mBtnAddExpense.setVisibility(View.GONE);
                            }
                        }

                        if (jsonObject.has("is_viewable")) {
                            isViewOnly = jsonObject.getBoolean("is_viewable");
                            if (isViewOnly) {
                                if(isSupervisor) {
                                    mLayoutEmployee.setVisibility(View.GONE);
                                    mMainTitle.setText("View Expense Report For " + selectedEmployeeName);
                                }
                                else{
                                    mMainTitle.setText("View Expense Report");
                                }
                                mBtnAddExpense.setVisibility(View.GONE);
                                mLayoutApiEdit.setVisibility(View.VISIBLE);
                                mLayoutApiEdit.setClickable(false);
                                mLayoutOfflineEdit.setVisibility(View.GONE);
                            }
                            if(isViewOnly){
                                mMenuItemSubmit.setVisible(false);
                            }
                            else{
                                mMenuItemSubmit.setVisible(true);
                            }

                        }

                        if (jsonObject.has("expense_data")) {
                            mLayoutBody.setVisibility(View.VISIBLE);
                            // The expense list and the custom-field maps are reset here.
                            // Expenses are stored as received, without the flattening done for the
                            // edit response.
                            mHashMapCustomFieldList.clear();
                            mHashMapCustomPolicyFieldList.clear();
                            expenseJsonList.clear();
                            JSONObject mainObject = jsonObject.getJSONObject("expense_data");


                            if (mainObject.has("expense_details")) {
                                JSONArray customJsonArray = mainObject.getJSONArray("expense_details");
                                Gson gson = new Gson();
                                for (int j = 0; j < customJsonArray.length(); j++) {
                                    CustomExpenseDetail customExpenseDetail = gson.fromJson(((JSONObject) customJsonArray.get(j)).toString(), CustomExpenseDetail.class);
                                    mCustomExpenseDetailList.add(customExpenseDetail);
                                }
                                initiateDetailsView(true);
                            }

                            if (mainObject.has("expense_list")) {
                                JSONArray jsonArray = mainObject.getJSONArray("expense_list");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObjectList = jsonArray.getJSONObject(i);
                                    expenseCategoryID = jsonObjectList.getString("expense_category_id");
                                    expenseCategoryName = jsonObjectList.getString("expense_category_name");
                                    expenseJsonList.add(jsonObjectList);
                                    // Each expense is stored first and then parsed into the custom
                                    // maps under its index. Parsing runs whatever the mode flags
                                    // say, which differs from the edit branch.
                                    populateCustomList(jsonObjectList, i);
                                }

                                populateCustomView(mLayoutContainer);
                            }
                        }
                    }
                    break;

                // Same handling as the multiple-expense post, except the warning dialog uses id 7,
                // which onConfirmButtonPress answers by reposting to the edit request.
                case "REQUEST_DEFINITION_POST_EDIT_EXPENSE":
                    if (jsonObject.has("status_code")) {
                        int statusCode = jsonObject.getInt("status_code");
                        if (statusCode == Constant.CODE_200) {
                            String message = jsonObject.getString("message");
                            mListener.showAlert(message, "Ok", null, Constant.ALERT_ENUM.ALERT_POST_MULTIPLE_EXPENSE_SUCCESS, this);

                        } else if(statusCode==201){
                            if (jsonObject.has("error") && jsonObject.get("error") instanceof JSONArray) {
                                JSONArray errorArray = jsonObject.getJSONArray("error");
                                ArrayList<ErrorModel> errorList = new ArrayList<>();
                                for (int e = 0; e < errorArray.length(); e++) {
                                    ErrorModel errorModel = new ErrorModel();
                                    errorModel.title = errorArray.getJSONObject(e).getString("expense_title");
                                    errorModel.message = errorArray.getJSONObject(e).getString("expense_msg");
                                    errorList.add(errorModel);
                                }
                                if(jsonObject.has("data_json") && !jsonObject.isNull("data_json")) {
                                    JSONObject dataObj = jsonObject.getJSONObject("data_json");
                                    ErrorDialog errorDialog = new ErrorDialog(7, this, errorList, "Ignore & Submit", "Cancel", dataObj);
                                }
                            }
                        }
                        else {
                            if (jsonObject.has("error")) {
                                if (jsonObject.get("error") instanceof JSONArray) {
                                    JSONArray errorArray = jsonObject.getJSONArray("error");
                                    ArrayList<ErrorModel> errorList = new ArrayList<>();
                                    for (int e = 0; e < errorArray.length(); e++) {
                                        ErrorModel errorModel = new ErrorModel();
                                        errorModel.title = errorArray.getJSONObject(e).getString("expense_title");
                                        errorModel.message = errorArray.getJSONObject(e).getString("expense_msg");
                                        errorList.add(errorModel);
                                    }
                                    ErrorDialog errorDialog = new ErrorDialog(3, this, errorList, "Ok", "", null);
                                }
                            } else if (jsonObject.has("message")) {
                                String errorMessage = jsonObject.getString("message");
                                mListener.showAlert(errorMessage);
                            }
                        }
                    }

                    break;

                // A new subordinate list clears the rows, the chosen employee and its name, so
                // reports must be picked again for a person. An empty or missing array keeps the
                // old subordinate list.
                case "REQUEST_DEFINITION_FETCH_EMPLOYEE_EXPENSE":
                    mLayoutContainer.removeAllViews();
                    mLayoutBody.setVisibility(View.VISIBLE);
                    mSelectedEmployeeName.clear();
                    selectedEmployeeName=null;
                    if(jsonObject.has("subordinate_list")){
                        JSONArray employeeArray=jsonObject.getJSONArray("subordinate_list");
                        if(employeeArray.length()!=0) {
                            mSubordinateList = new ArrayList<>();
                            for (int i = 0; i < employeeArray.length(); i++) {
                                SubordinateModel subordinateModel = new Gson().fromJson(((JSONObject) employeeArray.get(i)).toString(), SubordinateModel.class);
                                mSubordinateList.add(subordinateModel);
                            }
                        }
                    }
                    break;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when status_code equals CODE_401 and a message is present; the message is
     * then shown on screen. Every other case hides the message view and returns false. getInt
     * throws when status_code is not numeric.
     */
    private boolean displayErrorMessage(JSONObject jsonObject) throws JSONException {
        if(jsonObject.has("status_code")) {
            if(jsonObject.getInt("status_code")==Constant.CODE_401){
                if(jsonObject.has("message")) {
                    String message = jsonObject.getString("message");
                    mDisplayErrorMessage.setVisibility(View.VISIBLE);
                    mDisplayErrorMessage.setText(message);
                    return true;
                }
                else{
                    mDisplayErrorMessage.setVisibility(View.GONE);
                    return false;
                }
            }
            else{
                mDisplayErrorMessage.setVisibility(View.GONE);
                return false;
            }
        }
        else{
            mDisplayErrorMessage.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * For each detail that matches one of seven names, this sets the edit text only when
     * dataFromResponse is true, then enables or disables it. It uses the primary colour when
     * editable and grey when not. Unknown names are ignored, and a repeated name is applied again,
     * so the last one wins.
     */
    private void initiateDetailsView(boolean dataFromResponse){
        for (int column = 0; column < mCustomExpenseDetailList.size(); column++) {
            if (mCustomExpenseDetailList.get(column).fieldName.equals("report_name")) {

                if(dataFromResponse){
                    mTextReportTitle.setText(mCustomExpenseDetailList.get(column).fieldValue);
                }

                if(mCustomExpenseDetailList.get(column).isEditable){
                    mTextReportTitle.setEnabled(true);
                    mTextReportTitle.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                }
                else{
                    mTextReportTitle.setEnabled(false);
                    mTextReportTitle.setTextColor(getResources().getColor(R.color.darkGrey));
                }
            } else if (mCustomExpenseDetailList.get(column).fieldName.equals("submitted_on")) {

                if(dataFromResponse) {
                    mTextSubmittedOn.setText(mCustomExpenseDetailList.get(column).fieldValue);
                }

                if(mCustomExpenseDetailList.get(column).isEditable){
                    mTextSubmittedOn.setEnabled(true);
                    mTextSubmittedOn.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                }
                else{
                    mTextSubmittedOn.setEnabled(false);
                    mTextSubmittedOn.setTextColor(getResources().getColor(R.color.darkGrey));
                }

            }else if (mCustomExpenseDetailList.get(column).fieldName.equals("total_billable")) {

                if(dataFromResponse) {
                    mTextTotalBillable.setText(mCustomExpenseDetailList.get(column).fieldValue);
                }

                if(mCustomExpenseDetailList.get(column).isEditable){
                    mTextTotalBillable.setEnabled(true);
                    mTextTotalBillable.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                }
                else{
                    mTextTotalBillable.setEnabled(false);
                    mTextTotalBillable.setTextColor(getResources().getColor(R.color.darkGrey));
                }

            }
            else if (mCustomExpenseDetailList.get(column).fieldName.equals("advance_received")) {

                if(dataFromResponse) {
                    mTextEditAdvancedReceived.setText(mCustomExpenseDetailList.get(column).fieldValue);
                }

                if(mCustomExpenseDetailList.get(column).isEditable){
                    mTextEditAdvancedReceived.setEnabled(true);
                    mTextEditAdvancedReceived.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                }
                else{
                    mTextEditAdvancedReceived.setEnabled(false);
                    mTextEditAdvancedReceived.setTextColor(getResources().getColor(R.color.darkGrey));
                }

            }
            else if (mCustomExpenseDetailList.get(column).fieldName.equals("reimbursable_amount")) {

                if(dataFromResponse) {
                    mTextReimbursableAmount.setText(mCustomExpenseDetailList.get(column).fieldValue);
                }

                if(mCustomExpenseDetailList.get(column).isEditable){
                    mTextReimbursableAmount.setEnabled(true);
                    mTextReimbursableAmount.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                }
                else{
                    mTextReimbursableAmount.setEnabled(false);
                    mTextReimbursableAmount.setTextColor(getResources().getColor(R.color.darkGrey));
                }

            }
            else if (mCustomExpenseDetailList.get(column).fieldName.equals("visible_report_id")) {

                if(dataFromResponse) {
                    mTextVisibleReportID.setText(mCustomExpenseDetailList.get(column).fieldValue);
                }

                if(mCustomExpenseDetailList.get(column).isEditable){
                    mTextVisibleReportID.setEnabled(true);
                    mTextVisibleReportID.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                }
                else{
                    mTextVisibleReportID.setEnabled(false);
                    mTextVisibleReportID.setTextColor(getResources().getColor(R.color.darkGrey));
                }

            }
            else if (mCustomExpenseDetailList.get(column).fieldName.equals("status")) {
                if(dataFromResponse) {
                    mTextStatus.setText(mCustomExpenseDetailList.get(column).fieldValue);
                }

                if(mCustomExpenseDetailList.get(column).isEditable){
                    mTextStatus.setEnabled(true);
                    mTextStatus.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                }
                else{
                    mTextStatus.setEnabled(false);
                    mTextStatus.setTextColor(getResources().getColor(R.color.darkGrey));
                }

            }
        }
    }


    /**
     * Makes a fresh adapter from the report names on each call. Picking an entry whose id contains
     * "add_new_report" opens ReportNameDialog with -1 and resets the spinner to the placeholder. A
     * name that is not found gives "", which does not match.
     */
    private void setupReportSpinner() {
        if (mReportList != null) {
            ArrayList<String> reportList = new ArrayList<String>();
            for (Report report : mReportList) {
                reportList.add(report.reportName);
            }
            mReportSpinnerAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_text_style, reportList);
            mSpinnerReport.setAdapter(mReportSpinnerAdapter);
            mSpinnerReport.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int pos, long id) {
                    String reportName = parent.getItemAtPosition(pos).toString();
                    mSpinnerCurrentPosition = pos;
                    String reportId = getReportIdFromName(reportName);
                    if (reportId.contains("add_new_report")) {

                        @SuppressWarnings("unused")
                        ReportNameDialog reportNameDialog = new ReportNameDialog(mFragment, -1);
                        mSpinnerReport.setSelection(0);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

            // The saved index is restored after the new adapter is set, because setting an adapter
            // resets the selection.
            if (mSpinnerCurrentPosition != -1) {
                mSpinnerReport.setSelection(mSpinnerCurrentPosition);
            }
        }
    }

    /**
     * Linear search by name that returns the first match's id, or "" when nothing matches.
     * Duplicate names therefore resolve to the earliest entry.
     */
    private String getReportIdFromName(String reportName) {
        for (int i = 0; i < mReportList.size(); i++) {
            if (mReportList.get(i).reportName.equals(reportName)) {
                return mReportList.get(i).reportId;
            }
        }
        return "";
    }

    /**
     * Registers this screen's tag with the host and enables the back button. When makeNetworkCall
     * is set it fetches for the current mode; otherwise it redraws from fields already held.
     * Supervisor edit and view fetches read get(0), so an employee must already be chosen.
     */
    @Override
    public void onResume() {
        super.onResume();
        mListener.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_MULTIPLE_EXPENSE",this);
        mListener.enableActionBarBackButton(true);

        if(makeNetworkCall) {
            if (isAPIEdit) {

                if(isSupervisor){
                    mLayoutEmployee.setVisibility(View.GONE);
                    mMainTitle.setText("Edit Expense Report For "+selectedEmployeeName);
                }
                else {
                    mMainTitle.setText("Edit Expense Report");
                }
                mLayoutApiEdit.setVisibility(View.VISIBLE);
                mLayoutOfflineEdit.setVisibility(View.GONE);
                if(isSupervisor) {
                    initiateFetchEditNetworkCall(mSelectedEmployeeName.get(0).getSubordinateId());
                }
                else{
                    initiateFetchEditNetworkCall(null);
                }
            }
            else if(isViewOnly){
                mMainTitle.setText("View Expense Report");
                mBtnAddExpense.setVisibility(View.GONE);
                mLayoutApiEdit.setVisibility(View.VISIBLE);
                mLayoutApiEdit.setClickable(false);
                mLayoutOfflineEdit.setVisibility(View.GONE);
                mLayoutOfflineEdit.setVisibility(View.GONE);

                if(isSupervisor) {
                    initiateFetchViewNetworkCall(mSelectedEmployeeName.get(0).getSubordinateId());
                }
                else{
                    initiateFetchViewNetworkCall(null);
                }

            }
            else {
                initiateNetworkCall("false");
                mLayoutApiEdit.setVisibility(View.GONE);
                mLayoutOfflineEdit.setVisibility(View.VISIBLE);
            }

        }
        else{
            if(isAPIEdit){

                if(isSupervisor){
                    mLayoutEmployee.setVisibility(View.GONE);
                    mMainTitle.setText("Edit Expense Report For "+selectedEmployeeName);
                }
                else {
                    mMainTitle.setText("Edit Expense Report");
                }
                mLayoutApiEdit.setVisibility(View.VISIBLE);
                mLayoutOfflineEdit.setVisibility(View.GONE);
            }
            else if(isViewOnly){
                    mMainTitle.setText("View Expense Report");
                    mBtnAddExpense.setVisibility(View.GONE);
                    mLayoutApiEdit.setVisibility(View.VISIBLE);
                    mLayoutApiEdit.setClickable(false);
                    mLayoutOfflineEdit.setVisibility(View.GONE);
            }
            else{
                if(mTextEmployeeName!=null && selectedEmployeeName!=null){
                    mTextEmployeeName.setText(selectedEmployeeName);
                }
                mLayoutApiEdit.setVisibility(View.GONE);
                mLayoutOfflineEdit.setVisibility(View.VISIBLE);
            }

            mLayoutBody.setVisibility(View.VISIBLE);
            setupReportSpinner();
            if (mTextAdvancedAmount != null) {
                if (advancedAmountEntered != null) {
                    mTextAdvancedAmount.setText(advancedAmountEntered);
                }
            }
            populateCustomView(mLayoutContainer);
        }
    }


    /**
     * Saves the advance text before leaving, so the no-fetch onResume path can restore it. It also
     * asks the host to hide the keyboard.
     */
    @Override
    public void onPause() {
        super.onPause();
        advancedAmountEntered = mTextAdvancedAmount.getText().toString();
        mListener.hideKeyboard();
    }

    /**
     * The host activity must implement OnFragmentInteractionListener; otherwise attaching fails
     * with a RuntimeException naming the context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void isLocationPermissionAcquired(boolean acquired) {

    }

    /**
     * Clears FLAG_NOT_TOUCHABLE so the window takes touches again, then opens the error screen
     * with this screen's tag and isConnectivityIssue true.
     */
    @Override
    public void onConnectivityIssue() {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", "com.renvovan.app.FRAGMENT_TAG_MULTIPLE_EXPENSE");
        bundle.putBoolean("isConnectivityIssue", true);
        mListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", bundle);
    }

    /**
     * Same as onConnectivityIssue, except the error screen is told this is not a connectivity
     * issue.
     */
    @Override
    public void onSomethingWentWrong() {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", "com.renvovan.app.FRAGMENT_TAG_MULTIPLE_EXPENSE");
        bundle.putBoolean("isConnectivityIssue", false);
        mListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", bundle);
    }

    /**
     * Id 3 pops the back stack. Ids 6 and 7 parse the string as JSON and repost it to the
     * multiple-expense or the edit request, passing reportID from the arguments. Any other id,
     * such as the -1 given to ReportNameDialog, treats the string as a new report name.
     */
    @Override
    public void onConfirmButtonPress(int requestDefinition,String expenseObj) throws IOException {

        if(requestDefinition==3){
            getActivity().getSupportFragmentManager().popBackStack();
        }
        else if(requestDefinition==6){
            try {

                JSONObject json = new JSONObject(expenseObj);

                Gson gson = new Gson();
                JsonElement je = gson.fromJson(json.toString(), JsonElement.class);
                String jsonString = je.toString();

                if(isSupervisor) {
                    mListener.makeMultiPartNetworkCall("REQUEST_DEFINITION_POST_MULTIPLE_EXPENSE", mHashMapExpenseImage,jsonString,reportID,mSelectedEmployeeName.get(0).getSubordinateId());
                }
                else {
                    mListener.makeMultiPartNetworkCall("REQUEST_DEFINITION_POST_MULTIPLE_EXPENSE", mHashMapExpenseImage,jsonString,reportID);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else if(requestDefinition==7){
            try {

                JSONObject json = new JSONObject(expenseObj);

                Gson gson = new Gson();
                JsonElement je = gson.fromJson(json.toString(), JsonElement.class);
                String jsonString = je.toString();

                if(isSupervisor) {
                    mListener.makeMultiPartNetworkCall("REQUEST_DEFINITION_POST_EDIT_EXPENSE", mHashMapExpenseImage,jsonString,reportID,mSelectedEmployeeName.get(0).getSubordinateId());
                }
                else {
                    mListener.makeMultiPartNetworkCall("REQUEST_DEFINITION_POST_EDIT_EXPENSE", mHashMapExpenseImage,jsonString,reportID);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else {
            // The new name goes in at index 1, just after the placeholder, with id "new_report".
            // The spinner is rebuilt and selected there, so a later submit sends that id and name.
            if (mSpinnerReport != null) {

                Report report = new Report();
                report.reportId = "new_report";
                report.reportName = expenseObj;
                mReportList.add(1, report);
                setupReportSpinner();
                mSpinnerReport.setSelection(1);
            }
        }
    }

    @Override
    public void onMultiSelectSpinnerConfirmButtonPress(int requestDefinition, ArrayList listItems) {

    }

    /**
     * Handles the employee picker, id 200. Only the first chosen model is kept; its name is shown
     * and its reports are fetched. An empty selection changes nothing.
     */
    @Override
    public void onConfirmButtonPress(int requestId,ArrayList selectedItemList) throws IOException {
        if(requestId==200) {
            if (selectedItemList.size() > 0) {
                SubordinateModel model=(SubordinateModel) selectedItemList.get(0);
                selectedEmployeeName=model.getSubordinateName();
                mSelectedEmployeeName.clear();
                mSelectedEmployeeName.add(model);
                mTextEmployeeName.setText(selectedEmployeeName);
                fetchReportDetails("false", ((SubordinateModel) selectedItemList.get(0)).getSubordinateId());
            }
        }
    }

    /**
     * In edit mode only the refreshed details are checked. Otherwise the employee label, the
     * spinner placeholder and the count of expenses are checked, each with an alert. Any mandatory
     * and editable detail whose value is empty fails edit validation.
     */
    private boolean isValid() {

        // In edit mode a mandatory, editable detail with an empty stored value fails without any
        // alert. The stored values are first refreshed from the edit texts.
        if (isAPIEdit) {
            for(CustomExpenseDetail customExpenseDetail :mCustomExpenseDetailList){
                updateCustomList(customExpenseDetail);
                if(customExpenseDetail.isMandatory && customExpenseDetail.isEditable){
                    if(customExpenseDetail.fieldValue.equals("")){
                        return false;
                    }
                }
            }
        }
        else {

            // The label still reading "Select Employee" counts as no choice, but only while the
            // picker is visible.
            if(isSupervisor && mLayoutEmployee.getVisibility()==View.VISIBLE){
                if(mTextEmployeeName!=null && mTextEmployeeName.getText().toString().equals("Select Employee")){
                    mListener.showAlert("Please select an Employee");
                    return false;
                }
            }

            if (mSpinnerReport.getSelectedItem() != null && mSpinnerReport.getSelectedItem().toString().equals("Select Report")) {
                mListener.showAlert("Please select an expense report name");
                return false;
            }
        }
        // A new report needs at least one expense, while an edit may be submitted with none in the
        // list.
        if(!isAPIEdit) {
            if (expenseJsonList.size() == 0) {
                mListener.showAlert("Please add an expense");
                return false;
            }
        }
        return true;
    }

    /**
     * Only the success alert from a post is handled here; it closes this screen by popping the
     * back stack.
     */
    @Override
    public void onPositiveButtonClick(Constant.ALERT_ENUM requestId) {
        switch (requestId) {
            case ALERT_POST_MULTIPLE_EXPENSE_SUCCESS:
                getActivity().getSupportFragmentManager().popBackStack();
                break;
        }
    }

    @Override
    public void onNegativeButtonClick(Constant.ALERT_ENUM requestId) {

    }

    /**
     * Gson fills this from the report_id, report_name and report_value keys of each report in a
     * fetch reply. Entries added in code set only the id and the name.
     */
    private class Report {
        @SerializedName("report_id")
        private String reportId;
        @SerializedName("report_name")
        private String reportName;
        @SerializedName("report_value")
        private String reportValue;
    }

    /**
     * One report-level field from "expense_details", filled by Gson. require_field maps to
     * isMandatory, and isEditable decides whether the matching edit text is enabled.
     */
    public class CustomExpenseDetail{

        @SerializedName("field_name")
        private String fieldName;

        @SerializedName("field_value")
        private String fieldValue;

        @SerializedName("is_editable")
        private boolean isEditable;

        @SerializedName("require_field")
        private boolean isMandatory;

    }
}
