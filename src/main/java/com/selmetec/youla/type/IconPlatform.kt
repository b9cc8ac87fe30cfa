/*
 * Describes the GraphQL object type IconPlatform by name, with no interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class IconPlatform {
  companion object {
    val type: ObjectType = ObjectType.Builder("IconPlatform").build()
  }
}
