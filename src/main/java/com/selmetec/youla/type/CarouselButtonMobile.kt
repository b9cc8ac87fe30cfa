/*
 * Holds the Apollo ObjectType descriptor for CarouselButtonMobile, built once and returned by the
 * type getter.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class CarouselButtonMobile {
  companion object {
    private val carouselButtonMobileType: ObjectType = ObjectType.Builder("CarouselButtonMobile").build()

    val type: ObjectType
      get() = carouselButtonMobileType
  }
}
