/*
 * Holds the parsed ProductOwner fragment; isOnline, productsInfo, rating, registrationInfo and
 * vkInfo may be null, while the other fields must be set. Each Button pairs its __typename with
 * ProductBlockButton fragment data.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.BlockUserType
import com.apollographql.apollo.api.Fragment

data class ProductOwner(
  val id: String,
  val userId: String,
  val name: String,
  val logo: Logo,
  val isOnline: Boolean?,
  val userType: BlockUserType,
  val productsInfo: String?,
  val rating: Rating?,
  val registrationInfo: String?,
  val buttons: List<Button>,
  val vkInfo: String?
) : Fragment.Data {
  data class Logo(
    val url: String
  )

  data class Rating(
    val mark: Double?,
    val markText: String?
  )

  data class Button(
    val __typename: String,
    val productBlockButton: ProductBlockButton
  )
}
