/*
 * Contract for a tariff payment reply that exposes only its info block.
 */
package com.selmetec.youla.models.dto

import com.selmetec.youla.data.model.InfoResponse

interface TariffPayResponse {
    val infoResponse: InfoResponse
}
