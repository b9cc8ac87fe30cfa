/*
 * Contract for storing loaded native ads and handing them out one at a time.
 */
package com.selmetec.youla.adverts.impl.internal.domain.cache

import com.selmetec.youla.adverts.api.domain.INativeAd

interface AdvertSession {

    fun add(nativeAd: INativeAd)

    fun get(): INativeAd?

    fun getSize(): Int

    fun reset()
}
