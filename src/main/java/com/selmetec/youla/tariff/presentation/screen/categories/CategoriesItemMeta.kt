/*
 * Parcelable slug and title of a category, carried by each CategoriesItem as its meta.
 */
package com.selmetec.youla.tariff.presentation.screen.categories

import android.os.Parcelable
import com.selmetec.youla.presentation.model.AdapterItemMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoriesItemMeta(
    val slug: String,
    val title: String,
) : Parcelable, AdapterItemMeta
