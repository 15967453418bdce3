/*
 * Shows a paged employee directory with letter header rows and a name search. onResume asks for
 * the first page when no rows exist. performSearch builds a request URL and passes it to the host
 * activity with a request tag, and the parsed replies come back through
 * onEmployeeListFetchComplete (first page or search) or onBackgroundEmployeeListFetchComplete
 * (later pages). Both reply handlers convert JSON to Employee objects and feed
 * addSeparatorInDirectoryList, which fills the single row list behind DirectoryAdapter. Scrolling
 * to the end requests the next page until a short or empty page arrives, and clearing the search
 * text restores the rows saved before the first search.
 */
package com.renvovan.app.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.renvovan.app.R;
import com.renvovan.app.adapter.DirectoryAdapter;
import com.renvovan.app.bean.Employee;
import com.renvovan.app.interfaces.OnActivityInteractionListener;
import com.renvovan.app.interfaces.OnAdapterInteractionListener;
import com.renvovan.app.interfaces.OnFragmentInteractionListener;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, scroll and adapter callback target, so the list, the search layout and
 * DirectoryAdapter all report back to this instance.
 */
public class DirectoryFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, AbsListView.OnScrollListener, OnActivityInteractionListener, OnAdapterInteractionListener {

    /**
     * Set in onAttach and used for every network request, fragment switch, keyboard hide and title
     * update, so it must be set before onResume runs.
     */
    private OnFragmentInteractionListener onFragmentInteractionListener;
    private ListView listViewDirectory;

    /**
     * Rows the adapter displays: header rows whose name is a single letter and whose flag is true,
     * interleaved with employee rows. The adapter is built over this same list object, so it is
     * always changed in place and followed by notifyDataSetChanged.
     */
    private ArrayList<Employee> mSeparatedEmployeeList = new ArrayList<>();
    /**
     * Copy of the unfiltered rows taken when the first search result arrives; copied back into the
     * displayed list when the search text becomes empty.
     */
    private ArrayList<Employee> mOriginalSeparatedEmployeeList = new ArrayList<>();
    /**
     * Every employee from unfiltered replies; later pages are appended here only while no search
     * is flagged.
     */
    private ArrayList<Employee> mNetworkEmployeeList;
    /**
     * Employees from the most recent search reply.
     */
    private ArrayList<Employee> mTempNetworkList;
    private DirectoryAdapter mDirectoryAdapter;
    private LinearLayout layoutSearch;
    private EditText editTextSearchValue;
    /**
     * Sent as the per_page query value. Searches set it to "", which is sent as is and skips the
     * short-page check; clearing the search text resets it to "50".
     */
    private String mRecordsPerPage = "50";

    /**
     * Page number for later-page requests; first-page and search requests send an empty page
     * value. It starts at 2 and grows by one after each non-empty unfiltered later page.
     */
    private int mPageCount = 2;
    private View mListviewFooter;
    /**
     * Last-row position that already triggered a page load, so repeated onScroll calls at the same
     * end send only one request. It is reset to 0 on resume, on clearing the search and when a
     * reply arrives while paused.
     */
    private int preLast;
    private TextView textNoRecordFound;

    /**
     * List scroll position saved in onPause and restored in onResume.
     */
    private Parcelable state;

    /**
     * True between onResume and onPause; scroll loads and later-page replies are handled only
     * while it is true.
     */
    boolean isOnResumeCalled;
    /**
     * Keeps the snapshot of unfiltered rows from being overwritten by filtered rows when several
     * searches run in a row; reset to true when the text is cleared.
     */
    boolean searchPerformedOnlyOnce = true;
    /**
     * Set by both search triggers, read by the reply handler to pick the target list, and reset to
     * false in addSeparatorInDirectoryList.
     */
    boolean isSearchPerformed = false;

    boolean mIsLoadingNewData = false;
    /**
     * Becomes false once a page comes back shorter than mRecordsPerPage or empty, stopping further
     * scroll loads.
     */
    boolean fetchRequired = true;
    public DirectoryFragment() {
    }

    public static DirectoryFragment newInstance() {
        return new DirectoryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_directory, container, false);
        initializeView(view);
        return view;
    }

    private void initializeView(View view) {

        listViewDirectory = (ListView) view.findViewById(R.id.list_view_directory);

        layoutSearch = (LinearLayout) view.findViewById(R.id.layout_search);
        editTextSearchValue = (EditText) view.findViewById(R.id.edit_text_employee_directory);
        textNoRecordFound = (TextView) view.findViewById(R.id.text_directory_no_record);
        // Uses the attached activity's inflater, so this must run while the fragment is attached.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mListviewFooter = inflater.inflate(R.layout.listview_progressbar, null, false);

        // The progress footer is added before any adapter is set; showLoader adds or removes it
        // later.
        listViewDirectory.addFooterView(mListviewFooter);
        listViewDirectory.setOnItemClickListener(this);
        listViewDirectory.setOnScrollListener(this);

        editTextSearchValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {


                // The keyboard search action marks a search, clears the page size and asks for
                // results with no page number.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mRecordsPerPage = "";
                    isSearchPerformed = true;
                    performSearch(mRecordsPerPage, false);
                    return true;
                }
                return false;
            }
        });

        editTextSearchValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Only an emptied field acts here; any other edit waits for an explicit search.
                if (s.toString().equals("")) {

                    if (mDirectoryAdapter != null) {
                        textNoRecordFound.setVisibility(View.INVISIBLE);
                        searchPerformedOnlyOnce = true;
                        // Copies item by item so the displayed list keeps its identity as the
                        // adapter's backing list.
                        if (mOriginalSeparatedEmployeeList != null && mOriginalSeparatedEmployeeList.size() != 0) {
                            mSeparatedEmployeeList.clear();
                            for (int i = 0; i < mOriginalSeparatedEmployeeList.size(); i++) {

                                mSeparatedEmployeeList.add(mOriginalSeparatedEmployeeList.get(i));
                            }
                        }

                        mDirectoryAdapter.notifyDataSetChanged();
                        // Paging restarts from scratch: the end-of-list trigger is reset, loading
                        // is allowed again and the page size returns to 50.
                        preLast = 0;
                        fetchRequired = true;
                        mRecordsPerPage = "50";

                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        layoutSearch.setOnClickListener(this);
    }

    // Adds a letter header row whenever the first letter of the employee name changes.
    public void addSeparatorInDirectoryList(ArrayList<Employee> networkList, Boolean isBackgroundList) {

        // On the first row build after a search, the current unfiltered rows are saved once, then
        // the displayed rows are cleared so the results replace them instead of being appended.
        if (isSearchPerformed) {
            if (searchPerformedOnlyOnce) {
                mOriginalSeparatedEmployeeList.clear();
                for (int i = 0; i < mSeparatedEmployeeList.size(); i++) {
                    mOriginalSeparatedEmployeeList.add(mSeparatedEmployeeList.get(i));
                }
                searchPerformedOnlyOnce = false;
            }
            mSeparatedEmployeeList.clear();
            isSearchPerformed = false;
        }

        // A header row is added before an employee whenever the first letter differs, ignoring
        // case. For example, "Adams", "allen", "Baker" yields A, Adams, allen, B, Baker: five rows
        // from three names. Each name must be non-empty because its first character is read.
        for (int i = 0; i < networkList.size(); i++) {

            char[] presentChar;
            char[] previousChar;
            boolean addZeroChar;

            String employee_name = networkList.get(i).getEmployee_name();

            if (i == 0) {
                if (isBackgroundList) {
                    // For a later page, the first name is compared with the last row already
                    // shown, so a page that continues the same letter gets no second header. This
                    // needs at least one row already displayed.
                    char[] lastChar = mSeparatedEmployeeList.get(mSeparatedEmployeeList.size() - 1).getEmployee_name().toCharArray();
                    presentChar = employee_name.toCharArray();
                    addZeroChar = !String.valueOf(presentChar[0]).equalsIgnoreCase(String.valueOf(lastChar[0]));
                } else {
                    presentChar = employee_name.toCharArray();
                    addZeroChar = true;
                }
            } else {
                previousChar = networkList.get(i - 1).getEmployee_name().toCharArray();
                presentChar = employee_name.toCharArray();
                addZeroChar = !String.valueOf(presentChar[0]).equalsIgnoreCase(String.valueOf(previousChar[0]));
            }

            if (addZeroChar) {

                // Header rows reuse the employee's details, carry the letter as their name, have
                // empty initials and the flag set to true.
                Employee employee = new Employee(networkList.get(i).getDetails(), String.valueOf(presentChar[0]), "", addZeroChar);
                mSeparatedEmployeeList.add(employee);
            }

            // Each employee row is a new Employee built from the parsed one, with the header flag
            // false.
            Employee employee = new Employee(networkList.get(i).getDetails(), employee_name, networkList.get(i).getInitials(), false);
            mSeparatedEmployeeList.add(employee);

        }

        // Later pages only refresh the existing adapter; the first build creates the adapter and
        // passes this fragment as its callback listener.
        if (isBackgroundList) {

            mDirectoryAdapter.notifyDataSetChanged();

        } else {

            if (mDirectoryAdapter == null) {
                mDirectoryAdapter = new DirectoryAdapter(getContext(), this, mSeparatedEmployeeList);
                listViewDirectory.setAdapter(mDirectoryAdapter);

            } else {
                mDirectoryAdapter.notifyDataSetChanged();
            }
        }


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement the listener, or attaching fails with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            onFragmentInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View v) {

        // Tapping the search area behaves like the keyboard search action.
        if (v.getId() == R.id.layout_search) {
            mRecordsPerPage = "";
            isSearchPerformed = true;
            performSearch("", false);
        }

    }


    /**
     * A true flag requests a later page, adding page=mPageCount under the background request tag;
     * false requests the first page or a search under the directory tag. The typed name is trimmed
     * and percent-encoded, so "Ann Lee" is sent as "Ann%20Lee".
     */
    private void performSearch(String records_per_page, Boolean flag) {
        try {

            textNoRecordFound.setVisibility(View.INVISIBLE);
            String value = String.valueOf(editTextSearchValue.getText()).trim();
            String url = "";

            if (flag) {
                url = "https://api.example/api/v1/companies/company_id/employees/employee_id/employee_directory?name=" + Uri.encode(value) + "&portal_type=Employee&page=" + mPageCount +"&per_page="+records_per_page;
                onFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_BACKGROUND_DIRECTORY_LIST", url);
            } else {
                url = "https://api.example/api/v1/companies/company_id/employees/employee_id/employee_directory?name=" + Uri.encode(value) + "&portal_type=Employee&page=" + "&per_page="+records_per_page;
                onFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_DIRECTORY_LIST", url);
            }

        } catch (IOException e) {
            // A failed request is only logged; no retry follows, and the list keeps its current
            // rows.
            e.printStackTrace();
        }


    }

    /**
     * A search reply goes to mTempNetworkList and any other reply replaces mNetworkEmployeeList,
     * and then both rebuild the displayed rows.
     */
    public void onEmployeeListFetchComplete(JSONObject responseJson) {
        if (isSearchPerformed) {
            mTempNetworkList = new ArrayList<>();
        } else {
            mNetworkEmployeeList = new ArrayList<>();
        }
        Employee employee;
        Gson gson = new Gson();

        try {
            JSONArray jsonArray = responseJson.getJSONArray("employees");
            // With a page size of "50", a reply of 37 employees sets fetchRequired to false so
            // scrolling loads nothing more. The check is skipped for "", since Integer.valueOf("")
            // would throw.
            if (!mRecordsPerPage.equalsIgnoreCase("")) {
                if (jsonArray.length() < Integer.valueOf(mRecordsPerPage)) {
                    fetchRequired = false;
                }
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject objectAtIndex = (JSONObject) jsonArray.get(i);
                String jsonObjectString = objectAtIndex.toString();
                // Each array element is turned back into a string and mapped to Employee by Gson;
                // initials are computed locally rather than read from the reply.
                employee = gson.fromJson(jsonObjectString, Employee.class);
                String initials = getEmployeeInitials(employee.getEmployee_name());
                employee.setInitials(initials);
                if (isSearchPerformed) {
                    mTempNetworkList.add(employee);
                } else {
                    mNetworkEmployeeList.add(employee);
                }
            }

        } catch (JSONException e) {
            // A malformed reply clears the search flag and opens the error screen, returning
            // before any rows change.
            e.printStackTrace();
            isSearchPerformed = false;
            onSomethingWentWrong();
            return;
        }

        if (mNetworkEmployeeList != null && mNetworkEmployeeList.size() == 0) {
            textNoRecordFound.setVisibility(View.VISIBLE);
        } else {
            if (isSearchPerformed && mTempNetworkList != null && mTempNetworkList.size() == 0) {
                textNoRecordFound.setVisibility(View.VISIBLE);
            }
        }

        // The flag is still set here; addSeparatorInDirectoryList clears it. An empty search reply
        // shows the no-record text and leaves the displayed list empty.
        if (isSearchPerformed) {
            if (mTempNetworkList.size() == 0) {
                textNoRecordFound.setVisibility(View.VISIBLE);
            }
            addSeparatorInDirectoryList(mTempNetworkList, false);
        } else {
            if (mNetworkEmployeeList.size() == 0) {
                textNoRecordFound.setVisibility(View.VISIBLE);
            }
            addSeparatorInDirectoryList(mNetworkEmployeeList, false);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("mpagecount", "onResume: " + mPageCount);
        isOnResumeCalled = true;
        // Reset so the first end-of-list scroll after returning can start a load.
        preLast = 0;
        if(mDirectoryAdapter!=null){
            mDirectoryAdapter.notifyDataSetChanged();
        }

        onFragmentInteractionListener.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_DIRECTORY", this);
        onFragmentInteractionListener.changeActiveExpandableList("Employee Directory");

        // On first display the first page is requested; when rows already exist, the adapter is
        // reattached and the saved scroll position restored.
        if (mSeparatedEmployeeList.size() == 0) {

            performSearch(mRecordsPerPage, false);
        }

        onFragmentInteractionListener.enableActionBarBackButton(false);

        if (mSeparatedEmployeeList.size() != 0) {
            listViewDirectory.setAdapter(mDirectoryAdapter);
        }
        if (state != null) {
            listViewDirectory.onRestoreInstanceState(state);
        }
    }

    public String getEmployeeInitials(String employee_name) {
        // Splits on runs of whitespace after trimming and takes the first letter of the first two
        // words: " mary ann smith " gives "ma". A blank name splits to one empty word and returns
        // "".
        String[] name = employee_name.trim().split("\\s+");
        String first_name = name[0];
        if (first_name.isEmpty()) return "";
        employee_name = String.valueOf(first_name.charAt(0));
        // Single-word names have no last name initial
        if (name.length > 1) {
            String last_name = name[1];
            employee_name = employee_name + String.valueOf(last_name.charAt(0));
        }

        return employee_name;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the fragment as paused so scroll loads stop and later-page replies are discarded
        // until resume.
        isOnResumeCalled = false;
        onFragmentInteractionListener.hideKeyboard();
        state = listViewDirectory.onSaveInstanceState();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Only the directory list triggers paging.
        if (view.getId() == R.id.list_view_directory) {

                // The footer row counts in totalItemCount; with first=40, visible=11 and total=51,
                // lastItem is 51 and a load starts.
                final int lastItem = firstVisibleItem + visibleItemCount;
                // Load the next page once the last row becomes visible
                if (lastItem == totalItemCount) {
                    // onScroll fires many times at the same end, and this check lets only the
                    // first of them send a request.
                    if (preLast != lastItem) {
                        Log.d("Last", "Last");
                        preLast = lastItem;

                        mIsLoadingNewData = true;
                        Log.d("mPageCount", "" + mPageCount);
                        if (isOnResumeCalled) {
                            if(fetchRequired) {
                                performSearch(mRecordsPerPage, true);
                                showLoader(true);
                            }
                        }

                    }
                }

        }

    }

    private void showLoader(final boolean value) {
        // The footer is added only when none is present, so repeated calls do not stack progress
        // rows.
        if (value) {
            if (listViewDirectory.getFooterViewsCount() == 0) {
                listViewDirectory.addFooterView(mListviewFooter);
            }

        } else {
            listViewDirectory.removeFooterView(mListviewFooter);
        }
    }

    /**
     * Handles a later-page reply only while resumed. Rows parsed before a JSON error are still
     * added.
     */
    public void onBackgroundEmployeeListFetchComplete(JSONObject responseJson) {
        if (isOnResumeCalled) {
            ArrayList<Employee> employeeList = new ArrayList<>();

            Employee employee;
            Gson gson = new Gson();
            try {
                JSONArray jsonArray = responseJson.getJSONArray("employees");
                // A short page hides the progress footer and stops paging; a full page keeps the
                // footer shown.
                if (!mRecordsPerPage.equalsIgnoreCase("")) {
                    if (jsonArray.length() < Integer.valueOf(mRecordsPerPage)) {
                        fetchRequired = false;
                        showLoader(false);
                    } else {
                        showLoader(true);
                    }
                }


                // An empty page adds no rows, stops paging and hides the footer.
                if (jsonArray.length() == 0) {
                    employeeList = null;
                    fetchRequired = false;
                    showLoader(false);
                } else {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject objectAtIndex = (JSONObject) jsonArray.get(i);
                        String jsonObjectString = objectAtIndex.toString();
                        employee = gson.fromJson(jsonObjectString, Employee.class);
                        String initials = getEmployeeInitials(employee.getEmployee_name());
                        employee.setInitials(initials);

                        employeeList.add(employee);
                        // While a search is flagged, page rows are shown but not added to
                        // mNetworkEmployeeList, and the page counter does not advance.
                        if (!isSearchPerformed) {
                            mNetworkEmployeeList.add(employee);
                        }

                    }
                    if (!isSearchPerformed) {
                        mPageCount = mPageCount + 1;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (employeeList != null) {
                addSeparatorInDirectoryList(employeeList, true);
            }
        } else {
            // A reply that arrives while paused is dropped, and paging is re-armed so the same
            // page number is requested again after resume.
            preLast = 0;
            fetchRequired = true;
        }
    }

    @Override
    public void onConnectivityIssue() {
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", "com.renvovan.app.FRAGMENT_TAG_DIRECTORY");
        bundle.putBoolean("isConnectivityIssue", true);
        onFragmentInteractionListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", bundle);
    }

    @Override
    public void onSomethingWentWrong() {
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", "com.renvovan.app.FRAGMENT_TAG_DIRECTORY");
        bundle.putBoolean("isConnectivityIssue", false);
        onFragmentInteractionListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", bundle);
    }

    @Override
    public void isLocationPermissionAcquired(boolean subscriptionStatus) {

    }

    @Override
    public void OnPositiveButtonClick(View view, Object model) {

    }

    @Override
    public void OnNegativeButtonClick(View view, Object model) {

    }

    @Override
    public void OnItemClickListener(View view, Object model) {
        // Taps reported by the adapter pass the row's Employee as a Parcelable to the detail
        // fragment.
        Employee employeeObject = (Employee) model;
        Log.d("TAG", "OnItemClickListener: " + employeeObject.getEmployee_name());
        Bundle bundle = new Bundle();
        bundle.putParcelable("empDetails", employeeObject);
        onFragmentInteractionListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_DIRECTORY_DETAIL", bundle);
    }

    @Override
    public void OnLongClickListener(View view, Object model) {

    }

    @Override
    public void OnDeleteButtonClick(View view, Object model) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
