/*
 * Exposes the BannerItem object type, built once from its name only.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class BannerItem {
  companion object {
    /**
     * Элемент баннера
     */
    val type: ObjectType = ObjectType.Builder("BannerItem").build()
  }
}
