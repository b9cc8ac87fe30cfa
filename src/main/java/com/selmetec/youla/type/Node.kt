/*
 * Schema descriptor for the GraphQL interface Node; Product declares that it implements it.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.InterfaceType

class Node {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Node").build()
  }
}
