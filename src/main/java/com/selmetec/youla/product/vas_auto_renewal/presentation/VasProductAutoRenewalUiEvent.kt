/*
 * Defines the user actions of the product auto-renewal screen as a sealed UIEvent hierarchy.
 * Auto-renewal events name a promotion by vasId, and also by promotionId when disabling.
 * Auto-boost events need only the product id. ProductUpdated delivers a fresh ProductEntity
 * together with whether it is the user's own product.
 */
package com.selmetec.youla.product.vas_auto_renewal.presentation

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.models.domain.VasAutoBoostEntity
import com.selmetec.youla.models.domain.VasAutoRenewalEntity
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.models.entity.PromotionEntity

sealed class VasProductAutoRenewalUiEvent : UIEvent {
    /**
     * The promotion is nullable, so a handler has to cope with a switch change that has no
     * promotion attached.
     */
    class SwitchCheckedChanged(
        val isChecked: Boolean,
        val promotion: PromotionEntity?,
        val productId: String
    ) : VasProductAutoRenewalUiEvent()

    class DisableVasAutoRenewalClick(
        val productId: String,
        val promotionId: String,
        val vasId: Long
    ) : VasProductAutoRenewalUiEvent()

    class DisableVasAutoBoostClick(val productId: String) : VasProductAutoRenewalUiEvent()

    class EnableVasAutoRenewalClick(
        val productId: String,
        val vasId: Long,
        val promotionName: String,
        val iconUrl: String,
        val dateEnd: String?,
        val fromTariff: Boolean
    ) : VasProductAutoRenewalUiEvent()

    /**
     * The autoRenewal value is nullable here, as is autoBoost below, so a click can arrive without
     * an existing entity.
     */
    class VasAutoRenewalClick(
        val productId: String,
        val promotion: PromotionEntity,
        val autoRenewal: VasAutoRenewalEntity?
    ) : VasProductAutoRenewalUiEvent()

    class VasAutoBoostClick(
        val productId: String,
        val autoBoost: VasAutoBoostEntity?
    ) : VasProductAutoRenewalUiEvent()

    class ProductUpdated(val product: ProductEntity, val isMyProduct: Boolean) : VasProductAutoRenewalUiEvent()
}
