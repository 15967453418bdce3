/*
 * Hosts every screen shown after login in one fragment container beside a navigation drawer, and
 * receives calls from fragments, replies from the network layer and analytics events. onCreate
 * watches the stored login: with none it goes to LoginActivity, and the first login it sees fixes
 * the session, loads the user details that rebuild the drawer, and opens the start screen. Screens
 * open through changeFragment, which maps a tag to a new fragment, replaces the container and
 * records that tag and listener as current. makeNetworkCall sends a request with the stored token,
 * and onSuccessCode200 delivers the reply to the fragment found by that tag. Offline punches are
 * stored and a sync job is scheduled for them.
 */
package com.renvovan.app.mvvm.ui

import android.Manifest
import android.app.DownloadManager
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ExpandableListView
import android.widget.LinearLayout
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.github.clans.fab.FloatingActionMenu
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.renvovan.app.R
import com.renvovan.app.activity.ActivitySplash
import com.renvovan.app.adapter.ExpandableListAdapter
import com.renvovan.app.bean.NavDrawerMenuModel
import com.renvovan.app.bean.SubordinateModel
import com.renvovan.app.bean.UserDetail
import com.renvovan.app.databinding.AppBarMainBinding
import com.renvovan.app.databinding.CustomViewBodyPayslipBinding
import com.renvovan.app.databinding.CustomViewHeaderPayslipBinding
import com.renvovan.app.databinding.NavHeaderMainBinding
import com.renvovan.app.fragment.*
import com.renvovan.app.interfaces.AnalyticsListener
import com.renvovan.app.interfaces.OkhttpListener
import com.renvovan.app.interfaces.OnActivityInteractionListener
import com.renvovan.app.interfaces.OnAlertCallbackListener
import com.renvovan.app.interfaces.OnFragmentInteractionListener
import com.renvovan.app.mvvm.fragments.*
import com.renvovan.app.mvvm.model.UserDetailModel
import com.renvovan.app.mvvm.roomdatabase.LoginDatabase
import com.renvovan.app.mvvm.roomdatabase.LoginSuccessDataModel
import com.renvovan.app.mvvm.roomdatabase.UserPunchDataModel
import com.renvovan.app.mvvm.viewmodels.LoginViewModel
import com.renvovan.app.mvvm.viewmodels.MainActivityViewModel
import com.renvovan.app.mvvm.viewmodels.UserPermissionsViewModel
import com.renvovan.app.network.ApiClient
import com.renvovan.app.network.NetworkBuilder
import com.renvovan.app.network.ServerConfig
import com.renvovan.app.service.OfflineAttendanceJob
import com.renvovan.app.util.CommonUtils
import com.renvovan.app.util.Constant
import com.renvovan.app.util.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File

/**
 * The host of every screen after login. Fragments navigate, call the server and show alerts
 * through OnFragmentInteractionListener; NetworkBuilder's replies come back through OkhttpListener
 * and are handed to the current fragment.
 */
class MainActivity : AppCompatActivity(), OnFragmentInteractionListener, OkhttpListener,
    AnalyticsListener {

    /**
     * The log tag used by this activity's own log lines.
     */
    val TAG = "MainActivity"

    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navigationView: NavigationView
    private lateinit var expandableListView: ExpandableListView
    private lateinit var appBar: AppBarMainBinding
    private lateinit var navHeader: NavHeaderMainBinding
    private lateinit var drawerToggle: ActionBarDrawerToggle

    private var mExpandableListAdapter: ExpandableListAdapter? = null
    /**
     * Drawer groups in display order. The adapter reads this list, so every change is followed by
     * notifyDataSetChanged.
     */
    private val mNavDrawerMenuList = ArrayList<NavDrawerMenuModel>()
    /**
     * Maps each group to the child labels it shows. setupExpandableListView and
     * removeChildFromExpandableList replace the lists instead of editing them.
     */
    private val mNavDrawerChildList = HashMap<NavDrawerMenuModel, List<String>>()
    /**
     * Holds the one label the adapter highlights; changeActiveExpandableList keeps it to a single
     * entry.
     */
    private val mSelectedMenu = ArrayList<String>()

    /**
     * Set together with mCurrentListener in changeCurrentFragmentTag. The tag finds the fragment
     * that gets a reply; the listener gets the connectivity, error and permission callbacks.
     */
    private var mCurrentTag: String? = null
    private var mCurrentListener: OnActivityInteractionListener? = null
    /**
     * Stays null until the first stored login arrives. It also works as the gate that stops later
     * emissions from reloading details or reopening screens.
     */
    private var mLoginDetails: LoginSuccessDataModel? = null
    /**
     * Null until the details request succeeds. While it is null, the drawer shows only the groups
     * that have no permission check.
     */
    private var mUserDetailModel: UserDetailModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        drawerLayout = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.nav_view)
        expandableListView = findViewById(R.id.expandable_list_view)
        appBar = AppBarMainBinding.bind(findViewById(R.id.app_bar_main))
        navHeader = NavHeaderMainBinding.bind(navigationView.getHeaderView(0))
        setSupportActionBar(appBar.toolbar)
        drawerToggle = ActionBarDrawerToggle(this, drawerLayout, appBar.toolbar, 0, 0)
        drawerLayout.addDrawerListener(drawerToggle)
        drawerToggle.syncState()
        // While enableActionBarBackButton(true) shows the up arrow, tapping it goes back instead
        // of opening the drawer.
        drawerToggle.toolbarNavigationClickListener = View.OnClickListener { onBackPressed() }
        // The menu stays hidden until a fragment shows it through getFloatingActionMenu.
        appBar.fab.visibility = View.GONE
        // Built once without user details, so Home, the newsfeed, Payslip and Logout are there
        // before the server answers.
        setupExpandableListView()
        // Selfies of synced offline punches go once no offline punch is waiting.
        lifecycleScope.launch { deleteOfflineSelfies(LoginDatabase.getInstance(this@MainActivity)) }

        // The LiveData emits again whenever the stored login changes. Null means nobody is logged
        // in.
        LoginViewModel(application).getDetailsFromDb()!!.observe(this) { details ->
            if (details == null) {
                openLogin()
            } else if (mLoginDetails == null) {
                mLoginDetails = details
                loadUserDetails(details.auth_token)
                // After a recreation the fragment manager has already restored a screen in the
                // container, so the start screen is not stacked over it.
                if (currentFragment() == null) openStartScreen(intent)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Ignored until the stored login has arrived, because openStartScreen handles the launch
        // intent's tag then.
        if (intent != null && mLoginDetails != null) openTag(intent.getStringExtra("tag"))
    }

    /** The dashboard is the root screen; the splash's punch request and a notification's tag open theirs on top. */
    private fun openStartScreen(intent: Intent) {
        // The container is empty here, so showFragment leaves the dashboard off the back stack,
        // and back from it leaves the app.
        changeFragment(Constant.FRAGMENT_TAG_DASHBOARD, null)
        // commit is asynchronous. Without running it now, the next changeFragment would also find
        // an empty container, skip addToBackStack, and back would leave the app instead of
        // returning to the dashboard.
        supportFragmentManager.executePendingTransactions()
        if (intent.getStringExtra("START_PUNCH_FRAGMENT") == "true") changeFragment(Constant.FRAGMENT_TAG_PUNCH, null)
        openTag(intent.getStringExtra("tag"))
    }

    private fun openTag(tag: String?) {
        // The literal string "null" is treated like a missing tag.
        if (tag != null && tag != "null" && tag.isNotEmpty()) changeFragment(tag, null)
    }

    /** The user details drive the drawer, the header and the cached permission flags. */
    private fun loadUserDetails(token: String) {
        // Both ViewModels are scoped to this activity, so the same instances are returned for as
        // long as it lives.
        val permissionsViewModel = ViewModelProvider(this).get(UserPermissionsViewModel::class.java)
        ViewModelProvider(this).get(MainActivityViewModel::class.java).userDetails(token)
            .observe(this) { resource ->
                val model = resource.data
                // Loading and failed replies are ignored, and the drawer keeps its current
                // entries.
                if (resource.status != Resource.Status.SUCCESS || model == null) return@observe
                // A server message equal to ERROR_NOT_AUTHORIZED, ignoring case, ends the session
                // even though the request itself succeeded.
                if (Constant.ERROR_NOT_AUTHORIZED.equals(model.message, true)) {
                    logoutUser()
                    return@observe
                }
                mUserDetailModel = model
                permissionsViewModel.saveToDataStore(model)
                // A UserDetail is built only to reuse setNavDrawerNameEmail for the header.
                setNavDrawerNameEmail(UserDetail().apply {
                    employee_name = model.employee_name
                    email = model.email
                })
                // Rebuilt now that mUserDetailModel holds the permission flags.
                setupExpandableListView()
                if (model.is_update_mandatory) showUpdateMandatoryAlert()
            }
    }

    private fun openLogin() {
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so back from the
        // login screen cannot return to this one.
        startActivity(Intent(this, LoginActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    // Navigation: the screen for each tag, opening it and going back.

    private fun fragmentFor(tag: String): Fragment? = when (tag) {
        // Each call builds a new instance. A tag not listed here gives null, and changeFragment
        // then does nothing.
        Constant.FRAGMENT_TAG_DASHBOARD -> DashboardFragment()
        Constant.FRAGMENT_TAG_NEWSFEED -> NewsFeedFragment()
        Constant.FRAGMENT_TAG_PROFILE -> ProfileFragment()
        Constant.FRAGMENT_TAG_PUNCH -> PunchFragment()
        Constant.FRAGMENT_TAG_DIRECTORY -> DirectoryFragment()
        Constant.FRAGMENT_TAG_DIRECTORY_DETAIL -> DirectoryDetailFragment()
        Constant.FRAGMENT_TAG_COMMENTS -> CommentsFragment()
        Constant.FRAGMENT_TAG_LIKES -> LikesListFragment()
        Constant.FRAGMENT_TAG_ANNOUNCEMENT -> AnnouncementDetailsFragment()
        Constant.FRAGMENT_TAG_ALERT_LIST -> AlertListFragment()
        Constant.FRAGMENT_TAG_ALERT_DETAILS -> AlertDetailsFragment()
        Constant.FRAGMENT_TAG_UPCOMING_EVENTS -> UpcomingEventsFragment()
        Constant.FRAGMENT_TAG_UPCOMING_EVENTS_DETAILS -> UpcomingEventDetailsFragment()
        Constant.FRAGMENT_TAG_NOTIFICATIONS -> NotificationsFragment()
        Constant.FRAGMENT_TAG_HOLIDAY_LIST -> HolidayListFragment()
        Constant.FRAGMENT_TAG_COMPOFF_LIST -> CompOffFragment()
        Constant.FRAGMENT_TAG_COMPOFF_ADD_EDIT -> CompOffAddEditFragment()
        Constant.FRAGMENT_TAG_COMPOFF_VIEW -> CompOffViewFragment()
        Constant.FRAGMENT_TAG_TEAM_COMPOFF_LIST -> TeamCompOffListFragment()
        Constant.FRAGMENT_TAG_TEAM_COMPOFF_ADD_EDIT -> TeamCompOffAddFragment()
        Constant.FRAGMENT_TAG_TEAM_COMPOFF_VIEW -> TeamCompOffViewFragment()
        Constant.FRAGMENT_TAG_PAYSLIP -> PayslipFragment()
        Constant.FRAGMENT_TAG_REGULARIZATION -> RegularizationFragment()
        Constant.FRAGMENT_TAG_REGULARIZATION_FILTER -> RegularizationFilterFragment()
        Constant.FRAGMENT_TAG_SOMETHING_WRONG -> SomethingWrongFragment()
        Constant.FRAGMENT_TAG_ADD_REGULARIZATION -> RegularizationAddFragment()
        Constant.FRAGMENT_TAG_EDIT_REGULARIZATION -> RegularizationEditFragment()
        Constant.FRAGMENT_TAG_ADD_TEAM_REGULARIZATION -> TeamRegularizationAddFragment()
        Constant.FRAGMENT_TAG_SALES_REGULARIZATION -> SalesRegularizationFragment()
        Constant.FRAGMENT_TAG_TEAM_REGULARIZATION_REQUESTS -> TeamRegularizationFragment()
        Constant.FRAGMENT_TAG_ADD_FLEXI_BENEFIT -> AddFlexiBenefitFragment()
        Constant.FRAGMENT_TAG_ADD_FLEXI_BENEFIT_REPORT -> AddFlexiBenefitReportFragment()
        Constant.FRAGMENT_TAG_VIEW_FLEXI_BENEFIT -> ViewFlexiBenefitFragment()
        Constant.FRAGMENT_TAG_VIEW_FLEXI_BENEFIT_REPORT -> ViewFlexiReportFragment()
        Constant.FRAGMENT_TAG_MY_FLEXI_BENEFIT -> MyFlexiBenefitFragment()
        Constant.FRAGMENT_TAG_MY_FLEXI_BALANCE -> MyFlexiBalanceFragment()
        Constant.FRAGMENT_TAG_CLAIM_HISTORY -> FlexiClaimHistoryFragment()
        Constant.FRAGMENT_TAG_BANK_HISTORY -> FlexiBankHistoryFragment()
        Constant.FRAGMENT_TAG_MY_EXPENSE -> MyExpenseFragment()
        Constant.FRAGMENT_TAG_TEAM_EXPENSE -> TeamMyExpenseFragment()
        Constant.FRAGMENT_TAG_MULTIPLE_EXPENSE -> MultipleExpenseFragment()
        Constant.FRAGMENT_TAG_SINGLE_EXPENSE -> SingleExpenseFragment()
        Constant.FRAGMENT_TAG_SUBMIT_TICKET -> SubmitTicketFragment()
        // The help tag always loads HELP_URL; initiateWebView shows other URLs under the same tag
        // without going through this map.
        Constant.FRAGMENT_TAG_WEB_VIEW -> WebViewFragment.newInstance(Constant.HELP_URL)
        Constant.FRAGMENT_TAG_LEAVE -> LeaveFragment()
        Constant.FRAGMENT_TAG_LEAVE_FILTER -> LeaveFilterFragment()
        Constant.FRAGMENT_TAG_VIEW_LEAVE -> LeaveViewFragment()
        Constant.FRAGMENT_TAG_ADD_EDIT_LEAVE -> LeaveAddEditFragment()
        Constant.FRAGMENT_TAG_LEAVE_BALANCE -> LeaveBalanceFragment()
        Constant.FRAGMENT_TAG_LEAVE_BALANCE_DETAIL -> LeaveBalanceDetailFragment()
        Constant.FRAGMENT_TAG_TEAM_LEAVE_BALANCE -> TeamLeaveBalanceFragment()
        Constant.FRAGMENT_TAG_TEAM_LEAVE_APPLICATIONS -> TeamLeaveApplicationFragment()
        Constant.FRAGMENT_TAG_ATTENDANCE -> AttendanceFragment()
        Constant.FRAGMENT_TAG_TEAM_ATTENDANCE -> TeamAttendanceFragment()
        else -> null
    }

    override fun changeFragment(fragmentTag: String, bundle: Bundle?) {
        val fragment = fragmentFor(fragmentTag) ?: return
        if (bundle != null) fragment.arguments = bundle
        showFragment(fragment, fragmentTag)
    }

    private fun showFragment(fragment: Fragment, tag: String) {
        val manager = supportFragmentManager
        // replace removes the fragment now in the container, so only one screen is attached at a
        // time.
        val transaction = manager.beginTransaction().replace(R.id.fragment_container, fragment, tag)
        // The first screen is the root: back from it leaves the app.
        if (manager.findFragmentById(R.id.fragment_container) != null) transaction.addToBackStack(tag)
        transaction.commit()
        // Replies go to the screen just opened, also when it does not register itself on resume.
        changeCurrentFragmentTag(tag, fragment as? OnActivityInteractionListener)
        // Closes the drawer in case the screen was opened from it.
        drawerLayout.closeDrawer(GravityCompat.START)
    }

    override fun onFragmentInteraction(fragmentTag: String) = changeFragment(fragmentTag, null)

    override fun changeCurrentFragmentTag(fragmentTag: String, listener: OnActivityInteractionListener?) {
        mCurrentTag = fragmentTag
        mCurrentListener = listener
    }

    /**
     * Boolean is tested first because it is also Serializable. Strings and ArrayLists take the
     * Serializable branch, and a null value reaches the last branch and is stored as a null
     * String.
     */
    private fun bundleOf(vararg pairs: Pair<String, Any?>) = Bundle().apply {
        for ((key, value) in pairs) when (value) {
            is Boolean -> putBoolean(key, value)
            is java.io.Serializable -> putSerializable(key, value)
            else -> putString(key, value as String?)
        }
    }

    /**
     * params[0] carries the leave id.
     */
    override fun initiateViewLeave(vararg params: String) =
        changeFragment(Constant.FRAGMENT_TAG_VIEW_LEAVE, bundleOf("leaveId" to params[0]))

    override fun initiateEditLeave(vararg params: String) =
        changeFragment(Constant.FRAGMENT_TAG_ADD_EDIT_LEAVE, bundleOf("leaveId" to params[0]))

    override fun initiateViewLeaveSupervisor(vararg params: String) =
        changeFragment(Constant.FRAGMENT_TAG_VIEW_LEAVE, bundleOf("leaveId" to params[0],
            "access_by" to true, "employeeId" to params[1], "employeeName" to params[2]))

    override fun initiateEditLeaveSupervisor(vararg params: String) =
        changeFragment(Constant.FRAGMENT_TAG_ADD_EDIT_LEAVE, bundleOf("leaveId" to params[0],
            "access_by" to true, "employeeId" to params[1], "employeeName" to params[2]))

    override fun performAddLeave() = changeFragment(Constant.FRAGMENT_TAG_ADD_EDIT_LEAVE, null)

    /**
     * singleLeave carries the approved flag, and subordinateList carries the employees the
     * supervisor can choose from.
     */
    override fun performAddLeaveSupervisor(approved: Boolean, employeeList: ArrayList<SubordinateModel>?) =
        changeFragment(Constant.FRAGMENT_TAG_ADD_EDIT_LEAVE, bundleOf("access_by" to true,
            "singleLeave" to approved, "subordinateList" to employeeList))

    override fun supervisorInitiateEditRegularizationFragment(bundle: Bundle) =
        changeFragment(Constant.FRAGMENT_TAG_EDIT_REGULARIZATION, bundle)

    override fun openFilterFragment(bundle: Bundle) = changeFragment(Constant.FRAGMENT_TAG_LEAVE_FILTER, bundle)

    override fun openRegularizationFilterFragment(bundle: Bundle) =
        changeFragment(Constant.FRAGMENT_TAG_REGULARIZATION_FILTER, bundle)

    /**
     * The filter screen and the list under it go in one step (so that list does not resume and
     * load again), and the list opens again with the filter's bundle.
     */
    override fun performLeaveOnFilter(bundle: Bundle) {
        // Pops the list entry and everything above it, including the filter screen, right away.
        // The container then holds the screen below, so the new list is added to the back stack.
        // If no entry has that name, nothing is popped.
        supportFragmentManager.popBackStackImmediate(Constant.FRAGMENT_TAG_TEAM_LEAVE_APPLICATIONS,
            FragmentManager.POP_BACK_STACK_INCLUSIVE)
        changeFragment(Constant.FRAGMENT_TAG_TEAM_LEAVE_APPLICATIONS, bundle)
    }

    override fun performRegularizationOnFilter(bundle: Bundle) {
        supportFragmentManager.popBackStackImmediate(Constant.FRAGMENT_TAG_TEAM_REGULARIZATION_REQUESTS,
            FragmentManager.POP_BACK_STACK_INCLUSIVE)
        changeFragment(Constant.FRAGMENT_TAG_TEAM_REGULARIZATION_REQUESTS, bundle)
    }

    override fun performLeaveBalanceDetail(bundle: Bundle) =
        changeFragment(Constant.FRAGMENT_TAG_LEAVE_BALANCE_DETAIL, bundle)

    /**
     * Goes straight to showFragment so the caller's URL is used instead of HELP_URL.
     */
    override fun initiateWebView(pdf_url: String) =
        showFragment(WebViewFragment.newInstance(pdf_url), Constant.FRAGMENT_TAG_WEB_VIEW)

    override fun replaceProfileFragment() = changeFragment(Constant.FRAGMENT_TAG_PROFILE, null)

    override fun onBackPressed() {
        // Back closes an open drawer before it does anything else.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) drawerLayout.closeDrawer(GravityCompat.START)
        else super.onBackPressed()
    }

    // The drawer follows the user's permissions, and each entry opens its screen.

    override fun setupExpandableListView() {
        // With flags null, every ?.x == true check is false, so only the groups without a check
        // are added.
        val flags = mUserDetailModel
        mNavDrawerMenuList.clear()
        mNavDrawerChildList.clear()
        // Keeps only the children whose flag is true. For example, the expense group with both
        // flags false gets an empty list; tapping its header then calls onDrawerEntry with the
        // expense label, which matches no branch and does nothing.
        fun group(label: String, icon: Int, vararg children: Pair<String, Boolean>) {
            val model = NavDrawerMenuModel(label, ContextCompat.getDrawable(this, icon))
            mNavDrawerMenuList.add(model)
            mNavDrawerChildList[model] = children.filter { it.second }.map { it.first }
        }
        group(Constant.NAV_DRAWER_MENU_HOME, R.drawable.ic_baseline_campaign_24)
        group(getString(R.string.view_newsfeed), R.drawable.ic_baseline_article_24)
        if (flags?.is_profile_allowed == true)
            group(Constant.NAV_DRAWER_MENU_PROFILE, R.drawable.ic_profile_small)
        if (flags?.is_employee_directory_applicable == true)
            group(Constant.NAV_DRAWER_MENU_DIRECTORY, R.drawable.ic_baseline_badge_24)
        if (flags?.is_attendance_applicable == true) group(Constant.NAV_DRAWER_MENU_ATTENDANCE, R.drawable.ic_schedule_white_24dp,
            Constant.NAV_DRAWER_SUBMENU_ATTENDANCE to flags.is_my_attendance_applicable,
            Constant.NAV_DRAWER_SUBMENU_REGULARIZATION to true,
            Constant.NAV_DRAWER_SUBMENU_TEAM_ATTENDANCE to flags.is_team_attendance_applicable,
            Constant.NAV_DRAWER_SUBMENU_TEAM_REGULARIZATION_REQUESTS to flags.is_team_regularization_applicable)
        if (flags?.is_leave_applicable == true) group(Constant.NAV_DRAWER_MENU_LEAVE, R.drawable.ic_nav_leave_white,
            Constant.NAV_DRAWER_SUBMENU_LEAVE_BALANCE to flags.is_leave_balance_applicable,
            Constant.NAV_DRAWER_SUBMENU_LEAVE_APPLICATION to flags.is_my_leave_applicable,
            Constant.NAV_DRAWER_SUBMENU_COMPOFF_LIST to flags.is_compoff_applicable,
            Constant.NAV_DRAWER_SUBMENU_HOLIDAY_LIST to true,
            Constant.NAV_DRAWER_SUBMENU_TEAM_LEAVE_APPLICATIONS to flags.is_team_leave_applicable,
            Constant.NAV_DRAWER_SUBMENU_TEAM_LEAVE_BALANCE to flags.is_team_leave_balance_applicable,
            Constant.NAV_DRAWER_SUBMENU_TEAM_COMPOFF_LIST to flags.is_team_compoff_applicable)
        group(Constant.NAV_DRAWER_MENU_PAYSLIP, R.drawable.ic_nav_payslip_white)
        if (flags?.is_expense_applicable == true) group(Constant.NAV_DRAWER_MENU_EXPENSE, R.drawable.ic_nav_expense_rotated_white,
            Constant.NAV_DRAWER_SUBMENU_MY_EXPENSES to flags.is_my_expense_applicable,
            Constant.NAV_DRAWER_SUBMENU_TEAM_EXPENSES to flags.is_team_expense_applicable)
        if (flags?.is_flexi_benefit_applicable == true) group(Constant.NAV_DRAWER_MENU_FLEXI_BENEFIT, R.drawable.ic_baseline_business_center_24,
            Constant.NAV_DRAWER_SUBMENU_MY_FLEXI_BENEFIT to flags.is_my_flexi_benefit_applicable,
            Constant.NAV_DRAWER_SUBMENU_MY_FLEXI_BALANCE to flags.is_my_flexi_balance_applicable,
            Constant.NAV_DRAWER_SUBMENU_TEAM_FLEXI_BENEFIT to flags.is_team_flexi_benefit_applicable)
        group(Constant.NAV_DRAWER_MENU_LOGOUT, R.drawable.ic_label_white_24dp)
        // A new adapter is built on each rebuild, while mSelectedMenu is shared and keeps its
        // selection.
        setExpandableListViewAdapter(ExpandableListAdapter(this, mNavDrawerMenuList, mNavDrawerChildList, mSelectedMenu))
        expandableListView.setOnGroupClickListener { _, _, position, _ ->
            val label = mNavDrawerMenuList[position].header
            // Returning false lets the list expand or collapse the group itself. Only a group with
            // no children opens its own label.
            if (mNavDrawerChildList[mNavDrawerMenuList[position]].isNullOrEmpty()) onDrawerEntry(label)
            false
        }
        expandableListView.setOnChildClickListener { _, _, group, child, _ ->
            onDrawerEntry(mNavDrawerChildList[mNavDrawerMenuList[group]]!![child])
            // true marks the child click as handled.
            true
        }
    }

    /** Each drawer label opens its screen; "Team Flexi Benefit" has none in the app and points to the web portal. */
    private fun onDrawerEntry(label: String) {
        // Labels are compared as text. The newsfeed label comes from a string resource and is
        // looked up on each call.
        val tag = when (label) {
            Constant.NAV_DRAWER_MENU_HOME -> Constant.FRAGMENT_TAG_DASHBOARD
            getString(R.string.view_newsfeed) -> Constant.FRAGMENT_TAG_NEWSFEED
            Constant.NAV_DRAWER_MENU_PROFILE -> Constant.FRAGMENT_TAG_PROFILE
            Constant.NAV_DRAWER_MENU_DIRECTORY -> Constant.FRAGMENT_TAG_DIRECTORY
            Constant.NAV_DRAWER_SUBMENU_ATTENDANCE -> Constant.FRAGMENT_TAG_ATTENDANCE
            Constant.NAV_DRAWER_SUBMENU_REGULARIZATION -> Constant.FRAGMENT_TAG_REGULARIZATION
            Constant.NAV_DRAWER_SUBMENU_TEAM_ATTENDANCE -> Constant.FRAGMENT_TAG_TEAM_ATTENDANCE
            Constant.NAV_DRAWER_SUBMENU_TEAM_REGULARIZATION_REQUESTS -> Constant.FRAGMENT_TAG_TEAM_REGULARIZATION_REQUESTS
            Constant.NAV_DRAWER_SUBMENU_LEAVE_BALANCE -> Constant.FRAGMENT_TAG_LEAVE_BALANCE
            Constant.NAV_DRAWER_SUBMENU_LEAVE_APPLICATION -> Constant.FRAGMENT_TAG_LEAVE
            Constant.NAV_DRAWER_SUBMENU_COMPOFF_LIST -> Constant.FRAGMENT_TAG_COMPOFF_LIST
            Constant.NAV_DRAWER_SUBMENU_HOLIDAY_LIST -> Constant.FRAGMENT_TAG_HOLIDAY_LIST
            Constant.NAV_DRAWER_SUBMENU_TEAM_LEAVE_APPLICATIONS -> Constant.FRAGMENT_TAG_TEAM_LEAVE_APPLICATIONS
            Constant.NAV_DRAWER_SUBMENU_TEAM_LEAVE_BALANCE -> Constant.FRAGMENT_TAG_TEAM_LEAVE_BALANCE
            Constant.NAV_DRAWER_SUBMENU_TEAM_COMPOFF_LIST -> Constant.FRAGMENT_TAG_TEAM_COMPOFF_LIST
            Constant.NAV_DRAWER_MENU_PAYSLIP -> Constant.FRAGMENT_TAG_PAYSLIP
            Constant.NAV_DRAWER_SUBMENU_MY_EXPENSES -> Constant.FRAGMENT_TAG_MY_EXPENSE
            Constant.NAV_DRAWER_SUBMENU_TEAM_EXPENSES -> Constant.FRAGMENT_TAG_TEAM_EXPENSE
            Constant.NAV_DRAWER_SUBMENU_MY_FLEXI_BENEFIT -> Constant.FRAGMENT_TAG_MY_FLEXI_BENEFIT
            Constant.NAV_DRAWER_SUBMENU_MY_FLEXI_BALANCE -> Constant.FRAGMENT_TAG_MY_FLEXI_BALANCE
            // Shows the toast and opens no screen.
            Constant.NAV_DRAWER_SUBMENU_TEAM_FLEXI_BENEFIT -> return CommonUtils.showToast(this, "Please check web portal for Team Flexi Benefits.")
            Constant.NAV_DRAWER_MENU_LOGOUT -> return logoutUser()
            else -> return
        }
        changeFragment(tag, null)
    }

    override fun getExpandableList(): ExpandableListView = expandableListView

    override fun getExpandableListViewAdapter(): ExpandableListAdapter? = mExpandableListAdapter

    override fun setExpandableListViewAdapter(adapter: ExpandableListAdapter) {
        mExpandableListAdapter = adapter
        expandableListView.setAdapter(adapter)
    }

    override fun getNavDrawerMenuList(): List<NavDrawerMenuModel> = mNavDrawerMenuList

    override fun removeFromExpandableList(childData: List<String>) {
        // Removes whole groups whose header is listed. Their entries stay in mNavDrawerChildList
        // but are no longer shown.
        mNavDrawerMenuList.removeAll { it.header in childData }
        mExpandableListAdapter?.notifyDataSetChanged()
    }

    override fun removeChildFromExpandableList(childData: List<String>) {
        // Gives each group a new list without the listed child labels.
        for (group in mNavDrawerMenuList) mNavDrawerChildList[group] = mNavDrawerChildList[group]!!.filter { it !in childData }
        mExpandableListAdapter?.notifyDataSetChanged()
    }

    override fun changeActiveExpandableList(expandThese: String) {
        // Only one label is highlighted at a time.
        mSelectedMenu.clear()
        mSelectedMenu.add(expandThese)
        mExpandableListAdapter?.notifyDataSetChanged()
    }

    override fun expandNavDrawerGroup(expandThese: String) {
        // Finds the first group whose children include the label. With no match the index is -1
        // and nothing is expanded.
        val position = mNavDrawerMenuList.indexOfFirst { mNavDrawerChildList[it]?.contains(expandThese) == true }
        if (position >= 0) expandableListView.expandGroup(position)
    }

    override fun getNavigationViewInstance(): NavigationView = navigationView

    override fun setNavDrawerNameEmail(userDetail: UserDetail) {
        val name = userDetail.employee_name ?: ""
        navHeader.textNavName.text = name
        navHeader.textNavEmail.text = userDetail.email
        // Takes the first letter of the first two non-empty words, upper-cased: "ab cd ef" gives
        // "AC", and an empty name gives "".
        navHeader.textNavDrawerInitials.text =
            name.split(" ").filter { it.isNotEmpty() }.take(2).joinToString("") { it.substring(0, 1).uppercase() }
    }

    override fun setDrawerLockMode() = drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

    override fun setDrawerUnlockState() = drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

    override fun enableSwipeToOpenDrawer() = setDrawerUnlockState()

    override fun enableActionBarBackButton(show: Boolean) {
        // show=true swaps the drawer icon for the up arrow, whose taps go to onBackPressed.
        // Turning it off syncs the icon with the drawer state again.
        drawerToggle.isDrawerIndicatorEnabled = !show
        supportActionBar?.setDisplayHomeAsUpEnabled(show)
        if (!show) drawerToggle.syncState()
    }

    override fun getToolbarInstance(): Toolbar = appBar.toolbar

    override fun getAppBarLayout(): AppBarLayout = appBar.appbarLayout

    override fun getFloatingActionMenu(): FloatingActionMenu = appBar.fab

    override fun closeFloatingActionMenu() = appBar.fab.close(true)

    override fun onFABMenuPressAnimation() = appBar.fab.toggle(true)

    // Alerts and the helpers that fragments call on their host.

    override fun showAlert(message: String, positiveLabel: String?, negativeLabel: String?, alertEnum: Constant.ALERT_ENUM?, fragment: Fragment?) {
        // Button callbacks reach the fragment only if it implements OnAlertCallbackListener; for
        // any other fragment, or null, the buttons just close the dialog.
        val callback = fragment as? OnAlertCallbackListener
        val builder = AlertDialog.Builder(this).setMessage(message).setCancelable(false)
            .setPositiveButton(positiveLabel ?: getString(android.R.string.ok)) { _, _ -> callback?.onPositiveButtonClick(alertEnum) }
        // The negative button is added only when a non-empty label is given.
        if (!negativeLabel.isNullOrEmpty()) builder.setNegativeButton(negativeLabel) { _, _ -> callback?.onNegativeButtonClick(alertEnum) }
        builder.show()
    }

    override fun showAlert(message: String) {
        AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    override fun showUpdateMandatoryAlert() {
        // The dialog cannot be dismissed. Update opens this package's listing through a market:
        // URI and finishes the activity.
        AlertDialog.Builder(this).setCancelable(false)
            .setMessage("A new version of the app is available. Please update to continue.")
            .setPositiveButton("Update") { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                finish()
            }.show()
    }

    /** For replies whose screen has no handler: the message, then back to the screen before. */
    fun alertAndPop(message: String, pop: Boolean) {
        // With pop false, OK only closes the dialog.
        AlertDialog.Builder(this).setMessage(message).setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> if (pop) supportFragmentManager.popBackStack() }.show()
    }

    override fun showMockLocationAlert(message: String) = showAlert(message)

    /** Rows of a payslip section: a JSONObject value is a group with its own rows and total, else a row. */
    override fun populateCustomView(linearLayout: LinearLayout, data: HashMap<String, Any>) {
        val inflater = LayoutInflater.from(this)
        // HashMap iteration order is used, so rows may not appear in the order the server sent
        // them.
        for ((key, value) in data) {
            if (value is JSONObject) {
                val group = CustomViewHeaderPayslipBinding.inflate(inflater, linearLayout, true)
                group.textFixedAllowance.text = key
                // The group value is left blank; its sum goes into textMainTotal.
                group.textFixedAllowanceValue.text = ""
                var total = java.math.BigDecimal.ZERO
                for (name in value.keys()) {
                    addPayslipRow(inflater, group.layoutAllowanceBodySubViewBody, name, value.get(name).toString())
                    // Each value goes through its decimal string, so 0.1 plus 0.2 totals 0.3
                    // exactly. A numeric string such as "12.5" counts, and a value that is not a
                    // number adds 0.
                    total += java.math.BigDecimal(value.optDouble(name, 0.0).toString())
                }
                // stripTrailingZeros alone would turn 1500.0 into 1.5E+3; toPlainString prints it
                // as "1500".
                group.textMainTotal.text = total.stripTrailingZeros().toPlainString()
                val body = group.layoutAllowanceBodySubViewBody
                // Tapping the group header shows or hides its rows.
                group.layoutAllowanceBodySubViewHead.setOnClickListener { body.visibility = if (body.isShown) View.GONE else View.VISIBLE }
            } else addPayslipRow(inflater, linearLayout, key, value.toString())
        }
    }

    private fun addPayslipRow(inflater: LayoutInflater, layout: LinearLayout, name: String, value: String) {
        val row = CustomViewBodyPayslipBinding.inflate(inflater, layout, true)
        row.textHeader.text = name
        row.textHeaderValue.text = value
    }

    override fun showProgressBar() {
        appBar.contentMain.networkProgressBar.visibility = View.VISIBLE
        // FLAG_NOT_TOUCHABLE blocks every touch while the spinner shows. Each reply callback below
        // calls hideProgressBar first, which clears it again.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun hideProgressBar() {
        appBar.contentMain.networkProgressBar.visibility = View.GONE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun hideKeyboard() {
        // With no focused view there is no window token, so nothing is hidden.
        val view = currentFocus ?: return
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Downloads the file the server names into the app's downloads folder. */
    override fun downloadFile(downloadPdfUrl: String, fileName: String?) {
        val url = ServerConfig.rebase(downloadPdfUrl)
        // Uses the given name, then the last path segment of the URL, then "download".
        val name = fileName ?: Uri.parse(url).lastPathSegment ?: "download"
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(name)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(this, android.os.Environment.DIRECTORY_DOWNLOADS, name)
        // The token header is added only when a login is stored.
        mLoginDetails?.let { request.addRequestHeader("authorization", it.auth_token) }
        (getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
        CommonUtils.showToast(this, "Downloading $name")
    }

    /**
     * Null until the stored login has arrived in onCreate.
     */
    override fun getAuthTokenFromDb(): UserDetail? = mLoginDetails?.let {
        UserDetail().apply {
            auth_token = it.auth_token
            company_id = it.company_id
            employee_id = it.employee_id
        }
    }

    override fun getDeviceName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    /**
     * The list holds a single id, the same value getNewDeviceId returns.
     */
    override fun getDeviceUniqueId(): ArrayList<String> = arrayListOf(newDeviceId)

    /**
     * Falls back to Build.FINGERPRINT when ANDROID_ID reads as null.
     */
    override fun getNewDeviceId(): String =
        Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: Build.FINGERPRINT

    override fun getPermissionsArray(): Array<String> =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * True only when every location permission in the array is granted.
     */
    override fun checkIfAlreadyhavePermission(): Boolean = permissionsArray.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns true at once when permission is already granted. Otherwise it asks and returns
     * false, and the answer arrives in onRequestPermissionsResult.
     */
    override fun checkMarshmallowPermission(requestCode: Int): Boolean {
        if (checkIfAlreadyhavePermission()) return true
        ActivityCompat.requestPermissions(this, permissionsArray, requestCode)
        return false
    }

    /**
     * Only the exact setting value "1" counts as on.
     */
    override fun isMockSettingsON(): Boolean =
        Settings.Secure.getString(contentResolver, Settings.Secure.ALLOW_MOCK_LOCATION) == "1"

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // For the punch request, the current listener gets true only when the results array is
        // non-empty and all of it is granted; an empty array counts as denied. Other request codes
        // go to the fragment in the container.
        if (requestCode == Constant.PERMISSION_CODE_PUNCH_TIME) {
            mCurrentListener?.isLocationPermissionAcquired(
                grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
        } else currentFragment()?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /** Results of activities that fragments start through this activity go to the current one. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded to the fragment now in the container, whichever fragment started the activity.
        currentFragment()?.onActivityResult(requestCode, resultCode, data)
    }

    private fun currentFragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * Screen views and exceptions are dropped, and events are only logged.
     */
    override fun trackScreenView(screenName: String?) {}

    override fun trackEvent(category: String?, action: String?, label: String?) {
        Log.d(TAG, "trackEvent: $category $action $label")
    }

    override fun trackException(e: Exception?) {}

    // Offline punches and the session.

    /** Offline punches wait in Room with status "offline" until the sync job finds a network. */
    override fun saveToOfflineDatabase(punchDataModel: UserPunchDataModel) {
        // The status is set before saving so getOfflineAttendance's status = 'offline' query
        // returns the row.
        punchDataModel.status = "offline"
        lifecycleScope.launch {
            saveAttendanceToOfflineDatabase(punchDataModel, LoginDatabase.getInstance(this@MainActivity))
            // Scheduled after the save returns, so the job finds the new row.
            scheduleOfflineSync(this@MainActivity)
        }
    }

    /** Ends the session on the server, then clears what this device keeps of it. */
    override fun logoutUser() {
        // The token is read before anything is cleared.
        val token = token()
        ViewModelProvider(this).get(UserPermissionsViewModel::class.java).clearDataStore()
        lifecycleScope.launch {
            // execute() blocks, so it runs on the IO dispatcher. A failure is only logged, and the
            // local logout goes ahead without a network.
            withContext(Dispatchers.IO) {
                try {
                    ApiClient.retrofit.logoutUser(mapOf("authorization" to token)).execute()
                } catch (e: Exception) {
                    Log.e(TAG, "logoutUser: ", e)
                }
            }
            // Local data is cleared after the server call returns or fails.
            val db = LoginDatabase.getInstance(this@MainActivity)
            deleteLoginAndOfflineData(db)
            deleteOfflineSelfies(db)
            openLogin()
        }
    }

    override fun signOut() = logoutUser()

    // Server calls: each request a fragment names is sent, and its reply goes back to that fragment.

    private fun token() = mLoginDetails?.auth_token ?: ""

    override fun makeNetworkCall(requestDefinition: String, vararg args: String?) {
        // When build returns null, nothing is sent and no spinner is shown.
        val call = NetworkCalls.build(requestDefinition, args) ?: return
        // Without a network, only the current listener is told and no request is made.
        if (!CommonUtils.isNetworkAvailable(this)) {
            mCurrentListener?.onConnectivityIssue()
            return
        }
        // An argument of "true" at call.swipeIndex skips the blocking spinner. An index past the
        // end of the arguments leaves it shown.
        if (args.getOrNull(call.swipeIndex) != "true") showProgressBar()
        val network = NetworkBuilder(this)
        when (call.method) {
            "GET" -> network.getRequest(this, call.url, token(), requestDefinition)
            "POST" -> network.postRequest(this, call.url, token(), call.body ?: "", requestDefinition)
            "PUT" -> network.putRequest(this, call.url, token(), call.body ?: "", requestDefinition)
            "DELETE" -> network.deleteRequest(this, call.url, token(), requestDefinition)
        }
    }

    override fun makeMultiPartNetworkCall(requestDefinition: String, imagePathList: HashMap<String, File>?, vararg params: String?) {
        val call = NetworkCalls.buildMultipart(requestDefinition, params) ?: return
        if (!CommonUtils.isNetworkAvailable(this)) {
            mCurrentListener?.onConnectivityIssue()
            return
        }
        // Multipart uploads always show the spinner.
        showProgressBar()
        // A null file map is sent as an empty one.
        val files = imagePathList ?: HashMap()
        if (call.method == "PUT") NetworkBuilder(this).putMultipartRequest(this, call.url, token(), call.body ?: "", requestDefinition, files)
        else NetworkBuilder(this).postMultipartRequest(this, call.url, token(), call.body ?: "", requestDefinition, files)
    }

    override fun onSuccessCode200(response: JSONObject, apiName: String) {
        hideProgressBar()
        // Prefers the fragment with the stored tag and falls back to whatever is in the container.
        NetworkCalls.deliver(this, supportFragmentManager.findFragmentByTag(mCurrentTag) ?: currentFragment(), response, apiName)
    }

    override fun onErrorCode401(message: String?, apiName: String?) {
        hideProgressBar()
        // A 401 reply ends the session the same way the drawer's Logout does.
        logoutUser()
    }

    override fun onSessionExpire(message: String?) {
        hideProgressBar()
        // The current listener gets the same callback as for a missing network.
        mCurrentListener?.onConnectivityIssue()
    }

    override fun onSomethingWentWrong(message: String?) {
        hideProgressBar()
        mCurrentListener?.onSomethingWentWrong()
    }

    companion object {
        /**
         * A fixed id means scheduling again replaces the pending job, so several offline punches
         * share one sync run.
         */
        private const val OFFLINE_JOB_ID = 1001

        /** Runs OfflineAttendanceJob once a network is there. */
        fun scheduleOfflineSync(context: Context) {
            // NETWORK_TYPE_ANY lets the job run on any kind of connection.
            val job = JobInfo.Builder(OFFLINE_JOB_ID, ComponentName(context, OfflineAttendanceJob::class.java))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build()
            (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).schedule(job)
        }
    }
}
