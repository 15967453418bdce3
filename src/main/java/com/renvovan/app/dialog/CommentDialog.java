/*
 * Asks the user for a free-text comment in a dialog that is built and shown at construction, with
 * the title and question text supplied by the caller. Cancel just dismisses. Confirm dismisses and
 * then hands the caller's request id and the typed text back to the fragment through
 * OnDialogInteractionListener, so one fragment can route several dialogs by request id.
 */
package com.renvovan.app.dialog;

import android.app.Dialog;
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

public class CommentDialog {
    private Fragment fragment;
    private Dialog confirmationDialog;
    private OnDialogInteractionListener mOnDialogInteractionListener;
    private EditText mEditTextReason;
    private TextView mTextDialogName;
    private TextView mTextDialogQuestion;
    private String mDialogName;
    private int mDeviceDensity;
    private String mDialogQuestion;
    private int mRequestId;

    public CommentDialog(int requestId, int deviceDensity, Fragment fragment, String dialogName, String dialogQuestion) {
        // The fragment itself must implement OnDialogInteractionListener, otherwise this cast
        // throws ClassCastException before any dialog exists.
        mOnDialogInteractionListener = (OnDialogInteractionListener) fragment;
        this.fragment = fragment;
        this.mDeviceDensity = deviceDensity;
        this.mDialogName = dialogName;
        this.mDialogQuestion = dialogQuestion;
        this.mRequestId = requestId;
        // Construction has the side effect of building and showing the dialog, so the strings and
        // request id must be stored first.
        onCreate();
    }

    public void onCreate() {
        confirmationDialog = new Dialog(fragment.getActivity());
        confirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmationDialog.setContentView(R.layout.dialog_comment);
        confirmationDialog.show();
        mEditTextReason = (EditText) confirmationDialog.findViewById(R.id.edit_text_leave_comment);
        mTextDialogName = (TextView) confirmationDialog.findViewById(R.id.text_dialog_name);
        mTextDialogQuestion = (TextView) confirmationDialog.findViewById(R.id.text_dialog_question);

        mTextDialogName.setText(mDialogName);
        mTextDialogQuestion.setText(mDialogQuestion);

        Button buttonConfirm = (Button) confirmationDialog.findViewById(R.id.button_confirm);
        Button buttonCancel = (Button) confirmationDialog.findViewById(R.id.button_cancel);

        // The window fills the parent's width and wraps its content's height, whatever the device
        // density.
        confirmationDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmationDialog.dismiss();
            }
        });

        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onConfirmButtonPress can throw IOException; it is caught and only printed, and
                // the dialog has already been dismissed by then.
                try {
                    confirmationDialog.dismiss();
                    // The text is sent exactly as typed; an empty field arrives as an empty
                    // string, not as null.
                    mOnDialogInteractionListener.onConfirmButtonPress(mRequestId, mEditTextReason.getText().toString());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
