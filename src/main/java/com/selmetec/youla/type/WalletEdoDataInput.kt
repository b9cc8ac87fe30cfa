package com.selmetec.youla.type

/**
 * Тип данных входных данных для подключения к электронному документообороту
 */
public data class WalletEdoDataInput(
  public val operatorId: String,
  public val edoId: String,
)
