/*
 * Adapter item metadata that carries a single URL and is parcelable through Parcelize.
 */
package com.selmetec.youla.tariff.models.presentation

import android.os.Parcelable
import com.selmetec.youla.presentation.model.AdapterItemMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class OffertItemMeta(
    val url: String
) : AdapterItemMeta, Parcelable
