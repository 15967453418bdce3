/*
 * Pairs a dashboard item's name with its count, both kept as mutable strings.
 */
package com.renvovan.app.bean

data class DashboardSingleItemDataModel(
        var name: String,
        var count: String)
