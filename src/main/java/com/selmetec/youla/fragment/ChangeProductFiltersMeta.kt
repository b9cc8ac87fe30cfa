/*
 * Fragment data pairing a required title with a required message.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class ChangeProductFiltersMeta(
        val title: String,
        val message: String
) : Fragment.Data
