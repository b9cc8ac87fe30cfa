/*
 * Contract for a store of native ads that can be added, read by index, recycled and reset.
 */
package com.selmetec.youla.nativead.cache

import com.selmetec.youla.nativead.INativeAd

interface AdvertSession {
    val size: Int
    fun add(nativeAd: INativeAd)
    operator fun get(index: Int): INativeAd?
    fun reset()
    fun recycle(ad: INativeAd)
}
