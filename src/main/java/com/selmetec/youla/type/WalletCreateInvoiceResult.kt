package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

/**
 * Тип данных результата операции создания инвойса
 */
public class WalletCreateInvoiceResult {
  /**
   * The name must equal the GraphQL schema type name exactly; it identifies this object type.
   */
  public companion object {
    public val type: ObjectType = ObjectType.Builder("WalletCreateInvoiceResult").build()
  }
}
