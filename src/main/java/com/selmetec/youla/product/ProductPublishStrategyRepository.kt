/*
 * Requests a publish strategy for a category, subcategory, location and product from the products
 * API. It maps the response to a domain entity using the tariff action and analytics mappers, and
 * replaces any failure with a default entity.
 */
package com.selmetec.youla.product

import com.selmetec.youla.api.ProductsApi
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper
import com.selmetec.youla.product.data.dto.PublishStrategyRequestDto
import com.selmetec.youla.product.domain.model.PublishStrategyEntity
import com.selmetec.youla.product.domain.model.PublishStrategySource
import com.selmetec.youla.product.domain.model.defaultPublishStrategyEntity
import com.selmetec.youla.product.presentation.add_product.mapper.TariffInfoDtoToAnalyticsParamsMapper
import io.reactivex.Single
import javax.inject.Inject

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
        // An empty productId is sent as null, and the source becomes "archive", "edit" or null.
        // Because of onErrorReturnItem, any error from the request or the mapping reaches
        // subscribers as defaultPublishStrategyEntity instead of an error.
        return productApi.getPublishStrategy(PublishStrategyRequestDto(
                categoryId,
                subCategoryId,
                PublishStrategyRequestDto.LocationDto(
                        location.lat, location.lng
                ),
                productId.ifEmpty { null },
                source.toSourceParam()
        ))
                .map { it.toPublishStrategyEntity(tariffActionTypeMapper, tariffInfoDtoToAnalyticsParams) }
                .onErrorReturnItem(defaultPublishStrategyEntity)
    }
}
