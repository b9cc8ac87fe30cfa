package com.vk.superapp.api.dto.app

/**
 * As a data class, two tags are equal only when both id and name match.
 */
data class SearchTag(
    val id: Long,
    val name: String,
)
