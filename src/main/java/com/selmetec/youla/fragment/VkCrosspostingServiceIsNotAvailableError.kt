/*
 * Fragment data carrying the message for an unavailable-service error.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class VkCrosspostingServiceIsNotAvailableError(
  val message: String
) : Fragment.Data
