/*
 * Holds a single required product id string; being a data class, it compares and copies by value.
 */
package com.selmetec.youla.type

data class VkCrosspostingGroupsFilter(
  val productId: String
)
