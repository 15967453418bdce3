/*
 * RecyclerView counterpart of the attendance list: each AttendanceDetail becomes a row with a
 * formatted date, day, tooltip, check-in and check-out times, late/early mark and status dot.
 * onCreateViewHolder inflates a row, and MyViewHolder looks up its views once. onBindViewHolder
 * resets every field and then fills it from the record at that position. The row whose date string
 * equals today's yyyy-MM-dd is tinted, and a tap passes the record to the owning fragment, which
 * must be an AttendanceFragment.
 */
package com.renvovan.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovan.app.R;
import com.renvovan.app.bean.AttendanceDetail;
import com.renvovan.app.fragment.AttendanceFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AttendanceRecylerviewAdapter extends RecyclerView.Adapter<AttendanceRecylerviewAdapter.MyViewHolder> {

    private List<AttendanceDetail> attendanceList;

    /**
     * Supplies resources and the activity used for drawables, and receives taps through a cast to
     * AttendanceFragment.
     */
    private Fragment mFragment;

    public AttendanceRecylerviewAdapter(Fragment fragment,
                                        List<AttendanceDetail> attendanceDetailList) {
        this.attendanceList = attendanceDetailList;
        this.mFragment = fragment;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated against the parent so it gets correct layout parameters, with
        // attachToRoot false because RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.listview_attendance_new, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Holders are reused across positions, so text, dot and background are cleared before
        // binding. Otherwise a record with missing fields would show values from the row last
        // bound to this holder.
        holder.text_date.setText("");
        holder.text_day.setText("");
        holder.text_attendance.setText("");
        holder.text_status.setText("");
        holder.imageView.setVisibility(View.INVISIBLE);

        holder.constraintLayout.setBackgroundColor(mFragment.getResources().getColor(R.color.white));

        if (attendanceList.get(position).getDate() != null) {
            holder.text_date.setText(formatDate(attendanceList.get(position).getDate()));
        }
        if (attendanceList.get(position).getDay() != null) {
            holder.text_day.setText(attendanceList.get(position).getDay());
        }
        if (attendanceList.get(position).getTool_tip() != null) {
            holder.text_attendance.setText(attendanceList.get(position).getTool_tip());
        }

        String checkin = attendanceList.get(position).getCheck_in_time();
        String checkout = attendanceList.get(position).getCheck_out_time();
        // Because && binds tighter than ||, this holds when either time is non-null and non-empty.
        // Each missing time is made INVISIBLE, which keeps its space, and when both are missing
        // both are hidden.
        if (checkin != null && !checkin.equals("") || (checkout) != null && !checkout.equals("")) {

            if (checkin != null && !checkin.equals("")) {
                holder.text_checkin.setText(checkin);
                holder.text_checkin.setVisibility(View.VISIBLE);

            } else {

                holder.text_checkin.setVisibility(View.INVISIBLE);

            }

            if (checkout != null && !checkout.equals("")) {
                holder.text_checkout.setVisibility(View.VISIBLE);
                holder.text_checkout.setText(checkout);
            } else {
                holder.text_checkout.setVisibility(View.INVISIBLE);

            }
        } else {
            holder.text_checkin.setVisibility(View.INVISIBLE);
            holder.text_checkout.setVisibility(View.INVISIBLE);
        }
        // A null mark keeps the cleared text, and the literal "null" in any letter case also shows
        // as blank.
        if (attendanceList.get(position).getIs_late_early_mark() != null) {
            if (!attendanceList.get(position).getIs_late_early_mark().equalsIgnoreCase("null")) {
                holder.text_status.setText(attendanceList.get(position).getIs_late_early_mark());
            } else {
                holder.text_status.setText("");
            }
        }
        // highlight the row for today's date
        if (currentDate().equals(attendanceList.get(position).getDate())) {
            holder.constraintLayout.setBackgroundColor(mFragment.getResources().getColor(R.color.colorBlueTransparent));
        }
        // The three known colour codes, compared ignoring case, select the red, green or grey dot.
        // Any other code also shows grey, while a null code keeps the dot hidden.
        if (attendanceList.get(position).getColorCode() != null) {
            holder.imageView.setVisibility(View.VISIBLE);
            String colorCode = attendanceList.get(position).getColorCode();
            if (colorCode.equalsIgnoreCase("#ea6153")) {
                holder.imageView.setImageDrawable(ContextCompat.getDrawable(mFragment.getActivity(),
                        R.drawable.ic_red_dot));
            } else if (colorCode.equalsIgnoreCase("#19B698")) {
                holder.imageView.setImageDrawable(ContextCompat.getDrawable(mFragment.getActivity(),
                        R.drawable.ic_green_dot));
            } else if (colorCode.equalsIgnoreCase("#a3b1b2")) {
                holder.imageView.setImageDrawable(ContextCompat.getDrawable(mFragment.getActivity(),
                        R.drawable.ic_grey_dot));
            } else {
                holder.imageView.setImageDrawable(ContextCompat.getDrawable(mFragment.getActivity(),
                        R.drawable.ic_grey_dot));
            }
        }
        // A fresh listener is set on every bind so it captures this bind's position. A fragment
        // that is not an AttendanceFragment would throw ClassCastException on tap.
        holder.constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AttendanceFragment) mFragment).onListClick(attendanceList.get(position));
            }
        });
    }
    @Override
    public int getItemCount() {
        return attendanceList.size();
    }

    /**
     * Looks up the row's child views once at creation, so binding does not search the hierarchy
     * again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text_date;
        TextView text_day;
        TextView text_attendance;
        TextView text_checkin;
        TextView text_checkout;
        TextView text_status;
        ConstraintLayout constraintLayout;
        ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            constraintLayout = view.findViewById(R.id.layout_parent_my_attendance);
            text_date =  view.findViewById(R.id.text_date);
            text_day =  view.findViewById(R.id.text_day);
            text_attendance =  view.findViewById(R.id.text_attendance);
            text_checkin =  view.findViewById(R.id.text_checkin);
            text_checkout =  view.findViewById(R.id.text_checkout);
            text_status =  view.findViewById(R.id.text_status);
            imageView =  view.findViewById(R.id.img_status);
        }
    }

    /**
     * Returns today's date from the device clock in the default time zone, formatted as yyyy-MM-dd
     * to match item dates for string comparison.
     */
    private String currentDate() {

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(c.getTime());
    }

    /**
     * Turns yyyy-MM-dd into an abbreviated month and two-digit day in the default locale, so the
     * ninth of a month ends in "09". Unparseable text prints the stack trace and yields null.
     */
    private String formatDate(String date) {

        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");

        Date formatedDate = null;
        try {
            formatedDate = inputFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        SimpleDateFormat outputFormat = new SimpleDateFormat("MMM dd");
        String outPutDate = outputFormat.format(formatedDate);

        return outPutDate;
    }



}
