/*
 * Supplies the push product list screen with recommended products. It loads the current user's
 * list through the repository, maps each entity to an adapter tile, and emits the result once as a
 * Flowable. Load and mapping failures reach the subscriber as a one-item list holding a detailed
 * empty item built from the throwable, not as an error. The params and refresh arguments are
 * unused, so a refresh still gets the repository's cached list.
 */
package com.selmetec.youla.features.recommended_list.domain

import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.di.qualifier.feed.MainQualifier
import com.selmetec.youla.domain.mapper.ProductTileFromEntityMapper
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.features.push_product_list.domain.PushProductListInteractor
import com.selmetec.youla.features.push_product_list.domain.PushProductListParams
import com.selmetec.youla.features.recommended_list.data.RecommendedProductsRepository
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory
import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.Flowable
import javax.inject.Inject

class RecommendedProductsInteractor @Inject constructor(
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val repository: RecommendedProductsRepository,
    @MainQualifier private val mapper: ProductTileFromEntityMapper,
    private val throwableItemFactory: YAdapterItemFactory,
) : PushProductListInteractor {

    override fun loadList(
        params: PushProductListParams,
        refresh: Boolean
    ): Flowable<List<AdapterItem>> {
        // getUserId runs when loadList is called, not on subscription. An exception from it is
        // thrown directly and is not caught by onErrorReturn below.
        return repository.loadList(currentUserInfoProvider.getUserId())
            .map(::transform)
            .toFlowable()
            .onErrorReturn { throwable ->
                listOf(throwableItemFactory.getDetailedEmptyItem(throwable))
            }
    }

    /**
     * Keeps the input order and size: three entities give three tiles. An empty list gives an
     * empty list, not the empty item.
     */
    private fun transform(items: List<ProductEntity>): List<AdapterItem> {
        val result = ArrayList<AdapterItem>()

        items.forEach {
            result.add(mapper.apply(it))
        }

        return result
    }
}
