/*
 * Declares a string constant named for the limits list fragment.
 */
package com.selmetec.youla.tariff.presentation.fragments

const val LIMITS_LIST_FRAGMENT = "limits.list.fragment"
