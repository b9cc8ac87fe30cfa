/*
 * Gson maps the JSON keys "views" and "shows" onto two StatisticsInfoDialogModel fields; as a
 * plain class, it has no value equality.
 */
package com.selmetec.youla.models

import com.google.gson.annotations.SerializedName

class StatisticsInfoWrapper(
        @SerializedName("views")
        val views: StatisticsInfoDialogModel,
        @SerializedName("shows")
        val shows: StatisticsInfoDialogModel
)
