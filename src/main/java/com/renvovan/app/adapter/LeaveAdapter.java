/*
 * Shows LeaveDetail records in a ListView, one row per entry, and passes row taps to the hosting
 * fragment through OnAdapterInteractionListener. Rows are inflated once and reused through a
 * Holder tag. Each bind rewrites the dates, leave category, day count, hidden id and status
 * styling. The status text picks a color, line and circle icon by matching substrings.
 */
package com.renvovan.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvovan.app.R;
import com.renvovan.app.bean.LeaveDetail;
import com.renvovan.app.interfaces.OnAdapterInteractionListener;

import java.util.ArrayList;

public class LeaveAdapter extends BaseAdapter {

    private OnAdapterInteractionListener mOnAdapterInteractionListener;
    private Context mContext;
    private ArrayList<LeaveDetail> mList;

    public LeaveAdapter(Context context, Fragment fragment, ArrayList<LeaveDetail> list) {
        // The fragment must implement OnAdapterInteractionListener, or this cast throws
        // ClassCastException when the adapter is built.
        mOnAdapterInteractionListener = (OnAdapterInteractionListener) fragment;
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Every position gives null here and 0 from getItemId; the tapped record reaches the
        // caller through the listener instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        Holder holder;
        // Subviews are looked up only when a new row is inflated; a reused row gets its holder
        // back from the tag.
        if (v == null) {
            holder = new Holder();
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.listview_leave, null);
            holder.textStartDate = v.findViewById(R.id.text_leave_start_date);
            holder.textEndDate = v.findViewById(R.id.text_leave_end_date);
            holder.textLeaveType = v.findViewById(R.id.text_leave_type);
            holder.textStatus = v.findViewById(R.id.text_leave_status);
            holder.textLeaveDays = v.findViewById(R.id.text_days_number);
            holder.imgCircle = v.findViewById(R.id.img_circle);
            holder.verticalLine = v.findViewById(R.id.view_vertical_line);
            holder.hiddenLeaveId = v.findViewById(R.id.hidden_leave_id);
            v.setTag(holder);
        } else {
            holder = (Holder) v.getTag();
        }

        holder.textStartDate.setText(mList.get(position).getStart_date());
        holder.textEndDate.setText(mList.get(position).getEnd_date());
        holder.textLeaveType.setText(mList.get(position).getLeave_category());
        holder.textLeaveDays.setText(mList.get(position).getTotal_leave_days());
        // Writes the record id into a text view in the row, so the row view itself carries the id.
        holder.hiddenLeaveId.setText(mList.get(position).getId());

        // The listener is replaced on every bind, so a reused row reports the record at its
        // current position and not the one it showed before.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnAdapterInteractionListener.OnItemClickListener(v, mList.get(position));
            }
        });
        // This check must come before the plain "App" check. A status such as "Approved Level 1"
        // contains both substrings and is styled orange/primary here, while one with "App" alone
        // turns green. Matching is case-sensitive.
        if (mList.get(position).getStatus().contains("App") && mList.get(position).getStatus().contains("Level")) {
            holder.textStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            holder.textStatus.setText(mList.get(position).getStatus());
            holder.verticalLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
            holder.imgCircle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_leave_orange_circle));
        } else if (mList.get(position).getStatus().contains("App")) {//approved

            holder.textStatus.setText(mList.get(position).getStatus());
            holder.textStatus.setTextColor(mContext.getResources().getColor(R.color.circle_green));
            holder.verticalLine.setBackgroundColor(mContext.getResources().getColor(R.color.circle_green));
            holder.imgCircle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_leave_green_circle));
        } else if (mList.get(position).getStatus().contains("Rej")) {//rejected
            holder.textStatus.setText(mList.get(position).getStatus());
            holder.textStatus.setTextColor(mContext.getResources().getColor(R.color.circle_red));
            holder.verticalLine.setBackgroundColor(mContext.getResources().getColor(R.color.circle_red));
            holder.imgCircle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_leave_red_circle));
        } else {
            holder.textStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            holder.textStatus.setText(mList.get(position).getStatus());
            holder.verticalLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
            holder.imgCircle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_leave_orange_circle));
        }

        return v;


    }

    public class Holder {
        TextView textStartDate;
        TextView textEndDate;
        TextView textLeaveType;
        TextView textStatus;
        TextView textLeaveDays;
        ImageView imgCircle;
        View verticalLine;
        TextView hiddenLeaveId;
    }
}
