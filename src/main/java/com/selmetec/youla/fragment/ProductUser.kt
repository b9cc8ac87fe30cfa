/*
 * Holds a fragment's single required id as immutable Fragment data.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

public data class ProductUser(
  public val id: String
) : Fragment.Data
