/*
 * Parcelable Action holding a product id, an optional promotion id and a payment type code. Each
 * query compares that code, so 2 means promotion, 1 means both boost and push fallback, and any
 * other value makes all three false.
 */
package com.selmetec.youla.actions

import android.os.Parcelable
import com.selmetec.youla.base.action.api.model.base.Action
import kotlinx.parcelize.Parcelize

@Parcelize
class VasWaitingChangeAction(
        val productId: String,
        private val paymentType: Int,
        val promotionId: String?,
        override val id: Int = 49,
        @get:Synchronized @set:Synchronized override var analytics: String? = null
) : Action, Parcelable {

    fun isPromotion(): Boolean = paymentType == 2

    /**
     * For BOOST VAS fallbcak to push product davay
     */
    fun isDisplayProductPushFallback() = paymentType == 1

    fun isBoost(): Boolean = paymentType == 1
}
