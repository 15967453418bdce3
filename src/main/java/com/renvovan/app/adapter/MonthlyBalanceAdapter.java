/*
 * Feeds a ListView with one row per LeaveBalanceDetail, showing a month label and six balance
 * figures. getCount sizes the list from the backing ArrayList. getView inflates
 * list_view_leave_monthly_balance only when no recycled row is offered, caches its TextViews in a
 * Holder kept as the view's tag, and then copies the entry's values into them on every call. The
 * month value passes through formatDate, which parses it and splits month and year onto two lines.
 */
package com.renvovan.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvovan.app.R;
import com.renvovan.app.bean.LeaveBalanceDetail;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MonthlyBalanceAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The constructor stores the caller's list reference, so getCount and getView always read
     * whatever the list holds at the time.
     */
    private ArrayList<LeaveBalanceDetail> mList;

    public MonthlyBalanceAdapter(Context mContext, ArrayList<LeaveBalanceDetail> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Holder holder;
        // A null view means there is no recycled row, so the layout is inflated and its TextViews
        // are looked up once. A recycled row already carries its Holder as its tag, which skips
        // the findViewById calls.
        if(view == null){
            view = mInflater.inflate(R.layout.list_view_leave_monthly_balance,null);
            holder=new Holder();
            holder.textMonth=(TextView)view.findViewById(R.id.text_date);
            holder.textOpeningBalance=(TextView)view.findViewById(R.id.text_leave_balance_opening_balance_value);
            holder.textAccruedBalance=(TextView)view.findViewById(R.id.text_leave_balance_opening_accrued_value);

            holder.textLeavesTaken=(TextView)view.findViewById(R.id.text_leave_balance_leaves_taken_value);
            holder.textLeavesAdjusted=(TextView) view.findViewById(R.id.text_leave_balance_leaves_adjusted_value);
            holder.textLeavesLapsed=(TextView)view.findViewById(R.id.text_leave_balance_leaves_lapsed_value);
            holder.textEndingBalance=(TextView)view.findViewById(R.id.text_leave_balance_ending_balance_value);
            view.setTag(holder);
        }
        else{
            holder = (Holder) view.getTag();
        }
        // Every field is rewritten on each call, so a recycled row never keeps the previous
        // entry's values.
        holder.textMonth.setText(formatDate(mList.get(position).getLeaveMonthlyBalanceMonth()));
        holder.textOpeningBalance.setText(mList.get(position).getOpeningBalance());
        holder.textAccruedBalance.setText(mList.get(position).getAccruedBalance());
        holder.textLeavesTaken.setText(mList.get(position).getLeavesTaken());
        holder.textLeavesAdjusted.setText(mList.get(position).getLeavesAdjusted());
        holder.textLeavesLapsed.setText(mList.get(position).getLeavesLapsed());
        holder.textEndingBalance.setText(mList.get(position).getEndingBalance());

        return view;
    }


    class Holder{
        TextView textMonth,textOpeningBalance,textAccruedBalance,textLeavesTaken,textLeavesAdjusted,textLeavesLapsed,textEndingBalance;
    }
    /**
     * Expects a US-English three-letter month abbreviation, a hyphen and a four-digit year. It
     * returns the month, a line break, then the year. If the text does not parse from its start,
     * the stack trace is printed and null is returned.
     */
    private String formatDate(String date) {
        SimpleDateFormat input = new SimpleDateFormat("MMM-yyyy", Locale.US);
        Date dateObj = null;
        SimpleDateFormat output = null;
        try {
            dateObj = input.parse(date);
            output = new SimpleDateFormat("MMM\nyyyy");
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return output.format(dateObj);
    }
}
