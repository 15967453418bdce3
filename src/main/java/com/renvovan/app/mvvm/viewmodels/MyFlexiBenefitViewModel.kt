/*
 * Wraps flexi-benefit repository calls as LiveData streams that screens can observe. Nearly every
 * method builds a fresh liveData block on Dispatchers.IO. That block emits a loading Resource,
 * then a success carrying the repository result or an error carrying the exception message. All
 * methods share one repository instance, and the token and ids are passed through unchanged.
 * getMyFlexiBenefits works differently: it swaps the myFlexiBenefitList field for whatever
 * LiveData the repository returns.
 */
package com.renvovan.app.mvvm.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.renvovan.app.mvvm.model.FlexiBankHistoryModel
import com.renvovan.app.mvvm.model.FlexiBenefitCategory
import com.renvovan.app.mvvm.model.FlexiBenefitCustomFields
import com.renvovan.app.mvvm.model.FlexiBenefitReports
import com.renvovan.app.mvvm.model.FlexiClaimHistoryModel
import com.renvovan.app.mvvm.model.MyFlexiBalance
import com.renvovan.app.mvvm.model.ViewFlexiBenefitReport
import com.renvovan.app.mvvm.repositories.MyFlexiBenefitRepo
import com.renvovan.app.util.Resource
import kotlinx.coroutines.Dispatchers
import okhttp3.MultipartBody

/**
 * Has no constructor parameters, so the default ViewModel factory can create it.
 */
class MyFlexiBenefitViewModel() : ViewModel() {
    /**
     * Created once per ViewModel and used by every method below, so all calls from one screen
     * share the same repository object.
     */
    var myFlexiBenefitRepo=MyFlexiBenefitRepo()
    /**
     * Starts as an empty MutableLiveData with no value, and stays that way until
     * getMyFlexiBenefits replaces it.
     */
    var myFlexiBenefitList=MutableLiveData<Resource<FlexiBenefitReports>>()


    /**
     * Callers should observe the object this returns. Each call reassigns the field, so a
     * reference read before the call still points at the earlier LiveData.
     */
    fun getMyFlexiBenefits(authToken:String) :LiveData<Resource<FlexiBenefitReports>>{
        myFlexiBenefitList=myFlexiBenefitRepo.getFlexiBenefits(authToken)
        return  myFlexiBenefitList
    }

    fun getFlexiBenefit(authToken:String,
        page: String,
        perPage: String):LiveData<Resource<FlexiBenefitReports>> {
        // Each call creates a new LiveData. Its block runs once an observer becomes active, so
        // calling this again starts a new repository request instead of reusing the previous
        // result.
        return liveData(Dispatchers.IO) {
            // An observer sees this loading state before the result arrives, and then receives
            // exactly one success or one error.
            emit(Resource.loading(null))
            try {
                // page and perPage are forwarded as strings without any parsing or range check.
                emit(Resource.success(myFlexiBenefitRepo.getFlexiBenefit(authToken,page, perPage)))
            } catch (e: Exception) {
                // An exception with a null message still yields a usable error. For example, an
                // exception whose message is "timeout" emits error("timeout"), while one with no
                // message emits "Error Occurred!". Both carry null data.
                emit(Resource.error(e.message ?: "Error Occurred!", null))
            }
        }

    }

    /**
     * Forwards id to the repository's deleteFlexiReport and reports the outcome typed as
     * FlexiBenefitReports.
     */
    fun deleteFlexiBenefitReport(authToken:String,id:String):LiveData<Resource<FlexiBenefitReports>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(myFlexiBenefitRepo.deleteFlexiReport(authToken,id)))
            } catch (e: Exception) {
                emit(Resource.error(e.message ?: "Error Occurred!", null))
            }
        }

    }

    /**
     * Uses the same loading, success and error sequence as the delete call, but goes through
     * submitFlexiReport.
     */
    fun submitFlexiBenefit(authToken:String,id:String):LiveData<Resource<FlexiBenefitReports>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(myFlexiBenefitRepo.submitFlexiReport(authToken,id)))
            } catch (e: Exception) {
                emit(Resource.error(e.message ?: "Error Occurred!", null))
            }
        }
    }

    /**
     * The only report call whose result type is ViewFlexiBenefitReport rather than
     * FlexiBenefitReports.
     */
    fun viewFlexiBenefit(authToken:String,id:String):LiveData<Resource<ViewFlexiBenefitReport>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(myFlexiBenefitRepo.viewFlexiReport(authToken,id)))
            } catch (e: Exception) {
                emit(Resource.error(e.message ?: "Error Occurred!", null))
            }
        }
    }

    /**
     * Needs only the token, unlike the other calls here that also take an id.
     */
    fun getFlexiBenefitCategories(authToken:String):LiveData<Resource<FlexiBenefitCategory>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(myFlexiBenefitRepo.getFlexiBenefitCategories(authToken)))
            } catch (e: Exception) {
                emit(Resource.error(e.message ?: "Error Occurred!", null))
            }
        }

    }

    /**
     * The id is passed straight to the repository, so any check on an empty or unknown id happens
     * there.
     */
    fun getFlexiBenefitCustomFields(authToken: String,id:String):LiveData<Resource<FlexiBenefitCustomFields>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(myFlexiBenefitRepo.getFlexiBenefitCustomFields(authToken,id)))
            } catch (e: Exception) {
                emit(Resource.error(e.message ?: "Error Occurred!", null))
            }
        }

    }

    /**
     * The file parts and the flexiBenefit part are handed to the repository as built by the
     * caller. An empty files list is passed on as is.
     */
    fun postFlexiBenefit(authToken: String,
        files: List<MultipartBody.Part>,
        flexiBenefit: MultipartBody.Part
        ):LiveData<Resource<FlexiBenefitReports>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(myFlexiBenefitRepo.postFlexiBenefit(authToken,files, flexiBenefit)))
            } catch (e: Exception) {
                emit(Resource.error(e.message ?: "Error Occurred!", null))
            }
        }

    }

    /**
     * Matches postFlexiBenefit except for the extra reportId, which is passed last to
     * putFlexiBenefit.
     */
    fun putFlexiBenefit(authToken: String,
        files: List<MultipartBody.Part>,
        flexiBenefit: MultipartBody.Part,
        reportId:String
        ):LiveData<Resource<FlexiBenefitReports>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(myFlexiBenefitRepo.putFlexiBenefit(authToken,files, flexiBenefit,reportId)))
            } catch (e: Exception) {
                emit(Resource.error(e.message ?: "Error Occurred!", null))
            }
        }

    }

    /**
     * The Boolean flag is forwarded unchanged, and this method does not branch on it.
     */
    fun deleteFlexiBenefit(authToken: String,
        flexiBenefitId: String,
        flexiBenefitDelete: Boolean):LiveData<Resource<FlexiBenefitReports>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(myFlexiBenefitRepo.deleteFlexiBenefit(authToken, flexiBenefitId, flexiBenefitDelete)))
            } catch (e: Exception) {
                emit(Resource.error(e.message ?: "Error Occurred!", null))
            }
        }

    }

    /**
     * Takes the same argument pattern as deleteFlexiBenefit but calls deleteFlexiImage. The flag
     * is again passed through.
     */
    fun deleteFlexiImage(authToken: String,
        flexiBenefitId: String,
        flexiImageDelete:Boolean):LiveData<Resource<FlexiBenefitReports>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(myFlexiBenefitRepo.deleteFlexiImage(authToken, flexiBenefitId, flexiImageDelete)))
            } catch (e: Exception) {
                emit(Resource.error(e.message ?: "Error Occurred!", null))
            }
        }

    }


    /**
     * The result is typed as FlexiBenefitReports, so observers read the download data from that
     * model.
     */
    fun getDownloadUrl(authToken: String,
        flexiBenefitId: String):LiveData<Resource<FlexiBenefitReports>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(myFlexiBenefitRepo.getDownloadUrl(authToken, flexiBenefitId)))
            } catch (e: Exception) {
                emit(Resource.error(e.message ?: "Error Occurred!", null))
            }
        }

    }

    /**
     * The fiscal year and employee id reach the repository as strings in the order shown.
     */
    fun getMyFlexiBalance(authToken: String,
        selectedFiscalYear: String,
        empId:String):LiveData<Resource<MyFlexiBalance>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(myFlexiBenefitRepo.getMyFlexiBalance(authToken,selectedFiscalYear,empId)))
            } catch (e: Exception) {
                emit(Resource.error(e.message ?: "Error Occurred!", null))
            }
        }
    }

    /**
     * Takes the same four arguments, in the same order, as getBankHistoryBalance, but yields a
     * FlexiClaimHistoryModel.
     */
    fun getClaimHistoryBalance(authToken: String,
        selectedFiscalYear: String,
        empId: String, categoryId: String):LiveData<Resource<FlexiClaimHistoryModel>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(myFlexiBenefitRepo.getClaimHistoryBalance(authToken, selectedFiscalYear, empId,categoryId)))
            } catch (e: Exception) {
                emit(Resource.error(e.message ?: "Error Occurred!", null))
            }
        }
    }

    /**
     * Its error handling is the same as every other liveData method here, so a failure shows up as
     * an error Resource rather than a thrown exception.
     */
    fun getBankHistoryBalance(authToken: String,
        selectedFiscalYear: String,
        empId: String, categoryId: String):LiveData<Resource<FlexiBankHistoryModel>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(myFlexiBenefitRepo.getBankHistoryBalance(authToken, selectedFiscalYear, empId,categoryId)))
            } catch (e: Exception) {
                emit(Resource.error(e.message ?: "Error Occurred!", null))
            }
        }
    }
}
