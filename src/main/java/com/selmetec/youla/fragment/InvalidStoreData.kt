/*
 * Holds the single required message of an invalid store data fragment.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class InvalidStoreData(
  val message: String
) : Fragment.Data
