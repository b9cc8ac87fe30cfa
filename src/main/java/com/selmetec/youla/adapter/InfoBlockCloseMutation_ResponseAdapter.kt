/*
 * Reads and writes the response of InfoBlockCloseMutation. It carries one required infoblockClose
 * object, which holds one required success boolean. Data.fromJson passes the nested object to
 * InfoblockClose through obj(). Each level stops its selectName loop on any result other than 0,
 * then fails through missingField if its field was never set. toJson mirrors this by writing
 * infoblockClose and then success.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.InfoBlockCloseMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.missingField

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
               // Unbuffered obj() is used because nothing below rewinds the reader.
               0 -> infoblockClose =
                   InfoBlockCloseMutation_ResponseAdapter.InfoblockClose.obj().fromJson(reader,
                   customScalarAdapters)
               else -> break
            }
         }
         return InfoBlockCloseMutation.Data(
            infoblockClose = infoblockClose ?: missingField(reader, "infoblockClose")
         )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: InfoBlockCloseMutation.Data,
      ) {
         writer.name("infoblockClose")
         InfoBlockCloseMutation_ResponseAdapter.InfoblockClose.obj().toJson(writer,
             customScalarAdapters, value.infoblockClose)
      }
   }

   object InfoblockClose : Adapter<InfoBlockCloseMutation.InfoblockClose> {
      val RESPONSE_NAMES = listOf<String>(
         "success"
      )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          InfoBlockCloseMutation.InfoblockClose {
         // This stays null until a success key is read. A false value is kept and is not treated
         // as missing, since only null triggers missingField.
         var success: Boolean? = null
         while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
               0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
               else -> break
            }
         }
         return InfoBlockCloseMutation.InfoblockClose(
            success = success ?: missingField(reader, "success")
         )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: InfoBlockCloseMutation.InfoblockClose,
      ) {
         writer.name("success")
         BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      }
   }
}
