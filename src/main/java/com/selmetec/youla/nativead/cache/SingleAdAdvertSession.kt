/*
 * Session that holds at most one native ad in an atomic slot. Adding an ad replaces the stored
 * one, and reading hands it out and clears the slot. Size is 1 or 0 depending on whether the slot
 * is filled.
 */
package com.selmetec.youla.nativead.cache

import com.selmetec.youla.nativead.INativeAd

import java.util.concurrent.atomic.AtomicReference

class SingleAdAdvertSession() : AdvertSession {

    private val nativeAd = AtomicReference<INativeAd>()

    override val size: Int
        get() = if (nativeAd.get() != null) 1 else 0

    override fun add(nativeAd: INativeAd) {
        this.nativeAd.set(nativeAd)
    }

    // Hands out the stored ad once and clears the slot
    override operator fun get(index: Int): INativeAd? = nativeAd.getAndSet(null)

    override fun reset() = nativeAd.set(null)

    /**
     * Ignores its argument and clears whatever ad the slot holds.
     */
    override fun recycle(ad: INativeAd) {
        this.nativeAd.set(null)
    }
}
