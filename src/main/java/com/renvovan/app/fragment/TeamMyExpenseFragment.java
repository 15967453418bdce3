/*
 * Shows a supervisor the team's expense reports in a paged list and lets them search, approve,
 * reject, download, delete or open reports. initiateNetworkCall asks the host activity, through
 * mListener, for one page using mPageCount, a page size of 50, searchString and mSelectedType. The
 * host hands the JSON back to onDataFetchComplete, which appends the parsed reports to
 * mExpenseList. The adapter shares that list and mSelectedRowList, so in-place changes only need
 * notifyDataSetChanged. Scrolling to the end loads the next page while fetchRequired holds, and
 * resetListView starts over from page 1. Confirmations come back through onConfirmButtonPress
 * (dialog ids 8 to 11) and onPositiveButtonClick, and action results come back through
 * onResponseHandler.
 */
package com.renvovan.app.fragment;

import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.renvovan.app.R;
import com.renvovan.app.adapter.TeamExpenseAdapter;
import com.renvovan.app.bean.ExpenseModel;
import com.renvovan.app.bean.SubordinateModel;
import com.renvovan.app.dialog.CommentDialog;
import com.renvovan.app.interfaces.OnActivityInteractionListener;
import com.renvovan.app.interfaces.OnAdapterInteractionListener;
import com.renvovan.app.interfaces.OnAlertCallbackListener;
import com.renvovan.app.interfaces.OnDialogInteractionListener;
import com.renvovan.app.interfaces.OnFragmentInteractionListener;
import com.renvovan.app.util.Constant;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance receives all of these: list scroll events, host-activity callbacks, adapter row
 * clicks, alert and comment-dialog answers, and the search field's IME action.
 */
public class TeamMyExpenseFragment extends Fragment implements AbsListView.OnScrollListener, OnActivityInteractionListener, OnAdapterInteractionListener, OnAlertCallbackListener, OnDialogInteractionListener, TextView.OnEditorActionListener {

    /**
     * Host activity, set in onAttach and cleared in onDetach. Every network call, navigation,
     * alert and keyboard action goes through it, so the callbacks below need the fragment to be
     * attached.
     */
    private OnFragmentInteractionListener mListener;
    private TeamExpenseAdapter mExpenseAdapter;
    private ListView mListViewExpense;
    private SwipeRefreshLayout mSwipeToRefresh;
    private LinearLayout mLayoutRootView;
    /**
     * The one list instance the adapter is built on. Pages are appended to it and it is cleared in
     * place, never replaced, so the adapter always points at the current data.
     */
    private ArrayList<ExpenseModel> mExpenseList = new ArrayList<>();
    private TextView mTextNoExpenseFound;
    /**
     * True from a long-press on a report that is both approvable and rejectable until
     * showDefaultActionBar runs. While it is true, row taps toggle selection instead of running
     * row actions.
     */
    private boolean isMultiSelectEnabled;
    private MenuItem mMenuItemSearch, mMenuItemApprove, mMenuItemReject;
    /**
     * Reports picked in multi-select mode. The adapter holds this same instance, and the bulk
     * request bodies take their report ids from it.
     */
    private ArrayList<ExpenseModel> mSelectedRowList = new ArrayList<>();
    private ActionBar mSupportActionBar;
    private EditText mActionBarEditTextSearch;
    private TextView mActionBarSelectedRows;
    private View mActionBarBottomOrangeLine;
    private FloatingActionButton addTeamExpense;
    private TextView mTextNoRecords;
    /**
     * The report whose delete alert is pending. deleteSingleExpense reads it on a positive answer,
     * and onNegativeButtonClick clears it.
     */
    private ExpenseModel modelToDelete;
    /**
     * Search text sent with each list request. It is null whenever the search bar is closed.
     */
    private String searchString;
    /**
     * Page size, kept as a string because it is sent as-is and also parsed to compare against the
     * returned count. A page of exactly 50 items means another page may follow.
     */
    private String mRecordsPerPage = "50";
    /**
     * 1-based page to request next. It is only incremented after a full page arrives, so a short
     * page leaves it where it was.
     */
    private int mPageCount = 1;
    /**
     * Progress footer, inflated once in initiateView and added or removed by showLoader.
     */
    private View mListviewFooter;
    /**
     * The lastItem value at which a scroll-triggered load last started. It stops repeated loads
     * while the list still ends at the same position.
     */
    private int preLast;
    /**
     * Extra filter sent with list requests. OnLongClickListener sets it to "is_approveable" and
     * showDefaultActionBar clears it.
     */
    private String mSelectedType;
    /**
     * Whether more pages may exist. It becomes false once a page comes back empty or shorter than
     * mRecordsPerPage, and resetListView sets it true again.
     */
    private boolean fetchRequired = true;
    /**
     * Whether the custom search or selection view is currently showing in the action bar.
     */
    private boolean isSearchOpen = false;
    /**
     * Records the empty result so onResume can restore the "no expenses" state when it does not
     * refetch.
     */
    private boolean mNoReportsFound;
    /**
     * Read by setupExpenseAdapter to decide whether the footer stays after a page is shown. It is
     * separate from the showLoader(boolean) method of the same name.
     */
    private boolean showLoader;

    /**
     * The report that the open single approve or reject dialog refers to. It is read when the
     * dialog confirms.
     */
    private ExpenseModel modelToSubmit;

    public TeamMyExpenseFragment() {
        // Required empty public constructor
    }

    public static TeamMyExpenseFragment newInstance() {
        return new TeamMyExpenseFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the options-menu callbacks below are never invoked for this fragment.
        setHasOptionsMenu(true);

        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_team_my_expense, container, false);
        initiateView(view);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        getActivity().getMenuInflater().inflate(R.menu.menu_main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // These item references are used later by showDefaultActionBar and OnLongClickListener, so
        // those need this method to have run at least once.
        mMenuItemSearch = menu.findItem(R.id.action_search);
        mMenuItemApprove = menu.findItem(R.id.action_approve);
        mMenuItemReject = menu.findItem(R.id.action_reject);
        mMenuItemSearch.setVisible(true);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Approve and reject open a CommentDialog with ids 10 and 11, and the answer returns
        // through onConfirmButtonPress. When search is closed, the search item opens an empty
        // search bar. When it is open, the item acts as submit, the same as the keyboard's search
        // key.
        switch (item.getItemId()) {
            case R.id.action_approve:
                new CommentDialog(10, -1, this
                        , "Approve Expenses", "Are you sure you want to approve these expenses?");
                break;
            case R.id.action_reject:
                new CommentDialog(11, -1, this
                        , "Reject Expenses", "Are you sure you want to reject these expenses?");
                break;
            case R.id.action_search:
                if (!isSearchOpen) {
                    // Cleared first so showCustomizedActionBar does not refill the field with an
                    // earlier query.
                    searchString = null;
                    if (mActionBarEditTextSearch != null)
                        mActionBarEditTextSearch.setText("");
                    handleMenuSearch(-1);
                } else {
                    searchString = mActionBarEditTextSearch.getText().toString();
                    mListener.hideKeyboard();
                    // The list is reset before the fetch so the results replace the current rows
                    // from page 1 instead of being appended to them.
                    resetListView();
                    initiateNetworkCall("false");
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Action -1 toggles on isSearchOpen, 0 closes, 1 opens, and any other value does nothing.
     * Closing refetches without a filter, because showDefaultActionBar nulls searchString and
     * mSelectedType before initiateNetworkCall reads them.
     */
    public void handleMenuSearch(int action) {
        switch (action) {
            case -1: // click
                if (isSearchOpen) {
                    showDefaultActionBar();
                    resetListView();
                    initiateNetworkCall("false");
                } else {
                    showCustomizedActionBar();
                }
                break;
            case 0: // close
                showDefaultActionBar();
                resetListView();
                initiateNetworkCall("false");
                break;
            case 1: // open
                showCustomizedActionBar();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        // Only the IME search action is handled here. Returning false for any other action leaves
        // it to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchString = mActionBarEditTextSearch.getText().toString();
            mListener.hideKeyboard();
            resetListView();
            initiateNetworkCall("false");
            handled = true;
        }
        return handled;
    }

    /**
     * Disables swipe-to-refresh, locks the drawer, shows the back button and replaces the title
     * with the custom layout. The custom-view children are looked up again on every call because
     * setCustomView with a layout id inflates a new view each time.
     */
    private void showCustomizedActionBar() {
        mSwipeToRefresh.setEnabled(false);
        mSupportActionBar.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_actionbar_white));
        mListener.setDrawerLockMode();
        mListener.enableActionBarBackButton(true);
        mSupportActionBar.setDisplayShowCustomEnabled(true);
        mSupportActionBar.setCustomView(R.layout.actionbar_search_bar);
        mSupportActionBar.setDisplayShowTitleEnabled(false);
        mActionBarEditTextSearch = (EditText) mSupportActionBar.getCustomView().findViewById(R.id.edtSearch);
        mActionBarSelectedRows = (TextView) mSupportActionBar.getCustomView().findViewById(R.id.text_rows_selected);
        mActionBarBottomOrangeLine = mSupportActionBar.getCustomView().findViewById(R.id.view_orange_line);
        isSearchOpen = true;
        mActionBarEditTextSearch.setOnEditorActionListener(this);
        // Puts back a query that is still held, for example when initiateView reopens the bar.
        if (searchString != null)
            mActionBarEditTextSearch.setText(searchString);
        // In multi-select the bar shows the selection count, for example "1 Selected" right after
        // the long-press that picked the first row. Otherwise it shows the search field, focused,
        // and asks for the soft keyboard.
        if (isMultiSelectEnabled) {
            mActionBarEditTextSearch.setVisibility(View.GONE);
            mActionBarSelectedRows.setVisibility(View.VISIBLE);
            mActionBarBottomOrangeLine.setVisibility(View.GONE);
            mActionBarSelectedRows.setText(mSelectedRowList.size() + " Selected");
        } else {
            mActionBarSelectedRows.setVisibility(View.GONE);
            mActionBarEditTextSearch.setVisibility(View.VISIBLE);
            mActionBarBottomOrangeLine.setVisibility(View.VISIBLE);
            mActionBarEditTextSearch.requestFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mActionBarEditTextSearch, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Undoes both search mode and multi-select and needs the menu items captured in
     * onPrepareOptionsMenu. Leaving multi-select also clears the selection and the list, because
     * entering it removed non-actionable rows from mExpenseList, so the list must be loaded again.
     */
    private void showDefaultActionBar() {
        mSwipeToRefresh.setEnabled(true);
        mListener.enableSwipeToOpenDrawer();
        mSupportActionBar.setDisplayShowCustomEnabled(false);
        mSupportActionBar.setDisplayShowTitleEnabled(true);
        mTextNoExpenseFound.setVisibility(View.GONE);
        mMenuItemSearch.setVisible(true);
        mMenuItemApprove.setVisible(false);
        mMenuItemReject.setVisible(false);
        fetchRequired = true;
        if (isMultiSelectEnabled) {
            addTeamExpense.setVisibility(View.VISIBLE);
            isMultiSelectEnabled = false;
            mSelectedRowList.clear();
            showLoader(false);
            resetListView();
        }
        if (mActionBarEditTextSearch != null)
            mActionBarEditTextSearch.setText("");
        mListener.enableActionBarBackButton(false);
        mListener.hideKeyboard();
        if (mActionBarEditTextSearch != null) {
            View view = mActionBarEditTextSearch;
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding through the field's window token closes the keyboard even when the host's
            // hideKeyboard does not reach it.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        mSupportActionBar.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_actionbar_logo));
        if (mActionBarEditTextSearch != null)
            mActionBarEditTextSearch.setText("");
        // These are reset last so that a following initiateNetworkCall, as in handleMenuSearch,
        // requests the unfiltered list.
        searchString = null;
        mSelectedType = null;
        isSearchOpen = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this fragment with the host under its tag and marks the "Team Expenses" group
        // in the navigation drawer.
        mListener.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_TEAM_EXPENSE", this);
        mListener.changeActiveExpandableList("Team Expenses");
        mListener.expandNavDrawerGroup("Team Expenses");
        // An empty list triggers a fetch on resume. A list that is already filled, for example on
        // returning from a report, is kept as it is, and its empty state is restored from
        // mNoReportsFound.
        if (mExpenseList == null || mExpenseList.size() == 0) {
            initiateNetworkCall("false");
            mTextNoExpenseFound.setVisibility(View.GONE);
            mListViewExpense.setVisibility(View.VISIBLE);
        } else {
            if (mNoReportsFound) {
                mTextNoExpenseFound.setVisibility(View.VISIBLE);
                mListViewExpense.setVisibility(View.GONE);
            }
        }
        mListener.enableActionBarBackButton(false);
    }

    /**
     * Shows the add button again after each list response.
     */
    private void setupFAM() {
        addTeamExpense.setVisibility(View.VISIBLE);
    }

    /**
     * isSwipeRefresh reaches the host as the string "true" or "false", and the scroll-triggered
     * load also passes "true". An IOException is only logged, so the list keeps its current rows.
     */
    private void initiateNetworkCall(String isSwipeRefresh) {
        try {
            mListener.makeNetworkCall("REQUEST_DEFINITION_TEAM_LIST_EXPENSE", isSwipeRefresh, String.valueOf(mPageCount), mRecordsPerPage, searchString, mSelectedType);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the views, takes the activity's support action bar (the host must be an
     * AppCompatActivity for this cast) and inflates the paging footer once.
     */
    private void initiateView(View view) {
        // List view
        mListViewExpense = (ListView) view.findViewById(R.id.list_team_expense);
        // Swipe to refresh
        mSwipeToRefresh = (SwipeRefreshLayout) view.findViewById(R.id.team_expense_swipe_refresh_layout);
        // Text no expense found
        mTextNoExpenseFound = (TextView) view.findViewById(R.id.text_no_team_expenses_found);
        addTeamExpense = (FloatingActionButton) view.findViewById(R.id.fab_add_team_expense);
        // Setting actionbar
        mSupportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        mListviewFooter = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.listview_progressbar, null, false);

        // Setup swipe to refresh
        mSwipeToRefresh.setColorSchemeResources(R.color.colorPrimary);
        // Blocks touches on the whole window until onDataFetchComplete, onConnectivityIssue or
        // onSomethingWentWrong clears FLAG_NOT_TOUCHABLE.
        mSwipeToRefresh.setOnRefreshListener(() -> {
            mSwipeToRefresh.setRefreshing(true);
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            resetListView();
            initiateNetworkCall("true");
        });

        // Add expense button
        addTeamExpense.setOnClickListener(view1 -> {
            // Resets the static state shared with MultipleExpenseFragment so the new form starts
            // empty, then opens it in supervisor mode with category data loading.
            Bundle bundle = new Bundle();
            MultipleExpenseFragment.makeNetworkCall = true;
            MultipleExpenseFragment.clearCustomContainer = true;
            MultipleExpenseFragment.expenseJsonList.clear();
            MultipleExpenseFragment.mSelectedEmployeeName.clear();
            MultipleExpenseFragment.selectedEmployeeName = null;
            bundle.putBoolean("loadCategorySpinnerData", true);
            bundle.putBoolean("isSupervisor", true);
            mListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_MULTIPLE_EXPENSE", bundle);
            // The host's floating action menu is closed and hidden while the expense form is
            // showing.
            mListener.getFloatingActionMenu().close(false);
            mListener.getFloatingActionMenu().setVisibility(View.INVISIBLE);
        });
        // Reopens the search bar when searchString is already set at the time the view is created.
        if (searchString != null)
            handleMenuSearch(1);
        // This listener drives paging: onScroll decides when the next page is requested.
        mListViewExpense.setOnScrollListener(this);
    }

    /**
     * Starts over from page 1. preLast returns to 0 so that reaching the bottom can start a load
     * again. The adapter is notified of the cleared list.
     */
    public void resetListView() {
        showLoader(false);
        mExpenseList.clear();
        if (mExpenseAdapter != null) {
            mExpenseAdapter.notifyDataSetChanged();
        }
        mPageCount = 1;
        preLast = 0;
        fetchRequired = true;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The bottom is reached when first plus visible equals total. For example, 45 plus 5
        // equals 50, so with preLast at 0 page mPageCount is requested and preLast becomes 50. For
        // an empty list, 0 plus 0 equals 0 but preLast is also 0, so no load starts.
        switch (listView.getId()) {
            case R.id.list_team_expense:
                final int lastItem = firstVisibleItem + visibleItemCount;
                if (lastItem == totalItemCount) {
                    if (preLast != lastItem) { //to avoid multiple calls for last item
                        Log.d("Last", "Last");
                        preLast = lastItem;
                        Log.d("mPageCount", "" + mPageCount);
                        if (fetchRequired) {
                            initiateNetworkCall("true");
                            showLoader(true);
                        }
                    }
                }
                break;
        }
    }

    /**
     * The footer is added only when no footer is present, so repeated calls never stack copies of
     * it. Removing it is harmless when it is absent, since ListView.removeFooterView then just
     * returns false.
     */
    private void showLoader(boolean isLoaderVisible) {
        if (isLoaderVisible) {
            if (mListViewExpense.getFooterViewsCount() == 0)
                mListViewExpense.addFooterView(mListviewFooter);
        } else {
            mListViewExpense.removeFooterView(mListviewFooter);
        }
    }

    /**
     * Called by the host with a list response. It always stops the refresh and re-enables touches.
     * A response without "expense_report" leaves the list unchanged. An empty array stops paging
     * and shows "no expenses" only when nothing was loaded before. Otherwise a full page of 50
     * moves mPageCount from 1 to 2 and keeps paging on, while 30 items marks the last page.
     */
    public void onDataFetchComplete(JSONObject response, String requestDefinition) {
        setupFAM();
        mSwipeToRefresh.setRefreshing(false);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        ArrayList<ExpenseModel> list = new ArrayList<>();
        try {
            if (response.has("expense_report")) {
                JSONArray reportArray = response.getJSONArray("expense_report");
                if (reportArray.length() == 0) {
                    fetchRequired = false;
                    showLoader = false;
                    showLoader(false);
                    if (reportArray.length() == 0 && mExpenseList.size() == 0) {
                        mTextNoExpenseFound.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    // Integer.valueOf parses the page size for the comparison. A non-numeric value
                    // would throw a NumberFormatException, which the JSONException handler does
                    // not catch.
                    if (!mRecordsPerPage.equalsIgnoreCase("")) {
                        if (reportArray.length() < Integer.valueOf(mRecordsPerPage)) {
                            fetchRequired = false;
                            showLoader = false;
                        } else {
                            showLoader = true;
                            mPageCount++;
                        }
                    }
                    // Each element is turned back into a JSON string and mapped by Gson onto
                    // ExpenseModel. Items are appended in server order after the earlier pages.
                    for (int i = 0; i < reportArray.length(); i++) {
                        ExpenseModel expenseModel = new Gson().fromJson(((JSONObject) reportArray.get(i)).toString(), ExpenseModel.class);
                        mExpenseList.add(expenseModel);
                    }
                    if(mExpenseList.size()==0){
                        mTextNoExpenseFound.setVisibility(View.VISIBLE);
                        mListViewExpense.setVisibility(View.GONE);
                        mNoReportsFound = true;
                    }else {
                        // mNoReportsFound records the outcome so onResume can restore the empty or
                        // filled view without refetching.
                        mTextNoExpenseFound.setVisibility(View.GONE);
                        mListViewExpense.setVisibility(View.VISIBLE);
                        mNoReportsFound = false;
                    }
                    // Sets the footer from the showLoader field, then creates the adapter or
                    // notifies it.
                    setupExpenseAdapter(list);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The adapter is created once per view with the shared list instances, and later calls only
     * notify it. onDestroyView nulls the adapter, so a recreated view gets a fresh one.
     */
    private void setupExpenseAdapter(ArrayList<ExpenseModel> tempList) {
        if (showLoader)
            showLoader(true);
        else
            showLoader(false);
        if (mExpenseAdapter == null) {
            mExpenseAdapter = new TeamExpenseAdapter(getActivity(), this,
                    mExpenseList, mSelectedRowList);
            mListViewExpense.setAdapter(mExpenseAdapter);
        } else {
            mExpenseAdapter.notifyDataSetChanged();
        }
    }

    private void deleteSingleExpense(ExpenseModel expenseModel) {
        try {
            // Sends the report id. The result arrives in onResponseHandler.
            mListener.makeNetworkCall("REQUEST_DEFINITION_DELETE_SINGLE_EXPENSE_REPORT", expenseModel.getReportId());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement OnFragmentInteractionListener fails here at attach,
        // instead of later at the first callback.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Released so the fragment holds no reference to the activity after detach.
        mListener = null;
    }

    @Override
    public void isLocationPermissionAcquired(boolean isAcquired) {
        // Do nothing
    }

    @Override
    public void onConnectivityIssue() {
        // Clears every loading state (refresh, footer, touch block) before switching to the error
        // screen with isConnectivityIssue set to true. onSomethingWentWrong does the same with
        // false.
        mListener.getFloatingActionMenu().setVisibility(View.GONE);
        mSwipeToRefresh.setRefreshing(false);
        showLoader(false);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", "");
        bundle.putBoolean("isConnectivityIssue", true);
        mListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", bundle);
    }

    @Override
    public void onSomethingWentWrong() {
        mListener.getFloatingActionMenu().setVisibility(View.GONE);
        mSwipeToRefresh.setRefreshing(false);
        showLoader(false);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", "");
        bundle.putBoolean("isConnectivityIssue", false);
        mListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is dropped along with its ListView. resetListView empties the data so the
        // next onResume refetches. showDefaultActionBar restores the activity's action bar, which
        // outlives this view.
        mExpenseAdapter = null;
        mListener.getFloatingActionMenu().setVisibility(View.GONE);
        resetListView();
        showDefaultActionBar();
    }


    @Override
    public void OnNegativeButtonClick(View view, Object expenseModel) {
        // Do nothing
    }

    @Override
    public void OnPositiveButtonClick(View v, Object o) {
        // Do nothing
    }

    @Override
    public void OnLongClickListener(View view, Object object) {
        ExpenseModel expenseModel = (ExpenseModel) object;
        // Enters multi-select only when it is not already active and the report is both approvable
        // and rejectable. Rows with neither flag are then removed from the list, while rows with
        // only one of the two flags stay. The menu switches to approve and reject, and later
        // fetches are filtered by mSelectedType.
        if (!isMultiSelectEnabled && expenseModel.getApprovable() && expenseModel.getRejectable()) {
            isMultiSelectEnabled = true;
            addTeamExpense.setVisibility(View.GONE);
            mSelectedRowList.add(expenseModel);
            // Iterating a copy lets rows be removed from mExpenseList without a
            // ConcurrentModificationException.
            ArrayList<ExpenseModel> list = (ArrayList<ExpenseModel>) mExpenseList.clone();
            for (ExpenseModel model : list) {
                if (!model.getApprovable() && !model.getRejectable()) {
                    mExpenseList.remove(model);
                }
            }
            if (mExpenseAdapter != null)
                mExpenseAdapter.notifyDataSetChanged();
            mMenuItemSearch.setVisible(false);
            mMenuItemApprove.setVisible(true);
            mMenuItemReject.setVisible(true);
            mExpenseAdapter.notifyDataSetChanged();
            handleMenuSearch(1);
            mSelectedType = "is_approveable";
        }
    }

    @Override
    public void OnItemClickListener(View view, Object object) {
        ExpenseModel expenseModel = (ExpenseModel) object;
        if (isMultiSelectEnabled) {
            // Toggles the tapped report by report id: a match is removed and an unmatched report
            // is added. For example, with [A] selected, tapping B gives [A, B] and "2 Selected",
            // and tapping A again gives [B]. Rows lacking either flag are ignored.
            if (expenseModel.getApprovable() && expenseModel.getRejectable()) {
                ArrayList<ExpenseModel> removeExpense = (ArrayList<ExpenseModel>) mSelectedRowList.clone();
                String id = expenseModel.getReportId();
                boolean doesExpenseMatchFound = false;
                for (int i = 0; i < mSelectedRowList.size(); i++) {
                    if (id.equals(mSelectedRowList.get(i).getReportId())) {
                        removeExpense.remove(i);
                        doesExpenseMatchFound = true;
                    }
                }
                if (!doesExpenseMatchFound)
                    removeExpense.add(expenseModel);
                // The result is copied back into the same list instance, because the adapter holds
                // mSelectedRowList itself.
                mSelectedRowList.clear();
                for (int j = 0; j < removeExpense.size(); j++) {
                    mSelectedRowList.add(removeExpense.get(j));
                }
                mExpenseAdapter.notifyDataSetChanged();
                mActionBarSelectedRows.setText(mSelectedRowList.size() + " Selected");
            }
        } else {
            // Outside multi-select, the tapped view decides the action: left approves (dialog id
            // 8), middle rejects (id 9), right downloads the report, and the row itself opens the
            // report form.
            switch (view.getId()) {
                case R.id.img_left:
                    modelToSubmit = expenseModel;
                    // The single-report dialogs get the screen's densityDpi, while the bulk
                    // dialogs get -1.
                    new CommentDialog(8, getResources().getDisplayMetrics().densityDpi,
                            this, "Approve Expense", "Would you like to approve this expense report?");
                    break;
                case R.id.img_middle:
                    modelToSubmit = expenseModel;
                    new CommentDialog(9, getResources().getDisplayMetrics().densityDpi,
                            this, "Reject Expense", "Would you like to reject this expense report?");
                    break;
                case R.id.img_right:
                    try {
                        // The download link comes back in onResponseHandler.
                        mListener.makeNetworkCall("REQUEST_DEFINITION_SUPERVISOR_DOWNLOAD_REPORT", ((ExpenseModel) object).getReportId(), ((ExpenseModel) object).getEmployeeId());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.layout_parent:
                    // Removing any leftover if any by previous action
                    if (MultipleExpenseFragment.mCustomPolicyFieldList != null) {
                        MultipleExpenseFragment.mCustomPolicyFieldList.clear();
                    }
                    if (MultipleExpenseFragment.mCustomFieldList != null) {
                        MultipleExpenseFragment.mCustomFieldList.clear();
                    }
                    if (MultipleExpenseFragment.expenseJsonList != null) {
                        MultipleExpenseFragment.expenseJsonList.clear();
                    }
                    if (MultipleExpenseFragment.mHashMapCustomPolicyFieldList != null) {
                        MultipleExpenseFragment.mHashMapCustomPolicyFieldList.clear();
                    }
                    if (MultipleExpenseFragment.mHashMapCustomFieldList != null) {
                        MultipleExpenseFragment.mHashMapCustomFieldList.clear();
                    }
                    if (MultipleExpenseFragment.categoryList != null) {
                        MultipleExpenseFragment.categoryList.clear();
                    }
                    if (MultipleExpenseFragment.mCustomFieldList != null) {
                        MultipleExpenseFragment.mCustomFieldList.clear();
                    }
                    if (MultipleExpenseFragment.mCustomPolicyFieldList != null) {
                        MultipleExpenseFragment.mCustomPolicyFieldList.clear();
                    }
                    if (MultipleExpenseFragment.mHashMapExpenseImage != null) {
                        MultipleExpenseFragment.mHashMapExpenseImage.clear();
                    }
                    if (MultipleExpenseFragment.mSubordinateList != null) {
                        MultipleExpenseFragment.mSubordinateList.clear();
                    }
                    MultipleExpenseFragment.makeNetworkCall = true;
                    // An editable report opens in API-edit mode, and otherwise a viewable one
                    // opens read-only. A report with neither flag does nothing. Both cases pass
                    // the report's employee as the only selected subordinate.
                    if(expenseModel.getEditable()) {
                        MultipleExpenseFragment.mSelectedEmployeeName.clear();
                        MultipleExpenseFragment.selectedEmployeeName = null;
                        ArrayList<SubordinateModel> mArraySubordinate = new ArrayList<>();
                        SubordinateModel mSubordinateModel = new SubordinateModel();
                        mSubordinateModel.setSubordinateId(expenseModel.getEmployeeId());
                        mSubordinateModel.setSubordinateName(expenseModel.getEmployeeFullName());
                        mArraySubordinate.add(mSubordinateModel);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isAPIEdit", true);
                        bundle.putString("reportID", expenseModel.getReportId());
                        bundle.putBoolean("isSupervisor", true);
                        MultipleExpenseFragment.selectedEmployeeName = expenseModel.getEmployeeFullName();
                        MultipleExpenseFragment.mSelectedEmployeeName.addAll(mArraySubordinate);
                        mListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_MULTIPLE_EXPENSE", bundle);
                    } else if(expenseModel.getViewable()) {
                        MultipleExpenseFragment.mSelectedEmployeeName.clear();
                        MultipleExpenseFragment.selectedEmployeeName = null;
                        ArrayList<SubordinateModel> mArraySubordinate = new ArrayList<>();
                        SubordinateModel mSubordinateModel = new SubordinateModel();
                        mSubordinateModel.setSubordinateId(expenseModel.getEmployeeId());
                        mSubordinateModel.setSubordinateName(expenseModel.getEmployeeFullName());
                        mArraySubordinate.add(mSubordinateModel);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isViewOnly", true);
                        bundle.putString("reportID", expenseModel.getReportId());
                        bundle.putBoolean("isSupervisor", true);
                        MultipleExpenseFragment.selectedEmployeeName = expenseModel.getEmployeeFullName();
                        MultipleExpenseFragment.mSelectedEmployeeName.addAll(mArraySubordinate);
                        mListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_MULTIPLE_EXPENSE", bundle);
                    }
                    break;
            }
        }
    }

    @Override
    public void OnDeleteButtonClick(View view, Object expenseModel) {
        // The alert id routes a "Yes" answer to deleteSingleExpense in onPositiveButtonClick.
        modelToDelete = (ExpenseModel) expenseModel;
        mListener.showAlert("Would you like to delete this expense?", "Yes", "No",
                Constant.ALERT_ENUM.ALERT_DELETE_SINGLE_EXPENSE_REPORT, this);
    }

    @Override
    public void onPositiveButtonClick(Constant.ALERT_ENUM requestID) {
        // A confirmed delete sends the request. Acknowledging the success alert, which
        // onResponseHandler shows for any 200 reply without download_link, closes search and
        // multi-select and reloads from page 1.
        switch (requestID) {
            case ALERT_DELETE_SINGLE_EXPENSE_REPORT:
                deleteSingleExpense(modelToDelete);
                break;
            case ALERT_DELETE_SINGLE_EXPENSE_REPORT_SUCCESS:
                resetListView();
                showDefaultActionBar();
                initiateNetworkCall("false");
                break;
        }
    }

    private void approveSingleExpense(String comment) {
        try {
            // Uses modelToSubmit, set in OnItemClickListener before the dialog opened, together
            // with the comment typed in the dialog.
            mListener.makeNetworkCall("REQUEST_DEFINITION_APPROVE_SINGLE_EXPENSE",
                    modelToSubmit.getReportId(), modelToSubmit.getEmployeeId(), comment);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void rejectSingleExpense(String comment) {
        try {
            mListener.makeNetworkCall("REQUEST_DEFINITION_REJECT_SINGLE_EXPENSE",
                    modelToSubmit.getReportId(), modelToSubmit.getEmployeeId(), comment);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNegativeButtonClick(Constant.ALERT_ENUM requestID) {
        // Any declined alert drops the pending delete target.
        modelToDelete = null;
    }

    /**
     * Handles replies to the action requests; a reply without status_code does nothing. A 200
     * reply with a non-null download_link starts a download, and one whose link is present but
     * null does nothing. A 200 reply with no link shows the success alert that triggers a reload.
     * Any other code shows the message. A missing "message" key throws a JSONException to the
     * caller.
     */
    public void onResponseHandler(JSONObject response) throws JSONException {
        if (response.has("status_code")) {
            int statusCode = response.getInt("status_code");
            String msg = response.getString("message");
            if (statusCode == Constant.CODE_200) {
                if(response.has("download_link")) {
                    if (!response.isNull("download_link")) {
                        String url = response.getString("download_link");
                        mListener.downloadFile(url, null);
                    }
                } else {
                    mListener.showAlert(msg, "Ok", null,
                            Constant.ALERT_ENUM.ALERT_DELETE_SINGLE_EXPENSE_REPORT_SUCCESS, this);
                }
            } else {
                mListener.showAlert(msg);
            }
        }
    }

    @Override
    public void onConfirmButtonPress(int requestID, String comment) throws IOException {
        // These ids match the ones given to each CommentDialog when it was opened.
        switch (requestID){
            case 8: // approve single expense
                approveSingleExpense(comment);
                break;
            case 9: // reject single expense
                rejectSingleExpense(comment);
                break;
            case 10: // bulk approve
                performBulkApprove(comment);
                break;
            case 11: // bulk reject
                performBulkReject(comment);
                break;
        }
    }

    @Override
    public void onMultiSelectSpinnerConfirmButtonPress(int requestID, ArrayList selectedItems) {
        // Do nothing
    }

    /**
     * The body carries the report id of every selected row in selection order, the comment and the
     * bulk action "Approved". An empty selection sends an empty id array.
     */
    private void performBulkApprove(String comment) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray expenseRepors_ids = new JSONArray();
            for (ExpenseModel expense : mSelectedRowList) {
                expenseRepors_ids.put(expense.getReportId());
            }
            jsonObject.put("type_of_employee", "Employee");
            jsonObject.put("approver_comment", comment);
            jsonObject.put("expense_repors_ids", expenseRepors_ids);
            jsonObject.put("type_of_bulk_action", "Approved");

            JsonElement mFinalJsonElement = new Gson().fromJson(jsonObject.toString(), JsonElement.class);
            // The body is parsed again and re-serialized by Gson.
            String mFinalJsonObject = mFinalJsonElement.toString();

            mListener.makeNetworkCall("REQUEST_DEFINITION_SUPERVISOR_EXPENSE_BULK_APPROVE", mFinalJsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The body has the same shape as in performBulkApprove, with "Rejected" as
     * type_of_bulk_action. It is sent under the same request definition, and only that body field
     * differs.
     */
    private void performBulkReject(String comment) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray expenseRepors_ids = new JSONArray();
            for (ExpenseModel expense : mSelectedRowList) {
                expenseRepors_ids.put(expense.getReportId());
            }
            jsonObject.put("type_of_employee", "Employee");
            jsonObject.put("approver_comment", comment);
            jsonObject.put("expense_repors_ids", expenseRepors_ids);
            jsonObject.put("type_of_bulk_action", "Rejected");

            JsonElement mFinalJsonElement = new Gson().fromJson(jsonObject.toString(), JsonElement.class);
            // Calling toString on the JsonElement yields compact JSON text, which is passed to the
            // host as the request body.
            String mFinalJsonObject = mFinalJsonElement.toString();

            mListener.makeNetworkCall("REQUEST_DEFINITION_SUPERVISOR_EXPENSE_BULK_APPROVE", mFinalJsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
