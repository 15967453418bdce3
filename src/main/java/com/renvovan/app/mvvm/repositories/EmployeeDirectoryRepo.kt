/*
 * Loads the employee directory through a suspending API call with the auth token as the
 * authorization header; any error propagates to the caller.
 */
package com.renvovan.app.mvvm.repositories

import com.renvovan.app.bean.EmployeeDirectoryModel
import com.renvovan.app.network.ApiClient

class EmployeeDirectoryRepo {

    suspend fun getEmployees(authToken: String): EmployeeDirectoryModel {
        val headers = mapOf("authorization" to authToken)
        return ApiClient.retrofit.getEmployees(headers)
    }
}
