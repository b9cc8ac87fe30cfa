/*
 * Shared notification constants: channel ids, plus the extra keys and action that tie reply
 * intents to the reply receiver.
 */
@file:JvmName("NotificationManagerHelperKt")

package com.selmetec.youla.features.notification

//Константа идентификатора канала уведомлений для 8.0
internal const val YOULA_CHANNEL = "youla_common_channel"
internal const val REPLY_DATA = "com.selmetec.youla.reply_data"
internal const val REPLY_ACTION = "com.selmetec.youla.reply_action"
internal const val REPLY_EXTRA = "com.selmetec.youla.reply_extra"
internal const val PACKAGE = "com.selmetec.youla"

/**
 * Low-importance channel used for progress notifications.
 */
internal const val YOULA_UPLOAD_CHANNEL = "youla_upload_channel"
