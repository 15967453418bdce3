/*
 * Shows a full-screen error page with a retry button, either for missing internet or for a server
 * failure. onCreate reads two arguments: "isConnectivityIssue" picks the text and image, and
 * "fragmentTag" decides how retry navigates back. While resumed, the page hides the action bar,
 * goes full-screen and locks the drawer through the host listener. onStop restores the action bar
 * and unlocks the drawer. Retry first checks for an active connection and only navigates when one
 * exists; otherwise it switches to the no-internet message.
 */
package com.renvovan.app.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.renvovan.app.R;
import com.renvovan.app.interfaces.OnActivityInteractionListener;
import com.renvovan.app.interfaces.OnFragmentInteractionListener;

/**
 * Use the {@link SomethingWrongFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SomethingWrongFragment extends Fragment  implements OnActivityInteractionListener {

    private Button btnRetry;
    /**
     * Has to arrive through the arguments before retry is pressed, because the retry handler calls
     * equalsIgnoreCase on it.
     */
    private String fragmentTag;
    /**
     * Defaults to false when there are no arguments, which selects the server-failure message.
     */
    private boolean isConnectivityIssue;
    private OnFragmentInteractionListener mListener;
    private Fragment mFragment;
    private TextView textTitle, textMsg;
    private ImageView mImg;
    public SomethingWrongFragment() {
        // Required empty public constructor
    }

    public static SomethingWrongFragment newInstance() {
        return new SomethingWrongFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragment = this;

        if (getArguments() != null) {
            fragmentTag = getArguments().getString("fragmentTag");
            isConnectivityIssue = getArguments().getBoolean("isConnectivityIssue");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mListener.setDrawerLockMode();
        // mListener is already set here because onAttach runs before onCreateView; the drawer is
        // locked before the layout is inflated.
        View view = inflater.inflate(R.layout.fragment_something_wrong, container, false);

        btnRetry = view.findViewById(R.id.btn_Retry);
        textTitle = view.findViewById(R.id.text_title);
        textMsg = view.findViewById(R.id.text_msg);
        mImg = view.findViewById(R.id.img_msg);

        if (isConnectivityIssue){
            textTitle.setText("There is no internet connection.");
            textMsg.setText("Check your internet connection or try again.");
            mImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_internet));
        }
        else {
            textTitle.setText("Oops! Something went wrong.");
            textMsg.setText("Unable to reach the server at the moment. Please try again later");
            mImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_something_wrong));
        }
        btnRetry.setOnClickListener((View.OnClickListener) v ->
        {

            // The dashboard tag is reopened through changeFragment with no arguments. The listed
            // list-screen tags pop the back stack twice, removing two entries. Any other tag pops
            // once.
            if(isNetworkAvailable()) {
                if (fragmentTag.equalsIgnoreCase("com.renvovan.app.FRAGMENT_TAG_DASHBOARD")) {
                    mListener.changeFragment(fragmentTag, null);
                } else if (fragmentTag.equalsIgnoreCase("com.renvovan.app.FRAGMENT_TAG_LEAVE") ||
                        fragmentTag.equalsIgnoreCase("com.renvovan.app.FRAGMENT_TAG_REGULARIZATION") ||
                        fragmentTag.equalsIgnoreCase("com.renvovan.app.FRAGMENT_TAG_LEAVE_BALANCE") ||
                        fragmentTag.equalsIgnoreCase("com.renvovan.app.FRAGMENT_TAG_TEAM_LEAVE_APPLICATIONS") ||
                        fragmentTag.equalsIgnoreCase("com.renvovan.app.FRAGMENT_TAG_TEAM_REGULARIZATION_REQUESTS")) {
                    // Each popBackStack call queues one removal, so these two calls remove the two
                    // most recent back-stack entries.
                    getActivity().getSupportFragmentManager().popBackStack();
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }
            else {
                // With no network, the page switches to the no-internet text and image and stays
                // open, even if it was opened for a server failure.
                textTitle.setText("There is no internet connection.");
                textMsg.setText("Check your internet connection or try again.");
                mImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_internet));
            }
        });

        return view;
    }

    /**
     * true restores the normal chrome: the action bar is shown, full-screen is cleared, the logo
     * background is set, and the back button and title are cleared. false does the reverse:
     * full-screen, hidden action bar, and the pan soft-input mode.
     */
    private void showActionBar(boolean show) {

        if (show) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().show();
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ((AppCompatActivity)getActivity()).getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_actionbar_logo));
            mListener.enableActionBarBackButton(false);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        } else {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException if the host does not implement the listener.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Returns false when there is no active network at all or when the active one is not
     * connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bar is hidden and the drawer locked on every resume, not only in onCreateView, so
        // the state comes back after the page returns from the background.
        mListener.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", this);
        showActionBar(false);
        mListener.setDrawerLockMode();
    }

    @Override
    public void onStop() {
        // onStop runs before onDetach, so mListener is still set when the chrome and drawer are
        // restored here.
        super.onStop();
        showActionBar(true);
        mListener.setDrawerUnlockState();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the activity once detached.
        mListener = null;
    }

    /**
     * The error page takes no action on the host's error or permission callbacks.
     */
    @Override
    public void onConnectivityIssue() {

    }

    @Override
    public void isLocationPermissionAcquired(boolean isAcquired) {

    }

    @Override
    public void onSomethingWentWrong() {

    }
}
