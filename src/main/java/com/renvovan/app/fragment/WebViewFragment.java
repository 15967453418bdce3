/*
 * Shows a single web page, whose URL comes from the arguments bundle, in a WebView with JavaScript
 * enabled. newInstance stores the URL, onCreate reads it, and onCreateView sets up the action bar
 * and then builds an AppWebViewClients object whose constructor loads the page and wires a
 * progress bar that hides when loading finishes. The host must be an AppCompatActivity with a
 * support action bar and must implement OnFragmentInteractionListener, which onAttach sets before
 * the view is created.
 */
package com.renvovan.app.fragment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.renvovan.app.R;
import com.renvovan.app.interfaces.OnActivityInteractionListener;
import com.renvovan.app.interfaces.OnFragmentInteractionListener;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link WebViewFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WebViewFragment extends Fragment implements OnActivityInteractionListener{

    private static final String ARG_URL_TO_LOAD = "url_to_load";

    /**
     * Read from the arguments bundle, so each instance keeps its own URL across recreation.
     */
    String mUrlToLoad;

    OnFragmentInteractionListener mOnFragmentInteractionListener;
    WebView mWebView;

    public WebViewFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment WebViewFragment.
     */
    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL_TO_LOAD, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUrlToLoad = getArguments().getString(ARG_URL_TO_LOAD);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_web_view, container, false);
        ProgressBar progressBar = view.findViewById(R.id.progressbar_leave);

        setupActionBar();
        // The created object is not kept; its constructor does the WebView setup, and the client
        // actually installed is the anonymous one it creates.
        new AppWebViewClients(progressBar, view);
        return view;
    }

    /**
     * Runs after onAttach has set the listener; getSupportActionBar is used without a null check,
     * so the host theme must provide an action bar.
     */
    private void setupActionBar() {
        //Set the Action Bar Icon
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_actionbar_logo));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        mOnFragmentInteractionListener.enableActionBarBackButton(true);
    }

    public class AppWebViewClients extends WebViewClient {
        private ProgressBar progressBar;

        public AppWebViewClients(final ProgressBar progressBar, View rootView) {
            this.progressBar = progressBar;

            mWebView = rootView.findViewById(R.id.webView);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.loadUrl(mUrlToLoad);
            mWebView.setHorizontalScrollBarEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
            // From API 21 the color comes from ContextCompat.getColor, on older versions from
            // Resources.getColor; either way the indeterminate drawable is multiplied by
            // colorPrimary.
            if (Build.VERSION.SDK_INT >= 21) {
                progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
            } else {
                progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
            }

            //Listener for page completion
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // Hides the progress bar each time a page finishes loading.
                    super.onPageFinished(mWebView, url);
                    progressBar.setVisibility(View.GONE);
                }
            });
        }

    }

    public void onButtonPressed(Uri uri) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts without a check, so a host that does not implement OnFragmentInteractionListener
        // fails here with ClassCastException.
        mOnFragmentInteractionListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this fragment with the host under a fixed tag string on every resume.
        mOnFragmentInteractionListener.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_WEB_VIEW", this);
    }

    @Override
    public void isLocationPermissionAcquired(boolean showRationale) {

    }

    @Override
    public void onConnectivityIssue() {

    }

    @Override
    public void onSomethingWentWrong() {

    }
}
