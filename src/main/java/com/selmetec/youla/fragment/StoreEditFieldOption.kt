/*
 * Holds one option of a store edit field, as a name and value.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class StoreEditFieldOption(
  val name: String,
  val `value`: String
) : Fragment.Data
