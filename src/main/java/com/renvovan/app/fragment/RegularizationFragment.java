/*
 * Lists regularization requests in a RecyclerView and opens the screens to add or edit one.
 * onResume and pull-to-refresh both call initiateNetworkCall, which asks the host listener to run
 * the list request with a "true" or "false" pull-to-refresh flag.
 * onRegularizationListFetchComplete is public so it can be called with the response; it parses the
 * "regularize_requests" array with Gson, reformats each date and rebuilds the adapter through
 * setupRegularizationAdapter. Tapping a row finds the matching item in mRegularizationList by its
 * hidden id and passes its fields in a Bundle to the edit screen. Pull-to-refresh blocks touches
 * on the window, and the completion and both error callbacks clear that block.
 */
package com.renvovan.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.renvovan.app.R;
import com.renvovan.app.adapter.RegularizationRecyclerviewAdapter;
import com.renvovan.app.bean.RegularizationDetail;
import com.renvovan.app.interfaces.OnActivityInteractionListener;
import com.renvovan.app.interfaces.OnFragmentInteractionListener;
import com.renvovan.app.util.CommonUtils;
import com.renvovan.app.util.RecyclerTouchListener;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegularizationFragment extends Fragment implements  AdapterView.OnItemClickListener, OnActivityInteractionListener {

    /**
     * Replaced wholesale by setupRegularizationAdapter, never added to in place; the click
     * handlers search it by id, and it stays empty until the first response is parsed.
     */
    ArrayList<RegularizationDetail> mRegularizationList = new ArrayList<>();
    /**
     * Assigned in onAttach by casting the host context, so every handler below relies on the
     * fragment being attached.
     */
    OnFragmentInteractionListener mOnFragmentInteractionListener;
    TextView mTextNoRegularizationFound;
    FloatingActionButton floatingButtonAdd;
    RecyclerView recyclerViewRegularization;
    SwipeRefreshLayout mSwipeToRefresh;
    /**
     * Stays null until the first successful response, because only setupRegularizationAdapter
     * creates it.
     */
    RegularizationRecyclerviewAdapter regularizationRecyclerviewAdapter;

    public static RegularizationFragment newInstance() {
        return new RegularizationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_regularization_new, container, false);
        initiateView(view);
        return view;
    }

    private void initiateView(View rootView) {
        floatingButtonAdd = rootView.findViewById(R.id.fab_regularization);
        recyclerViewRegularization = rootView.findViewById(R.id.rc_regularization);
        mSwipeToRefresh = rootView.findViewById(R.id.swipe_refresh_layout);
        mTextNoRegularizationFound = rootView.findViewById(R.id.text_no_regularization_found);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());

        recyclerViewRegularization.setLayoutManager(mLayoutManager);
        recyclerViewRegularization.setItemAnimator(new DefaultItemAnimator());
        // On first creation the adapter is still null, so the list shows nothing until
        // setupRegularizationAdapter installs a real one.
        recyclerViewRegularization.setAdapter(regularizationRecyclerviewAdapter);

        recyclerViewRegularization.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerViewRegularization, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The item is found through the id in the row's hidden TextView, not through
                // position, so the lookup matches the data the row was bound with.
                String regularizationId = ((TextView)view.findViewById(R.id.hidden_regularization_id)).getText().toString();
                RegularizationDetail detail = new RegularizationDetail();

                // The last matching id wins; if nothing matches, detail stays the freshly
                // constructed object and the Bundle gets that object's field values.
                for(int i = 0; i<mRegularizationList.size(); i++)
                {
                    if(regularizationId.equals(mRegularizationList.get(i).getId()))
                        detail = mRegularizationList.get(i);
                }
                Bundle b = new Bundle();

                b.putString("regularizationId",detail.getId());
                // The employee id comes from the host's stored auth token, not from the tapped
                // row.
                b.putString("employeeId",mOnFragmentInteractionListener.getAuthTokenFromDb().getEmployee_id());
                b.putString("regularizationDate",detail.getRegularization_date());
                b.putString("appliedOnDate",detail.getApplied_on());
                b.putString("checkIn",detail.getCheckin_time());
                b.putString("checkOut",detail.getCheckout_time());
                b.putString("status",detail.getStatus());
                b.putString("typeOfRequest",detail.getType_of_request());
                b.putString("comment",detail.getComment());
                b.putString("actualCheckIn",detail.getActual_checkin_time());
                b.putString("actualCheckOut",detail.getActual_checkout_time());
                mOnFragmentInteractionListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_EDIT_REGULARIZATION",b);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        floatingButtonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle b = new Bundle();

                // Employee name is shown in the second child of the navigation drawer header
                NavigationView navigationView = mOnFragmentInteractionListener.getNavigationViewInstance();
                // Both casts depend on the header layout: header 0 must be a LinearLayout and its
                // child 1 a TextView, or a ClassCastException is thrown.
                final LinearLayout childLayout = (LinearLayout) navigationView.getHeaderView(0);
                String empName = ((TextView) childLayout.getChildAt(1)).getText().toString();
                b.putString("empName",empName);

                mOnFragmentInteractionListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_ADD_REGULARIZATION",b);
            }
        });

        mSwipeToRefresh.setColorSchemeResources(R.color.colorPrimary);
        mSwipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeToRefresh.setRefreshing(true);
                // Blocks all touches on the window until onRegularizationListFetchComplete,
                // onConnectivityIssue or onSomethingWentWrong clears the flag, so one of them has
                // to run after each refresh.
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                initiateNetworkCall("true");
            }
        });

        recyclerViewRegularization.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A positive dy (content moving up as the user scrolls down) hides the button, a
                // negative dy shows it, and dy of 0 leaves it as it is.
                if (dy > 0) {
                    // Scroll Down
                    if (floatingButtonAdd.isShown()) {
                        floatingButtonAdd.hide();
                    }
                }
                else if (dy < 0) {
                    // Scroll Up
                    if (!floatingButtonAdd.isShown()) {
                        floatingButtonAdd.show();
                    }
                }
            }
        });
    }


    /**
     * The flag is passed on as the string "true" or "false"; an IOException is only printed, so no
     * UI state is reset on that path.
     */
    private void initiateNetworkCall(String isPullToRefresh) {
        try {
            mOnFragmentInteractionListener.makeNetworkCall( "REQUEST_DEFINITION_LIST_REGULARIZATION", isPullToRefresh );
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The spinner and touch block are cleared first, so they are released even if parsing fails.
     * If the key is absent, the old list and empty-state view stay unchanged. A JSONException part
     * way through the array discards the whole batch, because the adapter is only rebuilt after
     * the loop finishes.
     */
    public void onRegularizationListFetchComplete(JSONObject response) {

        mSwipeToRefresh.setRefreshing(false);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        ArrayList<RegularizationDetail> tempList = new ArrayList<>();

        try {
            int i = 0;
            if(response.has("regularize_requests")){
                JSONArray array = response.getJSONArray("regularize_requests");
                Log.d("DevLog","JSONArray: "+array);
                for(; i<array.length(); i++){
                    RegularizationDetail objects = null;
                    Gson gson = new Gson();
                    // Each element is turned back into JSON text and mapped by Gson onto
                    // RegularizationDetail fields.
                    objects = gson.fromJson(((JSONObject) array.get(i)).toString(), RegularizationDetail.class);
                    // The raw date is replaced in place with the display form; when parsing fails,
                    // formatDate returns null and that null is stored.
                    String regularizationDate = formatDate(objects.getRegularization_date());
                    objects.setRegularization_date(regularizationDate);
                    tempList.add(objects);
                }
                setupRegularizationAdapter(tempList);
                Log.d("DevLog","List: "+tempList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts "dd/MM/yyyy" text to a two-line label: day 5 of month 3 in some year becomes the
     * abbreviated month name, a space, "5", a line break, then the year. Only ParseException is
     * caught, so a null date is not handled here. Parsing is lenient by default, so an
     * out-of-range day rolls over into the next month.
     */
    private String formatDate(String date) {

        try {

            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

            Date mDate = sdf.parse(date);

            // No locale is given, so the month abbreviation follows the device's default locale,
            // while input is always parsed with Locale.US.
            SimpleDateFormat newFormat = new SimpleDateFormat("MMM d\nyyyy");

            return newFormat.format(mDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * An empty list shows the "no regularization" text and hides the RecyclerView. Otherwise the
     * reverse happens.
     */
    private void setupRegularizationAdapter(final ArrayList<RegularizationDetail> tempList) {

        if(tempList.size() == 0) {
            mTextNoRegularizationFound.setVisibility(View.VISIBLE);
            recyclerViewRegularization.setVisibility(View.GONE);
        }
        else {
            mTextNoRegularizationFound.setVisibility(View.GONE);
            recyclerViewRegularization.setVisibility(View.VISIBLE);
        }

        // The field and the new adapter share one list, so click lookups search exactly the items
        // on screen.
        mRegularizationList = tempList;

        // A new adapter is built on every response instead of updating the old one, and the layout
        // animation is then replayed.
        regularizationRecyclerviewAdapter = new RegularizationRecyclerviewAdapter(getActivity(), mRegularizationList);

        recyclerViewRegularization.setAdapter(regularizationRecyclerviewAdapter);

        CommonUtils.runLayoutAnimation(recyclerViewRegularization);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // An unchecked cast: a host that does not implement OnFragmentInteractionListener fails
        // here with a ClassCastException.
        mOnFragmentInteractionListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this instance with the host under its tag and syncs the drawer's selected
        // group each time the fragment comes back to the front.
        mOnFragmentInteractionListener.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_REGULARIZATION", this);
        mOnFragmentInteractionListener.changeActiveExpandableList("My Regularization Requests");
        mOnFragmentInteractionListener.expandNavDrawerGroup("My Regularization Requests");
        mOnFragmentInteractionListener.enableActionBarBackButton(false);
        // Reloads on every resume with "false", which neither shows the refresh spinner nor blocks
        // touches.
        initiateNetworkCall("false");
        mOnFragmentInteractionListener.enableActionBarBackButton(false);
    }

    /**
     * Same id lookup and Bundle as the RecyclerView touch handler, reached through the
     * AdapterView.OnItemClickListener interface instead.
     */
    @Override
    public void onItemClick(AdapterView<?> a, View v, int position, long l) {

        String regularizationId = ((TextView)v.findViewById(R.id.hidden_regularization_id)).getText().toString();
        RegularizationDetail detail = new RegularizationDetail();
        for(int i = 0; i< mRegularizationList.size(); i++)
            {
                if(regularizationId.equals(mRegularizationList.get(i).getId()))
                    detail = mRegularizationList.get(i);
            }
            Bundle b = new Bundle();

            b.putString("regularizationId",detail.getId());
            b.putString("employeeId",mOnFragmentInteractionListener.getAuthTokenFromDb().getEmployee_id());
            b.putString("regularizationDate",detail.getRegularization_date());
            b.putString("appliedOnDate",detail.getApplied_on());
            b.putString("checkIn",detail.getCheckin_time());
            b.putString("checkOut",detail.getCheckout_time());
            b.putString("status",detail.getStatus());
            b.putString("typeOfRequest",detail.getType_of_request());
            b.putString("comment",detail.getComment());
            b.putString("actualCheckIn",detail.getActual_checkin_time());
            b.putString("actualCheckOut",detail.getActual_checkout_time());
        mOnFragmentInteractionListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_EDIT_REGULARIZATION",b);
    }

    /**
     * Clears the spinner and touch block, then replaces this screen with the error screen, flagged
     * as a connectivity problem and with an empty fragmentTag.
     */
    @Override
    public void onConnectivityIssue() {
        mSwipeToRefresh.setRefreshing(false);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        Bundle b = new Bundle();
        b.putString("fragmentTag", "");
        b.putBoolean("isConnectivityIssue", true);

        mOnFragmentInteractionListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", b);
    }

    /**
     * Same as onConnectivityIssue except isConnectivityIssue is false, so the error screen shows
     * the server-failure text and image.
     */
    @Override
    public void onSomethingWentWrong() {

        mSwipeToRefresh.setRefreshing(false);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        Bundle b = new Bundle();
        b.putString("fragmentTag", "");
        b.putBoolean("isConnectivityIssue", false);

        mOnFragmentInteractionListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", b);
    }

    @Override
    public void isLocationPermissionAcquired(boolean isAcquired) {

    }
}
