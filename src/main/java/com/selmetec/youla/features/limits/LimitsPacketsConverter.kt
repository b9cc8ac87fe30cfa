/*
 * Maps a limits product onto the tariff and VAS product models by passing its fields positionally
 * into their constructors, keeping no state between calls.
 */
package com.selmetec.youla.features.limits

import com.selmetec.youla.models.dto.LimitsProduct
import com.selmetec.youla.models.dto.VasProduct
import com.selmetec.youla.tariff.models.domain.TariffProduct
import javax.inject.Inject

class LimitsPacketsConverter @Inject constructor() {
  fun convertProduct(product: LimitsProduct): TariffProduct {
    return TariffProduct(
        product.id,
        product.imageList,
        product.name,
        product.price,
        product.category,
        product.priceText
    )
  }

  /**
   * Unlike convertProduct, this also carries the owner id, the subcategory, imageUrl and
   * imagesUrls, and leaves imageList unused.
   */
  fun convertVasProduct(product: LimitsProduct): VasProduct {
    return VasProduct(
        product.id,
        product.ownerId,
        product.imageUrl,
        product.imagesUrls,
        product.name,
        product.price,
        product.category,
        product.subcategory,
        product.priceText
    )
  }
}
