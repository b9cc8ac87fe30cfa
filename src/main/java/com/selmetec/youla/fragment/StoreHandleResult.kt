package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Handle result
 */
data class StoreHandleResult(
  val __typename: String,
  val onStoreHandleSuccess: OnStoreHandleSuccess?,
  val invalidStoreData: InvalidStoreData?
) : Fragment.Data {
  /**
   * Successful result
   */
  data class OnStoreHandleSuccess(
    val id: String
  )
}
