package com.vk.superapp.api.dto.article

/**
 * An article a mini app asked to open, found by its link.
 */
data class WebArticle(
    val id: Long,
    val ownerId: Long,
    val url: String
)
