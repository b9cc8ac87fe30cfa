/*
 * Gson-mapped pair of StatisticsInfoDialogModel entries read from the "views" and "shows" keys.
 */
package com.selmetec.youla.features.product.statistic.data

import com.selmetec.youla.models.StatisticsInfoDialogModel
import com.google.gson.annotations.SerializedName

class StatisticsInfoWrapper(
    @SerializedName("views")
    val views: StatisticsInfoDialogModel,

    @SerializedName("shows")
    val shows: StatisticsInfoDialogModel
)
