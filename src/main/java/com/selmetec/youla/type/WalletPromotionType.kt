package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

/**
 * Тип данных информации по бизнес-продукту Размещение в подборках
 */
public class WalletPromotionType {
  /**
   * The name must match the schema type name exactly for union members to resolve.
   */
  public companion object {
    public val type: ObjectType = ObjectType.Builder("WalletPromotionType").build()
  }
}
