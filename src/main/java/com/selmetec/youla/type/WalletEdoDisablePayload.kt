package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

/**
 * Тип данных сообщения при отключении электронного документооборота
 */
public class WalletEdoDisablePayload {
  /**
   * The name must match the schema's type name exactly, including the Disable spelling.
   */
  public companion object {
    public val type: ObjectType = ObjectType.Builder("WalletEdoDisablePayload").build()
  }
}
