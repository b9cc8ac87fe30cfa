package com.selmetec.youla.tariff.data.repository

import com.selmetec.youla.tariff.domain.mappers.TariffActionPlaceMapper
import com.selmetec.youla.tariff.domain.mappers.TariffActionTypeMapper
import com.selmetec.youla.tariff.domain.mappers.TariffPlanActionStyleMapper
import com.selmetec.youla.tariff.domain.mappers.toTariffActionEntity
import com.selmetec.youla.tariff.domain.mappers.toTariffEntity
import com.selmetec.youla.tariff.domain.mappers.toUserCardEntity
import com.selmetec.youla.tariff.domain.model.TariffInfoEntity
import com.selmetec.youla.tariff.models.dto.TariffInfoDto

/**
 * Null tariffs and user card stay null in the entity. Actions are mapped one-to-one in their
 * original order, each with the same three mappers.
 */
internal fun TariffInfoDto.toTariffInfoEntity(
    tariffPlanActionStyleMapper: TariffPlanActionStyleMapper,
    tariffActionTypeMapper: TariffActionTypeMapper,
    tariffActionPlaceMapper: TariffActionPlaceMapper
): TariffInfoEntity {
    return TariffInfoEntity(
        showAction = parseShowAction(showAction),
        activeTariff = this.tariffActive?.toTariffEntity(),
        deferredTariff = this.tariffDeferred?.toTariffEntity(),
        payForTariff = this.tariffForPayment?.toTariffEntity(),
        userCard = this.userCard?.toUserCardEntity(),
        actions = this.actions.map {
            it.toTariffActionEntity(tariffPlanActionStyleMapper, tariffActionTypeMapper, tariffActionPlaceMapper)
        }
    )
}

/**
 * Matching is exact and case-sensitive. Null or any unrecognised value falls back to
 * OPEN_TARIFF_PLANS, so new server values never fail parsing.
 */
private fun parseShowAction(showAction: String?): TariffInfoEntity.ShowAction {
    return when (showAction) {
        "tariff_list" -> TariffInfoEntity.ShowAction.TARIFF_LIST
        "open_tariff_main_page" -> TariffInfoEntity.ShowAction.OPEN_TARIFF_MAIN_PAGE
        else -> TariffInfoEntity.ShowAction.OPEN_TARIFF_PLANS
    }
}
