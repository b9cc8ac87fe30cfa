/*
 * Creates the popup fragment with its argument bundle; these keys must match those the fragment
 * reads and passes on to its view model.
 */
package com.selmetec.youla.payment_services.presentation.fragments

import android.os.Bundle

import com.selmetec.youla.payment_services.models.presentation.VasPopupAcceptPaymentItem

fun getPopupAcceptDialogFragment(
        item: VasPopupAcceptPaymentItem,
        interactorType: String
) = VasPopupAcceptDialogFragment().apply {
    arguments = Bundle().apply {
        putParcelable("y_extra_key_vas_popup_success_item", item)
        putString("y_extra_key_interactor_type", interactorType)
    }
}
