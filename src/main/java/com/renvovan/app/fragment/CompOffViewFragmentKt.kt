/*
 * Declares argument key names that are private to this file.
 */
package com.renvovan.app.fragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
