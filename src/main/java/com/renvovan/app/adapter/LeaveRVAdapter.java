/*
 * The RecyclerView version of LeaveAdapter: it uses the same listview_leave layout, the same field
 * binding and the same status color rules. A view holder is built per created view in
 * onCreateViewHolder and filled in onBindViewHolder. Taps on the row's rootView go to the
 * fragment's OnAdapterInteractionListener along with the bound record.
 */
package com.renvovan.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovan.app.R;
import com.renvovan.app.bean.LeaveDetail;
import com.renvovan.app.interfaces.OnAdapterInteractionListener;

import java.util.ArrayList;

public class LeaveRVAdapter extends RecyclerView.Adapter<LeaveRVAdapter.MyViewHolder> {

    private OnAdapterInteractionListener mOnAdapterInteractionListener;

    /**
     * Looks up every subview once per holder. The layout must contain the rootView id, because
     * binding sets a click listener on it.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textStartDate;
        TextView textEndDate;
        TextView textLeaveType;
        TextView textStatus;
        TextView textLeaveDays;
        ImageView imgCircle;
        View verticalLine;
        TextView hiddenLeaveId;
        LinearLayout rootView;

        public MyViewHolder(View v) { // itemView is your inflated view
            super(v);
            rootView = v.findViewById(R.id.rootView);
            textStartDate = v.findViewById(R.id.text_leave_start_date);
            textEndDate = v.findViewById(R.id.text_leave_end_date);
            textLeaveType = v.findViewById(R.id.text_leave_type);
            textStatus = v.findViewById(R.id.text_leave_status);
            textLeaveDays = v.findViewById(R.id.text_days_number);
            imgCircle = v.findViewById(R.id.img_circle);
            verticalLine = v.findViewById(R.id.view_vertical_line);
            hiddenLeaveId = v.findViewById(R.id.hidden_leave_id);
        }
    }

    private Context mContext;
    private ArrayList<LeaveDetail> mList;

    /**
     * The fragment must implement OnAdapterInteractionListener, or this cast throws
     * ClassCastException.
     */
    public LeaveRVAdapter(Context context, Fragment fragment, ArrayList<LeaveDetail> list) {
        mOnAdapterInteractionListener = (OnAdapterInteractionListener) fragment;
        mContext = context;
        mList = list;
    }

    @Override
    public LeaveRVAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Inflates against the parent with attachToRoot false, so the parent's layout params apply
        // while RecyclerView does the attaching itself.
        View v = layoutInflater.inflate(R.layout.listview_leave, viewGroup, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.textStartDate.setText(mList.get(position).getStart_date());
        holder.textEndDate.setText(mList.get(position).getEnd_date());
        holder.textLeaveType.setText(mList.get(position).getLeave_category());
        holder.textLeaveDays.setText(mList.get(position).getTotal_leave_days());
        holder.hiddenLeaveId.setText(mList.get(position).getId());

        // A new listener is set on each bind and uses the position passed to that bind to fetch
        // the record.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnAdapterInteractionListener.OnItemClickListener(v, mList.get(position));
            }
        });
        // Checked before plain "App", so a status containing both "App" and "Level" gets
        // orange/primary styling instead of green; matching is case-sensitive.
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

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return mList == null ? 0 : mList.size();
    }
}
