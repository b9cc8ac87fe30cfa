package com.vk.superapp.base.js.bridge.presenters

import android.os.Bundle
import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.superapp.base.js.bridge.data.OrderInfo

/**
 * Every method defaults to a no-op, so an implementer overrides only the dialogs it supports and
 * other calls do nothing.
 */
interface VkUiSubscriptionView {

    /**
     * Attempts to save a state of subscription.
     */
    fun saveSubscriptionStateIfNeed(outState: Bundle) = Unit

    /**
     * Displays the subscription fragment if needed.
     */
    fun showSubscriptionFragmentIfNeed(savedInstanceState: Bundle?) = Unit

    /**
     * Display a cancel subscription dialog.
     */
    fun showCancelSubscriptionBox(app: WebApiApplication, subscriptionId: Int) = Unit

    /**
     * Display a create subscription dialog.
     */
    fun showCreateSubscriptionBox(app: WebApiApplication, item: String) = Unit

    /**
     * Display a resume subscription dialog.
     */
    fun showResumeSubscriptionBox(app: WebApiApplication, subscriptionId: Int) = Unit

    /**
     * Display an order dialog.
     */
    fun showOrderBox(app: WebApiApplication, orderInfo: OrderInfo) = Unit

    /**
     * Display a goods order dialog.
     */
    fun showGoodsOrderBox(app: WebApiApplication, orderInfo: OrderInfo) = Unit

    /**
     * Shows the goods order status with a loader if needed.
     */
    fun showGoodsOrderStatusWithLoaderIfNeed() = Unit
}
