/*
 * Fetches the dashboard's user details with the given auth token and exposes the outcome as
 * LiveData wrapped in Resource. The call is enqueued asynchronously, so the returned LiveData
 * starts empty and receives one value (success, server error or failure) once Retrofit calls back.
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

class DashboardRepo {
    fun getDashboardData(authToken : String): MutableLiveData<Resource<UserDetailModel>> {
        val data = MutableLiveData<Resource<UserDetailModel>>()
        val headers = mapOf("authorization" to authToken)
        // clone() gives a fresh Call each time, since a Retrofit Call can be executed only once.
        val call = ApiClient.retrofit.getDashboard(headers).clone()
        call.enqueue(object :
            Callback<UserDetailModel?> {
            override fun onResponse(
                call: Call<UserDetailModel?>,
                response: Response<UserDetailModel?>
            ) {
                if (response.isSuccessful) {
                    Log.i("onResponse", "" + response.body())
                    data.postValue(Resource.success(response.body()))
                } else {
                    Log.e("onResponse", "Unsuccessful: " + response.body())
                    data.postValue(Resource.error("${response.errorBody()?.string()}", null))
                }
            }

            override fun onFailure(call: Call<UserDetailModel?>, t: Throwable) {
                Log.e("onFailure", "onFailure" + call)
                // Retrofit reports network problems as IOException; any other throwable
                // contributes its own message.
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
