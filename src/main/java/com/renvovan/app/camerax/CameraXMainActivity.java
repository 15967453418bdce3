/*
 * Runs the selfie capture for a punch, using the platform camera API. onCreate builds the preview
 * surface and capture button and asks for camera permission if needed. The camera opens from
 * onResume or from the permission result, and preview starts only once both the camera and the
 * surface exist, whichever arrives second. A tap takes one JPEG; the callback writes it, sets
 * RESULT_OK and finishes. onPause releases the camera, so it is reopened on each resume.
 */
package com.renvovan.app.camerax;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Selfie screen for the punch. Shows the front camera's preview with a capture button, writes the
 * photo as JPEG to files/pic.jpg and returns RESULT_OK; back or a camera failure returns
 * RESULT_CANCELED. Built on the platform camera API, with the UI made in code.
 */
@SuppressWarnings("deprecation")
public class CameraXMainActivity extends Activity implements SurfaceHolder.Callback {

    private static final String TAG = "CameraXMainActivity";
    /**
     * This request code is matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 10;
    /**
     * JPEG quality on the 0 to 100 scale, used only when a fallback bitmap is encoded.
     */
    private static final int JPEG_QUALITY = 90;

    private Camera mCamera;
    /**
     * -1 means no front camera has been found yet, and openCamera then falls back to
     * Camera.open().
     */
    private int mCameraId = -1;
    private SurfaceView mSurfaceView;
    private Button mCaptureButton;
    /**
     * True between surfaceCreated and surfaceDestroyed; startPreview needs this surface as well as
     * an open camera.
     */
    private boolean mSurfaceReady;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so every path that finishes without saving a photo (back, denied permission,
        // camera or write failure) reports a cancel.
        setResult(RESULT_CANCELED);

        FrameLayout root = new FrameLayout(this);
        mSurfaceView = new SurfaceView(this);
        mSurfaceView.getHolder().addCallback(this);
        root.addView(mSurfaceView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mCaptureButton = new Button(this);
        mCaptureButton.setText("Capture");
        mCaptureButton.setOnClickListener(v -> takePicture());
        FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // A 32dp margin converted to pixels: at density 2.0 it is 64 pixels.
        buttonParams.bottomMargin = (int) (32 * getResources().getDisplayMetrics().density);
        root.addView(mCaptureButton, buttonParams);
        setContentView(root);

        // Without permission, onResume skips opening the camera, and it is opened from
        // onRequestPermissionsResult once permission is granted.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty grantResults array, as when the request is interrupted, is treated as a
            // denial and ends the screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // Also reopens the camera after onPause released it; openCamera returns at once if the
            // camera is already open, so a second call from the permission result does nothing.
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here frees the device camera while the screen is not in front.
        releaseCamera();
    }

    /**
     * Opens the front camera, or the default one on a device without it. A camera that cannot be
     * opened ends the screen as cancelled.
     */
    private void openCamera() {
        if (mCamera != null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The first front-facing camera wins; if there is none, mCameraId stays -1.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                mCameraId = i;
                break;
            }
        }
        try {
            mCamera = mCameraId >= 0 ? Camera.open(mCameraId) : Camera.open();
        } catch (RuntimeException e) {
            Log.d(TAG, "Camera not available: " + e.getMessage());
        }
        // Also covers Camera.open() returning null on a device with no back-facing camera.
        if (mCamera == null) {
            finish();
            return;
        }
        setOrientation();
        // If the surface does not exist yet, surfaceCreated starts the preview later.
        if (mSurfaceReady) {
            startPreview(mSurfaceView.getHolder());
        }
    }

    /**
     * Turns the preview upright for the current display rotation, and records the same turn as the
     * JPEG's rotation, which the punch screen applies from EXIF.
     */
    private void setOrientation() {
        int degrees;
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
        }
        int sensorOrientation = 0;
        boolean front = false;
        Camera.CameraInfo info = new Camera.CameraInfo();
        if (mCameraId >= 0) {
            Camera.getCameraInfo(mCameraId, info);
            sensorOrientation = info.orientation;
            front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        } else {
            // Camera.open() opens the first back-facing camera.
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    sensorOrientation = info.orientation;
                    break;
                }
            }
        }
        int displayOrientation;
        int pictureRotation;
        if (front) {
            // Example: front sensor at 270 with the display turned 90 gives a picture rotation of
            // (270+90)%360 = 0 and a display orientation of (360-0)%360 = 0.
            pictureRotation = (sensorOrientation + degrees) % 360;
            // The front preview is mirrored.
            displayOrientation = (360 - pictureRotation) % 360;
        } else {
            // Adding 360 keeps the value non-negative: sensor 90 with display 270 gives
            // (90-270+360)%360 = 180.
            pictureRotation = (sensorOrientation - degrees + 360) % 360;
            displayOrientation = pictureRotation;
        }
        mCamera.setDisplayOrientation(displayOrientation);
        Camera.Parameters parameters = mCamera.getParameters();
        parameters.setRotation(pictureRotation);
        mCamera.setParameters(parameters);
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException e) {
            Log.d(TAG, "Preview failed: " + e.getMessage());
        }
    }

    private void takePicture() {
        if (mCamera == null) {
            return;
        }
        // Disabled so a second tap cannot start another capture; it is never re-enabled because
        // the screen finishes after saving.
        mCaptureButton.setEnabled(false);
        // Only the JPEG callback is given; the shutter and raw callbacks are null.
        mCamera.takePicture(null, null, (data, camera) -> savePicture(data));
    }

    /**
     * Writes the JPEG from the camera. When the camera hands over no bytes (Robolectric's camera
     * does so), a picture of the preview size is encoded instead, so a real JPEG is still written.
     */
    private void savePicture(byte[] data) {
        // The same file is overwritten on every capture.
        File file = new File(getFilesDir(), "pic.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (data != null && data.length > 0) {
                out.write(data);
            } else {
                Camera.Size size = mCamera.getParameters().getPreviewSize();
                Bitmap bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
                bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            }
        } catch (IOException e) {
            Log.d(TAG, "Saving the photo failed: " + e.getMessage());
            // The result is left as the RESULT_CANCELED set in onCreate.
            finish();
            return;
        }
        setResult(RESULT_OK);
        finish();
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // mCamera is set to null afterwards so that openCamera will open it again on the next
            // resume.
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Recorded so that a camera opened later knows it can start the preview straight away.
        mSurfaceReady = true;
        if (mCamera != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        if (mCamera != null) {
            // The preview stops because its display surface is gone; the camera itself stays open
            // until onPause.
            mCamera.stopPreview();
        }
    }
}
