/*
 * Serializes the tariff info DTO into a JSON string with the injected Gson, so the output follows
 * Gson's field mapping for that class.
 */
package com.selmetec.youla.features.product.add_product.presentation.mapper

import com.selmetec.youla.features.product.add_product.data.PublishStrategyDto
import com.google.gson.Gson
import javax.inject.Inject

class TariffInfoDtoToAnalyticsParamsMapper @Inject constructor(
    private val gson: Gson
) {

    fun map(tariffInfo: PublishStrategyDto.TariffInfoDto): String {
        return gson.toJson(tariffInfo)
    }
}
