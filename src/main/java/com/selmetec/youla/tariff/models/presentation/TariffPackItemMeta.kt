/*
 * Meta tags attached to adapter items: Tariff and Package carry identifiers and are Parcelable,
 * while Empty carries nothing.
 */
package com.selmetec.youla.tariff.models.presentation

import android.os.Parcelable
import com.selmetec.youla.presentation.model.AdapterItemMeta
import kotlinx.parcelize.Parcelize

sealed class TariffPackItemMeta : AdapterItemMeta {
    @Parcelize
    data class Tariff(
        val id: String = "",
        val isEditable: Boolean = true,
        val isB2b: Boolean = false,
        val headerIndex: Int = -1
    ) : TariffPackItemMeta(), Parcelable

    /**
     * Empty and Package are not data classes, so two instances are equal only if they are the same
     * object.
     */
    class Empty() : TariffPackItemMeta()

    @Parcelize
    class Package(
        val slugId: String = "",
        val geoType: String = ""
    ) : TariffPackItemMeta(), Parcelable
}
