package com.selmetec.youla.type

import com.apollographql.apollo.api.Optional

/**
 * Описание запроса на перезагрузку экрана
 */
data class ScreenReloadRequest(
  val screenId: String,
  val version: Int,
  /**
   * Идентификаторы блоков для перезагрузки
   */
  val blockIds: Optional<List<String>?> = Optional.Absent,
  /**
   * Виджеты для перезагрузки
   */
  val widgets: Optional<List<String>?> = Optional.Absent,
)
