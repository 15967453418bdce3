/*
 * Shows a result dialog with a single close button, and closing it calls performInitNetworkCall on
 * the fragment. Creating the object builds and shows the dialog at once, so the fragment must
 * already be attached to an activity. The close handler casts the fragment to PunchFragment, so
 * only a PunchFragment works as the argument.
 */
package com.renvovan.app.dialog;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.renvovan.app.R;
import com.renvovan.app.fragment.PunchFragment;

public class PunchResultDialog {
    Dialog dialog_result;
    Fragment fragmentContext;
    int mDeviceDensity;

    public PunchResultDialog(int deviceDensity, Fragment fragment) {
        mDeviceDensity = deviceDensity;
        fragmentContext = fragment;
        onCreate();

    }

    public void onCreate() {
        // The close button is looked up after setContentView, and show() comes before setLayout so
        // the full-width, wrap-content size replaces the default.
        dialog_result = new Dialog(fragmentContext.getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialog_result.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_result.setContentView(R.layout.dialog_punch_result);
        Button btn_close = (Button) dialog_result.findViewById(R.id.btn_close);
        dialog_result.show();
        dialog_result.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before performInitNetworkCall runs, and a fragment that
                // is not a PunchFragment throws ClassCastException here, at click time rather than
                // at construction.
                dialog_result.dismiss();
                ((PunchFragment) fragmentContext).performInitNetworkCall();
            }
        });
    }

    /**
     * Gives the window full width and a pixel height by density, which is 500 dp in each named
     * bucket (for example, 2000 px at 640 dpi). In-between densities take the next higher bucket's
     * height, and unlisted densities change nothing.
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
