/*
 * Shows leave-balance transactions, one row per LeaveBalanceDetail, with a reformatted date,
 * description, change and ending balance. Each getView inflates a new row and ignores convertView,
 * and rows have no click handling.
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

public class LeaveBalanceTransactionAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<LeaveBalanceDetail> mList;


    public LeaveBalanceTransactionAdapter(Context context, ArrayList<LeaveBalanceDetail> list) {
        mContext = context;
        mList = list;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.list_view_leave_transactions, null);
        TextView textDate = v.findViewById(R.id.text_date);
        TextView textDescription = v.findViewById(R.id.text_transaction_description);
        TextView textChange = v.findViewById(R.id.text_transaction_change);
        TextView textEndingBalance = v.findViewById(R.id.text_transaction_ending_balance);

        // The stored date goes through formatDate; if it cannot be parsed, the text view is given
        // null.
        textDate.setText(formatDate(mList.get(position).getDate()));
        textDescription.setText(mList.get(position).getTransactionDescription());
        // Change and ending balance are shown with fixed English labels in front of the raw
        // values.
        textChange.setText("Change: " + mList.get(position).getTransactionChange());
        textEndingBalance.setText("Ending Balance: " + mList.get(position).getEndingBalance());

        return v;
    }

    /**
     * Parses a day-month-year string with hyphens using the US locale. It re-emits the date as an
     * abbreviated month, two-digit day and comma, then a newline and a four-digit year, so the
     * year sits on its own line. The output uses the device's default locale for the month name. A
     * ParseException is printed and the method returns null.
     */
    private String formatDate(String date){
        SimpleDateFormat input = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String formatted=null;
        try {
            Date date1 =input.parse(date);
            SimpleDateFormat formatter = new SimpleDateFormat("MMM dd,\nyyyy");
            formatted = formatter.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatted;
    }
}
