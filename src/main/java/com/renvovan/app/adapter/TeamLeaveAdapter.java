/*
 * Binds a list of leave applications to ListView rows, reusing recycled rows through a ViewHolder
 * kept in the view's tag. Each bind writes the name, dates, category, day count and initials, and
 * colours the status. It also highlights the row when a selected leave has the same leave id, and
 * picks which two action icons appear from the leave's flags. Row clicks, long clicks and icon
 * taps go to the fragment through OnAdapterInteractionListener with the leave, and what each icon
 * means depends on the flags that chose it.
 */
package com.renvovan.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvovan.app.R;
import com.renvovan.app.bean.LeaveModel;
import com.renvovan.app.interfaces.OnAdapterInteractionListener;

import java.util.ArrayList;

public class TeamLeaveAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<LeaveModel> mList;
    private ArrayList<LeaveModel> mSelectedRowList;
    OnAdapterInteractionListener mOnAdapterInteractionListener;

    /**
     * Unless the fragment implements OnAdapterInteractionListener, the cast throws
     * ClassCastException; both lists are kept by reference, so later binds read the fragment's
     * current contents.
     */
    public TeamLeaveAdapter(Context context, Fragment fragment, ArrayList<LeaveModel> array, ArrayList<LeaveModel> mSelectedRowList) {
        mOnAdapterInteractionListener = (OnAdapterInteractionListener)fragment;
        this.mContext = context;
        this.mList = array;
        this.mSelectedRowList = mSelectedRowList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null; callers receive the leave through the listener callbacks instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }




    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {

            view = inflater.inflate(R.layout.listview_team_leave_applications, null);
            holder = new ViewHolder();
            holder.rootView = (LinearLayout) view.findViewById(R.id.rootview);
            holder.textEmployeeName = (TextView) view.findViewById(R.id.text_emp_name_id);
            holder.textStartDate = (TextView) view.findViewById(R.id.text_leave_start_date);
            holder.textEndDate = (TextView) view.findViewById(R.id.text_leave_end_date);
            holder.textLeaveType = (TextView) view.findViewById(R.id.text_leave_category);
            holder.textStatus = (TextView) view.findViewById(R.id.text_status);
            holder.textLeaveDays = (TextView) view.findViewById(R.id.text_no_days);
            holder.textEmpInitials = (TextView) view.findViewById(R.id.text_directory_detail_initials);
            holder.imgCircle = (ImageView) view.findViewById(R.id.img_circle);
            holder.imgPositive = (ImageView) view.findViewById(R.id.img_positive);
            holder.imgNegative = (ImageView) view.findViewById(R.id.img_negative);
            view.setTag(holder);
        } else {
            // A recycled row may have had an icon set GONE by an earlier leave. Both icons are
            // made VISIBLE again because the first two flag branches below change only the
            // drawables, not the visibility.
            holder = (ViewHolder) convertView.getTag();
            convertView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_shadow_regularization_list));
            holder.imgPositive.setVisibility(View.VISIBLE);
            holder.imgNegative.setVisibility(View.VISIBLE);
        }
        // The row is reset to the unselected shape, then switched to the selected one when any
        // selected leave's getLeaveId equals this one; ids on selected entries must not be null.
        view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_shadow_regularization_list));
        for (int i=0; i<mSelectedRowList.size(); i++) {
            if (mSelectedRowList.get(i).getLeaveId().equals(mList.get(position).getLeaveId())) {
                view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_shadow_selected_regularization_list));
            }
        }

        holder.textEmployeeName = (TextView) view.findViewById(R.id.text_emp_name_id);
        holder.textStartDate = (TextView) view.findViewById(R.id.text_leave_start_date);
        holder.textEndDate = (TextView) view.findViewById(R.id.text_leave_end_date);
        holder.textLeaveType = (TextView) view.findViewById(R.id.text_leave_category);
        holder.textStatus = (TextView) view.findViewById(R.id.text_status);
        holder.textLeaveDays = (TextView) view.findViewById(R.id.text_no_days);
        holder.textEmpInitials = (TextView) view.findViewById(R.id.text_directory_detail_initials);
        holder.imgCircle = (ImageView) view.findViewById(R.id.img_circle);
        holder.imgPositive = (ImageView) view.findViewById(R.id.img_positive);
        holder.imgNegative = (ImageView) view.findViewById(R.id.img_negative);
        holder.textEmployeeName.setText(mList.get(position).getEmployeeFullName());
        holder.textStartDate.setText(mList.get(position).getStartDate());
        holder.textEndDate.setText(mList.get(position).getEndDate());
        holder.textLeaveType.setText(mList.get(position).getLeaveCategory());
        // The count is concatenated as it is, so 3 becomes 3 Days.
        holder.textLeaveDays.setText(mList.get(position).getTotalLeaveDays() + " Days");
        holder.textEmpInitials.setText(getEmployeeInitials(mList.get(position).getEmployeeFullName()));
        // These are exact, case-sensitive matches, so only Approved is green and Rejected red; any
        // other status, including a differently cased one, gets the primary colour. A null status
        // throws NullPointerException.
        if (mList.get(position).getLeaveStatus().equals("Approved")) {
            holder.textStatus.setText(mList.get(position).getLeaveStatus());
            holder.textStatus.setTextColor(mContext.getResources().getColor(R.color.circle_green));
        } else if (mList.get(position).getLeaveStatus().equals("Rejected")) {
            holder.textStatus.setText(mList.get(position).getLeaveStatus());
            holder.textStatus.setTextColor(mContext.getResources().getColor(R.color.circle_red));
        } else {
            holder.textStatus.setText(mList.get(position).getLeaveStatus());
            holder.textStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }

        // Branches are tried in order, so a leave that is both approvable and rejectable shows
        // approve and reject even if it is also deletable or cancelable. The cancel pair needs
        // both of its flags; with only one, control falls to the delete and cancel branch.
        if (mList.get(position).getApprovable() && mList.get(position).getRejectable()) {
            holder.imgPositive.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_approve));
            holder.imgNegative.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_reject));
        }
        else if (mList.get(position).getCanceledApproved() && mList.get(position).getCanceledRejected()) {
            holder.imgPositive.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_approve));
            holder.imgNegative.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_reject));
        }  else if (mList.get(position).getDeletable() || mList.get(position).getCancelable()) {

            if(mList.get(position).getCancelable()){
                holder.imgNegative.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_cancel));
                holder.imgNegative.setVisibility(View.VISIBLE);
            }else{
                holder.imgNegative.setVisibility(View.GONE);
            }
            if(mList.get(position).getDeletable()){
                holder.imgPositive.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_delete));
                holder.imgPositive.setVisibility(View.VISIBLE);
            }else{
                holder.imgPositive.setVisibility(View.GONE);
            }
        } else {
            // No action applies, so both icons collapse and take no space.
            holder.imgPositive.setVisibility(View.GONE);
            holder.imgNegative.setVisibility(View.GONE);
        }


        // Listeners are reattached on every bind so a recycled row reports the leave now at this
        // position.
        holder.rootView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnAdapterInteractionListener.OnItemClickListener(view, mList.get(position));
            }
        });

        holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mOnAdapterInteractionListener.OnLongClickListener(view, mList.get(position));
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });

        holder.imgPositive.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnAdapterInteractionListener.OnPositiveButtonClick(view, mList.get(position));
            }
        });

        holder.imgNegative.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnAdapterInteractionListener.OnNegativeButtonClick(view, mList.get(position));
            }
        });

        return view;
    }

    /**
     * Static, so a holder keeps no reference to the adapter; there is one per inflated row.
     */
    static class ViewHolder {
        LinearLayout rootView;
        TextView textEmployeeName;
        TextView textStartDate;
        TextView textEndDate;
        TextView textLeaveType;
        TextView textStatus;
        TextView textLeaveDays;
        TextView textEmpInitials;
        ImageView imgCircle;
        ImageView imgPositive;
        ImageView imgNegative;
    }

    /**
     * Builds initials from the first two whitespace-separated words, for example "ab cd ef" gives
     * "ac". Null throws NullPointerException. Leading whitespace is ignored, and an empty or blank
     * name gives an empty string.
     */
    public String getEmployeeInitials(String employeeFullName) {
        String firstName;
        String lastName;
        String s;
        // Trimming first matters: without it, " ab cd" would split into an empty token, ab and cd,
        // and the initials would come out as just a.
        String[] splitStrArray = employeeFullName.trim().split("\\s+");

        firstName = splitStrArray[0];
        s = firstName.isEmpty() ? "" : String.valueOf(firstName.charAt(0));
        // A single-word name has no last-name initial
        if (splitStrArray.length > 1) {
            lastName = splitStrArray[1];
            // charAt(0) is in range here, because after trimming, splitting on runs of whitespace
            // yields no empty tokens after the first.
            s = s + String.valueOf(lastName.charAt(0));
        }

        return s;

    }

}
