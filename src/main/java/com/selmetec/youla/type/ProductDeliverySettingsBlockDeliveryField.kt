/*
 * Holds the Apollo ObjectType descriptor for ProductDeliverySettingsBlockDeliveryField, built from
 * its name alone.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class ProductDeliverySettingsBlockDeliveryField {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductDeliverySettingsBlockDeliveryField").build()
  }
}
