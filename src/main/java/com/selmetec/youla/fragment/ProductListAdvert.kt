/*
 * Fragment data holder that carries only an advert list's id.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class ProductListAdvert(
  val id: String
) : Fragment.Data
