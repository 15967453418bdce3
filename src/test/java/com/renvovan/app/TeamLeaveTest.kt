/*
 * Drives the supervisor's team-leave and comp-off screens and the employee's own comp-off screens.
 * Each test goes from seeded server state to the rows and alerts shown, then checks the server
 * afterwards. Server work goes over plain HTTP with OkHttp: token logs in, send posts or reads
 * JSON, apply creates one-day applications, and statusOf, leave and taken read results back.
 * Screens are driven under Robolectric by clicking views, idling the main looper and waiting on
 * dialogs with latestAlert and latestDialog. List rows are rendered into space-joined strings, so
 * waitForRows and rows() compare whole lists in order. Dates from day and worked fall on weekdays.
 */
package com.renvovan.app

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.renvovan.app.fragment.CompOffAddEditFragment
import com.renvovan.app.fragment.CompOffFragment
import com.renvovan.app.fragment.CompOffViewFragment
import com.renvovan.app.fragment.LeaveAddEditFragment
import com.renvovan.app.fragment.LeaveFilterFragment
import com.renvovan.app.fragment.LeaveViewFragment
import com.renvovan.app.fragment.TeamCompOffAddFragment
import com.renvovan.app.fragment.TeamCompOffListFragment
import com.renvovan.app.fragment.TeamCompOffViewFragment
import com.renvovan.app.fragment.TeamLeaveApplicationFragment
import com.renvovan.app.mvvm.ui.MainActivity
import com.renvovan.app.util.Constant
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** Team leave applications, applying on behalf, my and the team's comp-offs. */
@RunWith(RobolectricTestRunner::class)
class TeamLeaveTest : AppTestBase() {

    // Server side set-up and checks.

    private fun send(method: String, path: String, token: String?, body: JSONObject? = null): JSONObject {
        // The path is appended unchanged after the base URL and a slash, so it may carry its own
        // query string, such as portal_type=Employee.
        val request = Request.Builder().url(server.baseUrl() + "/" + path)
            .method(method, body?.toString()?.toRequestBody("application/json".toMediaType()))
        // Only the authenticate call passes null, since that call is what produces a token; every
        // other call sends one.
        if (token != null) request.header("authorization", token)
        // use closes the response. The body must be a JSON object, DELETE replies included, so an
        // empty body or an array body fails here with an exception.
        OkHttpClient().newCall(request.build()).execute().use { return JSONObject(it.body!!.string()) }
    }

    /**
     * Returns the auth_token field of the authenticate reply for the given credentials.
     */
    private fun token(email: String, password: String) =
        send("POST", "authenticate", null, JSONObject().put("email", email).put("password", password)).getString("auth_token")

    /**
     * lazy defers the login until a test first uses the token. JUnit makes a new instance for each
     * test, so each test logs in at most once per account.
     */
    private val ravi by lazy { token(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD) }
    private val meera by lazy { token("meera.iyer@acme.example", "meera@123") }

    /**
     * The year is taken in the Asia/Kolkata zone, so day and worked follow that calendar year
     * whatever zone the machine uses.
     */
    private val year = LocalDate.now(ZoneId.of("Asia/Kolkata")).year

    /** The n-th working day (from 0) from 2 January this year, dd-MM-yyyy: no weekly off, no holiday. */
    private fun day(n: Int) = weekday(LocalDate.of(year, 1, 2), n)

    /** The n-th weekday (from 0) of last December: always past, as a comp-off must be. */
    private fun worked(n: Int) = weekday(LocalDate.of(year - 1, 12, 1), n)

    /**
     * Walks forward one day at a time, counting only Monday to Friday; n must be zero or more. For
     * example, from a Monday with n = 5, it counts Monday to Friday as 0 to 4, skips Saturday and
     * Sunday, and returns the next Monday.
     */
    private fun weekday(from: LocalDate, n: Int): String {
        var d = from
        var left = n
        while (true) {
            // The && short-circuits, so left is decremented only on weekdays. The post-decrement
            // compares the old value, so the day on which left was 0 is the one kept.
            if (d.dayOfWeek != DayOfWeek.SATURDAY && d.dayOfWeek != DayOfWeek.SUNDAY && left-- == 0) break
            d = d.plusDays(1)
        }
        // dd-MM-yyyy is the form the server takes and the screens print, so these strings are
        // compared with row texts directly.
        return d.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))
    }

    /** The employee applies for a one-day leave; returns its id. */
    private fun apply(token: String, category: String, date: String): String {
        // Start and end are the same date, which makes a one-day application.
        val app = JSONObject().put("leave_policy_id", category).put("start_date", date).put("end_date", date).put("reason", "Family function")
        // half_days is empty and date_list holds one empty entry. A comp-off leave puts a comp-off
        // id in date_list instead.
        val reply = send("POST", "$LEAVES?portal_type=Employee", token,
            JSONObject().put("half_days", "").put("employee_leave_application", app).put("date_list", JSONArray().put("")))
        // The new application's id sits under leave.id in the reply.
        return reply.getJSONObject("leave").getString("id")
    }

    /**
     * These are the applications of the token's own account, as the employee portal lists them.
     */
    private fun myLeaves(token: String) = serverGet("$LEAVES?portal_type=Employee", token).getJSONArray("leave_requests")

    private fun statusOf(token: String, id: String): String {
        val list = myLeaves(token)
        // A linear scan by id. "gone" is returned when no row matches, and tests read that as
        // deleted.
        for (i in 0 until list.length()) if (list.getJSONObject(i).getString("id") == id) return list.getJSONObject(i).getString("status")
        return "gone"
    }

    // Screens.

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The fragment now shown in fragment_container, or null if there is none.
     */
    private fun MainActivity.current(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)

    /** The main screen once the disclaimer alert is out of the way. */
    private fun open(email: String = SUPERVISOR_EMAIL, password: String = SUPERVISOR_PASSWORD): MainActivity {
        // Signs in through openMain as the given account, which is the supervisor by default.
        val main = openMain(email, password)
        // latestAlert waits until an alert is showing. So open does not return before that alert
        // has appeared and been dismissed, and a missing alert fails the test.
        latestAlert().dismiss()
        return main
    }

    private fun latestAlert(): AlertDialog {
        var dialog: AlertDialog? = null
        // as? turns any other kind of dialog into null, so the wait continues until an AlertDialog
        // is the latest dialog and is showing.
        waitFor("alert") { dialog = ShadowDialog.getLatestDialog() as? AlertDialog; dialog?.isShowing == true }
        return dialog!!
    }

    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** Presses the alert's positive button; its listener runs through the main looper. */
    private fun AlertDialog.ok() {
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Without idling, the listener's work posted to the main looper would not have run when
        // the next step looks for its result.
        idle()
    }

    private fun latestDialog(): Dialog {
        var dialog: Dialog? = null
        // Accepts any dialog type, for the app's custom dialogs that are not AlertDialogs.
        waitFor("dialog") { dialog = ShadowDialog.getLatestDialog(); dialog?.isShowing == true }
        return dialog!!
    }

    /** Picks rows of the open multi-select dialog by their text, then submits it. */
    private fun choose(vararg names: String) {
        val dialog = latestDialog()
        val list = dialog.findViewById<ListView>(R.id.listview_dates)
        for (name in names) {
            // Each row is rendered afresh through getView to read its text. first throws if no row
            // carries the name, which fails the test.
            val index = (0 until list.adapter.count).first {
                list.adapter.getView(it, null, list).findViewById<TextView>(R.id.simpleCheckedTextView).text == name
            }
            // The click goes to a freshly rendered row view that is not in the list, so it takes
            // effect only through that view's own click listener.
            list.adapter.getView(index, null, list).performClick()
        }
        // Submitting after all the picks hands the whole selection to the screen at once.
        dialog.findViewById<View>(R.id.text_submit).performClick()
        idle()
    }

    /** Types a comment into the open comment dialog and confirms it. */
    private fun comment(text: String) {
        val dialog = latestDialog()
        // The text may be empty; several tests confirm with no comment.
        dialog.findViewById<EditText>(R.id.edit_text_leave_comment).setText(text)
        dialog.findViewById<View>(R.id.button_confirm).performClick()
        idle()
    }

    private fun openTeamLeave(main: MainActivity): TeamLeaveApplicationFragment {
        main.changeFragment(Constant.FRAGMENT_TAG_TEAM_LEAVE_APPLICATIONS, null)
        // changeFragment may commit later, so the wait covers both the fragment becoming current
        // and its view being created.
        waitFor("team applications") { (main.current() as? TeamLeaveApplicationFragment)?.view != null }
        return main.current() as TeamLeaveApplicationFragment
    }

    private fun MainActivity.teamList() = current()!!.requireView().findViewById<ListView>(R.id.list_leave)

    /** Rows of the team list as "name start status". */
    private fun MainActivity.teamRows(): List<String> {
        val list = teamList()
        // With no adapter yet, the list reads as empty, so callers inside waitFor keep polling
        // instead of failing.
        val adapter = list.adapter ?: return emptyList()
        // footerViewsCount is subtracted because a list with footers counts them in its adapter.
        // Rows are taken to come before the footers.
        return (0 until adapter.count - list.footerViewsCount).map {
            val row = adapter.getView(it, null, list)
            // The three texts are joined with single spaces, so a row with name N, start S and
            // status T reads "N S T".
            listOf(R.id.text_emp_name_id, R.id.text_leave_start_date, R.id.text_status)
                .joinToString(" ") { id -> row.findViewById<TextView>(id).text }
        }
    }

    private fun MainActivity.waitForRows(vararg rows: String) {
        try {
            // Both the fragment type and the exact rows, in order, must match. A different count
            // or order keeps the wait going.
            waitFor("rows") { current() is TeamLeaveApplicationFragment && teamRows() == rows.toList() }
        } catch (e: AssertionError) {
            // When the wait gives up, this comparison fails with the expected rows shown next to
            // the actual ones. If another screen is showing, they are shown next to that fragment
            // instead.
            assertEquals(rows.toList(), if (current() is TeamLeaveApplicationFragment) teamRows() else current())
        }
    }

    /** The row view whose text starts with the given name and start date, once the list shows it. */
    private fun MainActivity.teamRow(name: String, start: String): View {
        // The match is a prefix of name and start date, so the row is found whatever its status.
        waitFor("row of $name from $start") { current() is TeamLeaveApplicationFragment && teamRows().any { it.startsWith("$name $start") } }
        val list = teamList()
        // The returned view is a fresh rendering of that position, not the one on screen. Clicks
        // on it reach the listeners bound to it.
        return list.adapter.getView(teamRows().indexOfFirst { it.startsWith("$name $start") }, null, list)
    }

    private fun MainActivity.menu(id: Int) {
        // Runs the toolbar item's action as a menu selection would, without any touch on the
        // toolbar.
        toolbarInstance.menu.performIdentifierAction(id, 0)
        idle()
    }

    /** Selects one row by a long press, takes the menu action with the comment and checks the server's answer. */
    private fun MainActivity.decide(name: String, start: String, action: Int, comment: String, answer: String) {
        // The long press starts a selection holding this one row, so the menu action applies to it
        // alone.
        teamRow(name, start).performLongClick()
        idle()
        menu(action)
        comment(comment)
        // A single selected row is still answered in the per-employee form, with name and start
        // date before the result.
        latestAlert().apply { assertEquals(answer, message()) }.ok()
    }

    /** Sets the open date picker to a dd-MM-yyyy date and confirms it. */
    private fun pickDate(date: String) {
        // The cast fails if the latest dialog is not a date picker.
        val dialog = latestDialog() as DatePickerDialog
        val (d, m, y) = date.split("-").map { it.toInt() }
        // DatePicker months run from 0, hence m - 1. For example, "05-03-yyyy" becomes
        // updateDate(yyyy, 2, 5).
        dialog.updateDate(y, m - 1, d)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Texts of the rows of a recycler list (bound on fresh holders), and the holder of one row. */
    private fun RecyclerView.rows(vararg ids: Int): List<String> = (0 until (adapter?.itemCount ?: 0)).map { row(it, *ids) }

    /**
     * The ids set the order of the joined texts, as COMPOFF_ROW and TEAM_COMPOFF_ROW do below. A
     * missing adapter gives no rows.
     */
    private fun RecyclerView.row(position: Int, vararg ids: Int): String =
        holder(position).itemView.let { v -> ids.joinToString(" ") { v.findViewById<TextView>(it).text } }

    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.holder(position: Int): RecyclerView.ViewHolder {
        // The unchecked cast lets createViewHolder and bindViewHolder be called on an adapter
        // typed with a wildcard.
        val a = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Creating and binding a holder directly reads any position without depending on what the
        // RecyclerView has laid out. The holder is not attached, so clicks work only through
        // listeners set while binding.
        return a.createViewHolder(this, a.getItemViewType(position)).also { a.bindViewHolder(it, position) }
    }

    // Jobs.

    @Test
    fun teamApplicationsSearchSortAndFilter() {
        // Two applications in LC1 and one in LC2, spread over three working days and two
        // employees.
        apply(ravi, "LC1", day(0))
        apply(ravi, "LC2", day(1))
        apply(meera, "LC1", day(2))
        val main = open()
        val fragment = openTeamLeave(main)
        // The default order is by start date, latest first, across employees.
        main.waitForRows("Meera Iyer ${day(2)} $PENDING", "Ravi Kumar ${day(1)} $PENDING", "Ravi Kumar ${day(0)} $PENDING")

        // Sort by start date, ascending.
        fragment.requireView().findViewById<View>(R.id.layout_sort).performClick()
        // The sort dialog is the same multi-select list, so choose picks one entry and submits.
        choose("Start Date (Ascending)")
        main.waitForRows("Ravi Kumar ${day(0)} $PENDING", "Ravi Kumar ${day(1)} $PENDING", "Meera Iyer ${day(2)} $PENDING")

        // Filter: leave type General Leave (the sort stays).
        fragment.requireView().findViewById<View>(R.id.layout_filter).performClick()
        // The filter screen counts as open once its root view is visible, not merely when the
        // fragment is current.
        waitFor("filter screen") { (main.current() as? LeaveFilterFragment)?.view?.findViewById<View>(R.id.root_view)?.visibility == View.VISIBLE }
        val filter = main.current()!!.requireView()
        filter.findViewById<View>(R.id.layout_leave_category).performClick()
        choose("General Leave")
        filter.findViewById<View>(R.id.btn_apply_filter).performClick()
        idle()
        // The LC2 application drops out, so General Leave here is the LC1 category. The ascending
        // sort chosen before still holds.
        main.waitForRows("Ravi Kumar ${day(0)} $PENDING", "Meera Iyer ${day(2)} $PENDING")

        // Search by name: the first tap opens the bar, the keyboard's search runs it.
        main.menu(R.id.action_search)
        // The menu action only opened the search bar, which lives in the action bar's custom view.
        val search = main.supportActionBar!!.customView.findViewById<EditText>(R.id.edtSearch)
        search.setText("meera")
        // Typing alone does not filter; the search runs on the keyboard's search action.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The lowercase query still matches the row, so the search ignores case.
        main.waitForRows("Meera Iyer ${day(2)} $PENDING")
    }

    @Test
    fun singleActionsChangeTheApplication() {
        // Five applications: two stay pending and two of the first employee's are approved below,
        // one of which then gets a cancellation request. One of the second employee's is also
        // approved.
        val approve = apply(ravi, "LC1", day(0))
        val reject = apply(ravi, "LC1", day(1))
        val cancelRequested = apply(ravi, "LC1", day(2))
        val approved = apply(ravi, "LC1", day(3))
        val other = apply(meera, "LC1", day(4))
        val main = open()
        val asha = main.authTokenFromDb!!.auth_token
        // Employee ids 102 and 103 in the path belong to the first and second employee. The
        // approvals use the supervisor's token, read from the app database.
        for ((who, id) in listOf("102" to cancelRequested, "102" to approved, "103" to other))
            send("POST", "companies/companies_id/employees/$who/leave_applications/$id/approve_leave?portal_type=Employee", asha,
                JSONObject().put("approver_comment", ""))
        // The employee asks to cancel an approved leave, which moves it to the
        // cancellation-pending status.
        send("POST", "$LEAVES/leave_application_id/cancel_employee_leave?portal_type=Employee", ravi,
            JSONObject().put("id", cancelRequested).put("cancellation_reason", "Plans changed"))
        openTeamLeave(main)
        main.waitForRows("Meera Iyer ${day(4)} Approved", "Ravi Kumar ${day(3)} Approved", "Ravi Kumar ${day(2)} $CANCEL_PENDING",
            "Ravi Kumar ${day(1)} $PENDING", "Ravi Kumar ${day(0)} $PENDING")
        // Leaves taken in LC1 before the actions. The two cancellations each take one day off and
        // the new approval adds one, so the end check expects takenBefore - 1 exactly, with a
        // delta of 0.0.
        val takenBefore = taken(ravi)

        // The same two buttons act by row state, as the expected messages show. On a pending row
        // they approve or reject. On a cancellation request they approve or reject the
        // cancellation. On an approved row, negative cancels the leave and positive deletes it.
        main.teamRow("Ravi Kumar", day(0)).findViewById<View>(R.id.img_positive).performClick()
        comment("Enjoy")
        latestAlert().apply { assertEquals("Leave Approved Successfully", message()) }.ok()
        main.teamRow("Ravi Kumar", day(1)).findViewById<View>(R.id.img_negative).performClick()
        // The quotes are kept all the way to the server's approver_comment, which is checked at
        // the end.
        comment("The \"release\" week")
        latestAlert().apply { assertEquals("Leave Rejected Successfully", message()) }.ok()
        main.teamRow("Ravi Kumar", day(2)).findViewById<View>(R.id.img_positive).performClick()
        comment("")
        latestAlert().apply { assertEquals("Leave cancellation Approved Successfully", message()) }.ok()
        main.teamRow("Ravi Kumar", day(3)).findViewById<View>(R.id.img_negative).performClick()
        comment("Client visit")
        latestAlert().apply { assertEquals("Leave Cancelled Successfully", message()) }.ok()
        main.teamRow("Meera Iyer", day(4)).findViewById<View>(R.id.img_positive).performClick()
        // Deleting asks for confirmation and takes no comment, so two alerts follow in turn.
        latestAlert().apply { assertEquals("Are you sure you want to delete this leave?", message()) }.ok()
        latestAlert().apply { assertEquals("Leave Deleted Successfully", message()) }.ok()
        // The deleted row leaves the list, and the others keep their places with new statuses.
        main.waitForRows("Ravi Kumar ${day(3)} Cancelled", "Ravi Kumar ${day(2)} Cancelled", "Ravi Kumar ${day(1)} Rejected",
            "Ravi Kumar ${day(0)} Approved")

        assertEquals(listOf("Approved", "Rejected", "Cancelled", "Cancelled"),
            listOf(approve, reject, cancelRequested, approved).map { statusOf(ravi, it) })
        assertEquals("The \"release\" week", leave(ravi, reject).getString("approver_comment"))
        assertEquals("Client visit", leave(ravi, approved).getString("cancellation_reason"))
        // The deleted application is no longer in the second employee's own list.
        assertEquals("gone", statusOf(meera, other))
        // Of the two leaves approved before, both are cancelled; the one approved now is taken.
        assertEquals(takenBefore - 1, taken(ravi), 0.0)
    }

    @Test
    fun bulkActionsAnswerPerEmployee() {
        // Three pending applications and two that get approved and then receive cancellation
        // requests, alternating between the two employees.
        apply(ravi, "LC1", day(0))
        apply(meera, "LC1", day(1))
        val cancelRavi = apply(ravi, "LC1", day(2))
        val cancelMeera = apply(meera, "LC1", day(3))
        apply(ravi, "LC1", day(4))
        val main = open()
        val asha = main.authTokenFromDb!!.auth_token
        // Each approved leave is then cancelled by its own employee, using that employee's token.
        for ((who, token, id) in listOf(Triple("102", ravi, cancelRavi), Triple("103", meera, cancelMeera))) {
            send("POST", "companies/companies_id/employees/$who/leave_applications/$id/approve_leave?portal_type=Employee", asha,
                JSONObject().put("approver_comment", ""))
            send("POST", "$LEAVES/leave_application_id/cancel_employee_leave?portal_type=Employee", token,
                JSONObject().put("id", id).put("cancellation_reason", "Plans changed"))
        }
        openTeamLeave(main)
        main.waitForRows("Ravi Kumar ${day(4)} $PENDING", "Meera Iyer ${day(3)} $CANCEL_PENDING", "Ravi Kumar ${day(2)} $CANCEL_PENDING",
            "Meera Iyer ${day(1)} $PENDING", "Ravi Kumar ${day(0)} $PENDING")

        // A long press starts the selection with rows of the same kind; taps add rows.
        main.teamRow("Ravi Kumar", day(0)).performLongClick()
        // The long press on a pending row starts the selection, and idling lets the list redraw
        // with only rows of that kind.
        idle()
        // Both cancellation requests are hidden while pending rows are selected; the pending rows
        // keep their order.
        assertEquals(listOf("Ravi Kumar ${day(4)} $PENDING", "Meera Iyer ${day(1)} $PENDING", "Ravi Kumar ${day(0)} $PENDING"), main.teamRows())
        main.teamRow("Meera Iyer", day(1)).performClick()
        // The long-pressed row and the tapped one make two.
        assertEquals("2 Selected", main.supportActionBar!!.customView.findViewById<TextView>(R.id.text_rows_selected).text.toString())
        main.menu(R.id.action_approve)
        comment("Approved together")
        latestAlert().apply {
            // One line per employee, joined by newlines, each naming the employee and start date,
            // in the order the rows were selected.
            assertEquals("Ravi Kumar (${day(0)}): Leave Approved Successfully\nMeera Iyer (${day(1)}): Leave Approved Successfully", message())
        }.ok()
        // After the bulk action the selection ends, and the full list comes back with the new
        // statuses.
        main.waitForRows("Ravi Kumar ${day(4)} $PENDING", "Meera Iyer ${day(3)} $CANCEL_PENDING", "Ravi Kumar ${day(2)} $CANCEL_PENDING",
            "Meera Iyer ${day(1)} Approved", "Ravi Kumar ${day(0)} Approved")

        main.decide("Ravi Kumar", day(4), R.id.action_reject, "Release week", "Ravi Kumar (${day(4)}): Leave Rejected Successfully")

        main.waitForRows("Ravi Kumar ${day(4)} Rejected", "Meera Iyer ${day(3)} $CANCEL_PENDING", "Ravi Kumar ${day(2)} $CANCEL_PENDING",
            "Meera Iyer ${day(1)} Approved", "Ravi Kumar ${day(0)} Approved")
        // An empty comment is accepted when approving a cancellation.
        main.decide("Ravi Kumar", day(2), R.id.action_cancel_approve, "", "Ravi Kumar (${day(2)}): Leave cancellation Approved Successfully")
        main.waitForRows("Ravi Kumar ${day(4)} Rejected", "Meera Iyer ${day(3)} $CANCEL_PENDING", "Ravi Kumar ${day(2)} Cancelled",
            "Meera Iyer ${day(1)} Approved", "Ravi Kumar ${day(0)} Approved")
        // Rejecting a cancellation puts the leave back to Approved, as the next rows show.
        main.decide("Meera Iyer", day(3), R.id.action_cancel_reject, "Needed that week", "Meera Iyer (${day(3)}): Leave cancellation Rejected Successfully")
        main.waitForRows("Ravi Kumar ${day(4)} Rejected", "Meera Iyer ${day(3)} Approved", "Ravi Kumar ${day(2)} Cancelled",
            "Meera Iyer ${day(1)} Approved", "Ravi Kumar ${day(0)} Approved")
    }

    @Test
    fun applyOnBehalfOfOneOrSeveral() {
        // A pending application that clashes with the multi-employee application made later.
        apply(meera, "LC1", day(2))
        val main = open()
        openTeamLeave(main)
        main.waitForRows("Meera Iyer ${day(2)} $PENDING")

        // One employee: pick the employee, then the form is theirs.
        main.floatingActionMenu.findViewById<View>(R.id.fab_single_leave).performClick()
        // The single-leave button opens an empty form; picking the employee then loads that
        // employee's categories.
        waitFor("leave form") { main.current() is LeaveAddEditFragment }
        var form = main.current()!!.requireView()
        form.findViewById<View>(R.id.layout_leave_emp_name).performClick()
        choose("Ravi Kumar")
        // The category spinner gets its adapter only after the employee is chosen. Idling lets its
        // first selection settle before the dates are set.
        waitFor("categories") { form.findViewById<Spinner>(R.id.spinner_leave_category).adapter != null }
        idle()
        fillLeaveForm(form, day(0), day(1), "Offsite training")
        // An application made on an employee's behalf shows as Approved straight away.
        latestAlert().apply { assertEquals("Leave Applied Successfully", message()) }.ok()
        main.waitForRows("Meera Iyer ${day(2)} $PENDING", "Ravi Kumar ${day(0)} Approved")

        // Several employees: the server answers per employee; the rest are applied on submit.
        main.floatingActionMenu.findViewById<View>(R.id.fab_multiple_leave).performClick()
        waitFor("leave form") { main.current() is LeaveAddEditFragment }
        form = main.current()!!.requireView()
        val employees = form.findViewById<TextView>(R.id.text_leave_multi_emp_name_value)
        // The field reads Select Employees once the employees of the default category have loaded.
        // Picking before that would find no rows.
        waitFor("employees of the category") { employees.text.toString() == "Select Employees" }
        form.findViewById<View>(R.id.layout_leave_multi_emp_name).performClick()
        choose("Ravi Kumar", "Meera Iyer")
        // Both chosen employees are counted in the field.
        assertEquals("2 Selected", employees.text.toString())
        fillLeaveForm(form, day(2), day(2), "Team offsite")
        // The second employee already has a pending application on that date, so the server
        // refuses that one. The dialog lists only refused employees, each with the server's
        // reason.
        val dialog = latestDialog()
        val failures = dialog.findViewById<ListView>(R.id.list_view_employee)
        val row = failures.adapter.getView(0, null, failures)
        assertEquals(1, failures.adapter.count)
        assertEquals("Meera Iyer", row.findViewById<TextView>(R.id.text_dialog_emp_name).text.toString())
        assertEquals("Leave is already applied for some of these dates", row.findViewById<TextView>(R.id.text_dialog_message).text.toString())
        // Submitting applies the leave for those not refused, hence the count of 1.
        dialog.findViewById<View>(R.id.text_submit).performClick()
        latestAlert().apply { assertEquals("Leave applied successfully for 1 employee(s)", message()) }.ok()
        // Only the first employee gains a row for that date; the second keeps the single pending
        // one.
        main.waitForRows("Meera Iyer ${day(2)} $PENDING", "Ravi Kumar ${day(2)} Approved", "Ravi Kumar ${day(0)} Approved")
    }

    /** Dates, reason and submit of the leave form (the first category stays chosen). */
    private fun fillLeaveForm(form: View, start: String, end: String, reason: String) {
        // Start is picked before end, and the category stays at the spinner's first entry.
        form.findViewById<View>(R.id.layout_leave_start_date_picker).performClick()
        pickDate(start)
        form.findViewById<View>(R.id.layout_leave_end_date_picker).performClick()
        pickDate(end)
        form.findViewById<EditText>(R.id.edit_text_leave_reason).setText(reason)
        // Idling lets the submit's posted work run, so the result alert can be found.
        form.findViewById<View>(R.id.btn_add_leave).performClick()
        idle()
    }

    @Test
    fun myCompOffListAddEditDeleteAndView() {
        // Signed in as the employee, whose own comp-offs are listed here.
        val main = open(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        main.changeFragment(Constant.FRAGMENT_TAG_COMPOFF_LIST, null)
        val list = { main.current()!!.requireView().findViewById<RecyclerView>(R.id.rv_compoff_list) }
        waitFor("comp-off list") { (main.current() as? CompOffFragment)?.view?.findViewById<RecyclerView>(R.id.rv_compoff_list)?.adapter != null }
        // This employee has no comp-offs when the test starts.
        assertEquals(0, list().adapter!!.itemCount)

        // Add.
        main.current()!!.requireView().findViewById<View>(R.id.fab_add_compoff).performClick()
        waitFor("comp-off form") { (main.current() as? CompOffAddEditFragment)?.view != null }
        var form = main.current()!!.requireView()
        form.findViewById<View>(R.id.layout_compoff_start_date).performClick()
        pickDate(worked(0))
        // The half-day switch shows up as Yes in the row.
        form.findViewById<SwitchCompat>(R.id.switch_is_half_day).isChecked = true
        form.findViewById<EditText>(R.id.edit_text_compoff_reason).setText("Release support on Saturday")
        form.findViewById<View>(R.id.btn_add_compoff).performClick()
        latestAlert().apply { assertEquals("Compoff Saved Successfully", message()) }.ok()
        // The saved form is still shown, so going back returns to the list, which then shows the
        // new row.
        main.onBackPressed()
        waitFor("listed") { main.current() is CompOffFragment && list().rows(*COMPOFF_ROW) == listOf("${worked(0)} Yes $COMPOFF_PENDING") }

        // Edit: a pending row opens the form filled in.
        list().holder(0).itemView.performClick()
        // A pending comp-off opens in its edit form, filled in, rather than in a view.
        waitFor("comp-off form") { (main.current() as? CompOffAddEditFragment)?.view != null }
        form = main.current()!!.requireView()
        assertEquals(worked(0), form.findViewById<TextView>(R.id.text_compoff_start_date_value).text.toString())
        assertEquals("Release support on Saturday", form.findViewById<EditText>(R.id.edit_text_compoff_reason).text.toString())
        form.findViewById<SwitchCompat>(R.id.switch_is_half_day).isChecked = false
        form.findViewById<View>(R.id.btn_add_compoff).performClick()
        latestAlert().apply { assertEquals("Compoff Updated Successfully", message()) }.ok()
        main.onBackPressed()
        waitFor("edited") { main.current() is CompOffFragment && list().rows(*COMPOFF_ROW) == listOf("${worked(0)} No $COMPOFF_PENDING") }

        // An approved one opens its view.
        val id = send("POST", "companies/company_id/employees/employee_id/my_comp_offs?portal_type=Employee", ravi, compOff(worked(1)))
            .getJSONObject("comp_off").getString("comp_off_id")
        // The comp-off is created by the employee over HTTP and approved by the supervisor through
        // a GET with status=Approved, outside the app.
        serverGet("companies/company_id/employees/102/my_comp_offs/$id/approve_reject_comp_offs?status=Approved", token(SUPERVISOR_EMAIL, SUPERVISOR_PASSWORD))
        // Reopening the list makes it show the server-side approval.
        main.changeFragment(Constant.FRAGMENT_TAG_COMPOFF_LIST, null)
        waitFor("both") { main.current() is CompOffFragment && list().adapter?.itemCount == 2 }
        // The newer worked date comes first, since the list is ordered latest first.
        assertEquals(listOf("${worked(1)} No Approved", "${worked(0)} No $COMPOFF_PENDING"), list().rows(*COMPOFF_ROW))
        // An approved comp-off opens a read-only view instead of the form.
        list().holder(0).itemView.performClick()
        waitFor("comp-off view") { (main.current() as? CompOffViewFragment)?.view != null }
        idle()
        val view = main.current()!!.requireView()
        assertEquals("Approved", view.findViewById<TextView>(R.id.text_compoff_status_value).text.toString())
        assertEquals(worked(1), view.findViewById<TextView>(R.id.text_compoff_applied_for_value).text.toString())
        main.onBackPressed()

        // Delete the pending one from its form.
        waitFor("list again") { main.current() is CompOffFragment && list().adapter?.itemCount == 2 }
        // Position 1 is the pending comp-off, below the newer approved one.
        list().holder(1).itemView.performClick()
        waitFor("comp-off form") { (main.current() as? CompOffAddEditFragment)?.view != null }
        main.current()!!.requireView().findViewById<View>(R.id.btn_compoff_delete).performClick()
        // The first alert asks for confirmation and the second reports the result.
        latestAlert().ok()
        latestAlert().apply { assertEquals("Compoff Deleted Successfully", message()) }.ok()
        main.onBackPressed()
        waitFor("deleted") { main.current() is CompOffFragment && list().rows(*COMPOFF_ROW) == listOf("${worked(1)} No Approved") }
    }

    /**
     * A full-day comp-off with a fixed reason, as posted to my_comp_offs by the tests.
     */
    private fun compOff(date: String) = JSONObject().put("date", date).put("is_half_day", "false").put("reason", "Weekend deployment")

    @Test
    fun teamCompOffApproveRejectDeleteAddAndItsDateIsOffered() {
        // Three pending comp-offs for the employee on the first three weekdays that worked
        // returns.
        for (n in 0..2) send("POST", "companies/company_id/employees/employee_id/my_comp_offs?portal_type=Employee", ravi, compOff(worked(n)))
        val main = open()
        main.changeFragment(Constant.FRAGMENT_TAG_TEAM_COMPOFF_LIST, null)
        val list = { main.current()!!.requireView().findViewById<RecyclerView>(R.id.rv_team_compoff_list) }
        // Waits until the team list is shown with exactly these rows, in order.
        fun waitRows(vararg rows: String) = waitFor("rows ${rows.toList()}") {
            (main.current() as? TeamCompOffListFragment)?.view != null && list().rows(*TEAM_COMPOFF_ROW) == rows.toList()
        }
        waitRows("Ravi Kumar ${worked(2)} $COMPOFF_PENDING", "Ravi Kumar ${worked(1)} $COMPOFF_PENDING", "Ravi Kumar ${worked(0)} $COMPOFF_PENDING")

        // Positions count from the top, latest worked date first.
        list().holder(0).itemView.findViewById<View>(R.id.img_approve).performClick()
        comment("Thanks for the weekend")
        latestAlert().apply { assertEquals("Compoff Approved Successfully", message()) }.ok()
        waitRows("Ravi Kumar ${worked(2)} Approved", "Ravi Kumar ${worked(1)} $COMPOFF_PENDING", "Ravi Kumar ${worked(0)} $COMPOFF_PENDING")
        // After the approval the rows keep their order, so position 1 is still the next pending
        // one.
        list().holder(1).itemView.findViewById<View>(R.id.img_reject).performClick()
        comment("Not a working weekend")
        latestAlert().apply { assertEquals("Compoff Rejected Successfully", message()) }.ok()
        waitRows("Ravi Kumar ${worked(2)} Approved", "Ravi Kumar ${worked(1)} Rejected", "Ravi Kumar ${worked(0)} $COMPOFF_PENDING")

        // A row opens its view, where it can be deleted.
        list().holder(2).itemView.findViewById<View>(R.id.parent_layout).performClick()
        // parent_layout is the part of a row whose tap opens its view.
        waitFor("comp-off view") { (main.current() as? TeamCompOffViewFragment)?.view != null }
        val view = main.current()!!.requireView()
        assertEquals("Ravi Kumar", view.findViewById<TextView>(R.id.text_emp_name_value).text.toString())
        assertEquals(worked(0), view.findViewById<TextView>(R.id.text_compoff_applied_for_value).text.toString())
        view.findViewById<View>(R.id.btn_delete_compoff).performClick()
        latestAlert().ok()
        latestAlert().apply { assertEquals("Compoff Deleted Successfully", message()) }.ok()
        // The deleted comp-off leaves the list. The screen is back on the list with no back press
        // here.
        waitRows("Ravi Kumar ${worked(2)} Approved", "Ravi Kumar ${worked(1)} Rejected")

        // Added on behalf of a team member.
        main.current()!!.requireView().findViewById<View>(R.id.fab_add_team_compoff).performClick()
        waitFor("team comp-off form") { (main.current() as? TeamCompOffAddFragment)?.view != null }
        idle()
        val form = main.current()!!.requireView()
        // The employee spinner already has a team member selected.
        assertEquals("Ravi Kumar", form.findViewById<Spinner>(R.id.spinner_compoff_employee_name).selectedItem)
        form.findViewById<View>(R.id.layout_compoff_start_date).performClick()
        pickDate(worked(3))
        form.findViewById<EditText>(R.id.edit_text_compoff_reason).setText("Data centre move")
        form.findViewById<View>(R.id.btn_add_compoff).performClick()
        latestAlert().apply { assertEquals("Compoff Saved Successfully", message()) }.ok()
        // A comp-off added by the supervisor is Approved straight away, and the rejected one stays
        // listed.
        waitRows("Ravi Kumar ${worked(3)} Approved", "Ravi Kumar ${worked(2)} Approved", "Ravi Kumar ${worked(1)} Rejected")

        // The employee's comp-off leave offers the approved dates.
        val employee = open(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        // A second MainActivity, signed in as the employee, opens the leave form.
        employee.performAddLeave()
        waitFor("leave form") { (employee.current() as? LeaveAddEditFragment)?.view?.findViewById<Spinner>(R.id.spinner_leave_category)?.adapter != null }
        val leaveForm = employee.current()!!.requireView()
        val categories = leaveForm.findViewById<Spinner>(R.id.spinner_leave_category)
        // The spinner's entries are category names; first throws if Comp Off is not offered.
        categories.setSelection((0 until categories.adapter.count).first { categories.adapter.getItem(it) == "Comp Off" })
        idle()
        leaveForm.findViewById<View>(R.id.layout_leave_start_date_picker).performClick()
        pickDate(day(6))
        var offered = emptyList<String>()
        // The offered dates load in the background. Each round opens the comp-off list, reads it
        // if it is showing and dismisses it, until it has entries.
        waitFor("comp-off dates") {
            leaveForm.findViewById<View>(R.id.layout_leave_compoff).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            val dates = dialog?.findViewById<ListView>(R.id.listview_dates)
            offered = if (dialog?.isShowing == true && dates != null)
                (0 until dates.adapter.count).map { dates.adapter.getView(it, null, dates).findViewById<TextView>(R.id.simpleCheckedTextView).text.toString() }
            else emptyList()
            dialog?.dismiss()
            offered.isNotEmpty()
        }
        // Only approved comp-offs are offered, latest first; the rejected one and the deleted one
        // are left out.
        assertEquals(listOf(worked(3), worked(2)), offered)
    }

    // Rules and branches.

    private fun openFilter(main: MainActivity): View {
        // Called on the team list; returns the filter screen's view once that screen is open and
        // the looper is idle.
        main.current()!!.requireView().findViewById<View>(R.id.layout_filter).performClick()
        waitFor("filter screen") { (main.current() as? LeaveFilterFragment)?.view?.findViewById<View>(R.id.root_view)?.visibility == View.VISIBLE }
        idle()
        return main.current()!!.requireView()
    }

    /**
     * Reads whether the filter mark is visible on the team list.
     */
    private fun MainActivity.filterMarked() = current()!!.requireView().findViewById<View>(R.id.img_filter_active).visibility == View.VISIBLE

    @Test
    fun filterNarrowsByStatusEmployeesAndDatesAndClearShowsAll() {
        apply(ravi, "LC1", day(0))
        // Approved below, so the status filter has rows of two kinds to tell apart.
        val approved = apply(meera, "LC1", day(1))
        apply(ravi, "LC1", day(5))
        val main = open()
        send("POST", "companies/companies_id/employees/103/leave_applications/$approved/approve_leave?portal_type=Employee",
            main.authTokenFromDb!!.auth_token, JSONObject().put("approver_comment", ""))
        openTeamLeave(main)
        main.waitForRows("Ravi Kumar ${day(5)} $PENDING", "Meera Iyer ${day(1)} Approved", "Ravi Kumar ${day(0)} $PENDING")

        // Leave status; reopened, the screen keeps the choice.
        var filter = openFilter(main)
        // Before any choice, the employee status field already has one entry selected.
        assertEquals("1 Selected", filter.findViewById<TextView>(R.id.text_employee_status_value).text.toString())
        filter.findViewById<View>(R.id.layout_leave_status).performClick()
        // Only pending applications remain after applying.
        choose(PENDING)
        filter.findViewById<View>(R.id.btn_apply_filter).performClick()
        idle()
        main.waitForRows("Ravi Kumar ${day(5)} $PENDING", "Ravi Kumar ${day(0)} $PENDING")
        assertEquals(true, main.filterMarked())
        filter = openFilter(main)
        // Reopening the screen shows the status choice still in place.
        assertEquals("1 Selected", filter.findViewById<TextView>(R.id.text_leave_status_value).text.toString())

        // The employees' own fields (Department), and a start date.
        filter.findViewById<View>(R.id.btn_clear_filter).performClick()
        // The first child of layout_container is built from the employees' own fields; here it is
        // Department. Clear resets the fields but leaves the screen open.
        val department = filter.findViewById<LinearLayout>(R.id.layout_container).getChildAt(0)
        assertEquals("Department", department.findViewById<TextView>(R.id.text_label).text.toString())
        department.performClick()
        choose("Quality")
        filter.findViewById<View>(R.id.btn_apply_filter).performClick()
        idle()
        // Quality matches only the second employee's department, whose one application is the
        // approved one.
        main.waitForRows("Meera Iyer ${day(1)} Approved")
        filter = openFilter(main)
        filter.findViewById<View>(R.id.btn_clear_filter).performClick()
        filter.findViewById<View>(R.id.layout_leave_start_date_picker).performClick()
        pickDate(day(2))
        filter.findViewById<View>(R.id.btn_apply_filter).performClick()
        idle()
        // day(0) and day(1) start before day(2) and drop out, while day(5) stays.
        main.waitForRows("Ravi Kumar ${day(5)} $PENDING")

        // Only inactive employees: nothing, and the screen says so.
        filter = openFilter(main)
        filter.findViewById<View>(R.id.btn_clear_filter).performClick()
        filter.findViewById<View>(R.id.layout_employee_status).performClick()
        // choose taps each named row once and taps toggle. A row already selected by default is
        // therefore turned off by its tap.
        choose("Active", "Inactive")
        filter.findViewById<View>(R.id.btn_apply_filter).performClick()
        idle()
        waitFor("no records") {
            main.current()?.view?.findViewById<View>(R.id.text_no_records_found)?.visibility == View.VISIBLE
        }
        // The list is empty, not only hidden behind the no-records text.
        assertEquals(emptyList<String>(), main.teamRows())

        // Cleared: the default list, no filter mark.
        filter = openFilter(main)
        filter.findViewById<View>(R.id.btn_clear_filter).performClick()
        filter.findViewById<View>(R.id.btn_apply_filter).performClick()
        idle()
        main.waitForRows("Ravi Kumar ${day(5)} $PENDING", "Meera Iyer ${day(1)} Approved", "Ravi Kumar ${day(0)} $PENDING")
        // After Clear and apply, the mark is gone and all three rows are back in the default
        // order.
        assertEquals(false, main.filterMarked())
    }

    @Test
    fun singleActionOnAChangedLeaveIsRefusedCancellationRejectedFlexiDeleted() {
        val withdrawn = apply(ravi, "LC1", day(0))
        val kept = apply(ravi, "LC1", day(1))
        // replaceRange swaps the leading dd-MM for 01-01 and keeps the year. That gives a day that
        // day() never returns, since it starts later.
        val newYear = day(0).replaceRange(0, 5, "01-01")
        // LC4 with is_flexi set to the same date makes a flexi holiday application.
        val app = JSONObject().put("leave_policy_id", "LC4").put("is_flexi", newYear).put("start_date", newYear).put("end_date", newYear)
        val flexi = send("POST", "$LEAVES?portal_type=Employee", meera, JSONObject().put("half_days", "").put("employee_leave_application", app)
            .put("date_list", JSONArray().put(""))).getJSONObject("leave").getString("id")
        val main = open()
        // Both are approved, then the first employee asks to cancel the kept one.
        for ((who, id) in listOf("102" to kept, "103" to flexi))
            send("POST", "companies/companies_id/employees/$who/leave_applications/$id/approve_leave?portal_type=Employee",
                main.authTokenFromDb!!.auth_token, JSONObject().put("approver_comment", ""))
        send("POST", "$LEAVES/leave_application_id/cancel_employee_leave?portal_type=Employee", ravi,
            JSONObject().put("id", kept).put("cancellation_reason", "Plans changed"))
        openTeamLeave(main)
        // The flexi row comes last because its date is the earliest.
        main.waitForRows("Ravi Kumar ${day(1)} $CANCEL_PENDING", "Ravi Kumar ${day(0)} $PENDING", "Meera Iyer $newYear Approved")

        // An approved flexi holiday is deleted through its own route.
        main.teamRow("Meera Iyer", newYear).findViewById<View>(R.id.img_positive).performClick()
        // On an approved flexi row, the positive button deletes through a separate route, with
        // confirmation and no comment.
        latestAlert().ok()
        latestAlert().apply { assertEquals("Leave Deleted Successfully", message()) }.ok()
        assertEquals("gone", statusOf(meera, flexi))

        // The employee withdraws the application while it is on screen.
        send("DELETE", "$LEAVES/$withdrawn?portal_type=Employee", ravi)
        // The application was deleted by its own employee while the supervisor's list still shows
        // it as pending.
        main.teamRow("Ravi Kumar", day(0)).findViewById<View>(R.id.img_positive).performClick()
        comment("")
        // The approval is refused with the server's message, and the list then shows the withdrawn
        // row no more.
        latestAlert().apply { assertEquals("Leave application not found", message()) }.ok()
        // The flexi row is gone too, having been deleted above.
        main.waitForRows("Ravi Kumar ${day(1)} $CANCEL_PENDING")

        main.teamRow("Ravi Kumar", day(1)).findViewById<View>(R.id.img_negative).performClick()
        comment("Needed that week")
        // Rejecting the cancellation leaves the leave approved, both on screen and on the server.
        latestAlert().apply { assertEquals("Leave cancellation Rejected Successfully", message()) }.ok()
        main.waitForRows("Ravi Kumar ${day(1)} Approved")
        assertEquals("Approved", statusOf(ravi, kept))
    }

    @Test
    fun selectionTakesOnlyRowsOfOneKindAndATapOpensTheApplication() {
        apply(ravi, "LC1", day(0))
        // One approved row and one pending row, belonging to the two employees.
        val approved = apply(meera, "LC1", day(1))
        val main = open()
        send("POST", "companies/companies_id/employees/103/leave_applications/$approved/approve_leave?portal_type=Employee",
            main.authTokenFromDb!!.auth_token, JSONObject().put("approver_comment", ""))
        openTeamLeave(main)
        main.waitForRows("Meera Iyer ${day(1)} Approved", "Ravi Kumar ${day(0)} $PENDING")

        // An approved row (cancel or delete) starts no selection.
        main.teamRow("Meera Iyer", day(1)).performLongClick()
        // Approved rows offer only cancel or delete, so a long press on one starts no selection.
        idle()
        assertEquals(2, main.teamRows().size)
        // The search item stays visible, which shows the toolbar is not in selection mode.
        assertEquals(true, main.toolbarInstance.menu.findItem(R.id.action_search).isVisible)

        // A tap opens the application for the supervisor.
        main.teamRow("Meera Iyer", day(1)).performClick()
        idle()
        waitFor("leave view") { main.current() is LeaveViewFragment }
        // The arguments mark the view as opened by the supervisor and carry the application's id.
        assertEquals(true, main.current()!!.requireArguments().getBoolean("access_by"))
        assertEquals(approved, main.current()!!.requireArguments().getString("leaveId"))
        main.onBackPressed()
        main.waitForRows("Meera Iyer ${day(1)} Approved", "Ravi Kumar ${day(0)} $PENDING")

        // A pending row starts it: only pending rows stay, approve and reject are offered, taps toggle.
        main.teamRow("Ravi Kumar", day(0)).performLongClick()
        idle()
        // The approved row is hidden while pending rows are selected.
        assertEquals(listOf("Ravi Kumar ${day(0)} $PENDING"), main.teamRows())
        val menu = main.toolbarInstance.menu
        // Approve and reject are shown; search and cancellation approval are hidden.
        assertEquals(listOf(true, true, false, false),
            listOf(R.id.action_approve, R.id.action_reject, R.id.action_search, R.id.action_cancel_approve).map { menu.findItem(it).isVisible })
        // In selection mode a tap toggles the row instead of opening it, so tapping the only
        // selected row leaves none.
        main.teamRow("Ravi Kumar", day(0)).performClick()
        assertEquals("0 Selected", main.supportActionBar!!.customView.findViewById<TextView>(R.id.text_rows_selected).text.toString())
        // The team list is still current, so the tap opened nothing.
        assertEquals(true, main.current() is TeamLeaveApplicationFragment)
    }

    @Test
    fun applyOnBehalfRefusedForEveryoneChangesNothing() {
        // Both employees already have a pending application on the same date.
        apply(ravi, "LC1", day(0))
        apply(meera, "LC1", day(0))
        val main = open()
        openTeamLeave(main)
        main.waitForRows("Ravi Kumar ${day(0)} $PENDING", "Meera Iyer ${day(0)} $PENDING")
        main.floatingActionMenu.findViewById<View>(R.id.fab_multiple_leave).performClick()
        waitFor("leave form") { main.current() is LeaveAddEditFragment }
        val form = main.current()!!.requireView()
        val employees = form.findViewById<TextView>(R.id.text_leave_multi_emp_name_value)
        waitFor("employees of the category") { employees.text.toString() == "Select Employees" }
        form.findViewById<View>(R.id.layout_leave_multi_emp_name).performClick()
        // Select All picks every employee of the category in one tap.
        choose("Select All")
        fillLeaveForm(form, day(0), day(0), "Team offsite")
        val dialog = latestDialog()
        val failures = dialog.findViewById<ListView>(R.id.list_view_employee)
        // Both employees are refused, listed in this order.
        assertEquals(listOf("Ravi Kumar", "Meera Iyer"), (0 until failures.adapter.count).map {
            failures.adapter.getView(it, null, failures).findViewById<TextView>(R.id.text_dialog_emp_name).text.toString()
        })
        // Cancelling instead of submitting keeps the form and applies nothing.
        dialog.findViewById<View>(R.id.text_cancel).performClick()
        idle()
        assertEquals(true, main.current() is LeaveAddEditFragment)
        // Each employee still has only the application made before.
        assertEquals(1, myLeaves(ravi).length())
        assertEquals(1, myLeaves(meera).length())
    }

    @Test
    fun compOffForAFutureOrTakenDateIsRefused() {
        // An existing comp-off on worked(0), so applying for that date again clashes.
        send("POST", "companies/company_id/employees/employee_id/my_comp_offs?portal_type=Employee", ravi, compOff(worked(0)))
        val main = open(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        main.changeFragment(Constant.FRAGMENT_TAG_COMPOFF_ADD_EDIT, null)
        waitFor("comp-off form") { (main.current() as? CompOffAddEditFragment)?.view != null }
        val form = main.current()!!.requireView()
        form.findViewById<EditText>(R.id.edit_text_compoff_reason).setText("Weekend deployment")
        // The reason is set once and kept across both attempts. The second date is two days after
        // today in the same zone as year, so it is always in the future there.
        for ((date, answer) in listOf(worked(0) to "Comp off is already applied for ${worked(0)}",
                LocalDate.now(ZoneId.of("Asia/Kolkata")).plusDays(2).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")) to
                    "Comp off cannot be applied for a future date")) {
            form.findViewById<View>(R.id.layout_compoff_start_date).performClick()
            pickDate(date)
            form.findViewById<View>(R.id.btn_add_compoff).performClick()
            // Each refusal comes back as an alert with the server's message.
            latestAlert().apply { assertEquals(answer, message()) }.ok()
        }
        // Only the comp-off posted at the start exists, so neither attempt was saved.
        assertEquals(1, serverGet("companies/company_id/employees/employee_id/my_comp_offs?portal_type=Employee", ravi)
            .getJSONArray("my_compoffs").length())
    }

    @Test
    fun teamCompOffDecidedFromItsViewAndUsedOneCannotBeDeleted() {
        // One pending comp-off for the employee.
        send("POST", "companies/company_id/employees/employee_id/my_comp_offs?portal_type=Employee", ravi, compOff(worked(0)))
        val main = open()
        main.changeFragment(Constant.FRAGMENT_TAG_TEAM_COMPOFF_LIST, null)
        val list = { main.current()!!.requireView().findViewById<RecyclerView>(R.id.rv_team_compoff_list) }
        waitFor("row") { (main.current() as? TeamCompOffListFragment)?.view != null && list().adapter!!.itemCount == 1 }
        list().holder(0).itemView.findViewById<View>(R.id.parent_layout).performClick()
        waitFor("comp-off view") { (main.current() as? TeamCompOffViewFragment)?.view != null }
        var view = main.current()!!.requireView()
        // Accepting from the view asks for a comment, as the list's button does.
        view.findViewById<View>(R.id.btn_accept_compoff).performClick()
        comment("")
        latestAlert().apply { assertEquals("Compoff Approved Successfully", message()) }.ok()
        // Once approved, the view keeps only the delete button.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(R.id.btn_accept_compoff, R.id.btn_reject_compoff, R.id.btn_delete_compoff)
            .map { view.findViewById<View>(it).visibility })

        // Once a leave uses it, deleting is refused and its view offers no delete.
        val id = serverGet("companies/company_id/employees/employee_id/my_comp_offs?portal_type=Employee", ravi)
            .getJSONArray("my_compoffs").getJSONObject(0).getString("comp_off_id")
        // An LC3 leave whose date_list carries the approved comp-off's id, read from the
        // employee's own list, so the leave uses that comp-off.
        val app = JSONObject().put("leave_policy_id", "LC3").put("start_date", day(1)).put("end_date", day(1)).put("reason", "Rest")
        send("POST", "$LEAVES?portal_type=Employee", ravi,
            JSONObject().put("half_days", "").put("employee_leave_application", app).put("date_list", JSONArray().put(id)))
        // The view on screen still offers delete, since it was drawn before the leave used the
        // comp-off.
        view.findViewById<View>(R.id.btn_delete_compoff).performClick()
        latestAlert().ok()
        // The server refuses the delete with its own message.
        latestAlert().apply { assertEquals("This comp off is already used in a leave", message()) }.ok()
        main.onBackPressed()
        waitFor("row") { (main.current() as? TeamCompOffListFragment)?.view != null && list().adapter!!.itemCount == 1 }
        list().holder(0).itemView.findViewById<View>(R.id.parent_layout).performClick()
        waitFor("comp-off view") { (main.current() as? TeamCompOffViewFragment)?.view != null }
        view = main.current()!!.requireView()
        // Drawn afresh, the view hides delete for a comp-off that is in use.
        assertEquals(View.GONE, view.findViewById<View>(R.id.btn_delete_compoff).visibility)
    }

    private fun taken(token: String): Double {
        // The employee's leave balance, with one entry per category.
        val rows = serverGet("companies/company_id/employee_leave_balance_content?portal_type=Employee", token)
            .getJSONObject("leave_balance").getJSONArray("leave_category_list")
        // first throws if there is no LC1 entry; leaves_taken is read as a Double.
        return (0 until rows.length()).map { rows.getJSONObject(it) }.first { it.getString("leave_category_id") == "LC1" }.getDouble("leaves_taken")
    }

    private fun leave(token: String, id: String): JSONObject {
        val list = myLeaves(token)
        // first throws when the id is not in the list, unlike statusOf, which returns "gone".
        return (0 until list.length()).map { list.getJSONObject(it) }.first { it.getString("id") == id }
    }

    companion object {
        /**
         * The company_id and employee_id segments are sent as written, not filled in.
         */
        const val LEAVES = "companies/company_id/employees/employee_id/leave_applications"
        /**
         * Status texts exactly as the team list shows them, compared whole inside the row strings.
         */
        const val PENDING = "Approval Pending Level 1"
        const val CANCEL_PENDING = "Cancellation Pending Level 1"
        const val COMPOFF_PENDING = "Pending Level 1"
        /**
         * Ids of a my-comp-off row's fields, in the order rows() joins them: date, half-day Yes or
         * No, and status.
         */
        val COMPOFF_ROW = intArrayOf(R.id.textAppliedFor, R.id.isHalfDay, R.id.status)
        /**
         * Fields of a team comp-off row: employee name, date and status.
         */
        val TEAM_COMPOFF_ROW = intArrayOf(R.id.emp_name, R.id.textAppliedFor, R.id.status)
    }
}
