/*
 * Waiting-popup state: either the popup item, or a close request.
 */
package com.selmetec.youla.presentation.view_model

import com.selmetec.youla.models.presentation.VasPopupWaitingPaymentItem

class VasWaitingPaymentState(
	val data: VasPopupWaitingPaymentItem? = null,
	val isClose: Boolean = false
)
