/*
 * Wraps a single success-popup item as an immutable state. Equality, hash code and the text form
 * all delegate to that item, so two states compare equal exactly when their items do.
 */
package com.selmetec.youla.presentation.view_model

import com.selmetec.youla.models.presentation.VasPopupSuccessPaymentItem

class VasSuccessPaymentState(
    private val successPaymentData: VasPopupSuccessPaymentItem) {

    fun getSuccessPaymentData(): VasPopupSuccessPaymentItem {
        return successPaymentData
    }

    /**
     * Any other type, including a subclass-free null, returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VasSuccessPaymentState) return false
        val that = other
        return successPaymentData == that.successPaymentData
    }

    override fun hashCode(
    ): Int {
        return successPaymentData.hashCode()
    }

    override fun toString(): String {
        return "VasSuccessPaymentState(" +
            "successPaymentData=" + successPaymentData +
            ")"
    }
}
