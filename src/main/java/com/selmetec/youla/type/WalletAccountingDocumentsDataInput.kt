/*
 * Input data class whose fields are all required non-null strings except patronymic, which is
 * optional.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.Optional

/**
 * Optional.Absent omits patronymic entirely, while Present(null) would send an explicit null.
 */
data class WalletAccountingDocumentsDataInput(
  val surname: String,
  val name: String,
  val patronymic: Optional<String?> = Optional.Absent,
  val city: String,
  val zip: String,
  val street: String,
  val house: String,
  val office: String,
  val phone: String
)
