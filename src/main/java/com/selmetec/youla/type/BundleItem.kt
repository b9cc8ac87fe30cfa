/*
 * Holds the Apollo ObjectType descriptor for BundleItem, built once and exposed via type.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class BundleItem {
  companion object {
    private val bundleItemType: ObjectType = ObjectType.Builder("BundleItem").build()

    val type: ObjectType
      get() = bundleItemType
  }
}
