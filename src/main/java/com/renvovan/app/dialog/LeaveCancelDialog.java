/*
 * Collects a free-text reason in a dialog that is built, shown and sized as soon as the object is
 * constructed. Cancel only dismisses. Confirm dismisses and then sends the typed reason to the
 * fragment through OnDialogInteractionListener, under a fixed request id of 0. The window height
 * comes from a density table with its own values, each a little lower than the matching ones in
 * the attendance and employee dialogs.
 */
package com.renvovan.app.dialog;

import android.app.Dialog;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvovan.app.R;
import com.renvovan.app.interfaces.OnDialogInteractionListener;

import java.io.IOException;

public class LeaveCancelDialog {
    private Fragment fragment;
    private Dialog confirmationDialog;
    private OnDialogInteractionListener mOnDialogInteractionListener;
    private Typeface mArialFont;
    private String currentTime, currentDate, currentAddress, userName;
    private EditText mEditTextReason;
    private TextView text_dialog_time, text_dialog_date, text_dialog_location, text_dialog_name, text_dialog_question;
    private int mDeviceDensity;

    public LeaveCancelDialog(int deviceDensity, Fragment fragment) {
        // The fragment must implement OnDialogInteractionListener, or this cast throws
        // ClassCastException.
        mOnDialogInteractionListener = (OnDialogInteractionListener) fragment;
        this.fragment = fragment;
        this.mDeviceDensity = deviceDensity;
        // Construction shows the dialog at once, so the density must be stored before this call
        // for setDialogLayout to read it.
        onCreate();
    }

    public void onCreate() {
        confirmationDialog = new Dialog(fragment.getActivity());
        confirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmationDialog.setContentView(R.layout.dialog_leave_cancel);
        confirmationDialog.show();
        // Sized right after show() and before the views are looked up; the lookups do not depend
        // on the size.
        setDialogLayout(confirmationDialog.getWindow());
        mEditTextReason = (EditText) confirmationDialog.findViewById(R.id.edit_text_leave_reason);
        text_dialog_name = (TextView) confirmationDialog.findViewById(R.id.text_dialog_name);
        text_dialog_question = (TextView) confirmationDialog.findViewById(R.id.text_dialog_question);

        Button buttonConfirm = (Button) confirmationDialog.findViewById(R.id.button_confirm);
        Button buttonCancel = (Button) confirmationDialog.findViewById(R.id.button_cancel);

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmationDialog.dismiss();
            }
        });

        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An IOException from the listener is only printed, and the dialog is already
                // dismissed.
                try {
                    confirmationDialog.dismiss();
                    // The request id is always 0 here, so a listener that also handles other
                    // dialogs using id 0 cannot tell them apart. An empty field is sent as an
                    // empty string.
                    mOnDialogInteractionListener.onConfirmButtonPress(0, mEditTextReason.getText().toString());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Dialog height in pixels chosen by screen density (dpi)
    public void setDialogLayout(Window window) {
        // Width always matches the parent. For example, 160 dpi (DENSITY_MEDIUM) gives 500 px, 320
        // dpi (XHIGH) gives 1000 px, and 480 dpi (XXHIGH) gives 1500 px, the same as the 340 to
        // 420 dpi buckets.
        switch (mDeviceDensity) {
            case DisplayMetrics.DENSITY_LOW: {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 375);
                break;
            }
            case DisplayMetrics.DENSITY_MEDIUM: {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 500);
                break;
            }
            case DisplayMetrics.DENSITY_HIGH: {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 750);
                break;
            }
            case DisplayMetrics.DENSITY_260: {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 1000);
                break;
            }
            case DisplayMetrics.DENSITY_280: {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 1000);
                break;
            }
            case DisplayMetrics.DENSITY_300: {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 1000);
                break;
            }
            case DisplayMetrics.DENSITY_XHIGH: {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 1000);
                break;
            }
            case DisplayMetrics.DENSITY_340: {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 1500);
                break;
            }
            case DisplayMetrics.DENSITY_360: {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 1500);
                break;
            }
            case DisplayMetrics.DENSITY_400: {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 1500);
                break;
            }
            case DisplayMetrics.DENSITY_420: {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 1500);
                break;
            }
            case DisplayMetrics.DENSITY_XXHIGH: {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 1500);
                break;
            }
            // XXXHIGH (640 dpi) gets 2000 px, the tallest value in this table.
            case DisplayMetrics.DENSITY_XXXHIGH: {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 2000);
                break;
            }
            // Any other density leaves the height as it was after show().
            default: {
                break;
            }
        }
    }
}
