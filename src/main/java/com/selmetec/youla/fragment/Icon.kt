/*
 * Holds an icon fragment whose url and Android link may both be null.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class Icon(
  val url: Url?
) : Fragment.Data {
  data class Url(
    val android: String?
  )
}
