/*
 * Holds the Apollo ObjectType descriptor for CarouselItem, built once and exposed via type.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class CarouselItem {
  companion object {
    private val carouselItemType: ObjectType = ObjectType.Builder("CarouselItem").build()

    val type: ObjectType
      get() = carouselItemType
  }
}
