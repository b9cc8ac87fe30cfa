/*
 * Holds a text store block's fields as an immutable Apollo fragment result, with nested wrappers
 * pairing a __typename with fragment data for the button target, field errors and warnings.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.StoreBlockButtonType
import com.apollographql.apollo.api.Fragment

data class StoreBlockText(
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
  val warnings: List<Warning>?
) : Fragment.Data {
  /**
   * Both fragment fields are nullable, so a button item may carry neither, one or both.
   */
  data class ButtonItem(
    val __typename: String,
    val storeBlockButtonPage: StoreBlockButtonPage?,
    val storeBlockButtonProduct: StoreBlockButtonProduct?
  )
  /**
   * Unlike ButtonItem, the wrapped fragment here is non-null.
   */
  data class ErrosNullable(
    val __typename: String,
    val storeEditFieldError: StoreEditFieldError
  )
  data class Warning(
    val __typename: String,
    val storeBlockWarning: StoreBlockWarning
  )
}
