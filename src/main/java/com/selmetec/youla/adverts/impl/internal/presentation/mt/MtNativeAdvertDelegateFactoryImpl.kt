/*
 * Builds MtNativeAdvertDelegate instances for two cases: one with bind and hide callbacks on the
 * default layout with no fixed ratio, the other with a caller-chosen layout and ratio flag but no
 * callbacks. The factory holds no state, so even as a singleton each call returns a new, separate
 * delegate.
 */
package com.selmetec.youla.adverts.impl.internal.presentation.mt

import androidx.annotation.LayoutRes
import com.selmetec.youla.adverts.api.domain.MtMediationNativeAd
import com.selmetec.youla.adverts.api.presentation.mt.MtNativeAdvertDelegateFactory
import com.selmetec.youla.presentation.model.AdapterItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MtNativeAdvertDelegateFactoryImpl @Inject constructor() : MtNativeAdvertDelegateFactory {

    override fun create(
        bindCallback: ((slotId: String, extras: Any?) -> Unit)?,
        itemHideCallback: ((position: Int, ad: MtMediationNativeAd) -> Unit)?
    ): AdapterDelegate<List<AdapterItem>> =
        MtNativeAdvertDelegate(
            bindCallback = bindCallback,
            hideCallback = itemHideCallback
        )

    override fun create(@LayoutRes layout: Int, useFixedRatio: Boolean): AdapterDelegate<List<AdapterItem>> =
        MtNativeAdvertDelegate(layoutId = layout, useFixedRatio = useFixedRatio)
}
