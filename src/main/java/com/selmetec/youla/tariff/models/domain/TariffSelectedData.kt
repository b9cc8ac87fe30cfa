/*
 * Parcelable snapshot of tariff choices: category, geo type, a limit package and four optional VAS
 * packages, plus a deletion flag and benefit id. Every field defaults to null or false, so an
 * empty instance is valid.
 */
package com.selmetec.youla.tariff.models.domain

import android.os.Parcelable
import com.selmetec.youla.tariff.presentation.screen.categories.CategoriesItemMeta
import com.selmetec.youla.tariff.presentation.screen.deployment.DeploymentItemMeta
import com.selmetec.youla.tariff.presentation.screen.geo.GeoItemMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class TariffSelectedData(
    val category: CategoriesItemMeta? = null,
    val geoType: GeoItemMeta? = null,
    val limit: DeploymentItemMeta? = null,
    val vasBoost: DeploymentItemMeta? = null,
    val vasTurbo: DeploymentItemMeta? = null,
    val vasPremium: DeploymentItemMeta? = null,
    val vasSuper: DeploymentItemMeta? = null,
    val isDeleted: Boolean = false,
    val benefitId: String? = null
) : Parcelable {
    /**
     * Any alias outside these five throws IllegalArgumentException, so a null result means a known
     * slot with nothing selected.
     */
    fun getByLimitAlias(alias: String): DeploymentItemMeta? = when (alias) {
        "limit" -> limit
        "boost" -> vasBoost
        "turbo" -> vasTurbo
        "premium" -> vasPremium
        "super" -> vasSuper
        else -> throw IllegalArgumentException("unknown $alias for selected data")
    }

    /**
     * Only category, geo type and limit are required; the VAS slots and benefitId may stay null.
     */
    fun isNotEmpty(): Boolean = category != null && geoType != null && limit != null
}
