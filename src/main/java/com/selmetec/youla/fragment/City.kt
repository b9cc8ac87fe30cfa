/*
 * Holds a city's two string fields as Apollo fragment data.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

public data class City(
  public val city: String,
  public val cityName: String
) : Fragment.Data
