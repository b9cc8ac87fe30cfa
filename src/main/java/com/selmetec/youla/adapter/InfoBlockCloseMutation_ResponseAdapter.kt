package com.selmetec.youla.adapter

import com.selmetec.youla.InfoBlockCloseMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Reads and writes the InfoBlockCloseMutation response: Data holds infoblockClose, which holds the
 * success flag.
 */
object InfoBlockCloseMutation_ResponseAdapter {
   object Data : Adapter<InfoBlockCloseMutation.Data> {
      val RESPONSE_NAMES = listOf<String>(
         "infoblockClose"
      )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          InfoBlockCloseMutation.Data {
         var infoblockClose: InfoBlockCloseMutation.InfoblockClose? = null
         while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
               // infoblockClose is not wrapped in _nullable, so a JSON null fails here, and an
               // absent field throws at missingField.
               0 -> infoblockClose =
                   Adapters._obj(InfoBlockCloseMutation_ResponseAdapter.InfoblockClose).fromJson(reader,
                   customScalarAdapters)
               else -> break
            }
         }
         return InfoBlockCloseMutation.Data(
            infoblockClose = infoblockClose ?: Assertions.missingField(reader, "infoblockClose")
         )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: InfoBlockCloseMutation.Data,
      ) {
         writer.name("infoblockClose")
         Adapters._obj(InfoBlockCloseMutation_ResponseAdapter.InfoblockClose).toJson(writer,
             customScalarAdapters, value.infoblockClose)
      }
   }

   object InfoblockClose : Adapter<InfoBlockCloseMutation.InfoblockClose> {
      val RESPONSE_NAMES = listOf<String>(
         "success"
      )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          InfoBlockCloseMutation.InfoblockClose {
         var success: Boolean? = null
         while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
               // success is a non-null Boolean. An absent field throws at missingField, while
               // false is kept as a valid value.
               0 -> success = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
               else -> break
            }
         }
         return InfoBlockCloseMutation.InfoblockClose(
            success = success ?: Assertions.missingField(reader, "success")
         )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: InfoBlockCloseMutation.InfoblockClose,
      ) {
         writer.name("success")
         Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      }
   }
}
