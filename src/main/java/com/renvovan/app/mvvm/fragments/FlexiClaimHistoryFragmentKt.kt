/*
 * Declares two private Bundle key constants, visible only inside this file.
 */
@file:JvmName("FlexiClaimHistoryFragmentKt")

package com.renvovan.app.mvvm.fragments

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
