package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Typename plus one optional slot per fragment; a slot is null unless the typename matched it.
 */
data class StorePremoderationResult(
  val __typename: String,
  val storePremoderationResolution: StorePremoderationResolution?,
  val invalidStoreData: InvalidStoreData?,
  val error: Error?
) : Fragment.Data
