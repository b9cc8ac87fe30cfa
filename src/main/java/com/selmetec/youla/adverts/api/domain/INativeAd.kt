package com.selmetec.youla.adverts.api.domain

/**
 * Used only when adSource is exactly "myTarget"; any other source reports Unknown.
 */
const val NATIVE_AD_ANALYTIC_BANNER_TYPE_MT = "MyTarget"
const val NATIVE_AD_ANALYTIC_BANNER_TYPE_UNKNOWN = "Unknown"
