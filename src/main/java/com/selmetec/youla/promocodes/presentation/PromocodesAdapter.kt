/*
 * List adapter whose only registered delegate renders PromocodesAdapterItem rows, sharing the base
 * adapter's processor for row events.
 */
package com.selmetec.youla.promocodes.presentation

import com.selmetec.youla.adapters.BaseAdapter
import com.selmetec.youla.providers.ImageLoaderProvider

class PromocodesAdapter(imageLoaderProvider: ImageLoaderProvider) : BaseAdapter() {

    init {
        delegatesManager.addDelegate(PromocodesAdapterDelegate(imageLoaderProvider, processor))
    }
}
