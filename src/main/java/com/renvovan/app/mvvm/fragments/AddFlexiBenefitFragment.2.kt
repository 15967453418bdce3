package com.renvovan.app.mvvm.fragments

/**
 * Bundle key for the first factory argument.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
