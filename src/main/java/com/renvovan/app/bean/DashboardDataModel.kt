/*
 * Holds one dashboard item: type, title and two label/count string pairs.
 */
package com.renvovan.app.bean

data class DashboardDataModel(
        var type: String,
        var title: String,
        var label0: String,
        var count0: String,
        var label1: String,
        var count1: String
)
