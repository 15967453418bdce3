/*
 * Uploads attendance punches saved offline in the Room table when the system starts this job, one
 * row at a time. syncAttendance turns each row into a UserPunchInfo and posts it with
 * fireApiOldMethod through NetworkBuilder; the OkhttpListener callbacks complete the shared reply
 * deferred, and updateLocalDB writes the outcome to the row before the next post. If
 * getOfflineCount still reports rows, the job asks to be rescheduled; otherwise the table is
 * emptied. fireApiCall, createRequestQueue and observeData build Retrofit multipart parts and Rx
 * observables.
 */
package com.renvovan.app.service

import android.app.job.JobParameters
import android.app.job.JobService
import android.util.Log
import com.google.gson.Gson
import com.renvovan.app.bean.UserPunchInfo
import com.renvovan.app.interfaces.OkhttpListener
import com.renvovan.app.mvvm.model.UserDetailModel
import com.renvovan.app.mvvm.roomdatabase.LoginDatabase
import com.renvovan.app.mvvm.viewmodels.LoginViewModel
import com.renvovan.app.network.ApiClient
import com.renvovan.app.network.NetworkBuilder
import com.renvovan.app.util.CommonUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class OfflineAttendanceJob : JobService(), OkhttpListener {


    /**
     * Set by onStopJob; fireApiCall returns at once while it is true.
     */
    private  var jobCancelled = false
     val TAG = "OfflineAttendanceJob"
    /**
     * Filled by createRequestQueue with one syncAttendance observable per punch and zipped by
     * observeData.
     */
    var request= ArrayList<Observable<List<UserDetailModel>>>()
    /** The reply to the row being uploaded; null when the upload got no answer from the server. */
    private var reply: CompletableDeferred<UserDetailModel?>? = null



    /**
     * Returning true tells the system the work goes on after this returns; syncAttendance ends it
     * with jobFinished.
     */
    override fun onStartJob(params: JobParameters?): Boolean {
        Log.d(TAG, "Job started")
      syncAttendance(params)
        return true
    }

    /**
     * Returning true asks the system to reschedule the interrupted job.
     */
    override fun onStopJob(params: JobParameters?): Boolean {
        Log.d(TAG, "Job cancelled before completion")
        jobCancelled = true
        // Let the system know that you'd like the job to be rescheduled if the execution was interrupted.

        return true
    }

    private fun syncAttendance(params: JobParameters?){
        // The coroutine runs on the main dispatcher and suspends at each await until a listener
        // callback completes reply.
        MainScope().launch {



            val loginViewModel = LoginViewModel(application)
            val db = LoginDatabase.getInstance(getApplication())
            val authToken = loginViewModel.getAuthToken(getApplication())
            val headerMap = mapOf("authorization" to authToken)
            val syncListOffline = db?.offlineAttendaceDAO()?.getOfflineAttendance()
            syncListOffline?.let {
                for (syncModel in it) {
                    val userPunchInfo =
                        UserPunchInfo()
                    // updateLocalDB marks the row named by the reply's offline_sync_id, so this id
                    // is what ties the server's answer to the stored row.
                    userPunchInfo.setOffline_sync_id(syncModel.id.toString())
                    userPunchInfo.setLocation(syncModel.location)
                    userPunchInfo.setCoordinate(syncModel.coordinate)
                    userPunchInfo.setPortal_type("Employee")
                    userPunchInfo.setTime(syncModel.time)
                    userPunchInfo.setCapture_type(syncModel.captureType)
                    userPunchInfo.setComment(syncModel.comment)
                    // The stored identifier value is sent as a one-element list.
                    userPunchInfo.setDeviceIdentifierList(
                        arrayListOf(
                            syncModel.device_identifier_list
                        )
                    )
                    userPunchInfo.setDeviceName(syncModel.device_name)
                    userPunchInfo.setSelfieImg(syncModel.selfie_image)
                    userPunchInfo.setNewDeviceId(syncModel?.new_device_id)
                    // Only the exact string "true" gives true; "false", null, "TRUE" or any other
                    // value gives false. The same mapping is used for update_current_device below.
                    userPunchInfo.setDeviceRegisterConfirmation(
                        when (syncModel?.device_register_confirmation) {
                            "true" -> true
                            "false" -> false
                            else -> false
                        }
                    )

                    userPunchInfo.setUpdateCurrentDevice(
                        when (syncModel?.update_current_device) {
                            "true" -> true
                            "false" -> false
                            else -> false
                        }
                    )

                    userPunchInfo.setDate(syncModel.date)


                    // Each stored row is posted separately, in the order the DAO returns them, and
                    // its reply marks the row before the next one is posted.
                    reply = CompletableDeferred()
                    // reply must be replaced before the post, because whichever callback arrives
                    // completes the deferred that reply holds at that moment.
                    fireApiOldMethod(authToken, userPunchInfo)
                    // A null reply makes updateLocalDB write nothing, leaving the row unchanged;
                    // join waits for the database write before the next row is posted.
                    updateLocalDB(reply!!.await()).join()

                }
           // A row whose upload got no reply is still 'offline': the job asks to run again and the
           // table stays. Once none is left, deleteAll clears the answered rows.
           val left = db?.offlineAttendaceDAO()?.getOfflineCount() ?: 0
           // true asks the system to run the job again for the rows left.
           jobFinished(params, left > 0)
                if (left == 0) db?.offlineAttendaceDAO()?.deleteAll()

            }

        }
    }

    /**
     * The answer arrives on this service's OkhttpListener methods, tagged with the request
     * definition passed below.
     */
    private fun fireApiOldMethod(authToken: String, userPunchInfo: UserPunchInfo) {

        val post = NetworkBuilder()

        val params = HashMap<String, File>()
        // A non-empty name is resolved under filesDir, compressed by CommonUtils and attached as
        // the selfie_image part. Both branches null the field so Gson, which skips null fields by
        // default, leaves the file name out of the JSON.
        if(userPunchInfo.getSelfieImg()!="")
        {
            val uploadFile = File(filesDir, userPunchInfo.getSelfieImg())
            val compressPath= CommonUtils.compressImage(uploadFile.path)
            val compressedFile=File(compressPath);
            params["selfie_image"] = compressedFile

            userPunchInfo.setSelfieImg(null)
        }
        else{
            userPunchInfo.setSelfieImg(null)
        }

        // The definition string must match the one onSuccessCode200 checks, or a success reply
        // never completes the deferred.
        post.postMultipartRequest(
            this,
            "https://secure.payroll-portal.example/api/v1/companies/company_id/employees/employee_id/employee_daily_attendances/sync_attendance?portal_type=Employee",
            authToken,
            Gson().toJson(userPunchInfo),
            "Punch Scanned Successfully", params
        )


    }



    /**
     * Builds the same selfie and data_json parts as createRequestQueue, but only logs the JSON
     * part's body.
     */
    private fun fireApiCall(headerMapFinel: Map<String, String>, userPunchInfo: UserPunchInfo) {
        if (jobCancelled) {
            return
        }
        /*Syncing Image from Local Stored location*/
        val imagePathPart: MultipartBody.Part
        if(userPunchInfo.getSelfieImg()!="")
        {
            val file = File(filesDir, userPunchInfo.getSelfieImg())
            val reqFile: RequestBody = file.asRequestBody()
            imagePathPart = MultipartBody.Part.createFormData("selfie_image",userPunchInfo.getSelfieImg(), reqFile)
            userPunchInfo.setSelfieImg(null);
        }else{
            imagePathPart = MultipartBody.Part.createFormData("", "")
            userPunchInfo.setSelfieImg(null)
        }

        val datajsonRequestBody = Gson().toJson(userPunchInfo).toRequestBody("application/json".toMediaTypeOrNull())
        val data_json = MultipartBody.Part.createFormData("data_json",Gson().toJson(userPunchInfo))

        Log.d(TAG, "fireApiCall:  " + data_json.body)

    }


    /**
     * Returns the launched Job so the caller can join it. Status "200" marks the row SUCCESS and
     * any other status FAILED, both with the server's message; for example status "422" gives
     * FAILED. A null model writes nothing.
     */
    fun updateLocalDB(userDetailModel: UserDetailModel?): Job {
        return MainScope().launch {

            val instance = LoginDatabase.getInstance(application)
            userDetailModel?.let {
                if (it.status == "200"){

                    instance?.offlineAttendaceDAO()?.updateOfflineData("SUCCESS", it.message, it.offline_sync_id)

                }else{

                    instance?.offlineAttendaceDAO()?.updateOfflineData("FAILED", it.message, it.offline_sync_id)

                }

            }

        }
    }

    /**
     * Each call appends one Retrofit observable to request; nothing is sent until it is
     * subscribed.
     */
    private  fun createRequestQueue(headerMapFinel: Map<String, String>, userPunchInfo: UserPunchInfo){
        val imagePathPart: MultipartBody.Part?
        if(userPunchInfo.getSelfieImg()!="")
        {
            val file = File(filesDir, userPunchInfo.getSelfieImg())
            val reqFile: RequestBody = file.asRequestBody()
            imagePathPart = MultipartBody.Part.createFormData("selfie_image",userPunchInfo.getSelfieImg(), reqFile)
            userPunchInfo.setSelfieImg(null);
        }else{
            imagePathPart = MultipartBody.Part.createFormData("", "")
            userPunchInfo.setSelfieImg(null)
        }
        val data_json = MultipartBody.Part.createFormData("data_json",Gson().toJson(userPunchInfo))

        Log.d(TAG, "createRequestQueue: "+headerMapFinel.keys)
        // The header map is cast to HashMap, so the map passed in must be a HashMap at runtime.
        val requestCall = ApiClient.retrofit.syncAttendance(headerMapFinel as HashMap<String, String>,imagePathPart,data_json)
        request.add(requestCall)

    }

    private fun observeData() {
        // zip emits only after every observable in request has emitted, passing one value from
        // each as an array.
        Observable.zip(request) { objects ->
            for (observable in request) {
            }
            objects as UserDetailModel
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {},
                {
                    it.printStackTrace()
                }
            )
    }

    /**
     * Only the punch definition is handled; replies for any other definition leave reply pending.
     */
    override fun onSuccessCode200(jsonObject: JSONObject?, requestDefinition: String?) {
        Log.d(TAG, "onSuccessCode200: ")
        if (requestDefinition.equals("Punch Scanned Successfully", ignoreCase = true)) {
            try {
                if (jsonObject!!.has("status") && jsonObject.has("message")) {
                    Log.d(
                        TAG,
                        "onSuccessCode200: " + jsonObject.getString("status") + " " + jsonObject.getString(
                            "message"
                        )
                    )
                }
            } catch (e: ClassCastException) {
                e.printStackTrace()
            }
            // Sits after the try, so the reply is completed even when reading status or message
            // throws ClassCastException.
            reply?.complete(Gson().fromJson(jsonObject.toString(), UserDetailModel::class.java))
        }
    }

    /**
     * Each failure callback completes reply with null, so the loop in syncAttendance moves on and
     * the row keeps its stored state.
     */
    override fun onErrorCode401(errorMsgFromJson: String?, requestDefinition: String?) {
        Log.d(TAG, "onErrorCode401: "+errorMsgFromJson)
        reply?.complete(null)
    }

    override fun onSessionExpire(condition: String?) {
        reply?.complete(null)
    }

    override fun onSomethingWentWrong(message: String?) {
        reply?.complete(null)
    }
}
