/*
 * Derives the call and chat options for a product's owner from one product entity, reading the
 * owner's settings and contact data. Each value is computed lazily on first access and then
 * cached, so later changes to the entity do not show here. When settings are null, every flag
 * falls back to false and the phone is null.
 */
package com.selmetec.youla.models.product

import com.selmetec.youla.models.CallsDisabledDialogInfo
import com.selmetec.youla.models.UserSettings
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity as UserEntity

class CallsSettings(
        val productEntity: ProductEntity
) {
    val productId by lazy {
        productEntity.id
    }
    val firePromoState by lazy {
        productEntity.firePromoState
    }
    val productName by lazy {
        productEntity.name
    }
    val productFirsImage by lazy {
        productEntity.firstImgUrl
    }

    val user by lazy {
        productEntity.owner
    }
    val userSettings by lazy {
        user.settings
    }
    val userId by lazy {
        user.id
    }
    val userName by lazy {
        user.name
    }
    val userImage by lazy {
        user.image?.link
    }

    val callsDisabledDialogInfo by lazy {
        userSettings?.callsDisabledDialogInfo
    }

    /**
     * Телефон для звонка
     * Если нет разрешения то телефон будет null
     */
    val phone by lazy {
        // A contractor's display number takes priority over the owner's; a contractor without one
        // falls back to the owner's number.
        if (userSettings?.isDisplayPhone == true) {
            productEntity.contractor?.displayPhoneNum ?: user.displayPhoneNum
        } else {
            null
        }
    }

    val systemCallsAllowed: Boolean by lazy {
        userSettings?.isDisplayPhone ?: false
    }
    val p2pCallsAllowed: Boolean by lazy {
        userSettings?.isP2pCallEnabled ?: false
    }
    val showWriteButton: Boolean by lazy {
        userSettings?.isDisplayChat ?: false
    }
    val showCallButton: Boolean by lazy {
        // The call button also shows when calls will be available later, even with both call types
        // turned off.
        systemCallsAllowed || p2pCallsAllowed || userSettings?.isCallsWillBeAvailableLater ?: false
    }
    val isSeveralCallsTypeEnabled: Boolean by lazy {
        systemCallsAllowed && p2pCallsAllowed
    }
    val isP2pVideoCallEnabled: Boolean by lazy {
        userSettings?.isP2pVideoCallEnabled ?: false
    }

}
