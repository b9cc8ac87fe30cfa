/*
 * Kinds of toggle a FilterSwitchAdapterItem can stand for.
 */
package com.selmetec.youla.filters.presentation.model.item

enum class FilterSwitchType {
    SAFE_DEAL,
    SALE,
    DELIVERY,
    FREE_DELIVERY,
    PROMO_CAMPAIGN_MODE,
    STORE_MODE
}
