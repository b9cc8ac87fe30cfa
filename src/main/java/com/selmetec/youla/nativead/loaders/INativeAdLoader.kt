package com.selmetec.youla.nativead.loaders

import com.selmetec.youla.nativead.NativeAdEvent

import io.reactivex.Observable

/**
 * load returns nothing; its results arrive only through events.
 */
interface INativeAdLoader : AdLoader {
    val events: Observable<NativeAdEvent>
}
