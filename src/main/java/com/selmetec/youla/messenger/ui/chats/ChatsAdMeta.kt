/*
 * Carries banner type, type and slot id as adapter item metadata.
 */
package com.selmetec.youla.messenger.ui.chats

import com.selmetec.youla.presentation.model.AdapterItemMeta

data class ChatsAdMeta(
    val bannerType: String,
    val type: String,
    val slotId: Any
) : AdapterItemMeta
