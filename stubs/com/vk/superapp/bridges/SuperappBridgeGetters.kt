// Stand-in for the maker's SuperApp SDK bridge accessors: the getter functions its Kotlin callers import
// (getSuperappApi() and the like) over the bridge properties.
@file:JvmName("SuperappBridgeGetters")
package com.vk.superapp.bridges

fun getSuperappApi(): SuperappApiBridge = superappApi

fun getSuperappAuth(): SuperappAuthBridge = superappAuth

fun getSuperappAnalytics(): SuperappAnalyticsBridge = superappAnalytics

fun getSuperappBrowserFeatures(): SuperappBrowserFeatures? = superappBrowserFeatures

fun getSuperappGooglePayTransactionsBridge(): SuperappGooglePayTransactionsBridge = superappGooglePayTransactions

fun getSuperappLinksBridge(): SuperappLinksBridge = superappLinksBridge

fun getSuperappUi(): SuperappUiDesignBridge = superappUi

fun getSuperappUiRouter(): SuperappUiRouterBridge = superappUiRouter
