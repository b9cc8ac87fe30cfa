/*
 * JSON key names for Verification's fields; changing either string changes which field is parsed.
 */
@file:JvmName("VerificationKt")

package com.selmetec.youla.models.user

internal const val VERIFICATION_TYPE_KEY = "type"
internal const val VERIFICATION_VK_FRIENDS_COUNT_KEY = "vk_friends_count"
