/*
 * Shows an alert-themed confirmation in which the title, message, device name and both button
 * labels are all supplied by the caller. onCreate builds, shows and wires the dialog, and the
 * constructor calls it, so constructing the object displays the dialog. The negative button only
 * dismisses. The positive button dismisses and reports the request id, with no data, to the
 * fragment through OnDialogInteractionListener.
 */
package com.renvovan.app.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvovan.app.R;
import com.renvovan.app.interfaces.OnDialogInteractionListener;

import java.io.IOException;

public class DeviceRegistrationDialog
{
    private Fragment fragment;
    private OnDialogInteractionListener mOnDialogInteractionListener;

    private Dialog mConfirmationDialog;
    private TextView textTitle, textMessage, textDeviceName;
    private Button btnPositive, btnNegative;

    private String textTitleString, textMessageString, textDeviceNameString,
            btnPositiveString, btnNegativeString;
    private int requestId;

    public DeviceRegistrationDialog(Fragment fragment, String textTitleString, String textMessageString,
                                    String textDeviceNameString, String btnPositiveString,
                                    String btnNegativeString, int requestId)
    {
        // Implement OnDialogInteractionListener in fragment.
        this.mOnDialogInteractionListener = (OnDialogInteractionListener) fragment;
        this.fragment = fragment;

        this.textTitleString = textTitleString;
        this.textMessageString = textMessageString;
        this.textDeviceNameString = textDeviceNameString;
        this.btnPositiveString = btnPositiveString;
        this.btnNegativeString = btnNegativeString;
        this.requestId = requestId;
        // Every label string must be stored before this call because onCreate reads them
        // immediately.
        onCreate();
    }

    public void onCreate()
    {
        // Uses AppCompat's light alert dialog theme, whereas the other dialogs here take the
        // activity's default dialog theme.
        mConfirmationDialog = new Dialog(this.fragment.getActivity(),
                R.style.Theme_AppCompat_Light_Dialog_Alert);
        mConfirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mConfirmationDialog.setContentView(R.layout.dialog_new_registration);
        mConfirmationDialog.show();
        // The window fills the parent's width and its height wraps the layout content.
        mConfirmationDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        textTitle = (TextView) mConfirmationDialog.findViewById(R.id.text_dialog_name);
        textMessage = (TextView) mConfirmationDialog.findViewById(R.id.text_dialog_question);
        textDeviceName = (TextView) mConfirmationDialog.findViewById(R.id.text_current_device);
        btnPositive = (Button) mConfirmationDialog.findViewById(R.id.button_confirm);
        btnNegative = (Button) mConfirmationDialog.findViewById(R.id.button_cancel);

        textTitle.setText(textTitleString);
        textMessage.setText(textMessageString);
        // The name gets a fixed English prefix; a null name shows as "Device Name: null" through
        // Java string concatenation.
        textDeviceName.setText("Device Name: " + textDeviceNameString);
        btnPositive.setText(btnPositiveString);
        btnNegative.setText(btnNegativeString);


        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                mConfirmationDialog.dismiss();
            }
        });

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mConfirmationDialog.dismiss();
                    // Null is passed as data, so the listener can tell this dialog apart only by
                    // requestId. An IOException from the listener is printed, and the dialog stays
                    // dismissed.
                    mOnDialogInteractionListener.onConfirmButtonPress(requestId, null);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
