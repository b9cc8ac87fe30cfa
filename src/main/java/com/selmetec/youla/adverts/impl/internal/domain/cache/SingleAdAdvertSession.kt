/*
 * Holds at most one ad: add replaces any held ad, and get takes it and empties the slot in one
 * atomic step, so each ad is returned once.
 */
package com.selmetec.youla.adverts.impl.internal.domain.cache

import com.selmetec.youla.adverts.api.domain.INativeAd
import java.util.concurrent.atomic.AtomicReference

class SingleAdAdvertSession : AdvertSession {

    private val adRef = AtomicReference<INativeAd?>()

    override fun add(nativeAd: INativeAd) {
        adRef.set(nativeAd)
    }

    override fun get(): INativeAd? = adRef.getAndSet(null)

    override fun getSize(): Int = if (adRef.get() != null) 1 else 0

    override fun reset() = adRef.set(null)
}
