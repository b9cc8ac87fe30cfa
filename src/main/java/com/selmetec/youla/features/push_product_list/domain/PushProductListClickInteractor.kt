/*
 * Turns a click on a product in the push product list into a ProductIntent. It copies identifiers
 * from the clicked item's meta and takes the location from the filter that RxFilterManager
 * currently holds. It also tags the intent with the analytics source of the injected settings
 * holder.
 */
package com.selmetec.youla.features.push_product_list.domain

import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.features.feed.domain.AbstractProductClickInteractor
import com.selmetec.youla.features.product.details.presentation.ProductIntent
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.presentation.adapters.product.model.ProductItemMeta
import com.selmetec.youla.presentation.model.ProductMeta
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class PushProductListClickInteractor @Inject constructor(
    private val rxFilterManager: RxFilterManager,
    private val settings: PushProductListSettingsHolder
) : AbstractProductClickInteractor() {

    /**
     * Does nothing, so this interactor sends no click analytics itself.
     */
    override fun sendAnalytics(meta: ProductMeta) {
    }

    override fun map(meta: ProductMeta): ProductIntent {
        val params = rxFilterManager.getCurrentFilter()
        val intent: ProductIntent
        if (meta is ProductItemMeta) {
            intent = ProductIntent().withProductId(meta.productId)
                .withOwnerId(meta.ownerId)
                .withType(meta.type)
                .withEngine(meta.engine)
                .withLinkedId(meta.linkedId)
                .withLocation(params.location)
                .withProductEntity(ProductEntity(meta))
                .withSource(settings.productSource)
        } else {
            // Any meta other than ProductItemMeta ends the mapping with IllegalArgumentException.
            throw IllegalArgumentException("$meta is not supported yet")
        }
        return intent
    }
}
