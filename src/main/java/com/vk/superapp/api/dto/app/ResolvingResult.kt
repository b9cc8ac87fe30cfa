/*
 * Pairs a resolved mini app with its embedded URL and a group id that defaults to 0.
 */
package com.vk.superapp.api.dto.app

import com.vk.external.miniapp.net.app.WebApiApplication

data class ResolvingResult(
    val app: WebApiApplication,
    val embeddedUrl: WebAppEmbeddedUrl,
    val groupId: Long = 0,
)
