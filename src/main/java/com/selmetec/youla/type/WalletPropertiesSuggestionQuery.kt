/*
 * Bundles the optional inputs for a wallet properties suggestion; every field defaults to
 * Optional.Absent, which keeps an unset field apart from an explicit null.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.Optional

data class WalletPropertiesSuggestionQuery(
  val inn: Optional<String?> = Optional.Absent,
  val ogrn: Optional<String?> = Optional.Absent,
  val kpp: Optional<String?> = Optional.Absent,
  val branchType: Optional<WalletBranchType?> = Optional.Absent,
  val type: Optional<WalletPropertiesType?> = Optional.Absent
)
