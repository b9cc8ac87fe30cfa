/*
 * Holds what one delivery screen shows: type key, changeable title, list items, button text and
 * toolbar icon resource.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.data

import androidx.annotation.DrawableRes
import com.selmetec.youla.presentation.model.YAdapterItem

data class DeliveryScreenData(
        val type: String,
        var title: String?,
        val listItems: List<YAdapterItem>,
        val btnText: String?,
        @DrawableRes
        val toolbarIcon: Int
)
