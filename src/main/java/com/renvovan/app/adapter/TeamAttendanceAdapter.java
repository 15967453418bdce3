/*
 * Renders AttendanceDetail records as listview_attendance rows in a RecyclerView owned by a
 * TeamAttendanceFragment. Each bind first resets every field of the recycled holder. It then fills
 * the date, day, tool tip, check-in and check-out times, late or early mark and a status dot, and
 * it tints the row whose date equals today's. The two private helpers turn the yyyy-MM-dd date
 * into a short MMM dd label and produce today's date as yyyy-MM-dd for that comparison. Row taps
 * go back to the fragment's onListClick with the tapped record.
 */
package com.renvovan.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovan.app.R;
import com.renvovan.app.bean.AttendanceDetail;
import com.renvovan.app.fragment.TeamAttendanceFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TeamAttendanceAdapter extends RecyclerView.Adapter<TeamAttendanceAdapter.MyViewHolder> {

    private List<AttendanceDetail> attendanceList;
    /**
     * Used for resources, as the context for the dot drawables and as the click target. The click
     * handler casts it to TeamAttendanceFragment, so it has to be one.
     */
    private Fragment mFragment;

    public TeamAttendanceAdapter(Fragment fragment, List<AttendanceDetail> attendanceDetailList) {
        this.attendanceList = attendanceDetailList;
        this.mFragment = fragment;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_attendance, viewGroup, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {

        // Resetting every field and the background first keeps data from a previously bound
        // position from showing when an optional field is null.
        holder.text_date.setText("");
        holder.text_day.setText("");
        holder.text_attendance.setText("");
        holder.text_status.setText("");
        holder.imageView.setVisibility(View.INVISIBLE);
        holder.linearLayout.setBackgroundColor(mFragment.getResources().getColor(R.color.white));
        if (attendanceList.get(i).getDate() != null) {
            // formatDate returns null when the date cannot be parsed, which leaves the label
            // empty.
            holder.text_date.setText(formatDate(attendanceList.get(i).getDate()));
        }
        if (attendanceList.get(i).getDay() != null) {
            holder.text_day.setText(attendanceList.get(i).getDay());
        }
        if (attendanceList.get(i).getTool_tip() != null) {
            holder.text_attendance.setText(attendanceList.get(i).getTool_tip());
        }
        String inTime = attendanceList.get(i).getCheck_in_time();
        String outTime = attendanceList.get(i).getCheck_out_time();
        // The time block is shown when at least one time is non-empty. A missing side gets
        // placeholder text and is made INVISIBLE rather than GONE, so it still takes up its space
        // and the other time stays in place.
        if ((inTime != null && !inTime.equals("")) || (outTime != null && !outTime.equals(""))) {
            holder.layoutCheckInOut.setVisibility(View.VISIBLE);
            if (inTime != null && !inTime.equals("")) {
                holder.text_checkin.setText(inTime);
                holder.text_checkin.setVisibility(View.VISIBLE);
            } else {
                holder.text_checkin.setText("X:XX AM");

                holder.text_checkin.setVisibility(View.INVISIBLE);
            }
            if (outTime != null && !outTime.equals("")) {
                holder.text_checkout.setVisibility(View.VISIBLE);
                holder.text_checkout.setText(outTime);
            } else {
                holder.text_checkout.setText("X:XX AM");
                holder.text_checkout.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.layoutCheckInOut.setVisibility(View.INVISIBLE);
        }
        // A mark equal to the text "null", in any letter case, is treated as no mark. A real null
        // skips this block and keeps the cleared text.
        if (attendanceList.get(i).getIs_late_early_mark() != null) {
            if (!attendanceList.get(i).getIs_late_early_mark().equalsIgnoreCase("null")) {
                holder.text_status.setText(attendanceList.get(i).getIs_late_early_mark());
            } else {
                holder.text_status.setText("");
            }
        }
        // Both sides are yyyy-MM-dd strings, so the raw date from the record is compared here, not
        // the formatted label.
        if (currentDate().equals(attendanceList.get(i).getDate())) {
            holder.linearLayout.setBackgroundColor(mFragment.getResources().getColor(R.color.colorBlueTransparent));
        }
        // Any non-null code shows the dot. Three known codes pick the red, green or grey drawable,
        // and every other code falls back to grey.
        if (attendanceList.get(i).getColorCode() != null) {
            holder.imageView.setVisibility(View.VISIBLE);
            String colorCode = attendanceList.get(i).getColorCode();
            if (colorCode.equalsIgnoreCase("#ea6153")) {
                holder.imageView
                        .setImageDrawable(ContextCompat
                                .getDrawable(mFragment.getActivity(),
                                        R.drawable.ic_red_dot));
            } else if (colorCode.equalsIgnoreCase("#19B698")) {
                holder.imageView
                        .setImageDrawable(ContextCompat
                                .getDrawable(mFragment.getActivity(),
                                        R.drawable.ic_green_dot));
            } else if (colorCode.equalsIgnoreCase("#a3b1b2")) {
                holder.imageView
                        .setImageDrawable(ContextCompat
                                .getDrawable(mFragment.getActivity(),
                                        R.drawable.ic_grey_dot));
            } else {
                holder.imageView
                        .setImageDrawable(ContextCompat
                                .getDrawable(mFragment.getActivity(),
                                        R.drawable.ic_grey_dot));
            }

        }
        // The lambda captures i as it was at bind time.
        holder.linearLayout.setOnClickListener(view -> ((TeamAttendanceFragment) mFragment).onListClick(attendanceList.get(i)));
    }

    @Override
    public int getItemCount() {
        return attendanceList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView text_date, text_day, text_checkin, text_attendance,
                text_checkout, text_status;
        LinearLayout linearLayout,layoutCheckInOut;

        public MyViewHolder(View view) {
            super(view);
            linearLayout = view
                    .findViewById(R.id.layout_parent_my_attendance);
            layoutCheckInOut = view.findViewById(R.id.layout_checkin_out);
            text_date = view.findViewById(R.id.text_date);
            text_day = view.findViewById(R.id.text_day);
            text_attendance = view
                    .findViewById(R.id.text_attendance);
            text_checkin = view.findViewById(R.id.text_checkin);
            text_checkout = view
                    .findViewById(R.id.text_checkout);
            text_status = view.findViewById(R.id.text_status);
            imageView = view
                    .findViewById(R.id.img_status);
        }
    }

    /**
     * Parses with the pattern yyyy-MM-dd and reformats as MMM dd in the default locale. A
     * ParseException is printed and null is returned.
     */
    private String formatDate(String date) {
        Date startdate = null;
        try {
            startdate = new SimpleDateFormat("yyyy-MM-dd").parse(date);
            return new SimpleDateFormat("MMM dd").format(startdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Uses the device's default time zone and calendar, so "today" follows the device clock.
     */
    private String currentDate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(c.getTime());
    }

}
