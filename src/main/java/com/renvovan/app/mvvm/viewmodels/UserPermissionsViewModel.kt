/*
 * Bridges the UI and UserPermissionsRepo: stored user details are exposed as LiveData, while save
 * and clear run on the IO dispatcher in viewModelScope, which cancels them when the ViewModel is
 * cleared.
 */
package com.renvovan.app.mvvm.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.renvovan.app.mvvm.model.UserDetailModel
import com.renvovan.app.mvvm.repositories.UserPermissionsRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * ViewModel to interact between View / UI components and Model / UserPermissionsRepo
 */
class UserPermissionsViewModel(application: Application): AndroidViewModel(application) {

    private val userPermissionsRepo = UserPermissionsRepo(application)

    val readFromDataStore: LiveData<UserDetailModel> =
        userPermissionsRepo.userDetailModel.asLiveData()

    /**
     * Returns the Job so callers can wait on it; a save and a clear launched together have no
     * fixed order.
     */
    fun saveToDataStore(userDetailModel: UserDetailModel): Job =
        viewModelScope.launch(Dispatchers.IO) {
            userPermissionsRepo.saveUserPermissions(userDetailModel)
        }

    fun clearDataStore(): Job =
        viewModelScope.launch(Dispatchers.IO) {
            userPermissionsRepo.clearDataStore()
        }

}
