/*
 * Holds the FILTERS_FRAGMENT string constant under a fixed JVM class name.
 */
@file:JvmName("FilterFragmentKt")

package com.selmetec.youla.filters.presentation.fragment

const val FILTERS_FRAGMENT = "filters.fragment"
