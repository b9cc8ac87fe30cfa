/*
 * Holds the Apollo ObjectType descriptor for Carousel, built once and exposed via type.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class Carousel {
  companion object {
    private val carouselType: ObjectType = ObjectType.Builder("Carousel").build()

    val type: ObjectType
      get() = carouselType
  }
}
