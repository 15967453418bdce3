/*
 * Shows a full-screen login form and hands the entered credentials to the host activity, which
 * performs the actual request. The host is cast to OnFragmentInteractionListener in onAttach, and
 * every later step (drawer lock, fragment switching, keyboard hiding, alerts, the network call)
 * goes through that listener. Login starts from the login button or the keyboard action on either
 * field; after the request, the host calls back into makeIncorrectCredentialVisible,
 * onConnectivityIssue or onSomethingWentWrong. Typed values are copied into two fields on pause
 * and on submit, and are written back into the inputs on resume.
 */
package com.renvovan.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.renvovan.app.BuildConfig;
import com.renvovan.app.R;
import com.renvovan.app.bean.UserDetail;
import com.renvovan.app.interfaces.OnActivityInteractionListener;
import com.renvovan.app.interfaces.OnAlertCallbackListener;
import com.renvovan.app.interfaces.OnFragmentInteractionListener;
import com.renvovan.app.util.Constant;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * A simple {@link Fragment} subclass.
 */
public class LoginFragment extends Fragment implements View.OnClickListener, OnActivityInteractionListener, TextView.OnEditorActionListener, OnAlertCallbackListener {

    /**
     * Set in onAttach and cleared in onDetach, so lifecycle and click callbacks that use it assume
     * the fragment is still attached.
     */
    private OnFragmentInteractionListener mListener;
    private Button mBtnLogin;
    private TextInputEditText mTextUsername;
    private TextInputEditText mTextPassword;
    private TextView mTextInvalidPassword;
    private TextView mTextForgotPassword;

    /**
     * Hold the last typed credentials across pause and resume, because onResume writes them back
     * into the inputs; both start null, which leaves the inputs empty on first display.
     */
    private String mEnteredUsername = null;
    private String mEnteredPassword = null;

    public LoginFragment() {
        // Required empty public constructor
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_login_new, container, false);
        mBtnLogin = view.findViewById(R.id.btn_login);
        mTextUsername = view.findViewById(R.id.text_username);
        mTextPassword = view.findViewById(R.id.text_password);
        mTextInvalidPassword = view.findViewById(R.id.text_error_password);
        mTextForgotPassword = view.findViewById(R.id.forgot_password);

        mTextUsername.setOnEditorActionListener(this);
        mTextPassword.setOnEditorActionListener(this);
        mTextForgotPassword.setOnClickListener(this);
        mBtnLogin.setOnClickListener(this);
        view.findViewById(R.id.sign_in_button).setOnClickListener(this);

        // Runs on every view creation, so the window goes full screen and the action bar is hidden
        // each time this screen is rebuilt.
        setupActionBar();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mListener.setDrawerLockMode();
        mListener.enableActionBarBackButton(false);
        mListener.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_LOGIN", this);
        // DEV builds always prefill fixed credentials and ignore anything typed earlier; other
        // builds restore the values saved in onPause or at the last submit.
        if (BuildConfig.DEV) {
            mTextUsername.setText("dev.user@mail.example");
            mTextPassword.setText("DEV_PASSWORD");
        } else {
            mTextUsername.setText(mEnteredUsername);
            mTextPassword.setText(mEnteredPassword);
        }

    }

    /**
     * Hides the action bar and makes the window full screen
     */
    private void setupActionBar() {

        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager
                .LayoutParams.FLAG_FULLSCREEN);
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        // Pans the window instead of resizing it, so the soft keyboard slides the form up rather
        // than squeezing the full-screen layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host does not implement the listener, since
        // every later step depends on it.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_login:
                performLogin();
                break;
            case R.id.forgot_password:
                // Passes null as the second argument, so the forgot-password screen opens with no
                // extra data.
                mListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_FORGOT_PASSWORD", null);
                break;
        }
    }

    public void performLogin() {
        // DEV builds skip the empty-field checks, hide the error label and submit at once.
        if (BuildConfig.DEV) {
            mTextInvalidPassword.setText("Invalid Credentials");
            mTextInvalidPassword.setVisibility(View.INVISIBLE);
            initiateNetworkCall();
        } else {
            // The password is checked before the username, and both cases show the same message;
            // for example, username "a" with an empty password shows the error and sends no
            // request.
            if (TextUtils.isEmpty(mTextPassword.getText().toString())) {
                mTextInvalidPassword.setVisibility(View.VISIBLE);
                mTextInvalidPassword.setText("Username / Password cannot be empty");
            } else if (TextUtils.isEmpty(mTextUsername.getText().toString())) {
                mTextInvalidPassword.setVisibility(View.VISIBLE);
                mTextInvalidPassword.setText("Username / Password cannot be empty");
            }
            else {
                initiateNetworkCall();
            }

        }

    }

    private void initiateNetworkCall() {
        UserDetail userDetail = new UserDetail();
        try {
            // Saves the typed values before sending, so makeIncorrectCredentialVisible can restore
            // the username after a failed login.
            mEnteredUsername = mTextUsername.getText().toString();
            userDetail.setUsername(mEnteredUsername);
            mEnteredPassword = mTextPassword.getText().toString();
            userDetail.setPassword(mTextPassword.getText().toString());
            // Gson serializes the UserDetail to a JSON string, and the host receives it with the
            // "LOGIN" request type; any exception caught below is only printed, and the user sees
            // no message.
            String requestObject = new Gson().toJson(userDetail);
            mListener.makeNetworkCall("LOGIN", requestObject);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void isLocationPermissionAcquired(boolean status) {
    }

    @Override
    public void onPositiveButtonClick(Constant.ALERT_ENUM alertEnum) {

    }

    @Override
    public void onNegativeButtonClick(Constant.ALERT_ENUM alertEnum) {

    }

    @Override
    public void onPause() {
        super.onPause();
        mListener.hideKeyboard();
        // Captures the inputs on pause so onResume can restore them when the user returns to this
        // screen.
        mEnteredUsername = mTextUsername.getText().toString();
        mEnteredPassword = mTextPassword.getText().toString();
    }

    /**
     * Incorrect creds error message
     */
    public void makeIncorrectCredentialVisible() {
        // Only the username is written back from the saved value; the password input keeps
        // whatever it currently holds.
        mTextUsername.setText(mEnteredUsername);
        mTextInvalidPassword.setText("Invalid Credentials");
        mTextInvalidPassword.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the no network alert
     */
    public void onConnectivityIssue() {
        // Registers this fragment as the alert callback, but both button handlers here are empty,
        // so dismissing the alert changes nothing.
        mListener.showAlert("Please check your network connection and try again.", "Ok", null, null, this);
    }

    /**
     * Shows a generic error message.
     */
    public void onSomethingWentWrong() {
        mTextInvalidPassword.setText("Something went wrong");
        mTextInvalidPassword.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // With IME_ACTION_NEXT on the username field, focus moves to the password field. Any other
        // action on either field hides the keyboard and calls performLogin. Views with any other
        // id return false, so the default editor handling still applies to them.
        switch (v.getId()) {
            case R.id.text_username:
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    mTextUsername.clearFocus();
                    mTextPassword.requestFocus();
                    return true;
                }
                // Any other action on the username field submits the login
            case R.id.text_password:
                mListener.hideKeyboard();
                performLogin();
                return true;
        }
        return false;
    }

}
