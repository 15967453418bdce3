package com.renvovan.app.mvvm.model

/**
 * Body of the password reset request: the account's email.
 */
data class ForgotPwdReqModel(
    var email: String
)
