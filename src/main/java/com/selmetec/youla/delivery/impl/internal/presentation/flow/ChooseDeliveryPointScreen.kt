/*
 * Describes the screen that opens ChooseDeliveryPointFragment within the delivery flow. It is
 * Parcelable so the navigation state can hold it, and create() builds a new fragment that carries
 * the given args.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.flow

import android.os.Bundle
import com.selmetec.youla.delivery.impl.internal.presentation.point.ChooseDeliveryPointArgs
import com.selmetec.youla.delivery.impl.internal.presentation.point.ChooseDeliveryPointFragment
import com.selmetec.youla.navigation.fm.FragmentCreator
import com.selmetec.youla.navigation.fm.FragmentScreen
import kotlinx.parcelize.Parcelize

@Parcelize
class ChooseDeliveryPointScreen(
    private val args: ChooseDeliveryPointArgs
) : FragmentScreen(ChooseDeliveryPointFragment::class), FragmentCreator {
    override fun create(): ChooseDeliveryPointFragment {
        return ChooseDeliveryPointFragment().apply {
            arguments = Bundle().apply {
                // The args go under the simple name of ChooseDeliveryPointArgs, so whatever reads
                // them must use that same key.
                putParcelable(ChooseDeliveryPointArgs::class.simpleName, args)
            }
        }
    }
}
