package com.selmetec.youla.adverts.presentation.model

import com.selmetec.youla.nativead.INativeAd

/**
 * Interface for native advert items.
 *
 * @see [MtNativeAdvertItem]
 * @see [NativeAdvertItem]
 */
interface AdvertItem {
    /**
     * Implementations narrow this to a concrete ad type, as MtNativeAdvertItem does.
     */
    val item: INativeAd
}
