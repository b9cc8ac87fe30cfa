/*
 * Builds list adapter delegates for native ads, either with optional bind and hide callbacks or
 * from a layout resource and a fixed-ratio flag.
 */
package com.selmetec.youla.adverts.api.presentation.mt

import androidx.annotation.LayoutRes
import com.selmetec.youla.adverts.api.domain.MtMediationNativeAd
import com.selmetec.youla.presentation.model.AdapterItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

interface MtNativeAdvertDelegateFactory {

    fun create(
        bindCallback: ((String, Any?) -> Unit)? = null,
        itemHideCallback: ((Int, MtMediationNativeAd) -> Unit)? = null
    ) : AdapterDelegate<List<AdapterItem>>

    fun create(@LayoutRes layout: Int, useFixedRatio: Boolean) : AdapterDelegate<List<AdapterItem>>
}
