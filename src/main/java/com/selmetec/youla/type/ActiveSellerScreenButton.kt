/*
 * Apollo descriptor of the GraphQL object type ActiveSellerScreenButton, built by name.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class ActiveSellerScreenButton {
  companion object {
    val type: ObjectType = ObjectType.Builder("ActiveSellerScreenButton").build()
  }
}
