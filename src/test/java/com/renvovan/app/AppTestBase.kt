package com.renvovan.app

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvovan.app.mvvm.ui.LoginActivity
import com.renvovan.app.mvvm.ui.MainActivity
import com.renvovan.app.mvvm.roomdatabase.LoginDatabase
import com.renvovan.app.network.ServerConfig
import com.renvovan.stub.HrServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the HR server replacement on a free port for each test and points the app at it.
 * The app talks to it over real HTTP on background threads, so tests wait with waitFor.
 */
abstract class AppTestBase {

    lateinit var server: HrServer

    @Before
    fun startServer() {
        server = HrServer.start(0)
        System.setProperty(ServerConfig.PROPERTY, server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
        // The database is a process-wide singleton; each test gets a fresh one.
        val field = LoginDatabase::class.java.getDeclaredField("sInstance")
        field.isAccessible = true
        (field.get(null) as LoginDatabase?)?.close()
        field.set(null, null)
    }

    /** Runs the main looper until the condition holds, for at most a minute (a loaded machine is slow to load classes). */
    fun waitFor(what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Fills and sends the login screen. */
    fun login(email: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.text_username).text = email
        activity.findViewById<TextView>(R.id.text_password).text = password
        activity.findViewById<View>(R.id.buttonLogin).performClick()
        return activity
    }

    /** Logs in through the login screen and returns the intent it opens the main screen with. */
    fun loginToMain(email: String = SUPERVISOR_EMAIL, password: String = SUPERVISOR_PASSWORD): Intent {
        login(email, password)
        var intent: Intent? = null
        waitFor("main screen") { intent = intent ?: nextStarted(); intent != null }
        return intent!!
    }

    /**
     * Logs in and shows the main screen once the user's details and the dashboard are there (the
     * dashboard then shows the server's disclaimer, if any, in an alert).
     */
    fun openMain(email: String = SUPERVISOR_EMAIL, password: String = SUPERVISOR_PASSWORD): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, loginToMain(email, password)).setup().get()
        waitFor("user details and dashboard") {
            main.findViewById<TextView>(R.id.text_nav_name).text.isNotEmpty() &&
                main.findViewById<RecyclerView>(R.id.rv_dashboard)?.adapter?.itemCount ?: 0 > 0
        }
        return main
    }

    /** Asks the server directly, as a second client, to check what the app left there. */
    fun serverGet(path: String, token: String): JSONObject {
        val request = Request.Builder().url(server.baseUrl() + "/" + path).header("authorization", token).build()
        OkHttpClient().newCall(request).execute().use { return JSONObject(it.body!!.string()) }
    }

    companion object {
        const val DASHBOARD = "companies/company_id/employees/employee_id/dashboard?portal_type=Employee"

        const val SUPERVISOR_EMAIL = "asha.menon@acme.example"
        const val SUPERVISOR_PASSWORD = "asha@123"
        /** Reports to the supervisor; selfie marking is on. */
        const val EMPLOYEE_EMAIL = "ravi.kumar@acme.example"
        const val EMPLOYEE_PASSWORD = "ravi@123"
        /** No team and no supervisor; has a geofence. */
        const val FENCED_EMAIL = "john.fernandes@acme.example"
        const val FENCED_PASSWORD = "john@123"
    }
}
