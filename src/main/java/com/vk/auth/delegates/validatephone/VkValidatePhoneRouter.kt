/*
 * Moves from phone confirmation into the auth activity: it builds an explicit intent for the
 * bridge's auth activity class, marks whether the enter-phone screen is disabled, attaches the
 * router info and optional tracking elements, then starts it from the stored context.
 */
package com.vk.auth.delegates.validatephone

import android.content.Context
import android.content.Intent
import com.vk.auth.AuthIntentHelper
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.RegistrationTrackingElement
import com.vk.auth.VkValidatePhoneRouterInfo
import com.vk.auth.internal.AuthLibBridge

/**
 * Opens the auth activity after phone confirmation.
 */
class VkValidatePhoneRouter(
    private val context: Context,
    private val disableEnterPhoneScreen: Boolean,
    private val trackingElementsProvider: (() -> List<RegistrationTrackingElement>)?,
) : VkValidatePhoneContract.Router {

    override fun openAuthAfterPhoneConfirmation(data: VkValidatePhoneRouterInfo) {
        val intent = DefaultAuthActivity.addValidatePhoneData(
            intent = AuthIntentHelper.putEnterPhoneScreen(
                intent = Intent(context, AuthLibBridge.authActivityClass),
                isDisabled = disableEnterPhoneScreen
            ),
            routerInfo = data
        )
        // Tracking elements are added only when a provider was supplied; it is called at
        // navigation time, so the intent gets the elements it returns then.
        trackingElementsProvider?.let { elementsProvider ->
            elementsProvider()?.let { elements ->
                DefaultAuthActivity.addTrackingElements(
                    intent = intent,
                    elements = elements
                )
            }
        }
        context.startActivity(intent)
    }
}
