package com.selmetec.youla.type

import com.apollographql.apollo.api.UnionType

/**
 * Тип данных ответа - кошелек или ошибка нет кошелька
 */
public class WalletCurrent {
  public companion object {
    /**
     * A value of this type is either a Wallet or a WalletNotFound, never anything else.
     */
    public val type: UnionType = UnionType("WalletCurrent", Wallet.type,
        WalletNotFound.type)
  }
}
