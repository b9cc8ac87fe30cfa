/*
 * Holds a set of wallet property values, each wrapped in Apollo's Optional so that a value left
 * out can be told apart from one given explicitly, including an explicit null.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.Optional

/**
 * Every field defaults to Optional.Absent, so WalletPropertiesValues() carries no values and a
 * caller sets only the fields it needs, for example WalletPropertiesValues(inn =
 * Optional.Present(value)). Optional.Present(null) states a null value rather than leaving the
 * field out. Because this is a data class, equals compares those wrappers, so two instances that
 * differ only by Absent versus Present(null) in one field are unequal, and copy keeps each field's
 * wrapper as it is.
 */
data class WalletPropertiesValues(
  val type: Optional<WalletPropertiesType?> = Optional.Absent,
  val name: Optional<String?> = Optional.Absent,
  val contactName: Optional<String?> = Optional.Absent,
  val contactPhone: Optional<String?> = Optional.Absent,
  val contactFax: Optional<String?> = Optional.Absent,
  val contactEmail: Optional<String?> = Optional.Absent,
  val contactorName: Optional<String?> = Optional.Absent,
  val contactorPosition: Optional<String?> = Optional.Absent,
  val contactorContractType: Optional<String?> = Optional.Absent,
  val ogrn: Optional<String?> = Optional.Absent,
  val inn: Optional<String?> = Optional.Absent,
  val bik: Optional<String?> = Optional.Absent,
  val kpp: Optional<String?> = Optional.Absent,
  val bankName: Optional<String?> = Optional.Absent,
  val bankAccount: Optional<String?> = Optional.Absent,
  val bankCorrespondentAccount: Optional<String?> = Optional.Absent,
  val addressZip: Optional<String?> = Optional.Absent,
  val addressRegion: Optional<String?> = Optional.Absent,
  val addressCity: Optional<String?> = Optional.Absent,
  val addressStreet: Optional<String?> = Optional.Absent,
  val addressHouse: Optional<String?> = Optional.Absent,
  val actualZip: Optional<String?> = Optional.Absent,
  val actualCity: Optional<String?> = Optional.Absent,
  val actualStreet: Optional<String?> = Optional.Absent,
  val actualHouse: Optional<String?> = Optional.Absent,
  val mailingZip: Optional<String?> = Optional.Absent,
  val mailingCity: Optional<String?> = Optional.Absent,
  val mailingStreet: Optional<String?> = Optional.Absent,
  val mailingHouse: Optional<String?> = Optional.Absent
)
