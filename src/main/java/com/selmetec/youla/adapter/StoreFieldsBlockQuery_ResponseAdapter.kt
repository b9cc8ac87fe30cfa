/*
 * Converts the JSON response of the store fields block query into its Kotlin model and back. Data
 * reads the nullable "store" object and Store reads the nullable "fieldsBlock" list. Each list
 * element is read twice: first for its "__typename", and then, after a rewind, in full by the
 * store edit field fragment adapter, whose result is kept beside the type name. Writing mirrors
 * this nesting and emits the "store" and "fieldsBlock" keys even when their values are null.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.StoreFieldsBlockQuery
import com.selmetec.youla.fragment.StoreEditFieldImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.missingField

/**
 * @see com.selmetec.youla.StoreFieldsBlockQuery
 */
object StoreFieldsBlockQuery_ResponseAdapter {

    /**
     * @see com.selmetec.youla.StoreFieldsBlockQuery.Data
     */
    object Data : Adapter<StoreFieldsBlockQuery.Data> {
        /**
         * Index 0 from selectName corresponds to "store", so this list and the when branches must
         * stay in the same order.
         */
        private val dataResponseNames: List<String> =
                listOf("store")

        val RESPONSE_NAMES: List<String>
            get() = dataResponseNames

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreFieldsBlockQuery.Data {
            var store: StoreFieldsBlockQuery.Store? = null

            while (true) {
                when (reader.selectName(dataResponseNames)) {
                    0 -> store = Store.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing "store" and a JSON-null "store" both yield a Data with store set to null.
            return StoreFieldsBlockQuery.Data(store = store)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreFieldsBlockQuery.Data) {
            writer.name("store")
            Store.obj().nullable().toJson(writer, customScalarAdapters, value.store)
        }
    }

    /**
     * @see com.selmetec.youla.StoreFieldsBlockQuery.Store
     */
    object Store : Adapter<StoreFieldsBlockQuery.Store> {
        private val storeResponseNames: List<String> =
                listOf("fieldsBlock")

        val RESPONSE_NAMES: List<String>
            get() = storeResponseNames

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreFieldsBlockQuery.Store {
            var fieldsBlock: List<StoreFieldsBlockQuery.FieldsBlock?>? = null

            while (true) {
                when (reader.selectName(storeResponseNames)) {
                    // Buffering each element with obj(true) is what lets FieldsBlock rewind and
                    // re-read that element. Both the list and its elements may be JSON null.
                    0 -> fieldsBlock = FieldsBlock.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Null elements are removed, so a response list [A, null] yields a model list [A],
            // while an absent list stays null.
            return StoreFieldsBlockQuery.Store(
                fieldsBlock = fieldsBlock?.filterNotNull()
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreFieldsBlockQuery.Store) {
            writer.name("fieldsBlock")
            // Elements are written without a null wrapper because the model list holds no nulls.
            FieldsBlock.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.fieldsBlock)
        }
    }

    /**
     * @see com.selmetec.youla.StoreFieldsBlockQuery.FieldsBlock
     */
    object FieldsBlock : Adapter<StoreFieldsBlockQuery.FieldsBlock> {
        private val fieldsBlockResponseNames: List<String> =
                listOf("__typename")

        val RESPONSE_NAMES: List<String>
            get() = fieldsBlockResponseNames

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreFieldsBlockQuery.FieldsBlock {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(fieldsBlockResponseNames)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // After "__typename" is read, rewinding restarts the buffered element so the fragment
            // adapter can read every key, not just those after the type name.
            reader.rewind()
            val storeEditField = StoreEditFieldImpl_ResponseAdapter.StoreEditField.fromJson(reader, customScalarAdapters)

            // A missing "__typename" makes missingField raise an error instead of building the
            // model.
            return StoreFieldsBlockQuery.FieldsBlock(
                __typename = __typename ?: missingField(reader, "__typename"),
                storeEditField = storeEditField
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreFieldsBlockQuery.FieldsBlock) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // The fragment's fields are written into the same object, after "__typename".
            StoreEditFieldImpl_ResponseAdapter.StoreEditField.toJson(writer, customScalarAdapters, value.storeEditField)
        }
    }
}
