package com.selmetec.youla.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class StoreFieldModerationParams(
    val storeId: String,
    val fieldName: String,
    val fieldValue: Any
) : InputType {
  /**
   * fieldValue goes through the STOREFIELDVALUE custom scalar, not writeString, so its runtime
   * type must suit that scalar's adapter.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer: InputFieldWriter ->
    writer.writeString("storeId", storeId)
    writer.writeString("fieldName", fieldName)
    writer.writeCustom("fieldValue", CustomType.STOREFIELDVALUE, fieldValue)
  }
}
