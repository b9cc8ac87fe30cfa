package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

/**
 * Тип данных содержащий документы для бухгалтерии
 */
public class WalletDocuments {
  /**
   * The name must equal the schema type name; renaming it here breaks the match.
   */
  public companion object {
    public val type: ObjectType = ObjectType.Builder("WalletDocuments").build()
  }
}
