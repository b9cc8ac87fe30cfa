/*
 * Parcelable start arguments for choosing a realty location. Only startLocation is required, and
 * every other field has a default. @JvmOverloads lets Java callers pass any leading prefix of the
 * arguments.
 */
package com.selmetec.youla.realty.choose.data

import android.os.Parcelable
import com.selmetec.youla.models.dynamic.AbsDynamicItem
import com.selmetec.youla.models.entity.ExtendedLocation
import kotlinx.parcelize.Parcelize

@Parcelize
class RealtyChooseLocationInit @JvmOverloads constructor(
    val startLocation: ExtendedLocation,
    val isReturnLocation: Boolean = false,
    val items: List<AbsDynamicItem> = emptyList(),
    val categoryTitle: String? = null,
    val categorySlug: String? = null,
    val subCategorySlug: String? = null,
) : Parcelable
