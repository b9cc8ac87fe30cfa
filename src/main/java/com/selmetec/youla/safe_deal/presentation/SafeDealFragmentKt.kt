/*
 * Declares a top-level request code constant in a JVM class named SafeDealFragmentKt.
 */
@file:JvmName("SafeDealFragmentKt")

package com.selmetec.youla.safe_deal.presentation

const val REQUEST_CODE_ORDER = 1023
