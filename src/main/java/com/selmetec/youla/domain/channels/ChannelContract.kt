/*
 * Shared string constants naming event types and payload keys for the channels package.
 */
package com.selmetec.youla.domain.channels

const val JSON_KEY_BUTTONS = "buttons"
const val EVENT_KEY = "event"
/**
 * Event names take a category:action form, as in chat:read or msg:new.
 */
const val EVENT_CHAT_READ = "chat:read"
const val EVENT_CHAT_UPDATE = "chat:update"
const val USER_ID ="user_id"
const val UNREAD_CHAT_KEY = "unread_chat"
const val COUNTERS_KEY = "counters"
const val CHAT_ID_KEY = "chat_id"
const val EVENT_SUGGEST_UNPUBLISH = "suggest:unpublish"
const val EVENT_USER_FACE_STATUS = "user:face_status"
const val EVENT_MSG_NEW = "msg:new"
const val NOTIFICATION_MODE_KEY = "notification_mode"
const val MESSAGE_TITLE ="title"
const val MESSAGE_BODY = "message_body"
const val EVENT_P2P_INCOMING = "p2p:incoming"
