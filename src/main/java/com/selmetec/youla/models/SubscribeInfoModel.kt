/*
 * A YProduct that reports its subscribe state and returns a YAdapterItem with that state replaced;
 * it narrows id to String.
 */
package com.selmetec.youla.models

import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.presentation.model.YProduct

interface SubscribeInfoModel : YProduct {
    override val id: String
    fun isSubscribe(): Boolean
    fun copyWithSubscribe(subscribe: Boolean): YAdapterItem
}
