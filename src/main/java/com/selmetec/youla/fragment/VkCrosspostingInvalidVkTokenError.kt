/*
 * Fragment data holding a message for an invalid VK token error.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class VkCrosspostingInvalidVkTokenError(
  val message: String
) : Fragment.Data
