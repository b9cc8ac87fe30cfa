/*
 * Translates a block type slug string into an AvailableBlockType value, using exact,
 * case-sensitive matching.
 */
package com.selmetec.youla.store.common.domain.mapper

import com.selmetec.youla.store.domain.models.AvailableBlockType

import javax.inject.Inject

class StoreEditBlockTypeToAvailableBlockTypeMapper @Inject constructor() {

   fun map(from: String): AvailableBlockType {
      // Any other string, such as "Contacts" with a capital letter, maps to UNKNOWN instead of
      // throwing.
      return when(from) {
         "contacts" -> AvailableBlockType.CONTACT
         "product" -> AvailableBlockType.SINGLE_PRODUCT
         "text" -> AvailableBlockType.TEXT
         "product_list" -> AvailableBlockType.PRODUCT_LIST
         "gallery_text" -> AvailableBlockType.GALLERY_TEXT
         else -> AvailableBlockType.UNKNOWN
      }
   }

}
