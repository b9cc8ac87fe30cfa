/*
 * Derives contact and call options for a product from its owner and the owner's settings. Each
 * value is computed on first access and then cached. A null settings object makes every flag
 * false, so such an owner gets no phone, call button or write button.
 */
package com.selmetec.youla.features.product.details.presentation

import com.selmetec.youla.data.model.CallsDisabledDialogInfo
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity
import com.selmetec.youla.data.model.user.legacy.UserSettings

class CallsSettings(val productEntity: ProductEntity) {

    val user: LegacyUserEntity by lazy { productEntity.owner }
    val userSettings: UserSettings? by lazy { user.settings }
    val userId: String by lazy { user.id }
    val userName: String by lazy { user.name }
    val userImage: String? by lazy { user.image?.link }
    val productId: String by lazy { productEntity.id }
    val firePromoState: Int by lazy { productEntity.firePromoState }
    val productName: String by lazy { productEntity.name }
    val productFirsImage: String by lazy { productEntity.firstImgUrl }
    val callsDisabledDialogInfo: CallsDisabledDialogInfo? by lazy {  userSettings?.callsDisabledDialogInfo }
    val phone: String? by lazy {
        val phoneDisplayed = userSettings?.isDisplayPhone == true
        val contractorDisplayPhoneNum = productEntity.contractor?.displayPhoneNum
        val displayPhoneNum = user.displayPhoneNum
        // The contractor's number takes priority over the owner's. If isDisplayPhone is false, the
        // result is null even when both numbers exist. If it is true and contractor is null, the
        // owner's number is used.
        return@lazy if (phoneDisplayed) contractorDisplayPhoneNum ?: displayPhoneNum else null
    }
    val systemCallsAllowed by lazy { userSettings?.isDisplayPhone == true }
    val p2pCallsAllowed by lazy { userSettings?.isP2pCallEnabled == true }
    val showWriteButton by lazy { userSettings?.isDisplayChat == true }
    /**
     * Also true when calls are only announced for later, even if neither call type is allowed now.
     */
    val showCallButton by lazy {
        systemCallsAllowed || p2pCallsAllowed || userSettings?.isCallsWillBeAvailableLater == true
    }
    /**
     * True only when both call types are allowed. For example, a shown phone with p2p disabled
     * gives false.
     */
    val isSeveralCallsTypeEnabled by lazy { systemCallsAllowed && p2pCallsAllowed }
    val isP2pVideoCallEnabled by lazy { userSettings?.isP2pVideoCallEnabled == true }
}
