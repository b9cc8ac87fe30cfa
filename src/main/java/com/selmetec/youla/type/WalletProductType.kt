/*
 * Declares the WalletProductType union, whose members are exactly the WalletBoost and
 * WalletPromotionType object types.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.UnionType

/**
 * Тип данных описания бизнес-продукта
 */
public class WalletProductType {
  public companion object {
    public val type: UnionType = UnionType("WalletProductType", WalletBoost.type,
        WalletPromotionType.type)
  }
}
