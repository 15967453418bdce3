/*
 * Shows a supervisor's paged list of team regularization requests and lets the user search, sort,
 * filter, open a request, approve, reject or delete it. The fragment builds request bodies in
 * makeNetworkCall and hands them to the host activity through OnFragmentInteractionListener. The
 * host returns results through onDataFetchComplete, which appends rows to mTeamRegularizationList;
 * the adapter reads that same list. Scrolling to the end asks for the next page until a short page
 * arrives. A long press on a request that can be both approved and rejected switches to a
 * multi-select mode. That mode swaps the search bar for a selection count and sends bulk approve
 * or reject calls. Paging flags, sort fields and the mode flags are shared fields that every path
 * reads and resets.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.renvovan.app.R;
import com.renvovan.app.adapter.TeamRegularizationAdapter;
import com.renvovan.app.bean.LeaveFilterCustomModel;
import com.renvovan.app.bean.RegularizationModel;
import com.renvovan.app.bean.SubordinateModel;
import com.renvovan.app.dialog.CommentDialog;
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

public class TeamRegularizationFragment extends Fragment implements OnActivityInteractionListener, AbsListView.OnScrollListener, OnAdapterInteractionListener, OnDialogInteractionListener, OnMultiselectDialogListener, TextView.OnEditorActionListener {

    /**
     * Kept so the anonymous click listener in initiateView can pass the fragment as the dialog
     * callback target, since `this` there refers to the listener object.
     */
    private Fragment mFragment = this;
    private OnFragmentInteractionListener mOnFragmentInteractionListener;
    /**
     * Holds the lastItem value that last triggered a page load in onScroll, so repeated scroll
     * callbacks at the same bottom position do not fire the same request twice; reset to 0 with
     * the list.
     */
    private int preLast;
    private TeamRegularizationAdapter mTeamRegularizationAdapter;
    private ListView mListView;
    private LinearLayout mLayoutRootView;
    private View mListviewFooter;
    /**
     * Sent as the page size and also parsed with Integer.valueOf in performOperationOnFetchedList
     * to detect the last page, so it must stay a numeric string.
     */
    private String mRecordsPerPage = "30";
    private int mPageCount = 1;
    /**
     * True while more pages may exist. It is cleared when a page comes back shorter than
     * mRecordsPerPage and on every multi-select request, which stops onScroll from fetching
     * further.
     */
    private boolean fetchRequired = true;
    private boolean isSearchOpened;
    /**
     * When true, showDefaultActionBar clears the search and refetches the list. The long press
     * sets it too, so leaving multi-select reloads rows that doActionBarOperation removed.
     */
    private boolean searchPerformed;
    private EditText mActionBarEditTextSearch;
    private ActionBar mSupportActionBar;
    private MenuItem mMenuItemSearch, mMenuItemApprove, mMenuItemReject;
    private String sortBy = null;
    private String sortByOrder = null;
    /**
     * The adapter holds this exact instance, so it is only cleared and refilled, never reassigned;
     * a new list object would leave the adapter showing stale rows.
     */
    private ArrayList<RegularizationModel> mTeamRegularizationList = new ArrayList<>();
    private ArrayList<RegularizationModel> mOriginalTeamRegularizationList = new ArrayList<>();
    private JSONObject mReceivedJsonObject, mFilterJsonObject;
    /**
     * Rows ticked in multi-select mode; shared by reference with the adapter and used to build the
     * id array for bulk actions.
     */
    private ArrayList<RegularizationModel> mSelectedRowList = new ArrayList<>();
    private RegularizationModel mSelectedRegularizationModel;
    private TextView mTextNoRecords, mActionBarSelectedRows;
    private ArrayList<SubordinateModel> mSelectedRegularizationStatus = new ArrayList<>();
    private ArrayList<SubordinateModel> mSelectedRegularizationReason = new ArrayList<>();
    private ArrayList<LeaveFilterCustomModel> mCustomViewList;
    private boolean isFilterSet, isSortSet;
    private ImageView mImgFilterActive, mImgSortActive, mImgLoader;
    private View mActionBarBottomOrangeLine;
    /**
     * Set by onDestroyView so the next showDefaultActionBar skips its search refetch once, then
     * the flag is cleared there.
     */
    private boolean isViewDestroyed, isMultiSelectEnabled;
    private int mDeviceDensity;
    private FloatingActionButton fab;
    private String searchString;
    /**
     * Package-private flag recording whether the last page was full; setupRegularizationAdapter
     * turns it into showing or hiding the list footer spinner.
     */
    boolean showLoader;
    private String mFilteredStartDate, mFilteredEndDate;
    private SwipeRefreshLayout mSwipeToRefresh;
    private LinearLayout mLayoutFilter, mLayoutSort, mLayoutFilterSort;
    private ArrayList<SubordinateModel> mSelectedSort, mSortList, mSubordinateList;
    /**
     * Selects the plain list request in makeNetworkCall. Sort, search and the multi-select path
     * set it false so that a JSON body is sent; a swipe refresh sets it back to true.
     */
    private boolean isDefaultAPI = true;

    public TeamRegularizationFragment() {
        mSelectedSort = new ArrayList<>();
    }

    public static TeamRegularizationFragment newInstance() {
        return new TeamRegularizationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSupportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        mDeviceDensity = getResources().getDisplayMetrics().densityDpi;
        setHasOptionsMenu(true);

        // Arguments carry filter state using keys that mirror those built by the filter click
        // handler. Any parse error is only printed, leaving the fields at whatever values were set
        // before it.
        if (getArguments() != null) {
            try {
                if (getArguments().getString("filterJsonObject") != null) {
                    isFilterSet = true;
                    mFilterJsonObject = new JSONObject(getArguments().getString("filterJsonObject"));
                } else {
                    mFilterJsonObject = null;
                }
                if (getArguments().getString("receivedJsonObject") != null) {
                    mReceivedJsonObject = new JSONObject(getArguments().getString("receivedJsonObject"));
                } else {
                    mReceivedJsonObject = null;
                }

                mSelectedRegularizationStatus = (ArrayList<SubordinateModel>) getArguments().getSerializable("mSelectedRegularizationStatus");
                mSelectedRegularizationReason = (ArrayList<SubordinateModel>) getArguments().getSerializable("mSelectedRegularizationReason");
                mCustomViewList = (ArrayList<LeaveFilterCustomModel>) getArguments().getSerializable("mCustomViewList");
                mSubordinateList = (ArrayList<SubordinateModel>) getArguments().getSerializable("mSubordinateList");
                mFilteredStartDate = getArguments().getString("startDate");
                mFilteredEndDate = getArguments().getString("endDate");
                searchString = getArguments().getString("searchString");
                // A restored sort is copied in without setting isSortSet, so initiateView still
                // calls setupSortData. For example, a restored "Start Date (Descending)" is kept
                // because the list is non-empty, and checkSortProperties then sets sortBy "date",
                // order "desc" and isSortSet true.
                if(getArguments().getSerializable("mSelectedSort") != null) {
                    ArrayList<SubordinateModel> selectedSort = (ArrayList<SubordinateModel>) getArguments().getSerializable("mSelectedSort");
                    mSelectedSort.addAll(selectedSort);
                } else {
                    isSortSet = false;
                }

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_team_regularization, container, false);
        initiateView(mView);
        return mView;
    }

    @Override
    public void onResume() {

        super.onResume();
        mOnFragmentInteractionListener.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_TEAM_REGULARIZATION_REQUESTS", this);
        if (isSearchOpened) {
            mOnFragmentInteractionListener.enableActionBarBackButton(true);
            handleMenuSearch(1);
        } else {
            mOnFragmentInteractionListener.enableActionBarBackButton(false);
        }
        mOnFragmentInteractionListener.changeActiveExpandableList("Team Regularization Requests");
        mOnFragmentInteractionListener.expandNavDrawerGroup("Team Regularization Requests");
        // The adapter is null on first display and after onDestroyView, so the list is fetched
        // only then and not on every resume.
        if (mTeamRegularizationAdapter == null) {
            makeNetworkCall("false");
        }

    }

    /**
     * Maps the first element's display name to the sort_by and sort_by_order values sent to the
     * server and toggles the sort indicator. The list must be non-empty. A name matching no branch
     * leaves the previous sort fields unchanged.
     */
    public void checkSortProperties(ArrayList mSelectedSortData) {
        SubordinateModel subordinateModel = (SubordinateModel) mSelectedSortData.get(0);

        if (subordinateModel.getSubordinateName().equals("Default")) {
            isSortSet = false;
            sortByOrder = null;
            sortBy = null;
            mImgSortActive.setVisibility(View.INVISIBLE);
        } else if (subordinateModel.getSubordinateName().equals("Name (Ascending)")) {
            sortByOrder = "asc";
            sortBy = "name";
            isSortSet = true;
            mImgSortActive.setVisibility(View.VISIBLE);
        } else if (subordinateModel.getSubordinateName().equals("Name (Descending)")) {
            isSortSet = true;
            sortBy = "name";
            sortByOrder = "desc";
            mImgSortActive.setVisibility(View.VISIBLE);
        } else if (subordinateModel.getSubordinateName().equals("Start Date (Ascending)")) {
            sortByOrder = "asc";
            sortBy = "date";
            isSortSet = true;
            mImgSortActive.setVisibility(View.VISIBLE);
        } else if (subordinateModel.getSubordinateName().equals("Start Date (Descending)")) {
            isSortSet = true;
            sortBy = "date";
            sortByOrder = "desc";
            mImgSortActive.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onConfirmButtonPress(int which, ArrayList mSelectedSortData) throws IOException {

        // 100 is the request code given to the sort dialog in initiateView; any other code is
        // ignored here.
        if (which == 100) {
            // Copied before mSelectedSort is cleared. If the dialog hands back the same list it
            // was given, clearing first would also empty the data about to be re-added.
            ArrayList<SubordinateModel> mSelectedRegularizationItem = new ArrayList<>();
            mSelectedRegularizationItem.addAll(mSelectedSortData);
            checkSortProperties(mSelectedSortData);
            mSelectedSort.clear();
            mSelectedSort.addAll(mSelectedRegularizationItem);
            resetListLoadingInfo();
            isDefaultAPI = false;
            makeNetworkCall("false");
        }
    }

    @Override
    public void onMultiSelectSpinnerConfirmButtonPress(int which, ArrayList selectedResult) {

    }

    /**
     * Only removes the footer spinner, and only when no rows are loaded yet. With rows present the
     * footer is left as setupRegularizationAdapter set it.
     */
    public void toggleLoadingIndicator() {

        if (mTeamRegularizationList != null) {
            if (mTeamRegularizationList.size() == 0) {
                showLoader(false);
            }
        }
    }

    /**
     * Picks one of three requests: the plain paged list when no filter exists and isDefaultAPI is
     * true, a paged body of empty filter values plus sort/search, or the stored filter body.
     * Multi-select requests pass empty page arguments and disable further paging. callType is
     * forwarded to the host unchanged, as "true" on refresh and scroll and "false" otherwise.
     */
    private void makeNetworkCall(String callType) {
        mTextNoRecords.setVisibility(View.GONE);
        Gson gson = new Gson();
        try {
            if (mFilterJsonObject == null) {
                if (isDefaultAPI) {
                    toggleLoadingIndicator();
                    mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_LIST_TEAM_REGULARIZATION", callType, String.valueOf(mPageCount), mRecordsPerPage);
                } else {

                    // Without a saved filter, every filter field is sent empty, so only sort, name
                    // search and select_type narrow the result.
                    JSONObject customFields = new JSONObject();
                    JSONArray blank = new JSONArray();
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("regularize_status", blank);
                    jsonObj.put("regularization_reasons", blank);
                    jsonObj.put("start_date", "");
                    jsonObj.put("end_date", "");
                    jsonObj.put("custom_fields", blank);
                    // A fresh 33-letter token is generated for every request built in this branch.
                    jsonObj.put("table_token", getRandomNumber());
                    jsonObj.put("custom_field_values", customFields);

                    // Sort is left out in multi-select mode, so the approvable subset comes back
                    // in server order.
                    if (isSortSet && !isMultiSelectEnabled) {
                        toggleLoadingIndicator();
                        jsonObj.put("sort_by", sortBy);
                        jsonObj.put("sort_by_order", sortByOrder);
                    }

                    if (!(mActionBarEditTextSearch == null)) {
                        if (!mActionBarEditTextSearch.getText().toString().equals("")) {
                            toggleLoadingIndicator();
                            searchPerformed = true;
                            jsonObj.put("name", mActionBarEditTextSearch.getText().toString());
                        }
                    }

                    // Multi-select asks for approvable rows only, and fetchRequired is cleared
                    // because that request is not paged.
                    if (isMultiSelectEnabled) {
                        jsonObj.put("select_type", "is_approveable");
                        fetchRequired = false;
                    }
                    // The body is reparsed with Gson before it is sent.
                    JsonElement jsonElement = gson.fromJson(jsonObj.toString(), JsonElement.class);
                    String jsonInString = jsonElement.toString();
                    if (isMultiSelectEnabled) {
                        mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_FILTER_LIST_TEAM_REGULARIZATION_MULTISELECT", callType, "", "", jsonInString);
                    } else {
                        toggleLoadingIndicator();
                        mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_FILTER_LIST_TEAM_REGULARIZATION", callType, String.valueOf(mPageCount), mRecordsPerPage, jsonInString);
                    }
                }
            } else {
                // mFilterJsonObject persists across calls, so keys that no longer apply are
                // removed. Otherwise a sort, name or select_type from an earlier request would
                // still be sent.
                if (isSortSet && !isMultiSelectEnabled) {
                    toggleLoadingIndicator();
                    mFilterJsonObject.put("sort_by", sortBy);
                    mFilterJsonObject.put("sort_by_order", sortByOrder);
                } else {
                    mFilterJsonObject.remove("sort_by");
                    mFilterJsonObject.remove("sort_by_order");
                }
                if (mActionBarEditTextSearch != null && !mActionBarEditTextSearch.getText().toString().equals("")) {
                    toggleLoadingIndicator();
                    searchPerformed = true;
                    mFilterJsonObject.put("name", mActionBarEditTextSearch.getText().toString());
                } else {
                    mFilterJsonObject.remove("name");
                }
                if (isMultiSelectEnabled) {
                    mFilterJsonObject.put("select_type", "is_approveable");
                    fetchRequired = false;
                } else {
                    mFilterJsonObject.remove("select_type");
                }
                JsonElement jsonElement = gson.fromJson(mFilterJsonObject.toString(), JsonElement.class);
                String jsonInString = jsonElement.toString();
                if (isMultiSelectEnabled) {
                    mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_FILTER_LIST_TEAM_REGULARIZATION_MULTISELECT", callType, "", "", jsonInString);
                } else {
                    mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_FILTER_LIST_TEAM_REGULARIZATION", callType, String.valueOf(mPageCount), mRecordsPerPage, jsonInString);
                }
            }

        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds 33 letters, each drawn from a-z with java.util.Random; the StringBuilder grows past
     * its initial capacity of 20 as needed.
     */
    public String getRandomNumber(){
        char[] chars = "abcdefghijklmnopqrstuvwxyz".toCharArray();
        StringBuilder sb = new StringBuilder(20);
        Random random = new Random();
        for (int i = 0; i < 33; i++) {
            char c = chars[random.nextInt(chars.length)];
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Drops every filter value and the sort, then rebuilds the sort options, which reselects
     * "Default" because mSelectedSort is empty.
     */
    private void resetFilter() {
        mFilterJsonObject = null;
        mReceivedJsonObject = null;
        mSelectedRegularizationReason = null;
        mSelectedRegularizationStatus = null;
        mFilteredStartDate = null;
        mFilteredEndDate = null;
        mImgFilterActive.setVisibility(View.GONE);
        mImgSortActive.setVisibility(View.GONE);
        isFilterSet = false;
        isSortSet = false;
        mSelectedSort.clear();
        setupSortData();
    }

    /**
     * Binds the views, restores the filter and sort indicators and an open search from saved
     * state, and wires the refresh, sort and filter controls. It runs from onCreateView, after
     * onCreate has read the arguments that these checks depend on.
     */
    private void initiateView(View mView) {
        mListView = (ListView) mView.findViewById(R.id.list_leave);
        mImgLoader = (ImageView) mView.findViewById(R.id.img_loader);
        mSwipeToRefresh = (SwipeRefreshLayout) mView.findViewById(R.id.leave_swipe_refresh_layout);
        mLayoutFilter = (LinearLayout) mView.findViewById(R.id.layout_filter);
        mLayoutSort = (LinearLayout) mView.findViewById(R.id.layout_sort);
        mLayoutFilterSort = (LinearLayout) mView.findViewById(R.id.layout_filter_sort);
        mTextNoRecords = (TextView) mView.findViewById(R.id.text_no_records_found);
        mImgFilterActive = (ImageView) mView.findViewById(R.id.img_filter_active);
        mImgSortActive = (ImageView) mView.findViewById(R.id.img_sort_active);
        fab = (FloatingActionButton) mView.findViewById(R.id.fab_add_team_reg);
        // The footer is a progress spinner added once here; showLoader later adds or removes this
        // same view as paging state changes.
        mListviewFooter = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.listview_progressbar, null, false);
        mListView.addFooterView(mListviewFooter);
        mListView.setOnScrollListener(this);
        fab.setOnClickListener(v -> {
            mOnFragmentInteractionListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_ADD_TEAM_REGULARIZATION", null);
        });

        if (isFilterSet) {
            mImgFilterActive.setVisibility(View.VISIBLE);
        } else {
            mImgFilterActive.setVisibility(View.GONE);
        }
        // When no sort was confirmed, setupSortData both builds the option list and applies the
        // current selection via checkSortProperties. When isSortSet is true, the indicator is
        // simply shown.
        if (!isSortSet) {
            setupSortData();
        } else {
            isSortSet = true;
            mImgSortActive.setVisibility(View.VISIBLE);
        }

        if (searchString != null) {
            handleMenuSearch(1);
        }

        mSwipeToRefresh.setColorSchemeResources(R.color.colorPrimary);
        mSwipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeToRefresh.setRefreshing(true);
                mTextNoRecords.setVisibility(View.GONE);
                // Touches on the whole window are blocked during a refresh; the flag is cleared
                // when a page arrives in performOperationOnFetchedList or in either error handler.
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                resetListLoadingInfo();
                resetFilter();
                isDefaultAPI = true;
                showLoader(false);
                makeNetworkCall("true");
            }
        });
        mLayoutSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog gets request code 100 and the current selection, and reports back
                // through onConfirmButtonPress(int, ArrayList).
                SupervisorMultiselectDialog mSupervisorMultiselectDialog = new SupervisorMultiselectDialog(100, mDeviceDensity,
                        "Sort by",
                        mFragment,
                        mSortList,
                        mSelectedSort,
                        false, false
                );
            }
        });

        mLayoutFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Packs the current filter, sort, date range and search text into a bundle for the
                // filter screen, then closes the search bar before switching screens.
                // searchPerformed is cleared first so closing the bar does not also refetch.
                Bundle bundle = new Bundle();
                if (mReceivedJsonObject != null) {
                    bundle.putString("mReceivedJsonObject", mReceivedJsonObject.toString());
                } else {
                    bundle.putString("mReceivedJsonObject", null);
                }
                if (searchPerformed) {
                    bundle.putString("searchString", mActionBarEditTextSearch.getText().toString());
                }
                if(isSortSet){
                    bundle.putSerializable("mSelectedSort",mSelectedSort);
                }
                bundle.putString("startDate", mFilteredStartDate);
                bundle.putString("endDate", mFilteredEndDate);
                bundle.putSerializable("mCustomViewList", mCustomViewList);
                bundle.putSerializable("mSelectedRegularizationStatus", mSelectedRegularizationStatus);
                bundle.putSerializable("mSelectedRegularizationReason", mSelectedRegularizationReason);
                bundle.putSerializable("mSubordinateList", mSubordinateList);
                searchPerformed = false;
                handleMenuSearch(0);
                mOnFragmentInteractionListener.openRegularizationFilterFragment(bundle);
            }
        });
    }

    /**
     * Rebuilds mSortList with three options: Default plus start date ascending and descending.
     * Only an empty selection gets Default; an existing selection is kept and applied.
     */
    private void setupSortData() {
        mSortList = new ArrayList<>();

        SubordinateModel mDefaultSort = new SubordinateModel();
        mDefaultSort.setSubordinateName("Default");
        mDefaultSort.setSubordinateId("0");
        mSortList.add(mDefaultSort);

        if (mSelectedSort == null || mSelectedSort.size() == 0) {
            mSelectedSort.add(mDefaultSort);
        }
        checkSortProperties(mSelectedSort);

        SubordinateModel mStartDateAsc = new SubordinateModel();
        mStartDateAsc.setSubordinateName("Start Date (Ascending)");
        mStartDateAsc.setSubordinateId("3");
        mSortList.add(mStartDateAsc);


        SubordinateModel mStartDateDesc = new SubordinateModel();
        mStartDateDesc.setSubordinateName("Start Date (Descending)");
        mStartDateDesc.setSubordinateId("4");
        mSortList.add(mStartDateDesc);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mOnFragmentInteractionListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mOnFragmentInteractionListener = null;
    }

    /**
     * Loads the next page when the last visible position reaches the item total, which includes
     * the footer. For example, first 25 plus 6 visible gives 31, matching 30 rows plus the footer,
     * so page 2 is requested once; preLast blocks a repeat at 31.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (view.getId() == R.id.list_leave) {
            final int lastItem = firstVisibleItem + visibleItemCount;
            if (lastItem == totalItemCount) {
                if (preLast != lastItem) {
                    preLast = lastItem;
                    Log.d("mPageCount", mPageCount + "");
                    if (fetchRequired) {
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

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Caches the menu items that handleActionBarButtons toggles, so that method relies on this
     * having run first.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        mMenuItemSearch = menu.findItem(R.id.action_search);
        mMenuItemApprove = menu.findItem(R.id.action_approve);
        mMenuItemReject = menu.findItem(R.id.action_reject);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        getActivity().getMenuInflater().inflate(R.menu.menu_main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Switches the action bar between search mode and approve/reject mode. Code 0, which
     * doActionBarOperation returns for a non-approvable row, leaves the items as they are.
     */
    private void handleActionBarButtons(int mActionItemId) {
        switch (mActionItemId) {
            case 0: {
                break;
            }
            case R.id.action_search: {
                mMenuItemSearch.setVisible(true);
                mMenuItemApprove.setVisible(false);
                mMenuItemReject.setVisible(false);
                break;
            }
            case R.id.action_approve: {
                mMenuItemApprove.setVisible(true);
                mMenuItemReject.setVisible(true);
                mMenuItemSearch.setVisible(false);
                break;
            }
        }
    }

    /**
     * Mode 0 closes the search bar, 1 opens it, and -1 toggles based on isSearchOpened.
     */
    public void handleMenuSearch(int mMode) {
        switch (mMode) {
            case 0: {
                showDefaultActionBar();
                break;
            }
            case 1: {
                showCustomizedActionBar();
                break;
            }
            case -1: {
                if (isSearchOpened) {
                    showDefaultActionBar();
                } else {
                    showCustomizedActionBar();
                }
                break;
            }
        }
    }

    /**
     * Restores the normal action bar. If multi-select was active, it also exits that mode, clears
     * the selection and refills the visible list from mOriginalTeamRegularizationList. Re-enabling
     * swipe and fetchRequired lets paging resume.
     */
    private void showDefaultActionBar() {
        mSwipeToRefresh.setEnabled(true);
        mOnFragmentInteractionListener.enableSwipeToOpenDrawer();
        mSupportActionBar.setDisplayShowCustomEnabled(false);
        mSupportActionBar.setDisplayShowTitleEnabled(true);
        mTextNoRecords.setVisibility(View.GONE);
        fetchRequired = true;

        if (isMultiSelectEnabled) {
            handleActionBarButtons(R.id.action_search);
            mLayoutFilterSort.setVisibility(View.VISIBLE);
            isMultiSelectEnabled = false;
            mSelectedRowList.clear();

            showLoader(false);
            mTeamRegularizationAdapter.notifyDataSetChanged();
            mSelectedRegularizationModel = null;
            mTeamRegularizationList.clear();
            for (RegularizationModel mUnsortedModel : mOriginalTeamRegularizationList) {
                mTeamRegularizationList.add(mUnsortedModel);
            }
        }
        if (mActionBarEditTextSearch != null) {
            mActionBarEditTextSearch.setText("");
        }
        mOnFragmentInteractionListener.enableActionBarBackButton(false);
        mOnFragmentInteractionListener.hideKeyboard();
        if (mActionBarEditTextSearch != null) {
            InputMethodManager inputManager = (InputMethodManager)
                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(mActionBarEditTextSearch.getWindowToken(), 0);
        }

        mSupportActionBar.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_actionbar_logo));
        // A search, or a long press that entered multi-select, leaves searchPerformed set; the
        // list is then reloaded without a name filter. After the view was destroyed this reload is
        // skipped once.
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
     * Replaces the title with a custom view and re-reads its widgets each time, because
     * setCustomView inflates a new layout. Multi-select shows "N Selected" in place of the search
     * field; search mode focuses the field and raises the keyboard.
     */
    private void showCustomizedActionBar() {
        mSwipeToRefresh.setEnabled(false);
        mSupportActionBar.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_actionbar_white));
        mOnFragmentInteractionListener.setDrawerLockMode();
        mOnFragmentInteractionListener.enableActionBarBackButton(true);
        mSupportActionBar.setDisplayShowCustomEnabled(true);
        mSupportActionBar.setCustomView(R.layout.actionbar_search_bar);
        mSupportActionBar.setDisplayShowTitleEnabled(false);
        mActionBarEditTextSearch = (EditText) mSupportActionBar.getCustomView().findViewById(R.id.edtSearch);
        mActionBarSelectedRows = (TextView) mSupportActionBar.getCustomView().findViewById(R.id.text_rows_selected);
        mActionBarBottomOrangeLine = mSupportActionBar.getCustomView().findViewById(R.id.view_orange_line);
        mActionBarEditTextSearch.setOnEditorActionListener(this);
        isSearchOpened = true;

        if (searchString != null) {
            mActionBarEditTextSearch.setText(searchString);
        }


        if (isMultiSelectEnabled) {
            mActionBarEditTextSearch.setVisibility(View.GONE);
            mActionBarSelectedRows.setVisibility(View.VISIBLE);
            mActionBarBottomOrangeLine.setVisibility(View.GONE);

            mActionBarSelectedRows.setText(mSelectedRowList.size() + " Selected");
        } else {

            mActionBarSelectedRows.setVisibility(View.GONE);
            mActionBarEditTextSearch.setVisibility(View.VISIBLE);
            mActionBarBottomOrangeLine.setVisibility(View.VISIBLE);
            mLayoutRootView = (LinearLayout) mSupportActionBar.getCustomView().findViewById(R.id.layout_rootview);
            mActionBarEditTextSearch.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(mActionBarEditTextSearch, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Stops every loading state, including the touch block set by refresh, before moving to the
     * error screen with the connectivity flag set.
     */
    @Override
    public void onConnectivityIssue() {

        mSwipeToRefresh.setRefreshing(false);
        showLoader(false);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", "");
        bundle.putBoolean("isConnectivityIssue", true);

        mOnFragmentInteractionListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", bundle);
    }

    @Override
    public void onSomethingWentWrong() {
        mSwipeToRefresh.setRefreshing(false);

        showLoader(false);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", "");
        bundle.putBoolean("isConnectivityIssue", false);

        mOnFragmentInteractionListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", bundle);
    }


    /**
     * Guarded by footer count so the footer is never added twice and removal is not attempted when
     * absent.
     */
    private void showLoader(final boolean isEnable) {
        if (isEnable) {
            if (mListView.getFooterViewsCount() == 0) {
                mListView.addFooterView(mListviewFooter);
            }
        } else {
            if (mListView.getFooterViewsCount() >= 1) {
                mListView.removeFooterView(mListviewFooter);
            }

        }
    }

    /**
     * Appends one page of results. A page shorter than mRecordsPerPage marks the end, and a full
     * page advances mPageCount. For example, 12 rows gives fetchRequired false and no spinner,
     * while 30 rows moves mPageCount from 1 to 2. Only an empty first page shows the no-records
     * text.
     */
    public void performOperationOnFetchedList(JSONObject jsonObject, String onCompleteRequestDefinition) throws JSONException {
        if (jsonObject.has("team_regularization_requests")) {
            if (!jsonObject.isNull("team_regularization_requests")) {
                JSONArray mJsonArray = jsonObject.getJSONArray("team_regularization_requests");
                if (mJsonArray.length() < Integer.valueOf(mRecordsPerPage)) {
                    fetchRequired = false;
                    showLoader = false;
                    if (mJsonArray.length() == 0 && mTeamRegularizationList.size() == 0) {
                        mTextNoRecords.setVisibility(View.VISIBLE);
                    }
                } else {
                    showLoader = true;
                    mPageCount++;
                }
                // Multi-select responses skip rows whose id is already listed, since the
                // long-pressed list already holds some of the same requests.
                if (isMultiSelectEnabled) {
                    for (int i = 0; i < mJsonArray.length(); i++) {
                        JSONObject jsonObj = (JSONObject) mJsonArray.get(i);
                        Gson gson = new Gson();
                        RegularizationModel mSelectedModel = gson.fromJson(jsonObj.toString(), RegularizationModel.class);
                        if (!objectExistsInList(mSelectedModel, mTeamRegularizationList)) {
                            mTeamRegularizationList.add(mSelectedModel);
                        }
                    }

                } else {
                    for (int i = 0; i < mJsonArray.length(); i++) {
                        JSONObject jsonObj = (JSONObject) mJsonArray.get(i);
                        Gson gson = new Gson();
                        RegularizationModel mRegularizationModel = gson.fromJson(jsonObj.toString(), RegularizationModel.class);
                        mTeamRegularizationList.add(mRegularizationModel);
                    }
                }

                // Loading UI and the refresh touch block are cleared only when the response
                // contains a non-null team_regularization_requests array; otherwise they stay as
                // they were.
                mOnFragmentInteractionListener.hideProgressBar();
                mSwipeToRefresh.setRefreshing(false);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                setupRegularizationAdapter();
            }
        }
    }

    /**
     * Compares ids ignoring case over a copy of the given list; the incoming object must have a
     * non-null id.
     */
    public boolean objectExistsInList(Object listObject, ArrayList listInstance) {
        RegularizationModel mObject = (RegularizationModel) listObject;
        ArrayList<RegularizationModel> mList = new ArrayList<>();
        mList.addAll(listInstance);
        boolean isExists = false;
        for (int i = 0; i < mList.size(); i++) {
            if (mObject.getId().equalsIgnoreCase(mList.get(i).getId())) {
                isExists = true;
                break;
            }
        }
        return isExists;
    }

    /**
     * Drops a list response that does not match the current mode. For example, a multi-select page
     * that arrives after multi-select was left is ignored rather than appended. Any other request
     * name is always processed.
     */
    public void onDataFetchComplete(JSONObject mJsonObject, String onCompleteRequestDefinition) {

        try {
            if (onCompleteRequestDefinition.equalsIgnoreCase("REQUEST_DEFINITION_FILTER_LIST_TEAM_REGULARIZATION_MULTISELECT")) {
                if (isMultiSelectEnabled) {
                    performOperationOnFetchedList(mJsonObject, onCompleteRequestDefinition);
                }
            } else if (onCompleteRequestDefinition.equalsIgnoreCase("REQUEST_DEFINITION_FILTER_LIST_TEAM_REGULARIZATION")
                    || onCompleteRequestDefinition.equalsIgnoreCase("REQUEST_DEFINITION_LIST_TEAM_REGULARIZATION")) {
                if (!isMultiSelectEnabled) {
                    performOperationOnFetchedList(mJsonObject, onCompleteRequestDefinition);
                }
            } else {

                performOperationOnFetchedList(mJsonObject, onCompleteRequestDefinition);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Outside multi-select, the selection is cleared on each load. The adapter is created once
     * over the shared lists and only notified afterwards.
     */
    private void setupRegularizationAdapter() {
        if (!isMultiSelectEnabled) {
            mSelectedRowList.clear();

        }
        if (showLoader) {
            showLoader(true);
        } else {
            showLoader(false);
        }

        if (mTeamRegularizationAdapter == null) {
            mTeamRegularizationAdapter = new TeamRegularizationAdapter(getActivity(), this, mTeamRegularizationList, mSelectedRowList);
            mListView.setAdapter(mTeamRegularizationAdapter);
        } else {
            mTeamRegularizationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Nulling the adapter makes onResume fetch again after the view is recreated, and the paging
     * state is reset for that fetch.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mTeamRegularizationAdapter = null;
        isViewDestroyed = true;
        mOnFragmentInteractionListener.getFloatingActionMenu().setVisibility(View.GONE);
        resetListLoadingInfo();
    }

    /**
     * Returns paging to page 1 with an empty list and re-enables scroll loading; callers then
     * issue a new request.
     */
    public void resetListLoadingInfo() {
        preLast = 0;
        fetchRequired = true;
        mTeamRegularizationList.clear();
        mPageCount = 1;
        mOriginalTeamRegularizationList.clear();
        if (mTeamRegularizationAdapter != null) {
            mTeamRegularizationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void isLocationPermissionAcquired(boolean isAcquired) {

    }

    /**
     * In multi-select mode, a tap toggles the row in the selection by id and updates the count.
     * Otherwise the row's fields are passed to the edit screen as the supervisor view.
     */
    @Override
    public void OnItemClickListener(View callerView, Object clickedObject) {
        RegularizationModel mRegularizationModel = (RegularizationModel) clickedObject;

        if (isMultiSelectEnabled) {
            // The clone is edited while the loop walks the original selection, then copied back
            // into the same list instance the adapter holds.
            ArrayList<RegularizationModel> mUpdatedSelectedList = (ArrayList<RegularizationModel>) mSelectedRowList.clone();
            String id = mRegularizationModel.getId();
            int mValue = 0;
            for (int i = 0; i < mSelectedRowList.size(); i++) {
                if (id.equals(mSelectedRowList.get(i).getId())) {
                    mUpdatedSelectedList.remove(i);
                    mValue = 1;
                }
            }
            if (mValue == 0) {
                mUpdatedSelectedList.add(mRegularizationModel);
            }
            mSelectedRowList.clear();

            for (int i = 0; i < mUpdatedSelectedList.size(); i++) {
                mSelectedRowList.add(mUpdatedSelectedList.get(i));
            }

            mTeamRegularizationAdapter.notifyDataSetChanged();
            mActionBarSelectedRows.setText(mSelectedRowList.size() + " Selected");
        } else {

            mSelectedRegularizationModel = mRegularizationModel;
            Bundle mBundle = new Bundle();
            mBundle.putString("regularizationId", mSelectedRegularizationModel.getId());
            mBundle.putString("employeeId", mSelectedRegularizationModel.getEmployeeId());
            mBundle.putString("regularizationDate", mSelectedRegularizationModel.getDate());
            mBundle.putString("appliedOnDate", mSelectedRegularizationModel.getAppliedOn());
            mBundle.putString("checkIn", mSelectedRegularizationModel.getRequestedCheckIn());
            mBundle.putString("checkOut", mSelectedRegularizationModel.getRequestedCheckOut());
            mBundle.putString("status", mSelectedRegularizationModel.getStatus());
            mBundle.putString("typeOfRequest", mSelectedRegularizationModel.getTypeOfRequest());
            mBundle.putString("comment", mSelectedRegularizationModel.getComment());
            mBundle.putString("actualCheckIn", mSelectedRegularizationModel.getActualCheckIn());
            mBundle.putString("actualCheckOut", mSelectedRegularizationModel.getActualCheckOut());
            mBundle.putBoolean("isSupervisor", true);
            mBundle.putBoolean("isDeletable", mSelectedRegularizationModel.getDeletable());
            mOnFragmentInteractionListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_EDIT_REGULARIZATION", mBundle);
        }
        Log.d("DebugTag", "Selected Record: \n" + mSelectedRegularizationModel);
    }

    /**
     * Trims the visible list to rows whose approvable flag equals that of
     * mSelectedRegularizationModel, so the caller must set that field first. It returns the
     * approve menu id for an approvable row and 0 otherwise.
     */
    private int doActionBarOperation(RegularizationModel mSelectedModel) {
        ArrayList<RegularizationModel> mUnsortedList = (ArrayList<RegularizationModel>) mTeamRegularizationList.clone();
        if (mSelectedModel.getApprovable()) {
            for (RegularizationModel mUnsortedModel : mUnsortedList) {
                if (!mUnsortedModel.getApprovable().equals(mSelectedRegularizationModel.getApprovable())) {
                    mTeamRegularizationList.remove(mUnsortedModel);
                }
            }
            mTeamRegularizationAdapter.notifyDataSetChanged();
            return R.id.action_approve;
        }
        return 0;
    }

    @Override
    public void OnLongClickListener(View callerView, Object clickedObject) {
        RegularizationModel mRegularizationModel = (RegularizationModel) clickedObject;

        if (!isMultiSelectEnabled) {
            // Only a row that is both approvable and rejectable starts multi-select.
            // searchPerformed is set so leaving the mode reloads the rows that were trimmed away.
            if (mRegularizationModel.getApprovable() && mRegularizationModel.getRejectable()) {
                isMultiSelectEnabled = true;
                mLayoutFilterSort.setVisibility(View.GONE);
                searchPerformed = true;
                mSelectedRowList.add(mRegularizationModel);
                mSelectedRegularizationModel = mRegularizationModel;
                handleActionBarButtons(doActionBarOperation(mRegularizationModel));
                handleMenuSearch(1);
            }
        }

        Log.d("DebugTag", "Selected Record: \n" + mSelectedRegularizationModel);
    }

    /**
     * Codes 101 and 201 distinguish the single-row approve and reject confirmations in
     * onConfirmButtonPress(int, String); these buttons do nothing during multi-select.
     */
    @Override
    public void OnPositiveButtonClick(View callerView, Object clickedObject) {
        mSelectedRegularizationModel = (RegularizationModel) clickedObject;
        Log.d("DebugTag", "Selected Record: \n" + mSelectedRegularizationModel.toString());
        if (!isMultiSelectEnabled) {
            CommentDialog mCommentDialog = new CommentDialog(101, mDeviceDensity, this, "Approve Request", "Are you sure you want to approve this request?");
        }
    }

    @Override
    public void OnNegativeButtonClick(View callerView, Object clickedObject) {
        mSelectedRegularizationModel = (RegularizationModel) clickedObject;
        Log.d("DebugTag", "Selected Record: \n" + mSelectedRegularizationModel.toString());
        if (!isMultiSelectEnabled) {
            CommentDialog mCommentDialog = new CommentDialog(201, mDeviceDensity, this, "Reject Request", "Are you sure you want to reject this request?");
        }
    }

    /**
     * The chosen row is kept in mSelectedRegularizationModel so performDelete can read its ids
     * after the user confirms.
     */
    @Override
    public void OnDeleteButtonClick(View callerView, Object clickedObject) {
        mSelectedRegularizationModel = (RegularizationModel) clickedObject;
        Log.d("DebugTag", "Selected Record: \n" + mSelectedRegularizationModel.toString());
        if (!isMultiSelectEnabled) {
            showDeleteAlert();
        }
    }

    private void showDeleteAlert() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Are you sure you want to delete this request?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        performDelete();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    private void performDelete() {

        try {
            mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_SUPERVISOR_REGULARIZATION_DELETE", mSelectedRegularizationModel.getId(), mSelectedRegularizationModel.getEmployeeId());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Approve and reject use codes 1 and 2 for bulk actions. The search item opens the bar on the
     * first tap and runs the search on the next one, resetting paging first.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_approve: {
                CommentDialog mCommentDialog = new CommentDialog(1, mDeviceDensity, this, "Approve Regularization", "Are you sure you want to approve these requests?");

                break;
            }

            case R.id.action_reject: {
                CommentDialog mCommentDialog = new CommentDialog(2, mDeviceDensity, this, "Reject Regularization", "Are you sure you want to reject these requests?");

                break;
            }
            case R.id.action_search: {

                if (!isSearchOpened) {
                    searchString = null;
                    handleMenuSearch(1);
                } else {
                    searchString = mActionBarEditTextSearch.getText().toString();
                    resetListLoadingInfo();
                    mOnFragmentInteractionListener.hideKeyboard();
                    isDefaultAPI = false;
                    makeNetworkCall("false");
                }
                break;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles the comment dialog result. 101 and 201 approve or reject the single selected row,
     * and 1 and 2 send a bulk action for mSelectedRowList. Every code reads the selected row's id
     * into the body, so mSelectedRegularizationModel must be set. It is cleared afterwards.
     */
    @Override
    public void onConfirmButtonPress(int requestCode, String comment) throws IOException {
        try {
            JSONObject jsonObj = new JSONObject();

            jsonObj.put("approver_comment", comment);
            jsonObj.put("regularize_request_id", mSelectedRegularizationModel.getId());
            Gson gson = new Gson();
            JsonElement jsonElement = gson.fromJson(jsonObj.toString(), JsonElement.class);
            String jsonInString = jsonElement.toString();
            if (requestCode == 101) {
                String requestURL = "https://api.hrportal.example/api/v1/companies/company_id/employees/employee_id/regularize_requests/" + mSelectedRegularizationModel.getId() + "/approve_request?portal_type=Employee";
                mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_SUPERVISOR_REGULARIZATION_APPROVE", requestURL, jsonInString);

            } else if (requestCode == 201) {
                String requestURL = "https://api.hrportal.example/api/v1/companies/company_id/employees/employee_id/regularize_requests/" + mSelectedRegularizationModel.getId() + "/reject_request?portal_type=Employee";
                mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_SUPERVISOR_REGULARIZATION_REJECT", requestURL, jsonInString);

            } else if (requestCode == 1) {
                performBulkOperations("Approved", comment);
            } else if (requestCode == 2) {
                performBulkOperations("Rejected", comment);
            }
            mSelectedRegularizationModel = null;
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends every selected id in one request, with the operation name as type_of_bulk_action.
     */
    private void performBulkOperations(String mOperationType, String mComment) throws JSONException, IOException {
        JSONObject jsonObj = new JSONObject();
        JSONArray mSelectedIDs = new JSONArray();
        for (RegularizationModel mModel : mSelectedRowList) {
            mSelectedIDs.put(mModel.getId());
        }
        jsonObj.put("regularize_requests", mSelectedIDs);
        jsonObj.put("approver_comment", mComment);
        jsonObj.put("type_of_bulk_action", mOperationType);
        Gson gson = new Gson();
        JsonElement jsonElement = gson.fromJson(jsonObj.toString(), JsonElement.class);
        String jsonInString = jsonElement.toString();
        mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_SUPERVISOR_REGULARIZATION_BULK_OPERATION", "https://api.hrportal.example/api/v1/companies/company_id/bulk_regularize_request_actions?portal_type=Employee", jsonInString);
    }

    /**
     * Called with the outcome message of an approve, reject or delete action.
     */
    public void responseHandler(final String message) {
        showResponseAlert(message);
    }

    private void showResponseAlert(String message) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        resetListLoadingInfo();
                        // In multi-select, toggling the search bar closes it and exits the mode,
                        // and the searchPerformed flag set by the long press triggers the reload.
                        // Otherwise the list is reloaded directly.
                        if (isMultiSelectEnabled) {
                            handleMenuSearch(-1);
                        } else {
                            makeNetworkCall("false");
                        }

                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Only the keyboard's search action runs a search; other editor actions return false so the
     * default handling applies.
     */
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
}
