/*
 * Drives the attendance screens end to end under Robolectric against the stub HR server the base
 * class starts, checking both what the app shows and what it leaves on the server. Each test logs
 * in through the real screens, opens the punch screen, feeds location fixes through the location
 * service that screen starts, and answers the confirmation, device and alert dialogs it finds
 * among the shown dialogs. The private helpers after the tests carry these steps; most of them
 * poll with waitFor, because network replies and posted work arrive later. Spinners are switched
 * to device-like selection for the length of each test through a system property.
 */
package com.renvovan.app

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.job.JobScheduler
import android.content.Context
import android.hardware.Camera
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.renvovan.app.camerax.CameraXMainActivity
import com.renvovan.app.fragment.PunchFragment
import com.renvovan.app.fragment.SalesRegularizationFragment
import com.renvovan.app.mvvm.fragments.DashboardFragment
import com.renvovan.app.mvvm.repositories.UserPermissionsRepo
import com.renvovan.app.mvvm.roomdatabase.LoginDatabase
import com.renvovan.app.mvvm.ui.MainActivity
import com.renvovan.app.network.ServerConfig
import com.renvovan.app.service.LocationTrackerService
import com.renvovan.app.service.OfflineAttendanceJob
import com.renvovan.app.util.Constant
import java.net.ServerSocket
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Punch, selfie, device registration, today's log, offline punch and sync, my and team attendance. */
@RunWith(RobolectricTestRunner::class)
class AttendanceTest : AppTestBase() {

    /**
     * The application that every permission, system service and shadow below is taken from.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Fixed to the Asia/Kolkata zone, so the day used in queries and expected texts does not
     * depend on the machine's zone.
     */
    private val today get() = LocalDate.now(ZoneId.of("Asia/Kolkata"))
    /**
     * Today's punch log on the server; the date is written day first, two digits each, then a
     * four-digit year.
     */
    private val logsToday get() = "companies/company_id/employees/employee_id/employee_daily_attendances/daily_punch_ins" +
            "?portal_type=Employee&date=" + today.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))

    /** As on a device, a spinner reports a selection only when it changes (Robolectric's default reports every call). */
    @Before
    fun realSpinners() {
        // Set before each test builds its activities, so the spinners they create already see the
        // switch.
        System.setProperty(REAL_SPINNER_SELECTION, "true")
    }

    @After
    fun defaultSpinners() {
        // Cleared so other test classes in the same JVM get Robolectric's default spinner
        // behaviour again.
        System.clearProperty(REAL_SPINNER_SELECTION)
    }

    // One test per job.

    @Test
    fun punchShowsLastPunchPlaceAndFencesAndPostsThePunch() {
        // Without location permission the press ends in the permissions alert instead, as the
        // refusal test shows.
        grantLocation()
        // This user has a geofence, which the punch map draws as a circle.
        val main = openMain(FENCED_EMAIL, FENCED_PASSWORD)
        val punch = openPunch(main)
        // With no earlier punch the last-entry line falls back to this text.
        assertEquals("Last Entry: No Records Found", text(main, R.id.text_last_punch))
        // The service is kept so a second fix can be sent through it while the confirmation is
        // open.
        val tracker = giveFix(main, 19.0770, 72.8780, "Bandra Kurla Complex, Mumbai")
        // single() also fails the test unless exactly one fence circle is drawn.
        val fence = map(punch).circles.single()
        assertEquals(19.0760, fence.center.latitude, 1e-9)
        assertEquals(72.8777, fence.center.longitude, 1e-9)
        assertEquals(500.0, fence.radius, 0.0)

        pressPunch(main)
        val confirm = dialogWith(R.id.button_confirm)
        assertEquals("Hi, John", text(confirm, R.id.text_dialog_name))
        // The confirmation must show the same date as the punch screen.
        assertEquals(text(main, R.id.text_current_date), text(confirm, R.id.text_dialog_date))
        // 12-hour time with seconds and a marker, such as 09:05:30 AM.
        assertTrue(text(confirm, R.id.text_dialog_time).matches(Regex("\\d\\d:\\d\\d:\\d\\d [AP]M")))
        assertEquals("Bandra Kurla Complex, Mumbai", text(confirm, R.id.text_dialog_location))
        // A fix arriving while the dialog is open must replace its location, and the posted punch
        // must carry the newer place, as checked below.
        move(tracker, 19.0765, 72.8780, "BKC Gate 2, Mumbai")
        waitFor("moved") { text(confirm, R.id.text_dialog_location) == "BKC Gate 2, Mumbai" }
        confirmWith("At the client office")
        // The first punch from a device asks to register it; that dialog comes before the success
        // dialog with its close button.
        register()
        dialogWith(R.id.btn_close).findViewById<View>(R.id.btn_close).performClick()

        // Read back as a second client, using the token the app stored.
        val log = serverGet(logsToday, token(main)).getJSONArray("daily_logs").getJSONObject(0)
        // Both parts are printed as doubles, so a trailing zero is dropped: a longitude of 72.8780
        // is stored as 72.878.
        assertEquals("19.0765,72.878", log.getString("coordinate"))
        assertEquals("BKC Gate 2, Mumbai", log.getString("location"))
        // The screen writes the date as abbreviated month, unpadded day and year in US form, then
        // the time string the server keeps.
        val shown = today.format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US)) + " " + log.getString("time")
        waitFor("last punch") { text(main, R.id.text_last_punch) == "Last Entry: $shown" }
    }

    @Test
    fun selfieIsTakenWithTheFrontCameraAndSent() {
        grantLocation()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Back camera at id 0 and front at id 1, so an opened id of 1 below proves the front one
        // was chosen.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        val main = openMain(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        openPunch(main)
        giveFix(main, 18.5204, 73.8567, "FC Road, Pune")
        pressPunch(main)
        // Capturing presses the camera screen's only button and must end with RESULT_OK.
        assertEquals(Activity.RESULT_OK, takeSelfie(main, capture = true))
        assertEquals(1, ShadowCamera.getLastOpenedCameraId())
        // The capture leaves a non-empty pic.jpg in the app's files directory.
        assertTrue(java.io.File(app.filesDir, "pic.jpg").length() > 0)

        val confirm = dialogWith(R.id.button_confirm)
        // After a selfie the confirmation shows the photo view.
        assertEquals(View.VISIBLE, confirm.findViewById<View>(R.id.punching_photo).visibility)
        confirm.findViewById<EditText>(R.id.attendance_comment).setText("Selfie punch")
        confirm.findViewById<View>(R.id.button_confirm).performClick()
        register()
        dialogWith(R.id.btn_close)
        val selfie = serverGet(logsToday, token(main)).getJSONArray("daily_logs").getJSONObject(0).getString("selfie_image")
        // The value itself is the failure message, so a wrong name is shown.
        assertTrue(selfie, selfie.endsWith(".jpg"))
    }

    @Test
    fun newAndChangedDevicesAreRegisteredFromTheirDialogs() {
        // Stops at the device dialog, which this test inspects instead of answering through
        // register.
        val main = punchAtTheOffice("First punch")
        val register = dialogWith(R.id.text_current_device)
        assertEquals("New Device Registration", text(register, R.id.text_dialog_name))
        // The dialog shows the name the activity reports for this device.
        assertEquals("Device Name: " + main.deviceName, text(register, R.id.text_current_device))
        register.findViewById<View>(R.id.button_confirm).performClick()
        dialogWith(R.id.btn_close).dismiss()
        // The server now holds the id the activity reported when registering.
        assertEquals(main.newDeviceId, serverGet(DASHBOARD, token(main)).getString("device_id"))

        // A new ANDROID_ID makes the app see another device, so the next punch offers an update
        // rather than a new registration.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a-new-phone")
        punchWithComment(main, "From the new phone")
        val update = dialogWith(R.id.text_current_device)
        assertEquals("Update Registered Device", text(update, R.id.text_dialog_name))
        assertEquals("Update", update.findViewById<Button>(R.id.button_confirm).text.toString())
        update.findViewById<View>(R.id.button_confirm).performClick()
        dialogWith(R.id.btn_close)
        assertEquals("a-new-phone", serverGet(DASHBOARD, token(main)).getString("device_id"))
        // Both punches are stored; registering and updating the device drop neither.
        assertEquals(2, serverGet(logsToday, token(main)).getJSONArray("daily_logs").length())
    }

    @Test
    fun logsButtonListsTodaysPunches() {
        val main = punchAtTheOffice("Morning")
        register()
        dialogWith(R.id.btn_close).findViewById<View>(R.id.btn_close).performClick()

        main.findViewById<View>(R.id.btnAttendanceLogs).performClick()
        // The logs button opens a dialog holding a list of today's punches.
        val list = dialogWith(R.id.list_view_daily_logs).findViewById<ListView>(R.id.list_view_daily_logs)
        assertEquals(1, list.adapter.count)
        // getView builds the row directly, since a ListView in a dialog is not laid out here.
        val row = list.adapter.getView(0, null, list)
        assertEquals("MG Road, Bengaluru", row.findViewById<TextView>(R.id.text_dialog_check_in_location).text.toString())
        val log = serverGet(logsToday, token(main)).getJSONArray("daily_logs").getJSONObject(0)
        assertEquals(log.getString("time"), row.findViewById<TextView>(R.id.text_dialog_check_in_time).text.toString())
        // a tap opens the map app on the punch's pin
        row.findViewById<View>(R.id.layout_parent).performClick()
        // The coordinate string from the server goes into both parts of the geo URI, with the
        // place as the pin's label.
        val at = log.getString("coordinate")
        assertEquals("geo:$at?q=$at(MG Road, Bengaluru)", nextStarted()!!.dataString)
    }

    @Test
    fun offlinePunchIsStoredAndSyncedByTheJob() {
        // The selfie employee with a front camera, at the point where the press has started the
        // camera.
        var main = pressPunchWithFrontCamera()
        // This first punch goes out online and registers the device, which an offline punch needs
        // later.
        takeSelfie(main, capture = true)
        confirmWith("Online")
        register()
        dialogWith(R.id.btn_close).dismiss()

        // The next start caches the registered device; then the network goes.
        main = restartMain()
        // The repository's stored user details, read as a flow.
        val cache = UserPermissionsRepo(app).userDetailModel
        // Polls the first emitted value until it carries the registered device; without it the
        // offline punch would be refused as an unregistered device, as in
        // offlinePunchOnAnUnregisteredDeviceIsNotStored.
        waitFor("device cached") { runBlocking { cache.first().device_id } == main.newDeviceId }
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Kept so the network can be given back before the sync.
        val network = connectivity.activeNetworkInfo
        // No active network is how the app sees being offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        openPunch(main)
        giveFix(main, 18.5204, 73.8567, "FC Road, Pune")
        pressPunch(main)
        takeSelfie(main, capture = true)
        // Kept to compare with the time the server gets once the stored punch is synced.
        val time = text(dialogWith(R.id.button_confirm), R.id.text_dialog_time)
        confirmWith("Offline")
        alert(app.getString(R.string.offline_alert))
        val dao = LoginDatabase.getInstance(app)!!.offlineAttendaceDAO()
        // The row is written off the main thread, so the count is polled.
        waitFor("offline row") { runBlocking { dao.getOfflineCount() } == 1 }
        val selfies = app.filesDir.listFiles()!!.filter { it.name.startsWith("JPEG_") }
        // Exactly one JPEG_ selfie file is on disk; these are expected to be gone after the sync
        // and a restart.
        assertEquals(1, selfies.size)
        // Storing the punch schedules exactly one job, and it runs OfflineAttendanceJob.
        val job = (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs.single()
        assertEquals(OfflineAttendanceJob::class.java.name, job.service.className)

        // The network is back, so the job is run by hand against each server address in turn.
        shadowOf(connectivity).setActiveNetworkInfo(network)
        // A sync that cannot reach the server keeps the row and asks to run again.
        val url = System.getProperty(ServerConfig.PROPERTY)
        // ServerSocket(0) hands out a free port and use closes it at once, so nothing listens
        // there and the sync's request fails to connect.
        System.setProperty(ServerConfig.PROPERTY, "http://127.0.0.1:" + ServerSocket(0).use { it.localPort } + "/api/v1")
        val unreached = Robolectric.buildService(OfflineAttendanceJob::class.java).create().get()
        // The job is started directly with no parameters; the shadow records whether it finished
        // and asked to be rescheduled.
        unreached.onStartJob(null)
        waitFor("unreached sync ended") { shadowOf(unreached).isJobFinished }
        // A failed sync asks to run again and, as the next line checks, keeps the stored row.
        assertTrue(shadowOf(unreached).isRescheduleNeeded)
        assertEquals(1, runBlocking { dao.getOfflineCount() })
        // The stub's address is restored so the second run reaches it.
        System.setProperty(ServerConfig.PROPERTY, url)
        val sync = Robolectric.buildService(OfflineAttendanceJob::class.java).create().get()
        sync.onStartJob(null)
        var logs = JSONArray()
        // Polls the server until the online and the offline punch are both there.
        waitFor("synced punch") { logs = serverGet(logsToday, token(main)).getJSONArray("daily_logs"); logs.length() == 2 }
        val synced = (0 until 2).map { logs.getJSONObject(it) }.single { it.getString("comment") == "Offline" }
        // The dialog's time has seconds and the server's does not: 09:05:30 AM gives 09:05 plus "
        // AM", that is 09:05 AM.
        assertEquals(time.substring(0, 5) + time.substring(8), synced.getString("time"))
        assertEquals("FC Road, Pune", synced.getString("location"))
        assertEquals("mobile app", synced.getString("capture_type"))
        assertTrue(synced.getString("selfie_image").endsWith(".jpg"))
        waitFor("sync ended") { shadowOf(sync).isJobFinished }
        // A sync that reached the server finishes without asking to run again and empties the
        // table.
        assertFalse(shadowOf(sync).isRescheduleNeeded)
        assertEquals(0, runBlocking { dao.getOfflineCount() })

        restartMain()
        // After the sync, the next start of the main screen removes the stored selfie files.
        waitFor("selfies deleted") { selfies.none { it.exists() } }
    }

    @Test
    fun myAttendanceShowsTheMonthAndADaysLog() {
        val main = punchAtTheOffice("Morning")
        register()
        dialogWith(R.id.btn_close).dismiss()

        // Switches to the user's own attendance month.
        main.changeFragment(Constant.FRAGMENT_TAG_ATTENDANCE, null)
        val list = recycler(main)
        // One row for each day from the first of the month up to today.
        assertEquals(today.dayOfMonth, list.adapter!!.itemCount)
        // Positions start at zero, so today's row sits one below its day number.
        val row = row(list, today.dayOfMonth - 1)
        assertTrue(row.findViewById<TextView>(R.id.text_attendance).text.startsWith("Present"))
        // Tapping a day opens that day's logs, here the single morning punch.
        row.findViewById<View>(R.id.layout_parent_my_attendance).performClick()
        val logs = dialogWith(R.id.list_view_daily_logs).findViewById<ListView>(R.id.list_view_daily_logs)
        assertEquals(1, logs.adapter.count)
    }

    @Test
    fun teamAttendanceShowsTheChosenEmployeesDaysAndLogs() {
        val main = openMain()
        main.changeFragment(Constant.FRAGMENT_TAG_TEAM_ATTENDANCE, null)
        // Waits for three entries: a prompt and the supervisor's two team members.
        waitFor("team") { main.findViewById<Spinner>(R.id.spinner_employee_name)?.adapter?.count == 3 }
        val employees = main.findViewById<Spinner>(R.id.spinner_employee_name)
        assertEquals(listOf("Select an employee", "Ravi Kumar", "Meera Iyer"), (0 until 3).map { employees.adapter.getItem(it) })
        // a pull before anyone is chosen leaves the screen taking touches
        val swipe = main.findViewById<SwipeRefreshLayout>(R.id.attendance_swipe_refresh_layout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // A zero bit means the window does not block touches after a refresh with nobody chosen.
        assertEquals(0, main.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        // Position 1 is the first team member; with the device-like spinners this fires the
        // selection once.
        employees.setSelection(1)
        val list = recycler(main)
        // The server files the records under the employee id used in the path.
        val records = serverGet("companies/company_id/employees/102/employee_daily_attendances/load_attendance_records" +
                "?month_year=&portal_type=Employee", token(main)).getJSONArray("102")
        // One row for each record the server returns.
        assertEquals(records.length(), list.adapter!!.itemCount)
        val row = row(list, 0)
        // The row shows the record's tool_tip text.
        assertEquals(records.getJSONObject(0).getString("tool_tip"), row.findViewById<TextView>(R.id.text_attendance).text.toString())
        row.findViewById<View>(R.id.layout_parent_my_attendance).performClick()
        // That day has no logs, so the dialog's list is empty.
        assertEquals(0, dialogWith(R.id.list_view_daily_logs).findViewById<ListView>(R.id.list_view_daily_logs).adapter.count)
    }

    // Rules and error paths.

    @Test
    fun splashRequestOpensPunchOverTheDashboard() {
        // The main screen reads this extra as the string "true".
        val intent = loginToMain().putExtra("START_PUNCH_FRAGMENT", "true")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The punch screen opens on top of the dashboard, so back returns to the dashboard below.
        waitFor("punch screen") { main.supportFragmentManager.findFragmentById(R.id.fragment_container) is PunchFragment }
        main.onBackPressed()
        waitFor("dashboard") { main.supportFragmentManager.findFragmentById(R.id.fragment_container) is DashboardFragment }
    }

    @Test
    fun punchIsRefusedWithoutPermissionOnAMockFixAndWithLocationOff() {
        val main = openMain()
        openPunch(main)
        val permissions = main.permissionsArray
        // -1 is PERMISSION_DENIED for every requested permission, so the next press shows the
        // permissions alert.
        main.onRequestPermissionsResult(Constant.PERMISSION_CODE_PUNCH_TIME, permissions, IntArray(permissions.size) { -1 })
        main.findViewById<View>(R.id.btnPunch).performClick()
        alert("Please Enable All App Permissions.")

        grantLocation()
        // 0 is PERMISSION_GRANTED for all of them.
        main.onRequestPermissionsResult(Constant.PERMISSION_CODE_PUNCH_TIME, permissions, IntArray(permissions.size) { 0 })
        pressPunch(main)
        val confirm = dialogWith(R.id.button_confirm)
        confirm.findViewById<View>(R.id.button_confirm).performClick()
        // An empty comment sets an error on the field and leaves the dialog open.
        assertEquals("Comment is mandatory", confirm.findViewById<EditText>(R.id.attendance_comment).error)
        confirmWith("Before a fix")
        // Confirming before any fix only shows this toast.
        assertEquals("Please wait while fetching location.", ShadowToast.getTextOfLatestToast())
        // A fix flagged as mock makes the punch show the mock-location alert instead.
        giveFix(main, 12.9716, 77.5946, "MG Road, Bengaluru", mock = true)
        punchWithComment(main, "Mocked")
        alert(app.getString(R.string.mock_location_alert))

        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // With both providers off, a press opens the location settings screen for a result with
        // request code 1.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        main.findViewById<View>(R.id.btnPunch).performClick()
        // The press's location check is posted, so the looper runs it before reading the started
        // activity.
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.action)
        assertEquals(1, settings.requestCode)
        // None of these refused presses left a punch on the server.
        assertEquals(0, serverGet(logsToday, token(main)).getJSONArray("daily_logs").length())
    }

    @Test
    fun punchOutsideTheFencesOffersGpsRegularization() {
        grantLocation()
        val main = openMain(FENCED_EMAIL, FENCED_PASSWORD)
        openPunch(main)
        // A fix away from this user's fence.
        giveFix(main, 18.5204, 73.8567, "FC Road, Pune")
        punchWithComment(main, "Visiting a customer")
        register()
        // Past the device dialog the punch is refused with this alert; its positive button offers
        // regularization.
        alert("outside your permitted location").getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("regularization") { main.supportFragmentManager.findFragmentById(R.id.fragment_container) is SalesRegularizationFragment }
        val args = main.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireArguments()
        // The regularization screen gets the address and the latitude as strings.
        assertEquals("FC Road, Pune", args.getString("address"))
        assertEquals("18.5204", args.getString("latitude"))
        // The refused punch never reached the server.
        assertEquals(0, serverGet(logsToday, token(main)).getJSONArray("daily_logs").length())
    }

    @Test
    fun offlinePunchOnAnUnregisteredDeviceIsNotStored() {
        grantLocation()
        val main = openMain()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Offline from the start, so opening the punch screen shows the no-connection toast.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        openPunch(main)
        assertEquals(app.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast())
        giveFix(main, 12.9716, 77.5946, "MG Road, Bengaluru")
        punchWithComment(main, "No network")
        // Offline, a device that is not registered gets this alert and nothing is stored.
        alert(app.getString(R.string.different_device_alert))
        assertEquals(0, runBlocking { LoginDatabase.getInstance(app)!!.offlineAttendaceDAO().getOfflineCount() })
    }

    @Test
    fun dismissedCameraShowsNoConfirmation() {
        val main = pressPunchWithFrontCamera()
        // Backing out of the camera returns RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, takeSelfie(main, capture = false))
        // No confirmation may appear after a dismissed camera.
        assertNull(ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.button_confirm) != null })
    }

    // The user's and the device's steps.

    /** The selfie employee at the punch screen with a front camera and a fix, the punch button pressed. */
    private fun pressPunchWithFrontCamera(): MainActivity {
        grantLocation()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Only one camera, facing front.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        val main = openMain(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        openPunch(main)
        giveFix(main, 18.5204, 73.8567, "FC Road, Pune")
        pressPunch(main)
        return main
    }

    private fun grantLocation() =
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * The token the activity holds from the stored login; a missing one fails the test.
     */
    private fun token(main: MainActivity) = main.authTokenFromDb!!.auth_token

    /** A second start of the main screen, with the stored login. */
    private fun restartMain(): MainActivity {
        // Built without an intent, so it runs on the login stored by the earlier start.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Filled once the stored user details have loaded.
        waitFor("user details") { main.findViewById<TextView>(R.id.text_nav_name).text.isNotEmpty() }
        return main
    }

    /** Opens the punch screen from the dashboard's "mark attendance" and waits for the last punch. */
    /** Opens the punch screen with location granted and a fix at the office, and punches with the comment. */
    private fun punchAtTheOffice(comment: String): MainActivity {
        grantLocation()
        val main = openMain()
        openPunch(main)
        giveFix(main, 12.9716, 77.5946, "MG Road, Bengaluru")
        punchWithComment(main, comment)
        return main
    }

    private fun openPunch(main: MainActivity): PunchFragment {
        var button: View? = null
        // The dashboard shows the button once its data has loaded; clicking earlier would do
        // nothing.
        waitFor("mark attendance") { button = main.findViewById(R.id.mark_attendance_btn); button?.visibility == View.VISIBLE }
        button!!.performClick()
        // The punch screen is ready once its last-punch line has text.
        waitFor("punch screen") { main.findViewById<TextView>(R.id.text_last_punch)?.text?.startsWith("Last Entry") == true }
        return main.supportFragmentManager.findFragmentById(R.id.fragment_container) as PunchFragment
    }

    /** Runs the location service the punch screen started, with a fix and its address from the device. */
    private fun giveFix(main: MainActivity, lat: Double, lng: Double, address: String, mock: Boolean = false): LocationTrackerService {
        // The intent is the one the punch screen started; startCommand runs onStartCommand with
        // flags 0 and start id 1.
        val service = Robolectric.buildService(LocationTrackerService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1).get()
        // The first fix goes through move like every later one.
        move(service, lat, lng, address, mock)
        // The address reaches the screen after geocoding, so it is polled.
        waitFor("address") { text(main, R.id.text_current_address) == address }
        return service
    }

    /** The next fix, after the service's five seconds between updates. */
    private fun move(service: LocationTrackerService, lat: Double, lng: Double, address: String, mock: Boolean = false) {
        // Moves the main looper's clock five seconds so the service's next update is due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Sets what the service's geocoder returns, before the fix that triggers the lookup.
        shadowOf(ReflectionHelpers.getField<Geocoder>(service, "mGeocoder"))
            .setFromLocation(listOf(Address(Locale.US).apply { setAddressLine(0, address) }))
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply {
                // Accuracy and both times are set so the fix looks like a real reading to the app.
                latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos(); isMock = mock
            })
    }

    private fun map(punch: PunchFragment): GoogleMap {
        var map: GoogleMap? = null
        (punch.childFragmentManager.findFragmentById(R.id.googleMap) as SupportMapFragment).getMapAsync { map = it }
        // getMapAsync answers through the looper, which waitFor runs.
        waitFor("map") { map != null }
        return map!!
    }

    private fun punchWithComment(main: MainActivity, comment: String) {
        pressPunch(main)
        confirmWith(comment)
    }

    /**
     * Presses the punch button until the press gets through to the confirmation or the camera. The
     * press's location check is posted to the main thread; when a reload of the user's details
     * (a late reply or stored-details update) runs before it, the screen takes the check for its
     * own set-up one and the press does nothing, so the user presses again.
     */
    private fun pressPunch(main: MainActivity) = waitFor("press to get through") {
        // The click is repeated on each poll until it gets through.
        main.findViewById<View>(R.id.btnPunch).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Through means the camera was started for a result or a confirmation dialog is showing.
        shadowOf(main).peekNextStartedActivityForResult() != null ||
            ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.button_confirm) != null }
    }

    private fun confirmWith(comment: String) {
        val confirm = dialogWith(R.id.button_confirm)
        // Confirms with this comment; an empty one is refused, as the refusal test shows.
        confirm.findViewById<EditText>(R.id.attendance_comment).setText(comment)
        confirm.findViewById<View>(R.id.button_confirm).performClick()
    }

    /** Answers the new-device dialog of a first punch. */
    private fun register() {
        val dialog = dialogWith(R.id.text_current_device)
        dialog.findViewById<View>(R.id.button_confirm).performClick()
    }

    /** Runs the camera screen the punch started, as the system would, and hands its result back. */
    private fun takeSelfie(main: MainActivity, capture: Boolean): Int {
        // Runs the posted work so the started camera screen is recorded.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(main).nextStartedActivityForResult
        // The punch must have started the camera screen.
        assertEquals(CameraXMainActivity::class.java.name, started.intent.component!!.className)
        val camera = Robolectric.buildActivity(CameraXMainActivity::class.java, started.intent).setup().get()
        // The first child of the content view is the camera layout, which holds exactly one
        // Button.
        val screen = camera.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        if (capture) (0 until screen.childCount).map { screen.getChildAt(it) }.filterIsInstance<Button>().single().performClick()
        else camera.onBackPressed()
        // Capture or back, the camera screen must finish itself.
        assertTrue(camera.isFinishing)
        val result = shadowOf(camera).resultCode
        // Hands the camera's result back to the main screen, as the system would.
        shadowOf(main).receiveResult(started.intent, result, shadowOf(camera).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    private fun recycler(main: MainActivity): RecyclerView {
        var list: RecyclerView? = null
        // Polls until the list exists and its adapter has rows.
        waitFor("records") { list = main.findViewById(R.id.attendance_rcview); (list?.adapter?.itemCount ?: 0) > 0 }
        return list!!
    }

    /** The row at a position, scrolled into view and laid out. */
    private fun row(list: RecyclerView, position: Int): View {
        // Scrolling first puts the position within what the layout below lays out.
        list.scrollToPosition(position)
        // The list is not laid out on its own here, so it is measured at a phone-sized 1080 by
        // 1920 and laid out, which creates the row's holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun dialogWith(viewId: Int): Dialog {
        var dialog: Dialog? = null
        waitFor("dialog") {
            // Dialogs stay in the shown list after earlier steps, so the newest showing one that
            // holds the view is taken.
            dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(viewId) != null }
            dialog != null
        }
        return dialog!!
    }

    /** Waits for the alert whose message holds this text. */
    private fun alert(message: String): AlertDialog {
        var alert: AlertDialog? = null
        waitFor("alert: $message") {
            // Only AlertDialogs are searched, by the text of their message view.
            alert = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
                .lastOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.contains(message) == true }
            alert != null
        }
        return alert!!
    }

    private fun text(main: MainActivity, id: Int) = main.findViewById<TextView>(id).text.toString()

    private fun text(dialog: Dialog, id: Int) = dialog.findViewById<TextView>(id).text.toString()

    companion object {
        // Robolectric's switch for device-like spinner selection.
        const val REAL_SPINNER_SELECTION = "robolectric.useRealSpinnerSelection"
    }
}
