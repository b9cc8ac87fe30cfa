package ru.albenix.amru.model.review

import java.io.Serializable

/**
 * Open Graph data of a review page; url is what the share action sends, and may be absent.
 */
data class ReviewOgMeta(
    val url: String?,
    val title: String?,
    val description: String?,
    val image: String?
) : Serializable
