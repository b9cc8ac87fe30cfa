package com.selmetec.youla.product.island.dependencies

import android.content.Intent
import com.selmetec.youla.data.model.product.AnalyticsIdsBox

/**
 * Maps an Android Intent to a non-null AnalyticsIdsBox synchronously.
 */
interface ProductAnalyticsIdsBoxMapper {
    fun map(from: Intent): AnalyticsIdsBox
}
