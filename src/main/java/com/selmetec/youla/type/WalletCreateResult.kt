/*
 * Holds the GraphQL object type descriptor for WalletCreateResult, built once in the companion
 * object.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

/**
 * Тип данных результата создания кошелька
 */
public class WalletCreateResult {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("WalletCreateResult").build()
  }
}
