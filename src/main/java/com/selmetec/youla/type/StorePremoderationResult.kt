/*
 * Declares a two-member GraphQL union, StorePremoderationResolution or InvalidStoreData, with no
 * ValidationError member.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.UnionType

class StorePremoderationResult {
  companion object {
    val type: UnionType = UnionType("StorePremoderationResult",
      StorePremoderationResolution.type,
      InvalidStoreData.type
    )
  }
}
