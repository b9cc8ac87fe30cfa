// Stand-in for the maker's SuperApp SDK ad bridge (com.vk.superapp.bridges.SuperappAdBridge) and its bidding part: the members its two implementations give.
package com.vk.superapp.bridges

import android.content.Context

interface SuperappAdBridge {
    val mediation: AdvertisementMediation
    val waterfall: AdvertisementWaterfall
}

interface AdvertisementMediation {
    var facebookBidderToken: String?

    fun load(context: Context): Unit = load(context) { }

    fun load(context: Context, resultListener: (String?) -> Unit): Unit = load(context)
}

lateinit var superappAdBridge: SuperappAdBridge
