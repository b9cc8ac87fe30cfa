/*
 * Converts the JSON response of the store edit information query into its Kotlin model and back.
 * Data reads the "store" object, and Store reads two lists whose elements pass through FieldsInfo
 * and Specialization. Each of those element adapters reads only "__typename" itself, then rewinds
 * the same JSON object so a fragment adapter can read the rest of it. Writing follows the same
 * nesting, with each element's "__typename" and its fragment fields written into one object.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.StoreEditInformationQuery
import com.selmetec.youla.fragment.SpecializationImpl_ResponseAdapter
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
 * @see com.selmetec.youla.StoreEditInformationQuery
 */
object StoreEditInformationQuery_ResponseAdapter {

    /**
     * @see com.selmetec.youla.StoreEditInformationQuery.Data
     */
    object Data : Adapter<StoreEditInformationQuery.Data> {
        /**
         * Positions in this list are the indices that selectName returns, so index 0 in fromJson
         * means "store". Reordering the names requires reordering the when branches.
         */
        private val dataResponseNames: List<String> =
                listOf("store")

        val RESPONSE_NAMES: List<String>
            get() = dataResponseNames

        /**
         * Reads keys until selectName reports no further wanted name. store stays null when the
         * key is absent or its value is JSON null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreEditInformationQuery.Data {
            var store: StoreEditInformationQuery.Store? = null

            while (true) {
                when (reader.selectName(dataResponseNames)) {
                    // obj() lets the Store adapter consume the nested JSON object as a whole, and
                    // nullable() turns a JSON null into a null store.
                    0 -> store = Store.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return StoreEditInformationQuery.Data(store = store)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreEditInformationQuery.Data) {
            writer.name("store")
            // The "store" key is written whether or not the value is null, so it always appears in
            // the output.
            Store.obj().nullable().toJson(writer, customScalarAdapters, value.store)
        }
    }

    /**
     * @see com.selmetec.youla.StoreEditInformationQuery.Store
     */
    object Store : Adapter<StoreEditInformationQuery.Store> {
        private val storeResponseNames: List<String> =
                listOf("fieldsInfo", "specializations")

        val RESPONSE_NAMES: List<String>
            get() = storeResponseNames

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreEditInformationQuery.Store {
            var fieldsInfo: List<StoreEditInformationQuery.FieldsInfo?>? = null
            var specializations: List<StoreEditInformationQuery.Specialization?>? = null

            while (true) {
                when (reader.selectName(storeResponseNames)) {
                    // obj(true) buffers each element object so the element adapter can rewind and
                    // read it a second time. Both the elements and the list itself may be JSON
                    // null.
                    0 -> fieldsInfo = FieldsInfo.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    1 -> specializations = Specialization.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Null elements are dropped while a missing list stays null. For example, [A, null, B]
            // becomes [A, B], so the model never carries null entries.
            return StoreEditInformationQuery.Store(
                fieldsInfo = fieldsInfo?.filterNotNull(),
                specializations = specializations?.filterNotNull()
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreEditInformationQuery.Store) {
            writer.name("fieldsInfo")
            // The element adapters are not wrapped in nullable because the stored lists hold no
            // nulls after filterNotNull. Only the whole list may be null.
            FieldsInfo.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.fieldsInfo)

            writer.name("specializations")
            Specialization.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.specializations)
        }
    }

    /**
     * @see com.selmetec.youla.StoreEditInformationQuery.FieldsInfo
     */
    object FieldsInfo : Adapter<StoreEditInformationQuery.FieldsInfo> {
        private val fieldsInfoResponseNames: List<String> =
                listOf("__typename")

        val RESPONSE_NAMES: List<String>
            get() = fieldsInfoResponseNames

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreEditInformationQuery.FieldsInfo {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(fieldsInfoResponseNames)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewinding returns to the start of the buffered element object, so the fragment
            // adapter sees every key, including those skipped above. This re-read depends on the
            // buffering from obj(true) in Store.
            reader.rewind()
            val storeEditField = StoreEditFieldImpl_ResponseAdapter.StoreEditField.fromJson(reader, customScalarAdapters)

            // An element without "__typename" makes missingField raise an error instead of
            // producing a model.
            return StoreEditInformationQuery.FieldsInfo(
                __typename = __typename ?: missingField(reader, "__typename"),
                storeEditField = storeEditField
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreEditInformationQuery.FieldsInfo) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // The fragment adapter writes its fields into the same JSON object that already holds
            // "__typename", which gives one flat object rather than a nested one.
            StoreEditFieldImpl_ResponseAdapter.StoreEditField.toJson(writer, customScalarAdapters, value.storeEditField)
        }
    }

    /**
     * @see com.selmetec.youla.StoreEditInformationQuery.Specialization
     */
    object Specialization : Adapter<StoreEditInformationQuery.Specialization> {
        private val specializationResponseNames: List<String> =
                listOf("__typename")

        val RESPONSE_NAMES: List<String>
            get() = specializationResponseNames

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreEditInformationQuery.Specialization {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(specializationResponseNames)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // This uses the same two-pass read as FieldsInfo: first "__typename", then a full
            // re-read of the element by the specialization fragment adapter.
            reader.rewind()
            val specialization = SpecializationImpl_ResponseAdapter.Specialization.fromJson(reader, customScalarAdapters)

            return StoreEditInformationQuery.Specialization(
                __typename = __typename ?: missingField(reader, "__typename"),
                specialization = specialization
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreEditInformationQuery.Specialization) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            SpecializationImpl_ResponseAdapter.Specialization.toJson(writer, customScalarAdapters, value.specialization)
        }
    }
}
