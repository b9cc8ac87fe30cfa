/*
 * Maps the donut placeholder JSON object through Gson: required text and link button, plus an
 * optional description.
 */
package com.vk.superapp.api.generated.articles.dto

import com.google.gson.annotations.SerializedName
import com.vk.superapp.api.generated.base.dto.BaseLinkButton

data class ArticlesArticleDonutPlaceholder(
    @SerializedName("text")
    val text: String,
    @SerializedName("button")
    val button: BaseLinkButton,
    @SerializedName("description")
    val description: String? = null,
)
