/*
 * Shows a fullscreen splash screen, reads the stored login details from LoginViewModel as
 * observable data, and after two seconds opens LoginActivity or MainActivity. Each value the
 * observer receives cancels any pending job in mOpenJob and starts a new delayed one, so only a
 * value that stays unchanged for two seconds causes navigation. onDestroy cancels the pending job,
 * so a splash that is closed early opens nothing.
 */
package com.renvovan.app.activity

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.renvovan.app.R
import com.renvovan.app.bean.UserDetail
import com.renvovan.app.mvvm.roomdatabase.LoginDatabase
import com.renvovan.app.mvvm.roomdatabase.LoginSuccessDataModel
import com.renvovan.app.mvvm.ui.LoginActivity
import com.renvovan.app.mvvm.ui.MainActivity
import com.renvovan.app.mvvm.viewmodels.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActivitySplash : AppCompatActivity() {

    private var mUserDetail : UserDetail ?= null

    private var mIsNewUser : Boolean = false

    /**
     * The pending delayed navigation, kept so that a newer observed value or onDestroy can cancel
     * it before it fires.
     */
    private var mOpenJob : Job ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        LoginDatabase.getInstance(applicationContext)
        val loginViewModel = LoginViewModel(application)
        val details = loginViewModel.getDetailsFromDb()
        // Show the splash for two seconds, then route by the stored login
        details!!.observe(this, Observer { loginSuccessList ->  mOpenJob?.cancel()
             // The IO dispatcher only hosts the delay. The switch to Main is needed because
             // openCorrespondingActivity starts activities and finishes this one.
             mOpenJob = CoroutineScope(Dispatchers.IO).launch {
                 delay(2000)
                 withContext(Dispatchers.Main) { openCorrespondingActivity(loginSuccessList) }
             }
        })

    }

    override fun onDestroy() {
        mOpenJob?.cancel()
        super.onDestroy()
    }

    /**
     * Runs on the main thread, from the coroutine started in onCreate. A null model means no login is stored.
     */
    fun openCorrespondingActivity(loginSuccessDataModel: LoginSuccessDataModel?) {
        if (loginSuccessDataModel == null) {
            // finish() removes the splash from the back stack, so pressing back from the next
            // screen does not return here.
            var intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            val intent = Intent(this, MainActivity::class.java)
            val extras = getIntent().extras

            // If there are no extras or no "tag" key, the nullable value's toString() yields the
            // text "null", and that string is what MainActivity receives.
            intent.putExtra("tag", extras?.get("tag").toString())
            intent.putExtra("START_PUNCH_FRAGMENT", "true")
            startActivity(intent)
            // Zero for both animations turns off the transition into MainActivity.
            overridePendingTransition(0, 0);
            finish()
        }
    }


}
