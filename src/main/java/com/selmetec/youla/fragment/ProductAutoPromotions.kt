package com.selmetec.youla.fragment

import com.selmetec.youla.type.ProductAutoPromotionStatus
import com.selmetec.youla.type.ProductAutoPromotionType
import com.apollographql.apollo.api.Fragment

/**
 * Автопродвижение
 */
data class ProductAutoPromotions(
  /**
   * Массив автопродвижений
   */
  val autoPromotions: List<AutoPromotion>,
  val productId: String
) : Fragment.Data {
  /**
   * Автопродвижение
   */
  data class AutoPromotion(
    /**
     * Статус
     */
    val status: ProductAutoPromotionStatus,
    /**
     * Тип продвижения
     */
    val type: ProductAutoPromotionType
  )
}
