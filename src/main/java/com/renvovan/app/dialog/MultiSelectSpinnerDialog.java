/*
 * Shows a filterable list of selectable beans in a dialog and reports the chosen items to the
 * owning fragment on submit. Creating the object builds and shows the dialog at once: onCreate
 * wires the views, setupMultiSelectSpinnerAdapter seeds the adapter, and setDialogLayout sizes the
 * window. The adapter displays the list that was passed in, and the search box filters that list
 * in place from a shallow copy taken at construction. Cancel only dismisses the dialog, while
 * submit sends the request id and the adapter's selection to the fragment, which must implement
 * OnDialogInteractionListener.
 */
package com.renvovan.app.dialog;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvovan.app.R;
import com.renvovan.app.adapter.MultiSelectListAdapter;
import com.renvovan.app.bean.MultiSpinnerBean;
import com.renvovan.app.interfaces.OnAdapterInteractionListener;
import com.renvovan.app.interfaces.OnDialogInteractionListener;

import java.util.ArrayList;

public class MultiSelectSpinnerDialog implements OnAdapterInteractionListener {
    private Fragment fragment;
    private ListView mDateListView;
    private TextView text_dialog_title;
    private TextView text_dialog_cancel;
    private TextView text_dialog_submit;
    private Dialog confirmationDialog;
    private OnDialogInteractionListener mOnDialogInteractionListener;
    MultiSelectListAdapter mMultiSelectListAdapter;
    /**
     * Per-row selection flags, filled from each bean's isSelected in
     * setupMultiSelectSpinnerAdapter, so index i matches row i of mDateList.
     */
    private ArrayList<Boolean> mSelectedItem = new ArrayList<>();
    /**
     * This is the caller's own list object, and the search watcher clears and refills it, so the
     * caller sees the filtered contents too.
     */
    private ArrayList<MultiSpinnerBean> mDateList;
    /**
     * A shallow copy made at construction: it holds the same bean objects, but its membership
     * never changes while filtering, so every search rebuilds from it.
     */
    private ArrayList<MultiSpinnerBean> mOriginalList;
    private EditText mEditTextSearch;
    private int mDeviceDensity;
    private boolean mIsSearchVisible;
    private boolean mIsMultiSelectEnabled;
    private int mRequestId;

    public MultiSelectSpinnerDialog(int requestId, int deviceDensity, Fragment fragment, ArrayList<MultiSpinnerBean> datesList, boolean isSearchVisible, boolean isMultiSelectEnabled){
        // The fragment must implement OnDialogInteractionListener, otherwise this cast throws
        // ClassCastException before anything is shown.
        mOnDialogInteractionListener = (OnDialogInteractionListener) fragment;
        this.fragment = fragment;
        this.mDeviceDensity = deviceDensity;
        this.mDateList = datesList;
        this.mOriginalList = (ArrayList<MultiSpinnerBean>) datesList.clone();
        this.mIsSearchVisible = isSearchVisible;
        this.mIsMultiSelectEnabled = isMultiSelectEnabled;
        this.mRequestId = requestId;
        // The dialog is built inside the constructor, so the fragment must already be attached to
        // an activity when this object is created.
        onCreate();
    }

    public void onCreate() {
        // The Dialog is created only once per instance, and a later onCreate call reuses it and
        // shows it again.
        if (confirmationDialog == null) {
            confirmationDialog = new Dialog(fragment.getActivity());
            confirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            confirmationDialog.setContentView(R.layout.dialog_multiselect_spinner);
        }
        confirmationDialog.show();
        // Sizing is applied after show() so the density-based height replaces the window's default
        // size.
        setDialogLayout(confirmationDialog.getWindow());

        text_dialog_submit = (TextView) confirmationDialog.findViewById(R.id.text_submit);
        text_dialog_cancel = (TextView) confirmationDialog.findViewById(R.id.text_cancel);
        text_dialog_title = (TextView) confirmationDialog.findViewById(R.id.text_dialog_title);
        mDateListView = (ListView) confirmationDialog.findViewById(R.id.listview_dates);
        mEditTextSearch = (EditText) confirmationDialog.findViewById(R.id.edit_text_search);

        if(mIsSearchVisible){
            mEditTextSearch.setVisibility(View.VISIBLE);
        } else {
            mEditTextSearch.setVisibility(View.GONE);
        }

        setupMultiSelectSpinnerAdapter();

        mEditTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke rebuilds mDateList from mOriginalList rather than narrowing the
                // current result, so deleting characters widens the list again.
                mDateList.clear();
                // Empty text restores all original beans in their original order and replaces
                // mSelectedItem with a copy of the adapter's full selection flags.
                if(s.toString().equals("")){
                    mDateList.clear();
                    for (MultiSpinnerBean bean:mOriginalList){
                        mDateList.add(bean);
                    }
                    mSelectedItem.clear();
                    mSelectedItem = (ArrayList<Boolean>) mMultiSelectListAdapter.getAllSelectedItems().clone();
                    mMultiSelectListAdapter.notifyDataSetChanged();
                } else {
                    for (MultiSpinnerBean bean:mOriginalList){
                        // The match is a case-insensitive substring test on the date string, so
                        // typing "ab" keeps any bean whose string contains "ab", "AB" or "Ab"
                        // anywhere.
                        if(bean.getEarnedCompOffDate().toLowerCase().contains(s.toString().toLowerCase())){
                            mDateList.add(bean);
                        }
                    }

                    mMultiSelectListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        text_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmationDialog.dismiss();
            }
        });

        text_dialog_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the adapter's current selection is reported, and cancel sends nothing.
                mOnDialogInteractionListener.onMultiSelectSpinnerConfirmButtonPress(mRequestId, mMultiSelectListAdapter.getSelectedItems());

                confirmationDialog.dismiss();
            }
        });
    }

    private void setupMultiSelectSpinnerAdapter() {
        // Flags are appended, so this relies on mSelectedItem being empty beforehand, as it is on
        // first construction.
        for (int i = 0; i < mDateList.size(); i++) {
            mSelectedItem.add(mDateList.get(i).isSelected());
        }
        // This dialog is passed as the adapter's interaction listener, but its callbacks below are
        // empty, so row taps are handled inside the adapter and the selection is read back only at
        // submit.
        mMultiSelectListAdapter = new MultiSelectListAdapter(fragment.getActivity(), this, mDateList, mSelectedItem, mIsMultiSelectEnabled);
        mDateListView.setAdapter(mMultiSelectListAdapter);
    }

    @Override
    public void OnItemClickListener(View v, Object leaveDetail) {

    }

    @Override
    public void OnLongClickListener(View v, Object leaveModel) {

    }

    @Override
    public void OnDeleteButtonClick(View v, Object leaveModel) {

    }

    @Override
    public void OnPositiveButtonClick(View v, Object leaveModel) {

    }

    @Override
    public void OnNegativeButtonClick(View v, Object leaveModel) {

    }

    /**
     * Sets a full-width window with a fixed pixel height chosen by screen density. The named
     * buckets LOW, MEDIUM, HIGH, XHIGH, XXHIGH and XXXHIGH get 375, 500, 750, 1000, 1500 and 2000
     * px, which comes to 500 dp in each case (for example, 1500 px at 480 dpi). The in-between
     * densities reuse the next higher bucket's pixels, so 280 dpi gets 1000 px, about 571 dp. A
     * density that is not listed leaves the window size untouched.
     */
    public void setDialogLayout(Window window){
        switch (mDeviceDensity){
            case DisplayMetrics.DENSITY_HIGH:
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 750);
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 1000);
                break;
            case DisplayMetrics.DENSITY_260:
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 1000);
                break;
            case DisplayMetrics.DENSITY_280:
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 1000);
                break;
            case DisplayMetrics.DENSITY_300:
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 1000);
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 1500);
                break;
            case DisplayMetrics.DENSITY_340:
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 1500);
                break;
            case DisplayMetrics.DENSITY_360:
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 1500);
                break;
            case DisplayMetrics.DENSITY_400:
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 1500);
                break;
            case DisplayMetrics.DENSITY_420:
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 1500);
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 2000);
                break;
            case DisplayMetrics.DENSITY_LOW:
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 375);
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 500);
                break;
        }
    }
}
