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
