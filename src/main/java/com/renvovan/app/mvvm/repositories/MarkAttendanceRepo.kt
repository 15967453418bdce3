/*
 * Fetches the user's last punch record with the given auth token, as a UserDetail, and returns it
 * as LiveData of Resource. The LiveData starts empty; once the request finishes, the enqueued
 * callback sets one success, error or failure value, so callers must observe it rather than read
 * it at once.
 */
package com.renvovan.app.mvvm.repositories

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.renvovan.app.bean.UserDetail
import com.renvovan.app.network.ApiClient
import com.renvovan.app.util.Resource
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MarkAttendanceRepo {
    fun lastPunchTime(authToken : String): MutableLiveData<Resource<UserDetail>> {
        val data = MutableLiveData<Resource<UserDetail>>()
        val headers = mapOf("authorization" to authToken)
        val call = ApiClient.retrofit.getLastPunchTime(headers)
        call.enqueue(object :
            Callback<UserDetail?> {
            override fun onResponse(
                call: Call<UserDetail?>,
                response: Response<UserDetail?>
            ) {
                if (response.isSuccessful) {
                    Log.i("onResponse", "" + response.body())
                    data.setValue(Resource.success(response.body()))
                } else {
                    Log.e("onResponse", "Unsuccessful: " + response.body())
                    // The error text comes from the error body, which can be read only once; the
                    // Resource carries no data.
                    data.setValue(Resource.error("${response.errorBody()?.string()}", null))
                }
            }

            override fun onFailure(call: Call<UserDetail?>, t: Throwable) {
                Log.e("onFailure", "onFailure" + call)
                // Other throwables contribute their own message.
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
