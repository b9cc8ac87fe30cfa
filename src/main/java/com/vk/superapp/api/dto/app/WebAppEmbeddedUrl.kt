package com.vk.superapp.api.dto.app

/**
 * originalUrl defaults to viewUrl when omitted; it is null only when null is passed explicitly.
 */
data class WebAppEmbeddedUrl(
    val viewUrl: String,
    val originalUrl: String? = viewUrl
)
