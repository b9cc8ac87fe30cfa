/*
 * Holds optional click and show URL string lists for this fragment.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class Pixels (
    val click: List<String>?,
    val show: List<String>?
) : Fragment.Data
