/*
 * Converts the JSON response of the store edit mutation to and from its Kotlin model classes. Data
 * wraps a nullable store, Store wraps a nullable updateInfo, and UpdateInfo is a union whose
 * concrete shape is chosen by its __typename. UpdateInfo reads the same JSON object several times:
 * once for the type name, then once more per matching type through rewind. Store passes a buffered
 * object adapter to UpdateInfo so those rewinds are possible.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.fragment.ErrorImpl_ResponseAdapter
import com.selmetec.youla.fragment.InvalidStoreDataImpl_ResponseAdapter
import com.selmetec.youla.fragment.ValidationErrorImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

object RequestStoreEditMutation_ResponseAdapter {
    object Data : Adapter<com.selmetec.youla.RequestStoreEditMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("store")

        /**
         * Any selectName result other than 0 ends the read and builds Data, so a response without
         * "store" yields a Data whose store is null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.RequestStoreEditMutation.Data {
            var store: com.selmetec.youla.RequestStoreEditMutation.Store? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The nullable wrapper maps a JSON null to a null store instead of failing
                    // inside Store.fromJson.
                    0 -> store = Store.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> {
                        return com.selmetec.youla.RequestStoreEditMutation.Data(
                                store = store
                        )
                    }
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.RequestStoreEditMutation.Data) {
            writer.name("store")
            Store.obj().nullable().toJson(writer, customScalarAdapters, value.store)
        }
    }

    object OnStoreInfo : Adapter<com.selmetec.youla.RequestStoreEditMutation.OnStoreInfo> {
        val RESPONSE_NAMES: List<String> = listOf("id")

        /**
         * Reads only the "id" key of the object and stops at the first result that is not 0.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.RequestStoreEditMutation.OnStoreInfo {
            var id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // An absent id is not allowed: missingField throws rather than returning an object
            // with a null id.
            return com.selmetec.youla.RequestStoreEditMutation.OnStoreInfo(
                    id = id ?: missingField(reader, "id")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.RequestStoreEditMutation.OnStoreInfo) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    object Store : Adapter<com.selmetec.youla.RequestStoreEditMutation.Store> {
        val RESPONSE_NAMES: List<String> = listOf("updateInfo")

        /**
         * Follows the same pattern as Data: the loop keeps going while "updateInfo" is matched and
         * builds Store on any other result.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.RequestStoreEditMutation.Store {
            var updateInfo: com.selmetec.youla.RequestStoreEditMutation.UpdateInfo? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The true argument makes obj buffer the whole updateInfo object, which
                    // UpdateInfo.fromJson needs because it calls reader.rewind() to read that
                    // object again.
                    0 -> updateInfo = UpdateInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> {
                        return com.selmetec.youla.RequestStoreEditMutation.Store(
                                updateInfo = updateInfo
                        )
                    }
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.RequestStoreEditMutation.Store) {
            writer.name("updateInfo")
            // Uses the same buffered adapter as fromJson so that writing and reading stay
            // symmetric.
            UpdateInfo.obj(true).nullable().toJson(writer, customScalarAdapters, value.updateInfo)
        }
    }

    object UpdateInfo : Adapter<com.selmetec.youla.RequestStoreEditMutation.UpdateInfo> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * Works in two stages. It first reads only the type name, then rewinds and reads the
         * object again with the adapter of each type that the name matches.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.RequestStoreEditMutation.UpdateInfo {
            var __typename: String? = null
            var onStoreInfo: com.selmetec.youla.RequestStoreEditMutation.OnStoreInfo? = null
            // One type name can fill more than one of these fields. For example, "ValidationError"
            // sets both validationError and error, "StoreInfo" sets only onStoreInfo, and a name
            // in no list leaves all four null.
            var invalidStoreData: com.selmetec.youla.fragment.InvalidStoreData? = null
            var validationError: com.selmetec.youla.fragment.ValidationError? = null
            var error: com.selmetec.youla.fragment.Error? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A union cannot be resolved without its type name, so a missing __typename throws
            // IllegalStateException.
            check(__typename != null) {
                "__typename was not found"
            }
            // evaluate checks __typename against the listed type names, taking the adapters' false
            // variables and deferred fragment identifiers into account.
            if (possibleTypes("StoreInfo").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // Without this rewind, OnStoreInfo would start reading after the keys that were
                // already consumed and could miss "id".
                reader.rewind()
                onStoreInfo = OnStoreInfo.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("InvalidStoreData").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                invalidStoreData = InvalidStoreDataImpl_ResponseAdapter.InvalidStoreData.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("ValidationError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                validationError = ValidationErrorImpl_ResponseAdapter.ValidationError.fromJson(reader, customScalarAdapters)
            }
            // This branch is independent of the two before it, so "ValidationError" and
            // "InvalidStoreData" also reach it, and their error field is filled in addition to the
            // specific fragment.
            if (possibleTypes("ScreenNeedUpdateAppError", "ScreenInternalError", "ScreenProductNotFoundError", "ScreenProductNotAvailableError", "SaveLastSearchActionError", "AutoAnswerConflictError", "WalletSendTransactionsToEmailError", "WalletSendBillToEmailError", "CompanyWorkerFireError", "VkCrosspostingServiceIsNotAvailableError", "VkCrosspostingProductNotFoundError", "VkCrosspostingInvalidVkTokenError", "VkCrosspostingVkTokenAlreadyUsedError", "VkCrosspostingVkAccountIsBlockedError", "VkCrosspostingActionLimitExceededError", "VkCrosspostingActionIsBeingProcessedError", "VkCrosspostingTokenNeedsExtension", "CvActionValidationError", "CvActionForbiddenError", "CvActionFailedError", "ValidationError", "InvalidStoreData").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                error = ErrorImpl_ResponseAdapter.Error.fromJson(reader, customScalarAdapters)
            }
            // All parts are optional except __typename, which is known to be non-null after the
            // check above.
            return com.selmetec.youla.RequestStoreEditMutation.UpdateInfo(
                    __typename = __typename,
                    onStoreInfo = onStoreInfo,
                    invalidStoreData = invalidStoreData,
                    validationError = validationError,
                    error = error
            )
        }

        /**
         * Writes every part into the object that is already open, without a field name of its own.
         * The fragments' keys therefore sit next to __typename in one flat object, which mirrors
         * how fromJson reads them.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.RequestStoreEditMutation.UpdateInfo) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Only parts filled during reading are written, so a null part writes nothing rather
            // than a JSON null.
            if (value.onStoreInfo != null) {
                OnStoreInfo.toJson(writer, customScalarAdapters, value.onStoreInfo)
            }
            if (value.invalidStoreData != null) {
                InvalidStoreDataImpl_ResponseAdapter.InvalidStoreData.toJson(writer, customScalarAdapters, value.invalidStoreData)
            }
            if (value.validationError != null) {
                ValidationErrorImpl_ResponseAdapter.ValidationError.toJson(writer, customScalarAdapters, value.validationError)
            }
            // When error was filled together with validationError or invalidStoreData, the fields
            // those adapters share may be written more than once into the same object.
            if (value.error != null) {
                ErrorImpl_ResponseAdapter.Error.toJson(writer, customScalarAdapters, value.error)
            }
        }
    }
}
