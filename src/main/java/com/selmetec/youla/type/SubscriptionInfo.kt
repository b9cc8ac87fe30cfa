/*
 * Exposes a single shared Apollo object type descriptor named SubscriptionInfo, without extra
 * configuration.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class SubscriptionInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("SubscriptionInfo").build()
  }
}
