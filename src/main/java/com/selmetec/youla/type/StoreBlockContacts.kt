/*
 * Declares the GraphQL object type StoreBlockContacts as an implementation of the StoreBlock
 * interface.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreBlockContacts {
  companion object {
    val type: ObjectType = ObjectType.Builder("StoreBlockContacts").interfaces(listOf(StoreBlock.type)).build()
  }
}
