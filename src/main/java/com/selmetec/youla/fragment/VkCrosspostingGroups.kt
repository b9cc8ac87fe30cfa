/*
 * Holds GraphQL fragment data as immutable values, where one optional page and four lists share
 * one wrapper shape pairing __typename with a VkCrosspostingGroup.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Implementing Fragment.Data marks this as an Apollo fragment result; only userPage may be null,
 * while the lists are non-null.
 */
data class VkCrosspostingGroups(
  val vkConnectEnabled: Boolean,
  val availablePostCount: Int,
  val userPage: UserPage?,
  val userGroups: List<UserGroup>,
  val postedGroups: List<PostedGroup>,
  val recommendedGroups: List<RecommendedGroup>,
  val errorGroups: List<ErrorGroup>
) : Fragment.Data {
  /**
   * __typename holds the GraphQL type name of the returned object, as in each wrapper below.
   */
  data class UserPage(
    val __typename: String,
    val vkCrosspostingGroup: VkCrosspostingGroup
  )

  data class UserGroup(
    val __typename: String,
    val vkCrosspostingGroup: VkCrosspostingGroup
  )

  data class PostedGroup(
    val __typename: String,
    val vkCrosspostingGroup: VkCrosspostingGroup
  )

  data class RecommendedGroup(
    val __typename: String,
    val vkCrosspostingGroup: VkCrosspostingGroup
  )

  data class ErrorGroup(
    val __typename: String,
    val vkCrosspostingGroup: VkCrosspostingGroup
  )
}
