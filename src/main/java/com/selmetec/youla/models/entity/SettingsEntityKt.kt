/*
 * JSON key names for user settings: push and SMS notification switches, whether chat and phone are
 * displayed, and location. Java sees these as SettingsEntityKt.
 */
@file:JvmName("SettingsEntityKt")

package com.selmetec.youla.models.entity

// settings entity fields
const val PRODUCT_PUSH_ENABLED = "product_status_push_enabled"
const val SUBSCRIPTION_PUSH_ENABLED = "subscription_push_enabled"
const val MESSAGES_PUSH_ENABLED = "messages_push_enabled"
const val IMPORTANT_SMS_ENABLED = "important_sms_enabled"
const val FAVORITE_PUSH_ENABLED = "favorite_push_enabled"
const val DISPLAY_CHAT_ENABLED = "display_chat"
const val DISPLAY_PHONE_ENABLED = "display_phone"
/**
 * The constant name differs from its key, buyer_interest_notification_enabled.
 */
const val INTEREST_PUSH_ENABLED = "buyer_interest_notification_enabled"
/**
 * The same string as DELIVERY_LOCATION, kept as a separate constant.
 */
const val USER_LOCATION = "location"
