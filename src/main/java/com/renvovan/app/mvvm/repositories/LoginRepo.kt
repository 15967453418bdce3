/*
 * Performs the two login flows, username and password or Google sign-in, against the API; each
 * returns LiveData of Resource that the enqueued Retrofit callback fills once. Both methods handle
 * results the same way. A successful response is wrapped as success with its body, a
 * non-successful HTTP status becomes an error carrying the error body text, and a transport
 * failure becomes an error with either a fixed offline message or the throwable's message.
 */
package com.renvovan.app.mvvm.repositories

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.renvovan.app.mvvm.model.GoogleLoginModel
import com.renvovan.app.mvvm.model.LoginReqDataModel
import com.renvovan.app.mvvm.model.LoginResponseDataModel
import com.renvovan.app.network.ApiClient
import com.renvovan.app.util.Resource
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginRepo {

    /**
     * Returns at once with an empty LiveData; callers must observe it to see the result, which
     * arrives after the request completes.
     */
    fun loginUser(loginReqData: LoginReqDataModel): MutableLiveData<Resource<LoginResponseDataModel>> {
        val loginResponse = MutableLiveData<Resource<LoginResponseDataModel>>()
        val call = ApiClient.retrofit.loginUser(loginReqData)
        call.enqueue(object : Callback<LoginResponseDataModel?> {

            override fun onResponse(
                call: Call<LoginResponseDataModel?>,
                success: Response<LoginResponseDataModel?>
            ) {
                if (success.isSuccessful) {
                    Log.i("onResponse", "" + success.body())
                    // A successful status can still carry a null body, which then reaches
                    // observers as success with null data.
                    loginResponse.setValue(Resource.success(success.body()))
                } else {
                    Log.e("onResponse", "Unsuccessful: " + success.body())
                    // The error text is built from the error body content, and the Resource carries
                    // no data.
                    loginResponse.setValue(Resource.error("${success.errorBody()?.string()}", null))
                }
            }

            override fun onFailure(call: Call<LoginResponseDataModel?>, t: Throwable) {
                Log.e("onFailure", "onFailure: " + call)
                // Retrofit signals connectivity and timeout problems as IOException, so all of
                // these show the offline message.
                if (t is IOException) {
                    loginResponse.setValue(Resource.error("No Internet connection", null))
                } else {
                    loginResponse.setValue(Resource.error("${t.message}", null))
                }
            }
        })
        return loginResponse
    }
    /**
     * Posts the Google login model instead of credentials but delivers its result in the same
     * shape as loginUser, so observers can share their handling.
     */
    fun loginWithGoogle(googleLoginModel: GoogleLoginModel): MutableLiveData<Resource<LoginResponseDataModel>> {
        val loginResponse = MutableLiveData<Resource<LoginResponseDataModel>>()
        val call = ApiClient.retrofit.loginWithGoogle(googleLoginModel)
        call.enqueue(object : Callback<LoginResponseDataModel?> {
            override fun onResponse(
                call: Call<LoginResponseDataModel?>,
                success: Response<LoginResponseDataModel?>
            ) {
                if (success.isSuccessful) {
                    Log.i("OnResponse", "" + success.body())
                    loginResponse.setValue(Resource.success(success.body()))
                } else {
                    Log.e("onResponse", "Unsuccessful: " + success.body())
                    loginResponse.setValue(Resource.error("${success.errorBody()?.string()}", null))
                }
            }

            override fun onFailure(call: Call<LoginResponseDataModel?>, t: Throwable) {
                Log.e("OnFailure", "onFailure: " + call)
                if (t is IOException) {
                    loginResponse.setValue(Resource.error("No Internet connection", null))
                } else {
                    loginResponse.setValue(Resource.error("${t.message}", null))
                }
            }
        })
        return loginResponse
    }
}
