/*
 * Holds one alert entry as four immutable strings, count included.
 */
package com.renvovan.app.bean

data class AlertsListModel(
        val count: String,
        val label: String,
        val type: String,
        val category: String
)
