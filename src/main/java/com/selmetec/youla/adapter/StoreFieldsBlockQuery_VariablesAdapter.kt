/*
 * Writes the query's two variables as JSON strings under "storeId" and then "blockType", taking
 * each from the query property of the same name.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.StoreFieldsBlockQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter

object StoreFieldsBlockQuery_VariablesAdapter {
    fun serializeVariables(writer: JsonWriter, value: StoreFieldsBlockQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("storeId")
        StringAdapter.toJson(writer, customScalarAdapters, value.storeId)

        writer.name("blockType")
        StringAdapter.toJson(writer, customScalarAdapters, value.blockType)
    }
}
