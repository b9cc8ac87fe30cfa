/*
 * Converts the publish strategy response objects into domain entities, with one private function
 * per nested object, reached only through the public toPublishStrategyEntity. Server string codes
 * for the strategy type and detail type are matched exactly to enum values, with a fallback for
 * anything else. Optional nested objects stay null when absent. toSourceParam goes the other way,
 * turning a source into a request string.
 */
package com.selmetec.youla.product

import com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper
import com.selmetec.youla.product.data.dto.PublishStrategyDto
import com.selmetec.youla.product.data.dto.PublishStrategyDto.InfoDto
import com.selmetec.youla.product.data.dto.PublishStrategyDto.StrategyDto
import com.selmetec.youla.product.data.dto.PublishStrategyDto.TariffInfoDto
import com.selmetec.youla.product.domain.model.InfoEntity
import com.selmetec.youla.product.domain.model.PublishStrategyEntity
import com.selmetec.youla.product.domain.model.PublishStrategySource
import com.selmetec.youla.product.domain.model.StrategyEntity
import com.selmetec.youla.product.domain.model.StrategyEntity.Type
import com.selmetec.youla.product.domain.model.TariffInfoEntity
import com.selmetec.youla.product.presentation.add_product.mapper.TariffInfoDtoToAnalyticsParamsMapper

/**
 * Strategy and info are always converted; tariff info is converted only when present, otherwise
 * the entity gets null.
 */
fun PublishStrategyDto.toPublishStrategyEntity(
        tariffActionTypeMapper: TariffActionTypeMapper,
        tariffInfoDtoToAnalyticsParamsMapper: TariffInfoDtoToAnalyticsParamsMapper
) = PublishStrategyEntity(
        strategy.toStrategyEntity(),
        tariffInfo?.toTariffInfoEntity(tariffActionTypeMapper, tariffInfoDtoToAnalyticsParamsMapper),
        info.toInfoEntity()
)

private fun StrategyDto.toStrategyEntity() = StrategyEntity(
        type.toStrategyType(),
        description
)

/**
 * Matching is exact and case-sensitive, so an unknown or differently cased code such as
 * "Publish_List" falls to PUBLISH_LIST, the same result as "publish_list".
 */
private fun String.toStrategyType() = when (this) {
    "publish_list" -> Type.PUBLISH_LIST
    "tariff_upgrade" -> Type.TARIFF_UPGRADE
    "tariff_create" -> Type.TARIFF_CREATE
    "trial_tariff_create" -> Type.TRIAL_TARIFF_CREATE
    "tariff_inactive" -> Type.TARIFF_INACTIVE
    "trial_tariff_upgrade" -> Type.TRIAL_TARIFF_UPGRADE
    else -> Type.PUBLISH_LIST
}

/**
 * The analytics parameters are built from the whole tariff DTO, not only from the fields copied
 * before them.
 */
private fun TariffInfoDto.toTariffInfoEntity(
        tariffActionTypeMapper: TariffActionTypeMapper,
        tariffInfoDtoToAnalyticsParamsMapper: TariffInfoDtoToAnalyticsParamsMapper
) = TariffInfoEntity(
        id,
        offerUrl,
        cardId,
        paymentSelectionDescription,
        popupInactive?.toPopupInactiveEntity(tariffActionTypeMapper),
        tariffInfoDtoToAnalyticsParamsMapper.map(this)
)

private fun TariffInfoDto.PopupInactiveDto.toPopupInactiveEntity(
        tariffActionTypeMapper: TariffActionTypeMapper
) = TariffInfoEntity.PopupInactiveEntity(
        title,
        description,
        tariffActionTypeMapper.map(action)
)

private fun InfoDto.toInfoEntity() = InfoEntity(
        isPaid,
        buttonText,
        detail?.toDetailEntity()
)

private fun InfoDto.DetailDto.toDetailEntity() = InfoEntity.DetailEntity(
        type.toDetailType(),
        description,
        urlText,
        url,
        popup?.toPopupEntity()
)

private fun InfoDto.DetailDto.PopupDto.toPopupEntity() = InfoEntity.DetailEntity.PopupEntity(
        title,
        description
)

/**
 * Any code other than "tariff" or "popup", including a differently cased one, yields NONE.
 */
private fun String.toDetailType() = when (this) {
    "tariff" -> InfoEntity.DetailEntity.Type.TARIFF
    "popup" -> InfoEntity.DetailEntity.Type.POPUP
    else -> InfoEntity.DetailEntity.Type.NONE
}

/**
 * The receiver is nullable: null, and any source other than ARCHIVE or EDIT, map to null.
 */
fun PublishStrategySource?.toSourceParam() = when (this) {
    PublishStrategySource.ARCHIVE -> "archive"
    PublishStrategySource.EDIT -> "edit"
    else -> null
}
