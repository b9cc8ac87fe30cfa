/*
 * Holds a fragment's single required image URL as Apollo fragment data.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class BlockImage(
  val url: String
) : Fragment.Data
