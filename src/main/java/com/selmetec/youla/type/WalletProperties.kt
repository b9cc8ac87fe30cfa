/*
 * Declares the WalletProperties object type and records that it implements the
 * WalletBaseProperties interface type.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

/**
 * Тип данных публичной информации по кошельку
 */
public class WalletProperties {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("WalletProperties").interfaces(listOf(
        WalletBaseProperties.type)).build()
  }
}
