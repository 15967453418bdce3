/*
 * Bundles a list of Reasons with a comment_mandatory flag.
 */
package com.renvovan.app.mvvm.model

data class ReasonsModel(
    var reasons: List<Reasons>,
    var comment_mandatory: Boolean
)
