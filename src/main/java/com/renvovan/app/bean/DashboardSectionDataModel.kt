/*
 * Holds a section header together with an optional, mutable list of dashboard items.
 */
package com.renvovan.app.bean

data class DashboardSectionDataModel(
        var sectionHeader: String,
        var itemDataModel: ArrayList<DashboardSingleItemDataModel>?)
