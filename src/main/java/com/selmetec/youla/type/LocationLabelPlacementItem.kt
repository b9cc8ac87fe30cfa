/*
 * Describes the GraphQL object type LocationLabelPlacementItem by name, with no interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class LocationLabelPlacementItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("LocationLabelPlacementItem").build()
  }
}
