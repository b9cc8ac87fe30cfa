/*
 * Parcelable start argument of the show-map screen, holding only a Category.
 */
package com.selmetec.youla.features.realty.show.data

import android.os.Parcelable
import com.selmetec.youla.data.model.category.Category
import kotlinx.parcelize.Parcelize

@Parcelize
class RealtyShowMapInit(
    val category : Category
) : Parcelable
