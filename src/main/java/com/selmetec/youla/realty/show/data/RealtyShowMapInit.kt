/*
 * Parcelable start argument for the realty map screen, carrying only the category.
 */
package com.selmetec.youla.realty.show.data

import android.os.Parcelable

import com.selmetec.youla.models.category.Category

import kotlinx.parcelize.Parcelize

@Parcelize
class RealtyShowMapInit(
        val category: Category
) : Parcelable
