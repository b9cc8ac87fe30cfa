/*
 * A date paired with a show count, stored in preferences as JSON.
 */
package com.selmetec.youla.infoblock.impl.internal.data

import com.google.gson.annotations.SerializedName

class VkSoftMigrationShowingCount(
    @SerializedName("date")
    val date: Long,
    @SerializedName("count")
    val count: Int
)
