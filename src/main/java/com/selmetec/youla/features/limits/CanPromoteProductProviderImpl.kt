/*
 * Answers whether a product may be promoted by loading its entity from the products repository and
 * reading its promotion flag.
 */
package com.selmetec.youla.features.limits

import com.selmetec.youla.features.product.common.data.ProductsRepository
import com.selmetec.youla.providers.CanPromoteProductProvider
import io.reactivex.Single
import javax.inject.Inject

class CanPromoteProductProviderImpl @Inject constructor(
  val productsRepository: ProductsRepository,
) : CanPromoteProductProvider {
  override fun getCanPromoteProduct(productId: String): Single<Boolean> {
    // Repository errors pass through map unchanged, so callers receive them on the same Single.
    return productsRepository.getProductEntity(productId).map { it.isCanPromote }
  }
}
