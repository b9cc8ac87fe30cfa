/*
 * Carries a parcelable tariff preset: category slug, geo type id, paid feature option slug and up
 * to five optional package items, one for the limit and one for each VAS kind. Sizes are read by
 * alias, and the chosen package ids are gathered by slot key.
 */
package com.selmetec.youla.tariff.models.domain

import android.os.Parcelable
import com.selmetec.youla.base.utils.ktx.orValue
import kotlinx.parcelize.Parcelize

@Parcelize
data class PresetData(
    val categorySlug: String? = null,
    val geoTypeId: String? = null,

    val paidFeatureOptionSlug: String? = null,

    val limitItem: PresetPackageItem? = null,
    val vasPremiumItem: PresetPackageItem? = null,
    val vasTurboItem: PresetPackageItem? = null,
    val vasBoostItem: PresetPackageItem? = null,
    val vasSuperItem: PresetPackageItem? = null
) : Parcelable {

    /**
     * Picks the item named by the alias and passes its possibly null size through orValue(0). Any
     * alias other than the five listed throws IllegalArgumentException, so "limits" fails here.
     */
    fun getByLimitAlias(alias: String): Int {
        return when (alias) {
            "premium" -> vasPremiumItem?.size.orValue(0)
            "turbo" -> vasTurboItem?.size.orValue(0)
            "boost" -> vasBoostItem?.size.orValue(0)
            "super" -> vasSuperItem?.size.orValue(0)
            "limit" -> limitItem?.size.orValue(0)
            else -> throw IllegalArgumentException("unknown $alias for selected data")
        }
    }

    fun getCurrentPackages(): Map<String, String> {
        // Only non-null items get an entry, so an empty preset yields an empty map. Keys differ
        // from the aliases above: the limit item goes under "limits" and premium under
        // "vas_premium".
        return hashMapOf<String, String>().apply {
            limitItem?.let {
                this["limits"] = it.id
            }
            vasPremiumItem?.let {
                this["vas_premium"] = it.id
            }
            vasTurboItem?.let {
                this["vas_turbo"] = it.id
            }
            vasBoostItem?.let {
                this["vas_boost"] = it.id
            }
            vasSuperItem?.let {
                this["vas_super"] = it.id
            }
        }
    }

    /**
     * Checks only these two fields; the option slug and the items play no part.
     */
    fun isPresetData(): Boolean = categorySlug != null && geoTypeId != null
}
