/*
 * Defines shared string constants for channel messages. EVENT_KEY names the field holding the
 * event type, and the EVENT_ values are the event types checked against it. The remaining
 * constants are further key names.
 */
package com.selmetec.youla.channels

const val EVENT_KEY = "event"
const val EVENT_USER_FACE_STATUS = "user:face_status"
const val EVENT_CHAT_READ = "chat:read"
const val EVENT_CHAT_UPDATE = "chat:update"
const val EVENT_MSG_NEW = "msg:new"
const val EVENT_P2P_INCOMING = "p2p:incoming"
const val EVENT_PRODUCT_LOTTERY_VAS_CAN_PLAY = "product:lottery_vas_can_play"
const val EVENT_SUGGEST_UNPUBLISH = "suggest:unpublish"

const val COUNTERS_KEY = "counters"
const val UNREAD_CHAT_KEY = "unread_chat"
const val CHAT_ID_KEY = "chat_id"
const val NOTIFICATION_MODE_KEY = "notification_mode"
const val MESSAGE_TITLE = "title"
const val MESSAGE_BODY = "message_body"
const val USER_ID = "user_id"
const val JSON_KEY_BUTTONS = "buttons"
