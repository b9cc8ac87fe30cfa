/*
 * Collects four Int ftr values, one for each market page named by its setter, through chained
 * setters that return the same builder. build puts them into a dev-null stat item under
 * ECOMM_PERF_FTR, using the even slots 2 to 8. buildAndSendIfNeed skips the event when none of the
 * four values was set.
 */
package com.vk.stat.model.builders.performance.ecomm

import com.vk.stat.model.DevNullEventKey
import com.vk.stat.model.StatDevNullEvent
import com.vk.stat.model.builders.base.DevNullEventBuilder
import com.vk.stat.scheme.SchemeStat

/**
 * A builder for ftr of pages.
 */
internal class EcommPerformanceFtrEventBuilder: DevNullEventBuilder() {
    private var ftrMarketItem: Int? = null
    private var ftrMarketplaceMain: Int? = null
    private var ftrMarketStorefront: Int? = null
    private var ftrMarketCart: Int? = null

    fun appFtrMarketCart(value: Int?) =
        this.apply {
            this.ftrMarketCart = value
        }

    fun appFtrMarketItem(value: Int?) =
        this.apply {
            this.ftrMarketItem = value
        }

    fun appFtrMarketStorefront(value: Int?) =
        this.apply {
            this.ftrMarketStorefront = value
        }

    fun appFtrMarketplaceMain(value: Int?) =
        this.apply {
            this.ftrMarketplaceMain = value
        }

    /**
     * Returns null without building when all four values are null. If even one is set, for example
     * only the cart value, it calls the inherited buildAndSend and returns that result, and the
     * other slots are left null.
     */
    fun buildAndSendIfNeed(): StatDevNullEvent? {
        return if (ftrMarketItem == null && ftrMarketplaceMain == null && ftrMarketStorefront == null && ftrMarketCart == null) {
            null
        } else {
            buildAndSend()
        }
    }

    override fun build(): StatDevNullEvent {

        val eventName = DevNullEventKey.ECOMM_PERF_FTR.eventName
        // Values are sent unchanged as Int, and unset ones stay null.
        val ftrMarketItem = ftrMarketItem
        val ftrMarketplaceMain = ftrMarketplaceMain
        val ftrMarketStorefront = ftrMarketStorefront
        val ftrMarketCart = ftrMarketCart

        val dataTime = SchemeStat.TypeDevNullItem(
            eventData = eventName,
            param2 = ftrMarketItem,
            param4 = ftrMarketStorefront,
            param6 = ftrMarketplaceMain,
            param8 = ftrMarketCart,
        )

        return StatDevNullEvent(devnullItem = dataTime)
    }
}
