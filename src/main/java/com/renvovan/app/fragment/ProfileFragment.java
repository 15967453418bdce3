/*
 * Shows the signed-in employee's profile and lets the user replace or remove the profile photo,
 * with the hosting activity doing all network work. Once attached, the fragment asks the activity
 * for "PROFILE_FETCH", hides its content, and expects the resulting JSON to come back through
 * parseProfileInfo, which fills mUserInfoBean and then binds it to the views in setupUserProfile.
 * Photo changes go through a permission check, the EasyImage chooser, onActivityResult and
 * onPhotoReturned, which hands a compressed file to a multipart upload. Removal goes through a
 * confirm alert, onPositiveButtonClick and a "PROFILE_IMAGE_REMOVE" call, whose status JSON
 * removePhoto handles.
 */
package com.renvovan.app.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.renvovan.app.R;
import com.renvovan.app.bean.UserDetail;
import com.renvovan.app.bean.UserProfileInformation;
import com.renvovan.app.interfaces.OnActivityInteractionListener;
import com.renvovan.app.interfaces.OnAlertCallbackListener;
import com.renvovan.app.interfaces.OnFragmentInteractionListener;
import com.renvovan.app.util.CommonUtils;
import com.renvovan.app.util.Constant;
import com.renvovan.app.util.GlideApp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

public class ProfileFragment extends Fragment
        implements OnActivityInteractionListener, OnAlertCallbackListener {

    /**
     * Set in onAttach, before any lifecycle method below uses it; every network call, alert and
     * navigation change goes through it.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Holds the parsed profile across fetches, and with setRetainInstance(true) across
     * configuration changes as well.
     */
    private UserProfileInformation mUserInfoBean = new UserProfileInformation();
    /**
     * Reused upload payload: cleared on each new photo so it only ever carries the single "files"
     * entry.
     */
    public HashMap<String, File> fileHashMap = new HashMap<>();
    /**
     * Ties the permission request made in requestPermissionsCompat to the check in
     * onRequestPermissionsResult.
     */
    private static final int CHOOSER_PERMISSIONS_REQUEST_CODE = 7459;

    private Fragment mFragment;
    private ConstraintLayout mRootView;
    private TextView mTextEmployeeName, mTextDesignation, mTextLocation, mTextInitial;
    private TextView mTextEmployeeId, mTextEmail, mTextMobile, mTextDob,
            mTextEmployeeNameValue, mTextEmployeeIdValue,
            mTextMarried, mTextAadhar, mTextPayment, mTextJoiningDate, mTextDisability;
    private TextView mChangePhoto, mRemovePhoto;
    private CircleImageView mImgProfile;
    private ProgressBar profileProgressBar;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_page_new, container, false);
        // mListener is already set here because onAttach runs before onCreateView.
        mListener.enableActionBarBackButton(false);
        initiateView(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps this instance, and so mUserInfoBean, alive when the activity is recreated.
        setRetainInstance(true);
        // Must run after onCreateView, since initiateNetworkCall hides mRootView, which
        // initiateView assigns.
        initiateNetworkCall();

        mChangePhoto.setOnClickListener(view -> {
            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // The chooser opens straight away only when both camera and storage permissions are
            // held; otherwise the request or rationale path runs first.
            if (arePermissionsGranted(permissions)) {
                EasyImage.openChooserWithDocuments(getActivity(), "Profile Photo", 0);
            } else {
                requestPermissionsCompat(permissions, CHOOSER_PERMISSIONS_REQUEST_CODE);
            }
        });

        // The alert reports back to this fragment via onPositiveButtonClick or
        // onNegativeButtonClick with ALERT_REMOVE_PROFILE.
        mRemovePhoto.setOnClickListener(view ->
                mListener.showAlert("Remove profile photo?",
                        "REMOVE",
                        "CANCEL",
                        Constant.ALERT_ENUM.ALERT_REMOVE_PROFILE,
                        this
                ));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("ProfileFragment", "onRequestPermissionsResult: ");
        // Only the first result, the camera permission as ordered in the click handler, decides
        // success; any other request code also ends in the toast.
        if (requestCode == CHOOSER_PERMISSIONS_REQUEST_CODE
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            EasyImage.openChooserWithDocuments(requireActivity(), "Profile Image", 0);
        } else {
            Toast.makeText(requireActivity(), "Please allow camera permission in Settings.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("Profile Fragment", "onActivityResult: reqCode - result code" + requestCode + " - " + resultCode);

        // EasyImage decides whether this result belongs to its chooser and routes it to one of the
        // three callbacks below.
        EasyImage.handleActivityResult(requestCode, resultCode, data, getActivity(), new DefaultCallback() {
            @Override
            public void onImagesPicked(@NonNull List<File> imagesFiles, EasyImage.ImageSource source, int type) {
                onPhotoReturned(imagesFiles);
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                if (source == EasyImage.ImageSource.CAMERA_IMAGE) {
                    // mFragment is used to reach the activity; the check skips cleanup when the
                    // fragment has already been detached.
                    if (mFragment != null && mFragment.getActivity() != null) {
                        File photoFile = EasyImage.lastlyTakenButCanceledPhoto(mFragment.getActivity());
                        // Deletes the camera file left behind when the user backed out of the
                        // camera, so cancelled shots do not pile up.
                        if (photoFile != null) photoFile.delete();
                    }
                }
            }

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
            }
        });
    }

    public void onPhotoReturned(List<File> returnedPhotos) {
        // Clearing first keeps the map to one file even if the user picks photos repeatedly.
        fileHashMap.clear();
        // Only the first returned file is used, so the list must hold at least one; compressImage
        // returns a path that is wrapped back into a File.
        File file = new File(CommonUtils.compressImage(returnedPhotos.get(0).getPath()));
        fileHashMap.put("files", file);
        // The empty third argument is passed as-is; the upload's response handling lives in the
        // activity.
        mListener.makeMultiPartNetworkCall("PROFILE_IMAGE_CHANGE", fileHashMap, "");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Failing fast here turns a missing interface on the host into a clear crash at attach
        // time instead of a null listener later.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    private void initiateView(View rootView) {
        // Stores this fragment so the EasyImage cancel callback can reach its activity.
        mFragment = this;
        mRootView = (ConstraintLayout) rootView.findViewById(R.id.root_view);
        mTextInitial = (TextView) rootView.findViewById(R.id.text_detail_initials);
        mTextDesignation = rootView.findViewById(R.id.text_position);
        mTextLocation = rootView.findViewById(R.id.text_location);
        mTextEmployeeNameValue = rootView.findViewById(R.id.text_ans_name);
        mTextEmail = rootView.findViewById(R.id.text_ans_email);
        mTextMobile = rootView.findViewById(R.id.text_ans_mobile);
        mTextDob = rootView.findViewById(R.id.text_ans_dob);
        mTextMarried = rootView.findViewById(R.id.text_ans_marital_status);
        mTextAadhar = rootView.findViewById(R.id.text_ans_aadhar);
        mTextEmployeeIdValue = rootView.findViewById(R.id.text_ans_emp_code);
        mTextPayment = rootView.findViewById(R.id.text_ans_payment_mode);
        mTextJoiningDate = rootView.findViewById(R.id.text_ans_joining);
        mChangePhoto = (TextView) rootView.findViewById(R.id.change_photo);
        mRemovePhoto = (TextView) rootView.findViewById(R.id.remove_photo);
        mImgProfile = (CircleImageView) rootView.findViewById(R.id.img_profile);
        profileProgressBar = (ProgressBar) rootView.findViewById(R.id.profileProgressBar);

        // Resets every value field to blank so stale text never shows before data arrives; Aadhar
        // alone starts as "-" and keeps it when the server sends nothing usable.
        mTextLocation.setText("");
        mTextDesignation.setText("");
        mTextEmployeeNameValue.setText("");
        mTextEmail.setText("");
        mTextMobile.setText("");
        mTextDob.setText("");
        mTextMarried.setText("");
        mTextAadhar.setText("-");
        mTextEmployeeIdValue.setText("");
        mTextPayment.setText("");
        mTextJoiningDate.setText("");

    }

    public void initiateNetworkCall() {
        try {
            // The view is hidden only after the call is issued; if makeNetworkCall throws
            // IOException the content stays visible with its placeholders.
            mListener.makeNetworkCall("PROFILE_FETCH");
            mRootView.setVisibility(View.GONE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds up to two initials from the first two whitespace-separated words. Example: " Asha
     * Rao " trims to "Asha  Rao", splits on runs of spaces into ["Asha","Rao"] and gives "AR";
     * "Asha" alone gives "A"; "A B C" gives "AB".
     */
    public String getEmployeeInitials(String fullName){

        String splitname[] = fullName.trim().split("\\s+");

        String mInitial = splitname[0];
        // A blank or all-space name trims to "" and splits into a single empty element, so this
        // returns "" instead of failing on charAt(0).
        if (mInitial.isEmpty()) return "";
        String sInitial = splitname.length > 1 ? splitname[1].substring(0, 1) : "";

        Log.d("TAG", "getEmployeeInitials: "+mInitial.charAt(0)+sInitial);

        return String.valueOf(mInitial.charAt(0)) + sInitial;
    }

    /**
     * Each section is read only when present, but once present every listed key is required:
     * getString or getBoolean throws JSONException on a missing key, aborting before the views are
     * bound. A JSON null comes through getString as the text "null", which setupUserProfile
     * filters out.
     */
    public void parseProfileInfo(JSONObject obj) throws JSONException {

        JSONObject basicInformation = null;
        JSONObject employmentInfo = null;
        JSONObject bankInfo = null;

        if (obj.has("basic_information")) {
            basicInformation = obj.getJSONObject("basic_information");
            mUserInfoBean.setName(basicInformation.getString("name"));
            mUserInfoBean.setEmail(basicInformation.getString("email"));
            mUserInfoBean.setMobile(basicInformation.getString("mobile"));
            mUserInfoBean.setDob(basicInformation.getString("dob"));
            mUserInfoBean.setMarital_status(basicInformation.getString("marital_status"));
            mUserInfoBean.setDisability(basicInformation.getString("disability"));
            mUserInfoBean.setAadhar_no(basicInformation.getString("aadhar_no"));
            mUserInfoBean.setProfileImg(basicInformation.getBoolean("is_profile_pic"));
            // A photo URL is only read when the flag is true; otherwise the grey placeholder and
            // initials are shown.
            if (mUserInfoBean.isProfileImg()) {
                mUserInfoBean.setProfileImgUrl(basicInformation.getString("profile_pic_url"));
                loadProfileImage(basicInformation);
            }else {
                loadDefaultImage();
            }
        }

        if (obj.has("employment_information")) {
            employmentInfo = obj.getJSONObject("employment_information");
            mUserInfoBean.setEmp_code(employmentInfo.getString("emp_code"));
            mUserInfoBean.setJoining_date(employmentInfo.getString("joining_date"));
            mUserInfoBean.setPayment_mode(employmentInfo.getString("payment_mode"));
            mUserInfoBean.setDesignation(employmentInfo.getString("designation"));
            mUserInfoBean.setLocation(employmentInfo.getString("location"));
        }

        if (obj.has("bank_information")) {
            bankInfo = obj.getJSONObject("bank_information");
            mUserInfoBean.setBank_name(bankInfo.getString("name"));
            mUserInfoBean.setBank_acc_no(bankInfo.getString("account_number"));
            mUserInfoBean.setBank_ifsc_code(bankInfo.getString("ifsc_code"));
        }

        // Binding runs after all three sections are parsed, so the views see the complete bean.
        setupUserProfile();

        // Update nav-header name, email
        UserDetail navHeaderDetail = new UserDetail();
        navHeaderDetail.setEmail(mUserInfoBean.getEmail());
        navHeaderDetail.setEmployee_name(mUserInfoBean.getName());
        // Pushes name and email up to the activity's navigation drawer so it matches the profile
        // just loaded.
        mListener.setNavDrawerNameEmail(navHeaderDetail);
    }

    //load profile image on fetch profile
    public void loadProfileImage(JSONObject profileObj) throws JSONException {

        // The spinner stays up until one of the Glide callbacks or loadDefaultImage hides it.
        profileProgressBar.setVisibility(View.VISIBLE);

        String url = null;
        // Accepts either "profile_pic_url" or "image" as the key carrying the relative path, and
        // records it in the bean so setupUserProfile can reload it later.
        if (profileObj.has("profile_pic_url")) {
            url = profileObj.get("profile_pic_url").toString();
            mUserInfoBean.setProfileImgUrl(url);
            mUserInfoBean.setProfileImg(true);
        } else if (profileObj.has("image")) {
            url = profileObj.get("image").toString();
            mUserInfoBean.setProfileImgUrl(url);
            mUserInfoBean.setProfileImg(true);
        }

        // The server returns a relative path, so it is appended to a fixed host prefix to form the
        // full image address.
        String profileImgUrl = "https://secure.payroll.example" + url;
        Log.i("Profile Img URL", "loadProfileImage: "+profileImgUrl);

        // Decodes at 150x150 and center-crops to fill the circular view; both listener methods
        // return false so Glide still places the image or error into mImgProfile itself.
        GlideApp.with(this)
                .load(profileImgUrl)
                .override(150, 150).centerCrop()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // A failed load falls back to the grey placeholder with initials and hides
                        // the remove option.
                        loadDefaultImage();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        profileProgressBar.setVisibility(View.GONE);
                        // With a real photo shown, the initials overlay is hidden and removal
                        // becomes available.
                        mTextInitial.setVisibility(View.GONE);
                        mRemovePhoto.setVisibility(View.VISIBLE);
                        return false;
                    }
                }).into(mImgProfile);
    }

    /**
     * Handles the reply to the remove request; status_code is compared as text, so both a number
     * 200 and the string "200" count as success.
     */
    public void removePhoto(JSONObject obj) throws JSONException {

        profileProgressBar.setVisibility(View.VISIBLE);

        String response = obj.get("status_code").toString();
        if(response.equals("200")){
            loadDefaultImage();
            // The flag is cleared so a later setupUserProfile shows the placeholder instead of
            // reloading the removed photo.
            mUserInfoBean.setProfileImg(false);
        } else {
            // On any other status the current photo is kept and only the spinner is hidden.
            profileProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Common fallback state: grey circle, initials visible, no remove option, spinner hidden;
     * called for no photo, failed loads and successful removal.
     */
    public void loadDefaultImage(){
        mImgProfile.setImageDrawable(getResources().getDrawable(R.color.darkGrey));
        mTextInitial.setVisibility(View.VISIBLE);
        mRemovePhoto.setVisibility(View.GONE);
        profileProgressBar.setVisibility(View.GONE);
    }

    private void setupUserProfile() {
        // Reverses the hiding done in initiateNetworkCall now that data is available.
        mRootView.setVisibility(View.VISIBLE);
        // Each field is written only when the value is neither null nor the text "null", otherwise
        // the placeholder from initiateView is left in place.
        if (mUserInfoBean.getName() != null && !mUserInfoBean.getName().equals("null")) {
            mTextInitial.setText(getEmployeeInitials(mUserInfoBean.getName()));
        }

        if (mUserInfoBean.getLocation() != null && !mUserInfoBean.getLocation().equals("null")) {
            mTextLocation.setText(mUserInfoBean.getLocation());
        }

        if (mUserInfoBean.getDesignation() != null && !mUserInfoBean.getDesignation().equals("null")) {
            mTextDesignation.setText(mUserInfoBean.getDesignation());
        }

        if (mUserInfoBean.getName() != null && !mUserInfoBean.getName().equals("null")) {
            mTextEmployeeNameValue.setText(mUserInfoBean.getName());
        }

        if (mUserInfoBean.getEmail() != null && !mUserInfoBean.getEmail().equals("null")) {
            mTextEmail.setText(mUserInfoBean.getEmail());
        }

        if (mUserInfoBean.getMobile() != null && !mUserInfoBean.getMobile().equals("null")) {
            mTextMobile.setText(mUserInfoBean.getMobile());
        }

        if (mUserInfoBean.getDob() != null && !mUserInfoBean.getDob().equals("null")) {
            mTextDob.setText(mUserInfoBean.getDob());
        }

        if (mUserInfoBean.getMarital_status() != null && !mUserInfoBean.getMarital_status().equals("null")) {
            mTextMarried.setText(mUserInfoBean.getMarital_status());
        }

        if (mUserInfoBean.getAadhar_no() != null && !mUserInfoBean.getAadhar_no().equals("null")) {
            mTextAadhar.setText(mUserInfoBean.getAadhar_no());
        }

        if (mUserInfoBean.getEmp_code() != null && !mUserInfoBean.getEmp_code().equals("null")) {
            mTextEmployeeIdValue.setText(mUserInfoBean.getEmp_code());
        }

        if (mUserInfoBean.getPayment_mode() != null && !mUserInfoBean.getPayment_mode().equals("null")) {
            mTextPayment.setText(mUserInfoBean.getPayment_mode());
        }

        if (mUserInfoBean.getJoining_date() != null && !mUserInfoBean.getJoining_date().equals("null")) {
            mTextJoiningDate.setText(mUserInfoBean.getJoining_date());
        }

        // Loads the stored relative URL with the same size, crop and callbacks as
        // loadProfileImage, plus a grey error drawable for a failed request.
        if (mUserInfoBean.isProfileImg()) {
            String imageUrl = "https://secure.payroll.example" + mUserInfoBean.getProfileImgUrl();
            GlideApp.with(this)
                    .load(imageUrl)
                    .override(150, 150).centerCrop()
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            loadDefaultImage();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            profileProgressBar.setVisibility(View.GONE);
                            mTextInitial.setVisibility(View.GONE);
                            mRemovePhoto.setVisibility(View.VISIBLE);
                            return false;
                        }
                    })
                    .error(getResources().getDrawable(R.color.darkGrey))
                    .into(mImgProfile);
        }
        else {
            loadDefaultImage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registers on every resume so the activity treats this fragment as current and
        // highlights its menu entry.
        mListener.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_PROFILE", this);
        mListener.changeActiveExpandableList("My Profile");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onConnectivityIssue() {
        // Both error paths open the same error screen; the bundle carries this fragment's tag and
        // a flag telling a connectivity issue apart from a general failure.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", "com.renvovan.app.FRAGMENT_TAG_PROFILE");
        bundle.putBoolean("isConnectivityIssue", true);
        mListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", bundle);
    }

    @Override
    public void onSomethingWentWrong() {
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", "com.renvovan.app.FRAGMENT_TAG_PROFILE");
        bundle.putBoolean("isConnectivityIssue", false);
        mListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG", bundle);
    }

    @Override
    public void onPositiveButtonClick(Constant.ALERT_ENUM requestIdEnum) {
        // Only the remove-photo alert triggers work; any other alert id falls through with no
        // effect.
        switch (requestIdEnum) {
            case ALERT_REMOVE_PROFILE:
                try {
                    mListener.makeNetworkCall("PROFILE_IMAGE_REMOVE");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default: // nothing to do here
        }
    }

    @Override
    public void onNegativeButtonClick(Constant.ALERT_ENUM requestIdEnum) {
        // No action required
    }

    @Override
    public void isLocationPermissionAcquired(boolean isAcquired) {
        // not required here
    }

    /**
     * Returns true only if every permission is granted; once one check fails, && skips the
     * remaining checks. An empty array yields true.
     */
    private boolean arePermissionsGranted(String[] permissions) {
        boolean result = true;
        for (String permission : permissions) {
            result = result && ContextCompat.checkSelfPermission(requireActivity(), permission)
                    == PackageManager.PERMISSION_GRANTED;
        }
        return result;
    }

    private void requestPermissionsCompat(String[] requestedPermissions, int requestCode) {
        // Camera is checked before storage; when the system says a rationale is due, a
        // non-cancelable dialog sends the user to this app's settings page instead of
        // re-prompting.
        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            builder.setMessage("This feature needs camera permission to work. ")
                    .setCancelable(false)
                    .setPositiveButton("Grant", (dialog, id) -> {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", requireActivity().getPackageName(), null));
                        // NEW_TASK starts the system settings screen in its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    })
                    .setNegativeButton("Cancel", (dialog, id) -> dialog.cancel());
            AlertDialog alert = builder.create();
            alert.show();
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            builder.setMessage("This feature needs camera permission to work. ")
                    .setCancelable(false)
                    .setPositiveButton("Grant", (dialog, id) -> {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", requireActivity().getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    })
                    .setNegativeButton("Cancel", (dialog, id) -> dialog.cancel());
            AlertDialog alert = builder.create();
            alert.show();
        } else {
            // No rationale is due for either permission, so the system dialog is shown for the
            // whole requested set.
            ActivityCompat.requestPermissions(requireActivity(), requestedPermissions, requestCode);
        }
    }

}
