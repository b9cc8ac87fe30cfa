/*
 * Parcelable argument holding a product id, an optional previous source and action, analytics ids
 * in both box and string form, and a gallery height that defaults to 0.
 */
package com.selmetec.youla.product.island.presentation.model

import android.os.Parcelable

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.data.model.product.AnalyticsIdsBox

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductArg(
    val id: String,
    val prevSource: Source?,
    val analyticsIdsBox: AnalyticsIdsBox,
    val action: Action?,
    val analyticsIdsString: String?,
    val galleryHeight: Int = 0
) : Parcelable
