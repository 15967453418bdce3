/*
 * Shows the user's leave applications as a paged list in a RecyclerView and loads each page
 * through the host activity's network call. Results come back through onLeaveListFetchComplete,
 * and failures come back through onConnectivityIssue or onSomethingWentWrong. Those callbacks
 * append rows to mLeaveList, advance mPageCount and decide whether more pages exist. Scrolling to
 * the last row requests the next page. A swipe refresh first runs resetListView, so paging starts
 * again from page 1. Tapping a row routes to the view or edit screen, depending on the row's
 * flags.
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
import com.renvovan.app.adapter.LeaveRVAdapter;
import com.renvovan.app.bean.LeaveDetail;
import com.renvovan.app.interfaces.OnActivityInteractionListener;
import com.renvovan.app.interfaces.OnAdapterInteractionListener;
import com.renvovan.app.interfaces.OnFragmentInteractionListener;
import com.renvovan.app.util.CommonUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter callbacks deliver row taps, and the activity interface delivers network failures. The
 * AbsListView scroll path only acts for a view whose id is list_leave.
 */
public class LeaveFragment extends Fragment implements OnAdapterInteractionListener, AbsListView.OnScrollListener , OnActivityInteractionListener {

    private RecyclerView recyclerView;
    private FloatingActionButton mFloatingButtonAdd;
    private OnFragmentInteractionListener mOnFragmentInteractionListener;
    private ProgressBar progressBar;
    private LeaveRVAdapter leaveRVAdapter;
    /**
     * Holds the end position at which a page request was last issued, so repeated scroll callbacks
     * at the same bottom position do not request the same page twice. resetListView sets it back
     * to 0.
     */
    private int preLast;
    private LeaveDetail mLeaveBean;
    private boolean mNoApplicationFound;
    private TextView mTextNoLeavesFound;
    private SwipeRefreshLayout mSwipeToRefresh;
    private ArrayList<LeaveDetail> mLeaveList = new ArrayList<>();
    /**
     * Page size is sent as a string and parsed back when a page arrives. A page with fewer rows
     * than this marks the end of the data.
     */
    private String mRecordsPerPage = "50";
    /**
     * The 1-based page number sent with the next request. It increases only after a full page
     * arrives, so a short or failed page is never skipped.
     */
    private int mPageCount = 1;
    Fragment mFragment =this;
    int firstVisibleItem, visibleItemCount, totalItemCount;
    boolean showLoader;
    /**
     * Turns false once a short or empty page shows there is no more data. It then blocks
     * scroll-triggered requests until resetListView sets it true again.
     */
    boolean fetchRequired =true;
    public LeaveFragment() {
    }

    public static LeaveFragment newInstance() {
        return new LeaveFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leave_new, container, false);
        initiateView(view);
        return view;
    }

    private void initiateView(View rootView) {
        mFloatingButtonAdd = (FloatingActionButton) rootView.findViewById(R.id.fab_leave);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rc_leave);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pr_leave);
        mSwipeToRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.leave_swipe_refresh_layout);
        mTextNoLeavesFound = (TextView) rootView.findViewById(R.id.text_no_leaves_found);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Needs onAttach to have stored the host listener before the user can tap the button.
        mFloatingButtonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnFragmentInteractionListener.performAddLeave();
            }
        });

        mSwipeToRefresh.setColorSchemeResources(R.color.colorPrimary);

        mSwipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Touches on the window are blocked while the list is cleared and reloaded. The
                // fetch-complete and error callbacks clear the flag again.
                mSwipeToRefresh.setRefreshing(true);
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Resetting before the request makes it ask for page 1 and makes the reply replace
                // the old rows instead of being appended after them.
                resetListView();
                initiateNetworkCall("true");
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int
                    dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Scrolling down hides the add button and scrolling up brings it back.
                if (dy > 0) {
                    if (mFloatingButtonAdd.isShown()) {
                        mFloatingButtonAdd.hide();

                    }
                } else if (dy < 0) {
                    if (!mFloatingButtonAdd.isShown()) mFloatingButtonAdd.show();
                }


                //    Check whether the end of the list has been reached
                firstVisibleItem = ((LinearLayoutManager) mLayoutManager).findFirstVisibleItemPosition();
                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();

                // The last row is on screen when the first visible position plus the visible count
                // equals the total. Example: with first 45, 5 visible and total 50, 50 equals 50,
                // so the next page is requested and preLast becomes 50. Further scrolls at that
                // spot are ignored until a new page raises the total to 100.
                if ((firstVisibleItem + visibleItemCount) == totalItemCount) {

                    int lastItem = firstVisibleItem + visibleItemCount;
                    if (lastItem == totalItemCount) {
                        if (preLast != lastItem) { //to avoid multiple calls for last item
                            preLast = lastItem;
                            Log.d("JohnD","mPageCount: "+mPageCount);
                            if(fetchRequired) {
                                progressBar.setVisibility(View.VISIBLE);
                                initiateNetworkCall("true");
                                showLoader(true);
                            }

                        }
                    }

                }
            }
        });

    }
    private void showLoader(boolean value) {
        if (value) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);

        }
    }
    /**
     * Sends the list request definition with the given flag, the current page number and the page
     * size. An IOException is printed and no callback follows.
     */
    private void initiateNetworkCall(String swipeRefresh) {
        try {
            mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_LIST_LEAVE",
                    swipeRefresh, String.valueOf(mPageCount), mRecordsPerPage);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Creates the adapter only when none exists, which is on first load or after a reset. The
     * adapter wraps mLeaveList itself, so rows appended for later pages appear through
     * notifyDataSetChanged. The layout animation runs only on that first fill.
     */
    private void setupLeaveAdapter(final ArrayList<LeaveDetail> tempList) {

        if (leaveRVAdapter == null) {
            leaveRVAdapter = new LeaveRVAdapter(getActivity(), this, mLeaveList);
            recyclerView.setAdapter(leaveRVAdapter);
            CommonUtils.runLayoutAnimation(recyclerView);
        }else{
            leaveRVAdapter.notifyDataSetChanged();
            }
        }


    @Override
    public void onResume() {
        super.onResume();
        mOnFragmentInteractionListener.hideKeyboard();
        mOnFragmentInteractionListener.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_LEAVE", this);
        mOnFragmentInteractionListener.changeActiveExpandableList("My Applications");
        mOnFragmentInteractionListener.expandNavDrawerGroup("My Applications");

        // A fetch starts only when no rows are held, so returning to this screen keeps the pages
        // already loaded.
        if (mLeaveList == null || mLeaveList.size() == 0) {
            initiateNetworkCall("false");
            mTextNoLeavesFound.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else if (mNoApplicationFound) {
            mTextNoLeavesFound.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        mOnFragmentInteractionListener.enableActionBarBackButton(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener, or this cast throws
        // ClassCastException.
        mOnFragmentInteractionListener = (OnFragmentInteractionListener) context;
    }

    public void onLeaveListFetchComplete(final JSONObject jsonObject) {

        // The refresh spinner, the loader and the touch block are cleared first, so they end even
        // when the reply lacks leave_requests or parsing fails.
        mSwipeToRefresh.setRefreshing(false);
        showLoader(false);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        final ArrayList<LeaveDetail> tempList = new ArrayList<>();
        try {
            if (jsonObject.has("leave_requests")) {
                JSONArray leaveJsonArray = jsonObject.getJSONArray("leave_requests");
                if (!mRecordsPerPage.equalsIgnoreCase("")) {
                    // Example: with a page size of 50, a page of 37 rows sets fetchRequired to
                    // false. A page of 50 rows moves mPageCount from 1 to 2 for the next request.
                    if (leaveJsonArray.length() < Integer.valueOf(mRecordsPerPage) || leaveJsonArray.length() == 0) {
                        fetchRequired = false;
                        showLoader = false;
                    } else {
                        showLoader = true;
                        ++mPageCount;
                    }
                }

                // Each array element is mapped to a LeaveDetail by Gson and appended to the
                // accumulated list.
                for (int i = 0; i < leaveJsonArray.length(); ++i) {
                    JSONObject model = (JSONObject) leaveJsonArray.get(i);
                    Gson gson = new Gson();
                    LeaveDetail leaveBean = gson.fromJson(model.toString(), LeaveDetail.class);
                    mLeaveList.add(leaveBean);
                }

                // The empty message depends on the whole accumulated list, not on this page alone.
                // An empty page 3 therefore still leaves the earlier rows visible.
                if (mLeaveList.size() == 0) {
                    mTextNoLeavesFound.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    mNoApplicationFound = true;
                } else {
                    mTextNoLeavesFound.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    mNoApplicationFound = false;
                }
                setupLeaveAdapter(tempList);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnItemClickListener(View view, Object leaveDetail) {

        LeaveDetail mLeaveBeanData = (LeaveDetail) leaveDetail;
        // Viewing takes precedence over editing. Boolean.TRUE.equals treats a null flag as false,
        // and when both flags are null the tap does nothing.
        if(mLeaveBeanData.getIs_viewable() != null ||mLeaveBeanData.getIs_editable() != null){
            if (Boolean.TRUE.equals(mLeaveBeanData.getIs_viewable())) {
            mOnFragmentInteractionListener.initiateViewLeave(mLeaveBeanData.getId());
        } else if (Boolean.TRUE.equals(mLeaveBeanData.getIs_editable())) {
            mOnFragmentInteractionListener.initiateEditLeave(mLeaveBeanData.getId());
        }
        }
    }

    @Override
    public void OnNegativeButtonClick(View view, Object leaveModel) {

    }

    @Override
    public void OnPositiveButtonClick(View view, Object leaveModel) {

    }

    @Override
    public void OnDeleteButtonClick(View view, Object model) {

    }

    @Override
    public void OnLongClickListener(View view, Object projectFilterModel) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Uses the same last-row rule as the RecyclerView listener and shares preLast and
     * fetchRequired with it. Only a view with id list_leave triggers a request.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        switch(view.getId()) {
            case R.id.list_leave:
                final int lastItem = firstVisibleItem + visibleItemCount;
                if (lastItem == totalItemCount) {
                    if (preLast != lastItem) { //to avoid multiple calls for last item
                        preLast = lastItem;
                        Log.d("Last", "Last");
                        Log.d("mPageCount", "" + mPageCount);
                        if(fetchRequired) {
                            initiateNetworkCall("true");
                            showLoader(true);
                        }
                    }
                }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Clears the rows and paging state, so the next created view fetches page 1 again in
        // onResume. The adapter is dropped because it was bound to the destroyed RecyclerView.
        resetListView();
        leaveRVAdapter = null;
        super.onDestroyView();
    }

    /**
     * Returns paging to its initial state: no rows, page 1, no recorded end position and fetching
     * allowed. The adapter is nulled so the next page builds a fresh one.
     */
    public void resetListView() {
        showLoader(false);
        mLeaveList.clear();
        if (leaveRVAdapter != null) {
            leaveRVAdapter.notifyDataSetChanged();
        }
        leaveRVAdapter = null;
        mPageCount = 1;
        preLast = 0;
        fetchRequired = true;
    }

    @Override
    public void onConnectivityIssue() {
        // Undoes the refresh spinner, the loader and the touch block without touching the rows,
        // then shows a short message.
        mSwipeToRefresh.setRefreshing(false);
        showLoader(false);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Toast.makeText(requireActivity(), getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSomethingWentWrong() {
        mSwipeToRefresh.setRefreshing(false);
        showLoader(false);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Toast.makeText(requireActivity(), getString(R.string.server_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void isLocationPermissionAcquired(boolean isPermissionGranted) {
    }
}
