/*
 * Immutable event carrying the string id of a mask; instances are equal when their ids match.
 */
package com.vk.superapp.browser.utils

public data class ApplyMaskEvent(
    val maskId: String
)
