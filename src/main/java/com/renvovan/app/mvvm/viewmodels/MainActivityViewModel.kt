/*
 * Fetches user details through MainActivityRepo and keeps the last returned LiveData so other
 * callers can read it later through getUserDetails.
 */
package com.renvovan.app.mvvm.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvovan.app.mvvm.model.UserDetailModel
import com.renvovan.app.mvvm.repositories.MainActivityRepo
import com.renvovan.app.util.Resource

class MainActivityViewModel : ViewModel() {

    var mainActivityRepo: MainActivityRepo = MainActivityRepo()
    var userDetailsLiveData: MutableLiveData<Resource<UserDetailModel>>? = null


    fun userDetails(authToken: String): MutableLiveData<Resource<UserDetailModel>> {
        userDetailsLiveData = mainActivityRepo.getUserDetailsAndDashboard(authToken)
        return userDetailsLiveData as MutableLiveData<Resource<UserDetailModel>>
    }

    /**
     * Returns null until userDetails has run at least once; after that, it returns the LiveData
     * from the most recent call.
     */
    fun getUserDetails (): LiveData<Resource<UserDetailModel>>? {
        return userDetailsLiveData
    }

}
