/*
 * Supplies a ListView with one row per MessageModel, showing the employee name above the server's
 * message. Each row view is inflated once and its binding is stored in the view's tag, so a
 * recycled row is refilled without looking up its views again. The adapter reads the caller's list
 * directly, so the row count and contents follow whatever that list holds when the ListView asks.
 */
package com.renvovan.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renvovan.app.bean.MessageModel;
import com.renvovan.app.databinding.ListviewEmployeeConfirmationBinding;

import java.util.ArrayList;

/**
 * ListView adapter for EmployeeConfirmationDialog: one row per employee whose request failed, the
 * name over the server's message.
 */
public class EmployeeConfirmationAdapter extends BaseAdapter {

    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private Activity mContext;
    private ArrayList<MessageModel> mList;

    /**
     * The list is kept by reference; the dialog clears it and calls notifyDataSetChanged.
     */
    public EmployeeConfirmationAdapter(Activity context, ArrayList<MessageModel> list) {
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
        // The position doubles as the id, so an id names a row slot rather than a particular
        // employee once the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListviewEmployeeConfirmationBinding binding;
        // No recycled view, so a row is inflated without being attached, because the ListView
        // attaches it itself; the binding goes into the tag for later reuse.
        if (convertView == null) {
            binding = ListviewEmployeeConfirmationBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            // A recycled row always carries the binding that this adapter placed in its tag when
            // it was inflated.
            binding = (ListviewEmployeeConfirmationBinding) convertView.getTag();
        }
        MessageModel model = mList.get(position);
        binding.textDialogEmpName.setText(model.getEmployeeName());
        binding.textDialogMessage.setText(model.getMessage());
        // This adapter never shows a value in this view; blanking it on every bind keeps a reused
        // row from showing any earlier text.
        binding.textInvisibleCoordinates.setText("");
        return convertView;
    }
}
