/*
 * Data model for a store block type with its slug, title and new flag.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class StoreBlockType(
  val slug: String,
  val title: String,
  val isNew: Boolean
) : Fragment.Data
