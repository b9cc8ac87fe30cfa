package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

/**
 * Тип данных информации об электронном документообороте для бухгалтерии
 */
public class WalletEdoData {
  /**
   * The name must equal the schema type name; it identifies this object type.
   */
  public companion object {
    public val type: ObjectType = ObjectType.Builder("WalletEdoData").build()
  }
}
