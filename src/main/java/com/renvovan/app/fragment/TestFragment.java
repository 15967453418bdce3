/*
 * Shows a paged list of team regularization requests in a RecyclerView and switches to a
 * multi-select mode on long press. No request is made here: makeNetworkCall picks a request
 * definition, page number, page size and optional filter JSON and hands them to the host through
 * OnFragmentInteractionListener, which later passes the response to onDataFetchComplete. Parsed
 * rows are appended to mTeamRegularizationList, the same list object the adapter was given, so a
 * refresh only needs notifyDataSetChanged. Paging depends on the scroll listener together with
 * isLoading, fetchRequired and mPageCount. The host must be attached before onResume or any fetch
 * runs.
 */
package com.renvovan.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.renvovan.app.R;
import com.renvovan.app.adapter.TeamRegularizationRVAdapter;
import com.renvovan.app.bean.LeaveFilterCustomModel;
import com.renvovan.app.bean.RegularizationModel;
import com.renvovan.app.bean.SubordinateModel;
import com.renvovan.app.interfaces.OnActivityInteractionListener;
import com.renvovan.app.interfaces.OnAdapterInteractionListener;
import com.renvovan.app.interfaces.OnFragmentInteractionListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Of the overridden callbacks, only OnLongClickListener changes state; the rest log or do nothing.
 */
public class TestFragment extends Fragment implements OnActivityInteractionListener, OnAdapterInteractionListener {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    private RecyclerView recyclerView;
    private TeamRegularizationRVAdapter mTeamRegularizationAdapter;
    private OnFragmentInteractionListener mOnFragmentInteractionListener;
    private ProgressBar progressBar;
    /**
     * Set by performOperationOnFetchedList: true after a full page, false after a short one, and
     * passed to showLoader when the adapter is refreshed.
     */
    boolean showLoader;

    private String searchString;
    private boolean isSortSet;
    private String mFilteredStartDate;
    private String mFilteredEndDate;
    private boolean isSearchOpened;
    private ArrayList<SubordinateModel> mSortList;

    private boolean isMultiSelectEnabled;

    /**
     * Stops the scroll listener from starting a second page load; set just before loadMore and
     * cleared in setupRegularizationAdapter, or in toggleLoadingIndicator while the list is empty.
     */
    boolean isLoading = false;

    private JSONObject mFilterJsonObject;
    /**
     * Kept as a String because it is passed straight to the host call; it is also parsed with
     * Integer.valueOf to detect the last page, so it must stay a decimal integer.
     */
    private String mRecordsPerPage = "10";
    /**
     * Page number sent with paged requests, starting at 1 and advanced only when a response
     * returns a full page.
     */
    private int mPageCount = 1;
    /**
     * Cleared by a short page or by building a multi-select request; while false, scrolling
     * requests no further pages.
     */
    private boolean fetchRequired = true;
    private ArrayList<LeaveFilterCustomModel> mCustomViewList;
    private String sortBy = null;
    private String sortByOrder = null;

    /**
     * Chooses the unfiltered list request when there is no filter object; loadMore sets it false
     * in multi-select mode and nothing in this class sets it back to true.
     */
    private boolean isDefaultAPI = true;

    /**
     * Handed to the adapter by reference, so rows added or removed here are what the RecyclerView
     * shows after notifyDataSetChanged.
     */
    private ArrayList<RegularizationModel> mTeamRegularizationList = new ArrayList<>();
    private ArrayList<RegularizationModel> mOriginalTeamRegularizationList = new ArrayList<>();
    private ArrayList<RegularizationModel> mSelectedRowList = new ArrayList<>();
    private RegularizationModel mSelectedRegularizationModel;
    private JSONObject mReceivedJsonObject;
    private ArrayList<SubordinateModel> mSelectedRegularizationStatus = new ArrayList<>();
    private ArrayList<SubordinateModel> mSelectedRegularizationReason = new ArrayList<>();
    private ArrayList<SubordinateModel> mSubordinateList;
    private ArrayList<SubordinateModel> mSelectedSort = new ArrayList<>();

    private Fragment mFragment = this;

    public TestFragment() {
    }

    /**
     * Use this factory method to create a new instance of this fragment.
     */
    public static TestFragment newInstance(String param1, String param2) {
        TestFragment fragment = new TestFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_team_regularization_new, container, false);
        initializeViews(view);
        return view;
    }

    public void initializeViews(View rootview) {
        recyclerView = rootview.findViewById(R.id.recyclerview_leave);
        progressBar = rootview.findViewById(R.id.progressbar_leave);

        // The adapter is given this fragment's own row and selection lists, which is why later
        // refreshes only call notifyDataSetChanged after changing them.
        mTeamRegularizationAdapter = new TeamRegularizationRVAdapter(getActivity(), this, mTeamRegularizationList, mSelectedRowList);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mTeamRegularizationAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                // Checked on every scroll event: with 10 rows loaded, the next page is requested
                // when position 9 becomes fully visible, provided no load is running and
                // fetchRequired is still true.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading) {
                    // Load the next page once the last item is fully visible
                    if (null != layoutManager && layoutManager.findLastCompletelyVisibleItemPosition() == mTeamRegularizationList.size() - 1) {

                        Log.d("mPageCount", "" + mPageCount);
                        if (fetchRequired) {
                            // The progress bar is shown and isLoading set before the request, so
                            // later scroll events are ignored until the response is processed.
                            progressBar.setVisibility(View.VISIBLE);
                            isLoading = true;
                            loadMore();
                        }
                    }
                }
            }

        });

    }

    /**
     * Posts to a Handler on the calling thread's Looper with zero delay, so the request runs after
     * the current scroll callback returns. In multi-select mode it first turns off the default
     * list request, so the multi-select filter request is built when there is no filter object.
     * notifyDataSetChanged runs right after the request is handed off, before any response
     * arrives.
     */
    private void loadMore() {

        new Handler().postDelayed(() -> {
            if (isMultiSelectEnabled) {
                isDefaultAPI = false;
                makeNetworkCall("true");
            } else {
                makeNetworkCall("true");
            }

            mTeamRegularizationAdapter.notifyDataSetChanged();
        }, 0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Every fetch and onResume call goes through this listener, so attaching to a context that
        // does not implement it throws at once.
        if (context instanceof OnFragmentInteractionListener) {
            mOnFragmentInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // onResume and makeNetworkCall use the listener without a null check, so they must only
        // run while attached.
        mOnFragmentInteractionListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mOnFragmentInteractionListener.changeCurrentFragmentTag("TestFragment", this);
        if (isSearchOpened) {
            mOnFragmentInteractionListener.enableActionBarBackButton(true);
        } else {
            mOnFragmentInteractionListener.enableActionBarBackButton(false);
        }
        mOnFragmentInteractionListener.changeActiveExpandableList("Team Regularization Requests");
        mOnFragmentInteractionListener.expandNavDrawerGroup("Team Regularization Requests");
        // Runs on resume with the current mPageCount, unless the last page was already loaded.
        // The page counter is not reset here.
        if (fetchRequired || isMultiSelectEnabled || mTeamRegularizationList.isEmpty()) {
            // Passes "false" as the swipe-to-refresh flag, where loadMore passes "true"; the flag
            // goes to the host unchanged.
            makeNetworkCall("false");
        }
    }


    // Make Call to Back-end API
    private void makeNetworkCall(String swipeToRefresh) {
        // Chooses among three requests: the plain paged list when there is no filter object and
        // isDefaultAPI is true, the paged filter list, or the multi-select filter list, which
        // sends empty page and size values. Building a multi-select request also clears
        // fetchRequired, so no further pages are loaded by scrolling.
        Gson gson = new Gson();
        try {
            if (mFilterJsonObject == null) {

                if (isDefaultAPI) {
                    toggleLoadingIndicator();
                    mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_LIST_TEAM_REGULARIZATION1", swipeToRefresh, String.valueOf(mPageCount), mRecordsPerPage);
                } else {
                    // Builds an empty filter, with no statuses, reasons or custom fields and empty
                    // dates, plus a fresh 33-letter table_token on each call.
                    JSONObject customFieldObject = new JSONObject();
                    JSONArray emptyArray = new JSONArray();
                    String startDate = "";
                    String endDate = "";
                    String tableToken = getRandomNumber();

                    JSONObject filterRequest = new JSONObject();
                    filterRequest.put("regularize_status", emptyArray);
                    filterRequest.put("regularization_reasons", emptyArray);
                    filterRequest.put("start_date", startDate);
                    filterRequest.put("end_date", endDate);
                    filterRequest.put("custom_fields", emptyArray);
                    filterRequest.put("table_token", tableToken);
                    filterRequest.put("custom_field_values", customFieldObject);

                    if (isSortSet & !isMultiSelectEnabled) {
                        toggleLoadingIndicator();
                        filterRequest.put("sort_by", sortBy);
                        filterRequest.put("sort_by_order", sortByOrder);
                    }

                    if (isMultiSelectEnabled) {
                        filterRequest.put("select_type", "is_approveable");
                        fetchRequired = false;
                    }

                    // Round-trips the JSON through Gson into its compact string form, then deletes
                    // every backslash character before sending.
                    String filterJson = gson.fromJson(filterRequest.toString(), JsonElement.class).toString();
                    filterJson = filterJson.replaceAll("\\\\", "");
                    if (isMultiSelectEnabled) {
                        mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_FILTER_LIST_TEAM_REGULARIZATION_MULTISELECT1", swipeToRefresh, "", "", filterJson);
                    } else {
                        toggleLoadingIndicator();
                        mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_FILTER_LIST_TEAM_REGULARIZATION1", swipeToRefresh, String.valueOf(mPageCount), mRecordsPerPage, filterJson);
                    }
                }
            } else {
                // The existing filter object is changed in place, so the sort and select_type keys
                // are set or removed on each call and do not carry over from an earlier mode.
                if (isSortSet & !isMultiSelectEnabled) {
                    toggleLoadingIndicator();
                    mFilterJsonObject.put("sort_by", sortBy);
                    mFilterJsonObject.put("sort_by_order", sortByOrder);
                } else {
                    mFilterJsonObject.remove("sort_by");
                    mFilterJsonObject.remove("sort_by_order");
                }

                if (isMultiSelectEnabled) {
                    mFilterJsonObject.put("select_type", "is_approveable");
                    fetchRequired = false;
                } else {
                    mFilterJsonObject.remove("select_type");
                }

                String filterJson = gson.fromJson(mFilterJsonObject.toString(), JsonElement.class).toString();
                filterJson = filterJson.replaceAll("\\\\", "");
                if (isMultiSelectEnabled) {
                    mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_FILTER_LIST_TEAM_REGULARIZATION_MULTISELECT1", swipeToRefresh, "", "", filterJson);
                } else {
                    mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_FILTER_LIST_TEAM_REGULARIZATION1", swipeToRefresh, String.valueOf(mPageCount), mRecordsPerPage, filterJson);
                }
            }

        } catch (IOException | JSONException e) {
            // JSON and I/O failures are only printed; nothing is sent and isLoading is not cleared
            // here.
            e.printStackTrace();
        }
    }

    /**
     * Acts only while the row list is empty, calling showLoader(false) and clearing isLoading;
     * with rows present it does nothing.
     */
    public void toggleLoadingIndicator() {
        if (mTeamRegularizationList != null && mTeamRegularizationList.size() == 0) {
            showLoader(false);
            isLoading = false;
        }
    }

    /**
     * Returns 33 random lowercase letters drawn with java.util.Random; the builder's initial
     * capacity of 20 simply grows. Used as table_token.
     */
    public String getRandomNumber() {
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
     * Hides the paging progress bar first, then routes by definition, ignoring case: the
     * multi-select name is processed only while multi-select is on, the two plain list names only
     * while it is off, and any other definition is processed regardless of mode.
     */
    public void onDataFetchComplete(JSONObject response, String requestDefinition) {
        Log.d("TestFragment", "response" + response);
        progressBar.setVisibility(View.GONE);
        try {
            if (requestDefinition.equalsIgnoreCase("REQUEST_DEFINITION_FILTER_LIST_TEAM_REGULARIZATION_MULTISELECT")) {
                if (isMultiSelectEnabled) {
                    performOperationOnFetchedList(response, requestDefinition);
                }
            } else if (requestDefinition.equalsIgnoreCase("REQUEST_DEFINITION_FILTER_LIST_TEAM_REGULARIZATION") || requestDefinition.equalsIgnoreCase("REQUEST_DEFINITION_LIST_TEAM_REGULARIZATION")) {
                if (!isMultiSelectEnabled) {
                    performOperationOnFetchedList(response, requestDefinition);
                }
            } else {
                performOperationOnFetchedList(response, requestDefinition);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * If team_regularization_requests is missing or JSON null, nothing here runs, so the host
     * progress bar and the window touch flag stay as they are.
     */
    public void performOperationOnFetchedList(JSONObject response, String requestDefinition) throws JSONException {

        if (response.has("team_regularization_requests") && !response.isNull("team_regularization_requests")) {
            JSONArray teamRegularizationJArr = response.getJSONArray("team_regularization_requests");
            RegularizationModel mRegularizationModel;
            // A short page marks the end: with a page size of 10, 7 rows set fetchRequired false,
            // while exactly 10 rows move mPageCount, say from 2 to 3, for the next request. An
            // empty array counts as short.
            if (teamRegularizationJArr.length() < Integer.valueOf(mRecordsPerPage)) {
                fetchRequired = false;
                showLoader = false;
                if (teamRegularizationJArr.length() == 0) {
                    mTeamRegularizationList.size();
                }
            } else {
                showLoader = true;
                mPageCount++;
            }

            // In multi-select mode a row is skipped when a row with the same id, compared ignoring
            // case, is already listed; otherwise every row is appended as it comes.
            if (isMultiSelectEnabled) {

                for (int i = 0; i < teamRegularizationJArr.length(); i++) {


                    JSONObject leaveObject = (JSONObject) teamRegularizationJArr.get(i);
                    String response1 = leaveObject.toString();


                    Gson gson = new Gson();
                    mRegularizationModel = gson.fromJson(response1, RegularizationModel.class);


                    if (!objectExistsInList(mRegularizationModel, mTeamRegularizationList)) {

                        mTeamRegularizationList.add(mRegularizationModel);
                    }
                }
            } else {

                for (int i = 0; i < teamRegularizationJArr.length(); i++) {


                    JSONObject leaveObject = (JSONObject) teamRegularizationJArr.get(i);
                    String response1 = leaveObject.toString();


                    Gson gson = new Gson();
                    mRegularizationModel = gson.fromJson(response1, RegularizationModel.class);

                    mTeamRegularizationList.add(mRegularizationModel);
                }
            }

            mOnFragmentInteractionListener.hideProgressBar();
            // Clears FLAG_NOT_TOUCHABLE on the activity window so it receives touches.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            setupRegularizationAdapter();
        }


    }


    /**
     * Linear scan over a copy of the list comparing ids ignoring case; the argument and every list
     * element must be RegularizationModel or the casts throw. Each call is O(n), so checking a
     * page of m rows costs about m times n comparisons.
     */
    public boolean objectExistsInList(Object object, ArrayList list) {
        //convert object to model
        RegularizationModel model = (RegularizationModel) object;
        ArrayList<RegularizationModel> mModelList = new ArrayList<>();
        mModelList.addAll(list);
        boolean isExists = false;


        for (int i = 0; i < mModelList.size(); i++) {
            if (model.getId().equalsIgnoreCase(mModelList.get(i).getId())) {
                isExists = true;
                break;
            }
        }
        //return
        return isExists;
    }

    /**
     * Ends a load: clears isLoading so scrolling can request the next page, drops the selection
     * unless multi-select is on, and refreshes the adapter, which is recreated only if it is null.
     */
    private void setupRegularizationAdapter() {

        isLoading = false;

        if (!isMultiSelectEnabled) {
            mSelectedRowList.clear();
        }

        if (showLoader) {
            showLoader(true);
        } else {
            showLoader(false);
        }

        if (mTeamRegularizationAdapter == null) {
            mTeamRegularizationAdapter = new TeamRegularizationRVAdapter(getActivity(), this, mTeamRegularizationList, mSelectedRowList);
            recyclerView.setAdapter(mTeamRegularizationAdapter);
        } else {
            mTeamRegularizationAdapter.notifyDataSetChanged();


        }


    }


    private void showLoader(final boolean value) {

    }

    @Override
    public void OnItemClickListener(View view, Object leaveDetail) {
        Log.d("AlexM", "OnItemClickListener");
    }

    @Override
    public void OnLongClickListener(View view, Object leaveModel) {
        Log.d("AlexM", "OnLongClickListener");
        // Enters multi-select only from normal mode and only for a row that is both approvable and
        // rejectable; otherwise nothing changes and the log shows the previous selection, which is
        // null before the first one.
        if (!isMultiSelectEnabled && ((RegularizationModel) leaveModel).getApprovable() && ((RegularizationModel) leaveModel).getRejectable()) {
            mSelectedRegularizationModel = (RegularizationModel) leaveModel;
            isMultiSelectEnabled = true;
            mSelectedRowList.add(mSelectedRegularizationModel);
            int actionBarOperation = doActionBarOperation(mSelectedRegularizationModel);
            handleActionBarButtons(actionBarOperation);
            handleMenuSearch(1);
        }

        Log.d("AlexM", "Selected Record: \n" + mSelectedRegularizationModel);
    }

    @Override
    public void OnPositiveButtonClick(View view, Object leaveModel) {
        Log.d("AlexM", "OnPositiveButtonClick");
    }

    @Override
    public void OnNegativeButtonClick(View view, Object leaveModel) {
        Log.d("AlexM", "OnNegativeButtonClick");
    }

    @Override
    public void OnDeleteButtonClick(View view, Object leaveModel) {
        Log.d("AlexM", "OnDeleteButtonClick");
    }

    @Override
    public void isLocationPermissionAcquired(boolean showRationale) {
    }

    @Override
    public void onConnectivityIssue() {

    }

    @Override
    public void onSomethingWentWrong() {

    }


    private void handleActionBarButtons(int actionBarOperation) {
    }

    /**
     * For an approvable row, removes every listed row whose approvable flag differs from that of
     * mSelectedRegularizationModel and returns R.id.action_approve; otherwise it leaves the list
     * alone and returns 0. With rows A true, B false, C true and A selected, only B is removed.
     * The loop walks a shallow clone so removing from the live list does not disturb the
     * iteration.
     */
    private int doActionBarOperation(RegularizationModel regularizationModel) {
        //If List has rows other than the selected Record, then remove that row from the displayed List.
        //Get a clone of the active list so as to remove the desired record from the active list
        ArrayList<RegularizationModel> mTeamRegularizationListClone = (ArrayList<RegularizationModel>) mTeamRegularizationList.clone();
        //Get the Type of operation to be performed
        if (regularizationModel.getApprovable()) {
            //Update the new list to be displayed
            for (RegularizationModel model : mTeamRegularizationListClone) {
                if (!model.getApprovable().equals(mSelectedRegularizationModel.getApprovable())) {
                    mTeamRegularizationList.remove(model);
                }
            }

            mTeamRegularizationAdapter.notifyDataSetChanged();
            return R.id.action_approve;
        }
        return 0;
    }

    public void handleMenuSearch(int hideSearchBar) {

    }

}
