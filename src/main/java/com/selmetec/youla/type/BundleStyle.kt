/*
 * Holds the Apollo ObjectType descriptor for BundleStyle, built once and exposed via type.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class BundleStyle {
  companion object {
    private val bundleStyleType: ObjectType = ObjectType.Builder("BundleStyle").build()

    val type: ObjectType
      get() = bundleStyleType
  }
}
