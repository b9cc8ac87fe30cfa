/*
 * Holds the fields of a store text block with an image gallery as immutable GraphQL fragment data.
 * Nested classes wrap each list entry or button with its __typename and the inner fragment it
 * carries.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.StoreBlockButtonType
import com.apollographql.apollo.api.Fragment

data class StoreBlockGalleryText(
	val id: String,
	val type: String,
	val previewTitle: String?,
	val previewDescription: String?,
	val title: String,
	val description: String,
	val buttonType: StoreBlockButtonType,
	val buttonItem: ButtonItem?,
	val errosNullable: List<ErrosNullable>?,
	val actions: List<String>?,
	val warnings: List<Warning>?,
	val gallery: Gallery
) : Fragment.Data {
  data class Gallery(
    val position: String,
    val images: List<Image>
  )

  data class Image(
    val __typename: String,
    val image: com.selmetec.youla.fragment.Image
  )

  data class ErrosNullable(
    val __typename: String,
    val storeEditFieldError: StoreEditFieldError
  )

  data class Warning(
    val __typename: String,
    val storeBlockWarning: StoreBlockWarning
  )

  /**
   * Both fragment fields are nullable, so either, both or neither may be present for a given
   * button.
   */
  data class ButtonItem(
    val __typename: String,
    val storeBlockButtonPage: StoreBlockButtonPage?,
    val storeBlockButtonProduct: StoreBlockButtonProduct?
  )
}
