/*
 * Holds a feed category's id, display order, text fields, image URL and nullable advert.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class FeedCategory(
  val id: Int,
  val order: Int,
  val title: String,
  val slug: String,
  val imageURL: String,
  val advert: Advert?
) : Fragment.Data {
  data class Advert(
    val action: String,
    val adChoices: String
  )
}
