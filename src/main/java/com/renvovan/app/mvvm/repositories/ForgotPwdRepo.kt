/*
 * Sends a password reset request and reports the server's answer as LiveData of Resource. The
 * request needs no auth token. The LiveData is returned empty, and the enqueued callback fills it
 * with one success, error or failure value.
 */
package com.renvovan.app.mvvm.repositories

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.renvovan.app.mvvm.model.ForgotPwdReqModel
import com.renvovan.app.mvvm.model.ForgotPwdRespModel
import com.renvovan.app.network.ApiClient
import com.renvovan.app.util.Resource
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgotPwdRepo {

    fun requestPwdReset(
        forgotPwdModel: ForgotPwdReqModel
    ): MutableLiveData<Resource<ForgotPwdRespModel>> {
        val data = MutableLiveData<Resource<ForgotPwdRespModel>>()
        val call = ApiClient.retrofit.reqResetPwd(forgotPwdModel)
        call.enqueue(object : Callback<ForgotPwdRespModel?> {
            override fun onResponse(
                call: Call<ForgotPwdRespModel?>,
                success: Response<ForgotPwdRespModel?>
            ) {
                if (success.isSuccessful) {
                    Log.i("onResponse", "" + success.body())
                    data.setValue(Resource.success(success.body()))
                } else {
                    Log.e("onResponse", "Unsuccessful: " + success.body())
                    // The error text prefers the raw error body and falls back to the HTTP status
                    // message when the body is absent; string() consumes the body, so it is read
                    // only here.
                    data.setValue(Resource.error(success.errorBody()?.string() ?: success.message(), null))
                }
            }

            override fun onFailure(call: Call<ForgotPwdRespModel?>, t: Throwable) {
                Log.e("onFailure", "onFailure" + call)
                // Network failures map to a fixed offline message.
                if (t is IOException) {
                    data.setValue(Resource.error("No Internet connection", null))
                } else {
                    data.setValue(Resource.error("${t.message}", null))
                }
            }
        })
        return data

    }
}
