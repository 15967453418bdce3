/*
 * Drives the app's leave screens in Robolectric and checks them two ways: through the views and
 * through JSON fetched straight from the test server. Most tests first create leaves with apply, a
 * direct POST as the web portal would send it. They then switch fragments with changeFragment and
 * read rows only once a waitFor condition holds. Steps that raise dialogs call ShadowDialog.reset
 * before the click, so latestAlert and accept see only the alert that click caused. freeDays
 * builds date ranges from the server's own weekly-off and holiday lists, which keeps the day
 * counts in the assertions fixed.
 */
package com.renvovan.app

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.R as CalendarR
import com.renvovan.app.fragment.LeaveAddEditFragment
import com.renvovan.app.mvvm.ui.MainActivity
import com.renvovan.app.network.ServerConfig
import com.renvovan.app.util.Constant
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import java.util.Date

/** My leave applications, leave balances, team leave balance and holidays. */
@RunWith(RobolectricTestRunner::class)
class LeaveTest : AppTestBase() {

    /**
     * With the default login, a leave posted through apply is expected to come back as Approved;
     * the employee login used by the edit and delete test sees it still editable.
     */
    @Test
    fun myApplicationsListsMyLeavesFromTheServer() {
        val main = openMain()
        // With no start date given, freeDays looks from the fifth day of January of the current
        // year, so the two days fall early in this year's cycle and the row's day count is "2".
        val (start, end) = freeDays(main, 2)
        apply(main, "LC1", start, end, "Family function")
        // The list is opened only after apply has returned, so its first fetch already contains
        // the new leave.
        main.changeFragment(Constant.FRAGMENT_TAG_LEAVE, null)
        // leaveList waits for exactly one row; a stale or empty list keeps the condition false.
        val list = leaveList(main, 1)
        val row = rowOf(list, 0)
        assertEquals(dmy(start), row.text(R.id.text_leave_start_date))
        assertEquals(dmy(end), row.text(R.id.text_leave_end_date))
        assertEquals("General Leave", row.text(R.id.text_leave_type))
        assertEquals("2", row.text(R.id.text_days_number))
        assertEquals("Approved", row.text(R.id.text_leave_status))
    }

    /**
     * Submits two applications through the form: a two-day sick leave with a picture attached, and
     * a two-day general leave with its last day as a half day.
     */
    @Test
    fun applyFullDayWithAttachmentAndHalfDay() {
        val main = openMain(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        val (start, end) = freeDays(main, 2)
        openAddForm(main)
        selectCategory(main, "Sick Leave")
        pickDate(main, R.id.layout_leave_start_date_picker, start)
        pickDate(main, R.id.layout_leave_end_date_picker, end)
        main.findViewById<EditText>(R.id.edit_text_leave_reason).setText("Fever")
        attach(main)
        submitAndConfirm(main, "Leave Applied Successfully")

        // The second search starts the day after the first leave ends, so the two ranges cannot
        // overlap and the server has no reason to refuse the second one.
        val (start2, end2) = freeDays(main, 2, end.plusDays(1))
        openAddForm(main)
        selectCategory(main, "General Leave")
        pickDate(main, R.id.layout_leave_start_date_picker, start2)
        pickDate(main, R.id.layout_leave_end_date_picker, end2)
        // Turning the switch on shows the half-day chooser; marking end2 as a half day makes two
        // days count as 1.5, as checked below.
        main.findViewById<View>(R.id.switch_is_half_day).performClick()
        pickHalfDay(main, end2)
        assertEquals(dmy(end2), main.findViewById<TextView>(R.id.text_leave_select_half_day_value).text.toString())
        main.findViewById<EditText>(R.id.edit_text_leave_reason).setText("Bank work")
        submitAndConfirm(main, "Leave Applied Successfully")

        // Waiting for two rows makes sure both submissions reached the server before serverLeaves
        // reads them.
        leaveList(main, 2)
        val leaves = serverLeaves(main)
        val sick = leaves.first { it.getString("leave_category") == "Sick Leave" }
        assertEquals("2", sick.getString("total_leave_days"))
        assertTrue(sick.getString("attachment").isNotEmpty())
        val general = leaves.first { it.getString("leave_category") == "General Leave" }
        assertEquals("1.5", general.getString("total_leave_days"))
        assertEquals(dmy(end2), general.getString("half_days"))
    }

    /**
     * The employee login leaves its own application open to changes, so opening the row gives the
     * edit form rather than the read-only view.
     */
    @Test
    fun editAndDeleteAPendingApplication() {
        val main = openMain(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        val (start, end) = freeDays(main, 2)
        apply(main, "LC1", start, end, "Trip")
        main.changeFragment(Constant.FRAGMENT_TAG_LEAVE, null)
        openRow(main, 0)
        // findViewById may return null before the form is built; null?.text.toString() gives
        // "null", so the condition stays false until the form shows the start date.
        waitFor("edit form") { main.findViewById<TextView>(R.id.text_leave_start_date_value)?.text.toString() == dmy(start) }
        assertEquals("Edit Leave Request", main.text(R.id.text_add_leave_heading))
        assertEquals(dmy(end), main.text(R.id.text_leave_end_date_value))
        assertEquals("Trip", main.text(R.id.edit_text_leave_reason))
        assertEquals("General Leave", main.findViewById<Spinner>(R.id.spinner_leave_category).selectedItem)
        // back from another screen, the form still edits the same leave
        awayAndBack(main)
        waitFor("edit form again") { main.findViewById<TextView>(R.id.text_leave_start_date_value)?.text.toString() == dmy(start) }
        assertEquals("Edit Leave Request", main.text(R.id.text_add_leave_heading))
        // Setting the end date equal to the start date shrinks the leave from two days to one,
        // which the list row shows as "1" after saving.
        pickDate(main, R.id.layout_leave_end_date_picker, start)
        main.findViewById<EditText>(R.id.edit_text_leave_reason).setText("Short trip")
        submitAndConfirm(main, "Leave Updated Successfully")
        assertEquals("1", rowOf(leaveList(main, 1), 0).text(R.id.text_days_number))
        val saved = serverLeaves(main).single()
        assertEquals(dmy(start), saved.getString("end_date"))
        assertEquals("Short trip", saved.getString("reason_for_leave"))

        openRow(main, 0)
        waitFor("delete button") { main.findViewById<View>(R.id.btn_leave_delete)?.isShown == true }
        // Cleared so that the delete confirmation is the only dialog latestAlert can find.
        ShadowDialog.reset()
        main.findViewById<View>(R.id.btn_leave_delete).performClick()
        // The first OK raises the success alert, and accept resets the dialog record before that
        // click, so the second accept reads the new alert.
        accept("Are you sure you want to delete this leave application?")
        accept("Leave Deleted Successfully")
        // The empty-list text appearing is the sign that the list was reloaded after the delete.
        waitFor("empty list") { main.findViewById<View>(R.id.text_no_leaves_found)?.isShown == true }
        assertTrue(serverLeaves(main).isEmpty())
    }

    /**
     * An approved leave opens in the read-only view, which offers cancellation with a reason
     * instead of editing.
     */
    @Test
    fun viewAndCancelAnApprovedApplication() {
        val main = openMain()
        val (start, end) = freeDays(main, 2)
        apply(main, "LC1", start, end, "Wedding")
        main.changeFragment(Constant.FRAGMENT_TAG_LEAVE, null)
        openRow(main, 0)
        waitFor("leave view") { main.findViewById<TextView>(R.id.text_leave_status_value)?.text.toString() == "Approved" }
        assertEquals(dmy(start), main.text(R.id.text_leave_from_value))
        assertEquals(dmy(end), main.text(R.id.text_leave_to_value))
        assertEquals("2", main.text(R.id.text_leave_count_value))
        assertEquals("Wedding", main.text(R.id.edit_text_leave_reason))
        // back from another screen, the view loads the same leave again
        awayAndBack(main)
        waitFor("leave view again") { main.findViewById<TextView>(R.id.text_leave_status_value)?.text.toString() == "Approved" }

        cancelInView(main, "Postponed")
        // The row is looked up again on each check because the list reloads after the cancellation
        // and old row views no longer show its state.
        waitFor("cancelled row") { rowOf(leaveList(main, 1), 0).text(R.id.text_leave_status) == "Cancelled" }
        val saved = serverLeaves(main).single()
        assertEquals("Cancelled", saved.getString("status"))
        assertEquals("Postponed", saved.getString("cancellation_reason"))
    }

    /**
     * Covers the balance list, the transaction and monthly detail screens of one category, and
     * switching the employee whose balances are shown.
     */
    @Test
    fun leaveBalancesWithEmployeeChoiceTransactionsAndMonthlyBalance() {
        val main = openMain()
        val (start, end) = freeDays(main, 2)
        apply(main, "LC1", start, end, "Trip")
        main.changeFragment(Constant.FRAGMENT_TAG_LEAVE_BALANCE, null)
        val rows = balanceRows(main)
        assertEquals(listOf("General Leave", "Sick Leave", "Comp Off", "Flexi Holiday"),
            rows.map { it.text(R.id.text_leave_balance_title) })
        val general = rows[0]
        assertEquals("2", general.text(R.id.text_leave_balance_leaves_taken_value))
        val opening = general.text(R.id.text_leave_balance_opening_balance_value).toDouble()
        val accrued = general.text(R.id.text_leave_balance_opening_accrued_value).toDouble()
        // The usable balance must equal opening plus accrued minus the two days taken; for
        // example, opening 10 and accrued 2 would give 10.
        assertEquals(opening + accrued - 2, general.text(R.id.text_leave_balance_usable_balance_value).toDouble(), 0.001)
        assertEquals("Asha Menon", main.text(R.id.spinner_employee_name))

        // The header click expands the row, and only then are its transaction and monthly links
        // clicked.
        general.findViewById<View>(R.id.layout_leave_balance_header).performClick()
        general.findViewById<View>(R.id.text_leave_balance_transactions).performClick()
        val transactions = detailRows(main, "General Leave Transactions")
        assertEquals("Opening balance", listRow(transactions, 0).text(R.id.text_transaction_description))
        // Position 0 is the opening balance; the test expects the leave's own entry at position 2
        // with a change of -2.
        val leave = listRow(transactions, 2)
        assertEquals("Leave from ${dmy(start)} to ${dmy(end)}", leave.text(R.id.text_transaction_description))
        assertEquals("Change: -2", leave.text(R.id.text_transaction_change))
        // back from another screen, the transactions show again
        awayAndBack(main)
        detailRows(main, "General Leave Transactions")

        // Back leaves the detail screen for the balance list; the rows are read again because the
        // old row views are gone.
        main.onBackPressed()
        val again = balanceRows(main)[0]
        again.findViewById<View>(R.id.layout_leave_balance_header).performClick()
        again.findViewById<View>(R.id.text_leave_balance_monthly).performClick()
        val months = detailRows(main, "General Leave Monthly Balance")
        // The monthly list has one row per month of the current year up to this month; in March it
        // has three rows.
        assertEquals(today().monthValue, months.adapter.count)
        // freeDays starts in January by default, so start.monthValue - 1 is 0 and the first month
        // row holds the two days.
        assertEquals("2", listRow(months, start.monthValue - 1).text(R.id.text_leave_balance_leaves_taken_value))
        // The pattern puts the short month name and the year on two lines, matching the row's
        // two-line date label.
        assertEquals(start.format(DateTimeFormatter.ofPattern("MMM\nyyyy")), listRow(months, start.monthValue - 1).text(R.id.text_date))

        main.onBackPressed()
        balanceRows(main)
        main.findViewById<View>(R.id.layout_employee_name).performClick()
        chooseInDialog("Ravi Kumar")
        // Choosing another employee starts a new balance request; the balances are read only after
        // its reply arrives.
        waitForServer(main)
        assertEquals("Ravi Kumar", main.text(R.id.spinner_employee_name))
        // The leave was applied for the logged-in user only, so the other employee shows none
        // taken.
        assertEquals("0", balanceRows(main)[0].text(R.id.text_leave_balance_leaves_taken_value))
    }

    /**
     * The team screen lists members per leave cycle; each cycle change reloads the member list
     * before a member can be chosen.
     */
    @Test
    fun teamLeaveBalanceForAChosenCycleAndMember() {
        val main = openMain()
        val (start, end) = freeDays(main, 2)
        // applicant_id 102 makes this a leave of that employee rather than of the caller, so the
        // team screen has something to show for them.
        apply(main, "LC1", start, end, "Trip", applicant = "102")
        main.changeFragment(Constant.FRAGMENT_TAG_TEAM_LEAVE_BALANCE, null)
        // Three entries are expected in the member spinner before any choice is made.
        waitFor("team") { main.findViewById<Spinner>(R.id.spinner_employee_name)?.adapter?.count == 3 }
        val cycles = main.findViewById<Spinner>(R.id.spinner_leave_cycle)
        // The default cycle label is built by cycle for the current year, in the form "Jan <year>
        // - Dec <year>".
        assertEquals(cycle(today().year), cycles.selectedItem)
        select(main.findViewById(R.id.spinner_employee_name), "Ravi Kumar")
        var general = teamRows(main)[0]
        assertEquals("General Leave", general.text(R.id.text_leave_balance_title))
        assertEquals("2", general.text(R.id.text_leave_balance_leaves_taken_value))

        // Choosing last year's cycle reloads the members; the wait for position 0 and an empty
        // balance list makes sure the next selection hits the new member list and not the old one.
        select(cycles, cycle(today().year - 1))
        waitFor("members for the cycle") { main.findViewById<Spinner>(R.id.spinner_employee_name).selectedItemPosition == 0 &&
                main.findViewById<RecyclerView>(R.id.listview_team_leave_balance).adapter!!.itemCount == 0 }
        select(main.findViewById(R.id.spinner_employee_name), "Ravi Kumar")
        general = teamRows(main)[0]
        assertEquals("0", general.text(R.id.text_leave_balance_leaves_taken_value))
        // In last year's cycle the member has none taken, since the leave was applied in this
        // year's cycle.
        assertEquals("18", general.text(R.id.text_leave_balance_opening_accrued_value))
    }

    /**
     * Expects ten holidays; only a flexi holiday row shows the one-click apply button, and it
     * hides once that holiday is applied.
     */
    @Test
    fun holidayListAndOneClickFlexiHoliday() {
        val main = openMain()
        main.changeFragment(Constant.FRAGMENT_TAG_HOLIDAY_LIST, null)
        waitFor("holidays") { holidays(main)?.adapter?.itemCount == 10 }
        val list = holidays(main)!!
        val republic = rowOf(list, 1)
        assertEquals("Republic Day", republic.text(R.id.holiday_day))
        // The type initial differs between a mandatory row such as this one ("M") and the flexi
        // row below ("F").
        assertEquals("M", republic.text(R.id.holiday_type_initial))
        assertEquals(View.GONE, republic.findViewById<View>(R.id.btn_apply_leave).visibility)
        val flexi = rowOf(list, 9)
        assertEquals("New Year's Eve", flexi.text(R.id.holiday_day))
        assertEquals("F", flexi.text(R.id.holiday_type_initial))
        assertEquals("", flexi.text(R.id.status))
        // applyFlexi returns the row's date label, which is later compared with the leave the
        // server stored.
        val date = applyFlexi(main, 9)
        assertEquals(View.GONE, rowOf(holidays(main)!!, 9).findViewById<View>(R.id.btn_apply_leave).visibility)
        val leave = serverLeaves(main).single()
        assertEquals("Flexi Holiday", leave.getString("leave_category"))
        // The label holds the date followed by a comma and more text; the part before the comma
        // must equal the stored start date in dd-MM-yyyy.
        assertEquals(date.substringBefore(","), leave.getString("start_date"))
    }

    /**
     * Only approved comp-offs of the logged-in employee should be offered when applying a Comp Off
     * leave, and the one chosen should be marked as used on the leave day.
     */
    @Test
    fun compOffLeaveOffersOnlyMyApprovedCompOffDates() {
        val main = openMain(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        // previous() is strictly before today, so worked is always a past Saturday even when today
        // is a Saturday.
        val worked = today().with(TemporalAdjusters.previous(DayOfWeek.SATURDAY))
        val approved = approvedCompOff(main, worked)
        // A second comp-off a week earlier is posted but never approved, so the date dialog must
        // list exactly one entry.
        serverSend("POST", COMP_OFFS, token(main), JSONObject().put("date", dmy(worked.minusDays(7)))
            .put("is_half_day", "false").put("reason", "Audit weekend"))
        // Starting the day after the Saturday lands on a Sunday, which freeDays skips, so the
        // leave falls on the next free weekday.
        val (day, _) = freeDays(main, 1, worked.plusDays(1))
        openAddForm(main)
        selectCategory(main, "Comp Off")
        assertTrue(main.findViewById<View>(R.id.layout_leave_compoff).isShown)
        pickDate(main, R.id.layout_leave_start_date_picker, day)
        // The comp-off dates depend on the chosen start date, so the chooser is opened only after
        // that reply.
        waitForServer(main)
        main.findViewById<View>(R.id.layout_leave_compoff).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val dates = dialog.findViewById<ListView>(R.id.listview_dates)
        waitFor("comp-off dates") { dates.childCount == 1 }
        assertEquals(dmy(worked), dates.getChildAt(0).text(R.id.simpleCheckedTextView))
        dates.getChildAt(0).performClick()
        dialog.findViewById<View>(R.id.text_submit).performClick()
        assertEquals("1 Selected", main.text(R.id.text_leave_selected_count))
        pickDate(main, R.id.layout_leave_end_date_picker, day)
        main.findViewById<EditText>(R.id.edit_text_leave_reason).setText("Rest")
        submitAndConfirm(main, "Leave Applied Successfully")
        leaveList(main, 1)
        // After the leave is saved, the approved comp-off must carry the leave day as its used_on
        // date.
        val mine = serverGet(COMP_OFFS, token(main)).getJSONArray("my_compoffs")
        val used = (0 until mine.length()).map { mine.getJSONObject(it) }.single { it.getString("comp_off_id") == approved }
        assertEquals(dmy(day), used.getString("used_on"))
    }

    /**
     * Opening a comp-off leave for editing must restore its selected comp-off dates, so a
     * reason-only change can be saved without choosing them again.
     */
    @Test
    fun editingACompOffLeaveKeepsItsCompOffDates() {
        val main = openMain(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        val worked = today().with(TemporalAdjusters.previous(DayOfWeek.SATURDAY))
        val compOff = approvedCompOff(main, worked)
        val (day, _) = freeDays(main, 1, worked.plusDays(1))
        // The comp-off id goes in date_list, which apply sends as a JSON array.
        apply(main, "LC3", day, day, "Rest", compOffs = listOf(compOff))
        main.changeFragment(Constant.FRAGMENT_TAG_LEAVE, null)
        openRow(main, 0)
        waitFor("edit form") { main.findViewById<TextView>(R.id.text_leave_start_date_value)?.text.toString() == dmy(day) }
        assertEquals("1 Selected", main.text(R.id.text_leave_selected_count))
        main.findViewById<EditText>(R.id.edit_text_leave_reason).setText("Rest after release")
        submitAndConfirm(main, "Leave Updated Successfully")
        assertEquals("Rest after release", serverLeaves(main).single().getString("reason_for_leave"))
    }

    /**
     * Both checks run in the form itself; no request is made, which the empty server list confirms
     * at the end.
     */
    @Test
    fun formRefusesMissingDatesBeforeSending() {
        val main = openMain()
        openAddForm(main)
        ShadowDialog.reset()
        // Opening the end date picker before any start date is chosen raises an alert instead of
        // the picker.
        main.findViewById<View>(R.id.layout_leave_end_date_picker).performClick()
        assertEquals("Please enter a start date", alertText(latestAlert()))
        ShadowDialog.reset()
        main.findViewById<EditText>(R.id.edit_text_leave_reason).setText("Family visit")
        main.findViewById<View>(R.id.btn_add_leave).performClick()
        assertEquals("Please enter start/end date", alertText(latestAlert()))
        assertTrue(serverLeaves(main).isEmpty())
    }

    /**
     * A three-day sick leave is over the two-day limit in the server's message, so without an
     * attachment it must be refused and nothing stored.
     */
    @Test
    fun serverRefusesALongSickLeaveWithoutAttachment() {
        val main = openMain()
        val (start, end) = freeDays(main, 3)
        openAddForm(main)
        selectCategory(main, "Sick Leave")
        // The upload hint appears as soon as Sick Leave is chosen, before any dates are set.
        assertTrue(main.findViewById<View>(R.id.leave_days_for_upload).isShown)
        pickDate(main, R.id.layout_leave_start_date_picker, start)
        pickDate(main, R.id.layout_leave_end_date_picker, end)
        main.findViewById<EditText>(R.id.edit_text_leave_reason).setText("Surgery")
        submitAndConfirm(main, "Please attach a supporting document for more than 2 day(s)")
        assertTrue(serverLeaves(main).isEmpty())
        // the refused form stays open with what was typed
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container) is LeaveAddEditFragment)
        assertEquals("Surgery", main.text(R.id.edit_text_leave_reason))
    }

    /**
     * For this login a fresh leave stays pending; the balance counts it as a future leave, so
     * ending 7 minus future 2 gives the usable 5, while leaves taken stays 0.
     */
    @Test
    fun pendingLeaveIsAFutureLeaveThatLowersTheUsableBalance() {
        val main = openMain(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        val (start, end) = freeDays(main, 2)
        apply(main, "LC2", start, end, "Flu")
        main.changeFragment(Constant.FRAGMENT_TAG_LEAVE_BALANCE, null)
        val sick = balanceRows(main)[1]
        assertEquals("Sick Leave", sick.text(R.id.text_leave_balance_title))
        assertEquals("0", sick.text(R.id.text_leave_balance_leaves_taken_value))
        assertEquals("2", sick.text(R.id.text_leave_balance_future_leaves_value))
        assertEquals("7", sick.text(R.id.text_leave_balance_ending_balance_value))
        assertEquals("5", sick.text(R.id.text_leave_balance_usable_balance_value))
        // This login has no employee chooser on the balance screen.
        assertEquals(View.GONE, main.findViewById<View>(R.id.layout_employee_name).visibility)
    }

    /**
     * Applies the flexi holiday, cancels it from the leave view, and expects the holiday list to
     * offer it again; the server then holds one cancelled and one approved leave.
     */
    @Test
    fun cancelledFlexiHolidayCanBeAppliedAgain() {
        val main = openMain()
        main.changeFragment(Constant.FRAGMENT_TAG_HOLIDAY_LIST, null)
        applyFlexi(main, 9)
        main.changeFragment(Constant.FRAGMENT_TAG_LEAVE, null)
        openRow(main, 0)
        cancelInView(main, "Working that day")
        main.changeFragment(Constant.FRAGMENT_TAG_HOLIDAY_LIST, null)
        waitFor("cancelled") { holidays(main)?.let { rowOf(it, 9).text(R.id.status) } == "Cancelled" }
        assertEquals(View.VISIBLE, rowOf(holidays(main)!!, 9).findViewById<View>(R.id.btn_apply_leave).visibility)
        applyFlexi(main, 9)
        // Sorting the statuses makes the check independent of the order the server lists the two
        // leaves in.
        assertEquals(listOf("Approved", "Cancelled"), serverLeaves(main).map { it.getString("status") }.sorted())
    }

    @Test
    fun myApplicationsWithoutTheServerSaysSo() {
        val main = openMain()
        // Port 0 makes the system pick a free port; use closes the socket again, so that port most
        // likely has no listener.
        val closed = java.net.ServerSocket(0).use { it.localPort }
        // The test expects the app to read this property as its base URL, so requests made after
        // this point fail to connect.
        System.setProperty(ServerConfig.PROPERTY, "http://127.0.0.1:$closed/api/v1")
        main.changeFragment(Constant.FRAGMENT_TAG_LEAVE, null)
        waitFor("toast") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.no_connection) }
        // The list adapter may not exist when the fetch fails, so a missing adapter counts as zero
        // rows.
        assertEquals(0, main.findViewById<RecyclerView>(R.id.rc_leave).adapter?.itemCount ?: 0)
    }

    // Helpers.

    private val dmyFormat = DateTimeFormatter.ofPattern("dd-MM-yyyy")

    /**
     * Formats as day-month-year with two-digit day and month, so day 5 of month 1 becomes "05-01-"
     * followed by the year; the server fields are compared in the same form.
     */
    private fun dmy(d: LocalDate) = d.format(dmyFormat)

    /**
     * The zone is fixed so that "today" does not depend on the JVM's default zone.
     */
    private fun today() = LocalDate.now(ZoneId.of("Asia/Kolkata"))

    private fun cycle(year: Int) = "Jan $year - Dec $year"

    /**
     * Throws a NullPointerException if the view is not on screen, which fails the test at that
     * step.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Waits until the host's progress bar is gone, i.e. the reply of the last request arrived. */
    private fun waitForServer(main: MainActivity) =
        waitFor("reply") { main.findViewById<View>(R.id.network_progress_bar).visibility == View.GONE }

    /**
     * Fails with a NullPointerException if no auth token has been saved for the logged-in user.
     */
    private fun token(main: MainActivity) = main.authTokenFromDb!!.auth_token

    /**
     * Sends the token unchanged in the authorization header and parses the whole reply body as a
     * JSON object; a body that is not a JSON object throws.
     */
    private fun serverSend(method: String, path: String, token: String, body: JSONObject): JSONObject {
        val request = Request.Builder().url(server.baseUrl() + "/" + path).header("authorization", token)
            .method(method, body.toString().toRequestBody("application/json".toMediaType())).build()
        // use closes the response even when parsing throws.
        OkHttpClient().newCall(request).execute().use { return JSONObject(it.body!!.string()) }
    }

    /** A comp-off of the logged-in employee for a worked day, approved by the supervisor; returns its id. */
    private fun approvedCompOff(main: MainActivity, worked: LocalDate): String {
        // Creates the comp-off request as the logged-in employee; the reply nests the new id under
        // comp_off.
        val id = serverSend("POST", COMP_OFFS, token(main), JSONObject().put("date", dmy(worked))
            .put("is_half_day", "false").put("reason", "Release weekend")).getJSONObject("comp_off").getString("comp_off_id")
        // Logs in as the supervisor with an empty token to get the token the approval needs.
        val supervisor = serverSend("POST", "authenticate", "", JSONObject().put("email", SUPERVISOR_EMAIL)
            .put("password", SUPERVISOR_PASSWORD)).getString("auth_token")
        // The status and portal type travel in the query string, so the body is an empty JSON
        // object.
        serverSend("POST", "companies/company_id/employees/102/my_comp_offs/$id/approve_reject_comp_offs" +
                "?portal_type=Employee&status=Approved", supervisor, JSONObject())
        return id
    }

    /** Applies a leave as the logged-in user would from the web portal. */
    private fun apply(main: MainActivity, category: String, start: LocalDate, end: LocalDate, reason: String,
                      applicant: String = "", compOffs: List<String> = emptyList()): JSONObject =
        serverSend("POST", LEAVES, token(main), JSONObject().put("half_days", "").put("date_list", JSONArray(compOffs))
            .put("applicant_id", applicant)
            .put("employee_leave_application", JSONObject().put("leave_policy_id", category)
                .put("start_date", dmy(start)).put("end_date", dmy(end)).put("reason", reason)))

    /**
     * Reads every leave of the logged-in user from the server, in the order the server returns
     * them.
     */
    private fun serverLeaves(main: MainActivity): List<JSONObject> {
        val a = serverGet(LEAVES, token(main)).getJSONArray("leave_requests")
        return (0 until a.length()).map { a.getJSONObject(it) }
    }

    /**
     * The first n days in a row from a date (by default in the first month of this year's leave
     * cycle, so the cycle's balances hold them) with no weekly off or holiday.
     */
    private fun freeDays(main: MainActivity, n: Int, from: LocalDate? = null): Pair<LocalDate, LocalDate> {
        // The new-leave form data carries this employee's weekly offs and holidays, so the chosen
        // days avoid what the server would not count as leave days.
        val form = serverGet("$EMPLOYEES/leave_applications/get_new_leave?portal_type=Employee", token(main))
            .getJSONObject("leave_add_request")
        val off = HashSet<String>()
        val offs = form.getJSONArray("weekly_offs_list")
        // Weekly offs and holiday dates go into one set of dd-MM-yyyy strings, which the check
        // below compares against dmy of each day.
        for (i in 0 until offs.length()) off.add(offs.getString(i))
        val hols = form.getJSONArray("holiday_list")
        for (i in 0 until hols.length()) off.add(hols.getJSONObject(i).getString("holiday_date"))
        // The default start is the fifth day of January of the current year.
        var start = from ?: LocalDate.of(today().year, 1, 5)
        // Slides an n-day window forward one day at a time until every day in it is free; a window
        // starting on a Saturday, for example, moves on until it starts on Monday.
        while (true) {
            val days = (0 until n).map { start.plusDays(it.toLong()) }
            // Saturdays and Sundays are skipped as well, whether or not the server lists them as
            // weekly offs.
            if (days.none { dmy(it) in off || it.dayOfWeek == DayOfWeek.SATURDAY || it.dayOfWeek == DayOfWeek.SUNDAY })
                return days.first() to days.last()
            start = start.plusDays(1)
        }
    }

    /** The list of my applications once it shows this many rows. */
    private fun leaveList(main: MainActivity, rows: Int): RecyclerView {
        // A negative row count accepts any number of rows; the ?.let(...) == true form makes a
        // missing list or adapter count as not ready.
        waitFor("leave list") { main.findViewById<RecyclerView>(R.id.rc_leave)?.adapter?.itemCount?.let { rows < 0 || it == rows } == true }
        return main.findViewById(R.id.rc_leave)
    }

    private fun rowOf(list: RecyclerView, position: Int): View {
        // RecyclerView binds only rows near the visible area, so the list is scrolled first and
        // the holder is read once it is bound.
        list.scrollToPosition(position)
        waitFor("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Passes -1 to leaveList so the row is opened however many rows the list holds.
     */
    private fun openRow(main: MainActivity, position: Int) =
        rowOf(leaveList(main, -1), position).findViewById<View>(R.id.rootView).performClick()

    /**
     * Nullable because the holiday list may not be on screen yet.
     */
    private fun holidays(main: MainActivity) = main.findViewById<RecyclerView>(R.id.rv_holiday_list)

    /** Applies the flexi holiday of this row with its one-click button; returns its date text. */
    private fun applyFlexi(main: MainActivity, position: Int): String {
        // The elvis binds tighter than the comparison, so a missing list or adapter counts as zero
        // rows and the wait continues.
        waitFor("holidays") { holidays(main)?.adapter?.itemCount ?: 0 > position }
        val row = rowOf(holidays(main)!!, position)
        val date = row.text(R.id.holiday_date)
        val name = row.text(R.id.holiday_day)
        // Cleared so that the confirmation naming the date and holiday is the alert read next.
        ShadowDialog.reset()
        row.findViewById<View>(R.id.btn_apply_leave).performClick()
        accept("Do you want to apply leave for $date, $name?")
        accept("Flexi holiday applied successfully")
        // The row turns Approved only after the list reloads, which is what the wait checks.
        waitFor("applied") { rowOf(holidays(main)!!, position).text(R.id.status) == "Approved" }
        return date
    }

    /** Cancels the leave the view screen shows, with a reason, and confirms the answer. */
    private fun cancelInView(main: MainActivity, reason: String) {
        // The cancel button shows only once the view has loaded the leave.
        waitFor("cancel button") { main.findViewById<View>(R.id.btn_leave_cancel)?.isShown == true }
        main.findViewById<View>(R.id.btn_leave_cancel).performClick()
        // The reason dialog is taken before the reset, so the reset only clears the record and the
        // next latest dialog is the success alert.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edit_text_leave_reason).setText(reason)
        ShadowDialog.reset()
        dialog.findViewById<View>(R.id.button_confirm).performClick()
        accept("Leave Cancelled Successfully")
        // Lets the screen that follows the success alert settle before the caller goes on.
        idle()
    }

    /** The rows of the leave balance list once they are shown. */
    private fun balanceRows(main: MainActivity): List<View> {
        // Waits until every adapter row has a child view, so the getChildAt loop below returns the
        // whole list rather than a partly laid-out one.
        waitFor("balances") { main.findViewById<ListView>(R.id.listview_leave_balance)?.let { it.adapter?.count ?: 0 > 0 && it.childCount == it.adapter.count } == true }
        val list = main.findViewById<ListView>(R.id.listview_leave_balance)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Opens another screen over the current one and comes back. */
    private fun awayAndBack(main: MainActivity) {
        // Relies on onBackPressed returning to the screen shown before the directory, which is
        // what the callers then check.
        main.changeFragment(Constant.FRAGMENT_TAG_DIRECTORY, null)
        idle()
        main.onBackPressed()
    }

    private fun detailRows(main: MainActivity, title: String): ListView {
        // Both the title and at least one row are required, so a detail screen of another category
        // or one still loading does not pass.
        waitFor(title) { main.findViewById<TextView>(R.id.text_leave_detail_title)?.text.toString() == title &&
                main.findViewById<ListView>(R.id.listview_leave_balance_detail).childCount > 0 }
        return main.findViewById(R.id.listview_leave_balance_detail)
    }

    /** The row of a list at this position, scrolled to. */
    private fun listRow(list: ListView, position: Int): View {
        // After setSelection the child index is position minus the first visible position; for
        // position 5 with position 3 first on screen, the child at index 2 is returned.
        list.setSelection(position)
        waitFor("row $position") { position in list.firstVisiblePosition..list.lastVisiblePosition }
        return list.getChildAt(position - list.firstVisiblePosition)
    }

    private fun teamRows(main: MainActivity): List<View> {
        // The team list is expected to hold four category rows, the same four as the personal
        // balance list.
        val list = main.findViewById<RecyclerView>(R.id.listview_team_leave_balance)
        waitFor("team balances") { list.adapter!!.itemCount == 4 }
        return (0 until 4).map { rowOf(list, it) }
    }

    private fun select(spinner: Spinner, item: String) {
        // first throws NoSuchElementException when no item equals the text, which fails the test
        // at that step.
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == item })
        idle()
    }

    /** Picks one name in the employee chooser and confirms it. */
    private fun chooseInDialog(name: String) {
        // The employee chooser uses the same list and submit ids as the comp-off date chooser.
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<ListView>(R.id.listview_dates)
        waitFor("names") { list.childCount > 0 }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        rows.first { it.text(R.id.simpleCheckedTextView) == name }.performClick()
        dialog.findViewById<View>(R.id.text_submit).performClick()
        idle()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun openAddForm(main: MainActivity) {
        // The list fragment is opened only when it is not there yet, so an open list is not
        // replaced.
        if (main.supportFragmentManager.findFragmentByTag(Constant.FRAGMENT_TAG_LEAVE) == null)
            main.changeFragment(Constant.FRAGMENT_TAG_LEAVE, null)
        waitFor("leave list") { main.findViewById<View>(R.id.fab_leave)?.isShown == true }
        main.findViewById<View>(R.id.fab_leave).performClick()
        // The category spinner gets its adapter only after the form data arrives, so callers can
        // select a category right after this returns.
        waitFor("add form") { main.findViewById<View>(R.id.rootview)?.visibility == View.VISIBLE &&
                main.findViewById<Spinner>(R.id.spinner_leave_category)?.adapter != null }
    }

    private fun selectCategory(main: MainActivity, name: String) {
        val spinner = main.findViewById<Spinner>(R.id.spinner_leave_category)
        // Picks by equality of the adapter item with the visible name; a name not offered throws.
        val position = (0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == name }
        spinner.setSelection(position)
        idle()
    }

    /**
     * Runs the tasks queued on the main looper, so clicks, dialogs and posted UI updates take
     * effect before the next step.
     */
    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    private fun pickDate(main: MainActivity, pickerId: Int, date: LocalDate) {
        // The click opens a DatePickerDialog, and idle lets it show so it becomes the latest
        // dialog.
        main.findViewById<View>(pickerId).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based, so month 3 of LocalDate is passed as 2.
        dialog.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Taps a day in the half-day calendar (turning to the page of its month) and confirms it. */
    private fun pickHalfDay(main: MainActivity, date: LocalDate) {
        main.findViewById<View>(R.id.layout_leave_select_half_day).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val root = dialog.window!!.decorView
        val calendar = viewsOf<CalendarView>(root).single()
        while (true) {
            val page = calendar.currentPageDate
            // The months between the shown page and the target: a page at month index 10 and a
            // target in month 1 of the next year give 12 + 1 - 1 - 10 = 2, so two forward clicks.
            val months = (date.year - page.get(Calendar.YEAR)) * 12 + date.monthValue - 1 - page.get(Calendar.MONTH)
            if (months == 0) break
            root.findViewById<View>(if (months > 0) CalendarR.id.forwardButton else CalendarR.id.previousButton).performClick()
            idle()
        }
        // clear() zeroes the time fields, so the Date can equal the midnight dates held by the
        // calendar grid.
        val day = Calendar.getInstance().apply { clear(); set(date.year, date.monthValue - 1, date.dayOfMonth) }.time
        // Each page shows its month with some days of the months around it.
        var page: GridView? = null
        waitFor("calendar page") {
            // Several month pages may exist at once; the item at index 15 falls inside the page's
            // own month, so it is used to pick the page for the target month.
            page = viewsOf<GridView>(root).firstOrNull { g -> g.childCount > 0 &&
                    Calendar.getInstance().apply { time = g.adapter.getItem(15) as Date }.get(Calendar.MONTH) == date.monthValue - 1 }
            page != null
        }
        val grid = page!!
        // Equality with the midnight Date picks the target day among the days of the neighbouring
        // months on that page.
        val position = (0 until grid.adapter.count).first { grid.adapter.getItem(it) == day }
        // performItemClick needs the child view, which is indexed from the first visible position.
        grid.performItemClick(grid.getChildAt(position - grid.firstVisiblePosition), position, 0)
        root.findViewById<View>(CalendarR.id.positiveButton).performClick()
        idle()
    }

    /**
     * The reified type lets the filter keep only views of that class from the tree below root.
     */
    private inline fun <reified T : View> viewsOf(root: View): List<T> = allViews(root).filterIsInstance<T>()

    /**
     * Walks the view tree depth-first, listing each view before its children.
     */
    private fun allViews(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()

    /** Answers the chooser the picker starts with a picture from the gallery. */
    private fun attach(main: MainActivity) {
        // The upload click starts an activity for a result; the test answers it as a gallery pick.
        main.findViewById<View>(R.id.layout_upload_receipt).performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        val file = File(main.cacheDir, "note.jpg")
        // A small 40 by 30 bitmap is written to the cache as a JPEG, so the app gets a readable
        // picture at the returned file Uri.
        val bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
        file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
        // The preview becoming visible shows that the app accepted the returned picture.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.layout_taken_picture).visibility)
    }

    private fun latestAlert(): AlertDialog {
        var dialog: AlertDialog? = null
        // The safe cast keeps waiting while the latest dialog is not an AlertDialog or is not yet
        // showing.
        waitFor("alert") { dialog = ShadowDialog.getLatestDialog() as? AlertDialog; dialog?.isShowing == true }
        return dialog!!
    }

    /**
     * Reads the alert's standard message view; a dialog without one fails here.
     */
    private fun alertText(d: Dialog) = d.findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** Sends the form, checks the server's answer and goes back to the list with OK. */
    private fun submitAndConfirm(main: MainActivity, message: String) {
        // Cleared so that the alert read after the click is the server's answer to this
        // submission.
        ShadowDialog.reset()
        main.findViewById<View>(R.id.btn_add_leave).performClick()
        accept(message)
        idle()
    }

    /** Checks the alert now shown and answers it with OK; an alert that OK brings up is then the latest. */
    private fun accept(message: String) {
        val alert = latestAlert()
        assertEquals(message, alertText(alert))
        ShadowDialog.reset()
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Paths relative to the server base URL, which serverSend and serverGet append after a slash.
     */
    companion object {
        const val EMPLOYEES = "companies/company_id/employees/employee_id"
        const val LEAVES = "$EMPLOYEES/leave_applications?portal_type=Employee"
        const val COMP_OFFS = "$EMPLOYEES/my_comp_offs?portal_type=Employee"
    }
}
