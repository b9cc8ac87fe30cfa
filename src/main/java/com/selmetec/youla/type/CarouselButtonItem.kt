/*
 * Holds the Apollo ObjectType descriptor for CarouselButtonItem, built once and returned by the
 * type getter.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class CarouselButtonItem {
  companion object {
    private val carouselButtonItemType: ObjectType = ObjectType.Builder("CarouselButtonItem").build()

    val type: ObjectType
      get() = carouselButtonItemType
  }
}
