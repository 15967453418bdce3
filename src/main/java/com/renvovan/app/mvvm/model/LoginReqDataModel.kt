package com.renvovan.app.mvvm.model

/**
 * Body of the login request, sent as {"email", "password"}.
 */
data class LoginReqDataModel(
    var email: String,
    var password: String
)
