/*
 * Wraps promotion metadata with a bonus flag and a click type.
 */
package com.selmetec.youla.models.domain

import com.selmetec.youla.models.presentation.VasPromotionItemMeta

class PromoClickAdditionalData(
    val meta: VasPromotionItemMeta,
    val isBonusPayment: Boolean,
    val analyticClickType: String = ""
) {
    /**
     * Both alias values are copied from meta during construction.
     */
    val selectedAliasId = meta.id
    val selectedAlias = meta.alias
}
