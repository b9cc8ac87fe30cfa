/*
 * Input for a contacts block, where title and url are required and contacts is omitted while
 * Absent.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.Optional

data class StoreBlockContactInput(
  val title: String,
  val url: String,
  val contacts: Optional<List<StoreBlockContactsItemInput>?> = Optional.Absent,
)
