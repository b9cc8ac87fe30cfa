package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

/**
 * Тип данных ошибки - кошелек не найден
 */
public class WalletNotFound {
  /**
   * The name must equal the schema type name; it marks the missing-wallet case.
   */
  public companion object {
    public val type: ObjectType = ObjectType.Builder("WalletNotFound").build()
  }
}
