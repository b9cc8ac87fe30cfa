package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

/**
 * Тип данных сообщения при включении электронного документооборота
 */
public class WalletEdoEnabledPayload {
  /**
   * The name must match the schema type name exactly, including the Enabled spelling.
   */
  public companion object {
    public val type: ObjectType = ObjectType.Builder("WalletEdoEnabledPayload").build()
  }
}
