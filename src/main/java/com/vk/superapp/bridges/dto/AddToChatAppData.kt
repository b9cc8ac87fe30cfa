/*
 * Data class with value equality holding an app ID, title, optional icon ID and description, and
 * hash.
 */
package com.vk.superapp.bridges.dto

data class AddToChatAppData(
    val appId: Long,
    val actionTitle: String,
    val iconId: Int?,
    val description: String?,
    val hash: String
)
