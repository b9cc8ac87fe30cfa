/*
 * Turns a click on a recommended product tile into the intent that opens that product, filled from
 * the tile's metadata plus the location of the current filter. Only product metadata is handled;
 * any other kind of metadata throws. Clicks here send no analytics.
 */
package com.selmetec.youla.recommended_list.domain

import com.selmetec.youla.location.common.data.model.toEntityLocation
import com.selmetec.youla.core_item.models.ProductUIEvent
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.intent.ProductIntent
import com.selmetec.youla.interactor.product.AbstractProductClickInteractor
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.models.filters.ProductSource
import com.selmetec.youla.presentation.model.ProductMeta
import javax.inject.Inject

class RecommendedProductsClickInteractor @Inject constructor(
  private val rxFilterManager: RxFilterManager
) : AbstractProductClickInteractor() {

  /**
   * Left empty, so clicks in this list report nothing.
   */
  override fun sendAnalytics(event: ProductUIEvent.Click.ProductClick) {}

  override fun map(event: ProductUIEvent.Click.ProductClick): ProductIntent {
    val meta = event.meta
    // The filter is read at click time, so the intent carries whatever location is chosen at that
    // moment.
    val filter = rxFilterManager.getCurrentFilter()
    val intent = when (meta) {
      is ProductMeta.Product -> {
        ProductIntent().apply {
          withProductId(meta.productId)
          withOwnerId(meta.ownerId)
          withSource(ProductSource.TILE)
          withType(meta.type)
          withEngine(meta.engine)
          withLinkedId(meta.linkedId)
          // A filter without a location passes null here.
          withLocation(filter.location?.toEntityLocation())
          withPromotedFlag(meta.isPaidAd)
          withProductEntity(ProductEntity(meta))
          // referrer code of the recommended list
          withReferrerCode(29)
        }
      }
      else -> throw IllegalArgumentException("$meta is not supported yet")
    }
    return intent
  }
}
