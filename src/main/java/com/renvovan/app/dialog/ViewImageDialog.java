/*
 * Displays a Bitmap in a title-less dialog that fills the screen on a black background, with a
 * close image that dismisses it. The constructor stores the fragment and the bitmap, then builds
 * and shows the dialog at once. The fragment must implement OnDialogInteractionListener, or the
 * cast throws ClassCastException.
 */
package com.renvovan.app.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.renvovan.app.R;
import com.renvovan.app.interfaces.OnDialogInteractionListener;

public class ViewImageDialog  {

    private ImageView image;
    private ImageView imgClose;
    
    private Dialog mImageDialog;
    private Fragment mFragment;
    
    private OnDialogInteractionListener mOnDialogInteractionListener;
    private int requestId;

    private Bitmap bitmap;


    public ViewImageDialog(int requestId, Fragment fragment, Bitmap bpDownload) {
        mFragment = fragment;
        bitmap = bpDownload;
        mOnDialogInteractionListener = (OnDialogInteractionListener) fragment;
        this.requestId = requestId;
        onCreate();
    }

    private void onCreate() {
        // creating the fullscreen dialog
        mImageDialog = new Dialog(mFragment.getActivity());
        mImageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mImageDialog.setContentView(R.layout.dialog_image_view);
        mImageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.BLACK));

        image = mImageDialog.findViewById(R.id.image);
        imgClose=mImageDialog.findViewById(R.id.img_close);

        // The bitmap is assigned before show, so it is already in place when the dialog first
        // appears.
        image.setImageBitmap(bitmap);

        mImageDialog.show();
        imgClose.setOnClickListener(view -> {
            mImageDialog.dismiss();
        });
        // Sizes the dialog window to match its parent in both width and height.
        mImageDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

    }



}
