/*
 * Turns a product click in the push product list into a ProductIntent. The intent combines the
 * item's metadata, the current filter's location and the product source from the injected settings
 * holder. Analytics sending is left empty.
 */
package com.selmetec.youla.push_product_list.domain

import com.selmetec.youla.location.common.data.model.toEntityLocation
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.core_item.models.ProductUIEvent
import com.selmetec.youla.intent.ProductIntent
import com.selmetec.youla.interactor.product.AbstractProductClickInteractor
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.presentation.model.ProductItemMeta
import com.selmetec.youla.presentation.model.ProductMeta
import javax.inject.Inject

class PushProductListClickInteractor @Inject constructor(
    private val rxFilterManager: RxFilterManager,
    private val settings: PushProductListSettingsHolder
): AbstractProductClickInteractor() {

    override fun map(event: ProductUIEvent.Click.ProductClick): ProductIntent {
        val meta = event.meta
        // The filter is read on every click, so the intent carries the location as it is at click
        // time; a null filter location is passed on as null.
        val currentFilter = rxFilterManager.getCurrentFilter()
        return when (meta) {
            is ProductItemMeta -> {
                // Besides the individual fields, the whole meta is also wrapped in a
                // ProductEntity, and the source comes from whichever settings holder was injected.
                ProductIntent()
                    .withProductId(meta.productId)
                    .withOwnerId(meta.ownerId)
                    .withType(meta.type)
                    .withEngine(meta.engine)
                    .withLinkedId(meta.linkedId)
                    .withLocation(currentFilter.location?.toEntityLocation())
                    .withPromotedFlag(meta.isPaidAd)
                    .withProductEntity(ProductEntity(meta))
                    .withSource(settings.productSource)
            }

            else -> throw IllegalArgumentException("$meta is not supported yet")
        }
    }

    override fun sendAnalytics(event: ProductUIEvent.Click.ProductClick) {

    }
}
