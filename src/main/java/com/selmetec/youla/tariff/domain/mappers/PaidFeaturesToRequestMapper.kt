/*
 * Flattens feature parameter lists grouped by key into one request list. The keys are dropped, and
 * the order follows map iteration, then each list's order.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.tariff.models.domain.TariffPaidFeatureParams
import com.selmetec.youla.tariff.models.domain.toRequestParams
import com.selmetec.youla.tariff.models.dto.TariffPaidFeatureRequest
import javax.inject.Inject

class PaidFeaturesToRequestMapper @Inject constructor() {

    fun map(
            list: Map<String, List<TariffPaidFeatureParams>>
    ): List<TariffPaidFeatureRequest> {
        val requestList = mutableListOf<TariffPaidFeatureRequest>()
        list.forEach {
            it.value.forEach {
                requestList.add(it.toRequestParams())
            }
        }
        return requestList
    }


}
