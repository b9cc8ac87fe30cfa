/*
 * Loads dynamic field schemas for filters and for the create/edit form from the API, and stores
 * field lists in the local database. Both loaders build a relative path, and fetchFields joins it
 * to the base API URL. It then takes the "data" array from the JSON response and parses it with a
 * Gson that has custom adapters. Network and parsing failures become an empty list. Database
 * failures are passed on to the caller.
 */
package com.selmetec.youla.features.dynamic.presentation

import com.selmetec.youla.fielddata.FieldData
import com.selmetec.youla.fielddata.IntegerData
import com.selmetec.youla.fielddata.database.DatabaseHelper
import com.selmetec.youla.fielddata.serializers.IntegerDataSerializer
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject
import timber.log.Timber
import java.lang.reflect.Type
import java.sql.SQLException
import javax.inject.Inject

class FieldModel @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager,
    private val databaseHelper: DatabaseHelper
) {

    companion object{
        const val FORM_TYPE = 12
    }

    /**
     * The reflected type for List<FieldData?>, needed because Gson cannot infer generic element
     * types from a Class.
     */
    private val collectionType: Type by lazy {
        object : TypeToken<List<FieldData?>?>() {}.type
    }

    private val gson: Gson by lazy {
        // Reads booleans that the API may send as numbers or strings, writes them as 1/0
        val intBooleanAdapter = object : TypeAdapter<Boolean?>(){
            override fun read(reader: JsonReader): Boolean? {
                return when (val token = reader.peek()) {
                    JsonToken.BOOLEAN -> reader.nextBoolean()
                    JsonToken.NULL -> {
                        reader.nextNull()
                        null
                    }
                    // Any nonzero integer is read as true, for example 2 gives true and 0 gives
                    // false. A fractional number such as 1.5 makes nextInt throw.
                    JsonToken.NUMBER -> reader.nextInt() != 0
                    // Kotlin's toBoolean is true only for "true" in any letter case, so "1" or
                    // "yes" gives false.
                    JsonToken.STRING -> reader.nextString().toBoolean()
                    else -> throw java.lang.IllegalStateException("Expected BOOLEAN or NUMBER but was $token")
                }
            }

            override fun write(out: JsonWriter, value: Boolean?) {
                if (value != null) {
                    // Writes booleans as the numbers 1 or 0, not as JSON true/false.
                    out.value(if (value) 1L else 0L)
                }
                else {
                    out.nullValue()
                }
            }
        }
        // The adapter is registered for both the primitive and the boxed Boolean, so both kinds of
        // fields go through it. IntegerData gets its own serializer.
        GsonBuilder()
                .registerTypeAdapter(Boolean::class.java, intBooleanAdapter)
                .registerTypeAdapter(Boolean::class.javaObjectType, intBooleanAdapter)
                .registerTypeAdapter(IntegerData::class.java, IntegerDataSerializer())
                .create()
    }

    /**
     * Any exception, such as a malformed URL, a request failure, invalid JSON or a missing "data"
     * key, is logged and turned into an empty list. Callers cannot tell a failure from a schema
     * with no fields.
     */
    private fun fetchFields(uri: String): List<FieldData> =
            try {
                val url = apiUrlProvider.value + uri
                val request = url.toHttpUrl().newBuilder().build().get()
                val response = requestManager.executeSyncRaw(request)
                val jsonObject = JSONObject(response)
                gson.fromJson(jsonObject.getJSONArray("data").toString(), collectionType)
            }
            catch (e: Exception){
                Timber.e(e)
                emptyList()
            }

    /**
     * Builds a path like "field_schema/{categoryId}/filter".
     */
    fun loadFilterFields(categoryId: String): List<FieldData> =
            fetchFields("field_schema/" + categoryId + "/filter")

    fun loadFormFields(categoryId: String?, edit: Boolean): List<FieldData> {
        // For edit=false and categoryId "5", the path is "field_schemes/subcategories/5/create". A
        // null categoryId is joined in as the text "null".
        val uri = "field_schemes/subcategories/" + categoryId + (if (edit) "/edit" else "/create")
        return fetchFields(uri)
    }

    /**
     * Unlike the loaders, this does not catch errors: an SQLException from the DAO reaches the
     * caller.
     */
    @Throws(SQLException::class)
    fun saveFieldList(fieldDataList: List<FieldData>?) {
        databaseHelper.getGoalDAO().saveFieldDataList(fieldDataList)
    }
}
