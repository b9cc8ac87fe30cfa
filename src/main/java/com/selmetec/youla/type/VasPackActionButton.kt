/*
 * Apollo descriptor of the GraphQL object type VasPackActionButton, built by name.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class VasPackActionButton {
  companion object {
    val type: ObjectType = ObjectType.Builder("VasPackActionButton").build()
  }
}
