package com.renvovan.app.bean

/**
 * One row of an alert's detail list. type names the module screen a tap opens.
 */
data class AlertDetailsModel(
        val name: String,
        val type: String
)
