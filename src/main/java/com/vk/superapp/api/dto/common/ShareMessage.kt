/*
 * Holds message text with an optional user id; equality and hashing cover both fields.
 */
package com.vk.superapp.api.dto.common

data class ShareMessage(val userId: Long?, val text: String)
