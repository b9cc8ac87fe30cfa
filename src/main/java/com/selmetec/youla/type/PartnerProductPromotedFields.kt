/*
 * Schema descriptor for the GraphQL object type PartnerProductPromotedFields, with no interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class PartnerProductPromotedFields {
  companion object {
    val type: ObjectType = ObjectType.Builder("PartnerProductPromotedFields").build()
  }
}
