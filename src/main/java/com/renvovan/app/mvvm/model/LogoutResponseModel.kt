package com.renvovan.app.mvvm.model

/**
 * Reply to logout. status is text, for example "200".
 */
data class LogoutResponseModel(
    var message: String,
    var status: String
)
