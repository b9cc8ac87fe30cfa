/*
 * Writes the query's variables as JSON. It emits a single "input" key whose value is the query's
 * input serialized as a nested object by the store filter input adapter.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.StoreEditInformationQuery
import com.selmetec.youla.type.adapter.StoreFilter_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object StoreEditInformationQuery_VariablesAdapter {
    fun serializeVariables(writer: JsonWriter, value: StoreEditInformationQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("input")
        StoreFilter_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
