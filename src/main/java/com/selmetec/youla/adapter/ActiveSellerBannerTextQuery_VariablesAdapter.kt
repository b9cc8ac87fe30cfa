/*
 * Writes the variables of ActiveSellerBannerTextQuery as JSON. The only variable is screen, an
 * optional list of screen types whose entries may each be null.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.ActiveSellerBannerTextQuery
import com.selmetec.youla.type.adapter.ActiveSellerScreenType_ResponseAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present

object ActiveSellerBannerTextQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: ActiveSellerBannerTextQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // An Absent screen omits the key, so the server returns the texts of every screen.
    if (value.screen is Optional.Present) {
      writer.name("screen")
      // present() takes the list out of Optional.Present, and the two nullable() layers let both
      // the list and each screen entry be written as JSON null.
      ActiveSellerScreenType_ResponseAdapter.nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.screen)
    }
  }
}
