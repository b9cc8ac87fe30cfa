/*
 * Holds the JSON key names that SettingsEntity maps its properties to; JvmName fixes the class
 * name Java callers see.
 */
@file:JvmName("SettingsEntityKt")

package com.selmetec.youla.data.model.entity

const val DISPLAY_CHAT_ENABLED = "display_chat"
const val DISPLAY_PHONE_ENABLED = "display_phone"
const val USER_LOCATION = "location"
const val PRODUCT_PUSH_ENABLED = "product_status_push_enabled"
const val MESSAGES_PUSH_ENABLED = "messages_push_enabled"
/**
 * This key's wording differs from interestPushEnabled, the property it feeds.
 */
const val INTEREST_PUSH_ENABLED = "buyer_interest_notification_enabled"
const val FAVORITE_PUSH_ENABLED = "favorite_push_enabled"
const val SUBSCRIPTION_PUSH_ENABLED = "subscription_push_enabled"
const val IMPORTANT_SMS_ENABLED = "important_sms_enabled"
const val VK_WORK_SEND_VACANCY = "vk_work_send_vacancy"
