package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

/**
 * Тип данных информации о кошельке для подпоказа в поиске
 */
public class WalletPropertiesSuggestion {
  public companion object {
    /**
     * Implements WalletBaseProperties as WalletProperties does, so fragments on that interface
     * apply here too.
     */
    public val type: ObjectType = ObjectType.Builder("WalletPropertiesSuggestion").interfaces(listOf(
        WalletBaseProperties.type)).build()
  }
}
