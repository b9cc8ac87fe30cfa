/*
 * Loads similar products for a push product list. It builds request parameters from the push
 * parameters and the current user's id, then fetches a Flowable from the repository. Each product
 * entity is mapped to an adapter item in order. Any error is replaced by a list that holds one
 * empty item, so subscribers never receive an error signal.
 */
package com.selmetec.youla.features.similars_list.domain

import com.selmetec.youla.di.qualifier.feed.MainQualifier
import com.selmetec.youla.domain.mapper.ProductTileFromEntityMapper
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.features.push_product_list.domain.PushProductListInteractor
import com.selmetec.youla.features.push_product_list.domain.PushProductListParams
import com.selmetec.youla.features.similars_list.data.SimilarProductsRepository
import com.selmetec.youla.features.similars_list.data.model.SimilarProductsRequestParams
import com.selmetec.youla.features.similars_list.domain.model.ProductSimilars
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory
import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.Flowable
import javax.inject.Inject

class PushSimilarProductsInteractor @Inject constructor(
        private val currentUserInfoProvider: CurrentUserInfoProvider,
        private val repository: SimilarProductsRepository,
        @param:MainQualifier private val mapper: ProductTileFromEntityMapper,
        private val throwableItemFactory: YAdapterItemFactory
) : PushProductListInteractor {

    /**
     * On failure, the stream emits this one-element list built from the throwable and then
     * completes instead of erroring.
     */
    private fun emptyListOnError(throwable: Throwable): List<AdapterItem> = listOf(throwableItemFactory.getEmptyItem(throwable))

    /**
     * Keeps the order of the products; if there are no products, the result is an empty list and
     * not the empty item.
     */
    private fun transform(similarProducts: ProductSimilars): List<AdapterItem> {
        val list = ArrayList<AdapterItem>()
        for (entity in similarProducts.products) {
            list.add(mapper.apply(entity))
        }
        return list
    }

    override fun loadList(params: PushProductListParams, refresh: Boolean): Flowable<List<AdapterItem>> {
        val productId = params.productId
        // A null productId throws IllegalArgumentException right away, before any Flowable exists,
        // so onErrorReturn does not catch it; the check also smart-casts productId to String.
        require(productId != null)
        // simQid and searchId stay null here, so src_sim_qid and search_id are never sent from
        // this path.
        val requestParams = SimilarProductsRequestParams(productId = productId, targetUserId = currentUserInfoProvider.getUserId(), refresh = refresh)
        return repository
                .getSimilarProducts(requestParams)
                .map(this::transform)
                .onErrorReturn(this::emptyListOnError)
    }

}
