/*
 * Value with an isAddOrd flag plus nullable predId and erId.
 */
package com.vk.superapp.browser.internal.bridges.js.features

public data class OrdCustomMessage(
    val isAddOrd: Boolean,
    val predId: String?,
    val erId: String?,
)
