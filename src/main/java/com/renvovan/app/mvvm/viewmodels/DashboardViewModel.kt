/*
 * Passes an auth token to DashboardRepo and hands the returned LiveData of user details to the UI,
 * keeping the latest one.
 */
package com.renvovan.app.mvvm.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvovan.app.mvvm.model.UserDetailModel
import com.renvovan.app.mvvm.repositories.DashboardRepo
import com.renvovan.app.util.Resource

class DashboardViewModel : ViewModel() {
    var dashboardRepo: DashboardRepo = DashboardRepo()
    /**
     * Set only by getDashboardData, and each call replaces it; reading it before the first call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var dashboardLiveData: MutableLiveData<Resource<UserDetailModel>>

    fun getDashboardData(authToken: String): LiveData<Resource<UserDetailModel>> {
        dashboardLiveData = dashboardRepo.getDashboardData(authToken)
        return dashboardLiveData
    }
}
