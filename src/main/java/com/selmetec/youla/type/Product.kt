/*
 * Schema descriptor for the object type Product, which is declared to implement the Node
 * interface.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class Product {
  companion object {
    val type: ObjectType = ObjectType.Builder("Product").interfaces(listOf(Node.type)).build()
  }
}
