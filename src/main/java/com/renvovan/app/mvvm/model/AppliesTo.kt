package com.renvovan.app.mvvm.model

/**
 * One audience choice of the post settings, for example name "All employees" with value "all".
 * The app only logs these.
 */
data class AppliesTo(
    val name: String,
    val value: String
)
