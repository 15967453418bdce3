/*
 * Contract through which fragments reach their host activity. It covers switching fragments by tag
 * with an optional Bundle, opening filters and detail screens, and showing alerts and progress. It
 * also controls the toolbar, navigation drawer, expandable menu and floating action menu. The
 * remaining methods start network calls, read the stored user, and query permissions,
 * mock-location state and device identifiers. Several methods take String varargs or Bundles, so
 * what each argument means is agreed by convention rather than by type.
 */
package com.renvovan.app.interfaces;

import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.renvovan.app.adapter.ExpandableListAdapter;
import com.renvovan.app.bean.NavDrawerMenuModel;
import com.renvovan.app.bean.SubordinateModel;
import com.renvovan.app.bean.UserDetail;
import com.renvovan.app.mvvm.roomdatabase.UserPunchDataModel;
import com.renvovan.app.util.Constant;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface OnFragmentInteractionListener {

    //Methods for navigation
    void onFragmentInteraction(String fragmentTag);

    /**
     * Unlike onFragmentInteraction, carries a Bundle so the destination can receive arguments
     * along with the tag.
     */
    void changeFragment(String fragmentTag, Bundle bundle);

    /**
     * The varargs hold positional strings with no declared meaning, so callers and the
     * implementation must agree on their order and count; the same holds for the other String...
     * methods here.
     */
    void initiateEditLeaveSupervisor(String... params);

    void supervisorInitiateEditRegularizationFragment(Bundle bundle);

    void initiateViewLeaveSupervisor(String... params);

    void initiateViewLeave(String... params);
    void initiateEditLeave(String... params);

    void initiateWebView(String pdf_url);
    void removeFromExpandableList(List<String> childData);
    void removeChildFromExpandableList(List<String> childData);

    //Methods for filters
    void performLeaveOnFilter(Bundle bundle);

    void performRegularizationOnFilter(Bundle bundle);

    //    Create common dialog box for all the list
    void showAlert(final String message, String positiveLabel, String negativeLabel, final Constant.ALERT_ENUM alertEnum, Fragment fragment);

    void populateCustomView(LinearLayout linearLayout, HashMap<String, Object> data);

    void onFABMenuPressAnimation();

    void enableActionBarBackButton(boolean show);

    //    Methods for toolbar and accessing activity component
    Toolbar getToolbarInstance();

    AppBarLayout getAppBarLayout();

    ExpandableListView getExpandableList();

    ExpandableListAdapter getExpandableListViewAdapter();

    NavigationView getNavigationViewInstance();

    void setupExpandableListView();

    void setExpandableListViewAdapter(ExpandableListAdapter adapter);

    List<NavDrawerMenuModel> getNavDrawerMenuList();

    /**
     * Pairs the new tag with an OnActivityInteractionListener, linking this fragment-side contract
     * to the activity-side one.
     */
    void changeCurrentFragmentTag(String fragmentTag, OnActivityInteractionListener onActivityInteractionListener);

    FloatingActionMenu getFloatingActionMenu();

    //Methods for access from AlertButton click(AlertCallBackListener)
    void performAddLeaveSupervisor(boolean approved, ArrayList<SubordinateModel> employeeList);

    void performAddLeave();

    //    Method for network call and server response callback
    void makeNetworkCall(String requestDefinition, String... args) throws IOException;

    void makeMultiPartNetworkCall(String requestDefinition, HashMap<String, File> imagePathList, String... params);

    void setNavDrawerNameEmail(UserDetail userDetail);

    //Apply filter
    void openFilterFragment(Bundle bundle);

    void openRegularizationFilterFragment(Bundle bundle);

    void logoutUser();

    /**
     * Returns a whole UserDetail, not only a token.
     */
    UserDetail getAuthTokenFromDb();

    void showProgressBar();

    void hideProgressBar();

    void setDrawerLockMode();

    void setDrawerUnlockState();

    void enableSwipeToOpenDrawer();

    void closeFloatingActionMenu();

    void performLeaveBalanceDetail(Bundle bundle);

    void downloadFile(String downloadPdfUrl, String fileName);

    void signOut();

    void expandNavDrawerGroup(String expandThese);

    void changeActiveExpandableList(String expandThese);

    /**
     * Message-only overload. It carries no enum or fragment for a button callback.
     */
    void showAlert(final String message);

    void saveToOfflineDatabase(UserPunchDataModel punchDataModel);

    void hideKeyboard();

    void replaceProfileFragment();

    void showUpdateMandatoryAlert();

    String getDeviceName();

    boolean checkMarshmallowPermission(int requestCode);

    boolean checkIfAlreadyhavePermission();

    String[] getPermissionsArray();

    boolean isMockSettingsON();

    void showMockLocationAlert(String message);

    /**
     * Returns a list of identifiers, while getNewDeviceId returns a single string.
     */
    ArrayList<String> getDeviceUniqueId();

    String getNewDeviceId();
}
