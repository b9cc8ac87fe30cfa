package com.selmetec.youla.type

/**
 * Входные данные для установки статуса автобуста
 */
data class AutoBoostSingleSetStatusInput(
  /**
   * Идентификатор объявления
   */
  val productID: String,
  val enabled: Boolean
)
