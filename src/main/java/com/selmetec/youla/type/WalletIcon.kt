/*
 * Provides the WalletIcon object type descriptor for GraphQL code to reference.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

/**
 * Тип данных иконки
 */
public class WalletIcon {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("WalletIcon").build()
  }
}
