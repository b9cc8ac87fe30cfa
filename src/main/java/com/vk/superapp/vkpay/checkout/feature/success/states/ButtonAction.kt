/*
 * Status action holding a style, a button title and a callback lambda.
 */
package com.vk.superapp.vkpay.checkout.feature.success.states

internal data class ButtonAction(
    override val style: StatusActionStyle,
    val title: String,
    val action: () -> Unit
) : Action(style = style)
