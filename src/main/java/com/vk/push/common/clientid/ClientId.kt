/*
 * Pairs a client identifier string with the type that describes it.
 */
package com.vk.push.common.clientid

data class ClientId(
    val clientIdValue: String,
    val clientIdType: ClientIdType
)
