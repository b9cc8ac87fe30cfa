/*
 * Holds the message text of an error fragment.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class Error(
  val message: String
) : Fragment.Data
