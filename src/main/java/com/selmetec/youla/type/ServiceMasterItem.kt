/*
 * Carries only the schema name of the ServiceMasterItem object type, with no fields.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class ServiceMasterItem {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ServiceMasterItem").build()
  }
}
