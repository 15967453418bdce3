/*
 * Lets a user set a new password from a link whose data URI carries a reset token, then posts that
 * token with the new password to the server's reset endpoint. onCreate reads the token once and
 * wires the buttons; the confirm handler validates locally through checkPasswords before sending,
 * and the outcome comes back through the OkhttpListener callbacks this activity overrides. Each
 * callback hides the progress bar before calling showAlert, whose status string decides whether
 * dismissing the dialog clears stored records, returns to ActivitySplash or just closes the
 * dialog.
 */
package com.renvovan.app.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.renvovan.app.BuildConfig;
import com.renvovan.app.R;
import com.renvovan.app.database.DatabaseHandler;
import com.renvovan.app.interfaces.OkhttpListener;
import com.renvovan.app.network.NetworkBuilder;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SetNewPasswordActivity extends AppCompatActivity implements OkhttpListener {

    private static final String TAG = "SetNewPasswordActivity";
    private ProgressBar mProgressBar;
    private TextInputEditText setPwd, confirmPwd;
    private String strPwd, strConfirmPwd;

    /**
     * Built once with this activity at field initialisation, so the same builder serves every
     * confirm tap.
     */
    private NetworkBuilder mNetworkBuilder = new NetworkBuilder(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_new_password);
        final TextView textView = (TextView) findViewById(R.id.textView12);
        mProgressBar = (ProgressBar)findViewById(R.id.progress_bar);
        Button confirmPwdButton = (Button) findViewById(R.id.confirm_password_button);
        setPwd = (TextInputEditText) findViewById(R.id.set_password);
        confirmPwd = (TextInputEditText) findViewById(R.id.confirm_password);
        Button cancelButton = (Button) findViewById(R.id.btn_cancel);
        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();
        // The token comes from the query string of the URI that opened the activity; it is
        // captured as a final local so the click listener below can send it on every attempt.
        final String resetToken = intent.getData().getQueryParameter("reset_password_token");

        Log.d(TAG, "onCreate: "+action);

        confirmPwdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strPwd = setPwd.getText().toString();
                strConfirmPwd = confirmPwd.getText().toString();
                // Nothing is sent unless local validation passes; a failed check has already shown
                // its own alert.
                if(checkPasswords()) {
                    // Touches are blocked and the keyboard hidden before the request starts, so a
                    // second tap cannot post again while this one is pending.
                    showProgressBar();
                    hideKeyboard();
                    JSONObject params = new JSONObject();
                    try {
                        params.put("reset_password_token",resetToken);
                        params.put("password",setPwd.getText());
                        params.put("password_confirmation",confirmPwd.getText());
                        // The request tag given here must equal the case label in
                        // onSuccessCode200, or a successful response is never shown.
                        mNetworkBuilder.postRequest(SetNewPasswordActivity.this, BuildConfig.SERVER_URL + "/reset?portal_type=Employee&access_from=mobile", null, params.toString(), "REQUEST_DEFINITION_RESET_PASSWORD");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              hideProgressBar();
              finish();
            }
        });
    }

    @Override
    public void onSessionExpire(String errorMsgFromJson) {
        hideProgressBar();
        if (errorMsgFromJson.equals("Logged Out")) {
            new DatabaseHandler(getApplicationContext()).deleteRecords();
            showAlert("Logged Out Successfully!", "401");

        }
    }

    @Override
    public void onSuccessCode200(JSONObject response, String requestDefinition) throws JSONException {
        hideProgressBar();
        switch (requestDefinition) {
            case "REQUEST_DEFINITION_RESET_PASSWORD":
                showAlert(response.getString("message"),response.getString("status"));
                break;
        }
    }

    @Override
    public void onErrorCode401(String errorMsgFromJson, String requestDefinition) {
        // Any 401 is treated as an expired session, whatever message the server sent.
        onSessionExpire("Logged Out");
    }

    @Override
    public void onSomethingWentWrong(String errorMsg) {
        hideProgressBar();
        // Messages mentioning "reset" are shown as they are and tagged "401", so OK leaves for the
        // splash screen; every other failure shows a generic message tagged "0", which only closes
        // the dialog.
        if(errorMsg.contains("reset")) {
            showAlert(errorMsg, "401");
        }
        else{
            showAlert("Unable to connect to server. Please try again later.", "0");

        }
    }

    public void showProgressBar() {
        // FLAG_NOT_TOUCHABLE makes the window ignore touches until hideProgressBar clears it, so
        // each path that shows the bar must later hide it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        mProgressBar.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        else
            mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
    }

    public void hideProgressBar() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap, so the OK handler is the only way
     * forward; "200" also clears the task stack with CLEAR_TOP and NEW_TASK, while "401" starts
     * the splash screen on top of the current stack.
     */
    public void showAlert(final String alertMsg, final String status) {
        final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setMessage(alertMsg)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (status.equals("200")) {
                            new DatabaseHandler(getApplicationContext()).deleteRecords();
                            Intent intent = new Intent(SetNewPasswordActivity.this, ActivitySplash.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        } else if (status.equals("401")) {
                            Intent intent = new Intent(SetNewPasswordActivity.this, ActivitySplash.class);
                            startActivity(intent);
                            finish();
                        } else {
                            dialog.cancel();
                        }
                    }
                });
        final AlertDialog alert = alertBuilder.create();
        alert.show();
    }

    /**
     * Checks run in order and stop at the first failure, so only one alert appears: for "abcdefgh"
     * against "abcdefgx" the mismatch is reported, while "abc" against "abc" passes the first two
     * checks and fails on length 3 being under 8.
     */
    private boolean checkPasswords() {
        boolean result = true;
        if (strPwd.equals("")) {
            result = false;
            showAlert("Password can't be blank", "0");
        } else if (!strPwd.equals(strConfirmPwd)) {
            result = false;
            showAlert("Password and Confirm Password don't match.", "0");
        } else if (strPwd.length() < 8) {
            result = false;
            showAlert("Password is too short (minimum is 8 characters)", "0");
        }
        return result;
    }

    /**
     * Hides the soft keyboard only when some view holds focus, since the window token comes from
     * that view; any exception is printed rather than stopping the request.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            View focusedView = getCurrentFocus();
            if (focusedView != null && inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
