/*
 * Bundles a group id, its app intents and an optional key that defaults to null.
 */
package com.vk.superapp.common.js.bridge.impl.data

import com.vk.superapp.api.dto.app.AppIntent

internal data class AllowMessagesFromGroupParams(
   val groupId: Long,
   val intents: List<AppIntent>,
   val key: String? = null
)
