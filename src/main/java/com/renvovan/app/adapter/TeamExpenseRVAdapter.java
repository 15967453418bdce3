/*
 * Declares a RecyclerView adapter for team expense rows that holds the report list, the
 * selected-row list and the fragment as OnAdapterInteractionListener. MyViewHolder finds a row's
 * views once in its constructor. getItemCount returns 0 and onCreateViewHolder returns null, so a
 * RecyclerView given this adapter lays out no rows.
 */
package com.renvovan.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovan.app.R;
import com.renvovan.app.bean.ExpenseModel;
import com.renvovan.app.interfaces.OnAdapterInteractionListener;

import java.util.ArrayList;

public class TeamExpenseRVAdapter extends RecyclerView.Adapter<TeamExpenseRVAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<ExpenseModel> mList;
    private ArrayList<ExpenseModel>  mSelectedRowList;
    private OnAdapterInteractionListener mOnAdapterInteractionListener;

    /**
     * Finds each row view once at construction, using the same ids TeamExpenseAdapter looks up, so
     * later binding would not need to search the view tree; unlike that adapter's Holder it has no
     * delete icon.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textEmployeeName;
        TextView textReportTitle;
        TextView textReportId;
        TextView textDate;
        TextView textReimbursableAmount;
        TextView textBillableAmount;
        TextView textStatus;
        ImageView imgLeft;
        ImageView imgRight;
        ImageView imgMiddle;
        ImageView imgViolation;
        RelativeLayout layoutParent;

        public MyViewHolder(View view) {
            super(view);
            textEmployeeName = (TextView) view.findViewById(R.id.text_employee_name);
            textReportTitle = (TextView) view.findViewById(R.id.text_report_title);
            textReportId = (TextView) view.findViewById(R.id.text_report_id_value);
            textDate = (TextView) view.findViewById(R.id.text_date);
            textReimbursableAmount = (TextView) view.findViewById(R.id.text_reimbursable_value);
            textBillableAmount = (TextView) view.findViewById(R.id.text_billable_value);
            textStatus = (TextView) view.findViewById(R.id.text_status);
            imgLeft = (ImageView) view.findViewById(R.id.img_left);
            imgRight = (ImageView) view.findViewById(R.id.img_right);
            imgMiddle = (ImageView) view.findViewById(R.id.img_middle);
            imgViolation = (ImageView) view.findViewById(R.id.img_violation);
            layoutParent = (RelativeLayout) view.findViewById(R.id.layout_parent);
        }
    }


    /**
     * The fragment must implement OnAdapterInteractionListener or the cast throws
     * ClassCastException here; both lists are kept by reference, not copied.
     */
    public TeamExpenseRVAdapter(Context context, Fragment fragment, ArrayList<ExpenseModel> teamExpenseList, ArrayList<ExpenseModel> selectedRowList) {
        this.mOnAdapterInteractionListener = (OnAdapterInteractionListener)fragment;
        this.mContext = context;
        this.mList = teamExpenseList;
        this.mSelectedRowList = selectedRowList;
    }

    @Override
    public TeamExpenseRVAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(TeamExpenseRVAdapter.MyViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // With a count of 0, RecyclerView does not call onCreateViewHolder or onBindViewHolder.
        return 0;
    }

}
