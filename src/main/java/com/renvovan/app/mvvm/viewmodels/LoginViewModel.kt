/*
 * Handles sign-in for the UI: password and Google logins go through LoginRepo and share one
 * LiveData slot, while saved login details and the auth token come from LoginDatabase. Each login
 * call replaces loginSuccessDataModel, so observers of an earlier result do not see later
 * attempts.
 */
package com.renvovan.app.mvvm.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvovan.app.mvvm.model.GoogleLoginModel
import com.renvovan.app.mvvm.model.LoginReqDataModel
import com.renvovan.app.mvvm.model.LoginResponseDataModel
import com.renvovan.app.mvvm.repositories.LoginRepo
import com.renvovan.app.mvvm.roomdatabase.LoginDatabase
import com.renvovan.app.mvvm.roomdatabase.LoginSuccessDataModel
import com.renvovan.app.util.Resource

class LoginViewModel(application: Application) : AndroidViewModel(application) {

    private val loginRepo = LoginRepo()

    var loginSuccessDataModel: MutableLiveData<Resource<LoginResponseDataModel>>? = null
    var authToken: LiveData<LoginSuccessDataModel>? = null

    var loginDetails: LiveData<LoginSuccessDataModel>? = null


    fun loginUser(loginReqData: LoginReqDataModel): LiveData<Resource<LoginResponseDataModel>> {
        loginSuccessDataModel = loginRepo.loginUser(loginReqData)

        return loginSuccessDataModel as LiveData<Resource<LoginResponseDataModel>>
    }

    fun loginWithGoogle(googleLoginModel: GoogleLoginModel): LiveData<Resource<LoginResponseDataModel>> {
        loginSuccessDataModel = loginRepo.loginWithGoogle(googleLoginModel)

        return loginSuccessDataModel as LiveData<Resource<LoginResponseDataModel>>
    }

    /**
     * Opens the database only while loginDetails is null and reuses that LiveData afterwards; if
     * getInstance returns null, the result stays null and the next call tries again.
     */
    fun getDetailsFromDb(): LiveData<LoginSuccessDataModel>? {
        if (null == loginDetails) {
            val roomDatabase = LoginDatabase.getInstance(getApplication())
            loginDetails = roomDatabase?.loginDAO()?.getUserDetails()
        }

        return loginDetails
    }


    /**
     * Uses the passed application rather than getApplication(); the !! throws NullPointerException
     * if getInstance returns null.
     */
    suspend fun getAuthToken (application: Application) : String {
        val roomDatabase = LoginDatabase.getInstance(application)
        return roomDatabase!!.loginDAO().getAuthToken()
    }
}
