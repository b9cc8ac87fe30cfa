/*
 * Converts stored benefit parameters, keyed by benefit key, into a request list. When a selection
 * exists, its request comes first and carries the userBenefitId of the stored entry with the same
 * key. That entry is not added a second time. The remaining entries follow in map iteration order.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.tariff.TariffContract
import com.selmetec.youla.tariff.models.domain.TariffBenefitParams
import com.selmetec.youla.tariff.models.domain.TariffSelectedData
import com.selmetec.youla.tariff.models.domain.toRequestParams
import com.selmetec.youla.tariff.models.dto.TariffBenefitRequest
import javax.inject.Inject

class BenefitListToRequestMapper @Inject constructor() {

    fun map(
            list: Map<String, TariffBenefitParams>,
            selectedData: TariffSelectedData? = null,
    ): List<TariffBenefitRequest> {
        val requestList = mutableListOf<TariffBenefitRequest>()
        // A non-empty selection must have category and geoType set, or the !! calls throw
        // NullPointerException.
        if (selectedData != null && selectedData.isNotEmpty()) {
            val firstKeyItem: String = TariffContract.KEY.generateBenefitKey(selectedData.category!!.slug, selectedData.geoType!!.id)
            val benefitParams = list.get(firstKeyItem)
            if (benefitParams != null) {
                requestList.add(selectedData.toRequestParams()
                        .copy(userBenefitId = benefitParams.userBenefitId))
            } else {
                requestList.add(selectedData.toRequestParams())
            }
            // Skips the key already covered by the selection, so that benefit is not sent twice.
            list.forEach { if (it.key != firstKeyItem) requestList.add(it.value.toRequestParams()) }
        } else {
            list.forEach { requestList.add(it.value.toRequestParams()) }
        }
        return requestList
    }


}
