/*
 * Declares private argument key constants visible only within this file.
 */
@file:JvmName("UpcomingEventDetailsFragmentKt")

package com.renvovan.app.fragment

private const val ARG_PARAM1 = "param1"

private const val CATEGORY = "category"
private const val TYPE = "type"

private const val ARG_PARAM2 = "param2"
