/*
 * Loads the logged-in user's details with the given auth token and returns them as LiveData of
 * Resource, filled later by the enqueued Retrofit callback. It targets the user details endpoint
 * and, like DashboardRepo, produces a UserDetailModel, so screens can treat both results alike.
 */
package com.renvovan.app.mvvm.repositories

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.renvovan.app.mvvm.model.UserDetailModel
import com.renvovan.app.network.ApiClient
import com.renvovan.app.util.Resource
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainActivityRepo {
    fun getUserDetailsAndDashboard(authToken : String): MutableLiveData<Resource<UserDetailModel>> {
        val userDetails = MutableLiveData<Resource<UserDetailModel>>()
        val headers = mapOf("authorization" to authToken)
        val call = ApiClient.retrofit.getUserDetails(headers)
        call.enqueue(object :
            Callback<UserDetailModel?> {
            override fun onResponse(
                call: Call<UserDetailModel?>,
                response: Response<UserDetailModel?>
            ) {
                if (response.isSuccessful) {
                    Log.i("onResponse", "" + response.body())
                    // postValue delivers the value on the main thread, so it can be called from
                    // whatever thread runs the callback.
                    userDetails.postValue(Resource.success(response.body()))
                } else {
                    Log.e("onResponse", "Unsuccessful: " + response.body())
                    userDetails.postValue(Resource.error("${response.errorBody()?.string()}", null))
                }
            }

            override fun onFailure(call: Call<UserDetailModel?>, t: Throwable) {
                Log.e("onFailure", "onFailure" + call)
                // IOException means the request never got a response, and it is shown as the
                // offline message.
                if (t is IOException) {
                    userDetails.setValue(Resource.error("No Internet connection", null))
                } else {
                    userDetails.setValue(Resource.error("${t.message}", null))
                }
            }
        })

        return userDetails
    }
}
