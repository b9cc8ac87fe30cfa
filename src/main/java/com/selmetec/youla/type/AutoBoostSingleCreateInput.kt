package com.selmetec.youla.type

/**
 * Входные данные для создания автобуста
 */
data class AutoBoostSingleCreateInput(
  /**
   * Идентификатор объявления
   */
  val productID: String
)
