/*
 * Login reply whose token and id fields are mutable, unlike message and status.
 */
package com.renvovan.app.mvvm.model

data class LoginResponseDataModel(
        var auth_token: String,
        var company_id: String,
        var employee_id: String,
        val message: String,
        val status: String
)
