/*
 * Parcelable launch arguments for choosing a realty location: a required start location, with the
 * items and category fields optional.
 */
package com.selmetec.youla.features.realty.choose.data

import android.os.Parcelable
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.model.AbsDynamicItem
import kotlinx.parcelize.Parcelize

@Parcelize
class RealtyChooseLocationInit @JvmOverloads constructor(
   val startLocation: ExtendedLocation,
         val isReturnLocation: Boolean = false,
   val items: List<AbsDynamicItem> = emptyList(),
   val categoryTitle: String? = null,
   val categorySlug: String? = null,
   val subCategorySlug: String? = null
) : Parcelable
