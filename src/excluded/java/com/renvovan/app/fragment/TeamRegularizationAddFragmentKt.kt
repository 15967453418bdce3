/*
 * Declares two private argument-key constants under a fixed JVM class name.
 */
@file:JvmName("TeamRegularizationAddFragmentKt")

package com.renvovan.app.fragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
