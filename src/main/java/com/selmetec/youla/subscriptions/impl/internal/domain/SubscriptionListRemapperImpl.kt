package com.selmetec.youla.subscriptions.impl.internal.domain

import com.selmetec.youla.presentation.model.YProduct
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.subscriptions.api.SubscribeInfoModel
import com.selmetec.youla.subscriptions.api.SubscriptionListRemapper
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

internal class SubscriptionListRemapperImpl @Inject constructor() : SubscriptionListRemapper {

    private val userMap = ConcurrentHashMap<String, Boolean>()

    override fun updateUsers(userMap: Map<String, Boolean>) {
        // The map is replaced wholesale; ids absent from the new map read as not subscribed.
        this.userMap.clear()
        this.userMap.putAll(userMap)
    }

    /**
     * Returns a new list in the same order; the input is not modified.
     */
    override fun apply(list: List<AdapterItem>): List<AdapterItem> {
        val l: ArrayList<AdapterItem> = arrayListOf()
        list.forEach { adapterItem ->
            if (adapterItem is SubscribeInfoModel) {
                // Assumes every SubscribeInfoModel is also a YProduct, or the cast throws; unknown
                // ids default to false.
                val value = userMap[(adapterItem as YProduct).id] ?: false
                l.add(adapterItem.copyWithSubscribe(value))
            } else {
                l.add(adapterItem)
            }
        }
        return l
    }
}
