/*
 * Bundles a status screen's display state with its action into one Serializable value for
 * initView.
 */
package com.vk.superapp.vkpay.checkout.feature.success

import com.vk.superapp.vkpay.checkout.feature.success.states.Action
import com.vk.superapp.vkpay.checkout.feature.success.states.StatusState
import java.io.Serializable

internal data class Status(
    val state: StatusState,
    val action: Action
) : Serializable
