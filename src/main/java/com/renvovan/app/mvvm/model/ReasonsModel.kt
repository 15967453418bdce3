package com.renvovan.app.mvvm.model

import java.util.List

/**
 * The import makes reasons a java.util.List rather than Kotlin's List.
 */
data class ReasonsModel(
    var reasons: List<Reasons>,
    var comment_mandatory: Boolean
)
