/*
 * Sealed, serializable status content: icon, optional title and required subtitle.
 */
package com.vk.superapp.vkpay.checkout.feature.success.states

import java.io.Serializable

internal sealed class StatusState(
    open val icon: Icon,
    open val title: String = "",
    open val subtitle: String
) : Serializable
