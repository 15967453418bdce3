/*
 * Declares two private argument-key constants under a fixed JVM class name.
 */
@file:JvmName("TeamCompOffViewFragmentKt")

package com.renvovan.app.fragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
