/*
 * Exposes one GraphQL object type descriptor named WalletEdo, with no interfaces declared.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

/**
 * Тип данных электронного документооборота
 */
public class WalletEdo {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("WalletEdo").build()
  }
}
