/*
 * Loads the employee directory on the IO dispatcher and reports progress as a stream of Resource
 * states: loading first, then either success with the repo's result or an error.
 */
package com.renvovan.app.mvvm.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.renvovan.app.bean.EmployeeDirectoryModel
import com.renvovan.app.mvvm.repositories.EmployeeDirectoryRepo
import com.renvovan.app.util.Resource
import kotlinx.coroutines.Dispatchers

class EmployeeDirectoryViewModel : ViewModel() {

    var employeeDirectoryRepo : EmployeeDirectoryRepo = EmployeeDirectoryRepo()

    fun getEmployees(authToken: String) : LiveData<Resource<EmployeeDirectoryModel>> = liveData(Dispatchers.IO){
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = employeeDirectoryRepo.getEmployees(authToken)))
        } catch (e: Exception){
            // A null exception message falls back to the fixed text.
            emit(Resource.error(e.message?:"Error Occurred!", data = null))
        }
    }

}
