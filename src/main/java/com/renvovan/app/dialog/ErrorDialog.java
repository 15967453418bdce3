/*
 * Lists ErrorModel entries in a dialog. The caller supplies the positive label, and the negative
 * button appears only when a label is given for it. Construction builds and shows the dialog, and
 * its height wraps the content. The positive button forwards the request id and an optional JSON
 * payload to the fragment through OnDialogInteractionListener, and both buttons empty the shared
 * list.
 */
package com.renvovan.app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvovan.app.R;
import com.renvovan.app.adapter.ErrorAdapter;
import com.renvovan.app.bean.ErrorModel;
import com.renvovan.app.interfaces.OnDialogInteractionListener;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

public class ErrorDialog {

    private Fragment mFragment;
    private TextView mTextName, mTextMessage, mTextCancel, mTextSubmit, mTextDialogTitle;
    private Dialog mErrorDialog;
    ArrayList<ErrorModel> mList;
    private String positiveBtnText;
    private String negativeBtnText;
    ErrorAdapter mErrorAdapter;
    ListView mListViewEmployee;
    /**
     * Optional; when it is null, the positive button sends null as data.
     */
    private JSONObject object;
    private OnDialogInteractionListener mOnDialogInteractionListener;
    private int requestId;

    public ErrorDialog(int requestID, Fragment fragment, ArrayList<ErrorModel> list, String posText, String negText, JSONObject jsonObject) {
        mFragment = fragment;
        mList = list;
        // The fragment must implement OnDialogInteractionListener, otherwise this cast throws
        // ClassCastException.
        mOnDialogInteractionListener = (OnDialogInteractionListener) fragment;
        requestId=requestID;
        this.positiveBtnText=posText;
        this.negativeBtnText=negText;
        this.object=jsonObject;
        onCreate();
    }

    private void onCreate() {
        mErrorDialog = new Dialog(mFragment.getActivity());
        mErrorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mErrorDialog.setContentView(R.layout.dialog_error);
        mErrorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mTextDialogTitle = (TextView) mErrorDialog.findViewById(R.id.text_dialog_title);
        mTextName = (TextView) mErrorDialog.findViewById(R.id.text_name);
        mTextMessage = (TextView) mErrorDialog.findViewById(R.id.text_message);
        mTextCancel = (TextView) mErrorDialog.findViewById(R.id.text_cancel);
        mTextSubmit = (TextView) mErrorDialog.findViewById(R.id.text_submit);
        mTextSubmit.setText(positiveBtnText);
        // A null or empty negative label hides the cancel text with INVISIBLE. It still takes its
        // space in the layout but cannot be seen or tapped.
        if(negativeBtnText!=null && !negativeBtnText.equals("")){
            mTextCancel.setVisibility(View.VISIBLE);
            mTextCancel.setText(negativeBtnText);
        }else
            mTextCancel.setVisibility(View.INVISIBLE);
        mListViewEmployee = (ListView) mErrorDialog.findViewById(R.id.list_view_employee);

        mErrorAdapter = new ErrorAdapter(mFragment.getActivity(), mList);
        mListViewEmployee.setAdapter(mErrorAdapter);
        mErrorDialog.show();
        // Unlike the density tables in the other dialogs, this height follows the content of the
        // list.
        mErrorDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        mTextCancel.setOnClickListener(v -> {
            mErrorDialog.dismiss();
            mList.clear();
            mErrorAdapter.notifyDataSetChanged();
        });

        mTextSubmit.setOnClickListener(v -> {
            try {
                // Stays null when no JSON object was given, so the listener receives null rather
                // than a string.
                String jsonString = null;
                if (object != null) {
                    jsonString = object.toString();
                }
                // Called before clear and dismiss, so an IOException leaves the rows and the open
                // dialog in place.
                mOnDialogInteractionListener.onConfirmButtonPress(requestId, jsonString);
                mList.clear();
                mErrorAdapter.notifyDataSetChanged();
                mErrorDialog.dismiss();
            } catch (IOException e) {
                e.printStackTrace();
            }
        });

    }
}
