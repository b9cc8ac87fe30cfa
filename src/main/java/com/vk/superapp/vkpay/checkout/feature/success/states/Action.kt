/*
 * Sealed, serializable base for status actions, each exposing a StatusActionStyle.
 */
package com.vk.superapp.vkpay.checkout.feature.success.states

import java.io.Serializable

internal sealed class Action(open val style: StatusActionStyle) : Serializable
