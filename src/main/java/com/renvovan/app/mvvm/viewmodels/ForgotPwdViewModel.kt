/*
 * Sends a password reset request through ForgotPwdRepo, stores the repo's LiveData of the response
 * in forgotPwdRespLiveData and returns it to the UI.
 */
package com.renvovan.app.mvvm.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvovan.app.mvvm.model.ForgotPwdReqModel
import com.renvovan.app.mvvm.model.ForgotPwdRespModel
import com.renvovan.app.mvvm.repositories.ForgotPwdRepo
import com.renvovan.app.util.Resource

class ForgotPwdViewModel : ViewModel() {
    var forgotPwdRepo = ForgotPwdRepo()
    /**
     * Assigned only inside requestPwdReset; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var forgotPwdRespLiveData : MutableLiveData<Resource<ForgotPwdRespModel>>

    fun requestPwdReset(forgotPwdModel: ForgotPwdReqModel) : LiveData<Resource<ForgotPwdRespModel>> {
        forgotPwdRespLiveData = forgotPwdRepo.requestPwdReset(forgotPwdModel)

        return forgotPwdRespLiveData
    }
}
