/*
 * Shows a service-request info popup built from the action's title and message, and returns it
 * already shown. A create-tariff button appears only when the action reports that a tariff must be
 * bought; a close button is always present. Dismiss and cancel both run dismissCallback.
 */
package com.selmetec.youla.product.island.presentation.popups

import android.content.Context
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.product.R
import com.selmetec.youla.product.island.presentation.mvi.IslandProductViewAction
import com.selmetec.youla.core.R as CoreR

fun IslandProductViewAction.ServiceRequest.ShowInfo.showServiceRequestPopup(
    context: Context,
    createTariffCallback: () -> Unit,
    dismissCallback: () -> Unit
) = PopupComponent.Builder(context)
    .setTexts(PopupComponent.Texts(
        title = title,
        description = message
    ))
    .apply {
        // Without a tariff the popup is informational, offering only the close button.
        if (needBuyTariff) {
            addButton(
                PopupComponent.Button(
                    text = context.resources.getString(R.string.product_tariff_onboarding_create_tariff),
                    type = PopupComponent.Button.Type.PRIMARY,
                    listener = {
                        createTariffCallback.invoke()
                    }
                )
            )
        }
    }
    .addButton(
        PopupComponent.Button(
            text = context.resources.getString(CoreR.string.close_),
            type = PopupComponent.Button.Type.SECONDARY
        )
    )
    .setOnDismissListener {
        dismissCallback.invoke()
    }
    .setOnCancelListener {
        dismissCallback.invoke()
    }
    .build()
    .apply {
        show()
    }
