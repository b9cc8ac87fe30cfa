/*
 * Adds a subscription flag to YProduct, plus a way to get an adapter item copy with that flag
 * replaced.
 */
package com.selmetec.youla.subscriptions.api

import com.selmetec.youla.presentation.model.YProduct
import com.selmetec.youla.presentation.model.AdapterItem

interface SubscribeInfoModel : YProduct {

    val isSubscribe: Boolean

    fun copyWithSubscribe(subscribe: Boolean): AdapterItem
}
