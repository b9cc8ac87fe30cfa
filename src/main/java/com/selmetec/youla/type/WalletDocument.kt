package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

/**
 * Тип данных документа, содержащего информацию по оплаченным транзакциям
 */
public class WalletDocument {
  /**
   * The name passed to the builder must match the schema type name exactly.
   */
  public companion object {
    public val type: ObjectType = ObjectType.Builder("WalletDocument").build()
  }
}
