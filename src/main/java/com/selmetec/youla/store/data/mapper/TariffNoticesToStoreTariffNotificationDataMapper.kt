/*
 * Copies the store tariff notice from the query result into the domain notification model,
 * renaming description to message and userTariffId to tariffId.
 */
package com.selmetec.youla.store.data.mapper

import com.selmetec.youla.StoreTariffNotificationQuery
import com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper
import com.selmetec.youla.store.domain.models.StoreTariffNotificationData

import javax.inject.Inject

class TariffNoticesToStoreTariffNotificationDataMapper @Inject constructor(
    private val actionTypeMapper: TariffActionTypeMapper
) {

    fun map(notices: StoreTariffNotificationQuery.Store): StoreTariffNotificationData {
        // Only the action type is converted, through the payment-services mapper; the other fields
        // are copied unchanged.
        val actionType = actionTypeMapper.map(notices.actionType)
        return StoreTariffNotificationData(
            title = notices.title,
            message = notices.description,
            buttonText = notices.buttonText,
            actionType = actionType,
            tariffId = notices.userTariffId
        )
    }
}
