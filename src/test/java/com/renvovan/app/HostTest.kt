/*
 * Robolectric tests of MainActivity as the host of every screen, run against the test server from
 * AppTestBase. They cover the drawer's groups and children, the routing of server replies and
 * failures to SomethingWrongFragment, alerts and their callbacks, log-out and expired sessions,
 * the mandatory update alert, recreation, and push notifications. Most tests start from
 * openMain(), which leaves the dashboard and its disclaimer alert showing. Some tests redirect or
 * stop the server to force failure paths. The Robolectric controllers recreate the activity or
 * hand it new intents.
 */
package com.renvovan.app

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.renvovan.app.bean.NavDrawerMenuModel
import com.renvovan.app.fragment.AttendanceFragment
import com.renvovan.app.fragment.HolidayListFragment
import com.renvovan.app.fragment.LeaveFragment
import com.renvovan.app.fragment.SomethingWrongFragment
import com.renvovan.app.mvvm.fragments.DashboardFragment
import com.renvovan.app.mvvm.notification.MyFirebaseMessagingService
import com.renvovan.app.mvvm.roomdatabase.LoginDatabase
import com.renvovan.app.mvvm.ui.LoginActivity
import com.renvovan.app.mvvm.ui.MainActivity
import com.renvovan.app.network.ServerConfig
import com.renvovan.app.util.Constant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** MainActivity as the host: drawer, server calls and replies, alerts, log out, notifications. */
@RunWith(RobolectricTestRunner::class)
class HostTest : AppTestBase() {

    /**
     * The fragment in the main container, or null while none is attached.
     */
    private fun MainActivity.current() = supportFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * Header text of each drawer group, in the drawer's order.
     */
    private fun MainActivity.groups() = navDrawerMenuList.map(NavDrawerMenuModel::getHeader)

    /**
     * Polls until the latest dialog is a showing AlertDialog, then returns it.
     */
    private fun latestAlert(): AlertDialog {
        var dialog: AlertDialog? = null
        waitFor("alert") { dialog = ShadowDialog.getLatestDialog() as AlertDialog?; dialog?.isShowing == true }
        return dialog!!
    }

    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** Taps a drawer entry: a group, or a group's child. */
    private fun MainActivity.tapDrawer(group: String, child: String? = null) {
        // Every group is collapsed first, so flat list positions up to the tapped group equal
        // group indexes.
        val list = expandableList
        val position = groups().indexOf(group)
        for (i in 0 until list.expandableListAdapter.groupCount) list.collapseGroup(i)
        list.performItemClick(null, position, 0)
        if (child != null) {
            val index = (0 until list.expandableListAdapter.getChildrenCount(position))
                .first { list.expandableListAdapter.getChild(position, it) == child }
            // With only the tapped group expanded, its children follow it directly: group 3, child
            // 0 has flat position 4.
            list.performItemClick(null, position + 1 + index, 0)
        }
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun drawerFollowsPermissionsAndOpensScreens() {
        val main = openMain()
        assertTrue(main.groups().containsAll(listOf("Home", "My Profile", "Attendance", "Leave", "Payslip", "Log out")))
        val attendance = main.navDrawerMenuList.first { it.header == "Attendance" }
        // The attendance group has exactly four children for this user.
        assertTrue(main.expandableListViewAdapter!!.getChildrenCount(main.groups().indexOf("Attendance")) == 4)

        main.tapDrawer("Attendance", "My Attendance Records")
        waitFor("attendance screen") { main.current() is AttendanceFragment }
        // The group stays expanded after one of its children is opened.
        assertTrue(main.expandableList.isGroupExpanded(main.navDrawerMenuList.indexOf(attendance)))
        main.onBackPressed()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(main.current() is DashboardFragment)
        // Team Flexi Benefit has no screen: it points to the web portal
        main.tapDrawer("Flexi Benefit", "Team Flexi Benefit")
        // Team Flexi Benefit shows a toast and stays on the dashboard instead of changing screen.
        assertEquals("Please check web portal for Team Flexi Benefits.", ShadowToast.getTextOfLatestToast())
        assertTrue(main.current() is DashboardFragment)

        // An employee without a team sees no team entries.
        val employee = openMain(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        val leave = employee.groups().indexOf("Leave")
        val children = (0 until employee.expandableListViewAdapter!!.getChildrenCount(leave))
            .map { employee.expandableListViewAdapter!!.getChild(leave, it) }
        assertTrue("My Applications" in children)
        assertFalse("Team Applications" in children)
    }

    @Test
    fun repliesReachTheScreenAndFailuresOpenTheErrorScreen() {
        val main = openMain()
        main.changeFragment(Constant.FRAGMENT_TAG_HOLIDAY_LIST, null)
        waitFor("holidays") {
            (main.current() as? HolidayListFragment)?.view?.findViewById<RecyclerView>(R.id.rv_holiday_list)?.adapter?.itemCount ?: 0 > 0
        }

        // A reply that is neither 200 nor 401 opens the error screen, whose retry goes back.
        System.setProperty(ServerConfig.PROPERTY, server.baseUrl() + "/missing")
        main.changeFragment(Constant.FRAGMENT_TAG_HOLIDAY_LIST, null)
        waitFor("error screen") { main.current() is SomethingWrongFragment }
        assertEquals("Oops! Something went wrong.", main.findViewById<TextView>(R.id.text_title).text.toString())
        // While the error screen shows, the drawer is locked closed.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
            main.findViewById<DrawerLayout>(R.id.drawer_layout).getDrawerLockMode(androidx.core.view.GravityCompat.START))
        // The address is restored before Retry, so the repeated call succeeds.
        System.setProperty(ServerConfig.PROPERTY, server.baseUrl())
        main.findViewById<Button>(R.id.btn_Retry).performClick()
        waitFor("holidays again") {
            (main.current() as? HolidayListFragment)?.view?.findViewById<RecyclerView>(R.id.rv_holiday_list)?.adapter?.itemCount ?: 0 > 0
        }

        // A failed connection is a connectivity issue.
        server.stop()
        main.changeFragment(Constant.FRAGMENT_TAG_HOLIDAY_LIST, null)
        waitFor("no-internet screen") { main.current() is SomethingWrongFragment }
        assertEquals("There is no internet connection.", main.findViewById<TextView>(R.id.text_title).text.toString())
    }

    @Test
    fun expiredSessionEndsTheSession() {
        val main = openMain()
        // The token is invalidated on the server, so the next call from the app gets a 401.
        serverLogout(main.authTokenFromDb!!.auth_token)
        main.changeFragment(Constant.FRAGMENT_TAG_LEAVE, null)
        waitFor("login screen") { nextStarted()?.component?.className == LoginActivity::class.java.name }
        // Besides opening login, the session end clears the stored token from the login database.
        assertNull(runBlocking { LoginDatabase.getInstance(main)!!.loginDAO().getAuthToken() as String? })
    }

    @Test
    fun disclaimerChoiceIsSent() {
        val main = openMain()
        val alert = latestAlert()
        val token = main.authTokenFromDb!!.auth_token
        // The alert text is the popup_message from the dashboard reply.
        assertEquals(serverGet(DASHBOARD, token).getString("popup_message"), alert.message())
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Accepting is sent to the server, which then stops asking for the popup.
        waitFor("choice stored") { !serverGet(DASHBOARD, token).getBoolean("show_popup") }
    }

    @Test
    fun alertsCallTheScreenBack() {
        val main = openMain()
        latestAlert().dismiss()
        // Records one entry per button: the alert enum for positive, and null for negative.
        val clicks = mutableListOf<Constant.ALERT_ENUM?>()
        val fragment = object : androidx.fragment.app.Fragment(), com.renvovan.app.interfaces.OnAlertCallbackListener {
            override fun onPositiveButtonClick(alertEnum: Constant.ALERT_ENUM?) { clicks.add(alertEnum) }
            override fun onNegativeButtonClick(alertEnum: Constant.ALERT_ENUM?) { clicks.add(null) }
        }
        // showAlert sends the button result back to the fragment passed as its listener, together
        // with the enum given here.
        main.showAlert("Delete it?", "Yes", "No", Constant.ALERT_ENUM.ALERT_REMOVE_PROFILE, fragment)
        val alert = latestAlert()
        assertEquals("Delete it?", alert.message())
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        main.showAlert("Sure?", "Yes", "No", Constant.ALERT_ENUM.ALERT_REMOVE_PROFILE, fragment)
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Both clicks arrived, in order, each from its own alert.
        assertEquals(listOf(Constant.ALERT_ENUM.ALERT_REMOVE_PROFILE, null), clicks)
    }

    @Test
    fun logOutClearsTheSessionAndSplashThenOpensLogin() {
        val main = openMain()
        latestAlert().dismiss()
        val token = main.authTokenFromDb!!.auth_token
        // Log out is a group without children, so only the group is tapped.
        main.tapDrawer("Log out")
        waitFor("login screen") { nextStarted()?.component?.className == LoginActivity::class.java.name }
        assertNull(runBlocking { LoginDatabase.getInstance(main)!!.loginDAO().getAuthToken() as String? })
        // The old token is refused by the server, so the log-out also reached it.
        assertTrue(serverGet(DASHBOARD, token).has("error"))

        // A fresh splash screen finds no stored session and routes to login.
        Robolectric.buildActivity(com.renvovan.app.activity.ActivitySplash::class.java).setup()
        waitFor("splash routing") { nextStarted()?.component?.className == LoginActivity::class.java.name }
    }

    @Test
    fun mandatoryUpdateShowsItsAlert() {
        // The server is told to mark the update as mandatory before the app starts.
        server.setCompanySetting("update_mandatory", true)
        val main = openMain()
        var alert: AlertDialog? = null
        waitFor("update alert") {
            // Several dialogs may be shown at once, so the update alert is picked by its message
            // among them.
            alert = ShadowDialog.getShownDialogs().firstOrNull { (it as? AlertDialog)?.message()?.contains("update") == true } as AlertDialog?
            alert != null
        }
        // the store opens and the app does not go on past the alert
        alert!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The store intent names this package, and MainActivity finishes instead of continuing.
        assertEquals("market://details?id=${main.packageName}", nextStarted()!!.dataString)
        assertTrue(main.isFinishing)
    }

    @Test
    fun recreatedMainKeepsItsScreen() {
        // loginToMain() supplies the intent a completed login would pass to MainActivity.
        val controller = Robolectric.buildActivity(MainActivity::class.java, loginToMain()).setup()
        waitFor("user details") { controller.get().findViewById<TextView>(R.id.text_nav_name).text.isNotEmpty() }
        controller.get().tapDrawer("Attendance", "My Attendance Records")
        waitFor("attendance screen") { controller.get().current() is AttendanceFragment }
        // The back stack depth before recreation, which must survive it.
        val depth = controller.get().supportFragmentManager.backStackEntryCount
        val main = controller.recreate().get()
        // After recreation the login is read from the database again before any screen is
        // restored.
        waitFor("stored login read again") { main.authTokenFromDb != null }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(main.current() is AttendanceFragment)
        assertEquals(depth, main.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun pushNotificationOpensItsScreenAndNewTokenIsSent() {
        val login = loginToMain()
        val controller = Robolectric.buildActivity(MainActivity::class.java, login).setup()
        val main = controller.get()
        waitFor("user details") { main.findViewById<TextView>(R.id.text_nav_name).text.isNotEmpty() }
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Delivers a notification message carrying a tag, and returns the intent saved in the
        // tapped notification's PendingIntent.
        fun notify(title: String, tag: String): android.content.Intent {
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                // gcm.n.e set to "1" marks the bundle as a notification message and not a
                // data-only one.
                putString("gcm.n.e", "1")
                putString("gcm.notification.title", title)
                putString("gcm.notification.body", title)
                putString("tag", tag)
            }))
            // single() fails if more than one notification is posted, so each new notification
            // must replace the one before it.
            return shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        }
        // each notification's tap carries its own tag, not the one of the notification before
        assertEquals(Constant.FRAGMENT_TAG_HOLIDAY_LIST, notify("Holiday list", Constant.FRAGMENT_TAG_HOLIDAY_LIST).getStringExtra("tag"))
        val intent = notify("Leave approved", Constant.FRAGMENT_TAG_LEAVE)
        assertEquals(Constant.FRAGMENT_TAG_LEAVE, intent.getStringExtra("tag"))
        // Hands the tapped intent to the running activity, which opens the tagged screen.
        controller.newIntent(intent)
        waitFor("leave screen") { main.current() is LeaveFragment }

        // A cold start with the tag opens the same screen above the dashboard.
        val started = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitFor("leave screen at start") { started.current() is LeaveFragment }

        // a data-only message shows its notification too
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("tag", Constant.FRAGMENT_TAG_HOLIDAY_LIST) }))
        assertEquals(Constant.FRAGMENT_TAG_HOLIDAY_LIST,
            shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent.getStringExtra("tag"))

        service.onNewToken("push-token-1")
        // The new push token is sent to the server, which stores it for the signed-in supervisor.
        waitFor("token sent") { server.pushTokenOf(SUPERVISOR_EMAIL) == "push-token-1" }
    }

    /**
     * Invalidates the token on the server with the same DELETE the app would send; the response is
     * closed unread.
     */
    private fun serverLogout(token: String) {
        val request = okhttp3.Request.Builder().url(server.baseUrl() + "/logout").delete().header("authorization", token).build()
        okhttp3.OkHttpClient().newCall(request).execute().close()
    }
}
