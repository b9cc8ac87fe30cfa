/*
 * Holds a message text and its error, both null by default.
 */
package com.selmetec.youla.features.service_request.presentation

data class MessageItem(
    val value: String? = null,
    val error: String? = null
)
