/*
 * Maps the plain get-by-link reply through Gson into a nullable count and a nullable article list.
 */
package com.vk.superapp.api.generated.articles.dto

import com.google.gson.annotations.SerializedName

data class ArticlesGetByLinkResponse(
    @SerializedName("count")
    val count: kotlin.Int? = null,
    @SerializedName("items")
    val items: kotlin.collections.List<ArticlesArticle>? = null,
)
