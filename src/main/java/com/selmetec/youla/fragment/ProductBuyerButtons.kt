/*
 * Holds a buyer-button fragment result: id, description, optional tooltip text, and groups whose
 * __typename decides which of the two nullable button blocks is filled.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

// @formatter:off

data class ProductBuyerButtons(
  val id: String,
  val buttonGroups: List<ButtonGroup>,
  val tooltipText: String?,
  val description: String
) : Fragment.Data {

  data class ButtonGroup(
    val __typename: String,
    /**
     * Блок с одной кнопкой
     */
    val productGroupSingleButton: ProductGroupSingleButton?,
    /**
     * Блок с двумя кнопками
     */
    val productGroupDoubleButton: ProductGroupDoubleButton?
  )
}
