package com.renvovan.app

import android.os.Looper
import com.renvovan.app.mvvm.roomdatabase.LoginDatabase
import com.renvovan.app.network.ServerConfig
import com.renvovan.stub.HrServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Before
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

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    fun waitFor(what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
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
    }
}
