/*
 * Drives the app's people screens under Robolectric: the employee directory, the own profile and
 * its photo, support tickets, the help page, the set-new-password link, Google sign-in and the
 * onboarding screens. Each test builds or opens a screen, acts on its views, runs the main looper
 * or waits until the expected state appears, and then checks both the screen and what the test
 * server recorded. Dialog checks read the newest dialog from ShadowDialog and count it only while
 * it is showing, so a dismissed dialog reads as no answer. Results of activities started for a
 * result, such as the camera chooser and the Google sign-in screen, are delivered by hand through
 * the activity's shadow.
 */
package com.renvovan.app

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.renvovan.app.activity.ActivitySplash
import com.renvovan.app.activity.SetNewPasswordActivity
import com.renvovan.app.activity.onboarding.OBAddDocumentsActivity
import com.renvovan.app.activity.onboarding.OBAddPhotoActivity
import com.renvovan.app.activity.onboarding.OBBasicInfoActivity
import com.renvovan.app.activity.onboarding.OBFirstDayActivity
import com.renvovan.app.mvvm.roomdatabase.LoginDatabase
import com.renvovan.app.mvvm.ui.LoginActivity
import com.renvovan.app.mvvm.ui.MainActivity
import com.renvovan.app.util.Constant
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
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

/** Directory, profile, support ticket, help page, set-new-password link, Google sign-in, onboarding. */
@RunWith(RobolectricTestRunner::class)
class PeopleTest : AppTestBase() {

    /**
     * A getter, so each use reads the application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The looper is idled after the fragment change so the fragment transaction and its posted
     * work run before the caller looks up the fragment's views.
     */
    private fun MainActivity.open(tag: String) {
        changeFragment(tag, null)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The employee names the directory list shows, in order (letter rows left out). */
    private fun directoryNames(list: ListView): List<String> = (0 until (list.adapter?.count ?: 0)).mapNotNull {
        // Each getView call gets a null convertView, so every row is inflated fresh. Rows without
        // a name view, such as letter headers, give null and mapNotNull drops them. A missing
        // adapter counts as zero rows.
        list.adapter.getView(it, null, list).findViewById<TextView?>(R.id.text_emp_name)?.text?.toString()
    }

    /**
     * Returns the most recent dialog even after it was dismissed. The cast fails if that dialog is
     * not an AlertDialog.
     */
    private fun latestAlert(): AlertDialog? = ShadowDialog.getLatestDialog() as AlertDialog?

    private fun alertText(): String? =
        latestAlert()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** The system's chooser answered with the camera app's picture. */
    private fun answerChooserWithCamera(activity: Activity) {
        // Takes started-for-result intents off the queue until the chooser is found. The sequence
        // stops at the first null, and first() throws if no chooser was started.
        val chooser = generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .first { it.intent.action == Intent.ACTION_CHOOSER }
        // A small bitmap under the "data" extra, which is where a camera thumbnail result carries
        // its picture.
        val photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // Replies with the chooser's own intent so the result reaches the activity under the
        // request code it used.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().putExtra("data", photo))
    }

    /**
     * Reads the employee record straight from the test server, so the photo flag is checked
     * independently of the screen.
     */
    private fun profile(token: String) =
        serverGet("companies/company_id/employees/employee_id?portal_type=Employee", token).getJSONObject("basic_information")

    /** Taps the positive button of the dialog on screen. */
    private fun clickOk() {
        // The double bang fails the test at once when no dialog has been shown.
        latestAlert()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The stored login's token, or null when none is stored. */
    private fun storedToken(): String? = runBlocking { LoginDatabase.getInstance(app)!!.loginDAO().getAuthToken() }

    @Test
    fun directoryPagesSearchesAndOpensCallMessageAndMail() {
        // The 55 hired employees join the four already on the server, 59 in all. The list shows 50
        // on its first page, so 9 are left for the second.
        for (i in 1..55) server.hire("Tara Worker %02d".format(i))
        val main = openMain()
        main.open(Constant.FRAGMENT_TAG_DIRECTORY)
        val list = main.findViewById<ListView>(R.id.list_view_directory)
        waitFor("first page") { directoryNames(list).isNotEmpty() }
        assertEquals(50, directoryNames(list).size)
        // The four existing employees sort ahead of the hired ones, whose names all share a later
        // first name.
        assertEquals(listOf("Asha Menon", "John Fernandes", "Meera Iyer", "Ravi Kumar"), directoryNames(list).take(4))
        // the row has no designation to show, so it shows none
        val person = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }.first { it.findViewById<View?>(R.id.text_emp_designation) != null }
        // Looks for the first row that has a designation view, skipping letter header rows.
        assertEquals(View.GONE, person.findViewById<View>(R.id.text_emp_designation).visibility)

        // a search asks for no page size: its next page is empty, and once cleared the list pages on
        val search = main.findViewById<EditText>(R.id.edit_text_employee_directory)
        search.setText("meera")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // No footer views means the list shows no loading row, so no further page is pending.
        waitFor("search and its empty next page") { directoryNames(list) == listOf("Meera Iyer") && list.footerViewsCount == 0 }
        search.setText("")
        // Selecting the last row scrolls to the end, which asks for the next page: 50 shown plus 9
        // more gives 59.
        list.setSelection(list.adapter.count - 1)
        waitFor("second page") { directoryNames(list).size == 59 }
        // The %02d format keeps the numbers two digits wide, so worker 55 is the last one by name.
        assertEquals("Tara Worker 55", directoryNames(list).last())

        search.setText("meera iyer")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("search") { directoryNames(list) == listOf("Meera Iyer") }

        val row = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
            .first { it.findViewById<TextView?>(R.id.text_emp_name)?.text == "Meera Iyer" }
        row.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Meera Iyer", main.findViewById<TextView>(R.id.text_directory_name).text.toString())
        val details = main.findViewById<RecyclerView>(R.id.rv_emp_details)
        waitFor("detail rows") { details.childCount > 0 }
        // Only rows that are currently laid out as children are searched, so each field asked for
        // must be visible on screen.
        fun rowOf(field: String) = (0 until details.childCount).map { details.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.field).text == field }

        rowOf("Phone").performClick()
        // The phone row starts a dial intent and the message button starts an SMS intent, both
        // carrying the same number.
        val dial = nextStarted()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:9876500103", dial.dataString)
        main.findViewById<View>(R.id.layout_directory_message).performClick()
        val text = nextStarted()!!
        assertEquals(Intent.ACTION_SENDTO, text.action)
        assertEquals("smsto:9876500103", text.dataString)

        // a mail app is installed, as on a phone
        val mailApp = ComponentName("com.example.mail", "com.example.mail.Compose")
        // Registers a component for both a mailto SENDTO filter and a plain SEND filter, so the
        // package manager finds a handler when the email row is tapped.
        shadowOf(app.packageManager).addActivityIfNotPresent(mailApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(mailApp, IntentFilter(Intent.ACTION_SENDTO).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("mailto")
        })
        shadowOf(app.packageManager).addIntentFilterForActivity(mailApp, IntentFilter(Intent.ACTION_SEND).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
        })
        rowOf("Email").performClick()
        val mail = nextStarted()!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertArrayEquals(arrayOf("meera.iyer@acme.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }

    @Test
    fun myProfileShowsDetailsAndChangesAndRemovesThePhoto() {
        val main = openMain(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        val token = main.authTokenFromDb!!.auth_token
        // Blanking the navigation header shows that opening the profile is what writes the name
        // back into it.
        main.findViewById<TextView>(R.id.text_nav_name).text = "" // the profile fills the header again
        main.open(Constant.FRAGMENT_TAG_PROFILE)
        val email = main.findViewById<TextView>(R.id.text_ans_email)
        waitFor("profile") { email.text.isNotEmpty() }
        assertEquals(EMPLOYEE_EMAIL, email.text.toString())
        assertEquals("9876500102", main.findViewById<TextView>(R.id.text_ans_mobile).text.toString())
        // With no photo stored, the profile shows two initials in place of the picture.
        assertEquals("RK", main.findViewById<TextView>(R.id.text_detail_initials).text.toString())
        assertEquals("Ravi Kumar", main.findViewById<TextView>(R.id.text_nav_name).text.toString())

        // Both permissions are granted up front, so the click goes straight to the chooser and no
        // permission request comes in between.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        main.findViewById<View>(R.id.change_photo).performClick()
        answerChooserWithCamera(main)
        val remove = main.findViewById<View>(R.id.remove_photo)
        waitFor("photo shown") { remove.visibility == View.VISIBLE }
        // The server flag proves the picture was uploaded and was not only shown on screen.
        assertTrue(profile(token).getBoolean("is_profile_pic"))
        assertEquals(View.GONE, main.findViewById<View>(R.id.text_detail_initials).visibility)

        // Removal asks first and only goes ahead after the positive button is tapped.
        remove.performClick()
        assertEquals("Remove profile photo?", alertText())
        clickOk()
        waitFor("photo removed") { remove.visibility == View.GONE }
        assertFalse(profile(token).getBoolean("is_profile_pic"))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.text_detail_initials).visibility)
    }

    @Test
    fun supportTicketIsSentWithItsAttachment() {
        val main = openMain()
        main.open(Constant.FRAGMENT_TAG_SUBMIT_TICKET)
        main.findViewById<EditText>(R.id.ticket_email).setText(SUPERVISOR_EMAIL)
        main.findViewById<EditText>(R.id.ticket_subject).setText("Payslip missing")
        main.findViewById<EditText>(R.id.ticket_message).setText("My March payslip is not listed.")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        main.findViewById<View>(R.id.upload_image).performClick()
        answerChooserWithCamera(main)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The attachment preview shows once the camera result arrives.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.layout_taken_picture).visibility)

        main.findViewById<View>(R.id.btn_add).performClick()
        waitFor("answer") { alertText()?.startsWith("Your ticket") == true }
        val answer = alertText()!!
        // The ticket id is cut from the confirmation text by its TKT- pattern and then used to
        // look up what the server stored.
        val id = Regex("TKT-\\d+").find(answer)!!.value
        assertEquals("Your ticket $id has been submitted. Our team will contact you soon.", answer)
        val ticket = server.ticket(id)
        assertEquals("asha.menon", ticket.get("name").asString)
        assertEquals("Payslip missing", ticket.get("subject").asString)
        assertEquals("My March payslip is not listed.", ticket.get("message").asString)
        // The stored attachment is a path, so it is fetched from the test server's port to check
        // its type and that it has bytes.
        val attachment = OkHttpClient().newCall(Request.Builder()
            .url("http://127.0.0.1:${server.port()}" + ticket.get("attachment").asString).build()).execute()
        assertEquals("image/jpeg", attachment.header("Content-Type"))
        assertTrue(attachment.body!!.bytes().isNotEmpty())
        // After a successful send the form fields are cleared.
        assertEquals("", main.findViewById<EditText>(R.id.ticket_subject).text.toString())
    }

    @Test
    fun helpPageOpensTheHelpUrlInTheApp() {
        val main = openMain()
        main.open(Constant.FRAGMENT_TAG_WEB_VIEW)
        val web = main.findViewById<WebView>(R.id.webView)
        // The help fragment loads its URL into an in-app WebView with JavaScript turned on.
        assertEquals(Constant.HELP_URL, shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
    }

    @Test
    fun setNewPasswordLinkChangesThePasswordAndClearsTheStoredLogin() {
        // A login is stored first, so the test can show that a successful reset removes it.
        loginToMain()
        forgotPassword(SUPERVISOR_EMAIL)
        val link = Intent(Intent.ACTION_VIEW,
            Uri.parse("https://portal.example/reset?reset_password_token=" + server.resetTokenFor(SUPERVISOR_EMAIL)))
        // The reset link resolves through the manifest to the set-new-password screen.
        assertEquals(SetNewPasswordActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)

        // setup runs create, start and resume with the link as the activity's intent, so the
        // screen reads the token from it.
        val screen = Robolectric.buildActivity(SetNewPasswordActivity::class.java, link).setup().get()
        setPasswords(screen, "Asha#2024", "Asha#2024")
        waitFor("answer") { alertText() != null }
        assertEquals("Your password has been changed successfully", alertText())
        clickOk()
        // Confirming the success dialog starts the splash screen, and the stored login is gone by
        // then.
        assertEquals(ActivitySplash::class.java.name, nextStarted()!!.component!!.className)
        assertNull(storedToken())

        val old = login(SUPERVISOR_EMAIL, SUPERVISOR_PASSWORD)
        // The old password is refused and the new one reaches the main screen.
        waitFor("refused") { old.findViewById<View>(R.id.text_error_password).visibility == View.VISIBLE }
        assertEquals(MainActivity::class.java.name, loginToMain(SUPERVISOR_EMAIL, "Asha#2024").component!!.className)
    }

    @Test
    fun googleSignInLogsInThroughTheServer() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        (activity.findViewById<android.view.ViewGroup>(R.id.sign_in_button)).getChildAt(0).performClick()
        // The sign-in button's first child is the clickable view. Clicking it starts the Google
        // sign-in screen for a result.
        val signIn = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", googleAccount("g-102", EMPLOYEE_EMAIL)))
        // Drains every started intent, since the main screen may follow others in the queue.
        waitFor("main screen") { generateSequence { nextStarted() }.any { it.component?.className == MainActivity::class.java.name } }
        // The stored token belongs to the employee whose email matches the Google account.
        assertEquals("Ravi Kumar", serverGet(DASHBOARD, storedToken()!!).getString("employee_name"))
    }

    @Test
    fun onboardingScreensOpenWithTheirLayouts() {
        val screens = mapOf(OBFirstDayActivity::class.java to "Your first day", OBBasicInfoActivity::class.java to "Basic information",
            OBAddPhotoActivity::class.java to "Add photo", OBAddDocumentsActivity::class.java to "Add documents")
        for ((screen, title) in screens) {
            val activity = Robolectric.buildActivity(screen).setup().get()
            val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
            // The title is passed as the assertion message, so a failure names the screen that
            // lacked it.
            assertTrue(title, viewTexts(content).contains(title))
        }
    }

    // Rules and error paths.

    @Test
    fun directorySearchWithoutMatchShowsNoRecordAndClearingRestoresTheList() {
        val main = openMain()
        main.open(Constant.FRAGMENT_TAG_DIRECTORY)
        val list = main.findViewById<ListView>(R.id.list_view_directory)
        // Only the four existing employees are on the server, so a full first page holds four
        // names.
        waitFor("list") { directoryNames(list).size == 4 }
        val search = main.findViewById<EditText>(R.id.edit_text_employee_directory)
        search.setText("nobody")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val noRecord = main.findViewById<View>(R.id.text_directory_no_record)
        waitFor("no record") { noRecord.visibility == View.VISIBLE }
        assertEquals(emptyList<String>(), directoryNames(list))

        search.setText("")
        // Clearing the text hides the no-record view as INVISIBLE rather than GONE, and the full
        // list comes back without a new search.
        assertEquals(View.INVISIBLE, noRecord.visibility)
        assertEquals(listOf("Asha Menon", "John Fernandes", "Meera Iyer", "Ravi Kumar"), directoryNames(list))
    }

    @Test
    fun profileAsksForTheCameraFirstAndKeepsThePhotoWhenRemovalIsCancelled() {
        val main = openMain(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        val token = main.authTokenFromDb!!.auth_token
        main.open(Constant.FRAGMENT_TAG_PROFILE)
        waitFor("profile") { main.findViewById<TextView>(R.id.text_ans_email).text.isNotEmpty() }
        // The order must match the app's request, since assertArrayEquals compares arrays element
        // by element.
        val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        main.findViewById<View>(R.id.change_photo).performClick()
        val asked = shadowOf(main).lastRequestedPermission
        assertArrayEquals(permissions, asked.requestedPermissions)
        // The denial is delivered by hand. The app answers with a toast, and no chooser is
        // started.
        main.onRequestPermissionsResult(asked.requestCode, permissions,
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        assertEquals("Please allow camera permission in Settings.", ShadowToast.getTextOfLatestToast())
        // none() drains the whole queue, so any chooser started after the denial would be found.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivityForResult }.none { it.intent.action == Intent.ACTION_CHOOSER })

        main.findViewById<View>(R.id.change_photo).performClick()
        // Granting before delivering the result keeps the permission check consistent with the
        // answer passed in.
        shadowOf(app).grantPermissions(*permissions)
        main.onRequestPermissionsResult(shadowOf(main).lastRequestedPermission.requestCode, permissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        answerChooserWithCamera(main)
        val remove = main.findViewById<View>(R.id.remove_photo)
        waitFor("photo shown") { remove.visibility == View.VISIBLE }

        remove.performClick()
        // The negative button cancels, so the photo stays both on screen and on the server.
        latestAlert()!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, remove.visibility)
        assertTrue(profile(token).getBoolean("is_profile_pic"))
    }

    @Test
    fun ticketRefusesEachEmptyFieldAndGoesWithoutAnAttachment() {
        val main = openMain(EMPLOYEE_EMAIL, EMPLOYEE_PASSWORD)
        main.open(Constant.FRAGMENT_TAG_SUBMIT_TICKET)
        // The fields are in the same order as the refusals. On each pass the button is tapped with
        // one more field filled: on the first pass all are empty and email is refused, then email
        // is filled; the second pass refuses the subject; the third refuses the message. After the
        // loop all three are filled.
        val fields = listOf(R.id.ticket_email to EMPLOYEE_EMAIL, R.id.ticket_subject to "Leave balance",
            R.id.ticket_message to "My leave balance looks wrong.")
        val refusals = listOf("Please enter a email.", "Please enter a subject.", "Please enter a message.")
        for ((i, refusal) in refusals.withIndex()) {
            main.findViewById<View>(R.id.btn_add).performClick()
            assertEquals(refusal, alertText())
            clickOk()
            main.findViewById<EditText>(fields[i].first).setText(fields[i].second)
        }
        main.findViewById<View>(R.id.btn_add).performClick()
        waitFor("answer") { alertText()?.startsWith("Your ticket") == true }
        val ticket = server.ticket(Regex("TKT-\\d+").find(alertText()!!)!!.value)
        assertEquals("ravi.kumar", ticket.get("name").asString)
        // A ticket sent without a picture stores an empty attachment string.
        assertEquals("", ticket.get("attachment").asString)
    }

    @Test
    fun setNewPasswordRefusesBlankMismatchedAndShortPasswords() {
        forgotPassword(SUPERVISOR_EMAIL)
        val token = server.resetTokenFor(SUPERVISOR_EMAIL)
        val screen = Robolectric.buildActivity(SetNewPasswordActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/reset?reset_password_token=$token"))).setup().get()
        // Blank, mismatched and seven-character passwords are each refused on screen, and the
        // screen stays open.
        val refusals = listOf(Triple("", "", "Password can't be blank"),
            Triple("Asha#2024", "Asha#2025", "Password and Confirm Password don't match."),
            Triple("Asha#24", "Asha#24", "Password is too short (minimum is 8 characters)"))
        for ((password, confirmation, refusal) in refusals) {
            setPasswords(screen, password, confirmation)
            assertEquals(refusal, alertText())
            clickOk()
            assertFalse(screen.isFinishing)
        }
        // nothing reached the server: the link still works
        assertEquals(token, server.resetTokenFor(SUPERVISOR_EMAIL))
    }

    @Test
    fun setNewPasswordFromAnExpiredLinkGoesBackToSplashKeepingTheLogin() {
        // The token is one the server does not know, so the server refuses the change.
        loginToMain()
        val screen = Robolectric.buildActivity(SetNewPasswordActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/reset?reset_password_token=spent"))).setup().get()
        setPasswords(screen, "Asha#2024", "Asha#2024")
        waitFor("answer") { alertText() != null }
        assertEquals("This reset link is invalid or has expired", alertText())
        clickOk()
        assertEquals(ActivitySplash::class.java.name, nextStarted()!!.component!!.className)
        // The expired-link answer finishes the screen, yet the stored login is kept.
        assertTrue(screen.isFinishing)
        assertTrue(storedToken()!!.isNotEmpty())
    }

    @Test
    fun googleSignInRefusesAnUnknownAccountAndStaysWhenCancelled() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val error = activity.findViewById<TextView>(R.id.text_error_password)
        val button = activity.findViewById<android.view.ViewGroup>(R.id.sign_in_button).getChildAt(0)

        button.performClick()
        val cancelled = shadowOf(activity).nextStartedActivityForResult
        // A cancelled sign-in shows no error and does not leave the login screen.
        shadowOf(activity).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.INVISIBLE, error.visibility)

        button.performClick()
        val signIn = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", googleAccount("g-999", "nobody@gmail.example")))
        // An account the server does not know is refused with an error, nothing opens the main
        // screen, and no login is stored.
        waitFor("refusal") { error.visibility == View.VISIBLE }
        assertEquals("Invalid Credentials", error.text.toString())
        assertTrue(generateSequence { nextStarted() }.none { it.component?.className == MainActivity::class.java.name })
        assertNull(storedToken())
    }

    /**
     * Walks the view tree depth first and collects the text of every TextView, which also includes
     * buttons and edit fields.
     */
    private fun viewTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The account Google's sign-in screen hands back (built from its stored JSON form). */
    private fun googleAccount(id: String, email: String): GoogleSignInAccount = GoogleSignInAccount.zaa(JSONObject()
        .put("id", id).put("email", email).put("obfuscatedIdentifier", id).put("grantedScopes", JSONArray().put("email"))
        .put("expirationTime", (System.currentTimeMillis() / 1000 + 3600).toString()).toString())!!

    /**
     * Asks for a reset mail from a separate login screen, so the server issues a reset token for
     * the address.
     */
    private fun forgotPassword(email: String) {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.textForgotPassword).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        activity.findViewById<TextView>(R.id.forgotEmail).text = email
        activity.findViewById<View>(R.id.resetPwd).performClick()
        // The dialog is dismissed so that alertText reads null again. Otherwise a later wait for
        // an answer would pass at once on this old dialog.
        waitFor("reset mail") { alertText() != null }
        latestAlert()!!.dismiss()
    }

    /**
     * The looper is not idled here; callers wait or idle for the answer themselves.
     */
    private fun setPasswords(screen: Activity, password: String, confirmation: String) {
        screen.findViewById<EditText>(R.id.set_password).setText(password)
        screen.findViewById<EditText>(R.id.confirm_password).setText(confirmation)
        screen.findViewById<View>(R.id.confirm_password_button).performClick()
    }
}
