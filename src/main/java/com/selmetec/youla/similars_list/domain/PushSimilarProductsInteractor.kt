/*
 * Loads products similar to a given product and turns them into list items for a push product
 * list. loadList builds the request from the product id, the current user id and the refresh flag.
 * transform maps each entity to a tile, and any error becomes a single empty item.
 */
package com.selmetec.youla.similars_list.domain

import com.selmetec.youla.di.qualifier.feed.MainQualifier
import com.selmetec.youla.feed.mapper.ProductTileFromEntityMapper
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.YAdapterItemFactory
import com.selmetec.youla.providers.CurrentUserInfoProvider
import com.selmetec.youla.push_product_list.domain.PushProductListInteractor
import com.selmetec.youla.push_product_list.domain.PushProductListParams
import com.selmetec.youla.similars_list.data.SimilarProductsRepository
import com.selmetec.youla.similars_list.data.model.SimilarProductsRequestParams
import com.selmetec.youla.similars_list.domain.model.ProductSimilars
import io.reactivex.Flowable
import javax.inject.Inject

class PushSimilarProductsInteractor @Inject constructor(
        private val currentUserInfoProvider: CurrentUserInfoProvider,
        private val repository: SimilarProductsRepository,
        @MainQualifier private val mapper: ProductTileFromEntityMapper,
        private val throwableItemFactory: YAdapterItemFactory
) : PushProductListInteractor {

    override fun loadList(params: PushProductListParams, refresh: Boolean): Flowable<List<AdapterItem>> {
        // Throws IllegalArgumentException when the params carry no product id.
        require(params.productId != null)
        val requestParams = SimilarProductsRequestParams(
                productId = params.productId,
                targetUserId = currentUserInfoProvider.getUserId(),
                refresh = refresh)

        return repository.getSimilarProducts(requestParams)
                .map(::transform)
                .onErrorReturn {
                    listOf(throwableItemFactory.getEmptyItem(it))
                }
    }

    /**
     * Keeps the entity order, so an empty product list gives an empty list; meta is not used.
     */
    private fun transform(similarProducts: ProductSimilars): List<AdapterItem> {
        val products = mutableListOf<AdapterItem>()
        similarProducts.products.forEach {
            products.add(mapper.apply(it))
        }
        return products
    }
}
