/*
 * Immutable value for one category as an Apollo fragment result, where nullable properties may be
 * absent from the response and ExcludePresentations and Icon hold nested objects.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class Category(
        val id: Int,
        val parentId: Int?,
        val level: Int,
        val title: String,
        val slug: String,
        val slugSEO: String?,
        val order: Int,
        val isFakeCategory: Boolean?,
        val distanceDefault: Double?,
        val levelOrder: Int?,
        val excludePresentations: ExcludePresentations?,
        val paymentAvailable: Boolean?,
        val icon: Icon?
) : Fragment.Data {
  data class ExcludePresentations(
          val type: Int?
  )

  /**
   * Pairs the object's __typename with the Icon fragment data parsed from that same object.
   */
  data class Icon(
          val __typename: String,
          val icon: com.selmetec.youla.fragment.Icon
  )
}
