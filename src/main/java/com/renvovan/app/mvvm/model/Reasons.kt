/*
 * Pairs an id with a label, both stored as strings.
 */
package com.renvovan.app.mvvm.model

data class Reasons(
    var id: String,
    var label: String
)
