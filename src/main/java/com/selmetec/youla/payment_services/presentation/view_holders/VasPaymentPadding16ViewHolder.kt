/*
 * Declares a holder type for VasPaymentPadding16 items, with no fields or bind logic of its own.
 */
package com.selmetec.youla.payment_services.presentation.view_holders

import android.view.View
import com.selmetec.youla.payment_services.models.presentation.VasPaymentPadding16
import com.selmetec.youla.presentation.adapters.YViewHolder

class VasPaymentPadding16ViewHolder(view: View) : YViewHolder<VasPaymentPadding16>(view)
