/*
 * Loads the current user's recommended products and turns them into adapter items for the push
 * product list screen. Each entity from the repository becomes one tile, and a failure is replaced
 * by a one-item list holding an empty-state item built from the error.
 */
package com.selmetec.youla.recommended_list.domain

import com.selmetec.youla.feed.mapper.ProductTileFromEntityMapper
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.YAdapterItemFactory
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.push_product_list.domain.PushProductListInteractor
import com.selmetec.youla.push_product_list.domain.PushProductListParams
import com.selmetec.youla.recommended_list.repository.RecommendedProductsRepository
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class RecommendedProductsInteractor @Inject constructor(
  private val accountManager: YAccountManager,
  private val repository: RecommendedProductsRepository,
  private val mapper: ProductTileFromEntityMapper,
  private val throwableItemFactory: YAdapterItemFactory
) : PushProductListInteractor {

  // The recommended list takes no paging params; each load asks the repository again.
  override fun loadList(params: PushProductListParams, refresh: Boolean): Flowable<List<AdapterItem>> =
    loadList().toFlowable()

  fun loadList(): Single<List<AdapterItem>> {
    // The user id is read when the Single is built, not when it is subscribed.
    val userId = accountManager.getUserId()
    return repository.loadList(userId)
      .map { transform(it) }
      .onErrorReturn { listOf(throwableItemFactory.getRecommendedProductsEmptyItem(it)) }
  }

  /**
   * Keeps the server's order, one tile per entity.
   */
  private fun transform(list: List<ProductEntity>): List<AdapterItem> =
    list.map { mapper.apply(it) }
}
