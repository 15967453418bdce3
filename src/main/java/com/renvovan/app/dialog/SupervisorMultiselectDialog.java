/*
 * Shows a dialog that lists SubordinateModel records for the user to pick from, either one at a
 * time or several with a leading "Select All" row, and can filter them by name. The constructor
 * takes snapshots of the caller's list and selection. onCreate then builds the dialog, wires its
 * buttons and gives the live lists to SupevisorMultiselectAdapter, which reports row taps back
 * through OnItemClickListener. mList and mSelectedRecords are the caller's own lists, so the
 * caller and the adapter see every edit made here. Submit passes the selection to the fragment's
 * listener, while Cancel or any other dismissal restores both lists from the snapshots.
 */
package com.renvovan.app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvovan.app.R;
import com.renvovan.app.adapter.SupevisorMultiselectAdapter;
import com.renvovan.app.bean.SubordinateModel;
import com.renvovan.app.interfaces.OnAdapterInteractionListener;
import com.renvovan.app.interfaces.OnMultiselectDialogListener;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Implements the adapter's interaction listener, so taps on list rows arrive in
 * OnItemClickListener.
 */
public class SupervisorMultiselectDialog implements OnAdapterInteractionListener {

    private Dialog confirmationDialog;
    private TextView text_dialog_submit;
    private TextView text_dialog_cancel;
    private TextView mTextDialogTitle;
    private ListView mDateListView;

    private OnMultiselectDialogListener mOnMultiselectDialogListener;
    private SupevisorMultiselectAdapter mMultiSelectListAdapter;
    private int mDeviceDensity;
    private String mDialogTitle;
    /**
     * Rows the adapter displays. This is the caller's list itself, not a copy, and in multi-select
     * mode it gains the Select All row at index 0.
     */
    private ArrayList<SubordinateModel> mList;
    /**
     * Current selection, which is also the caller's own list. It is cleared and refilled in place
     * rather than reassigned, so the adapter and the caller keep seeing the same instance.
     */
    private ArrayList<SubordinateModel> mSelectedRecords;
    /**
     * Shallow copy of the rows, taken before the Select All row is inserted. It is the source for
     * search filtering and for restoring mList.
     */
    private ArrayList<SubordinateModel> mOriginalList;
    /**
     * Shallow copy of the selection as it was when the dialog opened. It is copied back into
     * mSelectedRecords whenever the user backs out.
     */
    private ArrayList<SubordinateModel> mOriginalSelectionList;
    private boolean mIsSearchVisible, mIsMultiSelectEnabled;
    private EditText mEditTextSearch;
    private int mRequestId;
    /**
     * Stays true for dismissals the buttons did not cause, such as back or a tap outside. The
     * Cancel and Submit handlers set it to false first, so the dismiss listener does not restore
     * state a second time.
     */
    private boolean isClickOutside = true;
    private Fragment fragment;

    /**
     * Creates and shows the dialog.
     * @param requestId         - id of the request
     * @param density           - device density
     * @param dialogTitle       - dialog title
     * @param fragment          - parent listener reference
     * @param list              - list for spinner
     * @param selectedRecords   - already selected records
     * @param isSearchVisible   - set true if spinner dialog has search functionality
     * @param isMultiSelect     - set true if spinner dialog is multi select functionality
     */
    public SupervisorMultiselectDialog(int requestId, int density, String dialogTitle, Fragment fragment, ArrayList<SubordinateModel> list, ArrayList<SubordinateModel> selectedRecords, boolean isSearchVisible, boolean isMultiSelect) {
        // The cast requires the fragment to implement OnMultiselectDialogListener, otherwise
        // construction throws ClassCastException.
        this.mOnMultiselectDialogListener = (OnMultiselectDialogListener) fragment;
        this.fragment = fragment;
        this.mDeviceDensity = density;
        if (mList != null) {
            mList.clear();
        }
        this.mList = list;

        if (mSelectedRecords != null) {
            mSelectedRecords.clear();
        }
        this.mSelectedRecords = selectedRecords;

        if (mOriginalList != null) {
            mOriginalList.clear();
        }
        // clone returns a new ArrayList holding the same SubordinateModel objects. Later adds and
        // removes on list therefore leave this snapshot intact, but changes to the objects
        // themselves show through.
        this.mOriginalList = (ArrayList<SubordinateModel>)list.clone();

        if (mOriginalSelectionList != null) {
            mOriginalSelectionList.clear();
        }
        this.mOriginalSelectionList = (ArrayList<SubordinateModel>)selectedRecords.clone();

        this.mIsSearchVisible = isSearchVisible;
        this.mIsMultiSelectEnabled = isMultiSelect;
        this.mRequestId = requestId;
        this.mDialogTitle = dialogTitle;
        // The dialog is built and shown as soon as the object is constructed.
        onCreate();
    }

    /**
     * onCreate method of dialog.
     */
    public void onCreate() {
        // Reuses the existing dialog if onCreate runs again, while the view lookups and listeners
        // below are redone on each call.
        if(confirmationDialog == null){
            confirmationDialog = new Dialog(fragment.getActivity());
            confirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            confirmationDialog.setContentView(R.layout.dialog_multiselect_spinner);
        }
        confirmationDialog.show();

        //Set layout according to screen densities
        setDialogLayout(confirmationDialog.getWindow());
        text_dialog_submit = (TextView) confirmationDialog.findViewById(R.id.text_submit);
        text_dialog_cancel = (TextView) confirmationDialog.findViewById(R.id.text_cancel);
        mTextDialogTitle = (TextView) confirmationDialog.findViewById(R.id.text_dialog_title);
        mDateListView = (ListView) confirmationDialog.findViewById(R.id.listview_dates);
        mEditTextSearch = (EditText) confirmationDialog.findViewById(R.id.edit_text_search);

        if(mIsSearchVisible) {
            mEditTextSearch.setVisibility(View.VISIBLE);
        } else {
            mEditTextSearch.setVisibility(View.GONE);
        }

        // In multi-select mode a sentinel row with id -99 and name Select All heads the list.
        // Every other check for it in this class compares the name, not the id.
        if(mIsMultiSelectEnabled){
            SubordinateModel objSelectAll = new SubordinateModel();
            objSelectAll.setSubordinateId("-99");
            objSelectAll.setSubordinateName("Select All");
            // This comparison runs before the sentinel is put into mList, so it means every real
            // row is already selected. For example, with 3 rows and 3 selected, the sentinel also
            // goes into the selection and shows as checked.
            if(mSelectedRecords.size()==mList.size()) {
                mSelectedRecords.add(0, objSelectAll);
            }
            mList.add(0, objSelectAll);
        }


        mTextDialogTitle.setText(mDialogTitle);
        setupMultiSelectSpinnerAdapter();
        // Fires on every dismissal, including those started by the buttons, hence the
        // isClickOutside guard.
        confirmationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                if (isClickOutside) {
                    mSelectedRecords.clear();
                    for (int i = 0; i < mOriginalSelectionList.size(); i++) {
                        mSelectedRecords.add(mOriginalSelectionList.get(i));
                    }
                    mList.clear();
                    mList.addAll(mOriginalList);

                    // Removes at most the first row named Select All and then stops, so the loop
                    // never continues over indices that the removal has shifted.
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getSubordinateName().equals("Select All")) {
                            mList.remove(i);
                            break;
                        }
                    }
                    mMultiSelectListAdapter.notifyDataSetChanged();
                }
            }
        });

        mEditTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Empties mList before each edit. onTextChanged then rebuilds it from
                // mOriginalList, so successive filters never narrow earlier results.
                mList.clear();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.toString().equals("")) {
                    for (SubordinateModel object : mOriginalList) {
                        mList.add(object);
                    }
                    mMultiSelectListAdapter.notifyDataSetChanged();
                } else {
                    // Case-insensitive substring match on the name, e.g. typing "AB" keeps "xab"
                    // and "Abc". mOriginalList lacks the sentinel, so a rebuilt list has no Select
                    // All row.
                    for (SubordinateModel object : mOriginalList) {
                        if (object.getSubordinateName().toLowerCase().contains(s.toString().toLowerCase())) {
                            mList.add(object);
                        }
                    }
                    mMultiSelectListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        text_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before dismiss because dismiss triggers the dismiss listener, which would
                // otherwise run its own restore as well.
                isClickOutside = false;
                confirmationDialog.dismiss();
                mSelectedRecords.clear();

                // Copies the entries back in place instead of reassigning, so the caller and the
                // adapter still hold the restored list.
                for (int i = 0; i < mOriginalSelectionList.size(); i++) {
                   mSelectedRecords.add(mOriginalSelectionList.get(i));
                }
                mList.clear();
                mList.addAll(mOriginalList);

                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getSubordinateName().equals("Select All")) {
                        mList.remove(i);
                        break;
                    }
                }
                mMultiSelectListAdapter.notifyDataSetChanged();
            }
        });


        text_dialog_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    isClickOutside = false;
                    confirmationDialog.dismiss();

                    // Strips the sentinel so the listener receives only real records.
                    for (int i = 0; i < mSelectedRecords.size(); i++) {
                        if (mSelectedRecords.get(i).getSubordinateName().equals("Select All")) {
                            mSelectedRecords.remove(i);
                            break;
                        }
                    }

                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getSubordinateName().equals("Select All")) {
                            mList.remove(i);
                            break;
                        }
                    }

                    // Resets the rows to the snapshot, which also undoes any search filter, before
                    // reporting the result.
                    mList.clear();
                    mList.addAll(mOriginalList);
                    // Passes mSelectedRecords itself, the caller's list, together with the request
                    // id given to the constructor. The surrounding catch means this callback is
                    // declared to throw IOException.
                    mOnMultiselectDialogListener.onConfirmButtonPress(mRequestId, mSelectedRecords);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Supervisor multiselect adapter
     */
    private void setupMultiSelectSpinnerAdapter() {
        // The adapter gets the same mList and mSelectedRecords instances, so changes made in this
        // class appear once notifyDataSetChanged is called.
        mMultiSelectListAdapter = new SupevisorMultiselectAdapter(fragment.getActivity(), this, mList, mSelectedRecords, mIsMultiSelectEnabled);
        mDateListView.setAdapter(mMultiSelectListAdapter);
    }


    /**
     * set dialog layouts according to it's densities
     * @param dialogWindow
     */
    public void setDialogLayout(Window dialogWindow) {
        // Each listed case makes the width fill the parent and sets the height to a fixed pixel
        // count for that density bucket, e.g. DENSITY_XHIGH (320 dpi) gives 1000 px. Densities not
        // listed fall to the default branch and leave the window size unchanged.
        switch (mDeviceDensity) {
            case DisplayMetrics.DENSITY_LOW:
                dialogWindow.setLayout(LayoutParams.MATCH_PARENT, 375);
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                dialogWindow.setLayout(LayoutParams.MATCH_PARENT, 500);
                break;
            case DisplayMetrics.DENSITY_HIGH:
                dialogWindow.setLayout(LayoutParams.MATCH_PARENT, 750);
                break;
            case DisplayMetrics.DENSITY_260:
                dialogWindow.setLayout(LayoutParams.MATCH_PARENT, 1000);
                break;
            case DisplayMetrics.DENSITY_280:
                dialogWindow.setLayout(LayoutParams.MATCH_PARENT, 1000);
                break;
            case DisplayMetrics.DENSITY_300:
                dialogWindow.setLayout(LayoutParams.MATCH_PARENT, 1000);
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                dialogWindow.setLayout(LayoutParams.MATCH_PARENT, 1000);
                break;
            case DisplayMetrics.DENSITY_340:
                dialogWindow.setLayout(LayoutParams.MATCH_PARENT, 1500);
                break;
            case DisplayMetrics.DENSITY_360:
                dialogWindow.setLayout(LayoutParams.MATCH_PARENT, 1500);
                break;
            case DisplayMetrics.DENSITY_400:
                dialogWindow.setLayout(LayoutParams.MATCH_PARENT, 1500);
                break;
            case DisplayMetrics.DENSITY_420:
                dialogWindow.setLayout(LayoutParams.MATCH_PARENT, 1500);
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                dialogWindow.setLayout(LayoutParams.MATCH_PARENT, 1500);
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                dialogWindow.setLayout(LayoutParams.MATCH_PARENT, 2000);
                break;
            default:
                break;
        }
    }

    @Override
    public void OnItemClickListener(View view, Object object) {
        SubordinateModel subModel = ((SubordinateModel) object);
        if (mIsMultiSelectEnabled) {
            // Select All works as a toggle. If the sentinel is already selected, the selection is
            // emptied; otherwise it becomes every row in mList, sentinel included. With rows
            // [Select All, A, B] and selection [A], one tap gives [Select All, A, B] and a second
            // tap gives [].
            if (subModel.getSubordinateName().equals("Select All")) {
                boolean isNotAdded = false;
                if (mSelectedRecords.size() != 0) {
                    for (int i = 0; i < mSelectedRecords.size(); i++) {
                        if (mSelectedRecords.get(i).getSubordinateName().equals("Select All")) {
                            mSelectedRecords.clear();
                            isNotAdded = true;
                        }
                    }
                }
                if (!isNotAdded) {
                    mSelectedRecords.clear();
                    for (SubordinateModel outModel : mList) {
                        mSelectedRecords.add(outModel);
                    }
                }
            } else {
                boolean isModelPresentInSelectionList = false;
                ArrayList<SubordinateModel> markArray = (ArrayList<SubordinateModel>)mSelectedRecords.clone();
                // Matches by name rather than identity, so every selected record sharing the
                // tapped name is removed. Walking backwards keeps the indices valid in markArray,
                // which starts as an exact copy, because removing a higher index never shifts a
                // lower one.
                for (int i = mSelectedRecords.size() - 1; i >= 0; i--) {
                    if (mSelectedRecords.get(i).getSubordinateName().equals(subModel.getSubordinateName())) {
                        markArray.remove(i);
                        isModelPresentInSelectionList = true;
                    }
                }

                // No match means the tap selects the row. For example, with selection [A], tapping
                // B gives [A, B], while tapping A gives [].
                if (!isModelPresentInSelectionList) {
                    markArray.add(subModel);
                }

                mSelectedRecords.clear();
                for (int i = 0; i < markArray.size(); i++) {
                    mSelectedRecords.add(markArray.get(i));
                }
            }
            mMultiSelectListAdapter.notifyDataSetChanged();
        } else {
            // In single-select mode the tapped row replaces whatever was selected before.
            mSelectedRecords.clear();
            mSelectedRecords.add(subModel);
            mMultiSelectListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void OnLongClickListener(View view, Object object) {
        //Not used
    }

    @Override
    public void OnDeleteButtonClick(View view, Object object) {
        //Not used
    }

    @Override
    public void OnPositiveButtonClick(View view, Object object) {
        //Not used
    }

    @Override
    public void OnNegativeButtonClick(View view, Object object) {
        //Not used
    }

}
