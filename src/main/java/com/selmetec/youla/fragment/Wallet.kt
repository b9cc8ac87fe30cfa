package com.selmetec.youla.fragment

import com.selmetec.youla.type.WalletPropertiesStatus
import com.selmetec.youla.type.WalletStatus
import com.apollographql.apollo.api.Fragment

/**
 * Информация о кошельке
 */
data class Wallet(
  val id: String,
  val balance: Int,
  /**
   * состояние кошелька (активен / не активен)
   */
  val active: Boolean,
  val status: WalletStatus?,
  val minSum: Int,
  val recommendedSum: Int,
  /**
   * временная метка момента создания кошелька
   */
  val createdAtTimestamp: Long,
  val offerUrl: String,
  val properties: Properties?
) : Fragment.Data {
  /**
   * Properties may be absent from a wallet, but when present its status is always non-null.
   */
  data class Properties(
    val status: WalletPropertiesStatus,
    val contactEmail: String?
  )
}
