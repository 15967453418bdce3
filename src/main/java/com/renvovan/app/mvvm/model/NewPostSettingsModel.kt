/*
 * Groups four lists of settings for a new post, with no logic.
 */
package com.renvovan.app.mvvm.model

data class NewPostSettingsModel(
    val applies_to: ArrayList<AppliesTo>,
    val selector_rules: ArrayList<String>,
    val some: ArrayList<Some>,
    val specific: ArrayList<Specific>
)
