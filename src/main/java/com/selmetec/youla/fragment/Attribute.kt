/*
 * Holds a titled, slugged attribute with an optional unit and its list of titled values.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class Attribute(
  val title: String,
  val slug: String,
  val unit: String?,
  val values: List<Value>
) : Fragment.Data {
  data class Value(
    val title: String
  )
}
