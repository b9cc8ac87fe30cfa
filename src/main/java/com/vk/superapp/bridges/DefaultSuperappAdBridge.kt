/*
 * Provides the default ad bridge. Its mediation is an in-memory stub: the bidder token is a plain
 * settable field and load does nothing. The waterfall is created on first access and the same
 * instance is reused afterward.
 */
package com.vk.superapp.bridges

import android.content.Context
import com.vk.superapp.advertisement.AdvertisementWaterfallImpl

class DefaultSuperappAdBridge() : SuperappAdBridge {
    override val mediation: AdvertisementMediation = InMemoryAdvertisementMediation()

    override val waterfall: AdvertisementWaterfall by lazy { AdvertisementWaterfallImpl() }

    private class InMemoryAdvertisementMediation : AdvertisementMediation {
        override var facebookBidderToken: String? = null

        override fun load(context: Context) = Unit
    }
}
