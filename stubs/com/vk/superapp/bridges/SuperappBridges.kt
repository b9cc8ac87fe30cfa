// Stand-in for the maker's SuperApp SDK bridge registry (the top-level bridge properties of com.vk.superapp.bridges): SuperappKitCommon.init
// fills them from the bridges the host hands over; the optional ones stay null until a host sets them.
@file:JvmName("SuperappBridges")

package com.vk.superapp.bridges

import com.vk.superapp.bridges.internal.SuperappInternalUiBridge

lateinit var superappApi: SuperappApiBridge
lateinit var superappAuth: SuperappAuthBridge
lateinit var superappUiRouter: SuperappUiRouterBridge
lateinit var superappUi: SuperappUiDesignBridge
lateinit var superappUiServices: SuperappUiServicesExperimentBridge
lateinit var superappInternalUi: SuperappInternalUiBridge
lateinit var superappAnalytics: SuperappAnalyticsBridge
lateinit var superappLinksBridge: SuperappLinksBridge
lateinit var superappLocationBridge: SuperappLocationBridge
lateinit var superappAdBridge: SuperappAdBridge
lateinit var superappShortcutBridge: SuperappShortcutBridge
lateinit var superappPurchasesBridge: SuperappPurchasesBridge
lateinit var superappGooglePayTapAndPay: SuperappGooglePayTapAndPayBridge
lateinit var superappGooglePayTransactions: SuperappGooglePayTransactionsBridge
lateinit var superappSvgQrBridge: SuperappSvgQrBridge
lateinit var superappLottieBridge: SuperappLottieBridge
lateinit var superappVideoBridge: SuperappVideoBridge
var superappImage: SuperappImageBridge = DefaultSuperappImageBridge()

var superappNotification: SuperappNotificationBridge? = null
