/*
 * Shows the user's expense reports as a paged list in a RecyclerView. Data is requested through
 * the host's OnFragmentInteractionListener.makeNetworkCall, and the host hands the result back
 * through onDataFetchComplete (pages) or onResponseHandler (delete, submit and download). Each
 * page holds mRecordsPerPage items. Scrolling to the end asks for the next page, with mPageCount,
 * preLast and fetchRequired tracking where paging stands, and swipe-to-refresh resets that state
 * through resetListView before fetching again. Tapping a row clears static data held on
 * MultipleExpenseFragment and opens it for editing or viewing, while submit and delete wait for a
 * confirmation alert whose answer comes back through onPositiveButtonClick.
 */
package com.renvovan.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.renvovan.app.R;
import com.renvovan.app.adapter.MyExpenseRVAdapter;
import com.renvovan.app.bean.ExpenseModel;
import com.renvovan.app.interfaces.OnActivityInteractionListener;
import com.renvovan.app.interfaces.OnAdapterInteractionListener;
import com.renvovan.app.interfaces.OnAlertCallbackListener;
import com.renvovan.app.interfaces.OnFragmentInteractionListener;
import com.renvovan.app.util.CommonUtils;
import com.renvovan.app.util.Constant;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The AbsListView scroll callbacks act only on a view whose id is list_expense. Paging for the
 * RecyclerView is done by the scroll listener added in initiateView.
 */
public class MyExpenseFragment extends Fragment implements AbsListView.OnScrollListener, OnActivityInteractionListener, OnAdapterInteractionListener, OnAlertCallbackListener {

    private RecyclerView recyclerView;
    private FloatingActionButton fabExpense;
    private TextView mTextNoExpenseFound;
    private SwipeRefreshLayout mSwipeToRefresh;
    private MyExpenseRVAdapter myExpenseRVAdapter;
    private ProgressBar progressBar;

    /**
     * Kept as a string because it is passed to makeNetworkCall as text. onDataFetchComplete parses
     * it with Integer.valueOf to decide whether more pages remain.
     */
    private String mRecordsPerPage = "50";
    /**
     * mPageCount starts at 1 and goes up only when a full page arrives. preLast holds the end
     * position that last started a fetch, so repeated scroll events at that same position do not
     * request again.
     */
    private int mPageCount = 1, preLast;
    /**
     * fetchRequired turns false once an empty or short page arrives, which stops further paging
     * until resetListView sets it back to true.
     */
    private boolean fetchRequired = true, showLoader;
    /**
     * Collects every loaded page. The adapter is built on this same list object, so appending to
     * it and then calling notifyDataSetChanged is enough to show new rows.
     */
    private ArrayList<ExpenseModel> mExpenseList = new ArrayList<>();

    private OnFragmentInteractionListener mListener;
    /**
     * These hold the row an alert or request was made for, so the later callback knows which
     * report to act on.
     */
    private ExpenseModel modelToDelete;
    private ExpenseModel modelToSubmit;
    private ExpenseModel modelToDownload;
    Fragment mFragment = this;

    public static MyExpenseFragment newInstance() {
        return new MyExpenseFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Empties the collections shared statically on MultipleExpenseFragment, so an expense
        // opened later does not start with data left over from an earlier one.
        resetStaticVariables();
        getArguments();
    }

    /**
     * Each collection is cleared only when it is non-null. mSelectedEmployeeName is cleared here
     * as well.
     */
    private void resetStaticVariables() {
        // Resetting all saved expense data
        if (MultipleExpenseFragment.expenseJsonList != null)
            MultipleExpenseFragment.expenseJsonList.clear();

        if (MultipleExpenseFragment.categoryList != null)
            MultipleExpenseFragment.categoryList.clear();

        if (MultipleExpenseFragment.mCustomFieldList != null)
            MultipleExpenseFragment.mCustomFieldList.clear();

        if (MultipleExpenseFragment.mCustomPolicyFieldList != null)
            MultipleExpenseFragment.mCustomPolicyFieldList.clear();

        if (MultipleExpenseFragment.mHashMapCustomFieldList != null)
            MultipleExpenseFragment.mHashMapCustomFieldList.clear();

        if (MultipleExpenseFragment.mHashMapCustomPolicyFieldList != null)
            MultipleExpenseFragment.mHashMapCustomPolicyFieldList.clear();

        if (MultipleExpenseFragment.mHashMapExpenseImage != null)
            MultipleExpenseFragment.mHashMapExpenseImage.clear();

        if (MultipleExpenseFragment.mSubordinateList != null)
            MultipleExpenseFragment.mSubordinateList.clear();

        if (MultipleExpenseFragment.mSelectedEmployeeName != null)
            MultipleExpenseFragment.mSelectedEmployeeName.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_expense_new, container, false);

        initiateView(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Initializing fragment tag
        mListener.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_MY_EXPENSE", this);
        // Updating the List item which is currently being displayed
        mListener.changeActiveExpandableList("My Expenses");
        // Expanding the group
        mListener.expandNavDrawerGroup("My Expenses");

        // If list is already displayed dont make network call again and again.
        if (mExpenseList == null || mExpenseList.size() == 0) {
            // The first load passes "false" as the offset argument, while scrolling and refresh
            // pass "true". The string reaches makeNetworkCall unchanged.
            initiateNetworkCall("false");
            mTextNoExpenseFound.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            // When rows are already held and the last response set mNoReportsFound, the empty
            // message is shown again instead of the list.
            if (mNoReportsFound) {
                mTextNoExpenseFound.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
        // Showing hamburger menu
        mListener.enableActionBarBackButton(false);
    }

    /**
     * Sends the offset flag, the current page number and the page size. An IOException is only
     * printed, so the loader and refresh state stay as they were.
     */
    private void initiateNetworkCall(String offset) {
        try {
            mListener.makeNetworkCall("REQUEST_DEFINITION_LIST_EXPENSE", offset, String.valueOf(mPageCount), mRecordsPerPage);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initiateView(View rootView) {

        recyclerView = rootView.findViewById(R.id.rc_expense);
        mSwipeToRefresh = rootView.findViewById(R.id.expense_swipe_refresh_layout);
        mTextNoExpenseFound = rootView.findViewById(R.id.text_no_expenses_found);
        fabExpense = rootView.findViewById(R.id.fab_expense);

        progressBar  = rootView.findViewById(R.id.progress_bar);

        // The scroll listener below captures this manager and casts it to LinearLayoutManager to
        // find the first visible position.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        mSwipeToRefresh.setColorSchemeResources(R.color.colorPrimary);
        // Blocks touches for the whole window while refreshing. The flag is cleared again in
        // onDataFetchComplete, onConnectivityIssue and onSomethingWentWrong.
        mSwipeToRefresh.setOnRefreshListener(() -> {
            mSwipeToRefresh.setRefreshing(true);

            // Disabling all user interaction while refreshing
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            // Resetting list
            resetListView();
            // Fetching new data
            initiateNetworkCall("true");
        });

        // Sets static flags on MultipleExpenseFragment so it loads fresh data for a new expense,
        // then hides the host's floating action menu.
        fabExpense.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            MultipleExpenseFragment.makeNetworkCall = true;
            MultipleExpenseFragment.clearCustomContainer = true;
            // Clearing all temp stored expense data
            MultipleExpenseFragment.expenseJsonList.clear();
            bundle.putBoolean("loadCategorySpinnerData", true);
            mListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_MULTIPLE_EXPENSE", bundle);
            mListener.getFloatingActionMenu().close(false);
            mListener.getFloatingActionMenu().setVisibility(View.INVISIBLE);
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Scrolling down (dy > 0) hides the FAB and scrolling up shows it again. dy == 0
                // leaves it as it is.
                if (dy > 0) {
                    if (fabExpense.isShown()) {
                        fabExpense.hide();
                    }
                } else if (dy < 0) {
                    if (!fabExpense.isShown()) {
                        fabExpense.show();
                    }
                }

                firstVisibleItem = ((LinearLayoutManager) mLayoutManager).findFirstVisibleItemPosition();
                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();

                // Example: first visible item 40, 10 children shown, 50 items in total, so 40 + 10
                // == 50 and preLast is 0; a fetch starts and preLast becomes 50. Later events at
                // the bottom still give 50 and are ignored, until the next page raises the total
                // to 100.
                if ((firstVisibleItem + visibleItemCount) == totalItemCount && preLast != (firstVisibleItem + visibleItemCount)) {
                    preLast = firstVisibleItem + visibleItemCount;
                    Log.d("DevLog", "mPageCount: " + mPageCount);
                    if (fetchRequired) {
                        progressBar.setVisibility(View.VISIBLE);
                        initiateNetworkCall("true");
                        showLoader(true);
                    }
                }
            }
        });
    }

    /**
     * Returns paging to page 1 and drops the adapter, so the next successful fetch builds a new
     * adapter and plays the layout animation again.
     */
    public void resetListView() {
        showLoader(false);
        mExpenseList.clear();
        if (myExpenseRVAdapter != null) {
            myExpenseRVAdapter.notifyDataSetChanged();
        }
        myExpenseRVAdapter = null;
        mPageCount = 1;
        preLast = 0;
        fetchRequired = true;
    }

    /**
     * Written by the RecyclerView scroll listener on every scroll event. The onScroll parameters
     * with the same names hide these fields.
     */
    int firstVisibleItem;
    int visibleItemCount, totalItemCount;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Same end-of-list test as the RecyclerView listener, and it shares preLast and
        // fetchRequired with it.
        if (view.getId() == R.id.list_expense && (firstVisibleItem + visibleItemCount) == totalItemCount
                && preLast != (firstVisibleItem + visibleItemCount)) {
            preLast = firstVisibleItem + visibleItemCount;
            Log.d("DevLog", "mPageCount: " + mPageCount);
            if (fetchRequired) {
                initiateNetworkCall("true");
                showLoader(true);
            }
        }
    }

    private void showLoader(boolean showProgress) {
        if (showProgress)
            progressBar.setVisibility(View.VISIBLE);
        else
            progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * The loader, refresh spinner and touch block are cleared first, whatever the response holds.
     * A response without expense_report changes nothing else.
     */
    public void onDataFetchComplete(JSONObject responseJson, String requestDefinition) {
        // Hiding Loader
        showLoader(false);
        // Re-enabling the user interaction
        mSwipeToRefresh.setRefreshing(false);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        ArrayList<ExpenseModel> tempList = new ArrayList<>();

        try {

            if (responseJson.has("expense_report")) {
                JSONArray expenseArray = responseJson.getJSONArray("expense_report");

                // An empty page ends paging. The empty message appears only when no rows were
                // loaded before, and the adapter is still set up so the RecyclerView has one.
                if (expenseArray.length() == 0) {
                    fetchRequired = false;
                    showLoader = false;
                    showLoader(false);

                    if (expenseArray.length() == 0 && mExpenseList.size() == 0) {
                        mTextNoExpenseFound.setVisibility(View.VISIBLE);
                        setupExpenseAdapter(tempList);
                    }
                } else {
                    // Example with 50 per page: 23 items means this is the last page, so
                    // fetchRequired becomes false; 50 items moves mPageCount to 2 for the next
                    // request.
                    if (!mRecordsPerPage.equalsIgnoreCase("")) {
                        if (expenseArray.length() < Integer.valueOf(mRecordsPerPage)) {
                            fetchRequired = false;
                            showLoader = false;
                        } else {
                            showLoader = true;
                            mPageCount++;
                        }
                    }

                    for (int i = 0; i < expenseArray.length(); i++) {
                        // Each array element is turned back into text and mapped to an
                        // ExpenseModel with Gson, then appended after the rows already held.
                        ExpenseModel model = new Gson().fromJson(((JSONObject) expenseArray.get(i)).toString(), ExpenseModel.class);
                        mExpenseList.add(model);
                    }

                    if (mExpenseList.size() == 0) {
                        mTextNoExpenseFound.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        mNoReportsFound = true;
                    } else {
                        mTextNoExpenseFound.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        mNoReportsFound = false;
                    }
                    setupExpenseAdapter(tempList);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by onDataFetchComplete and read by onResume, to decide whether to show the empty message
     * when the fragment comes back.
     */
    private boolean mNoReportsFound;
    /**
     * The first call creates the adapter on mExpenseList and animates the layout. Later calls only
     * notify it, because the adapter already shares that list.
     */
    private void setupExpenseAdapter(final ArrayList<ExpenseModel> tempList) {
        if (myExpenseRVAdapter == null) {
            myExpenseRVAdapter = new MyExpenseRVAdapter(getActivity(), this, mExpenseList);
            recyclerView.setAdapter(myExpenseRVAdapter);
            CommonUtils.runLayoutAnimation(recyclerView);
        } else {
            myExpenseRVAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The result arrives in onResponseHandler. Its success alert carries
     * ALERT_DELETE_SINGLE_EXPENSE_REPORT_SUCCESS, and confirming it reloads the list.
     */
    private void deleteSingleExpense(ExpenseModel expenseModel) {
        try {
            mListener.makeNetworkCall("REQUEST_DEFINITION_DELETE_SINGLE_EXPENSE_REPORT", expenseModel.getReportId());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener. Any other context makes attach
        // fail with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // mListener is null after detach, so the callbacks that use it expect to run only while
        // the fragment is attached.
        mListener = null;
    }

    @Override
    public void onConnectivityIssue() {
        mListener.getFloatingActionMenu().setVisibility(View.GONE);
        mSwipeToRefresh.setRefreshing(false);
        showLoader(false);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Toast.makeText(requireActivity(), getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSomethingWentWrong() {
        mListener.getFloatingActionMenu().setVisibility(View.GONE);
        mSwipeToRefresh.setRefreshing(false);
        showLoader(false);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Toast.makeText(requireActivity(), getString(R.string.server_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        myExpenseRVAdapter = null;
        mListener.getFloatingActionMenu().setVisibility(View.GONE);
        resetListView();
    }

    @Override
    public void OnItemClickListener(View v, Object data) {
        ExpenseModel myExpenseModel = (ExpenseModel) data;

        int id = v.getId();
        if (id == R.id.img_left) {

            if (v.getTag().equals("submit")) {
                modelToSubmit = myExpenseModel;

                mListener.showAlert("Would you like to submit this expense?", "Submit", "Cancel", Constant.ALERT_ENUM.ALERT_SUBMIT_SINGLE_EXPENSE, this);

            } else if (v.getTag().equals("download")) {
                // Initiating downloading expense report
                try {
                    // Kept so onResponseHandler can build the file name from this report when the
                    // download link arrives.
                    modelToDownload = (ExpenseModel) data;
                    mListener.makeNetworkCall("REQUEST_DEFINITION_DOWNLOAD_REPORT", ((ExpenseModel) data).getReportId());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } else if (id == R.id.layout_parent) {
            // Clears the same shared collections as resetStaticVariables (except
            // mSelectedEmployeeName), so the opened report loads only its own data.
            if (MultipleExpenseFragment.mCustomPolicyFieldList != null)
                MultipleExpenseFragment.mCustomPolicyFieldList.clear();

            if (MultipleExpenseFragment.mCustomFieldList != null)
                MultipleExpenseFragment.mCustomFieldList.clear();

            if (MultipleExpenseFragment.expenseJsonList != null)
                MultipleExpenseFragment.expenseJsonList.clear();

            if (MultipleExpenseFragment.mHashMapCustomPolicyFieldList != null)
                MultipleExpenseFragment.mHashMapCustomPolicyFieldList.clear();

            if (MultipleExpenseFragment.mHashMapCustomFieldList != null)
                MultipleExpenseFragment.mHashMapCustomFieldList.clear();

            if (MultipleExpenseFragment.categoryList != null)
                MultipleExpenseFragment.categoryList.clear();

            if (MultipleExpenseFragment.mCustomFieldList != null)
                MultipleExpenseFragment.mCustomFieldList.clear();

            if (MultipleExpenseFragment.mCustomPolicyFieldList != null)
                MultipleExpenseFragment.mCustomPolicyFieldList.clear();

            if (MultipleExpenseFragment.mHashMapExpenseImage != null)
                MultipleExpenseFragment.mHashMapExpenseImage.clear();

            if (MultipleExpenseFragment.mSubordinateList != null)
                MultipleExpenseFragment.mSubordinateList.clear();

            MultipleExpenseFragment.makeNetworkCall = true;

            if (myExpenseModel.getEditable()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isAPIEdit", true);
                bundle.putString("reportID", myExpenseModel.getReportId());
                mListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_MULTIPLE_EXPENSE", bundle);
            } else if (myExpenseModel.getViewable()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isViewOnly", true);
                bundle.putString("reportID", myExpenseModel.getReportId());
                mListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_MULTIPLE_EXPENSE", bundle);
            }
        }

    }

    @Override
    public void OnLongClickListener(View v, Object data) {

    }

    @Override
    public void OnPositiveButtonClick(View v, Object data) {

    }

    @Override
    public void OnNegativeButtonClick(View v, Object data) {

    }

    @Override
    public void isLocationPermissionAcquired(boolean isAcquired) {

    }

    @Override
    public void OnDeleteButtonClick(View v, Object data) {
        // Only stores the row here. The delete request is sent after the user confirms in the
        // alert.
        modelToDelete = (ExpenseModel) data;

        mListener.showAlert("Would you like to delete this expense?", "Yes", "No", Constant.ALERT_ENUM.ALERT_DELETE_SINGLE_EXPENSE_REPORT, this);

    }

    @Override
    public void onPositiveButtonClick(Constant.ALERT_ENUM requestId) {

        // Dispatches on the alert id passed to showAlert. Other ids do nothing here.
        switch (requestId) {

            case ALERT_DELETE_SINGLE_EXPENSE_REPORT:
                // delete expense here
                deleteSingleExpense(modelToDelete);
                break;
            // The user has acknowledged a success message, so the list is rebuilt from page 1.
            case ALERT_DELETE_SINGLE_EXPENSE_REPORT_SUCCESS:
                resetListView();
                initiateNetworkCall("false");
                break;

            case ALERT_SUBMIT_SINGLE_EXPENSE:
                submitExpense();
                break;

        }

    }

    private void submitExpense() {
        try {
            // Uses the row stored when the submit alert was shown, so it depends on
            // OnItemClickListener having run first.
            mListener.makeNetworkCall("REQUEST_DEFINITION_SUBMIT_SINGLE_EXPENSE", modelToSubmit.getReportId());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onNegativeButtonClick(Constant.ALERT_ENUM requestId) {
        // Only the pending delete is forgotten; modelToSubmit and modelToDownload are kept.
        modelToDelete = null;
    }

    /**
     * Needs status_code and message, since getString throws when message is missing. Any 200
     * without download_link shows the message with the delete-success id, so pressing OK reloads
     * the list; a status other than 200 shows the message alone.
     */
    public void onResponseHandler(JSONObject responseJson) throws JSONException {
        // Fetching status code for response (Success / Failure)
        if (responseJson.has("status_code")) {
            int statusCode = responseJson.getInt("status_code");

            // Fetching the message to display
            String message = responseJson.getString("message");

            // Checking if we have received success request or not
            if (statusCode == Constant.CODE_200) {

                if (responseJson.has("download_link")) {
                    // A download_link that is present but null gives no download and no alert.
                    if (!responseJson.isNull("download_link")) {
                        String downloadLink = responseJson.getString("download_link");
                        // Example: employee name "X Y" and visible report id "R1" give the file
                        // name "X Y - Expense Report_R1.pdf".
                        String fileName = modelToDownload.getEmployeeFullName() + " - Expense Report_" + modelToDownload.getVisibleReportId() + ".pdf";
                        mListener.downloadFile(downloadLink, fileName);
                    }
                } else {
                    mListener.showAlert(message, "Ok", null, Constant.ALERT_ENUM.ALERT_DELETE_SINGLE_EXPENSE_REPORT_SUCCESS, this);
                }
            } else {
                mListener.showAlert(message);
            }
        }
    }
}
