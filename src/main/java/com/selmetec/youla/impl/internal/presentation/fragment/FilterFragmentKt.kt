/*
 * Declares the string key constant for the filters fragment.
 */
@file:JvmName("FilterFragmentKt")

package com.selmetec.youla.impl.internal.presentation.fragment

const val FILTERS_FRAGMENT = "filters.fragment"
