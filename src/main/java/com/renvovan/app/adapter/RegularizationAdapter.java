/*
 * Binds a list of RegularizationDetail records to listview_regularization rows for a ListView.
 * getView inflates a row only when no recycled view is supplied, caches its TextViews in a
 * ViewHolder stored as the view's tag, and then fills the date, hidden id, check-in and check-out
 * times and a colored status label from the record at that position. The row count is read from
 * the caller's list on every call.
 */
package com.renvovan.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvovan.app.R;
import com.renvovan.app.bean.RegularizationDetail;

import java.util.ArrayList;

public class RegularizationAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied, so getCount and getView always see the caller's current list
     * contents.
     */
    private ArrayList<RegularizationDetail> mList;
    private Context mContext;

    public RegularizationAdapter(Context context,
                                 ArrayList<RegularizationDetail> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, and getItemId returns 0; getView reads row data
        // straight from mList instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row, so one is inflated and its views are
        // looked up once. A recycled row reuses the holder saved in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.listview_regularization,
                    null);
            holder.textDate = (TextView) convertView
                    .findViewById(R.id.text_regularization_date);

            holder.textIn = (TextView) convertView
                    .findViewById(R.id.text_regularization_checkin);
            holder.textInTime = (TextView) convertView
                    .findViewById(R.id.text_regularization_checkin_ans);
            holder.textOut = (TextView) convertView
                    .findViewById(R.id.text_regularization_checkout);
            holder.textOutTime = (TextView) convertView
                    .findViewById(R.id.text_regularization_checkout_ans);
            holder.textStatus = (TextView) convertView
                    .findViewById(R.id.text_regularization_status);
            holder.textRegularizationId = (TextView) convertView
                    .findViewById(R.id.hidden_regularization_id);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Cleared first because a recycled row keeps the previous item's status text, and only
        // three status values write new text below.
        holder.textStatus.setText("");
        holder.textDate.setText(mList.get(position).getRegularization_date());
        holder.textRegularizationId.setText(mList.get(position).getId());
        // A null or empty time is shown as a dash, and the gravity of that TextView is changed as
        // well.
        if (mList.get(position).getCheckin_time() != null && !mList.get(position).getCheckin_time().equals("")) {
            holder.textInTime.setText(mList.get(position).getCheckin_time());
        } else {
            holder.textInTime.setText("-");
            holder.textInTime.setGravity(4);
        }
        if (mList.get(position).getCheckout_time() != null && !mList.get(position).getCheckout_time().equals("")) {
            holder.textOutTime.setText(mList.get(position).getCheckout_time());
        } else {
            holder.textOutTime.setText("-");
            holder.textOutTime.setGravity(4);
        }
        // "Approval Pending" is split over two lines in colorPrimary, while "Approved" and
        // "Rejected" are shown as-is in the green and red colors. Any other status leaves the
        // label empty after the clear above.
        if (mList.get(position).getStatus().equals("Approval Pending")) {
            holder.textStatus.setText("Approval\nPending");
            holder.textStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }
        if (mList.get(position).getStatus().equals("Approved")) {
            holder.textStatus.setText(mList.get(position).getStatus());
            holder.textStatus.setTextColor(mContext.getResources()
                    .getColor(R.color.circle_green));
        }
        if (mList.get(position).getStatus().equals("Rejected")) {
            holder.textStatus.setText(mList.get(position).getStatus());
            holder.textStatus.setTextColor(mContext.getResources()
                    .getColor(R.color.circle_red));
        }
        return convertView;
    }

    /**
     * Caches the row's TextViews so findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        TextView textDate, textIn, textInTime, textOut, textOutTime, textStatus,textRegularizationId;
    }
}
