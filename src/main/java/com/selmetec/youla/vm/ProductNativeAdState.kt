package com.selmetec.youla.vm

import com.selmetec.youla.presentation.model.YAdapterItem

/**
 * The defaults describe an idle state: not loading, no error and no ad item.
 */
class ProductNativeAdState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val item: YAdapterItem.AdMobNativeAdvertItem? = null
)
