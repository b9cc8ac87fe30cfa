package com.vk.superapp.api.dto.group

import com.vk.superapp.api.dto.app.AppIntent

/**
 * Группа разрешила писать сообщение? Как писать, если не разрешила
 */
data class WebGroupMessageStatus(
    val isAllowed: Boolean,
    val intents: List<AppIntent>
)
