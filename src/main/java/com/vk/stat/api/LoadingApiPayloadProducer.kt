/*
 * Declares a single method that supplies an app-loading API payload for statistics.
 */
package com.vk.stat.api

import com.vk.stat.scheme.SchemeStat

interface LoadingApiPayloadProducer {
    fun generatePayload(): SchemeStat.TypeAppLoadingApi.Payload
}
