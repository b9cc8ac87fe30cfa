/*
 * Describes the confirmation step as a Parcelable screen. The router either clears back to it or
 * starts a new stack with it, and create() builds a DeliveryConfirmationFragment with the given
 * args attached.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.flow

import android.os.Bundle
import com.selmetec.youla.delivery.impl.internal.presentation.confirmation.DeliveryConfirmationArgs
import com.selmetec.youla.delivery.impl.internal.presentation.confirmation.DeliveryConfirmationFragment
import com.selmetec.youla.navigation.fm.FragmentCreator
import com.selmetec.youla.navigation.fm.FragmentScreen
import kotlinx.parcelize.Parcelize

@Parcelize
class DeliveryConfirmationScreen(
    private val args: DeliveryConfirmationArgs
) : FragmentScreen(DeliveryConfirmationFragment::class), FragmentCreator {
    override fun create(): DeliveryConfirmationFragment {
        return DeliveryConfirmationFragment().apply {
            arguments = Bundle().apply {
                // DeliveryConfirmationArgs may hold a null chosen point, as when the router shows
                // confirmation without a selection.
                putParcelable(DeliveryConfirmationArgs::class.simpleName, args)
            }
        }
    }
}
