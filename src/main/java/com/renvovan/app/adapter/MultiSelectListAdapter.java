/*
 * Lists MultiSpinnerBean entries as checkable rows for MultiSelectSpinnerDialog, with a parallel
 * Boolean list holding each row's checked state by position. getView builds a fresh row on each
 * call and draws the check mark from that list. It also attaches a click handler that either
 * toggles the row in multi-select mode or moves the single check from the previously checked row
 * to the tapped one. getSelectedItems and getAllSelectedItems read the same Boolean list back.
 */
package com.renvovan.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.renvovan.app.R;
import com.renvovan.app.bean.MultiSpinnerBean;
import com.renvovan.app.dialog.MultiSelectSpinnerDialog;
import com.renvovan.app.interfaces.OnAdapterInteractionListener;

import java.util.ArrayList;

public class MultiSelectListAdapter extends BaseAdapter
{
    private Context mContext;
    private ArrayList<MultiSpinnerBean> mList;
    /**
     * Entry i is the checked state of mList entry i. getView and getSelectedItems index it by
     * position, so the list passed to the constructor must hold at least as many entries as mList.
     */
    private ArrayList<Boolean> mSelectedItems=new ArrayList<Boolean>();
    private boolean isSearchVisible, isMultiSelectEnabled;
    OnAdapterInteractionListener mOnAdapterInteractionListener;

    public MultiSelectListAdapter(Context context, MultiSelectSpinnerDialog fragment, ArrayList<MultiSpinnerBean> list,ArrayList<Boolean> selectedItems,boolean multiSelectEnabled){
        // Throws ClassCastException unless the dialog implements OnAdapterInteractionListener.
        mOnAdapterInteractionListener = (OnAdapterInteractionListener)fragment;
        mContext=context;
        mList=list;
        mSelectedItems = selectedItems;
        isSearchVisible = isSearchVisible;
        isMultiSelectEnabled = multiSelectEnabled;
    }
    @Override
    public int getCount()
    {
        return mList.size();
    }

    public ArrayList<String> getSelectedItems()
    {
        ArrayList<String> selectedList=new ArrayList<>();
        // Walks mList in order, so the returned dates keep list order; with nothing checked the
        // result is empty.
        for(int i=0;i<mList.size();i++)
        {
            if(mSelectedItems.get(i))
                selectedList.add(mList.get(i).getEarnedCompOffDate());
        }
        return selectedList;
    }

    public ArrayList<Boolean> getAllSelectedItems()
    {

        // Returns the field itself, the same list the caller passed in, so checks recorded by
        // clicks are visible through it.
        return mSelectedItems;
    }

    /**
     * Used only in single-select mode: the row view and position that currently hold the one
     * check, so the next tap can clear them.
     */
    private CheckedTextView previousCheckedView;
    private int previousPosition;

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        LayoutInflater mInflter = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View list_view_holder = mInflter.inflate(R.layout.listview_multiselect_spinner, null);
        final CheckedTextView checkedTextView = list_view_holder.findViewById(R.id.simpleCheckedTextView);
        checkedTextView.setText(mList.get(position).getEarnedCompOffDate());
        // The check mark comes from mSelectedItems, where clicks record state.
        if(mSelectedItems.get(position)){
            checkedTextView.setChecked(true);
            checkedTextView.setCheckMarkDrawable(mContext.getResources().getDrawable(R.drawable.ic_multiselect_check));
        }else {
            checkedTextView.setChecked(false);
            checkedTextView.setCheckMarkDrawable(null);
        }

        // Records a checked row found while drawing, so a check set before the list appeared can
        // be cleared by the first tap.
        if(!isMultiSelectEnabled){
            if(mSelectedItems.get(position)){
                previousCheckedView = checkedTextView;
                previousPosition = position;
            }
        }
        list_view_holder.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {

                CheckedTextView checkedTextView = list_view_holder.findViewById(R.id.simpleCheckedTextView);
                if (isMultiSelectEnabled) {
                    if (checkedTextView.isChecked()) {
                        checkedTextView.setChecked(false);
                        checkedTextView.setCheckMarkDrawable(null);
                        mSelectedItems.set(position, false);
                    } else {
                        checkedTextView.setChecked(true);
                        checkedTextView.setCheckMarkDrawable(mContext.getResources().getDrawable(R.drawable.ic_multiselect_check));
                        mSelectedItems.set(position, true);
                    }
                }else{
                    // This stays null until a checked row has been drawn or tapped, in which case
                    // the tap only checks the new row. For example, with row 2 checked, tapping
                    // row 5 clears the view and slot 2, then checks and sets slot 5.
                    if(previousCheckedView!=null) {
                        previousCheckedView.setChecked(false);
                        previousCheckedView.setCheckMarkDrawable(null);
                        mSelectedItems.set(previousPosition,false);
                    }
                    previousCheckedView =  checkedTextView;
                    previousPosition = position;
                    checkedTextView.setChecked(true);
                    checkedTextView.setCheckMarkDrawable(mContext.getResources().getDrawable(R.drawable.ic_multiselect_check));
                    mSelectedItems.set(position, true);
                }

            }
        });
        return list_view_holder;
    }

    @Override
    public Object getItem(int i)
    {
        return null;
    }


    @Override
    public long getItemId(int i)
    {
        return 0;
    }
}
