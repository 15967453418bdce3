/*
 * Declares module-wide bundle keys "param1" and "param2" for fragment arguments.
 */
@file:JvmName("SalesRegularizationFragmentKt")

package com.renvovan.app.fragment

internal const val ARG_PARAM1 = "param1"
internal const val ARG_PARAM2 = "param2"
