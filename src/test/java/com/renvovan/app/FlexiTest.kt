/*
 * Robolectric tests for the flexi benefit screens of MainActivity, run against the test server
 * from AppTestBase. Every test signs in as the employee and dismisses the disclaimer. Some tests
 * seed reports directly over HTTP with the draft and submit helpers. They then drive the fragments
 * through the screen, row and click helpers, and check both the views and the server's stored
 * JSON. The report screens keep their lists in the companion of AddFlexiBenefitReportFragment, so
 * freshReportState resets them before each test. Many steps call idle() after a click, because the
 * resulting work is posted to the main looper.
 */
package com.renvovan.app

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.renvovan.app.mvvm.fragments.AddFlexiBenefitFragment
import com.renvovan.app.mvvm.fragments.AddFlexiBenefitReportFragment
import com.renvovan.app.mvvm.fragments.FlexiBankHistoryFragment
import com.renvovan.app.mvvm.fragments.FlexiClaimHistoryFragment
import com.renvovan.app.mvvm.fragments.MyFlexiBalanceFragment
import com.renvovan.app.mvvm.fragments.MyFlexiBenefitFragment
import com.renvovan.app.mvvm.fragments.ViewFlexiBenefitFragment
import com.renvovan.app.mvvm.fragments.ViewFlexiReportFragment
import com.renvovan.app.mvvm.ui.LoginActivity
import com.renvovan.app.mvvm.ui.MainActivity
import com.renvovan.app.util.Constant
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Flexi benefits: my reports, their benefit lines, read-only views, balance and histories. */
@RunWith(RobolectricTestRunner::class)
class FlexiTest : AppTestBase() {

    /**
     * Relative path under server.baseUrl() shared by every flexi endpoint below; its segments are
     * sent literally as written.
     */
    private val flexi = "companies/company_id/employees/employee_id/flexi_benefits"

    /** Robolectric keeps classes loaded across tests: the report screens' shared state starts as in a new process. */
    @Before
    fun freshReportState() = with(AddFlexiBenefitReportFragment) {
        // These collections and flags outlive a single fragment, so a test that starts mid-flow
        // would otherwise see lines, images or categories left over from an earlier test.
        flexiBenefitJsonList.clear()
        hashMapImage.clear()
        categoryList.clear()
        customFieldsList.clear()
        makeNetworkCall = true
        imagePosition = -1
    }

    /**
     * The fragment shown in the main container right now, or null while nothing is attached.
     */
    private fun MainActivity.current(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * Waits until the container holds a T whose view exists, then casts; asking for a view before
     * onCreateView has run would throw in requireView.
     */
    private inline fun <reified T : Fragment> MainActivity.screen(): T {
        waitFor(T::class.java.simpleName) { current() is T && current()!!.view != null }
        return current() as T
    }

    /**
     * Runs every task queued on the main looper, so click handlers and posted UI updates have
     * finished before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the main screen as the employee, out of the way of the disclaimer. */
    private fun openMainAsEmployee(): MainActivity {
        // The disclaimer alert comes up after login. It is dismissed here so that later alert()
        // calls find the test's own dialog and not this one.
        val main = openMain(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        waitFor("disclaimer") { (ShadowDialog.getLatestDialog() as AlertDialog?)?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        return main
    }

    /**
     * The auth token that MainActivity read from its login database; the !! fails the test if no
     * login is stored yet.
     */
    private fun MainActivity.token() = authTokenFromDb!!.auth_token

    /**
     * Polls the most recent dialog until it is an AlertDialog that is showing; the cast fails if
     * the latest dialog is another kind.
     */
    private fun alert(): AlertDialog {
        var dialog: AlertDialog? = null
        waitFor("alert") { dialog = ShadowDialog.getLatestDialog() as AlertDialog?; dialog?.isShowing == true }
        return dialog!!
    }

    /**
     * Reads the text of the framework message view, which exists only when the dialog was given a
     * plain message.
     */
    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    /**
     * Presses the positive button and drains the looper so its callback and any follow-up work
     * have run.
     */
    private fun AlertDialog.yes() {
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * requireView throws if the fragment has no view yet, which is why callers first obtain
     * fragments through screen().
     */
    private fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)

    private fun Fragment.text(id: Int) = view<TextView>(id).text.toString()

    private fun Fragment.click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    /** The first view under this one showing exactly the text, or null. */
    private fun View.withText(text: String): View? {
        if (this is TextView && this.text.toString() == text) return this
        // Depth-first search in child order, so a nested match in an earlier child wins over a
        // later sibling.
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).withText(text)?.let { return it }
        return null
    }

    /** The row (a direct child) that shows the text; a RecyclerView is scrolled row by row to it. */
    private fun ViewGroup.row(text: String): View {
        // next carries across polls so that each retry scrolls one position further through the
        // adapter.
        var row: View? = null
        var next = 0
        waitFor("row '$text'") {
            // Only children currently laid out are searched; rows recycled off screen are
            // invisible here, which is why a RecyclerView is scrolled between polls.
            row = (0 until childCount).map { getChildAt(it) }.firstOrNull { it.withText(text) != null }
            val count = (this as? RecyclerView)?.adapter?.itemCount ?: 0
            // Cycles positions modulo the item count. With 51 items it tries 0, 1, … 50 and then
            // starts at 0 again, so an off-screen row is reached eventually. A plain ViewGroup, or
            // an empty adapter, is not scrolled at all.
            if (row == null && count > 0) (this as RecyclerView).scrollToPosition(next++ % count)
            row != null
        }
        return row!!
    }

    private fun MyFlexiBenefitFragment.list() = view<RecyclerView>(R.id.rvFlexiBenefit)

    /**
     * Titles of the attached rows only, in on-screen order, not of every adapter item.
     */
    private fun MyFlexiBenefitFragment.titles(): List<String> {
        val rv = list()
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
    }

    private fun myReports(main: MainActivity): MyFlexiBenefitFragment {
        // Opens the list by fragment tag and waits for at least one report, so callers always get
        // a populated list.
        main.changeFragment(Constant.FRAGMENT_TAG_MY_FLEXI_BENEFIT, null)
        val screen = main.screen<MyFlexiBenefitFragment>()
        waitFor("reports") { screen.list().adapter!!.itemCount > 0 }
        return screen
    }

    /** The server's copy of my reports (newest first). */
    private fun serverReports(token: String): JSONArray =
        serverGet("$flexi/my_flexi_reports?page=1&per_page=100", token).getJSONArray("flexi_benefit_reports")

    /**
     * Fetches one report with its benefit lines under flexi_benefit_data.
     */
    private fun serverReport(token: String, id: String) = serverGet("$flexi/view_flexi_report?flexi_benefit_report_id=$id", token)

    /** A draft report made over HTTP (as another client would), with Books lines (merchant to amount); returns its id. */
    private fun draft(token: String, name: String, lines: List<Pair<String, Int>> = listOf("Book Store" to 100), receipt: Boolean = false): String {
        // Each pair becomes one line in the same category, with the amount sent as a string,
        // matching the form the app posts.
        val list = JSONArray()
        for ((merchant, amount) in lines)
            list.put(JSONObject().put("flexi_benefit_category", "FC3").put("applied_amount", amount.toString()).put("merchant_name", merchant))
        val data = JSONObject().put("report_name", name).put("flexi_list", list)
        val parts = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("flexi_data", data.toString())
        // When a receipt is asked for, 64 bytes are sent as a JPEG under the first image part,
        // which the server ties to the first line only.
        if (receipt) parts.addFormDataPart("flexi_benefit_image_1", "bill.jpg", ByteArray(64) { it.toByte() }.toRequestBody("image/jpeg".toMediaType()))
        val body = parts.build()
        val request = Request.Builder().url(server.baseUrl() + "/" + flexi).post(body).header("authorization", token).build()
        // The response is closed unread; the new id is found by listing reports afterwards.
        OkHttpClient().newCall(request).execute().close()
        // Takes the first report of the list, which is the newest one given the server's ordering.
        return serverReports(token).getJSONObject(0).getString("report_id")
    }

    /**
     * Submits a draft with a GET and returns the server's JSON reply.
     */
    private fun submit(token: String, id: String) = serverGet("$flexi/flexi_report_submit?flexi_benefit_report_id=$id", token)

    /** Answers the receipt chooser the way the camera does without an output file: a preview bitmap. */
    private fun answerChooserWithCamera(main: MainActivity) {
        // The upload button must already have started an activity for result; this takes it off
        // the shadow's queue and checks that it is a chooser.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, started.intent.action)
        val photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        // Replies OK with only a data extra holding an 8×8 bitmap, so the app must take the
        // receipt from that thumbnail.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("data", photo))
        idle()
    }

    /** The custom field views the benefit line screen made (custom_view_expense, one per field). */
    private fun AddFlexiBenefitFragment.customField(name: String): View {
        // Each custom field is one child of custom_layout; the field is found by its label text,
        // after waiting for the category's fields to be built.
        val layout = view<ViewGroup>(R.id.custom_layout)
        waitFor("field $name") { layout.withText(name) != null }
        return (0 until layout.childCount).map { layout.getChildAt(it) }.first { it.withText(name) != null }
    }

    private fun AddFlexiBenefitFragment.pickCategory(name: String) {
        val spinner = view<Spinner>(R.id.spinner_category)
        // The first category comes selected; its fields arrive before another is picked.
        waitFor("first category's fields") { view<ViewGroup>(R.id.custom_layout).childCount > 0 }
        // Finds the adapter position whose item equals the name; first throws if the server sent
        // no such category.
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == name })
        idle()
    }

    // Jobs.

    @Test
    fun myFlexiBenefitsListsReportsPageByPage() {
        // Fifty drafts plus the server's seeded approved report give 51 reports in total, more
        // than the first page holds.
        val main = openMainAsEmployee()
        repeat(50) { draft(main.token(), "Books $it", listOf("Book Store" to 10)) }
        val screen = myReports(main)
        // The first page holds exactly the 50 drafts, and the newest draft, Books 49, comes first.
        assertEquals(50, screen.list().adapter!!.itemCount)
        assertEquals("Books 49", screen.titles().first())

        // Scrolling to the end asks for the next page, which holds the seeded approved report.
        screen.list().scrollToPosition(49)
        // Only the approved report is left for the next page, so the count grows by exactly one.
        waitFor("second page") { screen.list().adapter!!.itemCount == 51 }
        val row = screen.list().row("Fuel bills")
        assertEquals("Approved", row.findViewById<TextView>(R.id.status).text.toString())
        assertEquals("1800", row.findViewById<TextView>(R.id.amount).text.toString())
    }

    @Test
    fun newReportGetsLinesWithReceiptsAndCanBeEdited() {
        val main = openMainAsEmployee()
        // Grants camera and storage before the receipt upload, which may check them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        myReports(main).click(R.id.fab_flexi_benefit)
        main.screen<AddFlexiBenefitReportFragment>().click(R.id.btn_add_flexi_benefit)

        // A line: category from the server, its custom fields, amount, merchant and a receipt.
        val line = main.screen<AddFlexiBenefitFragment>()
        // Picking a category other than the preselected one rebuilds custom_layout with that
        // category's fields.
        line.pickCategory("Fuel Reimbursement")
        line.customField("Vehicle Number").findViewById<EditText>(R.id.text_value).setText("KA05MN4321")
        line.customField("Bill Period").findViewById<View>(R.id.img_date_picker).performClick()
        (ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).apply {
            // DatePicker months count from zero, so month index 11 is stored as month 12, as the
            // dd-MM-yyyy value asserted below shows.
            updateDate(2026, 11, 5)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        line.view<EditText>(R.id.amount).setText("750")
        line.view<EditText>(R.id.merchant_name).setText("HP Petrol")
        line.click(R.id.btn_upload_image)
        answerChooserWithCamera(main)
        // The taken-picture layout becomes visible only once the bitmap from the chooser result
        // has been accepted.
        assertEquals(View.VISIBLE, line.view<View>(R.id.layout_taken_picture).visibility)
        line.click(R.id.btn_add)

        val report = main.screen<AddFlexiBenefitReportFragment>()
        // Waits for the new line to appear in the report's list before the report is named and
        // saved.
        report.view<ViewGroup>(R.id.layout_flexi_benefits).row("Fuel Reimbursement")
        report.view<EditText>(R.id.flexi_benefit_report).setText("December fuel")
        report.click(R.id.btn_submit)
        // Saving returns to the list, where the new report must show.
        main.screen<MyFlexiBenefitFragment>().list().row("December fuel")

        val token = main.token()
        val stored = serverReports(token).getJSONObject(0)
        // The report screen's submit button stores the report as a Draft; the list's own submit
        // button is what submits it.
        assertEquals("Draft", stored.getString("flexi_status"))
        val item = serverReport(token, stored.getString("report_id")).getJSONArray("flexi_benefit_data").getJSONObject(0)
        assertEquals("750", item.getString("applied_amount"))
        assertEquals("HP Petrol", item.getString("merchant_name"))
        // The custom field values come back in the order of the category's fields: the vehicle
        // number first, then the bill period.
        assertEquals("KA05MN4321", item.getJSONArray("custom_field").getJSONObject(0).getString("value"))
        assertEquals("05-12-2026", item.getJSONArray("custom_field").getJSONObject(1).getString("value"))
        // The receipt value is a path from the host root, so the API prefix is removed from the
        // base URL before it is fetched.
        val receipt = OkHttpClient().newCall(Request.Builder().url(server.baseUrl().removeSuffix("/api/v1") + item.getString("receipt")).build()).execute()
        assertTrue(receipt.isSuccessful && receipt.body!!.bytes().isNotEmpty())

        // Edit: the draft's row opens it for editing, a line's amount changes, the report is updated.
        main.screen<MyFlexiBenefitFragment>().list().row("December fuel").performClick()
        idle()
        val edit = main.screen<AddFlexiBenefitReportFragment>()
        // The same report fragment, opened from a draft row, switches its header into edit mode.
        assertEquals("Edit Flexi Benefit", edit.text(R.id.header_title))
        edit.view<ViewGroup>(R.id.layout_flexi_benefits).row("Fuel Reimbursement").performClick()
        idle()
        val editLine = main.screen<AddFlexiBenefitFragment>()
        assertEquals("750", editLine.text(R.id.amount))
        // A draft's custom fields stay editable, unlike the read-only view screens.
        assertTrue(editLine.customField("Vehicle Number").findViewById<EditText>(R.id.text_value).isEnabled)
        editLine.view<EditText>(R.id.amount).setText("820")
        editLine.click(R.id.btn_add)
        // The line row now shows the new amount before the report is updated.
        main.screen<AddFlexiBenefitReportFragment>().view<ViewGroup>(R.id.layout_flexi_benefits).row("820")
        main.screen<AddFlexiBenefitReportFragment>().click(R.id.btn_update)
        main.screen<MyFlexiBenefitFragment>()
        // The update is asynchronous, so the server is polled until the line carries the new
        // amount.
        waitFor("update stored") {
            serverReport(token, stored.getString("report_id")).getJSONArray("flexi_benefit_data").getJSONObject(0).getString("applied_amount") == "820"
        }
    }

    @Test
    fun draftIsSubmittedAnotherDeletedAndReportDownloaded() {
        val main = openMainAsEmployee()
        val token = main.token()
        val keep = draft(token, "Keep me")
        draft(token, "Drop me")
        val screen = myReports(main)

        screen.list().row("Keep me").findViewById<View>(R.id.fbSubmit).performClick()
        idle()
        // The confirmation names the report, and yes() performs the submit.
        alert().apply { assertEquals("Do you want to submit Keep me?", message()) }.yes()
        waitFor("submitted") { screen.list().row("Keep me").findViewById<TextView>(R.id.status).text.toString() == "Submitted" }
        // Once a report is submitted, its row hides both the submit and the delete action.
        assertEquals(View.GONE, screen.list().row("Keep me").findViewById<View>(R.id.fbSubmit).visibility)
        assertEquals(View.GONE, screen.list().row("Keep me").findViewById<View>(R.id.fbDelete).visibility)

        screen.list().row("Drop me").findViewById<View>(R.id.fbDelete).performClick()
        idle()
        alert().apply { assertEquals("Do you want to delete Drop me?", message()) }.yes()
        // After the delete, Keep me and the seeded report remain.
        waitFor("deleted") { screen.list().adapter!!.itemCount == 2 && "Drop me" !in screen.titles() }
        // The server's list no longer holds the deleted report.
        assertFalse((0 until serverReports(token).length()).any { serverReports(token).getJSONObject(it).getString("title") == "Drop me" })

        screen.list().row("Keep me").findViewById<View>(R.id.fbDownload).performClick()
        // The download goes through the system DownloadManager, whose shadow records each enqueued
        // request.
        val downloads = shadowOf(main.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        waitFor("download") { downloads.requestCount == 1 }
        // The server makes the file on each request, so the link names the report, not a fixed file.
        val request = shadowOf((0L..1L).firstNotNullOf { downloads.getRequest(it) })
        assertTrue(request.uri.toString().startsWith(server.baseUrl().removeSuffix("/api/v1") + "/files/"))
        assertTrue(request.uri.toString().endsWith("/Flexi_Report_$keep.pdf"))
        // The download title is the report name with a .pdf suffix.
        assertEquals("Keep me.pdf", request.title.toString())
        val pdf = OkHttpClient().newCall(Request.Builder().url(request.uri.toString()).build()).execute()
        // Fetches the same link and checks that the generated document names the report.
        assertTrue(String(pdf.body!!.bytes()).contains("Flexi Benefit Report: Keep me"))
    }

    @Test
    fun submittedReportAndItsLinesOpenReadOnly() {
        val main = openMainAsEmployee()
        val token = main.token()
        // Two lines, with the receipt belonging to the first line only.
        val id = draft(token, "Two books", listOf("Book Store" to 120, "Comic Corner" to 80), receipt = true)
        // Submitting makes the report read-only, so its row opens the view screen rather than the
        // edit screen.
        submit(token, id)
        val screen = myReports(main)

        screen.list().row("Two books").performClick()
        idle()
        val report = main.screen<ViewFlexiReportFragment>()
        val cards = report.view<ViewGroup>(R.id.layout_custom_view_container)
        // Waits until the line cards are built; each card shows the category.
        cards.row("Books & Periodicals")
        assertEquals("Submitted", report.text(R.id.status))
        // The title field cannot take focus, so the name cannot be changed here.
        assertFalse(report.view<View>(R.id.flexi_benefit_title).isFocusable)
        assertEquals(2, cards.childCount)

        // A card opens its own line.
        cards.row("80").performClick()
        idle()
        val second = main.screen<ViewFlexiBenefitFragment>()
        assertEquals("Comic Corner", second.text(R.id.text_merchant_name))
        assertEquals(View.GONE, second.view<View>(R.id.img_attachment).visibility)
        main.onBackPressed()
        idle()
        // Back returns to the report view, whose cards are fetched afresh before the first line is
        // opened.
        main.screen<ViewFlexiReportFragment>().view<ViewGroup>(R.id.layout_custom_view_container).row("120").performClick()
        idle()
        val line = main.screen<ViewFlexiBenefitFragment>()
        assertEquals("Book Store", line.text(R.id.text_merchant_name))
        assertEquals("Submitted", line.text(R.id.text_status))
        // The applied amount field may carry a currency or label around the number, so only
        // containment is checked.
        assertTrue(line.text(R.id.text_applied_amt).contains("120"))
        assertFalse(line.view<View>(R.id.text_merchant_name).isEnabled)
        assertEquals(View.VISIBLE, line.view<View>(R.id.img_attachment).visibility)
    }

    @Test
    fun balanceShowsClaimedAndRemainingPerCategoryAndOpensHistories() {
        val main = openMainAsEmployee()
        val token = main.token()
        submit(token, draft(token, "Magazines", listOf("Magazine Stall" to 300)))
        // An empty selected_fiscal_year asks for the server's default year, which the server
        // reports back in selected_fiscal_year.
        val balances = serverGet("$flexi/flexi_get_balances?selected_fiscal_year=&emp_id=102", token)
        val books = (0 until balances.getJSONArray("flexi_balance").length()).map { balances.getJSONArray("flexi_balance").getJSONObject(it) }
            .first { it.getString("category") == "Books & Periodicals" }
        // The submitted 300 appears as this category's receipt bank balance.
        assertEquals("300", books.getString("receipt_bank_balance"))
        // Current eligibility is the year-to-date accrual less the 300 claimed, within a cent.
        assertEquals(books.getDouble("ytd_accrued") - 300, books.getDouble("current_eligibility"), 0.01)

        main.changeFragment(Constant.FRAGMENT_TAG_MY_FLEXI_BALANCE, null)
        val screen = main.screen<MyFlexiBalanceFragment>()
        val rows = screen.view<RecyclerView>(R.id.rvFlexiBalance)
        val row = rows.row("Books & Periodicals")
        assertEquals("300", row.findViewById<TextView>(R.id.valueBankBalance).text.toString())
        assertEquals(books.getString("current_eligibility"), row.findViewById<TextView>(R.id.valueEligibility).text.toString())
        assertEquals(books.getString("ytd_accrued"), row.findViewById<TextView>(R.id.valueYtdAccured).text.toString())
        // The fiscal cycle spinner starts on the year the server chose.
        assertEquals(balances.getString("selected_fiscal_year"), screen.view<Spinner>(R.id.spinner_flexi_cycle).selectedItem)

        // Both histories have a row per month of the fiscal year so far; the claim sits in this month.
        val history = serverGet("$flexi/flexi_get_balances_in_details?selected_fiscal_year=&emp_id=102&category_id=${books.getString("category_id")}", token)
            .getJSONArray("flexi_balance_details")
        // The last period in the history is the current month; an empty history would make this
        // index -1 and throw.
        val thisMonth = history.getJSONObject(history.length() - 1).getString("period")
        row.findViewById<View>(R.id.btnClaimHistory).performClick()
        val claims = main.screen<FlexiClaimHistoryFragment>().view<RecyclerView>(R.id.rvClaimHistory)
        // The claim history screen shows one row for each period returned by the server.
        waitFor("claim history") { claims.adapter!!.itemCount == history.length() }
        assertEquals(history.getJSONObject(history.length() - 1).getString("accrued_balance"),
            claims.row(thisMonth).findViewById<TextView>(R.id.valueAccBalance).text.toString())
        main.onBackPressed()
        idle()

        main.screen<MyFlexiBalanceFragment>().view<RecyclerView>(R.id.rvFlexiBalance).row("Books & Periodicals")
            .findViewById<View>(R.id.btnBankHistory).performClick()
        val bank = main.screen<FlexiBankHistoryFragment>().view<RecyclerView>(R.id.rvBankHistory)
        // The bank history row for the current month shows the 300 applied.
        assertEquals("300", bank.row(thisMonth).findViewById<TextView>(R.id.valueAppliedAmt).text.toString())
    }

    // Rules and error paths.

    @Test
    fun lineWithoutAmountOrCategoryAndReportWithoutNameOrLinesAreRefused() {
        val main = openMainAsEmployee()
        myReports(main).click(R.id.fab_flexi_benefit)
        val report = main.screen<AddFlexiBenefitReportFragment>()
        // With no report name, the error goes on the name's TextInputLayout and nothing is sent.
        report.click(R.id.btn_submit)
        assertEquals("Please enter report name.", report.view<TextInputLayout>(R.id.report).error)
        report.view<EditText>(R.id.flexi_benefit_report).setText("Nothing yet")
        report.click(R.id.btn_submit)
        // A named report without lines is refused with a toast instead.
        assertEquals("Please add Flexi benefits.", ShadowToast.getTextOfLatestToast())

        // The first category comes selected; the amount is still needed.
        report.click(R.id.btn_add_flexi_benefit)
        val line = main.screen<AddFlexiBenefitFragment>()
        // Waits for the preselected first category's fields, so the refusal below comes from the
        // missing amount and not from a missing category.
        line.customField("Vehicle Number")
        line.view<EditText>(R.id.merchant_name).setText("Shop")
        line.click(R.id.btn_add)
        alert().apply { assertEquals("Please enter amount.", message()) }.dismiss()
        assertTrue(main.current() is AddFlexiBenefitFragment)
        // The server still holds one report, so nothing was stored by the refused line.
        assertEquals(1, serverReports(main.token()).length())

        // Without the category list (no connection) there is no category to pick.
        main.onBackPressed()
        idle()
        // With the server stopped, the line screen cannot load categories and shows the
        // no-connection toast.
        server.stop()
        main.screen<AddFlexiBenefitReportFragment>().click(R.id.btn_add_flexi_benefit)
        val offline = main.screen<AddFlexiBenefitFragment>()
        waitFor("no connection") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.no_connection) }
        offline.view<EditText>(R.id.amount).setText("50")
        offline.view<EditText>(R.id.merchant_name).setText("Shop")
        offline.click(R.id.btn_add)
        // With no categories loaded, the category check fires even though an amount and merchant
        // are set.
        alert().apply { assertEquals("Please select category.", message()) }.dismiss()
        assertTrue(main.current() is AddFlexiBenefitFragment)
    }

    @Test
    fun serverRefusalShowsInAnAlertAndNothingIsStored() {
        val main = openMainAsEmployee()
        myReports(main).click(R.id.fab_flexi_benefit)
        main.screen<AddFlexiBenefitReportFragment>().click(R.id.btn_add_flexi_benefit)
        val line = main.screen<AddFlexiBenefitFragment>()
        line.pickCategory("Telephone & Internet")
        line.customField("Provider")
        // The amount is far above this category's eligibility, so the server refuses the report
        // when it is saved.
        line.view<EditText>(R.id.amount).setText("999999")
        line.view<EditText>(R.id.merchant_name).setText("Jio")
        line.click(R.id.btn_add)
        val report = main.screen<AddFlexiBenefitReportFragment>()
        report.view<EditText>(R.id.flexi_benefit_report).setText("Too much")
        report.click(R.id.btn_submit)
        // The server's refusal text is shown in an alert, and the app stays on the report screen.
        assertTrue(alert().message().contains("exceeds the eligibility"))
        assertTrue(main.current() is AddFlexiBenefitReportFragment)
        // The report count is unchanged, so the refused report was not stored.
        assertEquals(1, serverReports(main.token()).length())
    }

    @Test
    fun draftLineLosesItsReceiptThenTheLineIsDeleted() {
        val main = openMainAsEmployee()
        val token = main.token()
        // A draft whose single line carries a receipt.
        val id = draft(token, "Receipt line", receipt = true)
        myReports(main).list().row("Receipt line").performClick()
        idle()
        main.screen<AddFlexiBenefitReportFragment>().view<ViewGroup>(R.id.layout_flexi_benefits).row("Books & Periodicals").performClick()
        idle()
        val withReceipt = main.screen<AddFlexiBenefitFragment>()
        assertEquals(View.VISIBLE, withReceipt.view<View>(R.id.layout_taken_picture).visibility)
        withReceipt.click(R.id.img_picture_delete)
        // Deleting the picture goes to the server at once; the toast confirms it, and the line
        // then reports an empty receipt.
        waitFor("receipt deleted") { ShadowToast.getTextOfLatestToast() == "Receipt deleted successfully" }
        assertEquals("", serverReport(token, id).getJSONArray("flexi_benefit_data").getJSONObject(0).getString("receipt"))

        // Deleting the line asks for confirmation, then returns to the report screen with no lines
        // left on the server.
        withReceipt.click(R.id.btn_delete)
        alert().yes()
        waitFor("line deleted") { ShadowToast.getTextOfLatestToast() == "Flexi benefit deleted successfully" }
        main.screen<AddFlexiBenefitReportFragment>()
        assertEquals(0, serverReport(token, id).getJSONArray("flexi_benefit_data").length())
    }

    @Test
    fun expiredSessionOnTheListLogsOut() {
        val main = openMainAsEmployee()
        // Logging out over HTTP ends the session behind the app's back, so the app's next call
        // with its stored token is refused.
        val request = Request.Builder().url(server.baseUrl() + "/logout").delete().header("authorization", main.token()).build()
        OkHttpClient().newCall(request).execute().close()
        main.changeFragment(Constant.FRAGMENT_TAG_MY_FLEXI_BENEFIT, null)
        // The refused call on the flexi list must start LoginActivity.
        waitFor("login screen") { nextStarted()?.component?.className == LoginActivity::class.java.name }
    }
}
