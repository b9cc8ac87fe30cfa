/*
 * Reads and writes the response of GroupPublishProductsMutation as three nested levels. Data holds
 * an optional tariffProducts object, which holds a required publish object, which holds four
 * required fields. Each fromJson loops over selectName, stores a field when its index matches, and
 * stops on any other result. It then builds the model and calls missingField for each required
 * value that is still null. Each toJson writes names in a fixed order and hands nested objects to
 * the next adapter down through obj().
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.GroupPublishProductsMutation
import com.selmetec.youla.type.TariffProductsPublishResultActionType
import com.selmetec.youla.type.adapter.TariffProductsPublishResultActionType_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.missingField

object GroupPublishProductsMutation_ResponseAdapter {
   object Data : Adapter<GroupPublishProductsMutation.Data> {
      val RESPONSE_NAMES = listOf<String>(
         "tariffProducts"
      )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          GroupPublishProductsMutation.Data {
         // Unlike every other field in this file, this one may stay null. nullable() accepts a
         // JSON null, and Data is built without missingField, so an absent key also gives null.
         var tariffProducts: GroupPublishProductsMutation.TariffProducts? = null
         while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
               0 -> tariffProducts =
                   GroupPublishProductsMutation_ResponseAdapter.TariffProducts.obj().nullable().fromJson(reader, customScalarAdapters)
               else -> break
            }
         }
         return GroupPublishProductsMutation.Data(
            tariffProducts = tariffProducts
         )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GroupPublishProductsMutation.Data,
      ) {
         writer.name("tariffProducts")
         // When tariffProducts is null, nullable() writes a JSON null instead of calling
         // TariffProducts.toJson.
         GroupPublishProductsMutation_ResponseAdapter.TariffProducts.obj().nullable().toJson(writer,
             customScalarAdapters, value.tariffProducts)
      }
   }

   object TariffProducts : Adapter<GroupPublishProductsMutation.TariffProducts> {
      val RESPONSE_NAMES = listOf<String>(
         "publish"
      )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          GroupPublishProductsMutation.TariffProducts {
         var publish: GroupPublishProductsMutation.Publish? = null
         while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
               // There is no nullable() here, so publish must be an object, and a value left unset
               // after the loop falls through to missingField.
               0 -> publish =
                   GroupPublishProductsMutation_ResponseAdapter.Publish.obj().fromJson(reader, customScalarAdapters)
               else -> break
            }
         }
         return GroupPublishProductsMutation.TariffProducts(
            publish = publish ?: missingField(reader, "publish")
         )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GroupPublishProductsMutation.TariffProducts,
      ) {
         writer.name("publish")
         GroupPublishProductsMutation_ResponseAdapter.Publish.obj().toJson(writer,
             customScalarAdapters, value.publish)
      }
   }

   object Publish : Adapter<GroupPublishProductsMutation.Publish> {
      /**
       * Positions 0 to 3 match the branches of the when in fromJson, so reordering this list
       * without changing the branches would store values in the wrong fields.
       */
      val RESPONSE_NAMES = listOf<String>(
         "header",
         "text",
         "actionText",
         "actionType"
      )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          GroupPublishProductsMutation.Publish {
         var header: String? = null
         var text: String? = null
         var actionText: String? = null
         var actionType: TariffProductsPublishResultActionType? = null
         while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
               0 -> header = StringAdapter.fromJson(reader, customScalarAdapters)
               1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
               2 -> actionText = StringAdapter.fromJson(reader, customScalarAdapters)
               // actionType is decoded by the TariffProductsPublishResultActionType adapter rather
               // than read as a plain string.
               3 -> actionType =
                   TariffProductsPublishResultActionType_ResponseAdapter.fromJson(reader, customScalarAdapters)
               else -> break
            }
         }
         // All four fields are required. Arguments are evaluated in order, so the first null among
         // header, text, actionText and actionType is the one missingField reports.
         return GroupPublishProductsMutation.Publish(
            header = header ?: missingField(reader, "header"),
            text = text ?: missingField(reader, "text"),
            actionText = actionText ?: missingField(reader, "actionText"),
            actionType = actionType ?: missingField(reader, "actionType")
         )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GroupPublishProductsMutation.Publish,
      ) {
         // The output order is fixed, so this adapter always writes header, text, actionText and
         // actionType in that order, whatever order they arrived in.
         writer.name("header")
         StringAdapter.toJson(writer, customScalarAdapters, value.header)
         writer.name("text")
         StringAdapter.toJson(writer, customScalarAdapters, value.text)
         writer.name("actionText")
         StringAdapter.toJson(writer, customScalarAdapters, value.actionText)
         writer.name("actionType")
         TariffProductsPublishResultActionType_ResponseAdapter.toJson(writer, customScalarAdapters,
             value.actionType)
      }
   }
}
