/*
 * Drives the payslip, my-expenses and team-expenses screens of the main activity under Robolectric
 * and checks each result both on screen and against the test server's own JSON. Each test logs in
 * through openMainAccepted, which also answers the dashboard popup. It then switches fragments and
 * polls with waitFor until the asynchronous loads land. Server state is often seeded first over
 * plain HTTP: serverLogin, serverReport and serverSubmit build drafts or submitted reports as if
 * from another device. Dialogs are answered through ShadowDialog, and downloads are read back from
 * the shadow DownloadManager and fetched again to check their content.
 */
package com.renvovan.app

import android.app.Activity
import android.app.DatePickerDialog
import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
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
import com.renvovan.app.fragment.PayslipBasicFragment
import com.renvovan.app.fragment.PayslipTaxFragment
import com.renvovan.app.mvvm.ui.MainActivity
import com.renvovan.app.util.Constant
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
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
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.Calendar

/**
 * Content type for the plain JSON bodies sent through serverCall; multipart bodies set their own
 * type.
 */
private val JSON = "application/json".toMediaType()
/**
 * Raw expense item body with amount 800 and no custom fields. Listed first in the "Team lunch"
 * draft, it is the row that opens showing 800 in the edit test.
 */
private const val INTERNET = """{"expense_category_id":"EC3","amount":800,"expense_date":"02-03-2026","custom_field":{},"policy_custom_field":{}}"""
/**
 * Raw expense item body with amount 300 and one custom field value; the edit test deletes this
 * second row.
 */
private const val MEALS = """{"expense_category_id":"EC2","amount":300,"expense_date":"03-03-2026","custom_field":{"ECF2":"Dinner"},"policy_custom_field":{}}"""
private const val TEAM_EMAIL = "meera.iyer@acme.example"
private const val TEAM_PASSWORD = "meera@123"
/**
 * One path serves every user's list: the token sent with it decides whose reports come back, so
 * the same constant returns different lists for different logins.
 */
private const val EXPENSES = "companies/company_id/employees/employee_id/my_expense_reports?portal_type=Employee"

/** Payslip by month, my expense reports and team expenses. */
@RunWith(RobolectricTestRunner::class)
class MoneyTest : AppTestBase() {

    /**
     * Walks the payslip screen: the default month, a switch to an older month, its PDF download,
     * and a month that has no payslip. Months are addressed by spinner position, so the checks
     * follow the server's month list rather than fixed labels.
     */
    @Test
    fun payslipShowsTheMonthsTabsAnotherMonthAMonthWithNoneAndDownloads() {
        val main = openMainAccepted()
        val token = main.authTokenFromDb!!.auth_token
        main.changeFragment(Constant.FRAGMENT_TAG_PAYSLIP, null)
        // Elvis binds tighter than the comparison, so a missing spinner or adapter counts as zero
        // entries and polling goes on.
        waitFor("months") { main.findViewById<Spinner>(R.id.spinner_payslip_month)?.adapter?.count ?: 0 > 0 }
        val spinner = main.findViewById<Spinner>(R.id.spinner_payslip_month)
        // Gives the spinner's selection callback and the first payslip request time to run before
        // the rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        // the newest month (the list runs back from last month) opens with its rows drawn by the host
        val newest = spinner.getItemAtPosition(0) as String
        // Position 0 is also the selection the screen starts with, so no pick is needed for the
        // newest month.
        assertEquals(newest, spinner.selectedItem)
        // The server's answer for that month is the expected data, so the check does not depend on
        // fixed amounts.
        assertShowsPayslip(main, serverGet(payslipPath(newest), token))

        // another month loads its own payslip
        val older = spinner.getItemAtPosition(2) as String
        // Position 2 skips a month, so a stale page from position 0 cannot pass by accident.
        pick(spinner, older)
        val olderSlip = serverGet(payslipPath(older), token)
        // Waits on the net pay header because the new month loads asynchronously; until then the
        // older page still shows the previous month's figure.
        waitFor("older payslip") { netPay(main) == rupees(olderSlip.getJSONObject("basic_payslip").getInt("net_pay")) }
        assertShowsPayslip(main, olderSlip)

        // the download fetches the file the server names into the app's downloads
        shown<PayslipBasicFragment>(main).requireView().findViewById<View>(R.id.dw_basic_payslip).performClick()
        // Exactly one download request is expected at this point.
        val request = waitForDownload(main, 1)
        // The download URI must lie under the server's files path, which sits at the root of the
        // base URL once its "/api/v1" suffix is removed.
        assertTrue(request.uri.toString(), request.uri.toString().startsWith(server.baseUrl().removeSuffix("/api/v1") + "/files/"))
        // The file goes to the app-specific external downloads folder and is named after the month
        // label shown in the spinner.
        assertEquals(File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Payslip $older.pdf").path, request.destination.path)
        // Fetched again without a token, so the file URL has to be readable on its own.
        val pdf = fetch(request.uri.toString())
        // Checks both the PDF magic header and the month label written into the document.
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Payslip for $older"))

        // a month with none shows the message, and its download fetches nothing
        val none = spinner.getItemAtPosition(4) as String
        // Position 4 is a month the server has no payslip for.
        pick(spinner, none)
        waitFor("no payslip") { shown<PayslipBasicFragment>(main).requireView().findViewById<View>(R.id.text_no_payslip_published).isShown }
        assertEquals("Payslip not published",
            shown<PayslipBasicFragment>(main).requireView().findViewById<TextView>(R.id.text_no_payslip_published).text.toString())
        shown<PayslipBasicFragment>(main).requireView().findViewById<View>(R.id.dw_basic_payslip).performClick()
        // Waits for the progress bar to hide, so the download answer has come back before the
        // count is read.
        waitFor("download answer") { !main.findViewById<View>(R.id.network_progress_bar).isShown }
        // The count stays at 1, so tapping download for an empty month enqueues nothing new.
        assertEquals(1, downloads(main).requestCount)
    }

    /**
     * Creates a report from an empty list, with one item carrying a custom field, a picked date
     * and a gallery receipt, then checks the stored report.
     */
    @Test
    fun myExpensesCreatesAReportWithAnItemAndItsReceipt() {
        val main = openMainAccepted(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        val token = main.authTokenFromDb!!.auth_token
        main.changeFragment(Constant.FRAGMENT_TAG_MY_EXPENSE, null)
        // Waiting for the empty-list message confirms the list request finished before the FAB is
        // used.
        waitFor("empty list") { main.findViewById<View>(R.id.text_no_expenses_found)?.isShown == true }

        // the FAB opens a new report, named through the dialog
        main.findViewById<View>(R.id.fab_expense).performClick()
        newReport(main, "Asha's \"client\" visit")

        // one item: category, its custom field, amount, date and a receipt
        openAddExpense(main)
        assertEquals("Add Expense", text(main, R.id.header_title))
        pick(main.findViewById(R.id.spinner_request_type), "Meals")
        pick(main.findViewById<View>(R.id.layout_custom_view_container).findViewById(R.id.spinner_custom), "Lunch")
        main.findViewById<TextView>(R.id.text_amount_value).text = "450"
        main.findViewById<View>(R.id.layout_incurred_date).performClick()
        // The date row opens a platform DatePickerDialog, read here as the most recent dialog.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2026, Calendar.MARCH, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        attachReceipt(main)
        shadowOf(main).clickMenuItem(R.id.action_submit)

        // the report shows the item; saving posts it and the list follows
        waitFor("item row") { main.findViewById<View>(R.id.layout_container)?.isShown == true && main.findViewById<View>(R.id.text_expense_title) != null }
        assertEquals("Meals", text(main, R.id.text_expense_title))
        assertEquals("\u20b9 450", text(main, R.id.text_expense_amount))
        // The item has no server id yet, so its id label stays hidden.
        assertEquals(View.GONE, main.findViewById<View>(R.id.text_expense_id).visibility)
        assertTrue(main.findViewById<View>(R.id.img_attachment).isShown)
        shadowOf(main).clickMenuItem(R.id.action_submit)
        // The created report's number is server-assigned, so only its pattern is checked.
        assertTrue(answerAlert().matches(Regex("Expense report EXP-\\d+ created successfully")))
        waitFor("list") { main.findViewById<RecyclerView>(R.id.rc_expense)?.adapter?.itemCount == 1 }
        waitFor("row") { main.findViewById<TextView>(R.id.text_report_title)?.text == "Asha's \"client\" visit" }
        assertEquals("Draft", text(main, R.id.text_status))

        // The first entry is the only report, since the list was empty at the start.
        val report = serverGet(EXPENSES, token).getJSONArray("expense_report").getJSONObject(0)
        // The billable total equals the single item's amount.
        assertEquals("450", report.getString("billable_amount"))
        val item = serverGet(expensePath(report.getString("report_id"), "/edit"), token)
            .getJSONObject("expense_data").getJSONArray("expense_list").getJSONObject(0)
        assertEquals("Meals", item.getString("expense_category_name"))
        // The date picked in the dialog is stored as day-month-year joined by hyphens.
        assertEquals("05-03-2026", item.getString("expense_date"))
        assertEquals("Lunch", item.getJSONArray("custom_field_list").getJSONObject(0).getString("selected_value"))
        // Only a size floor is checked: the stored receipt must be more than a trivial file, as
        // the 64×48 JPEG from attachReceipt is.
        assertTrue(fetchBytes(item.getString("receipt_url")).size > 100)
    }

    /**
     * Seeds two drafts over HTTP, then edits one, adds to it from the new-report screen, submits
     * it, views it read-only, downloads it and deletes the other draft.
     */
    @Test
    fun myDraftIsEditedAddedToSubmittedViewedDownloadedAndAnotherDeleted() {
        val ravi = serverLogin(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        // The returned report id lets the test read the draft's items straight from the server
        // later.
        val lunch = serverReport(ravi, "Team lunch", INTERNET, MEALS)
        serverReport(ravi, "Cab fares", INTERNET)
        val main = openMainAccepted(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        main.changeFragment(Constant.FRAGMENT_TAG_MY_EXPENSE, null)
        waitFor("list") { main.findViewById<RecyclerView>(R.id.rc_expense)?.adapter?.itemCount == 2 }

        // edit: one item changed, the other removed, then saved
        reportRow(main, "Team lunch").findViewById<View>(R.id.layout_parent).performClick()
        // Two rows, because the draft was seeded with the two item bodies.
        waitFor("items") { main.findViewById<ViewGroup>(R.id.layout_container)?.childCount == 2 }
        assertEquals("Edit Expense Report", text(main, R.id.text_main_title))
        // Row 0 is the INTERNET item, which is why the amount field reads 800.
        openItem(main, 0)
        assertEquals("Edit Expense", text(main, R.id.header_title))
        assertEquals("800", text(main, R.id.text_amount_value))
        main.findViewById<TextView>(R.id.text_amount_value).text = "900"
        // Saves only the item back into the report screen; nothing is sent yet.
        shadowOf(main).clickMenuItem(R.id.action_submit)
        waitFor("items") { main.findViewById<ViewGroup>(R.id.layout_container)?.childCount == 2 }
        // Row 1 is the MEALS item, removed through its own delete button and a confirm alert.
        openItem(main, 1)
        main.findViewById<View>(R.id.btn_expense_delete).performClick()
        assertEquals("Would you like to delete this expense?", answerAlert())
        waitFor("one item") { main.findViewById<ViewGroup>(R.id.layout_container)?.childCount == 1 }
        // The one row left is the edited item.
        assertEquals("\u20b9 900", text(main, R.id.text_expense_amount))
        shadowOf(main).clickMenuItem(R.id.action_submit)
        assertEndsWith("updated successfully", answerAlert())
        waitFor("list") { main.findViewById<RecyclerView>(R.id.rc_expense)?.adapter?.itemCount == 2 }
        // The server now holds the single edited item.
        assertEquals(listOf("900"), amounts(ravi, lunch))

        // an item added to the draft from the new report screen
        main.findViewById<View>(R.id.fab_expense).performClick()
        // Waits until the report spinner lists the seeded drafts, which must be there before one
        // can be picked.
        waitFor("reports") { main.findViewById<Spinner>(R.id.spinner_report_name)?.adapter?.count ?: 0 >= 4 }
        pick(main.findViewById(R.id.spinner_report_name), "Team lunch")
        // In this screen only the newly added item is listed, so one row is expected.
        addItem(main, "Internet", "500", rows = 1)
        shadowOf(main).clickMenuItem(R.id.action_submit)
        assertEndsWith("updated successfully", answerAlert())
        // The new item is appended after the existing one on the same draft rather than starting a
        // new report.
        assertEquals(listOf("900", "500"), amounts(ravi, lunch))

        // submit; it then opens read-only
        waitFor("list") { main.findViewById<RecyclerView>(R.id.rc_expense)?.adapter?.itemCount == 2 }
        // On a draft row the left icon submits; each step answers its own alert, a confirm and
        // then a success message.
        reportRow(main, "Team lunch").findViewById<View>(R.id.img_left).performClick()
        assertEquals("Would you like to submit this expense?", answerAlert())
        assertEquals("Expense report submitted successfully", answerAlert())
        // Polls on the row's status text because the list reloads after submitting.
        waitFor("status") { main.findViewById<RecyclerView>(R.id.rc_expense)?.adapter?.itemCount == 2 &&
            reportRow(main, "Team lunch").findViewById<TextView>(R.id.text_status).text == "Pending Approval" }
        reportRow(main, "Team lunch").findViewById<View>(R.id.layout_parent).performClick()
        waitFor("items") { main.findViewById<ViewGroup>(R.id.layout_container)?.childCount == 2 }
        assertEquals("View Expense Report", text(main, R.id.text_main_title))
        // Totals: 900 + 500 = 1400, shown for both billable and reimbursement.
        assertEquals(listOf("Pending Approval", "1400", "1400"),
            listOf(R.id.text_status_value, R.id.text_total_billable_value, R.id.text_reimbursement_value).map { text(main, it) })
        assertTrue(!main.findViewById<View>(R.id.btn_add_expense).isShown)
        openItem(main, 0)
        assertEquals("View Expense", text(main, R.id.header_title))
        assertTrue(!main.findViewById<View>(R.id.text_amount_value).isEnabled && !main.findViewById<View>(R.id.btn_expense_delete).isShown)
        // Two backs leave the item form and then the report screen, returning to the list.
        main.onBackPressed()
        main.onBackPressed()

        // download names the server's PDF; the other draft is deleted
        waitFor("list") { main.findViewById<RecyclerView>(R.id.rc_expense)?.adapter?.itemCount == 2 }
        // On a submitted row the same left icon now starts a download instead of a submit.
        reportRow(main, "Team lunch").findViewById<View>(R.id.img_left).performClick()
        val request = waitForDownload(main, 1)
        val visibleId = serverGet(EXPENSES, ravi).getJSONArray("expense_report").getJSONObject(1).getString("visible_report_id")
        // The file name combines the employee's display name with the visible report id.
        assertEquals("Ravi Kumar - Expense Report_$visibleId.pdf", request.destination.lastPathSegment)
        assertTrue(fetch(request.uri.toString()).contains("Expense Report $visibleId - Team lunch"))
        // The right icon on a draft row deletes it.
        reportRow(main, "Cab fares").findViewById<View>(R.id.img_right).performClick()
        assertEquals("Would you like to delete this expense?", answerAlert())
        assertEquals("Expense report deleted successfully", answerAlert())
        waitFor("list") { main.findViewById<RecyclerView>(R.id.rc_expense)?.adapter?.itemCount == 1 }
        val left = serverGet(EXPENSES, ravi).getJSONArray("expense_report")
        assertEquals(1, left.length())
        // Only the submitted report remains, and its status is unchanged by the delete.
        assertEquals("Pending Approval", left.getJSONObject(0).getString("status"))
    }

    /**
     * Covers the supervisor's team list: search, single approve and reject with comments, bulk
     * approve after a long press, download, delete, and a report added for a team member.
     */
    @Test
    fun teamExpensesSearchApproveRejectBulkDownloadDeleteAndAddOnBehalf() {
        val ravi = serverLogin(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        val meera = serverLogin(TEAM_EMAIL, TEAM_PASSWORD)
        for ((token, name) in listOf(ravi to "Conference", ravi to "Hotel", meera to "Courier", meera to "Stationery"))
            serverSubmit(token, serverReport(token, name, INTERNET))
        serverReport(ravi, "Not sent", INTERNET)
        val main = openMainAccepted()
        main.changeFragment(Constant.FRAGMENT_TAG_TEAM_EXPENSE, null)
        // Four titles means the unsent draft is left out of the team list.
        waitFor("team list") { teamTitles(main).size == 4 }

        // search by name, then back to all
        shadowOf(main).clickMenuItem(R.id.action_search)
        search(main, "meera")
        // The search result runs newest first, matching the creation order reversed.
        waitFor("search") { teamTitles(main) == listOf("Stationery", "Courier") }
        // An empty search restores the full list.
        search(main, "")
        waitFor("all") { teamTitles(main).size == 4 }

        // approve one and reject one, each with a comment
        teamRow(main, "Conference").findViewById<View>(R.id.img_left).performClick()
        comment("Looks fine")
        assertEquals("Expense report approved successfully", answerAlert())
        waitFor("reloaded") { teamTitles(main).size == 4 }
        teamRow(main, "Courier").findViewById<View>(R.id.img_middle).performClick()
        comment("Missing bill")
        assertEquals("Expense report rejected successfully", answerAlert())
        waitFor("reloaded") { teamTitles(main).size == 4 && teamRow(main, "Courier").findViewById<TextView>(R.id.text_status).text == "Rejected" }
        val courier = serverGet(EXPENSES, meera).getJSONArray("expense_report").getJSONObject(1)
        assertEquals("Courier Rejected Missing bill", courier.let { it.getString("report_title") + " " + it.getString("status") + " " + it.getString("approver_comment") })

        // a long press keeps the approvable type only; two are approved in bulk
        teamRow(main, "Hotel").findViewById<View>(R.id.layout_parent).performLongClick()
        assertEquals(listOf("Stationery", "Hotel"), teamTitles(main))
        // In selection mode a plain tap adds a row to the selection, counted in the action bar.
        teamRow(main, "Stationery").findViewById<View>(R.id.layout_parent).performClick()
        assertEquals("2 Selected", main.supportActionBar!!.customView.findViewById<TextView>(R.id.text_rows_selected).text.toString())
        shadowOf(main).clickMenuItem(R.id.action_approve)
        comment("Within policy")
        assertEquals("2 report(s) approved", answerAlert())
        waitFor("reloaded") { teamTitles(main).size == 4 }

        // one report downloaded
        teamRow(main, "Conference").findViewById<View>(R.id.img_right).performClick()
        // The first download of this test, so the request count is 1.
        val pdf = fetch(waitForDownload(main, 1).uri.toString())
        assertTrue(pdf.contains("- Conference") && pdf.contains("Employee: Ravi Kumar") && pdf.contains("Status: Approved"))

        // the rejected report is deleted; an approved one offers no delete
        assertEquals(View.GONE, teamRow(main, "Conference").findViewById<View>(R.id.img_delete).visibility)
        teamRow(main, "Courier").findViewById<View>(R.id.img_delete).performClick()
        assertEquals("Would you like to delete this expense?", answerAlert())
        assertEquals("Expense report deleted successfully", answerAlert())
        // The rejected report is gone and the other three keep their order.
        waitFor("reloaded") { teamTitles(main) == listOf("Stationery", "Hotel", "Conference") }

        // a report added on behalf of a team member
        main.findViewById<View>(R.id.fab_add_team_expense).performClick()
        waitFor("report screen") { main.findViewById<View>(R.id.layout_body)?.isShown == true }
        // The employee must be chosen before the report name, since the report screen needs an
        // employee first, as the next test shows.
        chooseEmployee(main, "Ravi Kumar")
        newReport(main, "Site visit")
        openAddExpense(main)
        // The item form carries over the chosen employee's name.
        assertEquals("Ravi Kumar", text(main, R.id.text_expense_emp_name_value))
        pick(main.findViewById(R.id.spinner_request_type), "Internet")
        main.findViewById<TextView>(R.id.text_amount_value).text = "600"
        shadowOf(main).clickMenuItem(R.id.action_submit)
        // One row: the new report holds only this item.
        waitFor("item row") { main.findViewById<ViewGroup>(R.id.layout_container)?.childCount == 1 }
        shadowOf(main).clickMenuItem(R.id.action_submit)
        assertEndsWith("created successfully", answerAlert())

        // the members' own lists show the results
        val own = serverGet(EXPENSES, ravi).getJSONArray("expense_report")
        // Maps each title to its status from the employee's own list.
        val status = (0 until own.length()).associate { own.getJSONObject(it).let { r -> r.getString("report_title") to r.getString("status") } }
        // The on-behalf report is stored as a draft in the employee's list, beside the results of
        // the approvals.
        assertEquals(mapOf("Site visit" to "Draft", "Not sent" to "Draft", "Hotel" to "Approved", "Conference" to "Approved"), status)
        // The second member keeps only the bulk-approved report, since the rejected one was
        // deleted.
        assertEquals(1, serverGet(EXPENSES, meera).getJSONArray("expense_report").length())
    }

    // Rules and error paths.

    @Test
    fun formsRefuseAMissingReportItemCategoryAmountOrRequiredField() {
        val main = openMainAccepted(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        main.changeFragment(Constant.FRAGMENT_TAG_MY_EXPENSE, null)
        waitFor("empty list") { main.findViewById<View>(R.id.text_no_expenses_found)?.isShown == true }
        main.findViewById<View>(R.id.fab_expense).performClick()
        // At least two spinner entries show the list has loaded, so an empty selection reflects
        // the user's choice rather than a load still running.
        waitFor("reports") { main.findViewById<Spinner>(R.id.spinner_report_name)?.adapter?.count ?: 0 >= 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Saving with no report picked is refused.
        shadowOf(main).clickMenuItem(R.id.action_submit)
        assertEquals("Please select an expense report name", answerAlert())
        newReport(main, "Trip")
        shadowOf(main).clickMenuItem(R.id.action_submit)
        // A named report with no items is refused.
        assertEquals("Please add an expense", answerAlert())

        openAddExpense(main)
        shadowOf(main).clickMenuItem(R.id.action_submit)
        assertEquals("Please select an expense category", answerAlert())
        pick(main.findViewById(R.id.spinner_request_type), "Local Conveyance")
        shadowOf(main).clickMenuItem(R.id.action_submit)
        assertEquals("Please enter the expense amount", answerAlert())
        main.findViewById<TextView>(R.id.text_amount_value).text = "100"
        shadowOf(main).clickMenuItem(R.id.action_submit)
        // Local Conveyance has a required From - To field, checked after the amount.
        assertEquals("Please enter From - To", answerAlert())
        // None of the refused attempts reached the server.
        assertEquals(0, serverGet(EXPENSES, main.authTokenFromDb!!.auth_token).getJSONArray("expense_report").length())
    }

    /**
     * Creates a report for an employee, where the vehicle rate sets the amount and a meal over the
     * limit is saved only after the violation is ignored.
     */
    @Test
    fun onBehalfTheRateSetsTheAmountAndAViolationIsSavedOnlyWhenIgnored() {
        val ravi = serverLogin(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        val main = openMainAccepted()
        main.changeFragment(Constant.FRAGMENT_TAG_TEAM_EXPENSE, null)
        waitFor("empty list") { main.findViewById<View>(R.id.text_no_team_expenses_found)?.isShown == true }
        main.findViewById<View>(R.id.fab_add_team_expense).performClick()
        waitFor("report screen") { main.findViewById<View>(R.id.layout_body)?.isShown == true }
        // Both adding an item and saving are refused until an employee is chosen.
        main.findViewById<View>(R.id.btn_add_expense).performClick()
        assertEquals("Please select an Employee", answerAlert())
        shadowOf(main).clickMenuItem(R.id.action_submit)
        assertEquals("Please select an Employee", answerAlert())
        chooseEmployee(main, "Ravi Kumar")
        newReport(main, "Airport run")

        // the rate of the chosen vehicle times the distance gives the amount
        openAddExpense(main)
        pick(main.findViewById(R.id.spinner_request_type), "Local Conveyance")
        // Fills the category's required From - To custom field.
        main.findViewById<View>(R.id.layout_custom_view_container).findViewById<TextView>(R.id.text_value).text = "Office - Airport"
        val policy = main.findViewById<View>(R.id.layout_custom_policy_view_container)
        pick(policy.findViewById(R.id.spinner_policy_custom), "Car")
        // The amount follows from the distance: 20 gives 240, a rate of 12 per unit for the chosen
        // vehicle.
        policy.findViewById<TextView>(R.id.edit_text_value).text = "20"
        assertEquals("240", text(main, R.id.text_amount_value))
        shadowOf(main).clickMenuItem(R.id.action_submit)
        waitFor("item row") { main.findViewById<ViewGroup>(R.id.layout_container)?.childCount == 1 }

        // a meal over the limit: the server lists the violation; ignoring it saves the report
        addItem(main, "Meals", "1500", rows = 2)
        shadowOf(main).clickMenuItem(R.id.action_submit)
        var errors: android.app.Dialog? = null
        // The violation dialog is told apart from other dialogs by its list view, and the server's
        // checks may take time to arrive.
        waitFor("violations") { errors = ShadowDialog.getLatestDialog(); errors?.findViewById<View>(R.id.list_view_employee) != null }
        val list = errors!!.findViewById<ListView>(R.id.list_view_employee)
        // Each violation row names the category and the server's message; blank text views are
        // filtered out.
        assertEquals(listOf("Meals", "Amount 1500 exceeds the policy limit of 1000"), texts(list.adapter.getView(0, null, list)).filter { it.isNotEmpty() })
        // Nothing is saved while the violation dialog is open.
        assertEquals(0, serverGet(EXPENSES, ravi).getJSONArray("expense_report").length())
        errors!!.findViewById<TextView>(R.id.text_submit).apply { assertEquals("Ignore & Submit", text.toString()) }.performClick()
        assertEndsWith("created successfully", answerAlert())

        val report = serverGet(EXPENSES, ravi).getJSONArray("expense_report").getJSONObject(0)
        // The stored total is 240 + 1500 = 1740, and the report is flagged as a violation.
        assertEquals("Airport run 1740 true", report.getString("report_title") + " " + report.getString("billable_amount") + " " + report.getBoolean("is_violation"))
        val items = serverGet(expensePath(report.getString("report_id"), "/edit"), ravi).getJSONObject("expense_data").getJSONArray("expense_list")
        val car = items.getJSONObject(0)
        // The quantity typed for the vehicle is kept under the policy field, keyed by the vehicle
        // name.
        assertEquals(20, car.getJSONObject("policy_custom_field").getJSONObject("field_label_value").getJSONObject("Car").getInt("selected_quantity"))
        assertEquals("Office - Airport", car.getJSONArray("custom_field_list").getJSONObject(0).getString("selected_value"))
        // Only the second item, the meal, carries the violation flag.
        assertEquals(listOf(false, true), (0..1).map { items.getJSONObject(it).getBoolean("is_violation") })
    }

    /**
     * A supervisor edits a pending team report past a violation, while an already decided one
     * opens read-only.
     */
    @Test
    fun supervisorEditsAPendingTeamReportPastAViolationAndSeesADecidedOneReadOnly() {
        val ravi = serverLogin(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        val hotel = serverReport(ravi, "Hotel", INTERNET)
        val conference = serverReport(ravi, "Conference", INTERNET)
        serverSubmit(ravi, hotel)
        serverSubmit(ravi, conference)
        // The approve call is made directly with "102" as the employee path segment in place of
        // the default.
        serverCall("POST", expensePath(conference, "/approve", "102"), serverLogin(SUPERVISOR_EMAIL, SUPERVISOR_PASSWORD),
            """{"approver_comment":"ok"}""".toRequestBody(JSON))
        val main = openMainAccepted()
        main.changeFragment(Constant.FRAGMENT_TAG_TEAM_EXPENSE, null)
        // Two titles: both submitted reports appear, whatever their decision.
        waitFor("team list") { teamTitles(main).size == 2 }

        teamRow(main, "Hotel").findViewById<View>(R.id.layout_parent).performClick()
        waitFor("items") { main.findViewById<ViewGroup>(R.id.layout_container)?.childCount == 1 }
        assertEquals("Edit Expense Report For Ravi Kumar", text(main, R.id.text_main_title))
        openItem(main, 0)
        // over the policy limit: "Ignore & Submit" saves it on the employee's report
        main.findViewById<TextView>(R.id.text_amount_value).text = "1750"
        shadowOf(main).clickMenuItem(R.id.action_submit)
        waitFor("item row") { main.findViewById<ViewGroup>(R.id.layout_container)?.childCount == 1 }
        shadowOf(main).clickMenuItem(R.id.action_submit)
        var errors: android.app.Dialog? = null
        // The dialog is recognised by its submit view, which becomes present once the server's
        // answer arrives.
        waitFor("violations") { errors = ShadowDialog.getLatestDialog(); errors?.findViewById<View>(R.id.text_submit) != null }
        errors!!.findViewById<View>(R.id.text_submit).performClick()
        assertEndsWith("updated successfully", answerAlert())
        // The edited amount is stored on the employee's own report.
        assertEquals(listOf("1750"), amounts(ravi, hotel))
        // Editing as supervisor does not change the pending status.
        assertEquals("Pending Approval", serverGet(expensePath(hotel), ravi).getString("status"))

        waitFor("team list") { teamTitles(main).size == 2 }
        teamRow(main, "Conference").findViewById<View>(R.id.layout_parent).performClick()
        waitFor("items") { main.findViewById<ViewGroup>(R.id.layout_container)?.childCount == 1 }
        assertEquals("View Expense Report For Ravi Kumar", text(main, R.id.text_main_title))
        // A decided report offers no add button and opens its items read-only.
        assertTrue(!main.findViewById<View>(R.id.btn_add_expense).isShown)
        openItem(main, 0)
        assertTrue(!main.findViewById<View>(R.id.text_amount_value).isEnabled)
    }

    /**
     * The tax tab's download names its file after the currently selected month.
     */
    @Test
    fun taxTabDownloadsTheTaxPayslip() {
        val main = openMainAccepted()
        main.changeFragment(Constant.FRAGMENT_TAG_PAYSLIP, null)
        // Waits until the tax page has a view, since pager pages are created lazily.
        waitFor("tabs") { pages(main).any { it is PayslipTaxFragment && it.view != null } }
        shown<PayslipTaxFragment>(main).requireView().findViewById<View>(R.id.dw_tax_payslip).performClick()
        // Position 0 is the default selected month, read only to build the expected names.
        val month = main.findViewById<Spinner>(R.id.spinner_payslip_month).getItemAtPosition(0)
        val request = waitForDownload(main, 1)
        assertEquals("Tax Payslip $month.pdf", request.destination.lastPathSegment)
        assertTrue(fetch(request.uri.toString()).contains("Tax payslip for $month"))
    }

    /**
     * With the server stopped, opening the list must show the no-connection toast.
     */
    @Test
    fun myExpensesTellsWhenTheServerCannotBeReached() {
        val main = openMainAccepted(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        server.stop()
        main.changeFragment(Constant.FRAGMENT_TAG_MY_EXPENSE, null)
        waitFor("message") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.no_connection) }
    }

    // Helpers.

    /** Logs in and first accepts the dashboard's policy popup, which a user must answer. */
    private fun openMainAccepted(email: String = SUPERVISOR_EMAIL, password: String = SUPERVISOR_PASSWORD): MainActivity {
        val main = openMain(email, password)
        waitFor("stored login") { main.authTokenFromDb != null }
        assertEquals(serverGet(DASHBOARD, main.authTokenFromDb!!.auth_token).getString("popup_message"), answerAlert())
        waitFor("answer sent") { !main.findViewById<View>(R.id.network_progress_bar).isShown }
        return main
    }

    /** Opens the add-expense form of the report screen once its categories are loaded. */
    private fun openAddExpense(main: MainActivity) {
        main.findViewById<View>(R.id.btn_add_expense).performClick()
        waitFor("categories") { main.findViewById<Spinner>(R.id.spinner_request_type)?.adapter?.count == 4 }
    }

    /** Adds an expense of a category with an amount only and waits for the report's item rows. */
    private fun addItem(main: MainActivity, category: String, amount: String, rows: Int) {
        openAddExpense(main)
        pick(main.findViewById(R.id.spinner_request_type), category)
        main.findViewById<TextView>(R.id.text_amount_value).text = amount
        shadowOf(main).clickMenuItem(R.id.action_submit)
        waitFor("item rows") { main.findViewById<ViewGroup>(R.id.layout_container)?.childCount == rows }
    }

    /** Opens the employee picker of the report screen and picks one. */
    private fun chooseEmployee(main: MainActivity, name: String) {
        main.findViewById<View>(R.id.layout_expense_emp_name).performClick()
        val picker = ShadowDialog.getLatestDialog()
        val people = picker.findViewById<ListView>(R.id.listview_dates)
        (0 until people.adapter.count).map { people.adapter.getView(it, null, people) }
            .first { texts(it).contains(name) }.performClick()
        picker.findViewById<View>(R.id.text_submit).performClick()
    }

    /**
     * Returns an empty list while the list or its adapter is missing, so waitFor predicates can
     * poll before the screen exists; rows without a title view are skipped.
     */
    private fun teamTitles(main: MainActivity): List<String> {
        val list = main.findViewById<ListView>(R.id.list_team_expense) ?: return emptyList()
        val adapter = list.adapter ?: return emptyList()
        return (0 until adapter.count).mapNotNull { adapter.getView(it, null, list).findViewById<TextView>(R.id.text_report_title)?.text?.toString() }
    }

    /** A row of the team list as the adapter draws it; its buttons act on that report. */
    private fun teamRow(main: MainActivity, title: String): View {
        val list = main.findViewById<ListView>(R.id.list_team_expense)
        return (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
            .first { it.findViewById<TextView>(R.id.text_report_title)?.text == title }
    }

    /**
     * Sets the action bar search text and fires the keyboard's search action, which starts the
     * query.
     */
    private fun search(main: MainActivity, name: String) {
        val field = main.supportActionBar!!.customView.findViewById<EditText>(R.id.edtSearch)
        field.setText(name)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** Types a comment in the comment dialog and confirms. */
    private fun comment(text: String) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edit_text_leave_comment).setText(text)
        dialog.findViewById<View>(R.id.button_confirm).performClick()
    }

    /**
     * Reads only the RecyclerView's attached children, so the row must be laid out; a missing
     * title throws.
     */
    private fun reportRow(main: MainActivity, title: String): View {
        val list = main.findViewById<RecyclerView>(R.id.rc_expense)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.text_report_title).text == title }
    }

    /** Opens an item row of the report screen in the item form. */
    private fun openItem(main: MainActivity, row: Int) {
        main.findViewById<ViewGroup>(R.id.layout_container).getChildAt(row).findViewById<View>(R.id.layout_expense).performClick()
        waitFor("item form") { main.findViewById<View>(R.id.text_amount_value) != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Amounts come back as strings in the server's item order, which the edit test relies on.
     */
    private fun amounts(token: String, reportId: String): List<String> {
        val items = serverGet(expensePath(reportId, "/edit"), token).getJSONObject("expense_data").getJSONArray("expense_list")
        return (0 until items.length()).map { items.getJSONObject(it).getString("amount") }
    }

    /**
     * Joins the base URL and path with "/", sends the token as the raw authorization header when
     * given, and parses the body as a JSON object; `use` closes the response. A body that is not
     * JSON throws.
     */
    private fun serverCall(method: String, path: String, token: String?, body: RequestBody?): JSONObject {
        val request = Request.Builder().url(server.baseUrl() + "/" + path).method(method, body)
        if (token != null) request.header("authorization", token)
        OkHttpClient().newCall(request.build()).execute().use { return JSONObject(it.body!!.string()) }
    }

    /**
     * Returns the auth_token from the authenticate answer, the same token the app keeps.
     */
    private fun serverLogin(email: String, password: String): String = serverCall("POST", "authenticate", null,
        JSONObject().put("email", email).put("password", password).toString().toRequestBody(JSON)).getString("auth_token")

    /** A draft made over HTTP, as from another device; returns its id. */
    private fun serverReport(token: String, name: String, vararg items: String): String {
        val data = JSONObject().put("report_id", "new_report").put("report_name", name).put("advance_received", 0)
            .put("expense_list", JSONArray(items.map { JSONObject(it) }))
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("data_json", data.toString()).build()
        return serverCall("POST", "companies/company_id/employees/employee_expense_create?portal_type=Employee&employee_id=",
            token, body).getString("report_id")
    }

    /**
     * Checks the status_code field inside the JSON body, not the HTTP status.
     */
    private fun serverSubmit(token: String, reportId: String) =
        assertEquals(200, serverCall("PUT", expensePath(reportId, "/submit"), token, "{}".toRequestBody(JSON)).getInt("status_code"))

    /** Picks "+ Add New Report" in the new report screen and names it in the dialog. */
    private fun newReport(main: MainActivity, name: String) {
        waitFor("reports") { main.findViewById<Spinner>(R.id.spinner_report_name)?.adapter?.count ?: 0 >= 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        pick(main.findViewById(R.id.spinner_report_name), "+ Add New Report")
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.edit_text_report_name_value).text = name
        dialog.findViewById<View>(R.id.button_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(name, main.findViewById<Spinner>(R.id.spinner_report_name).selectedItem)
    }

    /** Taps the upload row and answers the chooser as the system does: an image picked from the gallery. */
    private fun attachReceipt(main: MainActivity) {
        main.findViewById<View>(R.id.layout_upload_receipt).performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        // The upload row must launch a chooser intent, or the canned result below would not match
        // a real flow.
        assertEquals(Intent.ACTION_CHOOSER, started.intent.action)
        val image = Uri.parse("content://com.android.providers.media.documents/document/image%3A42")
        val jpeg = ByteArrayOutputStream()
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
            .compress(Bitmap.CompressFormat.JPEG, 90, jpeg)
        shadowOf(main.contentResolver).registerInputStream(image, ByteArrayInputStream(jpeg.toByteArray()))
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(image))
        waitFor("receipt") { main.findViewById<View>(R.id.layout_taken_picture).isShown }
    }

    /**
     * Passes the whole text as the failure message, so a mismatch shows what was received.
     */
    private fun assertEndsWith(end: String, text: String) = assertTrue(text, text.endsWith(end))

    private fun text(main: MainActivity, id: Int) = main.findViewById<TextView>(id).text.toString()

    /** Answers the showing alert with its positive button and returns its message. */
    private fun answerAlert(): String {
        var dialog: AlertDialog? = null
        waitFor("alert") { dialog = ShadowDialog.getLatestDialog() as? AlertDialog; dialog?.isShowing == true }
        val message = dialog!!.findViewById<TextView>(android.R.id.message)!!.text.toString()
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return message
    }

    /**
     * For example, expensePath("R1", "/edit") gives
     * ".../employees/employee_id/my_expense_reports/R1/edit?portal_type=Employee"; employee
     * replaces only that one path segment.
     */
    private fun expensePath(reportId: String, action: String = "", employee: String = "employee_id") =
        "companies/company_id/employees/$employee/my_expense_reports/$reportId$action?portal_type=Employee"

    /** Chooses an entry as a user does; the spinner reports it at its next layout pass. */
    private fun pick(spinner: Spinner, value: String) {
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == value })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Each space in the month label becomes a path separator, so a two-word label yields two path
     * segments.
     */
    private fun payslipPath(month: String) =
        "companies/company_id/employees/employee_id/view_payslips/" + month.replace(' ', '/') + "?portal_type=Employee"

    /**
     * For example, 45000 gives "₹ 45,000".
     */
    private fun rupees(amount: Int) = "\u20b9 " + java.text.DecimalFormat("##,##,###").format(amount)

    /** The fragment of that class that is showing (pager pages of earlier months have no view). */
    private inline fun <reified T : Fragment> shown(main: MainActivity): T =
        pages(main).filterIsInstance<T>().last { it.view != null }

    /** The payslip screen's pager pages, held by the screen itself. */
    private fun pages(main: MainActivity): List<Fragment> =
        main.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.fragments

    /**
     * Gives the text "null" while no page has a view, which never equals a rupee string, so waits
     * keep polling.
     */
    private fun netPay(main: MainActivity) =
        shown<PayslipBasicFragment>(main).view?.findViewById<TextView>(R.id.text_basic_netpay_total_header)?.text.toString()

    /**
     * Flattens a view tree depth-first into its TextView texts in child order; other leaf views
     * add nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** Both tabs hold the server's rows: basic groups and heads with amounts, tax heads and exemptions. */
    private fun assertShowsPayslip(main: MainActivity, slip: JSONObject) {
        val basic = shown<PayslipBasicFragment>(main).requireView()
        assertEquals(rupees(slip.getJSONObject("basic_payslip").getInt("net_pay")), netPay(main))
        for ((side, id) in listOf("total_allowance" to R.id.layout_earnings_body_container, "total_deductions" to R.id.layout_non_taxable_body)) {
            val rows = texts(basic.findViewById(id))
            val groups = slip.getJSONObject("basic_payslip").getJSONObject(side)
            for (group in groups.keys()) if (group != "total") {
                assertTrue("$group in $rows", rows.contains(group))
                val heads = groups.getJSONObject(group)
                for (head in heads.keys()) assertEquals(heads.get(head).toString(), rows[rows.indexOf(head) + 1])
            }
        }
        val tax = texts(shown<PayslipTaxFragment>(main).requireView())
        val earning = slip.getJSONObject("tax_payslip").getJSONObject("earning_heads")
        for (head in earning.keys()) if (head != "total") assertEquals(earning.get(head).toString(), tax[tax.indexOf(head) + 1])
        assertTrue(tax.contains("House Rent Allowance"))
    }

    /**
     * Wraps the platform DownloadManager in its shadow, which records enqueued requests instead of
     * downloading.
     */
    private fun downloads(main: MainActivity) =
        shadowOf(main.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)

    /**
     * Waits until exactly count requests are recorded, then looks one up by the id count - 1.
     */
    private fun waitForDownload(main: MainActivity, count: Int): org.robolectric.shadows.ShadowDownloadManager.ShadowRequest {
        waitFor("download") { downloads(main).requestCount == count }
        return shadowOf(downloads(main).getRequest(count - 1L))
    }

    /**
     * Plain GET with no authorization header, returning raw bytes for size checks.
     */
    private fun fetchBytes(url: String): ByteArray =
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }

    /**
     * Plain GET decoded as text, used to search the generated PDFs for expected phrases.
     */
    private fun fetch(url: String): String =
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
}
