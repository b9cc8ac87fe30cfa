/*
 * Describes the delivery address step as a navigable screen. The router pushes it or swaps it in,
 * and create() builds a fresh DeliveryAddressFragment each time with the screen's args placed in
 * its arguments Bundle.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.flow

import android.os.Bundle
import com.selmetec.youla.delivery.impl.internal.presentation.address.DeliveryAddressArgs
import com.selmetec.youla.delivery.impl.internal.presentation.address.DeliveryAddressFragment
import com.selmetec.youla.delivery.impl.internal.presentation.confirmation.DeliveryConfirmationFragment
import com.selmetec.youla.navigation.fm.FragmentCreator
import com.selmetec.youla.navigation.fm.FragmentScreen
import kotlinx.parcelize.Parcelize

/**
 * The fragment class passed to FragmentScreen is the same one as the fragment that create()
 * builds.
 */
@Parcelize
class DeliveryAddressScreen(
    private val args: DeliveryAddressArgs
) : FragmentScreen(DeliveryAddressFragment::class), FragmentCreator {
    override fun create(): DeliveryAddressFragment {
        return DeliveryAddressFragment().apply {
            arguments = Bundle().apply {
                // The key is the simple name of DeliveryAddressArgs, so any reader of this Bundle
                // must look up that exact string.
                putParcelable(DeliveryAddressArgs::class.simpleName, args)
            }
        }
    }
}
