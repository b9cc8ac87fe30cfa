package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Message plus errors, each pairing a typename with a store edit field error fragment.
 */
data class ValidationError(
  val message: String,
  val errors: List<Error>
) : Fragment.Data {
  data class Error(
    val __typename: String,
    val storeEditFieldError: StoreEditFieldError
  )
}
