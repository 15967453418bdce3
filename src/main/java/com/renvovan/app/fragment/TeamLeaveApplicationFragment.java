/*
 * Shows a supervisor's paginated list of team leave applications and lets the supervisor approve,
 * reject, cancel or delete them one at a time, or approve and reject in bulk through a
 * multi-select mode. The host activity, cast to OnFragmentInteractionListener in onAttach, runs
 * every network request and hands results back through onListFetchComplete, responseHandler,
 * onFailureMessage and the error callbacks. makeNetworkCall picks a request definition and JSON
 * body from shared state: the filter object from the arguments, the chosen sort, the search text
 * and the multi-select flag. Paging is driven by onScroll, mPageCount and fetchRequired, and
 * resetListLoadingInfo must run before any fresh query so page one is requested into an empty
 * list. Dialogs report back by result code to onConfirmButtonPress, which maps each code to a
 * single-leave or bulk action.
 */
package com.renvovan.app.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.renvovan.app.R;
import com.renvovan.app.adapter.TeamLeaveAdapter;
import com.renvovan.app.bean.LeaveFilterCustomModel;
import com.renvovan.app.bean.LeaveModel;
import com.renvovan.app.bean.MessageModel;
import com.renvovan.app.bean.SubordinateModel;
import com.renvovan.app.dialog.CommentDialog;
import com.renvovan.app.dialog.EmployeeConfirmationDialog;
import com.renvovan.app.dialog.SupervisorMultiselectDialog;
import com.renvovan.app.interfaces.OnActivityInteractionListener;
import com.renvovan.app.interfaces.OnAdapterInteractionListener;
import com.renvovan.app.interfaces.OnDialogInteractionListener;
import com.renvovan.app.interfaces.OnFragmentInteractionListener;
import com.renvovan.app.interfaces.OnMultiselectDialogListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for the host activity, list scrolling, adapter row events, comment and
 * multi-select dialogs, and the search box's editor action, so most behaviour enters through these
 * callbacks rather than direct calls.
 */
public class TeamLeaveApplicationFragment extends Fragment implements
        OnActivityInteractionListener, AbsListView.OnScrollListener,
        OnAdapterInteractionListener, OnDialogInteractionListener, OnMultiselectDialogListener, TextView.OnEditorActionListener {
    /**
     * Holds this fragment so anonymous listeners, where this would mean the listener object, can
     * still pass the fragment to dialogs.
     */
    private Fragment mFragment = this;
    /**
     * True while the custom search bar is shown; set by showCustomizedActionBar and cleared at the
     * end of showDefaultActionBar.
     */
    private boolean isSearchOpened = false;
    private EditText mActionBarEditTextSearch;
    private ActionBar mSupportActionBar;
    private TeamLeaveAdapter mTeamLeaveAdapter;
    private OnFragmentInteractionListener mOnFragmentInteractionListener;
    /**
     * The rows the list shows. Code here changes it only in place (clear, add, remove) and then
     * notifies the adapter, because this instance is the one handed to the adapter constructor.
     */
    private ArrayList<LeaveModel> mTeamLeaveList = new ArrayList<>();
    /*LinearLayout*/
    private LinearLayout mLayoutRootView;
    private LinearLayout mLayoutFilter, mLayoutFilterSort, mLayoutSort;
    private ListView mListView;
    private ImageView mImgLoader, mImgFilterActive, mImgSortActive;
    /**
     * One-based page number sent with list requests; it goes up only when a full page arrives and
     * returns to 1 in resetListLoadingInfo.
     */
    private int mPageCount = 1;

    private FloatingActionMenu mFloatingActionMenu;
    private FloatingActionButton mFabSingleLeave, mFabMultipleLeave;
    /**
     * isMultiSelectEnabled is set by a long click and cleared in showDefaultActionBar.
     * searchPerformed records that the last request carried a name from the search box, so closing
     * the bar knows it must reload.
     */
    private boolean isPause, isFilterSet = false, isSortSet = false, isMultiSelectEnabled = false, searchPerformed;
    private MenuItem mMenuItemApprove, mMenuItemReject, mMenuItemDelete, mMenuItemCancel, mMenuItemCanceledApprove, mMenuItemCanceledReject,
            mMenuItemSearch;
    private SwipeRefreshLayout mSwipeToRefresh;
    private LeaveModel mSelectedLeaveModel;
    /**
     * Rows picked in multi-select mode; their leave ids form the result_array of every bulk
     * payload, and the action bar shows its size as "N Selected".
     */
    private ArrayList<LeaveModel> mSelectedRowList = new ArrayList<>();
    private ArrayList<LeaveFilterCustomModel> mCustomViewList;
    /**
     * Per-employee failure messages parsed by onFailureMessage for the confirmation dialog.
     */
    ArrayList<MessageModel> mEmployeeFailureList = new ArrayList<MessageModel>();
    private TextView mActionBarSelectedRows;
    private View mActionBarBottomOrangeLine;
    private boolean isViewDestroyed;
    private TextView mTextNoRecords;
    /**
     * sortBy and sortByOrder stay null for the Default sort; checkSortProperties sets them to
     * "name" or "date" with "asc" or "desc".
     */
    private String sortBy = null;
    private String sortByOrder = null;
    /**
     * Every row fetched outside multi-select mode, kept because doActionBarOperation removes rows
     * from mTeamLeaveList while the selection filters the view.
     */
    private ArrayList<LeaveModel> mOriginalTeamLeaveList = new ArrayList<LeaveModel>();
    /**
     * mFilterJsonObject is the request body produced by the filter screen; while it is non-null
     * makeNetworkCall sends it, adding or removing name, sort and select_type. mReceivedJsonObject
     * is only passed back to the filter screen.
     */
    private JSONObject mFilterJsonObject, mReceivedJsonObject;
    private String searchString;
    private String mFilteredStartDate, mFilteredEndDate;
    /**
     * mSortList holds the sort options for the sort dialog; the other three are selections from
     * the filter screen, passed back to it when it is reopened.
     */
    private ArrayList<SubordinateModel> mSortList, mSelectedEmployeeStatus, mSelectedLeaveCategory, mSelectedLeaveStatus;
    /**
     * The current sort choice; checkSortProperties reads only its first element.
     */
    private ArrayList<SubordinateModel> mSelectedSort = new ArrayList<SubordinateModel>();
    private ArrayList<SubordinateModel> mSubordinateList;

    /**
     * The list position that last triggered a page load, so onScroll asks for each page once even
     * though it is called many times at the list end.
     */
    private int preLast;
    /**
     * Page size, sent as a string and parsed to 10 in performOperationOnFetchedList to spot the
     * last page.
     */
    private String mRecordsPerPage = "10";
    /**
     * Whether the footer spinner stays after the adapter refresh; true only after a full page,
     * when more rows may follow.
     */
    boolean showLoader;
    /**
     * fetchRequired false stops onScroll from asking for more pages. isDefaultAPI true selects the
     * plain team list request instead of the filter request.
     */
    private boolean fetchRequired = true, isDefaultAPI = true;
    private View mListviewFooter;
    private LinearLayout mListViewProgressBar;
    /**
     * Sent as select_type in multi-select requests: "is_approveable" or "is_canceled_approve",
     * chosen from the row that was long-pressed.
     */
    private String mSelectedType;

    /**
     * Screen density handed to every dialog this fragment opens.
     */
    private int mDeviceDensity;

    public static TeamLeaveApplicationFragment newInstance() {
        return new TeamLeaveApplicationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and needs the host to be an AppCompatActivity, or the cast
        // throws ClassCastException.
        mSupportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        mDeviceDensity = getResources().getDisplayMetrics().densityDpi;
        setHasOptionsMenu(true);
        // The arguments carry the filter state; a filterJsonObject string marks the filter active
        // and becomes the request body.
        if (getArguments() != null) {
            try {
                if (getArguments().getString("filterJsonObject") != null) {
                    isFilterSet = true;
                    // A malformed JSON string throws JSONException into the catch below, leaving
                    // every later argument unread.
                    mFilterJsonObject = new JSONObject(getArguments().getString("filterJsonObject"));
                } else {
                    mFilterJsonObject = null;
                }

                if (getArguments().getString("receivedJsonObject") != null) {
                    mReceivedJsonObject = new JSONObject(getArguments().getString("receivedJsonObject"));
                } else {
                    mReceivedJsonObject = null;
                }

                // Unchecked casts; each field is null when its key is absent.
                mSelectedLeaveStatus = (ArrayList<SubordinateModel>) getArguments().getSerializable("mSelectedLeaveStatus");
                mSelectedEmployeeStatus = (ArrayList<SubordinateModel>) getArguments().getSerializable("mSelectedEmployeeStatus");
                mSelectedLeaveCategory = (ArrayList<SubordinateModel>) getArguments().getSerializable("mSelectedLeaveCategory");

                mCustomViewList = (ArrayList<LeaveFilterCustomModel>) getArguments().getSerializable("mCustomViewList");
                mSubordinateList = (ArrayList<SubordinateModel>) getArguments().getSerializable("mSubordinateList");
                mFilteredStartDate = getArguments().getString("startDate");
                mFilteredEndDate = getArguments().getString("endDate");
                searchString = getArguments().getString("searchString");

                // A saved sort is copied into mSelectedSort but isSortSet stays false here, so
                // initiateView runs setupSortData, whose checkSortProperties call derives sortBy,
                // sortByOrder and isSortSet from that saved choice.
                if (getArguments().getSerializable("mSelectedSort") != null) {
                    // This local shadows the mSortList field, which stays untouched until
                    // setupSortData builds it.
                    ArrayList<SubordinateModel> mSortList = (ArrayList<SubordinateModel>) getArguments().getSerializable("mSelectedSort");
                    mSelectedSort.addAll(mSortList);
                } else {
                    isSortSet = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_team_leave_application, container, false);
        // initiateView must run before setupFAM, which uses the mFloatingActionMenu reference
        // assigned there; both rely on the listener set in onAttach.
        initiateView(view);
        setupFAM();
        return view;
    }

    /**
     * The floating action menu belongs to the host activity and is shared; this sets its icon,
     * lets an outside touch close it and makes it visible again after this fragment hid it.
     */
    private void setupFAM() {
        mFloatingActionMenu.getMenuIconView().setImageResource(R.drawable.ic_float_add);
        mOnFragmentInteractionListener.getFloatingActionMenu().setClosedOnTouchOutside(true);
        mFloatingActionMenu.setVisibility(View.VISIBLE);
    }

    private void initiateView(View pView) {
        mListView = pView.findViewById(R.id.list_leave);
        mImgLoader = pView.findViewById(R.id.img_loader);
        mSwipeToRefresh = pView.findViewById(R.id.leave_swipe_refresh_layout);
        // The two buttons are looked up inside the activity's menu, not in this fragment's layout.
        mFloatingActionMenu = mOnFragmentInteractionListener.getFloatingActionMenu();
        mFabSingleLeave = mFloatingActionMenu.findViewById(R.id.fab_single_leave);
        mFabMultipleLeave = mFloatingActionMenu.findViewById(R.id.fab_multiple_leave);
        mLayoutFilter = pView.findViewById(R.id.layout_filter);
        mLayoutFilterSort = pView.findViewById(R.id.layout_filter_sort);
        mLayoutSort = pView.findViewById(R.id.layout_sort);
        mImgFilterActive = pView.findViewById(R.id.img_filter_active);
        mImgSortActive = pView.findViewById(R.id.img_sort_active);
        mTextNoRecords = pView.findViewById(R.id.text_no_records_found);
        // The footer spinner is inflated once and added now; showLoader later removes and re-adds
        // this same view.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mListviewFooter = inflater.inflate(R.layout.listview_progressbar, null, false);
        mListView.addFooterView(mListviewFooter);

        if (isFilterSet) {
            mImgFilterActive.setVisibility(View.VISIBLE);
        } else {
            mImgFilterActive.setVisibility(View.GONE);
        }

        // isSortSet can already be true here when the view is recreated after a sort was chosen,
        // and then only the indicator is restored instead of rebuilding the sort options.
        if (!isSortSet) {
            setupSortData();
        } else {
            isSortSet = true;
            mImgSortActive.setVisibility(View.VISIBLE);
        }

        // A search string from the arguments, or one still set when the view is recreated, reopens
        // the search bar with that text.
        if (searchString != null) {
            handleMenuSearch(1);
        }

        mLayoutSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Result code 100 brings the choice back to onConfirmButtonPress(int, ArrayList),
                // which applies the sort and reloads.
                new SupervisorMultiselectDialog(100, mDeviceDensity, "Sort by", mFragment, mSortList, mSelectedSort, false, false);
            }
        });

        mListView.setOnScrollListener(this);

        // A single leave is added with the subordinate list so the form can offer employees; the
        // multiple-leave path passes null. The menu is closed and hidden while the add screen is
        // in use.
        mFabSingleLeave.setOnClickListener((View v) -> {
            mOnFragmentInteractionListener.performAddLeaveSupervisor(true, mSubordinateList);
            mOnFragmentInteractionListener.getFloatingActionMenu().close(false);
            mOnFragmentInteractionListener.getFloatingActionMenu().setVisibility(View.INVISIBLE);
        });

        mFabMultipleLeave.setOnClickListener((View v) -> {
            mOnFragmentInteractionListener.performAddLeaveSupervisor(false, null);
            mOnFragmentInteractionListener.getFloatingActionMenu().close(false);
            mOnFragmentInteractionListener.getFloatingActionMenu().setVisibility(View.INVISIBLE);
        });

        mSwipeToRefresh.setColorSchemeResources(R.color.colorPrimary);

        // Pull-to-refresh drops filter, sort and loaded rows, then fetches page one of the plain
        // list. Touches stay blocked until performOperationOnFetchedList or an error callback
        // clears the flag.
        mSwipeToRefresh.setOnRefreshListener(() -> {
            mSwipeToRefresh.setRefreshing(true);
            mTextNoRecords.setVisibility(View.GONE);
            // Block touches until the refreshed list arrives
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // The list is reset before the filter so the adapter is notified of an empty list, and
            // isDefaultAPI is set because no filter is left to send.
            resetListLoadingInfo();
            resetFilter();
            isDefaultAPI = true;
            showLoader(false);
            makeNetworkCall("true");
        });

        // Packs the current filter, sort, date and search state for the filter screen, which can
        // pass it back through this fragment's arguments.
        mLayoutFilter.setOnClickListener(view -> {
            Bundle mTeamLeaveFilterParams = new Bundle();

            if (mReceivedJsonObject != null) {
                mTeamLeaveFilterParams.putString("mReceivedJsonObject", mReceivedJsonObject.toString());
            } else {
                mTeamLeaveFilterParams.putString("mReceivedJsonObject", null);
            }

            // The search text goes along only if the last request actually carried it.
            if (searchPerformed) {
                mTeamLeaveFilterParams.putString("searchString", mActionBarEditTextSearch.getText().toString());
            }

            if (isSortSet) {
                mTeamLeaveFilterParams.putSerializable("mSelectedSort", mSelectedSort);
            }

            mTeamLeaveFilterParams.putString("startDate", mFilteredStartDate);
            mTeamLeaveFilterParams.putString("endDate", mFilteredEndDate);
            mTeamLeaveFilterParams.putSerializable("mCustomViewList", mCustomViewList);
            mTeamLeaveFilterParams.putSerializable("mSelectedLeaveStatus", mSelectedLeaveStatus);
            mTeamLeaveFilterParams.putSerializable("mSelectedEmployeeStatus", mSelectedEmployeeStatus);
            mTeamLeaveFilterParams.putSerializable("mSelectedLeaveCategory", mSelectedLeaveCategory);
            mTeamLeaveFilterParams.putSerializable("mSubordinateList", mSubordinateList);

            // searchPerformed is cleared before closing the bar so showDefaultActionBar skips its
            // clear-and-reload step while the filter screen opens.
            searchPerformed = false;
            handleMenuSearch(0);
            mOnFragmentInteractionListener.openFilterFragment(mTeamLeaveFilterParams);
        });
    }

    /**
     * Builds the three sort options with ids 0, 3 and 4; checkSortProperties matches on the names,
     * not the ids. An empty selection falls back to Default before the sort fields are derived.
     */
    private void setupSortData() {
        mSortList = new ArrayList<>();
        SubordinateModel defaultSort = new SubordinateModel();
        defaultSort.setSubordinateName("Default");
        defaultSort.setSubordinateId("0");
        mSortList.add(defaultSort);

        SubordinateModel startDateAsc = new SubordinateModel();
        startDateAsc.setSubordinateName("Start Date (Ascending)");
        startDateAsc.setSubordinateId("3");
        mSortList.add(startDateAsc);

        SubordinateModel startDateDes = new SubordinateModel();
        startDateDes.setSubordinateName("Start Date (Descending)");
        startDateDes.setSubordinateId("4");
        mSortList.add(startDateDes);

        if (mSelectedSort == null || mSelectedSort.size() == 0) {
            mSelectedSort.add(defaultSort);
        }
        checkSortProperties(mSelectedSort);
    }

    /**
     * Maps the first selected option's name to request fields, e.g. "Start Date (Descending)"
     * gives sortBy "date", sortByOrder "desc" and a visible indicator. An unmatched name leaves
     * the earlier values, and an empty list throws IndexOutOfBoundsException.
     */
    public void checkSortProperties(ArrayList pList) {
        if (((SubordinateModel) pList.get(0)).getSubordinateName().equals("Default")) {
            isSortSet = false;
            sortByOrder = null;
            sortBy = null;
            mImgSortActive.setVisibility(View.INVISIBLE);
        } else if (((SubordinateModel) pList.get(0)).getSubordinateName().equals("Name (Ascending)")) {
            sortByOrder = "asc";
            sortBy = "name";
            isSortSet = true;
            mImgSortActive.setVisibility(View.VISIBLE);
        } else if (((SubordinateModel) pList.get(0)).getSubordinateName().equals("Name (Descending)")) {
            isSortSet = true;
            sortBy = "name";
            sortByOrder = "desc";
            mImgSortActive.setVisibility(View.VISIBLE);
        } else if (((SubordinateModel) pList.get(0)).getSubordinateName().equals("Start Date (Ascending)")) {
            sortByOrder = "asc";
            sortBy = "date";
            isSortSet = true;
            mImgSortActive.setVisibility(View.VISIBLE);
        } else if (((SubordinateModel) pList.get(0)).getSubordinateName().equals("Start Date (Descending)")) {
            isSortSet = true;
            sortBy = "date";
            sortByOrder = "desc";
            mImgSortActive.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drops every filter selection and the sort, but keeps mCustomViewList and mSubordinateList
     * for the filter screen.
     */
    private void resetFilter() {
        mFilterJsonObject = null;
        mReceivedJsonObject = null;
        mSelectedEmployeeStatus = null;
        mSelectedLeaveCategory = null;
        mSelectedLeaveStatus = null;
        mFilteredStartDate = null;
        mFilteredEndDate = null;
        mImgFilterActive.setVisibility(View.GONE);
        mImgSortActive.setVisibility(View.GONE);
        isFilterSet = false;
        isSortSet = false;
        // Clearing first lets setupSortData add Default again and reset sortBy and sortByOrder to
        // null.
        mSelectedSort.clear();
        setupSortData();
    }

    /**
     * Outside multi-select the selection is emptied on each refresh. The adapter is built on the
     * first load after the view is created and only notified afterwards.
     */
    private void setupLeaveAdapter() {
        if (!isMultiSelectEnabled) {
            mSelectedRowList.clear();
        }
        if (showLoader) {
            showLoader(true);
        } else {
            showLoader(false);
        }
        if (mTeamLeaveAdapter == null) {
            mTeamLeaveAdapter = new TeamLeaveAdapter(getActivity(), this, mTeamLeaveList, mSelectedRowList);
            mListView.setAdapter(mTeamLeaveAdapter);
        } else {
            mTeamLeaveAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The items are cached each time the menu is prepared; handleActionBarButtons uses these
        // fields and needs this to have run first.
        mMenuItemSearch = menu.findItem(R.id.action_search);
        mMenuItemApprove = menu.findItem(R.id.action_approve);
        mMenuItemReject = menu.findItem(R.id.action_reject);
        mMenuItemCancel = menu.findItem(R.id.action_cancel);
        mMenuItemDelete = menu.findItem(R.id.action_delete);
        mMenuItemCanceledApprove = menu.findItem(R.id.action_cancel_approve);
        mMenuItemCanceledReject = menu.findItem(R.id.action_cancel_reject);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getActivity().getMenuInflater().inflate(R.menu.menu_main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem pItem) {
        // Codes 29, 30, 20 and 10 are the bulk actions; CommentDialog hands the code back to
        // onConfirmButtonPress(int, String) with the typed comment. The delete and cancel items
        // have no case here.
        switch (pItem.getItemId()) {
            case R.id.action_approve:
                new CommentDialog(29, mDeviceDensity, this, "Approve Leaves",
                        "Are you sure you want to approve these leaves?");
                break;
            case R.id.action_cancel_approve:
                new CommentDialog(30, mDeviceDensity, this, "Approve Cancelled Leaves",
                        "Are you sure you want to approve these canceled leaves?");
                break;
            case R.id.action_cancel_reject:
                new CommentDialog(20, mDeviceDensity, this, "Reject Cancelled Leaves",
                        "Are you sure you want to reject these canceled leaves?");
                break;
            case R.id.action_reject:
                new CommentDialog(10, mDeviceDensity, this, "Reject Leaves",
                        "Are you sure you want to reject these leaves?");
                break;
            // While the bar is closed this opens it empty; while it is open the same item submits
            // the typed text, as the keyboard's search key does in onEditorAction.
            case R.id.action_search:
                if (!isSearchOpened) {
                    searchString = null;
                    if (mActionBarEditTextSearch != null) {
                        mActionBarEditTextSearch.setText("");
                    }
                    handleMenuSearch(-1);
                } else {
                    searchString = mActionBarEditTextSearch.getText().toString();
                    mOnFragmentInteractionListener.hideKeyboard();
                    resetListLoadingInfo();
                    isDefaultAPI = false;
                    makeNetworkCall("false");
                }
                break;
        }
        // Returns the superclass result, so these items are not reported as consumed.
        return super.onOptionsItemSelected(pItem);
    }

    /**
     * Sends the ids of every selected row, with the comment as approver_comment.
     */
    private void performBulkReject(String pComments) {
        try {
            JSONObject mJsonObject = new JSONObject();
            JSONArray mJSonArray = new JSONArray();
            for (LeaveModel data : mSelectedRowList) {
                mJSonArray.put(data.getLeaveId());
            }
            mJsonObject.put("type_of_employee", "Employee");
            mJsonObject.put("approver_comment", pComments);
            mJsonObject.put("result_array", mJSonArray);
            // The Gson round trip parses the JSON text and writes it back as a compact string,
            // which becomes the request body; the bulk, list and confirm payloads all use it.
            String pPayload = new Gson().fromJson(mJsonObject.toString(), JsonElement.class).toString();
            mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_SUPERVISOR_BULK_REJECT", pPayload);

        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same body shape as performBulkReject; only the request definition differs.
     */
    private void performBulkCancelReject(String pComments) {
        try {
            JSONObject mJsonObject = new JSONObject();
            JSONArray mJSonArray = new JSONArray();
            for (LeaveModel data : mSelectedRowList) {
                mJSonArray.put(data.getLeaveId());
            }
            mJsonObject.put("type_of_employee", "Employee");
            mJsonObject.put("approver_comment", pComments);
            mJsonObject.put("result_array", mJSonArray);
            String pPayload = new Gson().fromJson(mJsonObject.toString(), JsonElement.class).toString();
            mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_SUPERVISOR_BULK_REJECT_CANCEL", pPayload);

        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this fragment as current with the host each time it returns to the front, and
        // restores the search bar if it was open or a search string is kept.
        mOnFragmentInteractionListener.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_TEAM_LEAVE_APPLICATIONS", this);
        if (isSearchOpened) {
            mOnFragmentInteractionListener.enableActionBarBackButton(true);
            handleMenuSearch(1);
        } else {
            mOnFragmentInteractionListener.enableActionBarBackButton(false);
        }
        // Both branches can run, calling showCustomizedActionBar twice; the second call refills
        // the box from searchString.
        if (searchString != null) {
            mOnFragmentInteractionListener.enableActionBarBackButton(true);
            handleMenuSearch(1);
        }
        mOnFragmentInteractionListener.changeActiveExpandableList("Team Applications");
        mOnFragmentInteractionListener.expandNavDrawerGroup("Team Applications");
        // The adapter is null on first display and after onDestroyView, which also emptied the
        // list, so returning to this fragment reloads page one.
        if (mTeamLeaveAdapter == null) {
            makeNetworkCall("false");
        }
    }

    /**
     * Same Gson round trip as the bulk payloads.
     */
    private String getJsonString(JSONObject jObj) {
        return new Gson().fromJson(jObj.toString(), JsonElement.class).toString();
    }

    /**
     * Only removes the footer spinner while nothing is loaded; once rows exist the footer stays to
     * show further pages loading.
     */
    public void toggleLoadingIndicator() {
        if (mTeamLeaveList != null && mTeamLeaveList.size() == 0) {
            showLoader(false);
        }
    }

    @Override
    public void isLocationPermissionAcquired(boolean pLocationAcquired) {

    }

    /**
     * Three paths: with no filter and the default flag, a plain paged list request; with no filter
     * otherwise, a filter request built from defaults plus sort, search and select_type; with a
     * filter, the stored filter body edited in place. swipeRefresh is passed through to the host
     * unchanged.
     */
    private void makeNetworkCall(String swipeRefresh) {
        mTextNoRecords.setVisibility(View.GONE);
        try {
            if (mFilterJsonObject == null) {
                JSONObject mBData = new JSONObject();

                if (isDefaultAPI) {
                    mBData.put("team_leave_applications", "true");
                    // Page and page size are sent as strings, e.g. "1" and "10".
                    mBData.put("page", String.valueOf(mPageCount));
                    mBData.put("per_page", mRecordsPerPage);
                    toggleLoadingIndicator();
                    mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_LIST_TEAM_LEAVE", swipeRefresh, getJsonString(mBData));
                } else {
                    // The empty arrays and empty dates ask for an unfiltered filter request;
                    // employee status is limited to "Active".
                    JSONArray lStatus = new JSONArray();
                    JSONArray empStatus = new JSONArray();
                    empStatus.put("Active");
                    JSONArray categories = new JSONArray();
                    JSONObject customFields = new JSONObject();
                    JSONArray customFieldNumericANdDate = new JSONArray();

                    mBData.put("leave_status", lStatus);
                    mBData.put("status", customFieldNumericANdDate);
                    mBData.put("start_date", "");
                    mBData.put("end_date", "");
                    mBData.put("categories", categories);
                    // JSONObject.put replaces the earlier "status" entry, so the body carries
                    // ["Active"] under that key.
                    mBData.put("status", empStatus);
                    mBData.put("custom_fields", customFieldNumericANdDate);
                    // A fresh 33-letter token is made for each request.
                    mBData.put("table_token", getRandomNumber());
                    mBData.put("custom_field_values", customFields);
                    mBData.put("company_id", mOnFragmentInteractionListener.getAuthTokenFromDb().getCompany_id());

                    /*If Sorting Request*/
                    if (isSortSet && !isMultiSelectEnabled) {
                        toggleLoadingIndicator();
                        mBData.put("sort_by", sortBy);
                        mBData.put("sort_by_order", sortByOrder);
                    }

                    // The name comes from the search box text, not from searchString, so a box
                    // left empty sends no name.
                    if (mActionBarEditTextSearch != null && !mActionBarEditTextSearch.getText().toString().equals("")) {
                        toggleLoadingIndicator();
                        searchPerformed = true;
                        mBData.put("name", mActionBarEditTextSearch.getText().toString());
                    }

                    // Multi-select sends select_type and turns paging off, so onScroll stops
                    // requesting pages after this request.
                    if (isMultiSelectEnabled) {
                        mBData.put("select_type", this.mSelectedType);
                        fetchRequired = false;
                    }


                    if (isMultiSelectEnabled) {
                        // This path sends empty page and per_page strings.
                        mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_FILTER_LIST_TEAM_LEAVE_MULTISELECT", swipeRefresh,
                                "", "", getJsonString(mBData));
                    } else {
                        toggleLoadingIndicator();
                        mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_FILTER_LIST_TEAM_LEAVE", swipeRefresh,
                                String.valueOf(mPageCount), mRecordsPerPage, getJsonString(mBData));
                    }
                }
            } else {
                // The stored filter is edited in place, so keys that no longer apply are removed
                // each time; otherwise a name, sort or select_type from an earlier call would stay
                // in the body.
                Gson gson = new Gson();
                if (mActionBarEditTextSearch != null && !mActionBarEditTextSearch.getText().toString().equals("")) {
                    toggleLoadingIndicator();
                    searchPerformed = true;
                    mFilterJsonObject.put("name", mActionBarEditTextSearch.getText().toString());
                } else {
                    mFilterJsonObject.remove("name");
                }
                if (isSortSet && !isMultiSelectEnabled) {
                    toggleLoadingIndicator();
                    mFilterJsonObject.put("sort_by", sortBy);
                    mFilterJsonObject.put("sort_by_order", sortByOrder);
                } else {
                    mFilterJsonObject.remove("sort_by");
                    mFilterJsonObject.remove("sort_by_order");
                }

                if (isMultiSelectEnabled) {
                    mFilterJsonObject.put("select_type", this.mSelectedType);
                } else {
                    mFilterJsonObject.remove("select_type");
                }
                String lPayload = gson.fromJson(mFilterJsonObject.toString(), JsonElement.class).toString();

                // Unlike the no-filter path, the multi-select request here still carries page
                // numbers.
                if (isMultiSelectEnabled) {
                    mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_FILTER_LIST_TEAM_LEAVE_MULTISELECT", swipeRefresh,
                            String.valueOf(mPageCount), mRecordsPerPage, lPayload);
                } else {
                    mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_FILTER_LIST_TEAM_LEAVE", swipeRefresh,
                            String.valueOf(mPageCount), mRecordsPerPage, lPayload);
                }
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 33 lowercase letters, each picked with java.util.Random from the 26-letter alphabet;
     * used only as table_token.
     */
    public String getRandomNumber() {
        String pString = "abcdefghijklmnopqrstuvwxyz";
        char[] chars = pString.toCharArray();
        StringBuilder sb = new StringBuilder(20);
        Random random = new Random();
        for (int i = 0; i < 33; i++) {
            char c = chars[random.nextInt(chars.length)];
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * -1 toggles the bar, 0 closes it and 1 opens it; any other value does nothing.
     */
    public void handleMenuSearch(int pSearchBarVisibility) {
        switch (pSearchBarVisibility) {
            case -1:
                if (isSearchOpened) {
                    showDefaultActionBar();

                } else {
                    showCustomizedActionBar();
                }
                break;
            case 0:
                showDefaultActionBar();
                break;
            case 1:
                showCustomizedActionBar();
                break;
        }
    }

    /**
     * Restores the normal action bar. If multi-select was on it leaves that mode and reloads page
     * one; if a search had been sent it clears the search and reloads, unless the view was
     * destroyed since.
     */
    private void showDefaultActionBar() {
        mSwipeToRefresh.setEnabled(true);
        mOnFragmentInteractionListener.enableSwipeToOpenDrawer();
        mSupportActionBar.setDisplayShowCustomEnabled(false);
        mSupportActionBar.setDisplayShowTitleEnabled(true);
        mTextNoRecords.setVisibility(View.GONE);
        // Paging is switched back on because multi-select requests turn it off.
        fetchRequired = true;

        if (isMultiSelectEnabled) {
            // The menu goes back to search only, and the filter bar and floating menu return.
            handleActionBarButtons(R.id.action_search);
            mLayoutFilterSort.setVisibility(View.VISIBLE);
            mFloatingActionMenu.setVisibility(View.VISIBLE);
            isMultiSelectEnabled = false;
            mSelectedRowList.clear();
            mSelectedLeaveModel = null;
            showLoader(false);
            mTeamLeaveList.clear();
            resetListLoadingInfo();
            makeNetworkCall("false");
        }

        if (mActionBarEditTextSearch != null) {
            mActionBarEditTextSearch.setText("");
        }
        mOnFragmentInteractionListener.enableActionBarBackButton(false);
        mOnFragmentInteractionListener.hideKeyboard();
        if (mActionBarEditTextSearch != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mActionBarEditTextSearch.getWindowToken(), 0);
        }

        mSupportActionBar.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_actionbar_logo));
        // After the view was destroyed, the reload is skipped and only isViewDestroyed is cleared;
        // searchPerformed stays true in that case.
        if (searchPerformed) {
            if (!isViewDestroyed) {
                mActionBarEditTextSearch.setText("");
                searchString = null;
                resetListLoadingInfo();
                makeNetworkCall("false");
                searchPerformed = false;
            } else {
                isViewDestroyed = false;
            }
        }
        isSearchOpened = false;
    }

    /**
     * Sets the search layout as the custom view and looks up its views again on each call, so the
     * field references always point at the views now shown.
     */
    private void showCustomizedActionBar() {
        mSwipeToRefresh.setEnabled(false);
        mSupportActionBar.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_actionbar_white));
        mOnFragmentInteractionListener.setDrawerLockMode();
        mOnFragmentInteractionListener.enableActionBarBackButton(true);
        mSupportActionBar.setDisplayShowCustomEnabled(true);
        mSupportActionBar.setCustomView(R.layout.actionbar_search_bar);
        mSupportActionBar.setDisplayShowTitleEnabled(false);
        mActionBarEditTextSearch = mSupportActionBar.getCustomView().findViewById(R.id.edtSearch);
        mActionBarSelectedRows = mSupportActionBar.getCustomView().findViewById(R.id.text_rows_selected);
        mActionBarBottomOrangeLine = mSupportActionBar.getCustomView().findViewById(R.id.view_orange_line);
        isSearchOpened = true;
        // Makes the keyboard's search key reach onEditorAction.
        mActionBarEditTextSearch.setOnEditorActionListener(this);

        if (searchString != null) {
            mActionBarEditTextSearch.setText(searchString);
        }

        // In multi-select mode the bar shows a selection count, e.g. "3 Selected", instead of the
        // search box.
        if (isMultiSelectEnabled) {
            mActionBarEditTextSearch.setVisibility(View.GONE);
            mActionBarSelectedRows.setVisibility(View.VISIBLE);
            mActionBarBottomOrangeLine.setVisibility(View.GONE);
            mActionBarSelectedRows.setText(mSelectedRowList.size() + " Selected");
        } else {
            mActionBarSelectedRows.setVisibility(View.GONE);
            mActionBarEditTextSearch.setVisibility(View.VISIBLE);
            mActionBarBottomOrangeLine.setVisibility(View.VISIBLE);
            mLayoutRootView = mSupportActionBar.getCustomView().findViewById(R.id.layout_rootview);
            // Focus and the soft keyboard are requested only for search, not for the count
            // display.
            mActionBarEditTextSearch.requestFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mActionBarEditTextSearch, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener, or this cast throws
        // ClassCastException; every later call to the host goes through this field.
        mOnFragmentInteractionListener = (OnFragmentInteractionListener) context;
    }

    /**
     * Stops the refresh spinner and footer, lifts the touch block set by pull-to-refresh, then
     * switches to the error screen with isConnectivityIssue true.
     */
    @Override
    public void onConnectivityIssue() {
        mSwipeToRefresh.setRefreshing(false);
        showLoader(false);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Bundle pBundle = new Bundle();
        pBundle.putString("fragmentTag", "");
        pBundle.putBoolean("isConnectivityIssue", true);
        mOnFragmentInteractionListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", pBundle);
    }

    @Override
    public void onSomethingWentWrong() {
        mSwipeToRefresh.setRefreshing(false);
        showLoader(false);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Bundle pBundle = new Bundle();
        pBundle.putString("fragmentTag", "");
        pBundle.putBoolean("isConnectivityIssue", false);
        mOnFragmentInteractionListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", pBundle);
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    public void OnItemClickListener(View view, Object pLeaveDetail) {
        LeaveModel mModel = (LeaveModel) pLeaveDetail;
        if (isMultiSelectEnabled) {
            int counter = 0;
            boolean found = false;
            ArrayList<LeaveModel> mTempList = (ArrayList<LeaveModel>) mSelectedRowList.clone();
            String id = mModel.getLeaveId();
            for (int i = 0; i < mSelectedRowList.size(); i++) {
                if (id.equals(mSelectedRowList.get(i).getLeaveId())) {
                    found = true;
                    mTempList.remove(i);
                }
            }
            if (!found) {
                mTempList.add(mModel);
            }
            mSelectedRowList.clear();
            for (; counter < mTempList.size(); counter++) {
                mSelectedRowList.add(mTempList.get(counter));
            }
            mTeamLeaveAdapter.notifyDataSetChanged();
            mActionBarSelectedRows.setText(mSelectedRowList.size() + " Selected");
        } else {
            // Outside multi-select a viewable row opens the view screen, else an editable row
            // opens the edit screen; a row that is neither does nothing.
            if (mModel.getViewable()) {
                mOnFragmentInteractionListener.initiateViewLeaveSupervisor(mModel.getLeaveId(), mModel.getEmployeeId(), mModel.getEmployeeFullName());
            } else if (mModel.getEditable()) {
                mOnFragmentInteractionListener.initiateEditLeaveSupervisor(mModel.getLeaveId(), mModel.getEmployeeId(), mModel.getEmployeeFullName());
            }
        }
        // Logs the stored mSelectedLeaveModel, not the tapped row.
        Log.d("TeamLeave", "Selected Record: \n" + mSelectedLeaveModel);
    }

    @Override
    public void OnLongClickListener(View view, Object pLeaveDetail) {
        LeaveModel mLeaveModel = (LeaveModel) pLeaveDetail;
        if (!isMultiSelectEnabled) {
            if (mLeaveModel.getApprovable() || mLeaveModel.getCanceledApproved() || mLeaveModel.getCancelable() ||
                    mLeaveModel.getDeletable()) {
                if (!mLeaveModel.getCancelable() && !mLeaveModel.getDeletable()) {
                    isMultiSelectEnabled = true;
                    mLayoutFilterSort.setVisibility(View.GONE);
                    mFloatingActionMenu.setVisibility(View.GONE);
                    mSelectedRowList.add(mLeaveModel);
                    mSelectedLeaveModel = mLeaveModel;
                    // doActionBarOperation trims the list to rows of the same kind and returns the
                    // menu item id to show; the bar then switches to the count display.
                    handleActionBarButtons(doActionBarOperation(mLeaveModel));
                    handleMenuSearch(1);

                    // Approvable is checked first, so a row that is both is treated as an
                    // approval.
                    if (mLeaveModel.getApprovable()) {
                        mSelectedType = "is_approveable";
                    } else if (mLeaveModel.getCanceledApproved()) {
                        mSelectedType = "is_canceled_approve";
                    }
                }
            }
        }
        Log.d("TeamLeave", "Selected Record: \n" + mSelectedLeaveModel);
    }

    @Override
    public void OnPositiveButtonClick(View view, Object leaveModel) {
        LeaveModel mSelectedModel = (LeaveModel) leaveModel;
        // Stored first because onConfirmButtonPress and the delete alert read the row from this
        // field.
        mSelectedLeaveModel = mSelectedModel;
        Log.d("TeamLeave", "Selected Record: \n" + mSelectedLeaveModel);
        if (!isMultiSelectEnabled) {
            // Codes 101 and 301 come back to onConfirmButtonPress; a deletable row instead gets a
            // yes/no alert that sends the delete.
            if (mSelectedModel.getApprovable()) {
                new CommentDialog(101, mDeviceDensity, this, "Approve Leave",
                        "Are you sure you want to approve this leave?");
            } else if (mSelectedModel.getCanceledApproved()) {
                new CommentDialog(301, mDeviceDensity, this, "Approve Canceled Leave",
                        "Are you sure you want to approve this canceled leave?");
            } else if (mSelectedModel.getDeletable()) {
                showAlert("Are you sure you want to delete this leave?");
            }
        }
    }

    @Override
    public void OnNegativeButtonClick(View view, Object leaveModel) {
        LeaveModel mSelectedModel = (LeaveModel) leaveModel;
        mSelectedLeaveModel = mSelectedModel;
        Log.d("TeamLeave", "Selected Record: \n" + mSelectedLeaveModel);
        // Codes 201, 401 and 15 come back to onConfirmButtonPress as single reject, reject-cancel
        // and cancel.
        if (!isMultiSelectEnabled) {
            if (mSelectedModel.getRejectable()) {
                new CommentDialog(201, mDeviceDensity, this, "Reject Leave",
                        "Are you sure you want to reject this leave?");
            } else if (mSelectedModel.getCanceledRejected()) {
                new CommentDialog(401, mDeviceDensity, this, "Reject Canceled Leave",
                        "Are you sure you want to reject this canceled leave?");
            } else if (mSelectedModel.getCancelable()) {
                new CommentDialog(15, mDeviceDensity, this, "Cancel Leave",
                        "Are you sure you want to cancel this leave?");
            }
        }
    }

    /**
     * Builds the delete URL from the stored row's employee and leave ids, picking the flexi or the
     * regular endpoint. The field is cleared before the request is handed to the host.
     */
    public void makeDeleteRequest(boolean pIsFlexi) {
        try {
            String mUrl;
            if (pIsFlexi) {
                mUrl = "https://api.hr-portal.example/api/v1/companies/companies_id/employees/"
                        + mSelectedLeaveModel.getEmployeeId() + "/leave_applications/"
                        + mSelectedLeaveModel.getLeaveId() + "/delete_approved_flexi_leave?portal_type=Employee";
            } else {
                mUrl = "https://api.hr-portal.example/api/v1/companies/companies_id/employees/"
                        + mSelectedLeaveModel.getEmployeeId() + "/leave_applications/"
                        + mSelectedLeaveModel.getLeaveId() + "/delete_approved_leaves?portal_type=Employee";
            }
            mSelectedLeaveModel = null;
            mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_SUPERVISOR_SINGLE_DELETE", mUrl);
        } catch (IOException pE) {
            pE.printStackTrace();
        }
    }

    /**
     * The alert cannot be dismissed without a choice. Yes picks the flexi endpoint when the
     * category, lower-cased, contains "flexi", e.g. "Flexi Leave"; No just closes the alert.
     */
    private void showAlert(String pTitle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(pTitle)
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (mSelectedLeaveModel.getLeaveCategory().toLowerCase().contains("flexi")) {
                            makeDeleteRequest(true);
                        } else {
                            makeDeleteRequest(false);
                        }
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        //  Action for 'NO' Button
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Turns the failure_employees_hash.leave_applications entries into MessageModel objects and
     * shows them in a confirmation dialog with code -2, passing ignore_submit_data. A missing key
     * throws JSONException and no dialog appears.
     */
    public void onFailureMessage(JSONObject pJsonObject) {
        try {
            pJsonObject.getJSONObject("failure_employees_hash");
            JSONArray pArray = pJsonObject.getJSONObject("failure_employees_hash").getJSONArray("leave_applications");
            JSONObject pObject = pJsonObject.getJSONObject("ignore_submit_data");
            mEmployeeFailureList = new ArrayList<>();
            for (int i = 0; i < pArray.length(); i++) {
                MessageModel pModel = new Gson().fromJson(((JSONObject) pArray.get(i)).toString(),
                        MessageModel.class);
                mEmployeeFailureList.add(pModel);
            }
            new EmployeeConfirmationDialog(-2, mFragment, mDeviceDensity, mEmployeeFailureList, pObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The single button reloads: in multi-select mode by leaving it through handleMenuSearch(0),
     * which refetches; otherwise by reloading page one directly.
     */
    private void showResponseAlert(String pTitle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(pTitle)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (isMultiSelectEnabled) {
                            handleMenuSearch(0);
                        } else {
                            resetListLoadingInfo();
                            makeNetworkCall("false");
                        }
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Each branch removes from mTeamLeaveList every row whose flag differs from that of
     * mSelectedLeaveModel, e.g. approvable rows stay while a non-approvable one goes. The
     * parameter only chooses the branch. Returns the menu item id to show, -1 for rows both
     * deletable and cancelable, or 0.
     */
    private int doActionBarOperation(LeaveModel pSelectedLeaveModel) {
        // Iterates a shallow copy so rows can be removed from the real list inside the loop
        // without a ConcurrentModificationException.
        ArrayList<LeaveModel> mTempLeaveList = (ArrayList<LeaveModel>) mTeamLeaveList.clone();
        if (pSelectedLeaveModel.getApprovable()) {
            for (LeaveModel mModel : mTempLeaveList) {
                if (!mModel.getApprovable().equals(mSelectedLeaveModel.getApprovable())) {
                    mTeamLeaveList.remove(mModel);
                }
            }
            // Only the approve and canceled-approve branches notify the adapter here.
            if (mTeamLeaveAdapter != null)
                mTeamLeaveAdapter.notifyDataSetChanged();
            return R.id.action_approve;
        } else if (pSelectedLeaveModel.getCanceledApproved()) {
            for (LeaveModel mModel : mTempLeaveList) {
                if (!mModel.getCanceledApproved().equals(mSelectedLeaveModel.getCanceledApproved())) {
                    mTeamLeaveList.remove(mModel);
                }
            }
            if (mTeamLeaveAdapter != null)
                mTeamLeaveAdapter.notifyDataSetChanged();
            return R.id.action_cancel_approve;
        } else if (pSelectedLeaveModel.getDeletable() && pSelectedLeaveModel.getCancelable()) {
            for (LeaveModel model : mTempLeaveList) {
                if (!model.getDeletable().equals(mSelectedLeaveModel.getDeletable()) || !model.getCancelable().equals(mSelectedLeaveModel.getCancelable())) {
                    mTeamLeaveList.remove(model);
                }
            }

            return -1;
        } else if (pSelectedLeaveModel.getDeletable()) {
            for (LeaveModel mModel : mTempLeaveList) {
                if (!mModel.getDeletable().equals(mSelectedLeaveModel.getDeletable())) {
                    mTeamLeaveList.remove(mModel);
                }
            }
            return R.id.action_delete;
        } else if (pSelectedLeaveModel.getCancelable()) {
            for (LeaveModel mModel : mTempLeaveList) {
                if (!mModel.getCancelable().equals(mSelectedLeaveModel.getCancelable())) {
                    mTeamLeaveList.remove(mModel);
                }
            }
            return R.id.action_cancel;
        } else {
            return 0;
        }
    }

    /**
     * Shows only the menu items for the given case, e.g. approve and reject for action_approve.
     * Values with no case leave the menu as it is; the item fields must already be set by
     * onPrepareOptionsMenu.
     */
    private void handleActionBarButtons(int pActionId) {
        switch (pActionId) {
            case R.id.action_search:
                mMenuItemSearch.setVisible(true);
                mMenuItemApprove.setVisible(false);
                mMenuItemReject.setVisible(false);
                mMenuItemCanceledReject.setVisible(false);
                mMenuItemCanceledApprove.setVisible(false);
                mMenuItemCancel.setVisible(false);
                mMenuItemDelete.setVisible(false);
                break;
            case R.id.action_approve:
                mMenuItemApprove.setVisible(true);
                mMenuItemReject.setVisible(true);
                mMenuItemCanceledReject.setVisible(false);
                mMenuItemCanceledApprove.setVisible(false);
                mMenuItemCancel.setVisible(false);
                mMenuItemDelete.setVisible(false);
                mMenuItemSearch.setVisible(false);
                break;
            case R.id.action_cancel_approve:
                mMenuItemCanceledReject.setVisible(true);
                mMenuItemCanceledApprove.setVisible(true);
                mMenuItemApprove.setVisible(false);
                mMenuItemReject.setVisible(false);
                mMenuItemCancel.setVisible(false);
                mMenuItemDelete.setVisible(false);
                mMenuItemSearch.setVisible(false);
                break;
            case R.id.action_delete:
                mMenuItemDelete.setVisible(true);
                mMenuItemCancel.setVisible(false);
                mMenuItemCanceledReject.setVisible(false);
                mMenuItemCanceledApprove.setVisible(false);
                mMenuItemApprove.setVisible(false);
                mMenuItemReject.setVisible(false);
                mMenuItemSearch.setVisible(false);
                break;
            case R.id.action_cancel:
                mMenuItemCancel.setVisible(true);
                mMenuItemDelete.setVisible(false);
                mMenuItemCanceledReject.setVisible(false);
                mMenuItemCanceledApprove.setVisible(false);
                mMenuItemApprove.setVisible(false);
                mMenuItemReject.setVisible(false);
                mMenuItemSearch.setVisible(false);
                break;
            // Both cancel and delete are shown for rows that are deletable and cancelable at once.
            case -1:
                mMenuItemCancel.setVisible(true);
                mMenuItemDelete.setVisible(true);
                mMenuItemCanceledReject.setVisible(false);
                mMenuItemCanceledApprove.setVisible(false);
                mMenuItemApprove.setVisible(false);
                mMenuItemReject.setVisible(false);
                mMenuItemSearch.setVisible(false);
        }
    }

    /**
     * Dropping the adapter lets a new one be built on the next load.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mTeamLeaveAdapter = null;
    }

    /**
     * A page shorter than 10 rows ends paging and hides the footer, showing "no records" if
     * nothing was ever loaded; a full page keeps the footer and moves to the next page. E.g. 10
     * rows on page 1 set mPageCount to 2, then 4 rows stop further requests.
     */
    public void performOperationOnFetchedList(JSONObject pJsonObject, String pRequestDefination) throws JSONException {
        if (pJsonObject.has("leave_requests") && !pJsonObject.isNull("leave_requests")) {
            JSONArray mLeaves = pJsonObject.getJSONArray("leave_requests");
            if (mLeaves.length() < Integer.valueOf(mRecordsPerPage)) {
                fetchRequired = false;
                showLoader = false;
                if (mLeaves.length() == 0 && mTeamLeaveList.size() == 0) {
                    mTextNoRecords.setVisibility(View.VISIBLE);
                }
            } else {
                showLoader = true;
                mPageCount++;
            }
            // Multi-select pages skip rows whose leave id is already listed; normal pages append
            // everything and keep a copy in mOriginalTeamLeaveList.
            if (isMultiSelectEnabled) {
                for (int mLeavesIndex = 0; mLeavesIndex < mLeaves.length(); mLeavesIndex++) {
                    LeaveModel employee = new Gson().fromJson(((JSONObject) (mLeaves.get(mLeavesIndex)))
                                    .toString(),
                            LeaveModel.class);
                    if (!objectExistsInList(employee, mTeamLeaveList)) {
                        mTeamLeaveList.add(employee);
                    }
                }
            } else {
                for (int mLeavesIndex = 0; mLeavesIndex < mLeaves.length(); mLeavesIndex++) {
                    LeaveModel employee = new Gson().fromJson(((JSONObject) (mLeaves.get(mLeavesIndex)))
                                    .toString(),
                            LeaveModel.class);
                    mTeamLeaveList.add(employee);
                    if (!isMultiSelectEnabled) {
                        mOriginalTeamLeaveList.add(employee);
                    }
                }
            }
            mOnFragmentInteractionListener.hideProgressBar();
            // With a row selected, the list is trimmed again after new rows arrive; since every
            // comparison uses mSelectedLeaveModel, the result keeps only rows matching the
            // selected row's flag.
            if (mSelectedLeaveModel != null) {
                for (LeaveModel mModel : mOriginalTeamLeaveList) {
                    doActionBarOperation(mModel);
                }
            }
            mSwipeToRefresh.setRefreshing(false);
            // Lifts the touch block set by pull-to-refresh before the adapter shows the new rows.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            setupLeaveAdapter();
        }

        // Handled independently of leave_requests; an empty array keeps the previous subordinate
        // list.
        if (pJsonObject.has("subordinate_list")) {
            JSONArray mLeaves = pJsonObject.getJSONArray("subordinate_list");
            if (mLeaves.length() != 0) {
                mSubordinateList = new ArrayList<SubordinateModel>();
                for (int mLeavesIndex = 0; mLeavesIndex < mLeaves.length(); mLeavesIndex++) {
                    SubordinateModel employee = new Gson().fromJson(((JSONObject) (mLeaves.get(mLeavesIndex)))
                                    .toString(),
                            SubordinateModel.class);
                    mSubordinateList.add(employee);
                }
            }
        }
    }

    /**
     * Compares leave ids case-insensitively over a copy of the list and stops at the first match.
     */
    public boolean objectExistsInList(Object mObject, ArrayList mList) {
        LeaveModel mLeavemodel = (LeaveModel) mObject;
        ArrayList<LeaveModel> localList = new ArrayList();
        localList.addAll(mList);
        boolean found = false;
        for (int i = 0; i < localList.size(); i++) {
            LeaveModel mTemp = (LeaveModel) localList.get(i);
            if (mLeavemodel.getLeaveId().equalsIgnoreCase(mTemp.getLeaveId())) {
                found = true;
                break;
            }
        }

        return found;
    }

    /**
     * A multi-select result that arrives after the mode was left is dropped, so it cannot mix into
     * the normal list; every other result is processed.
     */
    public void onListFetchComplete(JSONObject pJsonObject, String pRequestDefination) {
        try {
            if (pRequestDefination.equalsIgnoreCase("REQUEST_DEFINITION_FILTER_LIST_TEAM_LEAVE_MULTISELECT")) {
                if (isMultiSelectEnabled) {
                    performOperationOnFetchedList(pJsonObject, pRequestDefination);
                }
            } else {
                performOperationOnFetchedList(pJsonObject, pRequestDefination);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    /**
     * Loads the next page when the last visible position reaches the item count, which includes
     * the footer. E.g. 10 rows plus footer give 11; at first visible 3 with 8 visible, 3 + 8 = 11
     * triggers once, and preLast blocks a repeat until the count grows.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        switch (view.getId()) {
            case R.id.list_leave:
                int lastItemCount = firstVisibleItem + visibleItemCount;

                if (lastItemCount == totalItemCount) {
                    if (preLast != lastItemCount) {
                        Log.d("Last", "Last");
                        preLast = lastItemCount;
                        Log.d("mPageCount", mPageCount + "");
                        if (fetchRequired) {
                            // Multi-select pages go through the filter request path, so the plain
                            // list flag is turned off first.
                            if (isMultiSelectEnabled) {
                                isDefaultAPI = false;
                                makeNetworkCall("true");
                            } else {
                                makeNetworkCall("true");
                            }
                        }
                    }
                }
        }
    }

    /**
     * Adds the footer only when none is attached and removes it when one is, so repeated calls
     * neither stack footers nor fail.
     */
    private void showLoader(final boolean pShowLoader) {
        if (pShowLoader) {
            if (mListView.getFooterViewsCount() == 0) { // Add the footer only once, otherwise it would be added again on every call.
                mListView.addFooterView(mListviewFooter);
            }
        } else {
            if (mListView.getFooterViewsCount() >= 1) {
                mListView.removeFooterView(mListviewFooter);
            }
        }
    }

    /**
     * Clears the adapter so onResume refetches, marks the view destroyed so showDefaultActionBar
     * skips its search reload, hides the shared floating menu and empties the list.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mTeamLeaveAdapter = null;
        isViewDestroyed = true;
        mOnFragmentInteractionListener.getFloatingActionMenu().setVisibility(View.GONE);
        resetListLoadingInfo();

    }

    /**
     * Must run before any fresh query: page 1, preLast 0 so onScroll can trigger again, paging on,
     * and both row lists emptied.
     */
    public void resetListLoadingInfo() {
        preLast = 0;
        fetchRequired = true;
        mTeamLeaveList.clear();
        mPageCount = 1;
        mOriginalTeamLeaveList.clear();
        if (mTeamLeaveAdapter != null) {
            mTeamLeaveAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onConfirmButtonPress(int pResultCode, String pComments) throws IOException {
        try {
            JSONObject pData = new JSONObject();
            pData.put("approver_comment", pComments);
            pData.put("type_of_employee", "Employee");
            pData.put("commit", "Confirm");
            String pPayload = new Gson().fromJson(pData.toString(), JsonElement.class).toString();

            // The single-row codes read mSelectedLeaveModel, set when the row's button was
            // pressed.
            if (pResultCode == 101) {
                String mUrl = "https://api.hr-portal.example/api/v1/companies/companies_id/employees/"
                        + mSelectedLeaveModel.getEmployeeId() + "/leave_applications/"
                        + mSelectedLeaveModel.getLeaveId() + "/approve_leave?portal_type=Employee";
                mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_SUPERVISOR_SINGLE_APPROVE", mUrl, pPayload);
            } else if (pResultCode == 201) {
                String mUrl = "https://api.hr-portal.example/api/v1/companies/companies_id/employees/"
                        + mSelectedLeaveModel.getEmployeeId() + "/leave_applications/"
                        + mSelectedLeaveModel.getLeaveId() + "/reject_leave?portal_type=Employee";
                mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_SUPERVISOR_SINGLE_REJECT", mUrl, pPayload);
            } else if (pResultCode == 301) {
                String mUrl = "https://api.hr-portal.example/api/v1/companies/companies_id/employees/"
                        + mSelectedLeaveModel.getEmployeeId() + "/leave_applications/"
                        + mSelectedLeaveModel.getLeaveId() + "/approve_cancel_leave?portal_type=Employee";
                mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_SUPERVISOR_SINGLE_CANCEL_APPROVE", mUrl, pPayload);
            } else if (pResultCode == 401) {
                String mUrl = "https://api.hr-portal.example/api/v1/companies/companies_id/employees/"
                        + mSelectedLeaveModel.getEmployeeId() + "/leave_applications/"
                        + mSelectedLeaveModel.getLeaveId() + "/reject_cancel_leave?portal_type=Employee";
                mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_SUPERVISOR_SINGLE_CANCEL_REJECT", mUrl, pPayload);
            } else if (pResultCode == 15) {
                String mUrl = "https://api.hr-portal.example/api/v1/companies/company_id/employees/"
                        + mSelectedLeaveModel.getEmployeeId() + "/leave_applications/leave_application_id/cancel_employee_leave?id="
                        + mSelectedLeaveModel.getLeaveId() + "&portal_type=Employee&cancellation_reason=" + pComments + "&access_by=approver";
                mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_SUPERVISOR_SINGLE_CANCEL", mUrl, "");
            } else if (pResultCode == 10) {
                performBulkReject(pComments);
            } else if (pResultCode == 20) {
                performBulkCancelReject(pComments);
            } else if (pResultCode == 29) {
                performBulkApprove(pComments);
            } else if (pResultCode == 30) {
                performBulkCancelApprove(pComments);
            } else if (pResultCode == -2) {
                mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_SUPERVISOR_BULK_LEAVE_APPLY", pComments,
                        "https://api.hr-portal.example/api/v1/companies/company_id/bulk_leave_employee?portal_type=Employee");
            }
            // The stored row is cleared after every code, bulk ones included. A JSONException is
            // swallowed with nothing sent, while an IOException from the host propagates to the
            // dialog.
            mSelectedLeaveModel = null;

        } catch (JSONException pE) {
        }
    }

    /**
     * Sends the selected leave ids with the comment under the bulk canceled-approve request
     * definition.
     */
    private void performBulkCancelApprove(String pComments) {
        try {
            JSONObject mJsonObject = new JSONObject();
            JSONArray mJSonArray = new JSONArray();
            for (LeaveModel data : mSelectedRowList) {
                mJSonArray.put(data.getLeaveId());
            }
            mJsonObject.put("type_of_employee", "Employee");
            mJsonObject.put("approver_comment", pComments);
            mJsonObject.put("result_array", mJSonArray);
            String pPayload = new Gson().fromJson(mJsonObject.toString(), JsonElement.class).toString();
            mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_SUPERVISOR_BULK_CANCEL_APPROVE", pPayload);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Also sends each row's leave category id in categoryids, in the same order as result_array,
     * e.g. two rows give result_array [L1, L2] and categoryids [7, 9].
     */
    private void performBulkApprove(String pComments) {
        try {
            JSONObject mJsonObject = new JSONObject();
            JSONArray mJSonArray = new JSONArray();
            JSONArray mJSonArray1 = new JSONArray();
            for (LeaveModel data : mSelectedRowList) {
                mJSonArray.put(data.getLeaveId());
                mJSonArray1.put(data.getLeaveCategoryId());
            }
            mJsonObject.put("type_of_employee", "Employee");
            mJsonObject.put("approver_comment", pComments);
            mJsonObject.put("result_array", mJSonArray);
            mJsonObject.put("categoryids", mJSonArray1);
            String pPayload = new Gson().fromJson(mJsonObject.toString(), JsonElement.class).toString();
            mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_SUPERVISOR_BULK_APPROVE", pPayload);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the host's message in an alert whose Ok button reloads the list.
     */
    public void responseHandler(final String pResult) {
        showResponseAlert(pResult);
    }

    @Override
    public void onMultiSelectSpinnerConfirmButtonPress(int pResultCode, ArrayList pSelectedList) {

    }

    @Override
    public void onConfirmButtonPress(int pResultCode, ArrayList pSelectedList) throws IOException {
        if (pResultCode == 100) {
            ArrayList<SubordinateModel> mTempSelectedSortList = new ArrayList<>();
            mTempSelectedSortList.addAll(pSelectedList);
            checkSortProperties(pSelectedList);
            mSelectedSort.clear();
            mSelectedSort.addAll(mTempSelectedSortList);
            resetListLoadingInfo();
            isDefaultAPI = false;
            makeNetworkCall("false");
        }
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchString = mActionBarEditTextSearch.getText().toString();

            mOnFragmentInteractionListener.hideKeyboard();
            resetListLoadingInfo();
            isDefaultAPI = false;
            makeNetworkCall("false");
            handled = true;
        }
        return handled;
    }

    @Override
    public void OnDeleteButtonClick(View view, Object model) {

    }
}
