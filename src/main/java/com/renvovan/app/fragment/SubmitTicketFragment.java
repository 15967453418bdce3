/*
 * Collects a support ticket (email, subject, message and an optional picture) and sends it as a
 * multipart request through the hosting activity. Tapping the upload text checks camera and
 * storage permissions, then opens the EasyImage chooser; the picked file comes back through
 * onActivityResult to onPhotoReturned, which compresses it into fileHashMap and shows a preview.
 * Submitting validates the three fields, builds a JSON body and hands it with fileHashMap to the
 * listener. successResponse shows the server's message and resets the form. The host activity must
 * implement OnFragmentInteractionListener, which onAttach enforces.
 */
package com.renvovan.app.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.renvovan.app.R;
import com.renvovan.app.interfaces.OnActivityInteractionListener;
import com.renvovan.app.interfaces.OnFragmentInteractionListener;
import com.renvovan.app.util.CommonUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

public class SubmitTicketFragment extends Fragment implements OnActivityInteractionListener, View.OnClickListener {
    /**
     * Set in onAttach and cleared in onDetach; doSubmit, isValid and successResponse call it
     * directly, so they assume the fragment is attached.
     */
    private OnFragmentInteractionListener mListener;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Assigned in initiateView, so it stays null until the view has been built; the camera-cancel
     * handler checks it before use.
     */
    private Fragment mFragment;

    private EditText mMessage, mEmail, mSubject;
    private RelativeLayout mLayoutTakenPicture;
    private ImageView mImgPictureDelete, mImgPictureRetake;
    private TextView imageUpload;
    private ImageView mTicketImage;
    private Button submit;

    /**
     * Holds at most one entry, under "contact_us_attachment": a new pick replaces the earlier
     * file, and delete or a successful submit empties it. It is passed unchanged to
     * makeMultiPartNetworkCall, so an empty map sends the ticket without an attachment.
     */
    public HashMap<String, File> fileHashMap = new HashMap<>();


    /**
     * The two strings go into the arguments bundle, which Android keeps when it re-creates the
     * fragment.
     */
    public static SubmitTicketFragment newInstance(String param1, String param2) {
        SubmitTicketFragment fragment = new SubmitTicketFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_submit_ticket, container, false);
        initiateView(view);
        return view;
    }

    /**
     * Looks up the widgets and routes the clicks of all four interactive views to onClick.
     */
    private void initiateView(View rootView) {
        mFragment = this;
        mImgPictureDelete = (ImageView) rootView.findViewById(R.id.img_picture_delete);
        mImgPictureRetake = (ImageView) rootView.findViewById(R.id.img_picture_retake);

        mTicketImage = (ImageView) rootView.findViewById(R.id.img_ticket_picture);
        mEmail = (EditText) rootView.findViewById(R.id.ticket_email);
        mSubject = (EditText) rootView.findViewById(R.id.ticket_subject);
        mMessage = (EditText) rootView.findViewById(R.id.ticket_message);
        imageUpload = (TextView) rootView.findViewById(R.id.upload_image);
        mLayoutTakenPicture = (RelativeLayout) rootView.findViewById(R.id.layout_taken_picture);
        submit = (Button) rootView.findViewById(R.id.btn_add);
        imageUpload.setOnClickListener(this);
        mImgPictureDelete.setOnClickListener(this);
        mImgPictureRetake.setOnClickListener(this);
        submit.setOnClickListener(this);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time rather than later, since nearly every action here goes through
        // mListener.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;

    }


    @Override
    public void onConnectivityIssue() {
        Toast.makeText(requireActivity(), getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void isLocationPermissionAcquired(boolean flag) {

    }

    @Override
    public void onSomethingWentWrong() {
        Toast.makeText(requireActivity(), getString(R.string.server_error), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // EasyImage checks whether the result belongs to its chooser; picked files go to
        // onPhotoReturned, and picker errors are ignored.
        EasyImage.handleActivityResult(requestCode, resultCode, data, getActivity(), new DefaultCallback() {
            @Override
            public void onImagesPicked(@NonNull List<File> imagesFiles, EasyImage.ImageSource source, int type) {
                onPhotoReturned(imagesFiles);
            }

            @Override
            public void onImagePickerError(@NonNull Exception e, EasyImage.ImageSource source, int type) {
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                //Cancel handling, you might wanna remove taken photo if it was canceled
                if (source == EasyImage.ImageSource.CAMERA_IMAGE) {
                    // mFragment is only set once the view has been built, so this guards a cancel
                    // that arrives before that or after the fragment has left its activity.
                    if (mFragment != null && mFragment.getActivity() != null) {
                        // A cancelled camera capture can still leave a file behind, so it is
                        // removed here.
                        File photoFile = EasyImage.lastlyTakenButCanceledPhoto(mFragment.getActivity());
                        if (photoFile != null) photoFile.delete();
                    }
                }
            }
        });
    }

    /**
     * Only the first returned file is used. The preview loads that original file, while the upload
     * uses the compressed copy.
     */
    public void onPhotoReturned(List<File> returnedPhoto) {
        mLayoutTakenPicture.setVisibility(View.VISIBLE);
        mImgPictureDelete.setVisibility(View.VISIBLE);
        mImgPictureRetake.setVisibility(View.VISIBLE);
        imageUpload.setVisibility(View.GONE);
        // compressImage returns a path to the compressed image, which is wrapped in a File for the
        // multipart map.
        File actualImage = new File(CommonUtils.compressImage(returnedPhoto.get(0).getPath()));
        fileHashMap.put("contact_us_attachment", actualImage);
        Glide.with(this)
                .load(returnedPhoto.get(0))
                .into(mTicketImage);
    }

    @Override
    public void onClick(View view) {

        // Dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.btn_add:
                doSubmit();
                break;

            case R.id.img_picture_delete:
                // Clearing the map is what drops the attachment from the next submit; hiding the
                // layout alone would still send it.
                fileHashMap.clear();
                imageUpload.setVisibility(View.VISIBLE);
                mLayoutTakenPicture.setVisibility(View.GONE);
                break;
            case R.id.img_picture_retake:
                // The retake icon only becomes visible after a picture has come back, so it opens
                // the chooser without a new permission check.
                EasyImage.openChooserWithDocuments(getActivity(), "Upload Receipt", 0);
                break;
            case R.id.upload_image:

                // Both permissions must be granted before the chooser opens; one missing
                // permission sends the flow to requestPermissionsCompat.
                String[] cameraPermission = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (arePermissionsGranted(cameraPermission)) {
                    EasyImage.openChooserWithDocuments(getActivity(), "Upload Ticket", 0);
                } else {
                    requestPermissionsCompat(cameraPermission, CHOOSER_PERMISSIONS_REQUEST_CODE);
                }

                break;
        }
    }

    private void doSubmit() {
        if (isValid()) {
            // A null token from the host's database stops the submit and shows a toast instead.
            if (mListener.getAuthTokenFromDb() != null) {
                String email = mEmail.getText().toString();
                // The name is the text before the first "@": "ab@cd" gives "ab". Text without "@"
                // is used whole, and text that starts with "@" gives an empty name.
                String name = email.split("@")[0];
                String subject = mSubject.getText().toString();
                String message = mMessage.getText().toString();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("contact_us_name", name);
                    jsonObject.put("contact_us_email", email);
                    jsonObject.put("contact_us_subject", subject);
                    jsonObject.put("contact_us_message", message);
                    // Sent as the string "true", not a JSON boolean.
                    jsonObject.put("remotipart_submitted", "true");

                    // Reparsing with Gson and serialising again yields the same fields as compact
                    // JSON text. That string is what the listener receives.
                    JsonElement element = new Gson().fromJson(jsonObject.toString(), JsonElement.class);
                    String stringRequest = element.toString();

                    // The "REQUEST_SUBMIT_TICKET" tag lets the host tell which request the
                    // response belongs to.
                    mListener.makeMultiPartNetworkCall("REQUEST_SUBMIT_TICKET", fileHashMap, stringRequest);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(getActivity(), "Userdetails not found", Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * If the response lacks "message", the exception is printed and no alert appears, but the form
     * is still reset below.
     */
    public void successResponse(JSONObject response) {
        Log.i("SubmitTicket", response.toString());
        try {
            mListener.showAlert(response.getString("message"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mEmail.setText("");
        mSubject.setText("");
        mMessage.setText("");
        fileHashMap.clear();
        imageUpload.setVisibility(View.VISIBLE);
        mLayoutTakenPicture.setVisibility(View.GONE);
    }

    /**
     * Checks email, subject and message in that order and reports only the first empty one. Text
     * made only of spaces counts as filled, because it is compared with "" exactly.
     */
    private boolean isValid() {
        final boolean valid;
        if (mEmail.getText().toString().equals("")) {
            mListener.showAlert("Please enter a email.");
            valid = false;
        } else if (mSubject.getText().toString().equals("")) {
            mListener.showAlert("Please enter a subject.");
            valid = false;
        } else if (mMessage.getText().toString().equals("")) {
            mListener.showAlert("Please enter a message.");
            valid = false;
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Returns false at the first permission that is not granted; an empty array yields true.
     */
    private boolean arePermissionsGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(requireActivity(), permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Matched in onRequestPermissionsResult to reopen the chooser after the user grants access.
     */
    private static final int CHOOSER_PERMISSIONS_REQUEST_CODE = 7459;

    /**
     * If the system says a rationale should be shown for either permission, the user gets a dialog
     * that opens this app's settings page instead of a new system prompt. Otherwise the system
     * permission dialog is shown. Both rationale dialogs show the same camera message. Cancelling
     * either dialog leaves the permissions unchanged.
     */
    private void requestPermissionsCompat(String[] permissions, int requestCode) {
        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            builder.setMessage("This feature needs camera permission to work. ")
                    .setCancelable(false)
                    .setPositiveButton("Grant", (dialog, id) -> {
                        // The package-scheme Uri points the settings screen at this app's details
                        // page, where the user can grant the permission by hand.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireActivity().getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    })
                    .setNegativeButton("Cancel", (dialog, id) -> {
                        dialog.cancel();
                    });
            AlertDialog alert = builder.create();
            alert.show();
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            builder.setMessage("This feature needs camera permission to work. ")
                    .setCancelable(false)
                    .setPositiveButton("Grant", (dialog, id) -> {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireActivity().getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    })
                    .setNegativeButton("Cancel", (dialog, id) -> {
                        dialog.cancel();
                    });
            AlertDialog alert = builder.create();
            alert.show();
        } else {
            ActivityCompat.requestPermissions(requireActivity(), permissions, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("ProfileFragment", "onRequestPermissionsResult: ");
        // Only grantResults[0] is checked, which is CAMERA because of the order in the array built
        // in onClick. Any other request code or a denial falls through to the settings hint.
        if (requestCode == CHOOSER_PERMISSIONS_REQUEST_CODE
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            EasyImage.openChooserWithDocuments(requireActivity(), "Upload Ticket", 0);
        } else {
            Toast.makeText(requireActivity(), "Please allow camera permission in Settings.", Toast.LENGTH_LONG).show();
        }
    }
}
