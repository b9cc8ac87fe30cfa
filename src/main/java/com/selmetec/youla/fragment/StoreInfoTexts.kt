/*
 * Holds a single name/value string pair as GraphQL fragment data.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

@Suppress("unused")
data class StoreInfoTexts(
  val name: String,
  val value: String
) : Fragment.Data
