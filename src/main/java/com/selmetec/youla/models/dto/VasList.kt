/*
 * Models the list of paid services returned by the server: promotion types and boosts, plus
 * settings and optional tariff info. The helpers search the promotion and boost lists by alias.
 * The public lookups check that an alias exists before fetching it, so the throwing private
 * getters stay safe to call.
 */
package com.selmetec.youla.models.dto

import com.selmetec.youla.models.dto.promotions.Boost
import com.google.gson.annotations.SerializedName

/**
 * These key constants feed the SerializedName annotations below, so renaming one changes the JSON
 * field Gson reads.
 */
private const val PROMOTIONS: String = "promotions"

private const val BOOSTS: String = "boosts"

private const val SETTINGS: String = "settings"

private const val TARIFF_INFO: String = "tariff_info"

data class VasList(
    @SerializedName(PROMOTIONS) val promotions: List<PromotionType>,
    @SerializedName(BOOSTS) val boosts: List<Boost>,
    @SerializedName(SETTINGS) val settings: VasSettings,
    @SerializedName(TARIFF_INFO) val tariffInfo: TariffInfo?
) {

    /**
     * Only promotions and boosts count here; settings and tariffInfo never make the list
     * non-empty.
     */
    fun isEmpty(): Boolean {
        return promotions.isEmpty() && boosts.isEmpty()
    }

    fun size(): Int {
        return promotions.size + boosts.size
    }

    /**
     * first throws NoSuchElementException when no boost matches, so callers must confirm the alias
     * with isBoostAlias first.
     */
    private fun getBoostByAlias(alias: String): Boost {
        return boosts.first { boost -> boost.alias == alias }
    }

    private fun getPromotionByAlias(alias: String): PromotionType {
        return promotions.first { promotionType -> promotionType.alias == alias }
    }

    /**
     * Promotions are checked before boosts, so an alias present in both returns the promotion's
     * icon. An unknown alias or a null icon yields an empty string.
     */
    fun getPromoImageUrl(alias: String): String {
        return when {
            isPromotionAlias(alias) -> {
                getPromotionByAlias(alias).iconUrl ?: ""
            }
            isBoostAlias(alias) -> {
                getBoostByAlias(alias).iconUrl ?: ""
            }
            else -> ""
        }
    }

    private fun isBoostAlias(alias: String): Boolean =
        if (boosts.isEmpty()) {
            false
        } else {
            boosts.any { boost -> boost.alias == alias }
        }

    private fun isPromotionAlias(alias: String): Boolean =
        if (promotions.isEmpty()) {
            false
        } else {
            promotions.any { promotionType -> promotionType.alias == alias }
        }

    /**
     * Either "tariff_boost" or "use_boost" counts as free, while hasTariffBoost accepts only
     * "tariff_boost".
     */
    fun hasFreeBoost(): Boolean =
        if (boosts.isEmpty()) {
            false
        } else {
            boosts.any { boost -> boost.alias == "tariff_boost" || boost.alias == "use_boost" }
        }

    fun hasTariffBoost(): Boolean =
        if (boosts.isEmpty()) {
            false
        } else {
            boosts.any { boost -> boost.alias == "tariff_boost" }
        }
}
