/*
 * Styles an Action can take; NoAction always uses NO_ACTION.
 */
package com.vk.superapp.vkpay.checkout.feature.success.states

internal enum class StatusActionStyle {
    PRIMARY, TERTIARY, NO_ACTION
}
