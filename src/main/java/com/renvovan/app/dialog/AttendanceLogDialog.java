/*
 * Shows a modal list of a user's punch records as soon as it is constructed. The constructor
 * stores the fragment, density and list, then calls onCreate. onCreate logs an analytics event,
 * builds a title-less dialog, binds the list to an AttendanceLogsAdapter, shows it and finally
 * sizes its window. The close icon dismisses it. setDialogLayout picks a pixel height from the
 * density passed in, so callers must pass a dpi value comparable to the DisplayMetrics density
 * constants.
 */
package com.renvovan.app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvovan.app.R;
import com.renvovan.app.adapter.AttendanceLogsAdapter;
import com.renvovan.app.bean.UserPunchInfo;
import com.renvovan.app.interfaces.AnalyticsListener;

import java.util.ArrayList;

public class AttendanceLogDialog {

    private Fragment mFragment;
    AnalyticsListener mAnalyticsListener;
    ArrayList<UserPunchInfo> userPunchInfoArrayList;
    /**
     * Density in dpi, matched against the DisplayMetrics.DENSITY_* constants in setDialogLayout; a
     * value matching no case leaves the window size unchanged.
     */
    int mDeviceDensity;
    AttendanceLogsAdapter mAttendanceLogAdapter;
    ListView mListLogView;
    ImageView img_cancel;
    private TextView text_dialog_status_ans, text_dialog_time, text_dialog_location, text_dialog_type, text_dialog_check_in_ans,
            text_dialog_check_out_ans, text_dialog_shift_timing_ans,
            text_dialog_late_early_ans, text_dialog_working_hours_ans, text_dialog_deviation_hours_ans, text_title_daily_logs, text_dialog_today_date,
            text_dialog_check_in, text_dialog_check_out, text_dialog_shift_timing, text_dialog_late_early, text_dialog_working_hours, text_dialog_deviation_hours,
            text_punch_time;
    private Dialog mDialogAttendanceLog;
    Typeface mArialFont;

    public AttendanceLogDialog(Fragment fragment, int deviceDensity, ArrayList<UserPunchInfo> list) {
        mFragment = fragment;
        // The host activity must implement AnalyticsListener, otherwise this cast throws
        // ClassCastException. The fragment must also be attached so that getActivity() returns an
        // activity.
        mAnalyticsListener = (AnalyticsListener) mFragment.getActivity();
        userPunchInfoArrayList = list;
        mDeviceDensity = deviceDensity;
        // Constructing the object builds and shows the dialog, so every field above must be set
        // before this call.
        onCreate();
    }

    private void onCreate() {
        // Fires each time the dialog is created and before any view is built, so the event is
        // recorded even if building the dialog later fails.
        mAnalyticsListener.trackEvent("Attendance", "Check Daily Logs", "Successful");
        mDialogAttendanceLog = new Dialog(mFragment.getActivity());
        mDialogAttendanceLog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogAttendanceLog.setContentView(R.layout.dialog_attendancce_logs);

        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        mDialogAttendanceLog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        text_title_daily_logs = (TextView) mDialogAttendanceLog.findViewById(R.id.text_title_daily_logs);

        img_cancel = (ImageView) mDialogAttendanceLog.findViewById(R.id.img_cancel);
        text_dialog_time = (TextView) mDialogAttendanceLog.findViewById(R.id.text_dialog_time);
        text_dialog_location = (TextView) mDialogAttendanceLog.findViewById(R.id.text_dialog_location);
        text_dialog_type = (TextView) mDialogAttendanceLog.findViewById(R.id.text_dialog_capture_type);
        mListLogView = (ListView) mDialogAttendanceLog.findViewById(R.id.list_view_daily_logs);

        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogAttendanceLog.dismiss();
            }
        });
        // The caller's list is handed to the adapter as received.
        mAttendanceLogAdapter = new AttendanceLogsAdapter(mFragment.getActivity(), userPunchInfoArrayList);
        mListLogView.setAdapter(mAttendanceLogAdapter);
        // The dialog is shown before sizing, so setDialogLayout changes the layout of the window
        // that is already on screen.
        mDialogAttendanceLog.show();
        setDialogLayout(mDialogAttendanceLog.getWindow());
    }

    // Dialog height in pixels chosen by screen density (dpi)
    public void setDialogLayout(Window window) {
        // Width always fills the parent and only the height varies. For example, a 320 dpi device
        // hits DENSITY_XHIGH and gets 1050 px, while 500 dpi matches no case and falls to default.
        switch (mDeviceDensity) {
            case DisplayMetrics.DENSITY_LOW: {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 400);
                break;
            }
            case DisplayMetrics.DENSITY_MEDIUM: {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 520);
                break;
            }
            case DisplayMetrics.DENSITY_HIGH: {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 775);
                break;
            }
            // The 260, 280 and 300 dpi buckets and XHIGH all share 1050 px; the 340 to 420 dpi
            // buckets share 1600 px.
            case DisplayMetrics.DENSITY_260: {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 1050);
                break;
            }
            case DisplayMetrics.DENSITY_280: {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 1050);
                break;
            }
            case DisplayMetrics.DENSITY_300: {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 1050);
                break;
            }
            case DisplayMetrics.DENSITY_XHIGH: {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 1050);
                break;
            }
            case DisplayMetrics.DENSITY_340: {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 1600);
                break;
            }
            case DisplayMetrics.DENSITY_360: {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 1600);
                break;
            }
            case DisplayMetrics.DENSITY_400: {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 1600);
                break;
            }
            case DisplayMetrics.DENSITY_420: {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 1600);
                break;
            }
            // XXHIGH gets 1500 px, which is less than the 1600 px of the 340 to 420 dpi buckets
            // listed above it.
            case DisplayMetrics.DENSITY_XXHIGH: {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 1500);
                break;
            }
            case DisplayMetrics.DENSITY_XXXHIGH: {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 2200);
                break;
            }
            // Unlisted densities, such as 440 or 560 dpi, leave the window size as it was after
            // show().
            default: {
                break;
            }
        }
    }
}
