/*
 * Binds a list of AttendanceDetail records to the rows of a ListView. getView reuses rows through
 * a Holder kept in each row's tag, clears every field, then fills the date, day, tooltip, check-in
 * and check-out times, late/early mark and status dot from the record at that position. Item dates
 * are compared with today as yyyy-MM-dd strings so that today's row is tinted, and a tap passes
 * the record to the owning fragment, which must be an AttendanceFragment.
 */
package com.renvovan.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.renvovan.app.R;
import com.renvovan.app.bean.AttendanceDetail;
import com.renvovan.app.fragment.AttendanceFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AttendanceAdapter extends BaseAdapter {

    /**
     * Backing list, read by position in getCount and getView. The constructor stores the caller's
     * list directly, so changes the caller makes appear once the list is redrawn.
     */
    private List<AttendanceDetail> attendanceList;

    /**
     * Supplies the activity for inflating rows and loading drawables, and the resources for
     * colours. It also receives row taps through a cast to AttendanceFragment.
     */
    private Fragment mFragment;

    @Override
    public int getCount() {
        return attendanceList.size();
    }

    public AttendanceAdapter(Fragment fragment,
                             List<AttendanceDetail> attendanceDetailList) {
        this.attendanceList = attendanceDetailList;
        this.mFragment = fragment;
    }


    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    /**
     * Parses a yyyy-MM-dd string and reprints it as an abbreviated month name followed by a
     * two-digit day, so the fifth of a month shows "05". Both formats use the default locale, so
     * the month name follows the device language. Unparseable input prints the stack trace and
     * returns null instead of throwing.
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

    /**
     * Today's date from the device clock in the default time zone, in the same yyyy-MM-dd pattern
     * as item dates, so the two can be compared with plain string equality.
     */
    private String currentDate() {

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(c.getTime());
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the ListView has no view to recycle. Its child views are
        // looked up once and kept in a Holder stored as the row's tag, so later calls skip
        // findViewById.
        Holder holder = null;

        if (convertView == null) {
            holder = new Holder();
            LayoutInflater layoutInflater = (LayoutInflater) mFragment.getActivity()
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.listview_attendance, null);
            holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.layout_parent_my_attendance);
            holder.layoutCheckInOut = (LinearLayout) convertView.findViewById(R.id.layout_checkin_out);
            holder.text_date = (TextView) convertView.findViewById(R.id.text_date);
            holder.text_day = (TextView) convertView.findViewById(R.id.text_day);
            holder.text_attendance = (TextView) convertView.findViewById(R.id.text_attendance);
            holder.text_checkin = (TextView) convertView.findViewById(R.id.text_checkin);
            holder.text_checkout = (TextView) convertView.findViewById(R.id.text_checkout);
            holder.text_status = (TextView) convertView.findViewById(R.id.text_status);
            holder.imageView = (ImageView) convertView.findViewById(R.id.img_status);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Recycled rows still carry the previous item's text, dot and background, so everything is
        // reset first. Without this, a record with a null date or mark would show another day's
        // values.
        holder.text_date.setText("");
        holder.text_day.setText("");
        holder.text_attendance.setText("");
        holder.text_status.setText("");
        holder.imageView.setVisibility(View.INVISIBLE);

        holder.linearLayout.setBackgroundColor(mFragment.getResources().getColor(R.color.white));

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
        // Because && binds tighter than ||, this block runs when at least one of check-in or
        // check-out is non-null and non-empty. When both are missing, the whole time area is
        // hidden.
        if (checkin != null && !checkin.equals("") || (checkout) != null && !checkout.equals("")) {
            holder.layoutCheckInOut.setVisibility(View.VISIBLE);

            if (checkin != null && !checkin.equals("")) {
                holder.text_checkin.setText(checkin);
                holder.text_checkin.setVisibility(View.VISIBLE);

            } else {
                // A missing time gets placeholder text but is made INVISIBLE rather than GONE, so
                // it keeps its space and the time that is present stays in its column.
                holder.text_checkin.setText("X:XX AM");
                holder.text_checkin.setVisibility(View.INVISIBLE);

            }

            if (checkout != null && !checkout.equals("")) {
                holder.text_checkout.setVisibility(View.VISIBLE);
                holder.text_checkout.setText(checkout);
            } else {
                holder.text_checkout.setText("X:XX AM");
                holder.text_checkout.setVisibility(View.INVISIBLE);

            }
        } else {
            holder.layoutCheckInOut.setVisibility(View.INVISIBLE);
        }
        // A null mark leaves the cleared text in place, and the literal string "null" in any
        // letter case is also treated as no mark.
        if (attendanceList.get(position).getIs_late_early_mark() != null) {
            if (!attendanceList.get(position).getIs_late_early_mark().equalsIgnoreCase("null")) {
                holder.text_status.setText(attendanceList.get(position).getIs_late_early_mark());
            } else {
                holder.text_status.setText("");
            }
        }
        // highlight the row for today's date
        if (currentDate().equals(attendanceList.get(position).getDate())) {
            holder.linearLayout.setBackgroundColor(mFragment.getResources().getColor(R.color.colorBlueTransparent));
        }
        // Three known colour codes, matched ignoring case, select the red, green or grey dot
        // drawable. Any other non-null code also shows the grey dot, and a null code leaves the
        // dot hidden from the reset above.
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
        // The listener is set on every bind so that a recycled row reports its current position.
        // The captured record goes to AttendanceFragment.onListClick, and a fragment of any other
        // type would raise ClassCastException on tap.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AttendanceFragment) mFragment).onListClick(attendanceList.get(position));
            }
        });
        return convertView;
    }


    /**
     * Caches a row's child views; one instance lives in each inflated row's tag for the life of
     * that row.
     */
    public class Holder {
        TextView text_date;
        TextView text_day;
        LinearLayout layoutCheckInOut;
        TextView text_attendance;
        TextView text_checkin;
        TextView text_checkout;
        TextView text_status;
        LinearLayout linearLayout;
        ImageView imageView;

    }
}
