/*
 * Turns each banner choice DTO into a TariffActionChoice, copying title and description and taking
 * the action type from tariffActionType. Order and count are kept, and an empty list gives an
 * empty list.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.payment_services.domain.model.TariffActionChoice
import com.selmetec.youla.tariff.models.dto.TariffBannerChoice
import io.reactivex.functions.Function
import javax.inject.Inject

class TariffBannerChoicesMapper @Inject constructor() :
    Function<List<TariffBannerChoice>, List<TariffActionChoice>> {
    override fun apply(choices: List<TariffBannerChoice>): List<TariffActionChoice> {
        return choices.map {
            TariffActionChoice(
                title = it.title,
                description = it.description,
                actionType = it.tariffActionType
            )
        }
    }
}
