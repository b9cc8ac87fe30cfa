/*
 * Carries what the waiting popup shows: an item (null by default) and a close flag (false by
 * default).
 */
package com.selmetec.youla.presentation.viewmodels

import com.selmetec.youla.models.presentation.VasPopupWaitingPaymentItem

class VasWaitingPaymentState(
        val data: VasPopupWaitingPaymentItem? = null,
        val isClose: Boolean = false
)
