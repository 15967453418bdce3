/*
 * Shows a punch confirmation dialog with the time, date, address, a greeting and an optional
 * photo, and forwards the confirmation with an optional comment to the owning fragment. Creating
 * the object registers a local broadcast receiver and shows the dialog at once. While the dialog
 * is up, the receiver updates the address text, and it is unregistered when the dialog is
 * dismissed. On confirm, the dialog runs a mandatory-comment check when comments apply, then
 * dismisses itself and calls onConfirmButtonPress with request id 0. The fragment must be attached
 * and must implement OnDialogInteractionListener.
 */
package com.renvovan.app.dialog;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renvovan.app.R;
import com.renvovan.app.interfaces.OnDialogInteractionListener;

import java.io.IOException;

public class PunchConfirmationDialog  {
    private OnDialogInteractionListener mOnDialogInteractionListener;
    private Dialog mConfirmationDialog;
    private TextView text_dialog_time;
    private Fragment fragment;
    private int mDeviceDensity;
    private TextView text_dialog_question;
    private TextView text_dialog_date;
    private TextView text_dialog_name;
    private TextView text_dialog_location;
    private ImageView imageView;
    private String currentTime, currentDate;
    private String currentAddress;
    private String userName;
    private Bitmap mAttendanceImage;
    private Boolean isCommentApplicable;
    private EditText comment;

    /**
     * While the dialog is open, this receiver takes "GPSLocationUpdates" broadcasts and replaces
     * the shown address with the "address" string from the intent's "Location" bundle, and a null
     * address keeps the previous text.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle locationBundle = intent.getBundleExtra("Location");
            String location = locationBundle.getString("address");
            if(location!=null) {
                text_dialog_location.setText(location);
            }
        }
    };

    /**
     * A null mAttendanceImage hides the photo, and isCommentApplicable decides whether the comment
     * box is shown and required.
     */
    public PunchConfirmationDialog(int deviceDensity, Fragment fragment, String currentTime, String currentDate, String currentAddress, String userName, Bitmap mAttendanceImage,Boolean isCommentApplicable) {
        mOnDialogInteractionListener = (OnDialogInteractionListener) fragment;
        this.fragment = fragment;
        this.mDeviceDensity = deviceDensity;
        this.currentTime = currentTime;
        this.currentDate = currentDate;
        this.currentAddress = currentAddress;
        this.userName = userName;
        this.mAttendanceImage = mAttendanceImage;
        this.isCommentApplicable = isCommentApplicable;
        onCreate();
    }

    public void onCreate() {
        // Registration happens before the dialog exists and is paired with the unregister in the
        // dismiss listener below, so closing the dialog by any route also removes the receiver.
        LocalBroadcastManager.getInstance(fragment.getActivity()).registerReceiver(mMessageReceiver,
                new IntentFilter("GPSLocationUpdates"));

        mConfirmationDialog = new Dialog(fragment.getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert);
        mConfirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // LocalBroadcastManager.getInstance returns one shared manager per process, so the
        // dialog's own context reaches the same instance that registered the receiver.
        mConfirmationDialog.setOnDismissListener(d -> LocalBroadcastManager.getInstance(mConfirmationDialog.getContext()).unregisterReceiver(mMessageReceiver));
        mConfirmationDialog.setContentView(R.layout.dialog_punch_confirm);
        mConfirmationDialog.show();
        // The width fills the screen and the height wraps the content.
        mConfirmationDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        text_dialog_time = (TextView) mConfirmationDialog.findViewById(R.id.text_dialog_time);
        text_dialog_name = (TextView) mConfirmationDialog.findViewById(R.id.text_dialog_name);
        text_dialog_question = (TextView) mConfirmationDialog.findViewById(R.id.text_dialog_question);
        text_dialog_date = (TextView) mConfirmationDialog.findViewById(R.id.text_dialog_date);
        text_dialog_location = (TextView) mConfirmationDialog.findViewById(R.id.text_dialog_location);
        Button buttonConfirm = (Button) mConfirmationDialog.findViewById(R.id.button_confirm);
        Button buttonCancel = (Button) mConfirmationDialog.findViewById(R.id.button_cancel);
        imageView = (ImageView) mConfirmationDialog.findViewById(R.id.punching_photo);
        comment = (EditText) mConfirmationDialog.findViewById(R.id.attendance_comment);

        text_dialog_time.setText(currentTime);
        text_dialog_date.setText(currentDate);
        text_dialog_location.setText(currentAddress);
        text_dialog_name.setText("Hi, " + userName);

        // The photo view is hidden when there is no image, and it is shown with the bitmap
        // otherwise.
        if (mAttendanceImage == null){
            imageView.setVisibility(View.GONE);
        } else{
            imageView.setImageBitmap(mAttendanceImage);
            imageView.setVisibility(View.VISIBLE);
        }

        // When comments do not apply, the box is GONE and the confirm check below skips it, so an
        // empty comment string is sent.
        if(isCommentApplicable){
            comment.setVisibility(View.VISIBLE);
        } else{
            comment.setVisibility(View.GONE);
        }


        buttonCancel.setOnClickListener(view -> mConfirmationDialog.dismiss());
        buttonConfirm.setOnClickListener(view -> {
            String commentDescription = comment.getText().toString();
            // This check trims the text, so a comment of only spaces is rejected here even though
            // the text watcher's length test accepts it, and the dialog stays open with the error
            // shown.
            if(isCommentApplicable && commentDescription.trim().equals("")){
                comment.setError("Comment is mandatory");
            }else {
                try {
                    // The dialog is dismissed (which also unregisters the receiver) before the
                    // listener is called, and an IOException from the listener is only printed,
                    // with the dialog staying closed.
                    mConfirmationDialog.dismiss();
                    // The request id passed here is 0 in every case, and the comment is sent
                    // untrimmed.
                    mOnDialogInteractionListener.onConfirmButtonPress(0, comment.getText().toString());

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit clears the previous error and sets it again only when the box becomes
                // empty, for example after deleting the last character; this runs whatever
                // isCommentApplicable is, though the box is hidden when comments do not apply.
                comment.setError(null);
                if (s.length() == 0){
                    comment.setError("Comment is mandatory");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Resizes the given window to full width and a pixel height keyed by density. Each named
     * bucket comes to 500 dp, for example 750 px at 240 dpi. In-between densities take the next
     * higher bucket's pixel height, and unlisted densities leave the window unchanged.
     */
    public void setDialogLayout(Window window){
        switch (mDeviceDensity){
            case DisplayMetrics.DENSITY_HIGH:
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 750);
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 1000);
                break;
            case DisplayMetrics.DENSITY_260:
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 1000);
                break;
            case DisplayMetrics.DENSITY_280:
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 1000);
                break;
            case DisplayMetrics.DENSITY_300:
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 1000);
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 1500);
                break;
            case DisplayMetrics.DENSITY_340:
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 1500);
                break;
            case DisplayMetrics.DENSITY_360:
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 1500);
                break;
            case DisplayMetrics.DENSITY_400:
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 1500);
                break;
            case DisplayMetrics.DENSITY_420:
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 1500);
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 2000);
                break;
            case DisplayMetrics.DENSITY_LOW:
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 375);
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 500);
                break;
        }
    }
}
