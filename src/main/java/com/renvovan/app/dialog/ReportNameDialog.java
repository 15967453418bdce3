/*
 * Asks for a report name in a dialog and, on confirm, hands the typed text and the caller's
 * request id to the owning fragment. The constructor shows the dialog at once, so the fragment
 * must be attached to an activity and must implement OnDialogInteractionListener.
 */
package com.renvovan.app.dialog;

import android.app.Dialog;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.renvovan.app.R;
import com.renvovan.app.interfaces.OnDialogInteractionListener;

import java.io.IOException;

public class ReportNameDialog {
    private OnDialogInteractionListener mOnDialogInteractionListener;
    private Dialog mConfirmationDialog;
    private Fragment fragment;
    private EditText reportName;
    private Button btnConfirm;
    private Button btnCancel;
    private int requestId;

    public ReportNameDialog(Fragment fragment, int requestId) {
        mOnDialogInteractionListener = (OnDialogInteractionListener) fragment;
        this.fragment = fragment;
        this.requestId = requestId;
        onCreate();
    }

    public void onCreate() {
        mConfirmationDialog = new Dialog(fragment.getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert);
        mConfirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mConfirmationDialog.setContentView(R.layout.dialog_report_name);
        mConfirmationDialog.show();
        mConfirmationDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        reportName = (EditText) mConfirmationDialog.findViewById(R.id.edit_text_report_name_value);
        btnConfirm = (Button) mConfirmationDialog.findViewById(R.id.button_confirm);
        btnCancel = (Button) mConfirmationDialog.findViewById(R.id.button_cancel);

        // Cancel dismisses the dialog without notifying the listener.
        btnCancel.setOnClickListener(view -> mConfirmationDialog.dismiss());
        // The name is passed as typed, untrimmed and possibly empty. The dialog is dismissed
        // first, and an IOException from the listener is only printed.
        btnConfirm.setOnClickListener(view -> {
            try {
                mConfirmationDialog.dismiss();
                mOnDialogInteractionListener.onConfirmButtonPress(requestId, reportName.getText().toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }
}
