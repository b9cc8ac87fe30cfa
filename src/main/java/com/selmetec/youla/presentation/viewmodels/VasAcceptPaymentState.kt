/*
 * Single-value state holding the accept-payment popup data.
 */
package com.selmetec.youla.presentation.viewmodels

import com.selmetec.youla.models.presentation.VasPopupAcceptPaymentItem

data class VasAcceptPaymentState(val acceptPaymentData: VasPopupAcceptPaymentItem)
