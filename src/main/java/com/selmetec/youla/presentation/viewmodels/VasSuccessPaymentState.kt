/*
 * Holds the item shown in the payment-success popup.
 */
package com.selmetec.youla.presentation.viewmodels

import com.selmetec.youla.models.presentation.VasPopupSuccessPaymentItem

data class VasSuccessPaymentState(val successPaymentData: VasPopupSuccessPaymentItem)
