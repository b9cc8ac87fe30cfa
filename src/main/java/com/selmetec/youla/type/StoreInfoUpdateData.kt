/*
 * Carries store info update input; Optional.Absent fields are left out of the sent input rather
 * than sent as null.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.Optional

data class StoreInfoUpdateData(
  val title: String,
  val description: Optional<String?> = Optional.Absent,
  val specialization: Int,
  val logoId: String,
  val images: Optional<List<String>?> = Optional.Absent
)
