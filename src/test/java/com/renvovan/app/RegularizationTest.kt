/*
 * Drives the regularization screens end to end under Robolectric. Each test signs in through the
 * main activity, opens a screen by its fragment tag, fills forms through real views and picker
 * dialogs, and confirms alert dialogs. It then checks both the rendered rows and the JSON the test
 * server returns. Requests that must exist before a screen loads are filed through a second OkHttp
 * client that authenticates, posts and approves directly against the server. The helpers share one
 * pattern: act on a view, run the main looper until idle, then wait with waitFor for the expected
 * dialog, fragment or row. The dialog helpers read ShadowDialog's latest dialog, so each must be
 * called right after the click that opens it.
 */
package com.renvovan.app

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.renvovan.app.fragment.RegularizationAddFragment
import com.renvovan.app.fragment.RegularizationEditFragment
import com.renvovan.app.fragment.RegularizationFilterFragment
import com.renvovan.app.fragment.RegularizationFragment
import com.renvovan.app.fragment.SalesRegularizationFragment
import com.renvovan.app.fragment.TeamRegularizationAddFragment
import com.renvovan.app.fragment.TeamRegularizationFragment
import com.renvovan.app.mvvm.ui.MainActivity
import com.renvovan.app.util.Constant
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** My regularization requests, GPS regularization and the team's requests. */
@RunWith(RobolectricTestRunner::class)
class RegularizationTest : AppTestBase() {

    /**
     * Computed in the same fixed zone as the geofence bundle's date, so the relative days built
     * from it agree with that date.
     */
    private val today = LocalDate.now(ZoneId.of("Asia/Kolkata"))
    /**
     * The day/month/year form used both in request bodies sent by request() and when comparing
     * stored regularization_date values and team list dates; Locale.US keeps the digits ASCII.
     */
    private val dmy = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.US)

    /**
     * Employee flow: the empty list, then the add form with its reasons loaded, then a request two
     * days back from 09:30 to 18:45, then the list row and the stored JSON.
     */
    @Test
    fun myRequestIsSentAndListed() {
        val main = openMain(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        val list = open<RegularizationFragment>(main, Constant.FRAGMENT_TAG_REGULARIZATION)
        waitFor("empty list") { list.requireView().findViewById<View>(R.id.text_no_regularization_found).isShown }
        list.requireView().findViewById<View>(R.id.fab_regularization).performClick()

        val add = shown<RegularizationAddFragment>(main).requireView()
        val reasons = add.findViewById<Spinner>(R.id.spinner_reason)
        // The add form is usable only once the reason spinner holds exactly four entries; select()
        // would throw if the label it looks for were not loaded yet.
        waitFor("reasons") { reasons.adapter?.count == 4 }
        assertEquals("Ravi Kumar", add.findViewById<TextView>(R.id.text_add_regularization_employee_name_ans).text.toString())
        val day = today.minusDays(2)
        pickDate(add.findViewById(R.id.layout_date_picker), day)
        // The pickers take 24-hour values, and the list renders them in 12-hour form: 18:45 below
        // comes back as 06:45 PM.
        pickTime(add.findViewById(R.id.layout_checkin_picker), 9, 30)
        pickTime(add.findViewById(R.id.layout_checkout_picker), 18, 45)
        select(reasons, "Client visit")
        add.findViewById<EditText>(R.id.edit_txt_comment).setText("At the client's office")
        add.findViewById<View>(R.id.button_submit).performClick()
        ok(alert("Regularization Created Successfully"))

        val back = shown<RegularizationFragment>(main).requireView()
        val rows = back.findViewById<RecyclerView>(R.id.rc_regularization)
        waitFor("row") { rows.findViewHolderForAdapterPosition(0) != null }
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        // The row shows the date as month abbreviation and day, then a newline, then the year; the
        // expected text is built from the same day so the check works on any run date.
        assertEquals(day.format(DateTimeFormatter.ofPattern("MMM d\nyyyy", Locale.US)), text(row, R.id.text_regularization_date))
        assertEquals("09:30 AM", text(row, R.id.text_regularization_checkin_ans))
        assertEquals("06:45 PM", text(row, R.id.text_regularization_checkout_ans))
        assertEquals("Approval Pending", text(row, R.id.text_regularization_status))
        // The employee has only the one request just filed, so index 0 of the server's array is
        // that request.
        val stored = mine(main).getJSONObject(0)
        assertEquals("Client visit", stored.getString("reasons_label"))
        assertEquals("Check In & Check Out Request", stored.getString("type_of_request"))
        assertEquals(day.format(dmy), stored.getString("regularization_date"))
    }

    @Test
    fun myRequestIsEditedAndDeleted() {
        // A request is filed through the API before the app opens, so the list already has a row
        // when the screen first loads it.
        val ravi = tokenOf(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        request(ravi, today.minusDays(3), "Check In Request", "10:15 AM", "", "RR1")
        val main = openMain(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        // Declared var because the same first row is opened a second time after the update, this
        // time to delete it.
        var edit = openFirstRow(main)
        val reason = edit.findViewById<Spinner>(R.id.spinner_edit_reason)
        // Waits for the spinner's adapter as well as the root view, because selectedItem read
        // before the reasons load would not be the stored reason.
        waitFor("edit form") { edit.findViewById<View>(R.id.rootview).isShown && reason.adapter != null }
        assertEquals("Forgot to punch", reason.selectedItem)
        assertEquals("10:15 AM", text(edit, R.id.text_edit_regularization_checkin_ans))
        assertEquals(today.minusDays(3).format(dmy), text(edit, R.id.text_edit_regularization_date_ans))

        // Switching to the combined request type makes a check-out time part of the request; 19:00
        // is then expected as 07:00 PM in the list.
        select(edit.findViewById(R.id.spinner_edit_request_type), "Check In & Check Out Request")
        pickTime(edit.findViewById(R.id.layout_edit_regularization_checkout), 19, 0)
        select(reason, "Worked from home")
        edit.findViewById<View>(R.id.btn_edit_regularization).performClick()
        // Saving shows a confirmation first and the result second; each must be acknowledged in
        // that order.
        ok(alert("Are you sure you want to make changes to this request?"))
        ok(alert("Regularization Updated Successfully"))
        val back = shown<RegularizationFragment>(main).requireView()
        // The list reloads asynchronously, and the safe-call chain yields null until the first
        // holder is laid out, so the wait keeps polling instead of failing.
        waitFor("updated row") { back.findViewById<RecyclerView>(R.id.rc_regularization).findViewHolderForAdapterPosition(0)
            ?.itemView?.let { text(it, R.id.text_regularization_checkout_ans) } == "07:00 PM" }
        assertEquals("Worked from home", mine(main).getJSONObject(0).getString("reasons_label"))

        edit = openFirstRow(main)
        waitFor("edit form") { edit.findViewById<View>(R.id.rootview).isShown }
        edit.findViewById<View>(R.id.btn_edit_regularization_delete).performClick()
        ok(alert("Are you sure you want to delete this request?"))
        ok(alert("Regularization Deleted Successfully"))
        val list = shown<RegularizationFragment>(main).requireView()
        waitFor("empty list") { list.findViewById<View>(R.id.text_no_regularization_found).isShown }
        // An empty server array shows the delete reached the server and was not only removed from
        // the screen.
        assertEquals(0, mine(main).length())
    }

    @Test
    fun geofenceRegularizationIsSentAndListed() {
        val main = openMain(FENCED_EMAIL, FENCED_PASSWORD)
        // The bundle PunchFragment gives after a punch outside the geofence.
        val date = SimpleDateFormat("MMM d, yyyy").apply { timeZone = TimeZone.getTimeZone("Asia/Kolkata") }.format(Date())
        // The screen echoes date, time and address from these arguments into its text views, which
        // the asserts right after opening check; coordinates are passed as strings.
        val bundle = Bundle().apply {
            putString("date", date)
            putString("time", "08:55:10 AM")
            putString("latitude", "19.1136")
            putString("longitude", "72.8697")
            putString("address", "Andheri East, Mumbai")
        }
        // open passes the bundle to changeFragment along with the tag, so the GPS screen starts
        // with the punch data.
        val gps = open<SalesRegularizationFragment>(main, Constant.FRAGMENT_TAG_SALES_REGULARIZATION, bundle).requireView()
        assertEquals(date, text(gps, R.id.regDate))
        assertEquals("08:55:10 AM", text(gps, R.id.regTime))
        assertEquals("Andheri East, Mumbai", text(gps, R.id.address))
        val reasons = gps.findViewById<Spinner>(R.id.spinner_reason_regularization)
        waitFor("reasons") { reasons.adapter?.count == 4 }
        // With a check-out-only request type, only the check-out picker is filled in.
        select(gps.findViewById(R.id.spinner_request_type), "Check Out Request")
        pickTime(gps.findViewById(R.id.layout_check_out), 18, 40)
        select(reasons, "Client visit")
        gps.findViewById<EditText>(R.id.edit_text_comment).setText("Meeting at the client's site")
        gps.findViewById<View>(R.id.btn_reg_submit).performClick()
        ok(alert("Regularization Created Successfully"))

        val list = open<RegularizationFragment>(main, Constant.FRAGMENT_TAG_REGULARIZATION).requireView()
        val rows = list.findViewById<RecyclerView>(R.id.rc_regularization)
        waitFor("row") { rows.findViewHolderForAdapterPosition(0) != null }
        assertEquals("06:40 PM", text(rows.findViewHolderForAdapterPosition(0)!!.itemView, R.id.text_regularization_checkout_ans))
        val stored = mine(main).getJSONObject(0)
        // Pairing type and check-in time in one list asserts that a check-out-only request stores
        // an empty check-in time.
        assertEquals(listOf("Check Out Request", ""), listOf(stored.getString("type_of_request"), stored.getString("checkin_time")))
        assertEquals(today.format(dmy), stored.getString("regularization_date"))
        assertEquals("Andheri East, Mumbai", stored.getString("address"))
        assertEquals("19.1136", stored.getString("latitude"))
        // The punch time keeps only hours and minutes once stored: 08:55:10 AM becomes 08:55 AM.
        assertEquals("08:55 AM", stored.getString("actual_checkin_time"))
        // Expected true for a request filed from this GPS screen.
        assertTrue(stored.getBoolean("punchin_punchout_request"))
    }

    @Test
    fun supervisorApprovesAndRejectsTeamRequests() {
        // Two requests from two different employees, two and four days back, give the team list
        // one row each.
        request(tokenOf(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD), today.minusDays(2), "Check In Request", "10:00 AM", "", "RR1")
        request(tokenOf(MEERA_EMAIL, MEERA_PASSWORD), today.minusDays(4), "Check Out Request", "", "07:10 PM", "RR2")
        // With no arguments openMain signs in as the account whose team list shows both seeded
        // requests and which can approve them.
        val main = openMain()
        val team = open<TeamRegularizationFragment>(main, Constant.FRAGMENT_TAG_TEAM_REGULARIZATION_REQUESTS)
        val list = team.requireView().findViewById<ListView>(R.id.list_leave)
        // The expected order puts the request two days back before the one four days back, newest
        // date first, as the sort test's starting order also shows.
        waitFor("team rows") { names(list) == listOf("Ravi Kumar", "Meera Iyer") }

        // The positive icon opens the comment dialog; comment() fills it and confirms, and the
        // result alert follows.
        row(list, "Ravi Kumar").findViewById<View>(R.id.img_transition_positive).performClick()
        // The escaped quotes are read back from the server response at the end of the test,
        // showing the comment survives the JSON round trip unchanged.
        comment("Checked with the \"gate\" register")
        ok(alert("Regularization Approved Successfully"))
        waitFor("approved") { statusOf(list, "Ravi Kumar") == "Approved" }
        row(list, "Meera Iyer").findViewById<View>(R.id.img_transition_negative).performClick()
        comment("No record of a late stay")
        ok(alert("Regularization Rejected Successfully"))
        waitFor("rejected") { statusOf(list, "Meera Iyer") == "Rejected" }
        // Once rejected, the approve icon is hidden as INVISIBLE rather than GONE, so it still
        // takes its space in the row.
        assertEquals(View.INVISIBLE, row(list, "Meera Iyer").findViewById<View>(R.id.img_transition_positive).visibility)

        // the employee's own list (the list screen's call) shows the new status
        val own = serverGet(REQUESTS, tokenOf(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)).getJSONArray("regularize_requests").getJSONObject(0)
        // The employee has one request, so index 0 is the one just approved.
        assertEquals("Approved", own.getString("status"))
        assertEquals("Checked with the \"gate\" register", own.getString("approver_comment"))
    }

    @Test
    fun supervisorAddsRequestOnBehalf() {
        val main = openMain()
        val team = open<TeamRegularizationFragment>(main, Constant.FRAGMENT_TAG_TEAM_REGULARIZATION_REQUESTS)
        team.requireView().findViewById<View>(R.id.fab_add_team_reg).performClick()
        val add = shown<TeamRegularizationAddFragment>(main).requireView()
        val people = add.findViewById<Spinner>(R.id.emp_spinner)
        val reasons = add.findViewById<Spinner>(R.id.spinner_add_reason)
        // Both spinners must be loaded before the reasons adapter is captured; the first
        // employee's reasons arrive with the subordinate list.
        waitFor("subordinates") { people.adapter?.count == 2 && reasons.adapter != null }
        // The reference is kept so an identity check can tell when picking another employee
        // replaces the reasons adapter.
        val first = reasons.adapter
        select(people, "Meera Iyer")
        // Uses !== so only a new adapter instance ends the wait; a reload into the same adapter
        // object would not be seen here.
        waitFor("Meera's reasons") { reasons.adapter !== first }
        assertEquals(4, reasons.adapter.count)
        val day = today.minusDays(1)
        pickDate(add.findViewById(R.id.layout_date_picker), day)
        select(add.findViewById(R.id.spinner_request_type), "Check Out Request")
        pickTime(add.findViewById(R.id.layout_checkout), 18, 40)
        select(reasons, "Biometric device not working")
        add.findViewById<EditText>(R.id.edit_text_comment).setText("Device was down")
        add.findViewById<View>(R.id.btn_add_regularization).performClick()
        ok(alert("Regularization Created Successfully"))
        // After a successful submit the form stays open with its date field cleared, ready for
        // another entry.
        assertEquals("", text(add, R.id.text_add_regularization_date_ans))

        // REQUESTS carries literal company_id and employee_id segments; here the employee segment
        // is swapped for a fixed id and queried with the supervisor's own token.
        val stored = serverGet(REQUESTS.replace("employee_id", "103"), main.authTokenFromDb!!.auth_token)
            .getJSONArray("regularize_requests").getJSONObject(0)
        assertEquals(day.format(dmy), stored.getString("regularization_date"))
        assertEquals("Check Out Request", stored.getString("type_of_request"))
        assertEquals("06:40 PM", stored.getString("checkout_time"))
        assertEquals("Biometric device not working", stored.getString("reasons_label"))
        // A request filed by the supervisor on someone's behalf is stored already approved, with
        // no pending step.
        assertEquals("Approved", stored.getString("status"))
    }

    // Rules and error paths.

    @Test
    fun addFormRefusesMissingDateOrTimeAndShowsServerRefusals() {
        val main = openMain(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        open<RegularizationFragment>(main, Constant.FRAGMENT_TAG_REGULARIZATION).requireView()
            .findViewById<View>(R.id.fab_regularization).performClick()
        val add = shown<RegularizationAddFragment>(main).requireView()
        waitFor("reasons") { add.findViewById<Spinner>(R.id.spinner_reason).adapter?.count == 4 }
        val submit = add.findViewById<View>(R.id.button_submit)
        // Submitting the untouched form is stopped on the device before any request, with the date
        // check first.
        submit.performClick()
        ok(alert("Please select regularization date."))
        pickDate(add.findViewById(R.id.layout_date_picker), today.minusDays(1))
        pickTime(add.findViewById(R.id.layout_checkin_picker), 9, 0)
        submit.performClick()
        // With the default request type, picking only a check-in time still counts as blank.
        ok(alert("Check-In / Check-Out time cannot be blank."))
        // the server's refusals are shown on the form, which stays open
        pickTime(add.findViewById(R.id.layout_checkout_picker), 8, 0)
        // A check-out of 08:00 before a 09:00 check-in passes the client checks, and the server's
        // refusal is shown as an alert.
        submit.performClick()
        ok(alert("Check out time must be after check in time"))
        // Valid times from 09:00 to 17:00 on tomorrow's date isolate the future-date refusal.
        pickDate(add.findViewById(R.id.layout_date_picker), today.plusDays(1))
        pickTime(add.findViewById(R.id.layout_checkout_picker), 17, 0)
        submit.performClick()
        ok(alert("Regularization cannot be applied for a future date"))
        // After all four refusals the add form is still the current screen, and no request was
        // stored.
        assertTrue(screen(main) is RegularizationAddFragment)
        assertEquals(0, mine(main).length())
    }

    @Test
    fun aRequestWithoutReasonIsRefusedAndOnlyPendingOnesCanBeChanged() {
        val ravi = tokenOf(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        // The seeded reason's label is what the stored request must still show after the refused
        // edit.
        request(ravi, today.minusDays(5), "Check In Request", "10:20 AM", "", "RR3")
        val main = openMain(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        val edit = openFirstRow(main)
        val reason = edit.findViewById<Spinner>(R.id.spinner_edit_reason)
        waitFor("edit form") { reason.adapter != null }
        // Selects the placeholder by its label, the way a user clears the reason.
        select(reason, "Please Select")
        edit.findViewById<View>(R.id.btn_edit_regularization).performClick()
        ok(alert("Are you sure you want to make changes to this request?"))
        // The reason check happens only after the user confirms the change, so the refusal alert
        // comes second.
        ok(alert("Please select a reason"))
        assertEquals("Biometric device not working", mine(main).getJSONObject(0).getString("reasons_label"))

        // once approved, the employee sees the request read-only
        approve(mine(main).getJSONObject(0).getString("id"))
        // The list is reopened after the approval made through the API, so the edit screen loads
        // the new status.
        val approved = openFirstRow(main)
        // The heading text is what changes once a request is no longer pending, so the wait keys
        // on it.
        waitFor("read-only form") { text(approved, R.id.text_edit_regularization_heading) == "Regularization Request" }
        assertEquals("Approved", text(approved, R.id.text_edit_regularization_status_ans))
        assertEquals(View.GONE, approved.findViewById<View>(R.id.btn_edit_regularization).visibility)
        assertEquals(View.GONE, approved.findViewById<View>(R.id.btn_edit_regularization_delete).visibility)
        assertFalse(approved.findViewById<View>(R.id.edittext_edit_regularization_comment).isEnabled)
    }

    @Test
    fun teamListSortFilterAndSearchNarrowIt() {
        request(tokenOf(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD), today.minusDays(6), "Check In Request", "10:00 AM", "", "RR1")
        val meera = tokenOf(MEERA_EMAIL, MEERA_PASSWORD)
        request(meera, today.minusDays(3), "Check In Request", "10:30 AM", "", "RR2")
        // request returns the server id, which approve needs; this approved request is what the
        // pending filter later removes.
        val approved = request(meera, today.minusDays(8), "Check In Request", "11:00 AM", "", "RR4")
        approve(approved)
        val main = openMain()
        val team = open<TeamRegularizationFragment>(main, Constant.FRAGMENT_TAG_TEAM_REGULARIZATION_REQUESTS)
        var list = team.requireView().findViewById<ListView>(R.id.list_leave)
        // All three requests show, newest date first: three, six, then eight days back, the
        // approved one included.
        waitFor("team rows") { names(list) == listOf("Meera Iyer", "Ravi Kumar", "Meera Iyer") }

        // sort: start date ascending
        team.requireView().findViewById<View>(R.id.layout_sort).performClick()
        // pick taps the entry whose row contains this label and then confirms the dialog.
        pick("Start Date (Ascending)")
        // Dates are compared in dd/MM/yyyy form: eight, six and three days back, oldest first.
        waitFor("sorted") { dates(list) == listOf(8L, 6L, 3L).map { today.minusDays(it).format(dmy) } }

        // filter: pending requests only; the list opens again, still sorted
        team.requireView().findViewById<View>(R.id.layout_filter).performClick()
        // The filter screen replaces the team list in the container.
        val filter = shown<RegularizationFilterFragment>(main).requireView()
        waitFor("filter data") { filter.findViewById<View>(R.id.root_view).isShown }
        filter.findViewById<View>(R.id.layout_regularization_status).performClick()
        pick("Approval Pending")
        // The status field summarises the choice as a count, not as the status name.
        assertEquals("1 Selected", text(filter, R.id.text_regularization_status_value))
        filter.findViewById<View>(R.id.btn_apply_filter).performClick()
        val filtered = shown<TeamRegularizationFragment>(main)
        // Applying the filter builds a new team fragment instance, so the list view is looked up
        // again from it.
        assertTrue(filtered !== team)
        list = filtered.requireView().findViewById(R.id.list_leave)
        // The approved request eight days back is gone, and the remaining two keep the ascending
        // order chosen before: six, then three days back.
        waitFor("filtered") { names(list) == listOf("Ravi Kumar", "Meera Iyer") }
        assertEquals(View.VISIBLE, filtered.requireView().findViewById<View>(R.id.img_filter_active).visibility)

        // search by name within the filter
        shadowOf(main).clickMenuItem(R.id.action_search)
        val search = main.supportActionBar!!.customView.findViewById<EditText>(R.id.edtSearch)
        search.setText("ravi")
        // The search runs on the IME search action, not on each keystroke; the lowercase query
        // still matches the capitalised name.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("searched") { names(list) == listOf("Ravi Kumar") }
    }

    @Test
    fun supervisorDeletesAndActsInBulk() {
        val ravi = tokenOf(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        request(ravi, today.minusDays(2), "Check In Request", "10:00 AM", "", "RR1")
        request(ravi, today.minusDays(3), "Check In Request", "10:05 AM", "", "RR1")
        request(tokenOf(MEERA_EMAIL, MEERA_PASSWORD), today.minusDays(4), "Check In Request", "10:10 AM", "", "RR1")
        val main = openMain()
        val team = open<TeamRegularizationFragment>(main, Constant.FRAGMENT_TAG_TEAM_REGULARIZATION_REQUESTS)
        val list = team.requireView().findViewById<ListView>(R.id.list_leave)
        // Only the count is checked because two of the rows share the same employee name.
        waitFor("team rows") { names(list).size == 3 }

        // Row 0 is the newest request, two days back at 10:00; the edit screen at the end shows
        // 10:05, which confirms that this row was the one removed.
        rowAt(list, 0).findViewById<View>(R.id.img_transition_delete).performClick()
        ok(alert("Are you sure you want to delete this request?"))
        ok(alert("Regularization Deleted Successfully"))
        waitFor("deleted") { names(list) == listOf("Ravi Kumar", "Meera Iyer") }

        // a long press starts the selection; a tap adds a row; approve acts on both
        rowAt(list, 0).findViewById<View>(R.id.rootview).performLongClick()
        rowAt(list, 1).findViewById<View>(R.id.rootview).performClick()
        assertEquals("2 Selected", main.supportActionBar!!.customView.findViewById<TextView>(R.id.text_rows_selected).text.toString())
        shadowOf(main).clickMenuItem(R.id.action_approve)
        comment("Approved together")
        // The bulk result message counts the requests acted on.
        ok(alert("2 request(s) approved"))
        waitFor("approved") { statusOf(list, "Ravi Kumar") == "Approved" && statusOf(list, "Meera Iyer") == "Approved" }

        // a supervisor opens a team member's request from the list
        rowAt(list, 0).findViewById<View>(R.id.rootview).performClick()
        val edit = shown<RegularizationEditFragment>(main).requireView()
        waitFor("request") { edit.findViewById<View>(R.id.rootview).isShown }
        assertEquals("Approved", text(edit, R.id.text_edit_regularization_status_ans))
        assertEquals("10:05 AM", text(edit, R.id.text_edit_regularization_checkin_ans))
    }

    // Helpers.

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The fragment currently in the main container, or null when it is empty.
     */
    private fun screen(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * Waits until the container holds a fragment of the requested type whose view exists; the
     * simple class name labels the wait.
     */
    private inline fun <reified T : Fragment> shown(main: MainActivity): T {
        waitFor(T::class.java.simpleName) { (screen(main) as? T)?.view != null }
        return screen(main) as T
    }

    /**
     * Switches screens by tag, with optional arguments, then waits for the new fragment's view.
     */
    private inline fun <reified T : Fragment> open(main: MainActivity, tag: String, bundle: Bundle? = null): T {
        main.changeFragment(tag, bundle)
        return shown(main)
    }

    /** Opens my list and taps its first row. */
    private fun openFirstRow(main: MainActivity): View {
        val list = open<RegularizationFragment>(main, Constant.FRAGMENT_TAG_REGULARIZATION)
        val rows = list.requireView().findViewById<RecyclerView>(R.id.rc_regularization)
        waitFor("row") { rows.findViewHolderForAdapterPosition(0) != null }
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        // The row's centre in the RecyclerView's own coordinates, since left and top are relative
        // to that parent.
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        // The tap is sent as raw DOWN and UP events through the RecyclerView, 20 ms apart, so
        // handlers that react to touch events on it receive it, rather than a click on the item
        // view.
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0))
        return shown<RegularizationEditFragment>(main).requireView()
    }

    /**
     * Reads a TextView's text as a String; findViewById throws if the id is missing from the view.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** Waits for a shown alert with this message. */
    private fun alert(message: String): AlertDialog {
        // Kept outside the lambda so the dialog that satisfied the wait is the one returned.
        var dialog: AlertDialog? = null
        waitFor("alert '$message'") {
            dialog = ShadowDialog.getLatestDialog() as? AlertDialog
            // Requires a showing dialog with exactly this message; a stale latest dialog with
            // other text keeps the wait going until the next alert appears.
            dialog?.isShowing == true && dialog!!.findViewById<TextView>(android.R.id.message)?.text.toString() == message
        }
        return dialog!!
    }

    /**
     * Presses the positive button of the given alert and lets the main looper run.
     */
    private fun ok(dialog: AlertDialog) {
        // The looper is run after the click so dismissal and its callbacks finish before the
        // test's next step.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun pickDate(opener: View, day: LocalDate) {
        opener.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months are zero-based, so March, monthValue 3, is passed as 2.
        dialog.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun pickTime(opener: View, hour: Int, minute: Int) {
        opener.performClick()
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        // Hour and minute in 24-hour form; the dialog turns them into the app's time text when
        // confirmed.
        dialog.updateTime(hour, minute)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun select(spinner: Spinner, item: String) {
        // Matches labels with equals against the string, so adapter items must be strings; first
        // throws NoSuchElementException when the label is absent.
        val position = (0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == item }
        // Selection without animation, then the looper runs so the spinner's item-selected
        // callback fires before the next step.
        spinner.setSelection(position, false)
        idle()
    }

    /** Types a comment in the approve/reject dialog and confirms. */
    private fun comment(text: String) {
        // Expects the latest dialog to be the app's custom comment dialog, which holds the comment
        // field and confirm button.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edit_text_leave_comment).setText(text)
        // No idle here; callers follow with alert(), whose wait runs until the result dialog
        // shows.
        dialog.findViewById<View>(R.id.button_confirm).performClick()
    }

    /** Taps an entry of the sort/multi-select dialog and confirms it. */
    private fun pick(name: String) {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        val entries = dialog.findViewById<ListView>(R.id.listview_dates)
        // The looper runs before rows are read so the dialog's ListView has created its child
        // rows.
        idle()
        // Only the child rows the ListView has created are searched, and a row matches when any of
        // its text views holds the label.
        val index = (0 until entries.childCount).first { i ->
            val row = entries.getChildAt(i)
            row is ViewGroup && texts(row).contains(name)
        }
        entries.getChildAt(index).performClick()
        // The selection only takes effect once the dialog's submit text is pressed.
        dialog.findViewById<View>(R.id.text_submit).performClick()
    }

    /**
     * Collects the text of every TextView under the group, depth first, descending into nested
     * groups.
     */
    private fun texts(group: ViewGroup): List<String> = (0 until group.childCount).flatMap { i ->
        when (val child = group.getChildAt(i)) {
            is TextView -> listOf(child.text.toString())
            is ViewGroup -> texts(child)
            else -> emptyList()
        }
    }

    /** Every row of the team list, drawn by its adapter (the screen shows only the first few). */
    private fun rows(list: ListView): List<View> {
        // The looper runs first so the adapter reflects any pending data change.
        idle()
        val adapter = list.adapter ?: return emptyList()
        // Footer rows are subtracted from the count, and getView with a null convertView builds a
        // fresh row for each position, including rows scrolled off screen.
        return (0 until adapter.count - list.footerViewsCount).map { adapter.getView(it, null, list) }
    }

    private fun rowAt(list: ListView, index: Int) = rows(list)[index]
    /**
     * Throws when no row carries the name, unlike statusOf, which returns null.
     */
    private fun row(list: ListView, name: String) = rows(list).first { text(it, R.id.text_emp_name_id) == name }
    private fun names(list: ListView) = rows(list).map { text(it, R.id.text_emp_name_id) }
    private fun dates(list: ListView) = rows(list).map { text(it, R.id.text_date) }
    /**
     * Returns null when the name is absent, so a waitFor comparing it keeps polling instead of
     * throwing.
     */
    private fun statusOf(list: ListView, name: String) = rows(list).firstOrNull { text(it, R.id.text_emp_name_id) == name }
        ?.let { text(it, R.id.text_status) }

    /** My requests as the server holds them. */
    private fun mine(main: MainActivity) = serverGet(REQUESTS, main.authTokenFromDb!!.auth_token).getJSONArray("regularize_requests")

    /** A second client's call, to set up requests of other employees. */
    private fun send(method: String, path: String, token: String?, body: JSONObject): JSONObject {
        // The path may carry its own query string, since it is appended as is after the base URL
        // and a slash.
        val builder = Request.Builder().url(server.baseUrl() + "/" + path)
            .method(method, body.toString().toRequestBody("application/json".toMediaType()))
        // The token goes into the authorization header as is, with no scheme, and only when one is
        // given.
        if (token != null) builder.header("authorization", token)
        // use closes the response; the body must parse as a JSON object or JSONObject throws.
        OkHttpClient().newCall(builder.build()).execute().use { return JSONObject(it.body!!.string()) }
    }

    /**
     * Authenticates without a token and returns the auth_token field of the reply.
     */
    private fun tokenOf(email: String, password: String) =
        send("POST", "authenticate", null, JSONObject().put("email", email).put("password", password)).getString("auth_token")

    /** Files a request as the token's employee; returns its id. */
    private fun request(token: String, day: LocalDate, type: String, checkIn: String, checkOut: String, reason: String): String {
        // Builds the same fields the add form submits, with the date in dd/MM/yyyy and an empty
        // string for an unused time.
        val reply = send("POST", REQUESTS, token, JSONObject()
            .put("regularization_date", day.format(dmy)).put("type_of_request", type).put("checkin_time", checkIn)
            .put("checkout_time", checkOut).put("regularization_reason_id", reason).put("comment", "Filed for the test"))
        // Setup fails at once if the server refuses the request, instead of later in a UI wait.
        assertEquals("Regularization Created Successfully", reply.getString("message"))
        return reply.getJSONObject("regularize_request").getString("id")
    }

    /** The supervisor approves a request. */
    private fun approve(id: String) = send("POST", "companies/company_id/employees/employee_id/regularize_requests/$id/approve_request" +
            "?portal_type=Employee", tokenOf(SUPERVISOR_EMAIL, SUPERVISOR_PASSWORD), JSONObject().put("approver_comment", "ok"))

    companion object {
        // The company_id and employee_id segments are sent literally; each call is answered for
        // the account whose token it sends, and portal_type is fixed to Employee.
        const val REQUESTS = "companies/company_id/employees/employee_id/regularize_requests?portal_type=Employee"
        const val MEERA_EMAIL = "meera.iyer@acme.example"
        const val MEERA_PASSWORD = "meera@123"
    }
}
