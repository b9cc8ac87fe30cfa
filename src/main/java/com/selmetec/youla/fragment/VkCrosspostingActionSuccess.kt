/*
 * Fragment data holding only a message string.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class VkCrosspostingActionSuccess(
  val message: String
) : Fragment.Data
