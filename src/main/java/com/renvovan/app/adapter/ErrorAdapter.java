/*
 * Supplies a ListView with one row per ErrorModel, showing its title above its message. Row views
 * are recycled: the binding is stored in the view's tag on first inflation and read back on reuse.
 * The list is read live, so getCount and getView reflect whatever the caller's list holds at that
 * moment.
 */
package com.renvovan.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renvovan.app.bean.ErrorModel;
import com.renvovan.app.databinding.ListviewErrorDialogBinding;

import java.util.ArrayList;

/**
 * ListView adapter for ErrorDialog: one row per error, its title over its message.
 */
public class ErrorAdapter extends BaseAdapter {

    /**
     * Needed only to get a LayoutInflater when a new row is inflated.
     */
    private Activity mContext;
    private ArrayList<ErrorModel> mList;

    /**
     * The list is kept by reference; the dialog clears it and calls notifyDataSetChanged.
     */
    public ErrorAdapter(Activity context, ArrayList<ErrorModel> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the row positions, so they are not stable if the list is cleared or refilled.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListviewErrorDialogBinding binding;
        if (convertView == null) {
            // Inflated with attachToParent false because the ListView adds the row itself.
            binding = ListviewErrorDialogBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ListviewErrorDialogBinding) convertView.getTag();
        }
        ErrorModel model = mList.get(position);
        // The title and message are read from ErrorModel's public fields, not through getters.
        binding.textDialogEmpName.setText(model.title);
        binding.textDialogMessage.setText(model.message);
        // Always emptied here, so a reused row cannot show text left over from an earlier use.
        binding.textInvisibleCoordinates.setText("");
        return convertView;
    }
}
