/*
 * Holds an article's donut data as parsed by Gson: a required is_donut flag and an optional
 * placeholder.
 */
package com.vk.superapp.api.generated.articles.dto

import com.google.gson.annotations.SerializedName

data class ArticlesArticleDonut(
    @SerializedName("is_donut")
    val isDonut: kotlin.Boolean,
    @SerializedName("placeholder")
    val placeholder: ArticlesArticleDonutPlaceholder? = null,
)
