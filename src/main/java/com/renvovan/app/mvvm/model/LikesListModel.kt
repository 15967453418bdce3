/*
 * Holds a mutable message string alongside a list of like entries.
 */
package com.renvovan.app.mvvm.model

import java.util.ArrayList

data class LikesListModel(
        val listing: ArrayList<LikesListing>,
        var message: String
)
