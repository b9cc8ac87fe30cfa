/*
 * Holds one editable store field from a GraphQL fragment: its texts, type, optional choice options
 * and required list of validation rules.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class StoreEditField(
  val label: String,
  val type: String,
  val name: String,
  val hint: String?,
  val placeholder: String,
  val options: List<Option>?,
  val rules: List<Rule>
) : Fragment.Data {
  /**
   * Each option pairs its __typename with the nested option fragment.
   */
  data class Option(
    val __typename: String,
    val storeEditFieldOption: StoreEditFieldOption
  )

  data class Rule(
    val __typename: String,
    val storeEditFieldRule: StoreEditFieldRule
  )
}
