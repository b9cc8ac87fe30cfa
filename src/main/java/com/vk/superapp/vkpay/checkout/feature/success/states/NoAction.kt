/*
 * Singleton Action whose style is NO_ACTION and that carries no title or callback.
 */
package com.vk.superapp.vkpay.checkout.feature.success.states

internal object NoAction : Action(style = StatusActionStyle.NO_ACTION)
