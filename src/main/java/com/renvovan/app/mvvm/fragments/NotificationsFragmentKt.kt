/*
 * Declares the same two Bundle key names, private to this file.
 */
package com.renvovan.app.mvvm.fragments

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
