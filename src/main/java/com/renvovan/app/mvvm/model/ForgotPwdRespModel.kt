/*
 * Holds the status and message returned for a forgot-password request.
 */
package com.renvovan.app.mvvm.model

data class ForgotPwdRespModel(
    var status: String,
    var message: String
)
