package com.renvovan.app.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.renvovan.app.R;
import com.renvovan.app.bean.GeoFenceModel;
import com.renvovan.app.bean.UserDetail;
import com.renvovan.app.bean.UserPunchInfo;
import com.renvovan.app.camerax.CameraXMainActivity;
import com.renvovan.app.dialog.AttendanceLogDialog;
import com.renvovan.app.dialog.DeviceRegistrationDialog;
import com.renvovan.app.dialog.PunchConfirmationDialog;
import com.renvovan.app.dialog.PunchResultDialog;
import com.renvovan.app.interfaces.AnalyticsListener;
import com.renvovan.app.interfaces.OnActivityInteractionListener;
import com.renvovan.app.interfaces.OnAlertCallbackListener;
import com.renvovan.app.interfaces.OnDialogInteractionListener;
import com.renvovan.app.interfaces.OnFragmentInteractionListener;
import com.renvovan.app.mvvm.model.UserDetailModel;
import com.renvovan.app.mvvm.roomdatabase.UserPunchDataModel;
import com.renvovan.app.mvvm.viewmodels.UserPermissionsViewModel;
import com.renvovan.app.service.LocationTrackerService;
import com.renvovan.app.util.CommonUtils;
import com.renvovan.app.util.Constant;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PunchFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PunchFragment extends Fragment implements OnMapReadyCallback, OnDialogInteractionListener,
        View.OnClickListener, OnActivityInteractionListener, OnAlertCallbackListener {
    /**
     * Tag under which the child ConfirmationDialog is shown.
     */
    private static final String FRAGMENT_DIALOG = "dialog";
    /**
     * The same object as this, passed to the dialogs as their owner and listener.
     */
    private Fragment mFragmentContext = this;
    /**
     * Holds the geofences most recently received, so onMapReady can draw them if the data came in
     * before the map was ready; the setup methods refill it in place.
     */
    private ArrayList<GeoFenceModel> mGeoFencingArray = new ArrayList<>();
    /**
     * These view fields stay null until initiateView binds them, which happens only after settings
     * data arrives; the broadcast receiver checks the address view for null for this reason.
     */
    private TextView text_current_date, text_current_address, text_last_punch;
    private RelativeLayout layoutMapFragment;
    private LinearLayout layoutFloating;
    private TextClock text_current_time;
    private MaterialButton markAttendance, attendanceLogs;
    private TextView textNoInternet, textTryAgain;
    /**
     * Screen densityDpi, read in onCreate and handed to every dialog this fragment builds.
     */
    private int mDeviceDensity;
    /**
     * The permission flag controls service starts and the my-location layer;
     * mInitiateMapZoomOnStart is armed by initiateViewAfterLoadingComplete and used up by the next
     * location; mGpsOnStatus holds the result of the last completed settings check.
     */
    private boolean mIsLocationPermissionEnabled = false, mInitiateMapZoomOnStart, mGpsOnStatus;
    private GoogleMap mGoogleMap;
    private SupportMapFragment mMapFragment;
    private OnFragmentInteractionListener mOnFragmentInteractionListener;
    private AnalyticsListener mAnalyticsListener;
    /**
     * Latest fix from the tracker broadcast; null until the first broadcast, and every punch path
     * checks it before sending.
     */
    private Location mLastKnownLoc;
    /**
     * Set true by onCreate and onDestroyView; cleared either by onMapReady after the world-view
     * camera move or by a true turnOnGPS result in initiateViewAfterLoadingComplete.
     */
    private boolean mMoveCameraOnStart;
    private Boolean isMapCircleSet = false;
    /**
     * Zone id used for the date label, the clock, the offline punch date and the daily-log query
     * date; the profile's time zone replaces it when present.
     */
    private String timezone = "Asia/Kolkata";
    private Boolean isCommentApplicable = false;
    private Boolean isSelfieApplicable = false;
    private Bitmap selfieImage = null;
    /**
     * Once any camera result is handled, this points to pic.jpg in the app files directory; when
     * non-null, a compressed copy is attached to online punches.
     */
    private File selfieImgFile = null;
    /**
     * Device id from the cached profile; an offline punch is saved only when the current new
     * device id matches it, ignoring case.
     */
    private String deviceId ="";

    /**
     * Multipart file parts keyed by form field; only "selfie_image" is put here, and each put
     * overwrites the previous file.
     */
    private HashMap<String, File> fileHashMap = new HashMap<>();
    View rootView;
    private UserPermissionsViewModel userPermissionsViewModel;
    /**
     * Rebuilt from scratch on each daily-log response and handed to AttendanceLogDialog.
     */
    ArrayList<UserPunchInfo> userPunchInfoList;

    // Shows the confirmation dialog with the preview picture (or the stored selfie if present)
    ActivityResultLauncher<Void> startTakingPicture = registerForActivityResult(new ActivityResultContracts.TakePicturePreview(), bitmap -> {
        String time = text_current_time.getText().toString();
        String mDate = text_current_date.getText().toString();
        String address = text_current_address.getText().toString();
        Bitmap photo = bitmap;
        // The preview bitmap from the contract is used only when pic.jpg does not exist; otherwise
        // the stored file is decoded and passed through CommonUtils.rotateImageIfRequired, and an
        // IOException there leaves the unrotated bitmap.
        selfieImgFile = new File(requireActivity().getFilesDir(), "pic.jpg");
        if (selfieImgFile.exists()) {
            photo = BitmapFactory.decodeFile(selfieImgFile.getAbsolutePath());
            try {
                photo = CommonUtils.rotateImageIfRequired(requireActivity(), photo, Uri.fromFile(new File(selfieImgFile.getAbsolutePath())));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Takes the first word of the name shown in the navigation header's second child, e.g.
        // "First Last" splits to ["First", "Last"] and gives "First"; an empty name splits to
        // [""], so index 0 always exists.
        LinearLayout headerLayout = (LinearLayout) mOnFragmentInteractionListener.getNavigationViewInstance().getHeaderView(0);
        TextView textName = (TextView) headerLayout.getChildAt(1);
        String name = textName.getText().toString();
        String[] strings = name.split("\\s+");
        new PunchConfirmationDialog(mDeviceDensity, mFragmentContext,
                time, mDate, address, strings[0], photo, isCommentApplicable);
    });

    // Shows the confirmation dialog with the selfie once the camera screen returns successfully
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // A cancelled or failed camera screen does nothing; on success the photo stays null if
        // pic.jpg is missing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Bitmap photo = null;
            String time = text_current_time.getText().toString();
            String mDate = text_current_date.getText().toString();
            String address = text_current_address.getText().toString();
            LinearLayout headerLayout = (LinearLayout) mOnFragmentInteractionListener.getNavigationViewInstance().getHeaderView(0);
            TextView textName = (TextView) headerLayout.getChildAt(1);
            String name = textName.getText().toString();
            String[] strings = name.split("\\s+");
            selfieImgFile = new File(getActivity().getFilesDir(), "pic.jpg");
            if (selfieImgFile.exists()) {
                photo = BitmapFactory.decodeFile(selfieImgFile.getAbsolutePath());
                try {
                    photo = CommonUtils.rotateImageIfRequired(getActivity(), photo, Uri.fromFile(new File(selfieImgFile.getAbsolutePath())));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            new PunchConfirmationDialog(mDeviceDensity, mFragmentContext,
                    time, mDate, address, strings[0], photo, isCommentApplicable);
        }
    });

    /**
     * Takes no arguments; everything the screen needs comes later from the data store and network
     * callbacks.
     */
    public static PunchFragment newInstance() {
        return new PunchFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDeviceDensity = getResources().getDisplayMetrics().densityDpi;

        // Explain the location permission when a rationale should be shown
        if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Request Location Permission
            new ConfirmationDialog().show(getChildFragmentManager(), FRAGMENT_DIALOG);
        } else {
            // This runs after onAttach, so the listener is already set. The request code matches
            // onRequestPermissionsResult and ConfirmationDialog.
            if (mOnFragmentInteractionListener.checkMarshmallowPermission(Constant.PERMISSION_CODE_PUNCH_TIME)) {
                // Permission is already granted, so the tracker service is started now, unless it
                // is already running, and broadcasts can begin before the view is bound.
                mIsLocationPermissionEnabled = true;
                if (!isMyServiceRunning(LocationTrackerService.class)) {
                    getActivity().startService(new Intent(getActivity(), LocationTrackerService.class));
                }
            }
        }

        // Makes the next onMapReady reset the camera to the world view.
        mMoveCameraOnStart = true;
    }

    /**
     * Acts only on the first location after initiateViewAfterLoadingComplete: it centres the
     * camera, then animates to zoom 17. The flag is cleared even when the map is still null, so in
     * that case the zoom is skipped until the view is set up again.
     */
    public void initializeMap(Location location) {
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        LatLng latLng = new LatLng(lat, lng);
        if (mInitiateMapZoomOnStart) {
            if (mGoogleMap != null) {
                mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                mGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(17));
                if (mIsLocationPermissionEnabled) {
                    // The my-location layer needs the location permission, so it is turned on only
                    // when the flag says the permission was granted.
                    mGoogleMap.setMyLocationEnabled(true);
                }
            }
        }
        mInitiateMapZoomOnStart = false;
    }

    /**
     * Formats now in the configured zone with the default locale, so the pattern gives an
     * abbreviated month, an unpadded day and a four-digit year.
     */
    public void getCurrentTimeStamp() {
        // Get current date time stamp
        SimpleDateFormat df = new SimpleDateFormat("MMM d, yyyy");
        df.setTimeZone(TimeZone.getTimeZone(timezone));
        final String date = df.format(new Date());
        text_current_date.setText(date);

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException if the host activity does not implement the
        // interfaces.
        mOnFragmentInteractionListener = (OnFragmentInteractionListener) context;
        mAnalyticsListener = (AnalyticsListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity after detaching.
        mOnFragmentInteractionListener = null;
        mAnalyticsListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only inflates; the child views are looked up later in initiateView, once settings have
        // loaded.
        rootView = inflater.inflate(R.layout.fragment_punch_in_out, container, false);

        return rootView;

    }

    /**
     * Runs every time settings data arrives, cached or fetched, so it rebinds views and listeners
     * and registers the location receiver on each call.
     */
    public void initiateViewAfterLoadingComplete() {
        initiateView(rootView);

        // Make information layout visible
        layoutMapFragment.setVisibility(View.VISIBLE);
        layoutFloating.setVisibility(View.VISIBLE);

        textNoInternet.setVisibility(View.INVISIBLE);
        textTryAgain.setVisibility(View.INVISIBLE);

        // Get current date
        getCurrentTimeStamp();

        // Enable back button in actionbar
        mOnFragmentInteractionListener.enableActionBarBackButton(true);

        // Request Updates
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, new IntentFilter("GPSLocationUpdates"));
        // Tells the settings-check callback not to open the confirmation dialog for this call; the
        // callback resets the flag to false afterwards.
        fromCreateView = true;
        if (mMoveCameraOnStart) {
            // The settings check finishes asynchronously, so the boolean returned is mGpsOnStatus
            // from the previous completed check, which is false the first time.
            if (turnOnGPS()) {
                mMoveCameraOnStart = false;
                if (!isMyServiceRunning(LocationTrackerService.class) && mIsLocationPermissionEnabled) {
                    getActivity().startService(new Intent(getActivity(), LocationTrackerService.class));
                }
            }
        } else {
            if (!isMyServiceRunning(LocationTrackerService.class) && mIsLocationPermissionEnabled) {
                getActivity().startService(new Intent(getActivity(), LocationTrackerService.class));
            }
        }
        // Arms initializeMap so the next location broadcast centres and zooms the map.
        mInitiateMapZoomOnStart = true;
    }

    /**
     * Asks the host for the "FETCH_PUNCH_DETAIL" request with an empty payload; an IOException is
     * only logged.
     */
    public void performInitNetworkCall() {
        try {
            mOnFragmentInteractionListener.makeNetworkCall("FETCH_PUNCH_DETAIL", "");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the location updates while the screen is stopped; onResume registers the receiver
        // again, and the service comes back only when a later path calls startService.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        getActivity().stopService(new Intent(getActivity(), LocationTrackerService.class));
        Log.d("PunchTrace", "PunchFragment - onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A recreated view starts again from the world-view camera.
        mMoveCameraOnStart = true;
    }

    /**
     * True while a settings check was started from view setup rather than from the punch button.
     */
    boolean fromCreateView;

    public void initiateView(View rootView) {

        try {
            // Registers this fragment with the host under the punch tag before the views are
            // looked up.
            mOnFragmentInteractionListener.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_PUNCH",this);
            text_current_address = (TextView) rootView.findViewById(R.id.text_current_address);
            text_current_date = (TextView) rootView.findViewById(R.id.text_current_date);
            text_current_time = (TextClock) rootView.findViewById(R.id.text_current_time);
            text_last_punch = (TextView) rootView.findViewById(R.id.text_last_punch);
            markAttendance = (MaterialButton) rootView.findViewById(R.id.btnPunch);
            attendanceLogs = (MaterialButton) rootView.findViewById(R.id.btnAttendanceLogs);
            textTryAgain = (TextView) rootView.findViewById(R.id.text_try_again);
            textNoInternet = (TextView) rootView.findViewById(R.id.text_no_internet_connectivity);
            layoutMapFragment = (RelativeLayout) rootView.findViewById(R.id.layout_map_fragment);
            layoutFloating = (LinearLayout) rootView.findViewById(R.id.layout_floating);

            // Clock always shows the 12-hour pattern with seconds
            text_current_time.setFormat12Hour(null);
            // Because the 12-hour pattern is null, TextClock uses this pattern in both modes, so
            // the clock reads like 02:05:09 PM.
            text_current_time.setFormat24Hour("hh:mm:ss a");

            // Initiate GoogleMap
            mMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.googleMap);
            mMapFragment.getMapAsync(this);

            // Set click listeners
            textTryAgain.setOnClickListener(this);
            markAttendance.setOnClickListener(v -> {
                // Without the permissions, the loop stops at the first permission with no
                // rationale to show, so the alert appears only if at least one permission cannot
                // show a rationale (or the list is empty); the click then ends either way.
                if (!mOnFragmentInteractionListener.checkMarshmallowPermission(Constant.PERMISSION_CODE_PUNCH_TIME)) {
                    boolean isPermissionRejected = false;
                    for (String permission : mOnFragmentInteractionListener.getPermissionsArray()) {
                        isPermissionRejected = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission);
                        if (!isPermissionRejected) {
                            break;
                        }
                    }
                    if (!isPermissionRejected) {
                        mOnFragmentInteractionListener.showAlert("Please Enable All App Permissions.");
                    }
                    return;
                }
                // Both flags start true, and the setup methods set isPunchAllowed to true again,
                // so here the click goes on to the settings check.
                if (isAttendanceApplicable) {
                    if (isPunchAllowed) {
                        // Clearing the flag lets a successful settings check open the confirmation
                        // dialog.
                        fromCreateView = false;
                        turnOnGPS();
                    } else {
                        mOnFragmentInteractionListener.showAlert("Punch-in is disabled from mobile app");
                    }
                } else {
                    mOnFragmentInteractionListener.showAlert("Attendance Template not assigned for mobile app");
                }
            });

            // Set Click Handler for daily log button
            attendanceLogs.setOnClickListener(v -> {
                initiateDailyLogFetch();
            });
        } catch (IllegalStateException  e) {
            e.printStackTrace();
        }
    }

    /**
     * Google Map Setup
     **/

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // Initialize google map when fragment is about to load
        try {

            // For the first map after creation, padding is set, then the camera jumps to a fixed
            // point at zoom 2, a world-scale view, until a location arrives.
            if (mMoveCameraOnStart) {
                // Leave room for the floating layout
                setGoogleMapPadding();

                // Set Zoom values of google map
                mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(27.935745, 77.45745), 2));
                mMoveCameraOnStart = false;
            }

            if (mIsLocationPermissionEnabled) {
                if (mGoogleMap != null) {
                    mGoogleMap.setMyLocationEnabled(true);
                }
                Log.d("PunchTrace", "--- onMapReady --- Co-ordinates" + mLastKnownLoc);
            }
            // Draws any geofences that arrived before the map was ready.
            setMapCircle(mGeoFencingArray);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Padding is 16 dp on the left and the floating layout's height plus 8 dp at the bottom; at a
     * density factor of 2 that gives 32 px on the left and height + 16 px at the bottom. The
     * height is 0 before the first layout pass.
     */
    private void setGoogleMapPadding() {
        if ((mGoogleMap != null) && (layoutFloating != null)) {
            Resources r = getResources();
            int left = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, r.getDisplayMetrics()));
            int right = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, r.getDisplayMetrics()));
            mGoogleMap.setPadding(left, 0, 0, layoutFloating.getHeight() + right);
        }
    }

    /**
     * Implemented Methods and Interface Handlers
     **/

    @Override
    public void onConfirmButtonPress(int CallerId, String comment) throws IOException {
        // Caller 0 is the punch confirmation; 1 and 2 match the last argument given to the two
        // DeviceRegistrationDialog instances in showConfirmationResultDialogue.
        switch (CallerId) {
            case 0:
                if (mLastKnownLoc != null) {
                    // A location from a mock provider stops the punch with an alert and sends
                    // nothing.
                    if (mLastKnownLoc.isFromMockProvider()) {
                        mOnFragmentInteractionListener.showMockLocationAlert(getString(R.string.mock_location_alert));
                        return;
                    } else {
                        LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                        // With both GPS and network providers off, the settings check runs again
                        // instead of sending; if it succeeds while fromCreateView is false, the
                        // confirmation dialog opens again.
                        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER) && !lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                            turnOnGPS();
                        } else {
                            if(CommonUtils.isNetworkAvailable(requireActivity())) {
                                Gson gson = new Gson();
                                String coordinate = mLastKnownLoc.getLatitude() + "," + mLastKnownLoc.getLongitude();
                                UserPunchInfo punchInfo = new UserPunchInfo();
                                punchInfo.setLocation(text_current_address.getText().toString());
                                punchInfo.setCoordinate(coordinate);
                                punchInfo.setDeviceIdentifierList(mOnFragmentInteractionListener.getDeviceUniqueId());
                                punchInfo.setDeviceName(mOnFragmentInteractionListener.getDeviceName());
                                punchInfo.setNewDeviceId(mOnFragmentInteractionListener.getNewDeviceId());
                                punchInfo.setComment(comment);
                                if (selfieImgFile != null) {
                                    // CommonUtils.compressImage returns the path of the compressed
                                    // copy, which is what gets uploaded under "selfie_image".
                                    File compressedImage = new File (CommonUtils.compressImage(selfieImgFile.getPath()));
                                    fileHashMap.put("selfie_image", compressedImage);
                                }
                                String jsonString = gson.toJson(punchInfo);
                                mAnalyticsListener.trackEvent("Attendance","Mark Attendance", "Successful");
                                mOnFragmentInteractionListener.makeMultiPartNetworkCall("Punch Scanned Successfully", fileHashMap, jsonString);
                            } else {
                                // Offline path: the punch is stored locally only when the current
                                // new device id equals the id cached in the data store; otherwise
                                // a different-device alert is shown.
                                if (mOnFragmentInteractionListener.getNewDeviceId().equalsIgnoreCase(deviceId)) {
                                    String coordinate = mLastKnownLoc.getLatitude() + "," + mLastKnownLoc.getLongitude();
                                    SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                                    String imagePathNew = "";
                                    if (isSelfieApplicable && selfieImgFile != null) {
                                        // The file name has the form
                                        // "JPEG_<yyyyMMdd_HHmmss>_.jpg", built from the device's
                                        // local time rather than the profile zone.
                                        final String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                                        final String imageFileName = "JPEG_" + timestamp + "_" + ".jpg";
                                        File from = new File(requireActivity().getFilesDir(), "");
                                        File to = new File(CommonUtils.compressImage(selfieImgFile.getPath()));
                                        // Renames the file that has the compressed copy's name
                                        // inside the app files directory to the timestamped name;
                                        // only that name is stored in the record.
                                        File oldFile = new File(from, to.getName());
                                        File newFile = new File(from, imageFileName);
                                        oldFile.renameTo(newFile);
                                        Log.d("Directory is", from.toString());
                                        Log.d("From is", oldFile.toString());
                                        Log.d("To is", newFile.toString());
                                        imagePathNew = imageFileName;
                                    }
                                    // The record date uses the MM/dd/yyyy pattern in the profile
                                    // zone, while its time is the clock text as shown.
                                    format.setTimeZone(TimeZone.getTimeZone(timezone));
                                    final String apiDate = format.format(new Date());
                                    UserPunchDataModel dataModel = new UserPunchDataModel(0, text_current_address.getText().toString(), coordinate, text_current_time.getText().toString(),
                                            "mobile", comment, mOnFragmentInteractionListener.getDeviceName(), "false", "false", mOnFragmentInteractionListener.getNewDeviceId(),
                                            mOnFragmentInteractionListener.getNewDeviceId(), imagePathNew, apiDate, "", "");
                                    // Save Data to Offline Database
                                    mOnFragmentInteractionListener.saveToOfflineDatabase(dataModel);
                                    mOnFragmentInteractionListener.showAlert(getString(R.string.offline_alert));
                                } else {
                                    mOnFragmentInteractionListener.showAlert(getString(R.string.different_device_alert));
                                }
                            }
                        }
                    }
                } else {

                    // No location has been broadcast yet, so the user is asked to wait and nothing
                    // is sent.
                    Toast.makeText(getActivity(), "Please wait while fetching location.", Toast.LENGTH_SHORT).show();
                }
                break;

            case 1:
                // For registration replies, the progress bar is hidden first; if the location is
                // null or mocked, nothing is sent.
                mOnFragmentInteractionListener.hideProgressBar();
                if (mLastKnownLoc != null && !mLastKnownLoc.isFromMockProvider()) {
                    Gson gson = new Gson();
                    String coordinate = mLastKnownLoc.getLatitude() + "," + mLastKnownLoc.getLongitude();
                    UserPunchInfo punchInfo = new UserPunchInfo();
                    punchInfo.setLocation(text_current_address.getText().toString());
                    punchInfo.setCoordinate(coordinate);
                    punchInfo.setDeviceIdentifierList(mOnFragmentInteractionListener.getDeviceUniqueId());
                    punchInfo.setPortal_type("Employee");
                    punchInfo.setDeviceName(mOnFragmentInteractionListener.getDeviceName());
                    // Marks this upload as confirming registration of the current device;
                    // otherwise it matches the normal online punch and still attaches the selfie.
                    punchInfo.setDeviceRegisterConfirmation(true);
                    punchInfo.setNewDeviceId(mOnFragmentInteractionListener.getNewDeviceId());
                    punchInfo.setComment(comment);
                    if (selfieImgFile != null) {
                        File compressedImage = new File (CommonUtils.compressImage(selfieImgFile.getPath()));
                        fileHashMap.put("selfie_image", compressedImage);
                    }
                    String jsonString = gson.toJson(punchInfo);
                    mOnFragmentInteractionListener.makeMultiPartNetworkCall("Punch Scanned Successfully", fileHashMap, jsonString);
                }
                break;
            case 2:
                mOnFragmentInteractionListener.hideProgressBar();
                try {
                    if (mLastKnownLoc != null && !mLastKnownLoc.isFromMockProvider()) {
                        Gson gson = new Gson();
                        String coordinate = mLastKnownLoc.getLatitude() + "," + mLastKnownLoc.getLongitude();
                        UserPunchInfo punchInfo = new UserPunchInfo();
                        punchInfo.setLocation(text_current_address.getText().toString());
                        punchInfo.setCoordinate(coordinate);
                        punchInfo.setDeviceIdentifierList(mOnFragmentInteractionListener.getDeviceUniqueId());
                        punchInfo.setPortal_type("Employee");
                        punchInfo.setDeviceName(mOnFragmentInteractionListener.getDeviceName());
                        // The update-device request goes as plain JSON through makeNetworkCall
                        // with no selfie part.
                        punchInfo.setUpdateCurrentDevice(true);
                        punchInfo.setNewDeviceId(mOnFragmentInteractionListener.getNewDeviceId());
                        punchInfo.setComment(comment);
                        String jsonString = gson.toJson(punchInfo);
                        mOnFragmentInteractionListener.makeNetworkCall("Punch Scanned Successfully", jsonString);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * When a selfie is needed, the camera screen is started on the activity with the selfie
     * request code, and onActivityResult below builds the dialog with the photo; otherwise the
     * dialog opens at once with no photo.
     */
    public void showConfirmDialog() {
        if (isSelfieApplicable) {
            Intent intent = new Intent(getActivity(), CameraXMainActivity.class);
            requireActivity().startActivityForResult(intent, Constant.PERMISSION_CODE_SELFIE_REQUEST);
        } else {
            String time = text_current_time.getText().toString();
            String mDate = text_current_date.getText().toString();
            String address = text_current_address.getText().toString();
            LinearLayout headerLayout = (LinearLayout) mOnFragmentInteractionListener.getNavigationViewInstance().getHeaderView(0);
            TextView textName = (TextView) headerLayout.getChildAt(1);
            String name = textName.getText().toString();
            String[] strings = name.split("\\s+");

            PunchConfirmationDialog dialog = new PunchConfirmationDialog(mDeviceDensity, mFragmentContext,
                    time, mDate, address, strings[0], null, isCommentApplicable);
        }
    }

    /**
     * Hides the progress bar, then shows a dialog only when both "status_code" and "message" are
     * present and non-null. getString also accepts numbers, so a numeric 202 becomes "202" and
     * opens the update-device dialog. A JSONException, such as a non-boolean flag, is only logged.
     */
    public void showConfirmationResultDialogue(JSONObject jObj) {
        try {
            mOnFragmentInteractionListener.hideProgressBar();
            if (jObj.has("message")
                    && jObj.has("status_code")
                    && !jObj.isNull("status_code")
                    && !jObj.isNull("message")) {
                String sStatusCode = jObj.getString("status_code");
                String sMessage = jObj.getString("message");

                // Call appropriate Dialog according the status code
                boolean regularizationApplicable = jObj.has("geo_fenced_regularizaton_applicable") && jObj.getBoolean("geo_fenced_regularizaton_applicable");

                if (regularizationApplicable) {
                    mOnFragmentInteractionListener.showAlert(sMessage, "Yes",
                            "No", Constant.ALERT_ENUM.ALERT_SALES_REGULARIZATION, PunchFragment.this);
                } else {
                    // A 201 reply opens the registration dialog only when isDeviceRegistered is
                    // present and false; any other 201 shows nothing.
                    if (sStatusCode.equalsIgnoreCase("201")) {
                        if (jObj.has("isDeviceRegistered") && !jObj.isNull("isDeviceRegistered") && !jObj.getBoolean("isDeviceRegistered")) {
                            new DeviceRegistrationDialog(PunchFragment.this, "New Device Registration", sMessage, mOnFragmentInteractionListener.getDeviceName(), "Register", "Cancel", 1);
                        }
                    } else if (sStatusCode.equalsIgnoreCase("200")) {
                        new PunchResultDialog(mDeviceDensity, mFragmentContext);
                    } else if (sStatusCode.equalsIgnoreCase("202")) {
                        new DeviceRegistrationDialog(PunchFragment.this, "Update Registered Device", sMessage, mOnFragmentInteractionListener.getDeviceName(), "Update", "Cancel", 2);
                    } else {
                        // Any status other than 200, 201 or 202 shows the server message in an
                        // error alert whose callbacks come back to this fragment.
                        mOnFragmentInteractionListener.showAlert(sMessage, "Ok", null, Constant.ALERT_ENUM.ALERT_MARK_ATTENDANCE_ERROR, PunchFragment.this);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPositiveButtonClick(Constant.ALERT_ENUM requestIdEnum) {
        Log.d("ALERT MARK ", "onPositiveButtonClick: ");
        // Passes the current date, time, coordinates and address to the regularization screen. It
        // reads mLastKnownLoc, which was non-null when the punch was sent, though later broadcasts
        // may have replaced it since.
        if (requestIdEnum == Constant.ALERT_ENUM.ALERT_SALES_REGULARIZATION) {
            Bundle bundle = new Bundle();
            bundle.putString("date", text_current_date.getText().toString());
            bundle.putString("time", text_current_time.getText().toString());
            bundle.putString("latitude", String.valueOf(mLastKnownLoc.getLatitude()));
            bundle.putString("longitude", String.valueOf(mLastKnownLoc.getLongitude()));
            bundle.putString("address", text_current_address.getText().toString());
            mOnFragmentInteractionListener.changeFragment("com.renvovan.app.FRAGMENT_TAG_SALES_REGULARIZATION", bundle);
            mOnFragmentInteractionListener.hideProgressBar();
        } else {
            // Dismiss progress Bar
            mOnFragmentInteractionListener.hideProgressBar();
        }
    }

    @Override
    public void onNegativeButtonClick(Constant.ALERT_ENUM requestIdEnum) {
        // Dismiss progress Bar
        mOnFragmentInteractionListener.hideProgressBar();
    }

    @Override
    public void onClick(View v) {
        // Only the try-again text is registered with this listener; it hides the offline messages
        // and repeats the initial fetch.
        if (v.getId() == R.id.text_try_again) {
            textTryAgain.setVisibility(View.INVISIBLE);
            textNoInternet.setVisibility(View.INVISIBLE);
            performInitNetworkCall();
        }
    }

    private void initiateDailyLogFetch() {
        try {
            // Today's date in the profile zone is added as the date query parameter, and the
            // endpoint is passed as the payload of the "REQUEST_DEFINITION_DAILY_LOGS" request.
            String endPoint = "https://secure.payroll.example/api/v1/companies/company_id/employees/employee_id/employee_daily_attendances/daily_punch_ins" + "?portal_type=Employee&date=" + getCurrentDate();
            mOnFragmentInteractionListener.makeNetworkCall("REQUEST_DEFINITION_DAILY_LOGS", endPoint);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private String getCurrentDate() {
        // The pattern dd/MM/yyyy, in the profile zone, matches what the daily-log query expects
        // here.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date();
        sdf.setTimeZone(TimeZone.getTimeZone(timezone));
        return sdf.format(date);
    }

    /**
     * Checks location settings for a balanced-power request with a one-hour interval (3600 × 1000
     * = 3,600,000 ms) and a fastest interval of 5 s. setAlwaysShow asks for the resolution dialog
     * to be shown whenever it is needed.
     */
    private boolean turnOnGPS() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setInterval(3600 * 1000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        builder.setAlwaysShow(true);

        Task<LocationSettingsResponse> result =
                LocationServices.getSettingsClient(getActivity()).checkLocationSettings(builder.build());

        result.addOnCompleteListener(task -> {
            try {
                task.getResult(ApiException.class);
                // On success the tracker starts if it is missing and permission is granted;
                // getActivity is checked because the callback may run after detaching.
                if (!isMyServiceRunning(LocationTrackerService.class) && mIsLocationPermissionEnabled && getActivity() != null) {
                    getActivity().startService(new Intent(getActivity(), LocationTrackerService.class));
                }
                // All location settings are satisfied. The client can initialize location
                // requests here.
                mGpsOnStatus = true;
                // Opens the confirmation only for button-started checks, then clears
                // fromCreateView so the next check behaves like a button press unless view setup
                // sets it again.
                if (!fromCreateView)
                    showConfirmDialog();
                fromCreateView = false;

            } catch (ApiException exception) {
                switch (exception.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the
                        // user a dialog.
                        mGpsOnStatus = false;
                        try {
                            // Cast to a resolvable exception.
                            ResolvableApiException resolvable = (ResolvableApiException) exception;
                            // Shows the system dialog for turning location on; its result goes to
                            // the activity with request code 1, so no punch continues from here
                            // automatically.
                            popUpGPSDialog(resolvable);
                        } catch (IntentSender.SendIntentException ignored) {
                            // Ignore the error.
                        }
                        break;

                    // Status codes other than the two handled here are ignored, and mGpsOnStatus
                    // keeps its previous value.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.
                        mGpsOnStatus = false;
                        break;
                }
            }
        });
        return mGpsOnStatus;
    }


    /**
     * Object Initializations
     */

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Expects a "Location" bundle extra holding a parcelable "Location" and a string
            // "address"; a missing or empty address shows the fetching text instead.
            Bundle bundle = intent.getBundleExtra("Location");
            mLastKnownLoc = bundle.getParcelable("Location");
            String strAddress = bundle.getString("address");
            if (text_current_address != null) {
                if (strAddress != null && !strAddress.equalsIgnoreCase("")) {
                    text_current_address.setText(strAddress);
                } else {
                    text_current_address.setText(getString(R.string.fetching_address));
                }
            }
            // Padding is set again on each update, because the floating layout may only have a
            // real height after layout.
            setGoogleMapPadding();
            initializeMap(mLastKnownLoc);
        }
    };

    /**
     * Compares class names against the running services; on newer Android versions
     * getRunningServices lists only the caller's own services, which is enough for this check.
     * Returns false when detached.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        if (getActivity() != null) {
            ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceClass.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public void popUpGPSDialog(ResolvableApiException resolvable) throws IntentSender.SendIntentException {
        // Launches the resolution from the activity with request code 1, so the activity receives
        // the result.
        resolvable.startResolutionForResult(getActivity(), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.d("onActivityResult: ", " called in Punch fragment");
        // The request code matches showConfirmDialog. That call starts the camera on the activity,
        // so this handler runs only if the host activity passes the result on.
        if (requestCode == Constant.PERMISSION_CODE_SELFIE_REQUEST && resultCode == Activity.RESULT_OK) {
            String time = text_current_time.getText().toString();
            String mDate = text_current_date.getText().toString();
            String address = text_current_address.getText().toString();
            LinearLayout headerLayout = (LinearLayout) mOnFragmentInteractionListener.getNavigationViewInstance().getHeaderView(0);
            TextView textName = (TextView) headerLayout.getChildAt(1);
            String name = textName.getText().toString();
            String[] strings = name.split("\\s+");
            Bitmap rotatedBitmap = null;
            selfieImgFile = new File(getActivity().getFilesDir(), "pic.jpg");
            if (selfieImgFile.exists()) {
                rotatedBitmap = BitmapFactory.decodeFile(selfieImgFile.getAbsolutePath());
                try {
                    rotatedBitmap = CommonUtils.rotateImageIfRequired(getActivity(), rotatedBitmap, Uri.fromFile(new File(selfieImgFile.getAbsolutePath())));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            PunchConfirmationDialog dialog = new PunchConfirmationDialog(mDeviceDensity, mFragmentContext,
                    time, mDate, address, strings[0], rotatedBitmap, isCommentApplicable);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constant.PERMISSION_CODE_PUNCH_TIME) {
            // Results are empty when the request was interrupted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mIsLocationPermissionEnabled = true;
                if (!isMyServiceRunning(LocationTrackerService.class)) {
                    Log.d("onActivityResult: ", " " + mIsLocationPermissionEnabled);
                    if (mIsLocationPermissionEnabled) {
                        getActivity().startService(new Intent(getActivity(), LocationTrackerService.class));
                    }
                }
            } else {
                // Denial leaves mIsLocationPermissionEnabled unchanged and shows a toast.
                Toast.makeText(getActivity(), "Request Denied. Please turn on GPS to check-IN", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Utility Methods
     */
    private String formatTime(String timestamp) {
        // Converts day/month/year with 12-hour time into abbreviated month, unpadded day, year and
        // the same time in the US locale; a string that fails to parse returns null, so the label
        // then reads "Last Entry: null".
        SimpleDateFormat srcDf = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.US);
        SimpleDateFormat destDf = new SimpleDateFormat("MMM d, yyyy hh:mm aa", Locale.US);

        try {
            Date date = srcDf.parse(timestamp);
            timestamp = destDf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            timestamp = null;
        }
        return timestamp;
    }

    /**
     * Unlike the cached path, this sets the zone after binding, so getCurrentTimeStamp first runs
     * with the old zone and then again with the new one; deviceId is not updated here.
     */
    private void setupViewFromFetchedData(final UserDetail info) {

        isCommentApplicable = info.isCommentApplicable();
        isPunchAllowed = true;
        isSelfieApplicable = info.isSelfieMarkingApplicable();
        initiateViewAfterLoadingComplete();

        if (info.getTime_zone() != null) {
            timezone = info.getTime_zone();
            text_current_time.setTimeZone(timezone);
            getCurrentTimeStamp();
        }
        if (info.getLast_punch() != null && !info.getLast_punch().equals("-"))
            text_last_punch.setText("Last Entry: " + formatTime(info.getLast_punch()));
        else
            text_last_punch.setText("Last Entry: No Records Found");

        // The stored list is replaced only when the reply has one, but setMapCircle still gets the
        // raw value, and a null value clears every shape from the map.
        if (info.getGeoFenceArray() != null) {
            mGeoFencingArray.clear();
            mGeoFencingArray.addAll(info.getGeoFenceArray());
        }
        setMapCircle(info.getGeoFenceArray());
    }


    /**
     * The parameter shadows the field. Each non-null model's latitude, longitude and radius are
     * parsed with Double.valueOf, and a non-numeric value throws NumberFormatException. The radius
     * is in metres, as CircleOptions defines it.
     */
    private void setMapCircle(ArrayList<GeoFenceModel> mGeoFencingArray) {
        if (mGoogleMap != null) {
            isMapCircleSet = true;
            if (mGeoFencingArray != null) {
                // GoogleMap.clear removes every circle, marker and other shape before the new
                // circles are drawn.
                mGoogleMap.clear();
                for (GeoFenceModel model : mGeoFencingArray) {
                    if (model != null)
                        // Create Map Circle
                        mGoogleMap.addCircle(new CircleOptions()
                                .center(new LatLng(Double.valueOf(model.getLatitude()), Double.valueOf(model.getLongitude())))
                                .radius(Double.valueOf(model.getRadius()))
                                .strokeWidth(0.5f)
                                .strokeColor(Color.GREEN)
                                .fillColor(getResources().getColor(R.color.colorGreenTransparent)));
                }
            } else {
                mGoogleMap.clear();
            }
        } else
            isMapCircleSet = false;
    }

    public void onDailyLogFetchComplete(JSONObject jsonObject) {
        // Each element of "daily_logs" is mapped to UserPunchInfo with Gson. A JSONException stops
        // the loop, but the dialog still opens with the entries parsed so far.
        userPunchInfoList = new ArrayList<>();
        Gson gson = new Gson();

        try {
            JSONArray jsonArray = jsonObject.getJSONArray("daily_logs");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                UserPunchInfo info = gson.fromJson(jsonObject1.toString(), UserPunchInfo.class);
                userPunchInfoList.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setupAttendanceLogDialog();
    }

    private void setupAttendanceLogDialog() {
        AttendanceLogDialog dialog = new AttendanceLogDialog(mFragmentContext, mDeviceDensity, userPunchInfoList);
    }

    public void onSuccessLastPunchResponse(final UserDetail info) {
        setupViewFromFetchedData(info);
        // Besides updating the view, this logs a "Login" analytics event, but only when both the
        // name and the email are present.
        if (info.getEmployee_name() != null && info.getEmail() != null) {
            String param = "Name: " + info.getEmployee_name() + "----Email ID: " + info.getEmail();
            mAnalyticsListener.trackEvent("Login", param, "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers the tag and the back button again on every resume, since another screen may
        // have changed them.
        mOnFragmentInteractionListener.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_PUNCH",this);
        // Enable back button in actionbar
        mOnFragmentInteractionListener.enableActionBarBackButton(true);
        // Removes the old view model's observers before creating a new one, so one data-store
        // emission does not run the setup twice.
        if (userPermissionsViewModel != null) {
            userPermissionsViewModel.getReadFromDataStore().removeObservers(this);
        }
        userPermissionsViewModel = new UserPermissionsViewModel(requireActivity().getApplication());
        // Observing with the fragment as lifecycle owner means setupViewFromCachedData runs on
        // each data-store emission while the fragment is started.
        userPermissionsViewModel.getReadFromDataStore().observe(this, this::setupViewFromCachedData);
        performInitNetworkCall();
        // Registers the receiver again after onStop removed it; the tracker service is not
        // restarted here.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, new IntentFilter("GPSLocationUpdates"));
    }

    private boolean isAttendanceApplicable = true;
    private boolean isPunchAllowed = true;
    /**
     * Sets the zone before binding, so the first date format already uses the profile zone, and
     * stores deviceId for the offline check.
     */
    private void setupViewFromCachedData(final UserDetailModel info) {

        isCommentApplicable = info.is_comment_applicable();
        isPunchAllowed = true;
        isSelfieApplicable = info.is_selfie_marking_applicable();
        deviceId = info.getDevice_id();
        if (info.getTime_zone() != null)
            timezone = info.getTime_zone();
        initiateViewAfterLoadingComplete();
        if (info.getTime_zone() != null) {
            timezone = info.getTime_zone();
            text_current_time.setTimeZone(timezone);
            getCurrentTimeStamp();
        }
        if (info.getLast_punch() != null && !info.getLast_punch().equals("-"))
            text_last_punch.setText("Last Entry: " + formatTime(info.getLast_punch()));
        else
            text_last_punch.setText("Last Entry: No Records Found");

        info.getGeo_fence_list();
        // Requires a non-null geofence list, because addAll on null throws NullPointerException.
        mGeoFencingArray.clear();
        mGeoFencingArray.addAll(info.getGeo_fence_list());
        setMapCircle(info.getGeo_fence_list());
    }

    Boolean value= false;

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onMultiSelectSpinnerConfirmButtonPress(int callerId, ArrayList positions) {
    }

    @Override
    public void onConnectivityIssue() {
        // A non-null listener means the fragment is still attached, so requireActivity cannot fail
        // here.
        if(mOnFragmentInteractionListener != null) {
            Toast.makeText(requireActivity(), R.string.no_connection, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSomethingWentWrong() {
        if(mOnFragmentInteractionListener != null) {
            mOnFragmentInteractionListener.showAlert(getResources().getString(R.string.server_error));
        }
    }

    @Override
    public void isLocationPermissionAcquired(boolean isLocationPermissionAcquired) {
        // The host reports the permission state; when granted, the tracker starts unless it is
        // already running.
        mIsLocationPermissionEnabled = isLocationPermissionAcquired;
        if (mIsLocationPermissionEnabled) {
            if (!isMyServiceRunning(LocationTrackerService.class)) {
                getActivity().startService(new Intent(getActivity(), LocationTrackerService.class));
            }
        }
    }

    /**
     * Shown as a child of PunchFragment when a rationale is due. OK requests fine location on the
     * parent with the punch request code, so the parent's onRequestPermissionsResult handles it;
     * Cancel finishes the host activity.
     */
    public static class ConfirmationDialog extends DialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Fragment parent = getParentFragment();
            return new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.request_location_permission)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> parent.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, Constant.PERMISSION_CODE_PUNCH_TIME))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                        Activity activity = parent.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    })
                    .create();
        }
    }
}
