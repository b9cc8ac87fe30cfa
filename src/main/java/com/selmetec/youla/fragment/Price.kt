/*
 * Wraps one required integer price for this fragment.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class Price (
    val price: Int
) : Fragment.Data
