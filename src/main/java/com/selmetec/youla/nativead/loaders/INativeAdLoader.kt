package com.selmetec.youla.nativead.loaders

import com.selmetec.youla.nativead.NativeAdEvent

import io.reactivex.Observable

/**
 * load returns nothing; its results arrive only through events.
 */
interface INativeAdLoader : AdLoader {
    val events: Observable<NativeAdEvent>

    /**
     * Drops what the loader holds; loaders that keep nothing leave it empty.
     */
    fun clear() {}
}
