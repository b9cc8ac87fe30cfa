/*
 * Parcelable identifier and title of one geo choice, carried in adapter items and selection
 * events.
 */
package com.selmetec.youla.tariff.presentation.screen.geo

import android.os.Parcelable
import com.selmetec.youla.presentation.model.AdapterItemMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class GeoItemMeta(
    val id: String,
    val title: String
) : AdapterItemMeta, Parcelable
