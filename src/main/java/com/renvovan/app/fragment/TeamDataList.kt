/*
 * Holds a mutable name and id pair with data-class equality and copy.
 */
package com.renvovan.app.fragment

data class TeamDataList(
    var name: String,
    var id: String
)
