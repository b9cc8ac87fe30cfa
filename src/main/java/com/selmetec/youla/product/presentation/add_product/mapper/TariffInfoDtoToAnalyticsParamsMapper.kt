/*
 * Serializes the whole tariff info DTO into one JSON string with the injected Gson; nothing is
 * filtered or renamed here.
 */
package com.selmetec.youla.product.presentation.add_product.mapper

import com.selmetec.youla.product.data.dto.PublishStrategyDto
import com.google.gson.Gson
import javax.inject.Inject

class TariffInfoDtoToAnalyticsParamsMapper @Inject constructor(
    private val gson: Gson
) {
    fun map(tariffInfo: PublishStrategyDto.TariffInfoDto): String =
        gson.toJson(tariffInfo)
}
