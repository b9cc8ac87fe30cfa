/*
 * Lists every outcome of a call attempt on a product as a closed set, so a when over it must
 * handle each case; each case carries only the data it needs, such as a phone number with call
 * info, a P2P action, an intent, a verification type or text to show.
 */
package com.selmetec.youla.product.island.domain.model

import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.domain.model.RequiredVerifyType
import com.selmetec.youla.presentation.intent.YIntent

sealed interface ProductCallResult {

    class CanMobile(
        val phone: String,
        val info: CallInfo,
        val product: ProductEntity
    ) : ProductCallResult

    class CanP2P(
        val action: Action
    ) : ProductCallResult

    /**
     * Carries the fields of both CanMobile and CanP2P in one case.
     */
    class HasSeveral(
        val product: ProductEntity,
        val p2pAction: Action,
        val phone: String,
        val info: CallInfo
    ) : ProductCallResult

    class NeedAuth(
        val intent: YIntent
    ) : ProductCallResult

    class UserSuspect(
        val type: RequiredVerifyType
    ) : ProductCallResult

    class Blacklisted(
        val message: String
    ) : ProductCallResult

    class Disabled(
        val title: String,
        val description: String
    ) : ProductCallResult

    class RespondOrWrite(
        val title: String,
        val description: String,
        val okButtonTitle: String,
        val closeButtonTitle: String,
        val needToShowRespondPopup: Boolean
    ) : ProductCallResult

    /**
     * NeedReload and UserPhoneError hold no data and are plain classes, not objects, so two
     * instances are never equal; match them with is checks.
     */
    class NeedReload : ProductCallResult

    class UserPhoneError : ProductCallResult
}
