/*
 * Wraps the server's flexi benefit endpoints: report listing, paging, viewing, submission and
 * deletion, categories and custom fields, multipart create and update, item and attachment
 * removal, download links, and balance, claim and bank histories. Every method builds a one-entry
 * header map that carries the caller's token under "authorization" and hands it, with its other
 * arguments unchanged, to the matching call on ApiClient.retrofit. Only getFlexiBenefits uses a
 * callback and publishes into the shared flexiBenefitList. Every other method is a suspend call
 * that returns the parsed model, and because nothing here catches, any failure reaches the calling
 * coroutine as an exception.
 */
package com.renvovan.app.mvvm.repositories

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.renvovan.app.mvvm.model.FlexiBankHistoryModel
import com.renvovan.app.mvvm.model.FlexiBenefitCategory
import com.renvovan.app.mvvm.model.FlexiBenefitCustomFields
import com.renvovan.app.mvvm.model.FlexiBenefitReports
import com.renvovan.app.mvvm.model.FlexiClaimHistoryModel
import com.renvovan.app.mvvm.model.MyFlexiBalance
import com.renvovan.app.mvvm.model.ViewFlexiBenefitReport
import com.renvovan.app.network.ApiClient
import com.renvovan.app.util.Resource

import java.io.IOException

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyFlexiBenefitRepo {
    /**
     * Shared by every getFlexiBenefits call on this instance, so an observer attached after one
     * call also sees the results of later calls. It is never reset, so it holds no value until the
     * first callback and keeps the last result after that.
     */
    val flexiBenefitList = MutableLiveData<Resource<FlexiBenefitReports>>()


    /**
     * Returns the LiveData at once, before the request finishes, and the callback fills it in
     * later. Callers must observe the result and not read it directly. On Android, Retrofit runs
     * enqueue callbacks on the main thread, which is where LiveData allows `value` to be set.
     */
    fun getFlexiBenefits(authToken: String): MutableLiveData<Resource<FlexiBenefitReports>> {
        val headers = mapOf(
                "authorization" to authToken
        )
        ApiClient.retrofit.getMyFlexiBenefits(headers)
            .enqueue(object : Callback<FlexiBenefitReports> {
                override fun onResponse(
                    call: Call<FlexiBenefitReports>,
                    response: Response<FlexiBenefitReports>
                ) {
                    Log.e("onFailure", "onResponse" + response.body())
                    // Success means an HTTP 2xx status, but the body can still be null, and it is
                    // then wrapped as Resource.success(null).
                    if (response.isSuccessful) {
                        flexiBenefitList.value = Resource.success(response.body())
                    } else {
                        // Uses the raw error-body text when there is one, otherwise the HTTP
                        // status message. For example, a 401 with a JSON error body yields that
                        // JSON string. `string()` consumes the body, so it can be read only once.
                        flexiBenefitList.value = Resource.error(response.errorBody()?.string() ?: response.message(), null)
                    }
                }

                override fun onFailure(call: Call<FlexiBenefitReports>, t: Throwable) {
                    Log.e("onFailure", "onFailure" + call)
                    // An IOException covers connection problems such as timeouts or no network,
                    // and gets a fixed user-facing message. Any other Throwable uses its own
                    // message, and a null message becomes the literal text "null" through
                    // toString().
                    if (t is IOException) {
                        flexiBenefitList.value =
                                Resource.error("Unable to connect to Internet. Please try again later", null)
                    } else {
                        flexiBenefitList.value = Resource.error(t.message.toString(), null)
                    }
                }
            })
        return flexiBenefitList
    }
    /**
     * The paged counterpart of getFlexiBenefits: page and perPage go to the server as given, and
     * the result comes back directly instead of through LiveData.
     */
    suspend fun getFlexiBenefit(authToken:String,page:String,perPage:String):FlexiBenefitReports{
        val headers = mapOf(
                "authorization" to authToken
        )
        return ApiClient.retrofit.getMyFlexiBenefit(headers, page, perPage)
    }
    suspend fun deleteFlexiReport(authToken:String,id:String):FlexiBenefitReports{
        val headers = mapOf(
                "authorization" to authToken
        )
        return ApiClient.retrofit.deleteFlexiReport(headers,id)
    }

    suspend fun submitFlexiReport(authToken:String,id:String):FlexiBenefitReports{
        val headers = mapOf(
                "authorization" to authToken
        )
        return ApiClient.retrofit.submitFlexiReport(headers,id)
    }
    suspend fun viewFlexiReport(authToken:String,id:String):ViewFlexiBenefitReport{
        val headers = mapOf(
                "authorization" to authToken
        )
        return ApiClient.retrofit.viewFlexiReport(headers,id)
    }
    suspend fun getFlexiBenefitCategories(authToken:String):FlexiBenefitCategory{
        val headers = mapOf(
                "authorization" to authToken
        )
        return ApiClient.retrofit.getFlexiBenefitCategories(headers)
    }
    suspend fun getFlexiBenefitCustomFields(authToken:String, id:String):FlexiBenefitCustomFields{
        val headers = mapOf(
                "authorization" to authToken
        )
        return ApiClient.retrofit.getFlexiBenefitCustomFields(headers,id)
    }

    /**
     * Creates a report from the attachment parts in `files` and a single part that carries the
     * benefit data.
     */
    suspend fun postFlexiBenefit(authToken: String,
                                 files: List<MultipartBody.Part>,
                                 flexiBenefits: MultipartBody.Part): FlexiBenefitReports{
        val headers = mapOf("authorization" to authToken)
        return ApiClient.retrofit.postFlexiBenefit(headers,files, flexiBenefits)
    }
    /**
     * Sends the same multipart shape as postFlexiBenefit, plus reportId to name the existing
     * report being updated.
     */
    suspend fun putFlexiBenefit(authToken: String,
                                files: List<MultipartBody.Part>,
                                flexiBenefits: MultipartBody.Part, reportId: String): FlexiBenefitReports{
        val headers = mapOf("authorization" to authToken)
        return ApiClient.retrofit.putFlexiBenefit(headers,files, flexiBenefits, reportId)
    }
    /**
     * The boolean flag goes through unchanged, so its meaning is set by the server call, not here.
     */
    suspend fun deleteFlexiBenefit(authToken:String,flexiBenefitId:String,flexiBenefitDelete:Boolean):FlexiBenefitReports{
        val headers = mapOf(
                "authorization" to authToken
        )
        return ApiClient.retrofit.deleteFlexiBenefit(headers,flexiBenefitId,flexiBenefitDelete)
    }
    suspend fun deleteFlexiImage(authToken: String,flexiBenefitId: String,flexiImageDelete: Boolean):FlexiBenefitReports{
        val headers = mapOf(
                "authorization" to authToken
        )
        return ApiClient.retrofit.deleteFlexiBenefitAttachment(headers,flexiBenefitId,flexiImageDelete)
    }
    suspend fun getDownloadUrl(authToken:String,flexiBenefitId:String): FlexiBenefitReports {
        val headers = mapOf(
                "authorization" to authToken
        )
        return ApiClient.retrofit.getDownloadUrl(headers,flexiBenefitId)
    }

    /**
     * The fiscal year and employee id are passed as strings with no checks, and the two history
     * methods below add a category id to the same pair.
     */
    suspend fun getMyFlexiBalance(authToken: String,selectedFiscalYear: String,
                                  empId:String): MyFlexiBalance {
        val headers = mapOf(
                "authorization" to authToken
        )
        return ApiClient.retrofit.getMyFlexiBalance(headers, selectedFiscalYear, empId)
    }
    suspend fun getClaimHistoryBalance(authToken: String,selectedFiscalYear: String,
                                       empId:String,categoryId:String): FlexiClaimHistoryModel {
        val headers = mapOf(
                "authorization" to authToken
        )
        return ApiClient.retrofit.getFlexiClaimHistory(headers, selectedFiscalYear, empId, categoryId)
    }
    suspend fun getBankHistoryBalance(authToken: String,selectedFiscalYear: String,
                                       empId:String,categoryId:String): FlexiBankHistoryModel {
        val headers = mapOf(
                "authorization" to authToken
        )
        return ApiClient.retrofit.getFlexiBankHistory(headers, selectedFiscalYear, empId, categoryId)
    }
}
