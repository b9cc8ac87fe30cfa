/*
 * Same three fields as OrdCustomMessage, but a separate type.
 */
package com.vk.superapp.browser.internal.bridges.js.features

public data class OrdCustomMessages(
    val isAddOrd: Boolean,
    val predId: String?,
    val erId: String?,
)
