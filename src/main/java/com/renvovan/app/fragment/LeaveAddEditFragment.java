/*
 * Runs the screen on which an employee, or a supervisor acting for one or several subordinates,
 * adds, edits or deletes a leave application. onCreate reads the mode from the fragment arguments,
 * and initiateView wires every widget to this object. Fetches start from onResume or initiateView
 * and go through the host's makeNetworkCall. The host hands the JSON replies back to the public
 * on...Complete methods, which fill the shared category map and list, holiday and weekly-off lists
 * and comp-off maps, then build the spinners. The category spinner's selection listener shows or
 * hides the date, half-day, flexi, comp-off and attachment fields. Date pickers write dd-MM-yyyy
 * strings into text views, and onSubmit or onMultiSubmit read them back, validate them, build a
 * JSON body and send it through the host.
 */
package com.renvovan.app.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.builders.DatePickerBuilder;
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.renvovan.app.R;
import com.renvovan.app.bean.LeaveCategory;
import com.renvovan.app.bean.MessageModel;
import com.renvovan.app.bean.MultiSpinnerBean;
import com.renvovan.app.bean.SubordinateModel;
import com.renvovan.app.dialog.EmployeeConfirmationDialog;
import com.renvovan.app.dialog.MultiSelectSpinnerDialog;
import com.renvovan.app.dialog.SupervisorMultiselectDialog;
import com.renvovan.app.interfaces.AnalyticsListener;
import com.renvovan.app.interfaces.OnActivityInteractionListener;
import com.renvovan.app.interfaces.OnDialogInteractionListener;
import com.renvovan.app.interfaces.OnFragmentInteractionListener;
import com.renvovan.app.interfaces.OnMultiselectDialogListener;
import com.renvovan.app.util.CommonUtils;
import com.renvovan.app.util.GlideApp;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * Acts as the listener for its own buttons, date dialogs, half-day switch, multi-day calendar and
 * selection dialogs. onClick therefore dispatches on the view id, and the dialog callbacks tell
 * their sources apart by the integer request ids 99, 100, 200 and -2.
 */
public class LeaveAddEditFragment extends Fragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener,
        CompoundButton.OnCheckedChangeListener, OnSelectDateListener,
        OnDialogInteractionListener,OnActivityInteractionListener, OnMultiselectDialogListener {
    /**
     * Cast from the host context in onAttach. It is used only to record an event when a
     * non-supervisor presses submit.
     */
    private AnalyticsListener mAnalyticsListener;
    /**
     * A null value means add mode and a non-null value means edit mode. It is read from the
     * "leaveId" argument, read again in onDestroyView, and used in the edit fetch URL, the delete
     * URL and as the last argument of the update call.
     */
    private String leaveRequestId;
    /**
     * Taken from the add or edit fetch reply and sent as leave_template_id in the submit body and
     * the comp-off date query. It is cleared in onDestroyView so that a recreated view uses the
     * value from its own fetch.
     */
    private String leaveTemplateId;
    private LinearLayout mLayoutEmployeeName;
    private LinearLayout mLayoutMultiEmployeeName;
    private LinearLayout mLayoutStartDatePicker;
    private LinearLayout mLayoutEndDatePicker;
    private LinearLayout mLayoutHalfDay;
    private LinearLayout mLayoutFlexiHoliday;
    private LinearLayout mLayoutLeaveCategory;
    private LinearLayout mLayoutCompoff;
    private RelativeLayout mLayoutIsHalfDay;
    private RelativeLayout mLayoutRootView;
    private ImageView mLeaveImage;
    private ProgressBar imageProgressBar;
    private Spinner mSpinnerFlexiHoliday;
    /**
     * Kept so that the failure dialog and the image-cancel callback can reach this fragment from
     * inside anonymous classes.
     */
    private Fragment mFragment = this;
    private TextView mTextHeader;
    private TextView mTextEmployeeName;
    private TextView mTextMultiEmployeeName;
    private TextView mTextStartDate;
    private TextView mTextHalfDay;
    private TextView mTextEndDate;
    private TextView mTextHalfDayYesNo;
    private TextView mTextHalfDayValue;
    private TextView mCompOffSelectionCount;
    private EditText mEditTextLeaveReason;
    private OnFragmentInteractionListener mOnFragmentInteractionListener;
    private ImageView mImgEmployeeDropDown;
    private Spinner mSpinnerLeaveCategory;
    private SwitchCompat mSwitchHalfDay;
    /**
     * Reset to the current time on every click, so both date pickers always open on today.
     */
    private Calendar mCalendar;
    private ArrayAdapter<String> mEmployeeSpinnerAdapter;
    private ArrayAdapter<String> mFlexiSpinnerAdapter;
    private ArrayAdapter<String> mCategorySpinnerAdapter;
    private Button mBtnDelete;
    private Button mBtnSubmit;
    private String mEmployeeId;
    private String attachmentUrl;
    private String mEmployeeName;
    /**
     * For a supervisor, true means leave for one chosen subordinate through onSubmit, and false
     * means bulk leave for many through onMultiSubmit.
     */
    private boolean mApplySingleLeave;
    /**
     * Read from the boolean "access_by" argument. It selects the supervisor URLs and decides
     * whether holiday and weekly-off checks run.
     */
    private boolean mIsSupervisor;
    // Internal flag to track whether currently viewing calendar panel selecting start of leave or end.
    // true = start date; false = end date
    private boolean isFocusOnStartDate = false;
    private boolean isCancelable;
    private boolean isEditing;
    private boolean isDeletable;
    private boolean isDownloadable;
    private boolean isViewable;
    private boolean isEditable;
    /**
     * Starts from the "subordinateList" argument. In bulk mode onEmployeeFetchComplete replaces it
     * with the employees the server returns for the chosen category.
     */
    private ArrayList<SubordinateModel> mSubordinateList;
    /**
     * Weekly-off days as strings. They are matched by exact equality against the dd-MM-yyyy
     * strings the pickers produce, so they only block a date when written in that same form.
     */
    private ArrayList<String> mWeeklyOffList;
    /**
     * Holiday dates taken from the holiday_date field of each holiday entry and matched the same
     * way as the weekly offs.
     */
    private ArrayList<String> mHolidayList;
    // True while the leave details for this view still have to be fetched
    private boolean mInitFlag;
    /**
     * When true, both submit paths stop with a toast if the reason text is empty, before any other
     * validation.
     */
    private boolean mIsReasonMandatory;
    /**
     * Despite its name it holds SubordinateModel objects. It is the preselection handed to the
     * employee dialog, and onMultiSubmit turns it into employee_list.
     */
    private ArrayList mSelectedEmployeeName = new ArrayList();
    /**
     * The leave type of the selected category, not its display name. The half-day, comp-off and
     * flexi checks compare against this value.
     */
    private String selectedLeaveType;
    /**
     * Built from the same JSON array as the spinner's labels, so a spinner position indexes
     * straight into this list.
     */
    private ArrayList<LeaveCategory> mLeaveCategoryList;
    /**
     * Maps category display name to category id, keeping the order of the response. If two
     * categories share a name, the later id wins.
     */
    private LinkedHashMap<String, String> mLeaveCategoryHashMap;
    /**
     * Maps a "name date" label to the bare date, and feeds the flexi holiday spinner.
     */
    private LinkedHashMap<String, String> mFlexiHolidaysHashMap;
    /**
     * Maps each earned comp-off date to its server id. Selected dates are kept as keys and turned
     * into ids only when the body is built.
     */
    private LinkedHashMap<String, String> mCompHolidaysHashMap;
    private String mSelectedLeaveCategoryValue = null;
    private String mSelectedStartDate = null;
    private String mSelectedEndDate = null;
    /**
     * The half-day dates from an edit reply, put back into the half-day field when the category
     * allows half days.
     */
    private String mHalfDayValue = null;
    private String mSelectedReason = null;
    /**
     * The comp-off dates currently chosen, stored as keys of mCompHolidaysHashMap.
     */
    private ArrayList mSelectedCompoffValueList;
    /**
     * Set only by the single-employee dialog. It is used to look up applicant_id and
     * subordinate_id by name.
     */
    private String selectedEmployeeName;
    private boolean mIsHalfDayChecked;
    /**
     * The screen's densityDpi, passed to every selection dialog this fragment opens.
     */
    private int mDeviceDensity;
    private RelativeLayout mLayoutTakenPicture;
    private RelativeLayout mLayoutUploadReceipt;
    private ImageView mImgPictureRetake;
    private ImageView mImgPictureDelete;
    /**
     * Holds at most one entry, under the key "leave_attachment", and is passed as the file part of
     * every multipart submit. It is cleared whenever the picture is removed or replaced.
     */
    public HashMap<String, File> fileHashMap=new HashMap<>();
    /**
     * Copied from the selected category's upload-mandatory flag. A submit without an attachment is
     * refused while it is set, except in the cases onSubmit exempts.
     */
    private boolean isFileMandatory = false;
    /**
     * Set when a picked image is stored and cleared when it is deleted. It is checked only where
     * an attachment is mandatory.
     */
    private boolean isFileAttached=false;
    private TextView txtUploadMandatory;
    private TextView txtLeaveDaysForUpload;
    /**
     * When true, the category's leave-days text is shown. In the employee and edit paths it also
     * lifts the hard requirement to attach a file.
     */
    private boolean isUploadMandatoryOnLeaveDays = false;
    private boolean mEarnedCompoffContainsHalfDay;
    /**
     * Starts at 100 and is overwritten with the index of the last preselected entry each time
     * comp-off dates are parsed.
     */
    private int mEarnedCompOffSelectedPosition=100;
    private Bitmap mLeaveImageDrawable;
    private ImageView mImgAttachmentDownload;

    /**
     * Returns a fragment without arguments. onCreate then leaves every mode field at its default,
     * which is employee add mode.
     */
    public static LeaveAddEditFragment newInstance() {

        return new LeaveAddEditFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here because every dialog constructor needs it and the value does not change
        // for the fragment's lifetime.
        mDeviceDensity = getResources().getDisplayMetrics().densityDpi;
        // Makes the first onResume start the fetch for this screen's mode.
        mInitFlag=true;
        if (getArguments() != null) {
            leaveRequestId = getArguments().getString("leaveId");
            // An unchecked cast. Anything other than an ArrayList stored under this key throws
            // ClassCastException here.
            mSubordinateList = (ArrayList<SubordinateModel>) getArguments().getSerializable("subordinateList");
            mIsSupervisor = getArguments().getBoolean("access_by");
            mEmployeeId = getArguments().getString("employeeId");
            mEmployeeName = getArguments().getString("employeeName");
            mApplySingleLeave = getArguments().getBoolean("singleLeave");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_leave_add_edit, container, false);

        initiateView(view);
        return view;
    }
    /**
     * Builds the adapter from the category names in list order, so the listener's position maps
     * back to the same LeaveCategory. Setting a new adapter makes the spinner report its first
     * item after layout, so the fields are adjusted for the default category without any tap.
     * Every later selection runs the same visibility logic again.
     */
    private void setupCategorySpinner(final List spinnerDataList) {
        if (spinnerDataList != null) {
            List<String> listString = new ArrayList<>();

            for (int i = 0; i < spinnerDataList.size(); i++) {
                // Every element must be a LeaveCategory, or this cast throws.
                listString.add(((LeaveCategory)spinnerDataList.get(i)).getLeaveCategoryName());
            }
            mCategorySpinnerAdapter = new ArrayAdapter<>(requireActivity(), R.layout.spinner_text_style, listString);
            mSpinnerLeaveCategory.setAdapter(mCategorySpinnerAdapter);
            mSpinnerLeaveCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                           long id) {
                    final String item = parent.getItemAtPosition(pos).toString();
                    // Updated before the branches below, because the half-day, comp-off and flexi
                    // helpers and onDateSet all read it.
                    selectedLeaveType= ((LeaveCategory)spinnerDataList.get(pos)).getLeaveType();
                    Log.d("Seleclted category", "onItemSelected: "+((LeaveCategory)spinnerDataList.get(pos)).getLeaveType());
                    // In add mode the attachment area follows the category's upload rules. In edit
                    // mode it is hidden, and only an existing attachment is shown.
                    if(!isEditing) {
                        hideLeaveAttachment(item);
                    }else {
                        showLeaveAttachment(false);
                    }
                    // Supervisor bulk add fetches the employees eligible for the chosen category,
                    // and bulk edit only adjusts the half-day row. The single-employee and
                    // employee paths reset or lock the date fields and then apply the half-day,
                    // comp-off and flexi rules.
                    if (mIsSupervisor){
                        if(!mApplySingleLeave){
                            if (leaveRequestId == null) {
                                // Sends the category id looked up by display name, so
                                // mLeaveCategoryHashMap must already hold this item.
                                fetchCategoryList(item);
                            }  else {
                                    hideHalfDayLayout(selectedLeaveType);
                            }
                        }else
                        {
                            if (leaveRequestId == null) {
                                hideCorrespondingField(item);

                            }  else {
                                hideCorrespondingFieldForEdit(item);
                            }
                            hideHalfDayLayout(selectedLeaveType);
                            hideEarnedCompOffDropDown(selectedLeaveType);
                            hideFlexiLayout(selectedLeaveType);

                        }
                    }else {
                        if (leaveRequestId == null) {
                            hideCorrespondingField(item);
                        } else {
                            hideCorrespondingFieldForEdit(item);
                        }
                        hideHalfDayLayout(selectedLeaveType);
                        hideEarnedCompOffDropDown(selectedLeaveType);
                        hideFlexiLayout(selectedLeaveType);
                    }

                }
                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        }
    }
    /**
     * Finds the category whose display name equals the spinner label. A null upload-allowed flag
     * leaves the attachment area as it was. The leave-days flag is applied for every match, and
     * when two categories share a name the last match decides. If nothing matches, no view
     * changes.
     */
    private void hideLeaveAttachment(String item) {
        for(int i =0; i < mLeaveCategoryList.size(); i++){
            LeaveCategory leaveCategory = mLeaveCategoryList.get(i);
            if (leaveCategory.getLeaveCategoryName().equals(item)){
                if(leaveCategory.getUploadDocumentAllowed()!= null){
                    showLeaveAttachment(leaveCategory.getUploadDocumentAllowed());
                    // Unboxed from the category bean, so a null mandatory flag here throws
                    // NullPointerException.
                    isFileMandatory = leaveCategory.getUploadDocumentMandatory();
                    if (isFileMandatory)
                        txtUploadMandatory.setVisibility(View.VISIBLE);
                    else
                        txtUploadMandatory.setVisibility(View.GONE);
                }
                isUploadMandatoryOnLeaveDays = leaveCategory.getUploadMandatoryOnLeaveDays();
                if (isUploadMandatoryOnLeaveDays){
                    txtLeaveDaysForUpload.setText(leaveCategory.getLeaveDaysForUpload());
                    txtLeaveDaysForUpload.setVisibility(View.VISIBLE);
                }
                else
                    txtLeaveDaysForUpload.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Toggles only the upload row. The preview layout is handled by the photo and delete handlers.
     */
    private void showLeaveAttachment(boolean value) {
        if (value) {
            mLayoutUploadReceipt.setVisibility(View.VISIBLE);
        }else {
            mLayoutUploadReceipt.setVisibility(View.GONE);
        }
    }
    /**
     * Compares the leave type, case-sensitively, with "Flexi Holiday". The flexi list is offered
     * only in add mode, where picking an entry fills both dates. In edit mode the stored dates
     * stay fixed.
     */
    private void hideFlexiLayout(String selectedItem) {
        if(selectedItem.equals("Flexi Holiday")){
            if(leaveRequestId == null) {
                mLayoutFlexiHoliday.setVisibility(View.VISIBLE);
            } else {
                mLayoutFlexiHoliday.setVisibility(View.GONE);
            }
        } else {
            mLayoutFlexiHoliday.setVisibility(View.GONE);
        }
    }

    /**
     * The match ignores case, so a type such as "COMP OFF" also shows the comp-off row.
     */
    private void hideEarnedCompOffDropDown(String selectedItem) {
        if(selectedItem.equalsIgnoreCase("Comp Off")){
            mLayoutCompoff.setVisibility(View.VISIBLE);
        } else {
            mLayoutCompoff.setVisibility(View.GONE);
        }
    }
    /**
     * Finds categories by leave type, ignoring case. A null half-day flag leaves the row
     * unchanged, and when several categories share a type the last one decides.
     */
    private void hideHalfDayLayout(String item) {
        for(int i =0; i < mLeaveCategoryList.size(); i++){
            LeaveCategory leaveCategory = mLeaveCategoryList.get(i);
            if (leaveCategory.getLeaveType().equalsIgnoreCase(item)){
                if(leaveCategory.getHalfDayApplicable() != null){
                    if(leaveCategory.getHalfDayApplicable())
                        showHalfDayDetails(true);
                    else
                        showHalfDayDetails(false);
                }
            }
        }
    }

    /**
     * Hiding also clears the half-day text and unchecks the switch. onSubmit reads both, so a
     * category without half days never sends half-day values left over from an earlier choice.
     */
    private void showHalfDayDetails(boolean value) {
        if(value) {
            mLayoutIsHalfDay.setVisibility(View.VISIBLE);

            // Only an edit reply sets mHalfDayValue, so in add mode this block leaves the field
            // empty.
            if(mHalfDayValue != null && !mHalfDayValue.equals("")) {
                mTextHalfDayValue.setText(mHalfDayValue);
                mSwitchHalfDay.setChecked(true);

            }
        }else{
            mLayoutIsHalfDay.setVisibility(View.GONE);
            mLayoutHalfDay.setVisibility(View.GONE);

            mTextHalfDayValue.setText("");
            mSwitchHalfDay.setChecked(false);
        }
    }

    /**
     * In edit mode a flexi holiday's dates cannot be changed, so both picker rows are disabled and
     * their clicks no longer open a dialog. Every other category enables them again.
     */
    private void hideCorrespondingFieldForEdit(String item) {
        switch (item){
            case "Flexi Holiday":
                mLayoutStartDatePicker.setEnabled(false);
                mLayoutEndDatePicker.setEnabled(false);
                break;
            default:
                mLayoutStartDatePicker.setEnabled(true);
                mLayoutEndDatePicker.setEnabled(true);
        }
    }

    /**
     * Must run inside onCreateView, before the view is returned, because the click listeners,
     * header text and role-specific rows all depend on the lookups here. Supervisor bulk add
     * starts its category fetch from here, since onResume fetches nothing for a supervisor in add
     * mode.
     */
    private void initiateView(View rootView) {
        mLayoutRootView = rootView.findViewById(R.id.rootview);


        mLayoutCompoff = rootView.findViewById(R.id.layout_leave_compoff);
        mLayoutIsHalfDay = rootView.findViewById(R.id.layout_leave_is_half_day);
        mLayoutStartDatePicker = rootView.findViewById(R.id.layout_leave_start_date_picker);
        mLayoutEndDatePicker = rootView.findViewById(R.id.layout_leave_end_date_picker);
        mTextHeader = rootView.findViewById(R.id.text_add_leave_heading);

        mSpinnerLeaveCategory = rootView.findViewById(R.id.spinner_leave_category);
        mSpinnerFlexiHoliday = rootView.findViewById(R.id.spinner_leave_flexi_select);
        mTextStartDate = rootView.findViewById(R.id.text_leave_start_date_value);
        mTextEndDate = rootView.findViewById(R.id.text_leave_end_date_value);
        mLayoutFlexiHoliday = rootView.findViewById(R.id.layout_leave_flexi_select);
        mSwitchHalfDay = rootView.findViewById(R.id.switch_is_half_day);
        mLayoutHalfDay = rootView.findViewById(R.id.layout_leave_select_half_day);
        mTextHalfDay = rootView.findViewById(R.id.text_leave_select_half_day);
        mTextHalfDayValue = rootView.findViewById(R.id.text_leave_select_half_day_value);
        mEditTextLeaveReason = rootView.findViewById(R.id.edit_text_leave_reason);
        mTextHalfDayYesNo = rootView.findViewById(R.id.text_leave_is_half_day_value);
        mBtnSubmit = rootView.findViewById(R.id.btn_add_leave);
        mCompOffSelectionCount = rootView.findViewById(R.id.text_leave_selected_count);
        mBtnDelete = rootView.findViewById(R.id.btn_leave_delete);

        mLayoutUploadReceipt = rootView.findViewById(R.id.layout_upload_receipt);
        mLayoutTakenPicture = rootView.findViewById(R.id.layout_taken_picture);
        mImgPictureDelete = rootView.findViewById(R.id.img_picture_delete);
        mImgPictureRetake = rootView.findViewById(R.id.img_picture_retake);
        mLeaveImage = rootView.findViewById(R.id.img_leave_picture);
        mLayoutLeaveCategory = rootView.findViewById(R.id.layout_leave_category);
        imageProgressBar = rootView.findViewById(R.id.image_progressBar);
        txtUploadMandatory = rootView.findViewById(R.id.text_upload_mandatory);
        txtLeaveDaysForUpload = rootView.findViewById(R.id.leave_days_for_upload);


        mBtnDelete.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        mLayoutCompoff.setOnClickListener(this);
        mLayoutHalfDay.setOnClickListener(this);
        mSwitchHalfDay.setOnCheckedChangeListener(this);
        mLayoutStartDatePicker.setOnClickListener(this);
        mLayoutEndDatePicker.setOnClickListener(this);
        mTextHeader.setOnClickListener(this);
        mLayoutUploadReceipt.setOnClickListener(this);
        mImgPictureDelete.setOnClickListener(this);
        mImgPictureRetake.setOnClickListener(this);

        // The screen height in pixels divided by density gives the height in dp, which is then
        // used directly as a pixel height. For example, 1920 px at density 3.0 gives 640, so the
        // preview is 640 px tall.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float height = displayMetrics.heightPixels / displayMetrics.density;

        int aspect_ratio = (int)height;
        mLeaveImage.getLayoutParams().height = aspect_ratio;
        mLayoutTakenPicture.getLayoutParams().height = aspect_ratio;
        mLeaveImage.requestLayout();

        if (leaveRequestId != null) {
            mTextHeader.setText("Edit Leave Request");
            mBtnSubmit.setText("Save");
        } else {
            mTextHeader.setText("Add Leave Request");
        }

        // For non-supervisors none of these employee rows are looked up, so mTextEmployeeName and
        // both employee layouts stay null for that role.
        if (mIsSupervisor){
            if (mApplySingleLeave){
                mTextEmployeeName = rootView.findViewById(R.id.text_leave_emp_name_value);
                mLayoutEmployeeName = rootView.findViewById(R.id.layout_leave_emp_name);
                mLayoutEmployeeName.setVisibility(View.VISIBLE);
                mLayoutEmployeeName.setOnClickListener(this);
                // The single-employee form is shown at once so the supervisor can pick an
                // employee. The other modes reveal the root only after their fetch reply.
                mLayoutRootView.setVisibility(View.VISIBLE);
            }else if (leaveRequestId != null){
                mTextEmployeeName = rootView.findViewById(R.id.text_leave_emp_name_value);
                mImgEmployeeDropDown = rootView.findViewById(R.id.spinner_employee_name);
                mLayoutEmployeeName = rootView.findViewById(R.id.layout_leave_emp_name);
                mLayoutEmployeeName.setVisibility(View.VISIBLE);
                mImgEmployeeDropDown.setVisibility(View.GONE);
                // In edit mode the employee is fixed. The name comes from the arguments, and the
                // drop-down arrow is hidden.
                mTextEmployeeName.setText(mEmployeeName);
            }else {
                mLayoutMultiEmployeeName = rootView.findViewById(R.id.layout_leave_multi_emp_name);
                mTextMultiEmployeeName = rootView.findViewById(R.id.text_leave_multi_emp_name_value);
                mLayoutMultiEmployeeName.setVisibility(View.VISIBLE);
                mLayoutMultiEmployeeName.setOnClickListener(this);
                fetchCategoryList(null);
            }
        }

        // Lets the reason field scroll its own text inside a scrolling parent. The parent is told
        // not to intercept touches from the start of a gesture until ACTION_UP, and returning
        // false still lets the EditText handle the event. ACTION_MASK removes the pointer-index
        // bits before the comparison.
        mEditTextLeaveReason.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }
    /**
     * Both calls use the same request tag. onCategoryFetchComplete tells the two replies apart:
     * one carrying a message field is the employee list, and one carrying leave_category is the
     * category list.
     */
    private void fetchCategoryList(String item) {
        try {
            if (item == null) {
                String url = "https://portal.example/api/v1/companies/company_id/bulk_leave_create?portal_type=Employee&access_by=approver";
                mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_SUPERVISOR_MULTI_LEAVE_APPLY", url);
            }else{
                String url = "https://portal.example/api/v1/companies/company_id/bulk_leave_create?portal_type=Employee&access_by=approver"
                        + "&category_id=" + mLeaveCategoryHashMap.get(item);
                mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_SUPERVISOR_MULTI_LEAVE_APPLY", url);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement both interfaces, or these casts throw ClassCastException when
        // the fragment is attached.
        mOnFragmentInteractionListener = (OnFragmentInteractionListener) context;
        mAnalyticsListener = (AnalyticsListener) context;

    }
    @Override
    public void onResume() {
        super.onResume();
        // The tag is registered again on each resume so the host routes replies back to this
        // instance.
        mOnFragmentInteractionListener.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_ADD_EDIT_LEAVE", this);
        mOnFragmentInteractionListener.enableActionBarBackButton(true);
        // Runs the fetch only until a reply clears mInitFlag, so returning from a picker or
        // chooser does not reload the form. A supervisor in add mode fetches elsewhere:
        // single-employee mode after an employee is picked, and bulk mode from initiateView.
        if(mInitFlag) {
            if (leaveRequestId == null){
                if (!mIsSupervisor){
                    fetchAddLeaveDetails(null);
                }
            }
            else if (mIsSupervisor){
                fetchEditLeaveDetails(true);
            }else{
                fetchEditLeaveDetails(false);
            }


        }
    }

    /**
     * Only the supervisor single-employee path uses employeeName. It takes the id of the last
     * subordinate whose name equals it, so employeeName must not be null there. The employee path
     * ignores the argument and uses the fixed employee URL.
     */
    private  void fetchAddLeaveDetails(String employeeName){
        String url = null;
        try {
            if(mIsSupervisor){
                if(mApplySingleLeave) {
                    for(SubordinateModel model : mSubordinateList){
                        if(employeeName.equals(model.getSubordinateName())){
                           url = "https://portal.example/api/v1/companies/company_id/employees/"
                                   + model.getSubordinateId()
                                   + "/leave_applications/get_new_leave?portal_type=Employee&access_by=approver";
                        }
                    }
                }
            }else{
                url = "https://portal.example/api/v1/companies/company_id/employees/employee_id/leave_applications/get_new_leave?portal_type=Employee";
            }
            mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_FETCH_ADD_LEAVE", url);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * The supervisor URL names the employee from the arguments and the leave id. The employee URL
     * uses the fixed employee path with the same leave id.
     */
    private  void fetchEditLeaveDetails(boolean isSupervisor){
        String url = null;
        try {
            if(isSupervisor) {
                url = "https://portal.example/api/v1/companies/company_id/employees/" + mEmployeeId
                        + "/leave_applications/get_edit_leave?portal_type=Employee&id=" + leaveRequestId
                        + "&access_by=approver";
            }else {
                url = "https://portal.example/api/v1/companies/company_id/employees/employee_id/leave_applications/get_edit_leave?portal_type=Employee&id="
                        + leaveRequestId;
            }
            mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_FETCH_EDIT_LEAVE", url);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();

        // Every method that calls this listener needs the fragment attached, because after detach
        // the field is null.
        mOnFragmentInteractionListener = null;
    }

    @Override
    public void onClick(View v) {
        // A fresh calendar on each click makes the pickers below open on the current date.
        mCalendar = Calendar.getInstance(TimeZone.getDefault());
        switch (v.getId()) {
            case R.id.btn_add_leave:
                try {
                    // Only a supervisor adding bulk leave uses onMultiSubmit. Supervisor edits and
                    // single-employee adds go through onSubmit, the same as employees.
                    if (mIsSupervisor) {
                        if (!mApplySingleLeave && leaveRequestId == null) {
                            onMultiSubmit();
                        } else {
                            onSubmit();

                        }
                    }else {
                        mAnalyticsListener.trackEvent("Leave", "Employee - Add Leave Request", "");
                        onSubmit();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.btn_leave_delete:
                showDeleteAlert();
                break;
            // Drops the stored file and returns to the upload row. The hint texts are then
            // restored from the flags of the current category.
            case R.id.img_picture_delete:
                isFileAttached=false;
                fileHashMap.clear();
                mLayoutUploadReceipt.setVisibility(View.VISIBLE);
                mLayoutTakenPicture.setVisibility(View.GONE);
                if (isFileMandatory)
                    txtUploadMandatory.setVisibility(View.VISIBLE);
                else
                    txtUploadMandatory.setVisibility(View.GONE);
                if (isUploadMandatoryOnLeaveDays)
                    txtLeaveDaysForUpload.setVisibility(View.VISIBLE);
                else
                    txtLeaveDaysForUpload.setVisibility(View.GONE);
                break;
            // The chooser is started from the hosting activity, so its result reaches
            // onActivityResult here only if the activity passes it on.
            case R.id.img_picture_retake:
                EasyImage.openChooserWithDocuments(getActivity(), "Upload Leave", 0);
                break;
            case R.id.layout_upload_receipt:
                EasyImage.openChooserWithDocuments(getActivity(), "Upload Leave", 0);
                break;
            case R.id.layout_leave_compoff:
                showEarnedLeaveDialog();
                break;
            // Id 200 opens the dialog for one employee and id 99 for several.
            // onConfirmButtonPress(int, ArrayList) branches on these ids.
            case R.id.layout_leave_emp_name:
                    showMultiSelectDialog(200,false);
                break;
            case R.id.layout_leave_multi_emp_name:
                showMultiSelectDialog(99, true);
                break;
            // A start date can be chosen only after a category is selected. The flag tells
            // onDateSet which text view to fill.
            case R.id.layout_leave_start_date_picker:
                DatePickerDialog startPickerDialog = new DatePickerDialog(getContext(), R.style.DatePickerTheme, this
                        , mCalendar.get(Calendar.YEAR)
                        , mCalendar.get(Calendar.MONTH)
                        , mCalendar.get(Calendar.DATE));

                if (mSpinnerLeaveCategory.getSelectedItem() != null) {
                    startPickerDialog.show();
                } else {
                    mOnFragmentInteractionListener.showAlert("Please Select Leave Category");
                }
                isFocusOnStartDate = true;
                break;
            // The end picker's minimum is the current start date, so earlier days cannot be
            // picked. If the start text fails to parse, convertDateToLong returns 0 and no real
            // minimum is applied.
            case R.id.layout_leave_end_date_picker:
                DatePickerDialog endPickerDialog = new DatePickerDialog(getContext(), R.style.DatePickerTheme, this
                        , mCalendar.get(Calendar.YEAR)
                        , mCalendar.get(Calendar.MONTH)
                        , mCalendar.get(Calendar.DATE));
                String startdate = mTextStartDate.getText().toString();
                if (startdate == null || startdate.equals("")){
                    mOnFragmentInteractionListener.showAlert("Please enter a start date");
                }
                else {
                    endPickerDialog.getDatePicker().setMinDate(convertDateToLong(mTextStartDate.getText().toString()));
                    endPickerDialog.show();
                    isFocusOnStartDate = false;
                }
                break;
            case R.id.layout_leave_select_half_day:
                showCalendarPicker();
                break;
        }
    }
    /**
     * Parses a dd-MM-yyyy string and returns the formatter's own calendar, which holds the parsed
     * time. If parsing fails, the calendar made before the parse is returned, set to the current
     * time.
     */
    public java.util.Calendar toCalendar(String date) {
        java.util.Calendar cal = null;
        try {
            cal = java.util.Calendar.getInstance();
            SimpleDateFormat simpledateformat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            cal.setTime(simpledateformat.parse(date));
            cal = simpledateformat.getCalendar();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cal;
    }
    /**
     * Hands the dialog the subordinate list and the current selection. The result comes back
     * through onConfirmButtonPress with the same requestId.
     */
    private void showMultiSelectDialog(int requestId, boolean isSelectMultiple) {
        new SupervisorMultiselectDialog(requestId, mDeviceDensity, "Select Employee", this, mSubordinateList, mSelectedEmployeeName,true, isSelectMultiple);
    }

    /**
     * Builds one item per comp-off date, in reply order, and marks the dates already chosen.
     * Nothing opens until a comp-off reply has filled the map. The dialog reports back with id 100
     * to onMultiSelectSpinnerConfirmButtonPress.
     */
    private void showEarnedLeaveDialog() {

        ArrayList<MultiSpinnerBean> mSpinnerItems = new ArrayList<>();

        if(mCompHolidaysHashMap != null && mCompHolidaysHashMap.size() != 0) {
            ArrayList<String> holidayList = new ArrayList(mCompHolidaysHashMap.keySet());
            for(int i=0; i<holidayList.size(); i++){
                MultiSpinnerBean holidayData = new MultiSpinnerBean();
                holidayData.setEarnedCompOffDate(holidayList.get(i));
                if(checkIfSelected(holidayList.get(i), mSelectedCompoffValueList)) {
                    holidayData.setSelected(true);
                } else {
                    holidayData.setSelected(false);
                }
                mSpinnerItems.add(holidayData);
            }

            // Init multiselect dialog
            new MultiSelectSpinnerDialog(100, mDeviceDensity, this, mSpinnerItems, false,true  );
        }
    }
    /**
     * A linear scan using equals. It returns false for a null or empty list.
     */
    private boolean checkIfSelected(String date, ArrayList selectedList){
        if(selectedList != null && selectedList.size() != 0){
            for (int i=0; i<selectedList.size(); i++){
                if(date.equals(selectedList.get(i)))
                    return true;
            }
        }
        return false;
    }
    /**
     *
     * @param stringDate : String in the form dd-MM-yyyy
     * @return : millisecond representation of date
     */
    private long convertDateToLong(String stringDate) {
        // Uses the default locale and time zone, so the result is local midnight of that day.
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        long millis=0L;
        try {
            millis = formatter.parse(stringDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * The dialog cannot be dismissed by tapping outside. Only Ok sends the delete request.
     */
    private void showDeleteAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Are you sure you want to delete this leave application?")
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        deleteLeave();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Used for employee adds and edits, supervisor single-employee adds, and supervisor edits. It
     * reads the form and builds the body before validating. The checks then run in order:
     * category, both dates, date order, half-day value, and finally the attachment rules for each
     * mode.
     */
    private void onSubmit() throws JSONException {

        // For JSONParser
        Gson gson = new Gson();

        // Read from input fields
        String leavePolicyId = null;
        String startDate;
        String endDate;
        String isHalfDay;
        String reason;
        String compoffDate = null;
        String halfDayValue;
        String isFlexiSelected = null;


        // Stays null when no category is selected or its name is missing from the map. That later
        // triggers the "select a leave category" alert.
        if(mSpinnerLeaveCategory.getSelectedItem() != null)
            leavePolicyId = mLeaveCategoryHashMap.get(mSpinnerLeaveCategory.getSelectedItem().toString());

        // A flexi choice counts only while the flexi row is visible, that is, for a flexi leave
        // type in add mode.
        if(mLayoutFlexiHoliday.getVisibility() == View.VISIBLE && mSpinnerFlexiHoliday.getSelectedItem() != null){
            isFlexiSelected = mSpinnerFlexiHoliday.getSelectedItem().toString();
        }

        startDate = mTextStartDate.getText().toString();
        endDate = mTextEndDate.getText().toString();

        if(mSwitchHalfDay.isChecked())
            isHalfDay = "true";
        else
            isHalfDay = "false";

        reason = mEditTextLeaveReason.getText().toString();

        // Checked before anything else, so a missing reason hides any other validation errors.
        if(mIsReasonMandatory && reason.equalsIgnoreCase("")){
            Toast.makeText(getActivity(), "AlexMPlease Enter a Reason!", Toast.LENGTH_SHORT).show();
            return;
        }

        // Comp-off dates are included only when dates are selected and the leave type of the
        // selected category is Comp Off. The type is found by the spinner position in
        // mLeaveCategoryList.
        if(mSelectedCompoffValueList != null && mSelectedCompoffValueList.size() != 0 &&
                mSpinnerLeaveCategory.getSelectedItem() != null && mLeaveCategoryList.get(mSpinnerLeaveCategory.getSelectedItemPosition()).getLeaveType().equalsIgnoreCase("Comp Off")){
            compoffDate = getCompoffValuesInString(mSelectedCompoffValueList);
        }

        if (mSwitchHalfDay.isChecked()) {
            halfDayValue = mTextHalfDayValue.getText().toString();
        } else {
            halfDayValue = "";
        }

        // Build request body
        JSONObject requestBody = new JSONObject();
        JSONObject leaveRequestBody = new JSONObject();

        leaveRequestBody.put("type_of_employee_leave_added", "Employee");
        leaveRequestBody.put("leave_policy_id", leavePolicyId);
        // For a category labelled Flexi Holiday, is_flexi carries the start date. For any other
        // category it is an empty string.
        if(mSpinnerLeaveCategory.getSelectedItem() != null) {
            if (mSpinnerLeaveCategory.getSelectedItem().toString().equals("Flexi Holiday")) {
                leaveRequestBody.put("is_flexi", startDate);
                leaveRequestBody.put("start_date", startDate);
                leaveRequestBody.put("end_date", endDate);
            }else{
                leaveRequestBody.put("is_flexi", "");
            }
        }
        // put replaces an existing key, so writing start_date and end_date a second time keeps one
        // pair of values.
        if(!( isFlexiSelected != null))
        {
                leaveRequestBody.put("start_date", startDate);
                leaveRequestBody.put("end_date", endDate);
        }

        leaveRequestBody.put("leave_template_id", leaveTemplateId);
        leaveRequestBody.put("no_of_half_days", isHalfDay);
        leaveRequestBody.put("reason", reason);

        // Without comp-off dates the array holds one empty string. Otherwise each selected date is
        // replaced by its id, in selection order. For example, a selection [d1, d2] with ids 7 and
        // 9 becomes ["7","9"].
        JSONArray dateListJsonArray = new JSONArray();
        if(compoffDate == null) {
            String date = "";
            dateListJsonArray.put(date);
        }else{
            for(int i=0; i<mSelectedCompoffValueList.size(); i++){
                dateListJsonArray.put(mCompHolidaysHashMap.get(mSelectedCompoffValueList.get(i)));
            }
        }
        // half_days and date_list sit at the top level, and the other leave fields are nested
        // under employee_leave_application.
        requestBody.put("half_days", halfDayValue);
        JsonElement jsonElement = gson.fromJson(String.valueOf(leaveRequestBody), JsonElement.class);
        requestBody.put("employee_leave_application", leaveRequestBody);
        requestBody.put("date_list", dateListJsonArray);
        // A supervisor edit names the employee from the arguments. A supervisor add looks up the
        // id of the employee picked in the single-employee dialog.
        if(mIsSupervisor)
        {
            if(leaveRequestId != null){
                requestBody.put("applicant_id" , mEmployeeId);
            } else if(selectedEmployeeName != null){
                requestBody.put("applicant_id", getSubordinateId(selectedEmployeeName));
            }
        }

        // The body text that is sent is the Gson re-serialisation of requestBody, not the org.json
        // string.
        JsonElement jsonString = gson.fromJson(String.valueOf(requestBody), JsonElement.class);

        new JsonParser().parse(String.valueOf(requestBody)).getAsJsonObject();

        String jsonStringParsed = jsonString.toString();
        Log.d("AlexM", "jsonstring" + jsonStringParsed);
        // Input validation
        try {
            // Half-day dates are required only when the switch is on. With the switch off, the
            // empty value passes.
            boolean isHalfDayValuePresent;

            if(mSwitchHalfDay.isChecked()) {
                if (halfDayValue.equals(""))
                    isHalfDayValuePresent = false;
                else
                    isHalfDayValuePresent = true;
            }else{
                isHalfDayValuePresent = true;
            }

            if(leavePolicyId != null) {
                if (startDate != null && !startDate.equals("") && endDate != null && !endDate.equals("")) {
                    if (isDateOrderValid(startDate, endDate)) {
                        if (isHalfDayValuePresent)
                            if (leaveRequestId == null) {
                                // A supervisor add reaches onSubmit only in single-employee mode,
                                // because onClick sends bulk adds to onMultiSubmit, so this inner
                                // branch always runs for supervisors here.
                                if (mIsSupervisor) {
                                    if (mApplySingleLeave) {
                                        // On the supervisor path only the mandatory flag counts.
                                        // The leave-days exemption applies to employees and edits.
                                        if (isFileMandatory){
                                                if (isFileAttached) {
                                                mOnFragmentInteractionListener.makeMultiPartNetworkCall("REQUEST_DEFINITION_SUBMIT_ADD_LEAVE", fileHashMap, jsonStringParsed, "https://portal.example/api/v1/companies/company_id/employees/employee_id/leave_applications?portal_type=Employee");
                                            }else {
                                                mOnFragmentInteractionListener.showAlert("Please attach file for upload.");
                                            }
                                        }else{
                                                mOnFragmentInteractionListener.makeMultiPartNetworkCall("REQUEST_DEFINITION_SUBMIT_ADD_LEAVE", fileHashMap, jsonStringParsed, "https://portal.example/api/v1/companies/company_id/employees/employee_id/leave_applications?portal_type=Employee");
                                        }
                                        }
                                } else {
                                    // For employees, a file is required only when it is mandatory
                                    // and not tied to leave days. For example, with both flags
                                    // true the request is sent without an attachment.
                                    if (isFileMandatory && !isUploadMandatoryOnLeaveDays) {
                                        if (isFileAttached) {
                                            mOnFragmentInteractionListener.makeMultiPartNetworkCall("REQUEST_DEFINITION_SUBMIT_ADD_LEAVE", fileHashMap, jsonStringParsed, "https://portal.example/api/v1/companies/company_id/employees/employee_id/leave_applications?portal_type=Employee");
                                        }else {
                                            mOnFragmentInteractionListener.showAlert("Please attach file for upload.");
                                        }
                                    }else{
                                        mOnFragmentInteractionListener.makeMultiPartNetworkCall("REQUEST_DEFINITION_SUBMIT_ADD_LEAVE", fileHashMap, jsonStringParsed, "https://portal.example/api/v1/companies/company_id/employees/employee_id/leave_applications?portal_type=Employee");
                                    }
                                }
                            } else {
                                // An update passes leaveRequestId where an add passes the URL, and
                                // uses the update request tag.
                                if (isFileMandatory && !isUploadMandatoryOnLeaveDays) {
                                    if (isFileAttached) {
                                        mOnFragmentInteractionListener.makeMultiPartNetworkCall("REQUEST_DEFINITION_UPDATE_LEAVE", fileHashMap, jsonStringParsed, leaveRequestId);
                                    }else {
                                        mOnFragmentInteractionListener.showAlert("Please attach file for upload.");
                                    }
                                }else{
                                    mOnFragmentInteractionListener.makeMultiPartNetworkCall("REQUEST_DEFINITION_UPDATE_LEAVE", fileHashMap, jsonStringParsed, leaveRequestId);
                                }
                            }
                        else
                            mOnFragmentInteractionListener.showAlert("Half Day field cannot be left blank.");
                    } else {
                        // The end date is cleared so the user has to pick a valid one again.
                        mOnFragmentInteractionListener.showAlert("End date cannot lie before start date");
                        mTextEndDate.setText("");
                    }
                } else {
                    mOnFragmentInteractionListener.showAlert("Please enter start/end date");
                }
            } else {
                mOnFragmentInteractionListener.showAlert("Please select a leave category");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Submits bulk leave for the selected subordinates. The category id sits at the top level, the
     * employee ids are nested with the dates and reason, and company_id comes from the host's
     * stored auth token. No attachment, comp-off dates or applicant_id are sent. Validation covers
     * the dates, their order and the half-day value.
     */
    public void onMultiSubmit() throws JSONException {
        // For JSONParser
        Gson gson = new Gson();

        // Read from input fields
        String leavePolicyId;
        String startDate;
        String endDate;
        String isHalfDay;
        String reason;
        String halfDayValue;

        // Checked first because the name lookup below needs both the map and a selected item.
        if(mLeaveCategoryHashMap == null || mSpinnerLeaveCategory.getSelectedItem() == null){
            mOnFragmentInteractionListener.showAlert("Please select a leave category");
            return;
        }
        leavePolicyId = mLeaveCategoryHashMap.get(mSpinnerLeaveCategory.getSelectedItem().toString());

        startDate = mTextStartDate.getText().toString();
        endDate = mTextEndDate.getText().toString();

        if(mSwitchHalfDay.isChecked())
            isHalfDay = "true";
        else
            isHalfDay = "false";

        reason = mEditTextLeaveReason.getText().toString();
        if(mIsReasonMandatory && reason.equalsIgnoreCase("")){
            Toast.makeText(getActivity(), "AlexMPlease Enter a Reason!", Toast.LENGTH_SHORT).show();
            return;
        }

        if (mSwitchHalfDay.isChecked()) {
            halfDayValue = mTextHalfDayValue.getText().toString();
        } else {
            halfDayValue = "";
        }

        // Build request body
        JSONObject requestBody = new JSONObject();
        JSONObject leaveRequestBody = new JSONObject();
        JSONArray employeList = new JSONArray();

        // Each element must be a SubordinateModel, as stored by onConfirmButtonPress.
        for(SubordinateModel model : (ArrayList<SubordinateModel>) mSelectedEmployeeName){
            employeList.put(model.getSubordinateId());
        }

        leaveRequestBody.put("employee_list", employeList);
        leaveRequestBody.put("start_date", startDate);
        leaveRequestBody.put("end_date", endDate);
        leaveRequestBody.put("reason", reason);

        requestBody.put("leave_category_id", leavePolicyId);
        requestBody.put("employee_leave_application", leaveRequestBody);
        requestBody.put("type_of_employee", "Employee");
        requestBody.put("supervisor", "supervisor");
        requestBody.put("no_of_halfdays", isHalfDay);
        requestBody.put("half_days", halfDayValue);
        requestBody.put("company_id", mOnFragmentInteractionListener.getAuthTokenFromDb().getCompany_id());

        JsonElement jsonString = gson.fromJson(String.valueOf(requestBody), JsonElement.class);

        String jsonStringParsed = jsonString.toString();
        Log.d("AlexM", "jsonstring" + jsonStringParsed);
        // Input validation
        try {
            boolean isHalfDayValuePresent = true;

            if (startDate != null && !startDate.equals("") && endDate != null && !endDate.equals("")) {
                if (isDateOrderValid(startDate, endDate)) {
                    // This path runs only in add mode, so leaveRequestId is always null here.
                    if (leaveRequestId == null) {
                        if(mSwitchHalfDay.isChecked()) {
                            if (halfDayValue.equals("")){
                                isHalfDayValuePresent = false;
                            } else {
                                isHalfDayValuePresent = true;
                            }
                        }else{
                            isHalfDayValuePresent = true;
                        }

                        if(isHalfDayValuePresent){
                            mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_SUPERVISOR_BULK_LEAVE_APPLY", jsonStringParsed, "https://portal.example/api/v1/companies/company_id/bulk_leave_employee?portal_type=Employee");
                        } else
                            mOnFragmentInteractionListener.showAlert("Half Day field cannot be left blank.");
                    }
                } else {
                    mOnFragmentInteractionListener.showAlert("End date cannot lie before start date");
                    mTextEndDate.setText("");
                }
            } else {
                mOnFragmentInteractionListener.showAlert("Please enter start/end date");
            }



        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Scans the whole list, so when names repeat the id of the last match is returned. It returns
     * null when no name matches.
     */
    private String getSubordinateId(String employeeName) {
        String id = null;
        for(SubordinateModel model : mSubordinateList){
            if(employeeName.equals(model.getSubordinateName())){
                id = model.getSubordinateId();
            }
        }
        return id;
    }

    /**
     * Tries dd-MM-yyyy for both strings, then dd/MM/yyyy for both if either fails. Equal dates
     * count as valid because before is strict. For example, the same day as start and end returns
     * true.
     */
    private boolean isDateOrderValid(String startDate, String endDate) {
        Date fromdt = null, todt = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            fromdt = sdf.parse(startDate);
            todt = sdf.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            try {
                fromdt = sdf.parse(startDate);
                todt = sdf.parse(endDate);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }
        if (todt.before(fromdt)) {
            return false;
        }
        return true;
    }

    /**
     * Looks each selected date up in the date-to-id map. onSubmit uses the result only to choose
     * between an empty date_list and one built from the ids.
     */
    private String getCompoffValuesInString(ArrayList compoffValueList) {
        String compoffValue = null;
        for(int i=0; i<compoffValueList.size(); i++){
            if (compoffValue == null){
                compoffValue = mCompHolidaysHashMap.get(compoffValueList.get(i));
            }else {
                compoffValue = ", "+ mCompHolidaysHashMap.get(compoffValueList.get(i));
            }
        }
        return compoffValue;
    }

    /**
     * The delete button is shown only in edit mode and only when the reply marks the leave
     * deletable, so leaveRequestId is set whenever this runs.
     */
    private void deleteLeave() {
        try {
            String url = "https://portal.example/api/v1/companies/company_id/employees/employee_id/leave_applications/"
                    + leaveRequestId + "?portal_type=Employee";
            mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_DELETE_LEAVE", url);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a many-day calendar limited to the chosen start and end dates. Both must be set,
     * otherwise a toast asks for them. The chosen days return through onSelect. If a date string
     * fails to parse, no calendar opens.
     */
    private void showCalendarPicker() {
        DatePickerBuilder builder;
        try {
            builder = new DatePickerBuilder(getActivity(), this)
                    .pickerType(CalendarView.MANY_DAYS_PICKER);
            // Min Date
            java.util.Calendar minDate = java.util.Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            if (!mTextStartDate.getText().toString().equals("")) {
                minDate.setTime(dateFormat.parse(mTextStartDate.getText().toString()));
                builder.minimumDate(minDate);
            }
            builder.headerColor(R.color.colorPrimary);
            builder.headerLabelColor(R.color.white);
            builder.selectionColor(R.color.colorPrimary);
            builder.todayLabelColor(R.color.black);
            builder.dialogButtonsColor(R.color.colorPrimaryDark);
            // Max Date
            Date mEndDate;

            if (!mTextEndDate.getText().toString().equals("")) {
                mEndDate = dateFormat.parse(mTextEndDate.getText().toString());
                java.util.Calendar maxDate = java.util.Calendar.getInstance();
                maxDate.setTime(mEndDate);
                builder.maximumDate(maxDate);
            }

            if (mTextStartDate.getText().toString().equals("") || mTextEndDate.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "Select Leave Start/End Date", Toast.LENGTH_SHORT).show();
            } else {
                builder.build().show();
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Acts only while the picker view is on screen, so a date set reported after the dialog is
        // gone is ignored.
        if (view.isShown()) {
            // DatePicker months start at 0, so month index 2 becomes "03" in the dd-MM-yyyy
            // string.
            month = month + 1;
            String fullDate = twoDigits(dayOfMonth) + "-" + twoDigits(month) + "-" + year;

            // Any change to the range drops the earlier half-day dates, which might now fall
            // outside it.
            mTextHalfDayValue.setText("");
            boolean dateHolidayFlag = false;
            boolean dateWeeklyOffFlag = false;

            // Bulk supervisor mode skips the holiday and weekly-off checks. The other modes refuse
            // a date found in either list.
            if(mIsSupervisor){
                if(mApplySingleLeave) {
                    dateHolidayFlag = checkDateInHolidayList(fullDate);
                    dateWeeklyOffFlag = checkDateInWeeklyOffList(fullDate);
                }
            }else{
                dateHolidayFlag = checkDateInHolidayList(fullDate);
                dateWeeklyOffFlag = checkDateInWeeklyOffList(fullDate);
            }

            if(!dateHolidayFlag && !dateWeeklyOffFlag) {
                if (isFocusOnStartDate) {
                    mTextStartDate.setText(fullDate);
                    isFocusOnStartDate = false;

                    // A comp-off leave needs the dates earned before the new start date, so they
                    // are fetched as soon as the start date is set.
                    if(selectedLeaveType.equalsIgnoreCase("Comp off")){
                        fetchCompOffValue();
                    }
                } else {
                    mTextEndDate.setText(fullDate);
                    isFocusOnStartDate = false;
                }
            } else {
                mOnFragmentInteractionListener.showAlert("Selected date is a holiday / weekly-off. Please select another date");
            }

        }
    }
    /**
     * Requires the holiday list to be loaded, because a null list throws. Both fetch replies set
     * it to at least an empty list.
     */
    private boolean checkDateInHolidayList(String fullDate) {
        for(int i=0; i<mHolidayList.size(); i++){
            if(fullDate.equals(mHolidayList.get(i)))
                return true;
        }
        return false;
    }

    /**
     * Weekly-off entries must be in dd-MM-yyyy form to match.
     */
    private boolean checkDateInWeeklyOffList(String fullDate) {

        for(int i=0; i<mWeeklyOffList.size(); i++){
            if(fullDate.equals(mWeeklyOffList.get(i)))
                return true;

        }
        return false;
    }

    /**
     * The category id comes from the selected label. A supervisor request also adds access_by and
     * the id of the employee picked in the single-employee dialog. The reply is passed back to
     * onLeaveCompOffFetchComplete.
     */
    private void fetchCompOffValue() {
        try {
            String url = null;
            String leavePolicy = mLeaveCategoryHashMap.get(mSpinnerLeaveCategory.getSelectedItem().toString());
            if(mIsSupervisor){
                if(leavePolicy == null){
                    url = "https://portal.example/api/v1/companies/company_id/employees/employee_id/get_compoff_dates?portal_type=Employee&leave_template_id="
                            + leaveTemplateId + "&leave_policie_id=" + leavePolicy
                            + "&start_date=" + mTextStartDate.getText().toString() + "&access_by=approver"
                            +  "&subordinate_id="+getSubordinateId(selectedEmployeeName);
                }else{
                    url = "https://portal.example/api/v1/companies/company_id/employees/employee_id/get_compoff_dates?portal_type=Employee&leave_template_id="
                            + leaveTemplateId + "&leave_policie_id=" + leavePolicy
                            + "&start_date=" + mTextStartDate.getText().toString() + "&access_by=approver"
                            +  "&subordinate_id="+getSubordinateId(selectedEmployeeName);
                }
            }else {
                url = "https://portal.example/api/v1/companies/company_id/employees/employee_id/get_compoff_dates?portal_type=Employee&leave_template_id="
                        + leaveTemplateId + "&leave_policie_id=" + leavePolicy
                        + "&start_date=" + mTextStartDate.getText().toString();
            }
            mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_FETCH_COMP_OFF_LEAVE", url);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both directions clear the half-day text, so turning the switch on starts empty and turning
     * it off sends nothing.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            mTextHalfDayYesNo.setText("Yes");
            mLayoutHalfDay.setVisibility(View.VISIBLE);
            mTextHalfDayValue.setText("");
        } else {
            mTextHalfDayYesNo.setText("No");
            mLayoutHalfDay.setVisibility(View.GONE);
            mTextHalfDayValue.setText("");
        }
    }

    /**
     * Pads to two digits for the dd-MM-yyyy format: 7 gives "07" and 12 gives "12".
     */
    public String twoDigits(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Joins the chosen days as dd-MM-yyyy strings separated by ", ". For example, two days give
     * "d1, d2". The first holiday or weekly off found shows an alert and clears the field. If
     * every day passes, the whole string is written. An empty selection leaves the field
     * unchanged.
     */
    @Override
    public void onSelect(List<java.util.Calendar> dates) {

        ArrayList<String> stringDateList = new ArrayList<>();
        String dateAllString = null;
        String fullSelectedDate=null;
        for (int i = 0; i < dates.size(); i++) {
            java.util.Calendar calendar = dates.get(i);
            Date date = calendar.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            fullSelectedDate = sdf.format(date);
            stringDateList.add(fullSelectedDate);
            if(dateAllString == null){
                dateAllString = fullSelectedDate;
            } else{
                dateAllString += ", " + fullSelectedDate;
            }
        }

        for(int i=0; i<stringDateList.size(); i++){
            boolean dateHolidayFlag = false;
            boolean dateWeeklyOffFlag = false;
            if(mIsSupervisor){
                if(mApplySingleLeave){
                    dateHolidayFlag = checkDateInHolidayList(stringDateList.get(i));
                    dateWeeklyOffFlag = checkDateInWeeklyOffList(stringDateList.get(i));

                }
            }else {
                dateHolidayFlag = checkDateInHolidayList(stringDateList.get(i));
                dateWeeklyOffFlag = checkDateInWeeklyOffList(stringDateList.get(i));
            }

            if (dateHolidayFlag || dateWeeklyOffFlag){
                mOnFragmentInteractionListener.showAlert(stringDateList.get(i)
                        + " is a holiday / weekly-off. Please select another date");
                mTextHalfDayValue.setText("");
                break;
            }
            mTextHalfDayValue.setText(dateAllString);
        }
    }

    /**
     * Resets state so a recreated view fetches again on resume. Since onCreate does not rerun for
     * the same instance, leaveRequestId is read again from the arguments so that view keeps its mode.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mInitFlag = true;
        leaveRequestId = getArguments() != null ? getArguments().getString("leaveId") : null;
        leaveTemplateId = null;
    }


    /**
     * Loads the add form. The category map and list come from the same leave_policy_id array, so
     * names, ids and spinner positions stay aligned. The holiday and weekly-off lists are filled
     * before the spinners are built, because date selection checks them.
     */
    public void onLeaveAddFetchComplete (JSONObject response){

        // Iteration index
        int i;
        // Cleared at once so the next resume does not fetch again, even if parsing fails later.
        mInitFlag = false;

        // Init
        mLeaveCategoryHashMap = new LinkedHashMap<String, String>();

        // Parse leave details
        try {
            if(response.has("leave_add_request")) {
                JSONObject attributes = response.getJSONObject("leave_add_request");
                if(attributes.has("leave_template_id"))
                    leaveTemplateId = attributes.getString("leave_template_id");
                if(attributes.has("leave_policy_id")) {
                    JSONArray leaveTypeArray = attributes.getJSONArray("leave_policy_id");
                    mLeaveCategoryHashMap = convertJsonArrayToHashMap(leaveTypeArray);
                    mLeaveCategoryList = new ArrayList<>();
                    Gson gson = new Gson();
                    for(i=0; i<leaveTypeArray.length(); i++){
                        LeaveCategory leaveCategory = gson.fromJson(String.valueOf(leaveTypeArray.get(i)), LeaveCategory.class);
                        mLeaveCategoryList.add(leaveCategory);
                    }
                    // Read only when categories are present. A missing is_flexi array throws
                    // JSONException, which skips the remaining parsing.
                    mFlexiHolidaysHashMap = convertFlexiArrayToHashMap(attributes.getJSONArray("is_flexi"));
                }
                if(attributes.has("is_reason_mandatory")){
                    mIsReasonMandatory = attributes.getBoolean("is_reason_mandatory");
                }

                // isNull is also true for a missing key, so the list is never left null. The has
                // check inside is always true at that point.
                if(attributes.isNull("weekly_offs_list")){
                    mWeeklyOffList = new ArrayList<>();
                }else {
                    if(attributes.has("weekly_offs_list")){
                        JSONArray array = attributes.getJSONArray("weekly_offs_list");
                        mWeeklyOffList = new ArrayList<>();

                        for(i = 0; i<array.length(); i++){
                            mWeeklyOffList.add(array.getString(i));
                        }
                    }
                }

                if(attributes.isNull("holiday_list")){
                    mHolidayList = new ArrayList<>();
                }else {
                    if(attributes.has("holiday_list")){
                        JSONArray array = attributes.getJSONArray("holiday_list");
                        mHolidayList = new ArrayList<>();

                        for(i = 0; i<array.length(); i++){
                            JSONObject holidayListObject = (JSONObject) array.get(i);
                            // Each holiday entry is an object, and only its holiday_date string is
                            // kept.
                            mHolidayList.add(holidayListObject.getString("holiday_date"));
                        }
                    }
                }

          mLayoutRootView.setVisibility(View.VISIBLE);

                for (int index = 0; index < mLeaveCategoryList.size(); index++) {
                    Log.d("Leave type: ", mLeaveCategoryList.get(index).getLeaveType());
                }
                    setupCategorySpinner(mLeaveCategoryList);
                    // setupFlexiSpinner returns without changes in edit mode.
                    setupFlexiSpinner(new ArrayList<>(mFlexiHolidaysHashMap.keySet()));


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads an existing leave. isEditing is set before the spinner is built so the selection
     * listener hides the upload row. The category, dates, half-day, reason, permissions and
     * attachment preview are filled from the edit reply. The category spinner is then locked.
     */
    public void onLeaveEditFetchComplete(JSONObject response) {
        mInitFlag = false;
        isEditing=true;
        mLeaveCategoryHashMap = new LinkedHashMap<String, String>();
        try {
            if (response.has("leave_edit_request")) {
                JSONObject jsonObject = response.getJSONObject("leave_edit_request");

                if (jsonObject.has("leave_template_id")) {
                    leaveTemplateId = jsonObject.getString("leave_template_id");
                }
                if (jsonObject.has("leave_policy_id")) {
                    JSONArray leaveTypeArray = jsonObject.getJSONArray("leave_policy_id");
                    mLeaveCategoryHashMap = convertJsonArrayToHashMap(leaveTypeArray);

                    mLeaveCategoryList = new ArrayList<>();
                    Gson gson = new Gson();

                    for (int i = 0; i < leaveTypeArray.length(); i++) {
                        LeaveCategory leaveCategory = gson.fromJson(String.valueOf(leaveTypeArray.get(i)), LeaveCategory.class);
                        mLeaveCategoryList.add(leaveCategory);
                    }
                    // The first category's name is kept. The spinner is built only when it exists
                    // and starts on that first entry.
                    if (leaveTypeArray.length() > 0)
                        mSelectedLeaveCategoryValue = ((JSONObject) leaveTypeArray.get(0)).getString("name");
                }

                if (jsonObject.has("attachment")) {
                    attachmentUrl = jsonObject.getString("attachment");
                    if(!attachmentUrl.equalsIgnoreCase("")) {
                        // Glide loads the stored attachment into the preview. The progress bar
                        // hides when the image is ready and stays visible after a failure.
                        // Returning false lets Glide still set the image or error drawable itself.
                        GlideApp.with(requireActivity())
                                .load(attachmentUrl).listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        imageProgressBar.setVisibility(View.GONE);
                                        return false;
                                    }

                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }
                                }).into(mLeaveImage);
                        mLeaveImage.setVisibility(View.VISIBLE);
                        mLayoutTakenPicture.setVisibility(View.VISIBLE);
                        // The delete icon is hidden, so an attachment that is already stored
                        // cannot be removed from this screen.
                        mImgPictureDelete.setVisibility(View.GONE);
                        imageProgressBar.setVisibility(View.VISIBLE);
                    }
                }
                if (jsonObject.has("start_date")) {
                    mSelectedStartDate = jsonObject.getString("start_date");
                }
                if (jsonObject.has("end_date")) {
                    mSelectedEndDate = jsonObject.getString("end_date");
                }
                if (jsonObject.has("no_of_half_days")) {
                    mIsHalfDayChecked = jsonObject.getBoolean("no_of_half_days");
                }
                if (jsonObject.has("half_days")) {
                    mHalfDayValue = jsonObject.getString("half_days");
                }
                if (jsonObject.has("leave_template_id")) {
                    leaveTemplateId = jsonObject.getString("leave_template_id");
                }
                if (jsonObject.has("reason")) {
                    mSelectedReason = jsonObject.getString("reason");
                }
                if(jsonObject.has("is_reason_mandatory")){
                    mIsReasonMandatory = jsonObject.getBoolean("is_reason_mandatory");
                }
                if (jsonObject.has("operation_on_leave_api")){
                    JSONObject permissionObject  = (JSONObject)jsonObject.get("operation_on_leave_api");
                    // getBoolean throws if any permission key is missing, which skips the rest of
                    // the parsing.
                    isCancelable = permissionObject.getBoolean("is_cancelable");
                    isDeletable = permissionObject.getBoolean("is_deletable");
                    isDownloadable = permissionObject.getBoolean("is_downloadable");
                    isViewable = permissionObject.getBoolean("is_viewable");
                    isEditable = permissionObject.getBoolean("is_editable");
                }


                if(jsonObject.isNull("weekly_offs_list")){
                    mWeeklyOffList = new ArrayList<>();
                }else {
                    if(jsonObject.has("weekly_offs_list")){
                        JSONArray array = jsonObject.getJSONArray("weekly_offs_list");
                        mWeeklyOffList = new ArrayList<>();

                        for(int i = 0; i<array.length(); i++){
                            mWeeklyOffList.add(array.getString(i));
                        }
                    }
                }

                if(jsonObject.isNull("holiday_list")){
                    mHolidayList = new ArrayList<>();
                }else {
                    if(jsonObject.has("holiday_list")){
                        JSONArray array = jsonObject.getJSONArray("holiday_list");
                        mHolidayList = new ArrayList<>();

                        for(int i = 0; i<array.length(); i++){
                            JSONObject holidayListObject = (JSONObject) array.get(i);
                            mHolidayList.add(holidayListObject.getString("holiday_date"));
                        }
                    }
                }

                mLayoutRootView.setVisibility(View.VISIBLE);
                    ArrayList<String> categoryList = new ArrayList<>();
                    categoryList.add(mSelectedLeaveCategoryValue);
                if(mSelectedLeaveCategoryValue != null) {
                    setupCategorySpinner(mLeaveCategoryList);
                }
                // Read once the spinner holds this leave's category.
                if(jsonObject.has("date_list")) {
                    // Comp-off dates are read from the edit reply itself.
                    // onLeaveCompOffFetchComplete reads the date_list and is_selected fields.
                    if(mSpinnerLeaveCategory.getSelectedItem() != null && mSpinnerLeaveCategory.getSelectedItem().toString().equalsIgnoreCase("Comp off")) {
                        onLeaveCompOffFetchComplete(jsonObject);
                    }
                }

                // The category cannot change in edit mode, and the flexi list stays hidden because
                // the dates were already saved.
                mSpinnerLeaveCategory.setEnabled(false);
                mLayoutFlexiHoliday.setVisibility(View.GONE);
                mTextStartDate.setText(mSelectedStartDate);
                mTextEndDate.setText(mSelectedEndDate);
                if (mIsHalfDayChecked) {
                    mSwitchHalfDay.setChecked(true);
                    mLayoutHalfDay.setVisibility(View.VISIBLE);
                    mTextHalfDayValue.setText(mHalfDayValue);
                } else {
                    mSwitchHalfDay.setChecked(false);
                    mLayoutHalfDay.setVisibility(View.GONE);
                }
                mEditTextLeaveReason.setText(mSelectedReason);

                if(isDeletable) {
                    mBtnDelete.setVisibility(View.VISIBLE);
                }
                // A leave that is not editable hides both buttons, even when it is deletable.
                if (!isEditable){
                    mBtnSubmit.setVisibility(View.GONE);
                    mBtnDelete.setVisibility(View.GONE);
                }


                // This match is case-sensitive, unlike the comp-off check above.
                if(mSpinnerLeaveCategory.getSelectedItem() != null && mSpinnerLeaveCategory.getSelectedItem().toString().equals("Comp off")) {
                    mLayoutCompoff.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Runs only in add mode. Picking an entry copies that holiday's date into both the start and
     * end fields, so a flexi leave always covers one day.
     */
    private void setupFlexiSpinner(final List spinnerDataList) {
        if(leaveRequestId == null && spinnerDataList != null) {
            mFlexiSpinnerAdapter = new ArrayAdapter<String>(getActivity(),
                    R.layout.spinner_text_style, spinnerDataList);
            mSpinnerFlexiHoliday.setAdapter(mFlexiSpinnerAdapter);
            mSpinnerFlexiHoliday.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                           long id) {
                    String item = parent.getItemAtPosition(pos).toString();
                    mTextStartDate.setText(mFlexiHolidaysHashMap.get(item));
                    mTextEndDate.setText(mFlexiHolidaysHashMap.get(item));
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        }
    }
    /**
     * Called in add mode on every category change. It always clears both dates. For a flexi
     * holiday the picker rows stop responding, because the flexi list supplies the date.
     */
    private void hideCorrespondingField(String item) {
        switch (item){
            case "Flexi Holiday":
                mLayoutStartDatePicker.setClickable(false);
                mLayoutEndDatePicker.setClickable(false);
                mTextStartDate.setText("");
                mTextEndDate.setText("");
                break;
            default:
                mLayoutStartDatePicker.setClickable(true);
                mLayoutEndDatePicker.setClickable(true);
                mTextStartDate.setText("");
                mTextEndDate.setText("");
        }
    }
    /**
     * Turns each entry into a label of the form "name date" mapped to the date. For example, name
     * X and date d give key "X d" with value "d". Entries missing either field are skipped, and a
     * repeated label keeps the last date.
     */
    private LinkedHashMap<String, String> convertFlexiArrayToHashMap(JSONArray jsonArray) throws JSONException {
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        for(int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = (JSONObject) jsonArray.get(i);
            if(object.has("name") && object.has("date"))
                hashMap.put(object.getString("name") + " " + object.getString("date"),object.getString("date"));
        }
        return hashMap;
    }
    /**
     * Maps name to id for the spinner lookups. Entries missing either field are skipped, and a
     * repeated name keeps the last id.
     */
    private LinkedHashMap<String, String> convertJsonArrayToHashMap(JSONArray jsonArray) throws JSONException {
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        for(int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = (JSONObject) jsonArray.get(i);
            if(object.has("name") && object.has("id"))
                hashMap.put(object.getString("name"),object.getString("id"));
        }
        return hashMap;
    }
    /**
     * Replaces the date map and selection on every reply, so earlier choices are dropped. Dates
     * flagged is_selected are preselected. The count label changes only when at least one date is
     * selected. A missing date or id stops parsing, and the entries read before it are kept.
     */
    public void onLeaveCompOffFetchComplete(JSONObject response) {
        mCompHolidaysHashMap = new LinkedHashMap<>();
        mSelectedCompoffValueList = new ArrayList<>();

        try {
            if(response.has("date_list") && !response.isNull("date_list")) {
                JSONArray compoffJsonArray = response.getJSONArray("date_list");
                if (compoffJsonArray.length() != 0) {
                    for (int i = 0; i < compoffJsonArray.length(); i++) {
                        JSONObject object = (JSONObject) compoffJsonArray.get(i);
                        String compOffDate = object.getString("date");
                        String compOffId = object.getString("id");

                        mCompHolidaysHashMap.put(compOffDate, compOffId);

                        if (object.has("is_selected")) {
                            if (object.getBoolean("is_selected")) {
                                mSelectedCompoffValueList.add(compOffDate);
                                mEarnedCompOffSelectedPosition = i;
                            }
                        }
                    }
                }
            }
                if(mSelectedCompoffValueList != null && mSelectedCompoffValueList.size() != 0){
                    mCompOffSelectionCount.setText(mSelectedCompoffValueList.size() + " Selected");
                }
            } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
    }



    /**
     * Id -2 belongs to the failure dialog opened by onFailureMessage. The dialog's body is posted
     * again to the bulk leave endpoint.
     */
    @Override
    public void onConfirmButtonPress(int requestId, String postBody) throws IOException {
        // Send parsed JSON data to server
        if (requestId == -2) {
            mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_SUPERVISOR_BULK_LEAVE_APPLY", postBody, "https://portal.example/api/v1/companies/company_id/bulk_leave_employee?portal_type=Employee");
        }
    }
    /**
     * Id 100 comes from the comp-off dialog. The returned list replaces the whole selection.
     */
    @Override
    public void onMultiSelectSpinnerConfirmButtonPress(int requestId, ArrayList mSelectedHolidayList) {
        if (requestId == 100) {
            mSelectedCompoffValueList = mSelectedHolidayList;
            mCompOffSelectionCount.setText(mSelectedHolidayList.size() + " Selected");
        }
    }

    /**
     * Both error screens get the leave tag so they can return there. Only the connectivity flag
     * differs between the two methods.
     */
    @Override
    public void onConnectivityIssue() {
        Bundle arguments = new Bundle();
        arguments.putString("fragmentTag", "com.renvovan.app.FRAGMENT_TAG_LEAVE");
        arguments.putBoolean("isConnectivityIssue", true);
        mOnFragmentInteractionListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", arguments);
    }

    @Override
    public void onSomethingWentWrong() {
        Bundle arguments = new Bundle();
        arguments.putString("fragmentTag", "com.renvovan.app.FRAGMENT_TAG_LEAVE");
        arguments.putBoolean("isConnectivityIssue", false);
        mOnFragmentInteractionListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", arguments);
    }

    /**
     * Id 200 keeps only the first chosen employee and loads that employee's leave form. Id 99
     * replaces the bulk selection with all chosen employees. The clone is shallow, so the models
     * themselves are shared.
     */
    @Override
    public void onConfirmButtonPress(int requestId, ArrayList subordinateListCopy) throws IOException {
        ArrayList subordinateList = (ArrayList) subordinateListCopy.clone();
        if (requestId == 200) {
            if(subordinateListCopy.size() > 0) {
                SubordinateModel model = (SubordinateModel) subordinateListCopy.get(0);
                selectedEmployeeName = model.getSubordinateName();
                mSelectedEmployeeName.clear();
                mSelectedEmployeeName.add(model);
                mTextEmployeeName.setText(selectedEmployeeName);

                fetchAddLeaveDetails(selectedEmployeeName);
            }
        } else if (requestId == 99) {
            mSelectedEmployeeName.clear();
            for (Object object : subordinateList) {
                SubordinateModel model = (SubordinateModel) object;
                mSelectedEmployeeName.add(model);
            }
            mTextMultiEmployeeName.setText(subordinateList.size() + " Selected");
        }
    }

    /**
     * A reply with a message is treated as the employee list only when the message matches that
     * text, ignoring case, and any other message is ignored. A reply without a message rebuilds
     * the category map, the list and the spinner from leave_category.
     */
    public void onCategoryFetchComplete(JSONObject response) {
        try {
            if(response.has("message")){
                if(response.getString("message").equalsIgnoreCase("Employees Found for this category")) {
                    onEmployeeFetchComplete(response);
                }
            }else{
                if(response.has("leave_category")) {
                    mLeaveCategoryHashMap = new LinkedHashMap<String,String>();
                    JSONArray jsonArray = response.getJSONArray("leave_category");
                    mLeaveCategoryHashMap = convertJsonArrayToHashMap(jsonArray);
                    mLeaveCategoryList = new ArrayList<>();
                    Gson gson = new Gson();
                    for(int i=0; i<jsonArray.length(); i++){
                        LeaveCategory leaveCategory = gson.fromJson(String.valueOf(jsonArray.get(i)), LeaveCategory.class);
                        mLeaveCategoryList.add(leaveCategory);
                    }
                    mLayoutRootView.setVisibility(View.VISIBLE);
                    setupCategorySpinner(mLeaveCategoryList);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the subordinate list with the category's eligible employees and clears the earlier
     * selection and its label. A JSON error ends the loop silently and keeps the employees read so
     * far.
     */
    public void onEmployeeFetchComplete(JSONObject response) {
        try {
            if(response.has("employee_list")) {
                mSelectedEmployeeName.clear();
                mTextMultiEmployeeName.setText("Select Employees");
                mSubordinateList = new ArrayList<>();
                JSONArray jsonArray = response.getJSONArray("employee_list");
                for(int i=0; i<jsonArray.length(); i++){
                    JSONObject object = jsonArray.getJSONObject(i);
                    SubordinateModel model = new SubordinateModel();
                    model.setSubordinateName(object.getString("name"));
                    model.setSubordinateId(object.getString("id"));
                        mSubordinateList.add(model);
                }
            }
        } catch (JSONException e) {
        }
    }

    /**
     * The list is replaced on each call, so it holds only the latest failures.
     */
    ArrayList<MessageModel> mEmployeeFailureList = new ArrayList<>();
    /**
     * Collects the failed employees' leave applications and opens a confirmation dialog with
     * ignore_submit_data under id -2. Confirming that dialog returns to onConfirmButtonPress(int,
     * String). A missing key throws JSONException, and no dialog opens.
     */
    public void onFailureMessage(JSONObject response) {
        JSONArray employeeArray;

        try {
            JSONObject failureEmployee = response.getJSONObject("failure_employees_hash");
            employeeArray = response.getJSONObject("failure_employees_hash").getJSONArray("leave_applications");
            JSONObject ignoreSubmitData = response.getJSONObject("ignore_submit_data");
            mEmployeeFailureList = new ArrayList<>();
            for (int i = 0; i < employeeArray.length(); i++) {
                MessageModel messageModel = new Gson().fromJson(String.valueOf(employeeArray.get(i)), MessageModel.class);
                mEmployeeFailureList.add(messageModel);
            }

            EmployeeConfirmationDialog employeeConfirmationDialog = new EmployeeConfirmationDialog(-2, mFragment, mDeviceDensity, mEmployeeFailureList, ignoreSubmitData);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * A picked image is sent to onPhotoReturned. When a camera shot is cancelled, its leftover
     * file is deleted. Picker errors are ignored.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EasyImage.handleActivityResult(requestCode, resultCode, data, getActivity(), new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {

            }
            @Override
            public void onImagesPicked(List<File> imagesFiles, EasyImage.ImageSource source, int type) {
                onPhotoReturned(imagesFiles);
            }
            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                if(source == EasyImage.ImageSource.CAMERA_IMAGE){
                    if(mFragment != null && mFragment.getActivity() != null) {
                        File photoFile = EasyImage.lastlyTakenButCanceledPhoto(mFragment.getActivity());
                        if (photoFile != null) photoFile.delete();
                    }
                }
            }
        });
    }
    /**
     * Expects at least one file and uses only the first. A compressed copy is stored as the
     * attachment and replaces any earlier one, while the preview shows the original. The upload
     * row and leave-days hint are hidden until the picture is deleted.
     */
    public void onPhotoReturned(List<File> returnedPhotos) {
        isFileAttached=true;
        fileHashMap.clear();
        mLayoutTakenPicture.setVisibility(View.VISIBLE);
        mImgPictureDelete.setVisibility(View.VISIBLE);
        mImgPictureRetake.setVisibility(View.VISIBLE);
        mLayoutUploadReceipt.setVisibility(View.GONE);
        txtLeaveDaysForUpload.setVisibility(View.GONE);
        String filePath = returnedPhotos.get(0).getPath();
        File file = new File(CommonUtils.compressImage(filePath));
        fileHashMap.put("leave_attachment", file);
        Glide.with(this).load(returnedPhotos.get(0)).into(mLeaveImage);
    }
    /**
     * Location permission plays no part on this screen, so the callback does nothing.
     */
    @Override
    public void isLocationPermissionAcquired(boolean isAcquired) {
        // do nothing
    }
}
