package com.vk.api.generated.groups.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseLinkButtonDto
import com.vk.api.generated.donut.dto.DonutGoalDto
import kotlinx.parcelize.Parcelize

@Parcelize
public data class GroupsGroupDonutGoalsDto(
    /**
     * Section title
     */
    @SerializedName("title")
    val title: String,
    /**
     * Donut goals count
     */
    @SerializedName("count")
    val count: Int,
    /**
     * List of donut goals
     */
    @SerializedName("items")
    val items: List<DonutGoalDto>,
    /**
     * Optional button to show all goals
     */
    @SerializedName("all_button")
    val allButton: BaseLinkButtonDto? = null,
) : Parcelable
