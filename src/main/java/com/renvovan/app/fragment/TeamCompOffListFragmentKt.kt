/*
 * Shares the package and declares only two private argument-key constants.
 */
package com.renvovan.app.fragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
