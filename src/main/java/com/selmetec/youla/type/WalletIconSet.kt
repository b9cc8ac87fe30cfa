/*
 * Provides the WalletIconSet object type descriptor, with no fields or interfaces declared here.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

/**
 * Тип данных списка иконок
 */
public class WalletIconSet {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("WalletIconSet").build()
  }
}
