/*
 * Apollo descriptor of the GraphQL object type ActiveSellerScreenData, built by name.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class ActiveSellerScreenData {
  companion object {
    val type: ObjectType = ObjectType.Builder("ActiveSellerScreenData").build()
  }
}
