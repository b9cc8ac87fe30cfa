package com.selmetec.youla.messenger.ui.chat

/**
 * Senders and readers of these extras must use the same key strings.
 */
const val KEY_CHAT_ENTITY = "key_chat_entity"
const val KEY_CHAT_PRESET_MESSAGE = "key_chat_preset_message"
