/*
 * Drives the app's entry screens under Robolectric against the test server that AppTestBase
 * provides. It covers where the splash screen routes with and without a stored login, the login
 * form's errors, the forgot-password answers, and the main screen's header, drawer and dashboard.
 * Results arrive asynchronously, so each check polls with waitFor or idles the main looper before
 * asserting. Tests that need a session call loginToMain first. Its returned Intent is reused to
 * start MainActivity, and the token it stored in LoginDatabase is sent straight to the server to
 * get the expected values.
 */
package com.renvovan.app

import android.content.Intent
import android.graphics.PixelFormat
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.renvovan.app.activity.ActivitySplash
import com.renvovan.app.mvvm.roomdatabase.LoginDatabase
import com.renvovan.app.mvvm.ui.LoginActivity
import com.renvovan.app.mvvm.ui.MainActivity
import com.renvovan.app.util.Constant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Splash routing, log in, forgot password and the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTestBase() {

    @Test
    fun splashOpensLoginWithoutStoredLoginAndMainWithIt() {
        Robolectric.buildActivity(ActivitySplash::class.java).setup()
        var intent: Intent? = null
        // Routing happens after the activity is set up, so the test polls nextStarted until an
        // activity start shows up rather than reading it once.
        waitFor("splash routing") { intent = nextStarted(); intent != null }
        assertEquals(LoginActivity::class.java.name, intent!!.component!!.className)

        // loginToMain leaves a stored login behind, so the second splash below is expected to
        // route to MainActivity.
        loginToMain()
        Robolectric.buildActivity(ActivitySplash::class.java).setup()
        waitFor("splash routing") { intent = nextStarted(); intent != null }
        assertEquals(MainActivity::class.java.name, intent!!.component!!.className)
        assertEquals("true", intent!!.getStringExtra("START_PUNCH_FRAGMENT"))
        // The extra holds the four-letter text "null", not a missing value, so the check compares
        // strings.
        assertEquals("null", intent!!.getStringExtra("tag"))
    }

    @Test
    fun loginStoresTheTokenAndOpensMain() {
        val intent = loginToMain()
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // runBlocking makes the test thread wait for the DAO read before the token is used.
        val stored = runBlocking {
            LoginDatabase.getInstance(RuntimeEnvironment.getApplication())!!.loginDAO().getAuthToken()
        }
        // Fetching the dashboard with the stored token proves it is a working token, not just a
        // non-empty one.
        assertEquals("Asha Menon", serverGet(DASHBOARD, stored).getString("employee_name"))
    }

    @Test
    fun loginRefusesWrongPasswordAndEmptyFields() {
        val activity = login(SUPERVISOR_EMAIL, "wrong")
        val error = activity.findViewById<TextView>(R.id.text_error_password)
        // The error is shown only after the server answers, so the test waits for the view to
        // become visible.
        waitFor("error") { error.visibility == View.VISIBLE }
        assertEquals("Invalid Credentials", error.text.toString())

        val empty = login(SUPERVISOR_EMAIL, "")
        // This is read straight after login returns with no wait, unlike the wrong-password case.
        assertEquals("Username / Password cannot be empty",
            empty.findViewById<TextView>(R.id.text_error_password).text.toString())
    }

    @Test
    fun forgotPasswordShowsTheServersAnswer() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // one link and one button are shown, the ones that work
        for ((text, id) in mapOf("Forgot password?" to R.id.textForgotPassword, "Login" to R.id.buttonLogin)) {
            val shown = ArrayList<View>()
            // findViewsWithText collects visible views whose text contains the given text,
            // ignoring case. A result of exactly one view therefore rules out any other visible
            // view with that wording.
            activity.window.decorView.findViewsWithText(shown, text, View.FIND_VIEWS_WITH_TEXT)
            assertEquals(listOf(activity.findViewById<View>(id)), shown)
        }
        activity.findViewById<View>(R.id.textForgotPassword).performClick()
        // Idling runs the fragment transaction the click posted, so the form's view exists below.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // the form hides the login form and takes the taps meant for it
        val form = activity.supportFragmentManager.findFragmentByTag(Constant.FRAGMENT_TAG_FORGOT_PASSWORD)!!.requireView()
        // An opaque background keeps the login form from showing through, and a clickable root
        // stops taps from reaching the views beneath it.
        assertEquals(PixelFormat.OPAQUE, form.background.opacity)
        assertTrue(form.isClickable)
        val answers = mapOf(SUPERVISOR_EMAIL to "Password reset instructions have been sent to $SUPERVISOR_EMAIL",
            "nobody@acme.example" to "No account is registered with this e-mail address")
        for ((email, answer) in answers) {
            activity.findViewById<TextView>(R.id.forgotEmail).text = email
            activity.findViewById<View>(R.id.resetPwd).performClick()
            var dialog: AlertDialog? = null
            waitFor("answer") { dialog = ShadowDialog.getLatestDialog() as AlertDialog?; dialog?.isShowing == true }
            assertEquals(answer, dialog!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
            // Without the dismiss, this dialog would still be showing, and the next round's wait
            // would find it instead of the new answer.
            dialog!!.dismiss()
        }
        assertNotNull(server.resetTokenFor(SUPERVISOR_EMAIL))
    }

    @Test
    fun mainScreenShowsHeaderDrawerAndDashboard() {
        // Starting with the Intent that loginToMain returned gives MainActivity the same extras
        // the login route produces.
        val main = Robolectric.buildActivity(MainActivity::class.java, loginToMain()).setup().get()
        val name = main.findViewById<TextView>(R.id.text_nav_name)
        waitFor("header") { name.text.isNotEmpty() }
        assertEquals("Asha Menon", name.text.toString())
        assertEquals(SUPERVISOR_EMAIL, main.findViewById<TextView>(R.id.text_nav_email).text.toString())
        assertNotNull(main.supportActionBar)
        assertTrue(main.expandableList.adapter.count > 2)
        val list = main.findViewById<RecyclerView>(R.id.rv_dashboard)
        // Elvis binds tighter than the comparison, so a list with no adapter counts as zero items
        // and the wait goes on.
        waitFor("dashboard") { list != null && list.adapter?.itemCount ?: 0 > 0 }
        val token = main.authTokenFromDb!!.auth_token
        assertEquals(serverGet(DASHBOARD, token).getJSONArray("dashboard_items").length(), list.adapter!!.itemCount)
        // a card shows each count once
        val card = list.findViewHolderForAdapterPosition(0)!!.itemView
        // Of the two count views in a card, only row1_count is expected on screen.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.row1Count, R.id.row1_count).map { card.findViewById<View>(it).visibility })
    }
}
