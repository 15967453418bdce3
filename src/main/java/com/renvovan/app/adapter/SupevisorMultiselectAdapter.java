/*
 * Shows SubordinateModel entries as check-marked rows for SupervisorMultiselectDialog. getView
 * marks a row as checked when an entry in mSelectedItems has the same subordinate name. Each row
 * click is handed back to the dialog through OnAdapterInteractionListener together with that row's
 * model. The selection list comes from the caller, and getAllSelectedItems returns that same
 * reference, so changes the caller makes to it appear on the next redraw.
 */
package com.renvovan.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.renvovan.app.R;
import com.renvovan.app.bean.SubordinateModel;
import com.renvovan.app.dialog.SupervisorMultiselectDialog;
import com.renvovan.app.interfaces.OnAdapterInteractionListener;

import java.util.ArrayList;

public class SupevisorMultiselectAdapter extends BaseAdapter {

    OnAdapterInteractionListener mOnAdapterInteractionListener;
    private ArrayList<SubordinateModel> mList;
    private Context mContext;
    private ArrayList<SubordinateModel> mSelectedItems;
    private boolean isMultiSelectEnabled;
    private CheckedTextView previousCheckedView;
    private int previousPosition;

    public SupevisorMultiselectAdapter(Context mContext, SupervisorMultiselectDialog supervisorMultiselectDialog,
                                       ArrayList<SubordinateModel> mTeamSubordinates,
                                       ArrayList<SubordinateModel> mSelectedItems, boolean isMultiSelectEnabled) {
        // The dialog is kept as the click listener, so row clicks go back to it.
        this.mOnAdapterInteractionListener = supervisorMultiselectDialog;
        this.mContext = mContext;
        this.mList = mTeamSubordinates;
        this.mSelectedItems = mSelectedItems;
        this.isMultiSelectEnabled = isMultiSelectEnabled;

    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

   /**
    * Returns the list passed to the constructor, not a copy.
    */
   public ArrayList<SubordinateModel> getAllSelectedItems(){
        return mSelectedItems;
   }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater vi = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = vi.inflate(R.layout.listview_multiselect_spinner, null);
            holder.checkedTextView = convertView.findViewById(R.id.simpleCheckedTextView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A recycled row may have shown another subordinate, so it is reset to unchecked with
            // no check mark before the selection is applied again.
            holder.checkedTextView = convertView.findViewById(R.id.simpleCheckedTextView);
            holder.checkedTextView.setChecked(false);
            holder.checkedTextView.setCheckMarkDrawable(null);
        }
        holder.checkedTextView.setText(mList.get(position).getSubordinateName());

        // Matching is by subordinate name, not object identity. In single-select mode a
        // non-matching entry clears the check, so with one selected entry only its row is checked.
        // In multi-select mode non-matching entries leave the state alone.
        for (int i = 0; i < mSelectedItems.size(); i++) {

            if (mSelectedItems.get(i).getSubordinateName().equals(mList.get(position).getSubordinateName())) {
                holder.checkedTextView.setChecked(true);
                holder.checkedTextView.setCheckMarkDrawable(mContext.getResources().
                        getDrawable(R.drawable.ic_multiselect_check));

            } else if (!isMultiSelectEnabled) {
                holder.checkedTextView.setChecked(false);
                holder.checkedTextView.setCheckMarkDrawable(null);
            }
        }

        // A new listener is attached on each bind so that it captures this call's position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnAdapterInteractionListener.OnItemClickListener(v, mList.get(position));
            }
        });
        return convertView;
    }


    static class ViewHolder {
        CheckedTextView checkedTextView;

    }

}
