/*
 * Holds the Apollo ObjectType descriptor for BundlesAnalytics, built once and exposed through
 * type.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class BundlesAnalytics {
  companion object {
    private val bundlesAnalyticsType: ObjectType = ObjectType.Builder("BundlesAnalytics").build()

    val type: ObjectType
      get() = bundlesAnalyticsType
  }
}
