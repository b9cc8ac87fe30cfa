/*
 * Exposes the WalletEdoOperator GraphQL object type descriptor, built once when the companion
 * object initializes.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

/**
 * Тип данных оператора электронного документооборота
 */
public class WalletEdoOperator {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("WalletEdoOperator").build()
  }
}
