/*
 * Shows a list of MessageModel entries with Cancel and Submit, and holds a JSON payload that is
 * sent only on submit. The constructor stores its arguments and calls onCreate. onCreate builds
 * the title-less dialog, binds the list through EmployeeConfirmationAdapter, shows it and then
 * sets a height based on density. Submit forwards the payload as a string, with the request id, to
 * the fragment through OnDialogInteractionListener. Both Submit and Cancel empty the shared list
 * and refresh the adapter.
 */
package com.renvovan.app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvovan.app.R;
import com.renvovan.app.adapter.EmployeeConfirmationAdapter;
import com.renvovan.app.bean.MessageModel;
import com.renvovan.app.interfaces.OnDialogInteractionListener;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

public class EmployeeConfirmationDialog {

    private Fragment mFragment;
    private TextView mTextName, mTextMessage, mTextCancel, mTextSubmit, mTextDialogTitle;
    private Dialog mDialogAttendanceLog;
    /**
     * This is the same list object the caller passed in, so clear() on cancel or submit empties
     * the caller's list too.
     */
    ArrayList<MessageModel> mList;
    EmployeeConfirmationAdapter mEmployeeConfirmationAdapter;
    ListView mListViewEmployee;
    int mDeviceDensity;
    /**
     * Must be non-null if Submit is tapped, since toString() is called on it without a check.
     */
    JSONObject mJsonObj;
    private OnDialogInteractionListener mOnDialogInteractionListener;
    private int requestId;

    public EmployeeConfirmationDialog(int requestID, Fragment fragment, int deviceDensity, ArrayList<MessageModel> list, JSONObject jsonObj) {
        mFragment = fragment;
        mList = list;
        mDeviceDensity = deviceDensity;
        mJsonObj = jsonObj;
        // The fragment must implement OnDialogInteractionListener, otherwise ClassCastException is
        // thrown during construction, before any dialog exists.
        mOnDialogInteractionListener = (OnDialogInteractionListener) fragment;
        requestId=requestID;
        onCreate();
    }

    private void onCreate() {
        mDialogAttendanceLog = new Dialog(mFragment.getActivity());
        mDialogAttendanceLog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogAttendanceLog.setContentView(R.layout.dialog_employee_confirmation);
        // A transparent window background means only the area the layout draws is visible.
        mDialogAttendanceLog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mTextDialogTitle = (TextView) mDialogAttendanceLog.findViewById(R.id.text_dialog_title);
        mTextName = (TextView) mDialogAttendanceLog.findViewById(R.id.text_name);
        mTextMessage = (TextView) mDialogAttendanceLog.findViewById(R.id.text_message);
        mTextCancel = (TextView) mDialogAttendanceLog.findViewById(R.id.text_cancel);
        mTextSubmit = (TextView) mDialogAttendanceLog.findViewById(R.id.text_submit);
        mListViewEmployee = (ListView) mDialogAttendanceLog.findViewById(R.id.list_view_employee);

        mEmployeeConfirmationAdapter = new EmployeeConfirmationAdapter(mFragment.getActivity(), mList);
        mListViewEmployee.setAdapter(mEmployeeConfirmationAdapter);
        // Sized after show() so that the density height applies to the window on screen.
        mDialogAttendanceLog.show();
        setDialogLayout(mDialogAttendanceLog.getWindow());

        mTextCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel dismisses first and then empties the list, so the adapter ends with zero
                // rows; nothing is sent to the listener.
                mDialogAttendanceLog.dismiss();
                mList.clear();
                mEmployeeConfirmationAdapter.notifyDataSetChanged();
            }
        });

        mTextSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try
                {
                    // The listener is called before clearing and dismissing, so if it throws
                    // IOException the list keeps its rows and the dialog stays open.
                    mOnDialogInteractionListener.onConfirmButtonPress(requestId, mJsonObj.toString());
                    mList.clear();
                    mEmployeeConfirmationAdapter.notifyDataSetChanged();
                    mDialogAttendanceLog.dismiss();

                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    // Dialog height in pixels chosen by screen density (dpi)
    public void setDialogLayout(Window window)
    {
        // Uses the same table as AttendanceLogDialog. For example, 240 dpi (DENSITY_HIGH) gives
        // 775 px, 400 dpi gives 1600 px and 640 dpi (XXXHIGH) gives 2200 px; width always matches
        // the parent.
        switch (mDeviceDensity)
        {
            case DisplayMetrics.DENSITY_LOW :
            {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 400);
                break;
            }
            case DisplayMetrics.DENSITY_MEDIUM :
            {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 520);
                break;
            }
            case DisplayMetrics.DENSITY_HIGH :
            {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 775);
                break;
            }
            case DisplayMetrics.DENSITY_260 :
            {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 1050);
                break;
            }
            case DisplayMetrics.DENSITY_280 :
            {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 1050);
                break;
            }
            case DisplayMetrics.DENSITY_300 :
            {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 1050);
                break;
            }
            case DisplayMetrics.DENSITY_XHIGH :
            {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 1050);
                break;
            }
            case DisplayMetrics.DENSITY_340 :
            {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 1600);
                break;
            }
            case DisplayMetrics.DENSITY_360 :
            {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 1600);
                break;
            }
            case DisplayMetrics.DENSITY_400 :
            {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 1600);
                break;
            }
            case DisplayMetrics.DENSITY_420 :
            {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 1600);
                break;
            }
            case DisplayMetrics.DENSITY_XXHIGH :
            {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 1500);
                break;
            }
            case DisplayMetrics.DENSITY_XXXHIGH :
            {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 2200);
                break;
            }
            // Densities not listed keep the window's existing height.
            default:
            {
                break;
            }
        }
    }
}
