/*
 * Holds a store contacts block as immutable data, where contacts, errors and warnings each pair a
 * type name with a fragment. Only id, type, title and contacts can never be null.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class StoreBlockContacts(
  val id: String,
  val type: String,
  val previewTitle: String?,
  val previewDescription: String?,
  val title: String,
  val url: String?,
  val contacts: List<Contact>,
  val errosNullable: List<ErrosNullable>?,
  val actions: List<String>?,
  val warnings: List<Warning>?
) : Fragment.Data {
  data class Contact(
    val __typename: String,
    val storeBlockContactsItem: StoreBlockContactsItem
  )

  data class ErrosNullable(
    val __typename: String,
    val storeEditFieldError: StoreEditFieldError
  )

  data class Warning(
    val __typename: String,
    val storeBlockWarning: StoreBlockWarning
  )
}
