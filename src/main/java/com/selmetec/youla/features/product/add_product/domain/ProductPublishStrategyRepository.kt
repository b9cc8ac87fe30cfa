/*
 * Fetches the publish strategy for a product from the products API and maps the response DTO tree
 * into domain entities. Mapping is lenient: unrecognised type strings fall back to defaults, and
 * optional nested objects stay null. Any error produces defaultPublishStrategyEntity instead of
 * failing.
 */
package com.selmetec.youla.features.product.add_product.domain

import com.selmetec.youla.features.product.add_product.data.PublishStrategyRequestDto
import com.selmetec.youla.features.product.add_product.presentation.mapper.TariffInfoDtoToAnalyticsParamsMapper
import com.selmetec.youla.features.product.common.data.ProductsApi
import com.selmetec.youla.features.product.details.domain.model.PublishStrategyEntity
import com.selmetec.youla.features.product.details.domain.model.PublishStrategySource
import com.selmetec.youla.features.product.details.domain.model.defaultPublishStrategyEntity
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper
import io.reactivex.Single
import javax.inject.Inject
import com.selmetec.youla.features.product.add_product.data.PublishStrategyDto
import com.selmetec.youla.features.product.details.domain.model.InfoEntity
import com.selmetec.youla.features.product.details.domain.model.StrategyEntity
import com.selmetec.youla.features.product.details.domain.model.TariffInfoEntity

class ProductPublishStrategyRepository @Inject constructor(
    private val productApi: ProductsApi,
    private val tariffActionTypeMapper: TariffActionTypeMapper,
    private var tariffInfoDtoToAnalyticsParams: TariffInfoDtoToAnalyticsParamsMapper
) {

    fun getPublishStrategy(
        categoryId: Int,
        subCategoryId: Int,
        location: ExtendedLocation,
        productId: String,
        source: PublishStrategySource
    ): Single<PublishStrategyEntity> {
        // takeIf turns an empty product id into null, so the request never carries "".
        // onErrorReturnItem comes after the map, so errors from both the request and the mapping
        // become defaultPublishStrategyEntity. Subscribers never see an error, and the result does
        // not show whether the server was reached.
        return productApi.getPublishStrategy(
            PublishStrategyRequestDto(
                categoryId,
                subCategoryId,
                PublishStrategyRequestDto.LocationDto(location.lat, location.lng),
                productId = productId.takeIf { it.isNotEmpty() },
                source = source.toSourceKey()
            )
        ).map { it.toPublishStrategyEntity(tariffActionTypeMapper, tariffInfoDtoToAnalyticsParams)  }
         .onErrorReturnItem(defaultPublishStrategyEntity)
    }
}

// Key of the source sent to the server; null when there is no known source.
fun PublishStrategySource?.toSourceKey(): String? = when (this) {
    PublishStrategySource.ARCHIVE -> "archive"
    PublishStrategySource.EDIT -> "edit"
    else -> null
}

/**
 * strategy and info are always mapped. When tariffInfo is absent, the entity's tariffInfo is null,
 * and the analytics class then sends it as JSON null.
 */
fun PublishStrategyDto.toPublishStrategyEntity(
    tariffActionTypeMapper: TariffActionTypeMapper,
    tariffInfoDtoToAnalyticsParamsMapper: TariffInfoDtoToAnalyticsParamsMapper
): PublishStrategyEntity = PublishStrategyEntity(
    strategy = strategy.toStrategyEntity(),
    tariffInfo = tariffInfo?.toTariffInfoEntity(tariffActionTypeMapper, tariffInfoDtoToAnalyticsParamsMapper),
    info = info.toInfoEntity()
)

/**
 * The mapper builds analyticsParams from the whole DTO, not from the fields copied here. New DTO
 * fields therefore reach analytics only if that mapper reads them.
 */
private fun PublishStrategyDto.TariffInfoDto.toTariffInfoEntity(
    tariffActionTypeMapper: TariffActionTypeMapper,
    tariffInfoDtoToAnalyticsParamsMapper: TariffInfoDtoToAnalyticsParamsMapper
): TariffInfoEntity = TariffInfoEntity(
    id = id,
    offerUrl = offerUrl,
    cardId = cardId,
    paymentSelectionDescription = paymentSelectionDescription,
    popupInactive = popupInactive?.toPopupInactiveEntity(tariffActionTypeMapper),
    analyticsParams = tariffInfoDtoToAnalyticsParamsMapper.map(this)
)

private fun PublishStrategyDto.StrategyDto.toStrategyEntity(): StrategyEntity = StrategyEntity(
    type = type.toStrategyType(),
    description = description
)

/**
 * TariffActionTypeMapper converts the raw action value; how unknown actions are handled is decided
 * there, not in this file.
 */
private fun PublishStrategyDto.TariffInfoDto.PopupInactiveDto.toPopupInactiveEntity(
    tariffActionTypeMapper: TariffActionTypeMapper
): TariffInfoEntity.PopupInactiveEntity = TariffInfoEntity.PopupInactiveEntity(
    title = title,
    description = description,
    action = tariffActionTypeMapper.map(action)
)

private fun PublishStrategyDto.InfoDto.toInfoEntity(): InfoEntity = InfoEntity(
    isPaid = isPaid,
    buttonText = buttonText,
    detail = detail?.toDetailEntity()
)

private fun PublishStrategyDto.InfoDto.DetailDto.toDetailEntity(): InfoEntity.DetailEntity =
    InfoEntity.DetailEntity(
        type = type.toDetailType(),
        description = description,
        urlText = urlText,
        url = url,
        popup = popup?.toPopupEntity()
    )

private fun PublishStrategyDto.InfoDto.DetailDto.PopupDto.toPopupEntity(): InfoEntity.DetailEntity.PopupEntity =
    InfoEntity.DetailEntity.PopupEntity(
        title = title,
        description = description
    )

/**
 * Matching is exact and case-sensitive. Any other string becomes PUBLISH_LIST: for example,
 * "tariff_renew" or "Tariff_create" both yield PUBLISH_LIST, and analytics reports them as
 * publish_list.
 */
private fun String.toStrategyType(): StrategyEntity.Type = when (this) {
    "publish_list" -> StrategyEntity.Type.PUBLISH_LIST
    "tariff_create" -> StrategyEntity.Type.TARIFF_CREATE
    "tariff_upgrade" -> StrategyEntity.Type.TARIFF_UPGRADE
    "trial_tariff_create" -> StrategyEntity.Type.TRIAL_TARIFF_CREATE
    "trial_tariff_upgrade" -> StrategyEntity.Type.TRIAL_TARIFF_UPGRADE
    "tariff_inactive" -> StrategyEntity.Type.TARIFF_INACTIVE
    else -> StrategyEntity.Type.PUBLISH_LIST
}

/**
 * Any value other than the three listed, including a different letter case, becomes NONE, just
 * like "none".
 */
private fun String.toDetailType(): InfoEntity.DetailEntity.Type = when (this) {
    "none" -> InfoEntity.DetailEntity.Type.NONE
    "popup" -> InfoEntity.DetailEntity.Type.POPUP
    "tariff" -> InfoEntity.DetailEntity.Type.TARIFF
    else -> InfoEntity.DetailEntity.Type.NONE
}
