/*
 * Holds a store's data as an Apollo GraphQL fragment result; most nested classes pair a __typename
 * string with an object of another fragment type.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class StoreBlock(
  val id: String,
  val userId: String,
  val title: String,
  val description: String,
  val subtitle: String,
  val searchPlaceholder: String,
  val shareLink: String,
  val shareText: String,
  val specialization: Specialization,
  val logo: Logo?,
  val images: List<Image>,
  val errors: Errors?
) : Fragment.Data {
  data class Specialization(
    val __typename: String,
    val specialization: com.selmetec.youla.fragment.Specialization
  )

  data class Logo(
    val __typename: String,
    val image: com.selmetec.youla.fragment.Image
  )

  /**
   * Inside StoreBlock the name Image means this nested class, so the fragment-level Image must be
   * written with its full package path.
   */
  data class Image(
    val __typename: String,
    val image: com.selmetec.youla.fragment.Image
  )

  /**
   * Both the Errors object and its info list are nullable, so "no errors object", "no list" and
   * "empty list" are three separate states.
   */
  data class Errors(
    val info: List<Info>?
  )

  data class Info(
    val __typename: String,
    val storeEditFieldError: StoreEditFieldError
  )
}
