/*
 * Holds a product's promotions block as parsed data: an id and a list of promotions, each carrying
 * display texts, status, source, progress, a prolongation flag and an autopromotion setting.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.ProductAutoPromotionType
import com.selmetec.youla.type.PromotionSource
import com.selmetec.youla.type.PromotionStatus
import com.apollographql.apollo.api.Fragment

data class ProductPromotionsBlock(
  val id: String,
  val promotions: List<ProductPromotionsBlock.Promotion>
) : Fragment.Data {
  /**
   * timeToFinish is the only nullable field, so a promotion may have no remaining time.
   */
  data class Promotion(
    val id: String,
    val title: String,
    val status: PromotionStatus,
    val statusText: String,
    val infoText: String,
    val infoTitle: String,
    val iconUrl: String,
    val timeToFinish: Int?,
    val progress: Double,
    val source: PromotionSource,
    val canAutoProlong: Boolean,
    val autopromotion: ProductPromotionsBlock.Autopromotion
  )

  data class Autopromotion(
    val isEnabled: Boolean,
    val type: ProductAutoPromotionType
  )
}
