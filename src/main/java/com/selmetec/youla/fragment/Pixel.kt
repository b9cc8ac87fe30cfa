/*
 * Holds two optional lists of URL strings, one for clicks and one for shows.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class Pixel (
    val clickUrls: List<String>?,
    val showUrls: List<String>?
) : Fragment.Data
