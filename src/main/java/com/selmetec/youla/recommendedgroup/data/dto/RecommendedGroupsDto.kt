/*
 * Gson wrapper holding the recommended_groups array, which starts as an empty list.
 */
package com.selmetec.youla.recommendedgroup.data.dto

import com.google.gson.annotations.SerializedName

class RecommendedGroupsDto {
        @SerializedName("recommended_groups")
        var recommendedGroups: List<RecommendedGroupDto> = emptyList()
}
