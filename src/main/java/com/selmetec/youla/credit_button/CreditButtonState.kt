/*
 * Holds one view state: a loading flag and an optional banner or native item, all empty by
 * default.
 */
package com.selmetec.youla.credit_button

import com.selmetec.youla.presentation.model.YAdapterItem

class CreditButtonState(
        val isLoading: Boolean = false,
        val banner: YAdapterItem.CreditButtonBannerItem? = null,
        val nativeAd: YAdapterItem.CreditButtonNativeItem? = null
)
