/*
 * Fetches the last punch details once through MarkAttendanceRepo and caches the resulting
 * LiveData.
 */
package com.renvovan.app.mvvm.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvovan.app.bean.UserDetail
import com.renvovan.app.mvvm.repositories.MarkAttendanceRepo
import com.renvovan.app.util.Resource

class MarkAttendanceViewModel {

    var userDetail: MutableLiveData<Resource<UserDetail>>? = null
    var markAttendanceRepo: MarkAttendanceRepo = MarkAttendanceRepo()

    /**
     * Only the first call reaches the repo; later calls return the cached LiveData even when they
     * pass a different authToken.
     */
    fun getUserDetails(authToken: String): LiveData<Resource<UserDetail>>? {
        if (userDetail == null) {
            userDetail = markAttendanceRepo.lastPunchTime(authToken)
        }
        return userDetail
    }
}
