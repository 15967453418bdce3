/*
 * Lists LeaveBalanceDetail entries. Each row shows the leave category title, a header line with
 * the usable balance, and a body of balance figures. Every getView call inflates a new row and
 * ignores convertView, so nothing carries over between rows. Tapping a row's header sends the
 * whole row and its record to the hosting fragment through OnAdapterInteractionListener.
 */
package com.renvovan.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvovan.app.R;
import com.renvovan.app.bean.LeaveBalanceDetail;
import com.renvovan.app.interfaces.OnAdapterInteractionListener;

import java.util.ArrayList;

public class LeaveBalanceAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<LeaveBalanceDetail> mList;
    private OnAdapterInteractionListener mOnAdapterInteractionListener;


    /**
     * The fragment must implement OnAdapterInteractionListener; otherwise the cast throws
     * ClassCastException.
     */
    public LeaveBalanceAdapter(Context context, Fragment fragment, ArrayList<LeaveBalanceDetail> list) {
        mContext = context;
        mList = list;
        mOnAdapterInteractionListener = (OnAdapterInteractionListener) fragment;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Items and ids are not exposed; the record is handed out only through the click listener.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh inflation on each call means the body views always start from the layout's own
        // defaults, at the cost of one inflation per visible row.
        View v = inflater.inflate(R.layout.listview_leave_balance, null);

        final RelativeLayout layoutHeader = v.findViewById(R.id.layout_leave_balance_header);
        final LinearLayout layoutBodyContainer = v.findViewById(R.id.layout_leave_balance_body_container);

        TextView textTitle = v.findViewById(R.id.text_leave_balance_title);
        TextView textBalanceHeader = v.findViewById(R.id.text_leave_balance_balance_header);
        TextView textOpeningBalance = v.findViewById(R.id.text_leave_balance_opening_balance_value);
        TextView textOpeningAccrued = v.findViewById(R.id.text_leave_balance_opening_accrued_value);
        TextView textLeavesTaken = v.findViewById(R.id.text_leave_balance_leaves_taken_value);
        TextView textLeavesAdjusted = v.findViewById(R.id.text_leave_balance_leaves_adjusted_value);
        TextView textLeavesLapsed = v.findViewById(R.id.text_leave_balance_leaves_lapsed_value);
        TextView textEndingBalance = v.findViewById(R.id.text_leave_balance_ending_balance_value);
        TextView textFutureLeaves = v.findViewById(R.id.text_leave_balance_future_leaves_value);
        TextView textUsableBalance = v.findViewById(R.id.text_leave_balance_usable_balance_value);
        final ImageView imgDropDown = v.findViewById(R.id.img_leave_balance_drop_down);


        textTitle.setText(mList.get(position).getLeaveCategoryName());
        // The usable balance is shown twice, here with a label (for example "4.5" becomes "Usable
        // Balance: 4.5") and again bare in the body.
        textBalanceHeader.setText("Usable Balance: " + mList.get(position).getUsableBalance());
        textOpeningBalance.setText(mList.get(position).getOpeningBalance());
        textOpeningAccrued.setText(mList.get(position).getAccruedBalance());
        textLeavesTaken.setText(mList.get(position).getLeavesTaken());
        textLeavesAdjusted.setText(mList.get(position).getLeavesAdjusted());
        textLeavesLapsed.setText(mList.get(position).getLeavesLapsed());
        textEndingBalance.setText(mList.get(position).getEndingBalance());
        textFutureLeaves.setText(mList.get(position).getFutureLeaves());
        textUsableBalance.setText(mList.get(position).getUsableBalance());

        // The listener receives the full row view v, not the tapped header v1, so the receiver can
        // reach the body views inside the same row.
        layoutHeader.setOnClickListener(v1 -> {
            mOnAdapterInteractionListener.OnItemClickListener(v,mList.get(position));
        });

        return v;
    }
}
