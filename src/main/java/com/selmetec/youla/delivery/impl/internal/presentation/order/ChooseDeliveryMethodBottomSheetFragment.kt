/*
 * Shows a Compose list of delivery methods inside a fragment and reports the method the user picks
 * through a replaceable callback. onCreateView reads ChooseDeliveryMethodArgs from the fragment
 * arguments and passes them through renderThemedContent and renderDeliveryMethodList to
 * DeliveryMethodList. Clicks come back through notifyDeliveryTypeClicked to the fragment's
 * onDeliveryTypeClicked field, which does nothing until a caller assigns it.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.order

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import com.selmetec.youla.delivery.api.model.ChooseDeliveryMethodArgs
import com.selmetec.youla.delivery.api.model.DeliveryMethodType
import com.selmetec.youla.design_compose.theme.AppTheme
import com.selmetec.youla.design_compose.utils.contentView
import com.selmetec.youla.presentation.fragment.BaseFragment

internal class ChooseDeliveryMethodBottomSheetFragment : BaseFragment() {

    /**
     * The field is read when a click happens, not when the content is rendered. A handler assigned
     * after the view is built therefore still receives clicks.
     */
    var onDeliveryTypeClicked: (deliveryType: DeliveryMethodType) -> Unit =
        ::ignoreDeliveryTypeClick

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // This throws if the arguments are missing or hold nothing under the simple-name key. The
        // typed getter is used from API 33, and the deprecated untyped getter below that.
        val args = requireArguments().let { bundle ->
            val parcelable: Parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    ChooseDeliveryMethodArgs::class.simpleName,
                    ChooseDeliveryMethodArgs::class.java
                )!!
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable(ChooseDeliveryMethodArgs::class.simpleName)!!
            }
            // If a different Parcelable is stored under the key, this cast throws
            // ClassCastException.
            parcelable as ChooseDeliveryMethodArgs
        }

        return contentView {
            renderThemedContent(args, fragment = this)
        }
    }
}

@Composable
private fun renderThemedContent(
    args: ChooseDeliveryMethodArgs,
    fragment: ChooseDeliveryMethodBottomSheetFragment
) {
    AppTheme {
        renderDeliveryMethodList(args, fragment)
    }
}

@Composable
private fun renderDeliveryMethodList(
    args: ChooseDeliveryMethodArgs,
    fragment: ChooseDeliveryMethodBottomSheetFragment
) {
    DeliveryMethodList(
        args = args,
        onDeliveryTypeClicked = { deliveryType ->
            notifyDeliveryTypeClicked(fragment, deliveryType)
        }
    )
}

private fun notifyDeliveryTypeClicked(
    fragment: ChooseDeliveryMethodBottomSheetFragment,
    deliveryType: DeliveryMethodType,
) {
    fragment.onDeliveryTypeClicked(deliveryType)
}

private fun ignoreDeliveryTypeClick(deliveryType: DeliveryMethodType) = Unit
