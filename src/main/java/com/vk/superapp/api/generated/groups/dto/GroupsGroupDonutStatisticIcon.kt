/*
 * Gson-mapped icon identifiers for a donut statistic, each bound to its lowercase JSON string by
 * SerializedName and mirrored in value; Gson decodes an unrecognised string to null.
 */
package com.vk.superapp.api.generated.groups.dto

import com.google.gson.annotations.SerializedName

/**
 * Icon description
 *
 * Values: ARTICLES,COMMENT,PODCASTS,SUBSCRIBERS,WALL,CHATS
 */
enum class GroupsGroupDonutStatisticIcon(val value: String) {
    @SerializedName("articles")
    ARTICLES("articles"),
    @SerializedName("comment")
    COMMENT("comment"),
    @SerializedName("podcasts")
    PODCASTS("podcasts"),
    @SerializedName("subscribers")
    SUBSCRIBERS("subscribers"),
    @SerializedName("wall")
    WALL("wall"),
    @SerializedName("chats")
    CHATS("chats")
}
