/*
 * JSON key names, declared const so that Verification's SerializedName annotations can reference
 * them.
 */
@file:JvmName("VerificationKt")

package com.selmetec.youla.data.model.user

const val VERIFICATION_TYPE_KEY = "type"
const val VERIFICATION_VK_FRIENDS_COUNT_KEY = "vk_friends_count"
