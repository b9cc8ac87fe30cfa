/*
 * Holds an id, a display name and an ordering number for this fragment.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class Nationality (
    val id: Int,
    val name: String,
    val order: Int
) : Fragment.Data
