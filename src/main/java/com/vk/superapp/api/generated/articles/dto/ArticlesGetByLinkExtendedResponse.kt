/*
 * Maps the extended get-by-link reply through Gson, carrying the matched articles alongside the
 * user profiles and groups returned with them.
 */
package com.vk.superapp.api.generated.articles.dto

import com.google.gson.annotations.SerializedName
import com.vk.superapp.api.generated.groups.dto.GroupsGroup
import com.vk.superapp.api.generated.users.dto.UsersUserFull

/**
 * Every field is nullable with a null default, so callers must check each one before use.
 */
data class ArticlesGetByLinkExtendedResponse(
    @SerializedName("count")
    val count: kotlin.Int? = null,
    @SerializedName("items")
    val items: kotlin.collections.List<ArticlesArticle>? = null,
    @SerializedName("profiles")
    val profiles: kotlin.collections.List<UsersUserFull>? = null,
    @SerializedName("groups")
    val groups: kotlin.collections.List<GroupsGroup>? = null,
)
