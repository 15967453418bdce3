/*
 * Lists UserPunchInfo punches, each row showing a time, location text, capture-type icon and
 * hidden coordinate string. Rows are recycled through a Holder in the view tag, and the default
 * location colour is captured at inflation so that a recycled row can be restored after showing a
 * link-styled one. Punches from the mobile app show their location underlined in the hyperlink
 * colour. When coordinates exist, tapping the row reads them back from the row's views and opens a
 * map app with a geo URI.
 */
package com.renvovan.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.renvovan.app.R;
import com.renvovan.app.bean.UserPunchInfo;

import java.util.List;

public class AttendanceLogsAdapter extends BaseAdapter {

    private List<UserPunchInfo> userPunchInfoList;


    private String markerName;
    /**
     * Used for inflating rows, reading resources and drawables, and starting the map intent. The
     * constructor takes a FragmentActivity.
     */
    private Context mContext;

    public AttendanceLogsAdapter(FragmentActivity context,
                                 List<UserPunchInfo> userPunchInfoList) {
        this.userPunchInfoList = userPunchInfoList;
        this.mContext = context;
    }


    @Override
    public int getCount() {
        return userPunchInfoList.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;

        if (convertView == null) {
            holder = new Holder();
            LayoutInflater layoutInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(
                    R.layout.listview_attendance_logs, null);
            holder.layout_parent = (LinearLayout) convertView.findViewById(R.id.layout_parent);
            holder.text_dialog_location = (TextView) convertView.findViewById(R.id.text_dialog_check_in_location);
            // Saved before any recolouring, so the else branches can restore the layout's own text
            // colours on recycled rows.
            holder.defaultLocationColors = holder.text_dialog_location.getTextColors();
            holder.text_dialog_time = (TextView) convertView.findViewById(R.id.text_dialog_check_in_time);
            holder.img_capture_type = convertView.findViewById(R.id.img_capture_type);
            holder.text_dialog_invisible_coordinates = (TextView) convertView.findViewById(R.id.text_invisible_coordinates);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if (userPunchInfoList != null) {
            holder.text_dialog_time.setText(userPunchInfoList.get(position).getTime());

            if (userPunchInfoList.get(position).getLocation() != null) {

                // Expects a non-null capture type on every item, since equals is called on it.
                // Only the exact lowercase value "mobile app" gets the underlined link style.
                if (userPunchInfoList.get(position).getCapture_type().equals("mobile app")) {

                    SpannableString content = new SpannableString(userPunchInfoList.get(position).getLocation());
                    // The UnderlineSpan covers the whole string, from index 0 to its length.
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    holder.text_dialog_location.setText(content);
                    holder.text_dialog_location.setTextColor(mContext.getResources().getColor(R.color.hyperlinkBlue));
                } else {
                    holder.text_dialog_location.setText(userPunchInfoList.get(position).getLocation());
                    holder.text_dialog_location.setTextColor(holder.defaultLocationColors);
                }

            } else {
                // A dash marks a missing location. The click handler checks for this dash and then
                // skips opening a map.
                holder.text_dialog_location.setText("-");
                holder.text_dialog_location.setTextColor(holder.defaultLocationColors);
            }


            if (userPunchInfoList.get(position).getCoordinate() != null) {

                // Coordinates are kept in an invisible TextView so the click handler can read them
                // from the view tree. Otherwise an empty string is set, so a recycled row does not
                // keep another punch's coordinates.
                holder.text_dialog_invisible_coordinates.setText(userPunchInfoList.get(position).getCoordinate());
            } else {

                holder.text_dialog_invisible_coordinates.setText("");

            }


            // Capture types are matched exactly and case-sensitively. Any other value clears the
            // icon, so a recycled row shows none.
            if (userPunchInfoList.get(position).getCapture_type().equals("mobile app")) {
                holder.img_capture_type.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_phone));

            } else if (userPunchInfoList.get(position).getCapture_type().equals("web-scan")) {
                holder.img_capture_type.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_web_scan));

            } else if (userPunchInfoList.get(position).getCapture_type().equals("biometric")) {
                holder.img_capture_type.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_biometric));
            } else {
                holder.img_capture_type.setImageDrawable(null);
            }


            markerName = userPunchInfoList.get(position).getLocation();

        }
        // A listener is attached only when this punch has coordinates. It is removed otherwise, so
        // a recycled row cannot open a map for an earlier punch.
        if (userPunchInfoList.get(position).getCoordinate() != null) {
            holder.layout_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String latitude = null;

                    String longitude = null;
                    LinearLayout linearLayout = (LinearLayout) view;
                    // Depends on the layout's shape: the row's second child is a LinearLayout
                    // whose first child is the location text and whose second child is the hidden
                    // coordinates text.
                    TextView textView = (TextView) ((LinearLayout) (linearLayout).getChildAt(1)).getChildAt(0);
                    TextView coordinates = (TextView) ((LinearLayout) (linearLayout).getChildAt(1)).getChildAt(1);
                    if (coordinates != null) {
                        // The coordinate text is split on the comma, so "12.5,77.25" gives
                        // latitude "12.5" and longitude "77.25". The text must contain a comma, or
                        // index 1 is out of bounds.
                        String[] latlng = coordinates.getText().toString().split( ",");
                        latitude = latlng[0];
                        longitude = latlng[1];
                    }
                    if (!textView.getText().equals("-")) {
                        // For location Office and the coordinates above, the URI is
                        // geo:12.5,77.25?q=12.5,77.25(Office), which centres the map on the point
                        // and labels it with the location. NEW_TASK is needed because the intent
                        // is started from the application context rather than an activity.
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude + "(" + textView.getText().toString() + ")"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.getApplicationContext().startActivity(intent);
                    }
                }
            });
        } else {
            holder.layout_parent.setOnClickListener(null);
        }
        return convertView;
    }

    /**
     * Holds the cached child views plus the saved default location colours, kept in each inflated
     * row's tag.
     */
    public class Holder {
        LinearLayout layout_parent;
        TextView text_dialog_time;
        TextView text_dialog_location;
        TextView text_dialog_type;
        ImageView img_capture_type;
        TextView text_dialog_invisible_coordinates;
        ColorStateList defaultLocationColors;

    }
}
