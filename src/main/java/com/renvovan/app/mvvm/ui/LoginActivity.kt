/*
 * Shows the login form and turns either a username and password pair or a Google sign-in result
 * into a LoginViewModel request. Both paths observe the returned LiveData and end in
 * onLoginResult, which accepts only a success that carries a non-empty auth_token; any other reply
 * writes a message into textErrorPassword. On success, saveLogin stores the token, company id and
 * employee id, then starts MainActivity and finishes this activity, so pressing back does not
 * return here. Forgot password opens as a fragment over the whole content view.
 */
package com.renvovan.app.mvvm.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.renvovan.app.databinding.FragmentLoginNewBinding
import com.renvovan.app.mvvm.fragments.ForgotPasswordFragment
import com.renvovan.app.mvvm.model.GoogleLoginModel
import com.renvovan.app.mvvm.model.LoginReqDataModel
import com.renvovan.app.mvvm.model.LoginResponseDataModel
import com.renvovan.app.mvvm.roomdatabase.LoginDatabase
import com.renvovan.app.mvvm.roomdatabase.LoginSuccessDataModel
import com.renvovan.app.mvvm.viewmodels.LoginViewModel
import com.renvovan.app.util.Constant
import com.renvovan.app.util.Resource
import kotlinx.coroutines.launch

/**
 * Log in with e-mail and password, or with a Google account. A successful login is stored as row 1
 * of user_credential and opens MainActivity.
 */
class LoginActivity : AppCompatActivity() {

    private lateinit var binding: FragmentLoginNewBinding
    private lateinit var loginViewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentLoginNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The ViewModel is built directly instead of through ViewModelProvider, so each onCreate,
        // including one after rotation, gets a new instance.
        loginViewModel = LoginViewModel(application)
        binding.buttonLogin.setOnClickListener { performLogin() }
        binding.textForgotPassword.setOnClickListener {
            // Replacing android.R.id.content covers the entire form, and adding the transaction to
            // the back stack lets back return to the form.
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ForgotPasswordFragment(), Constant.FRAGMENT_TAG_FORGOT_PASSWORD)
                .addToBackStack(Constant.FRAGMENT_TAG_FORGOT_PASSWORD)
                .commit()
        }
        binding.signInButton.setOnClickListener {
            // requestEmail asks Google for the address, which is then passed on as account.email.
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
            startActivityForResult(GoogleSignIn.getClient(this, options).signInIntent, RC_GOOGLE_SIGN_IN)
        }
    }

    /** The account Google's sign-in hands back is logged in by the server like a password login. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code are ignored after the call to super.
        if (requestCode != RC_GOOGLE_SIGN_IN) return
        val account = try {
            // getResult throws ApiException when the sign-in fails; a successful result is taken
            // to carry an account.
            GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)!!
        } catch (e: ApiException) {
            Log.w("LoginActivity", "Google sign-in failed, status " + e.statusCode, e)
            // A sign-in the user cancelled is only logged; other failures also show a message.
            if (resultCode != RESULT_CANCELED) showError("Google sign-in failed")
            return
        }
        loginViewModel.loginWithGoogle(GoogleLoginModel(account.email, account.serverAuthCode, account.id, account.idToken,
            account.displayName, account.givenName, account.familyName, account.photoUrl)).observe(this) { onLoginResult(it) }
    }

    /** Both fields are needed, with the same message as the older login screen. */
    private fun performLogin() {
        val username = binding.textUsername.text.toString()
        val password = binding.textPassword.text.toString()
        // A field holding only spaces counts as filled, because TextUtils.isEmpty checks length
        // only.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(username)) {
            showError("Username / Password cannot be empty")
            return
        }
        // Clears any earlier error before the request is sent.
        binding.textErrorPassword.visibility = View.INVISIBLE
        loginViewModel.loginUser(LoginReqDataModel(username, password)).observe(this) { onLoginResult(it) }
    }

    private fun onLoginResult(resource: Resource<LoginResponseDataModel>) {
        val data = resource.data
        // A success reply with a missing or empty auth_token falls through to the
        // invalid-credentials message.
        if (resource.status == Resource.Status.SUCCESS && data != null && !data.auth_token.isNullOrEmpty()) {
            saveLogin(data)
        } else if (resource.message == Constant.NO_INTERNET) {
            showError(Constant.NO_INTERNET)
        } else {
            showError(Constant.ERROR_INVALID_CREDENTIALS)
        }
    }

    private fun saveLogin(data: LoginResponseDataModel) {
        lifecycleScope.launch {
            // The insert runs in lifecycleScope, so if the activity is destroyed first the
            // coroutine is cancelled and MainActivity is not opened.
            LoginDatabase.getInstance(applicationContext)!!.loginDAO()
                .insertDetails(LoginSuccessDataModel(1, data.auth_token, data.company_id, data.employee_id))
            // MainActivity starts only after the insert returns, so its watch on the stored login
            // finds the row at once.
            startActivity(Intent(this@LoginActivity, MainActivity::class.java))
            finish()
        }
    }

    private fun showError(message: String) {
        binding.textErrorPassword.text = message
        binding.textErrorPassword.visibility = View.VISIBLE
    }

    companion object {
        /**
         * The same code is checked in onActivityResult to pick out the Google result.
         */
        private const val RC_GOOGLE_SIGN_IN = 9001
    }
}
