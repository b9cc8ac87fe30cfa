/*
 * String constants the factory uses as a mediation type and as analytics subcategories.
 */
@file:JvmName("NativeAdAnalyticDelegateImplKt")

package com.selmetec.youla.features.adverts

const val NATIVE_AD_ANALYTIC_MEDIATION_TYPE_RB = "RB"
const val NATIVE_AD_ANALYTIC_FEED = "lent"
const val NATIVE_AD_ANALYTIC_CHAT_LIST = "chat_list"
