/*
 * Holds store data selected by a GraphQL fragment. Every top-level field is nullable, so any part
 * may be absent from a response. Inside the nested objects, every field is non-null.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UNUSED_PARAMETER", "IfThenToElvis",
    "RemoveExplicitSuperQualifier", "LocalVariableName", "WSDomain")
data class StoreInfo(
  val info: Info?,
  val counters: Counters?,
  val subscription: Subscription?,
  val blacklistStatus: Int?,
  val maxPageCnt: Int?,
  val hasDrafts: Boolean?,
  val actions: List<String?>?,
  val errorCnt: Int?
) : Fragment.Data {
  /**
   * When info is present, both its __typename and its storeBlock are required.
   */
  data class Info(
    val __typename: String,
    val storeBlock: StoreBlock
  )

  /**
   * Each count comes with a separate text field, so the response supplies the displayed wording
   * alongside the number.
   */
  data class Counters(
    val rating: Double,
    val ratingText: String,
    val ratingMarkCnt: Int,
    val ratingMarkText: String,
    val productsActiveCnt: Int,
    val productsActiveText: String,
    val followersCnt: Int,
    val followersText: String
  )

  data class Subscription(
    val isSubscribed: Boolean,
    val isPushEnabled: Boolean
  )
}
