/*
 * Holds the title and message text carried by this fragment.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class MessageMeta (
    val title: String,
    val message: String
) : Fragment.Data
