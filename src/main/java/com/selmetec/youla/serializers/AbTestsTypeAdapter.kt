/*
 * Converts `ABTests` to and from JSON with Gson by reflection over the class's own declared
 * fields. Each field's `@SerializedName` value is its JSON key, and fields without that annotation
 * are skipped in both directions. Deserializing starts from a default `ABTests`. Any key that is
 * missing, null or fails to parse is logged and skipped, so it keeps its default value while the
 * other fields still load. Serializing writes every annotated field, whatever its value.
 */
package com.selmetec.youla.serializers

import com.selmetec.youla.models.ab_config.ABTests
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Field
import java.lang.reflect.Type
import timber.log.Timber

class AbTestsTypeAdapter : JsonDeserializer<ABTests>, JsonSerializer<ABTests> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ABTests {
        // The defaults from this constructor stay for every field the JSON does not supply.
        val result = ABTests()
        val jsonObject = json.asJsonObject
        // `declaredFields` excludes inherited fields, so only fields declared on `ABTests` itself
        // are read or written.
        val classFields = ABTests::class.java.declaredFields

        for (field in classFields) {
            val annotationSerializedName = field.getAnnotation(SerializedName::class.java)
            val fieldName = field.name
            if (annotationSerializedName != null) {
                val jsonKey = annotationSerializedName.value
                if (jsonObject.has(jsonKey)) {
                    val jsonFieldValue = jsonObject.get(jsonKey)
                    // A JSON null is handled like a missing key: it is logged and the default is
                    // kept.
                    if (jsonFieldValue == null || jsonFieldValue is JsonNull) {
                        Timber.tag("AbTestsTypeAdapter").d("Value is null (field name: $fieldName, json key: $jsonKey)")
                    } else {
                        try {
                            // `genericType` keeps type arguments, such as a list's element type,
                            // so the context can pick a matching adapter.
                            val resultFieldValue = context.deserialize<Any>(jsonFieldValue, field.genericType)
                            // Needed to write private fields through reflection.
                            field.isAccessible = true
                            // фиксация результата
                            field.set(result, resultFieldValue)
                        } catch (e: Throwable) {
                            // Catching `Throwable` keeps a bad value, or a failing `set`, in one
                            // field from failing the whole `ABTests` parse.
                            Timber.tag("AbTestsTypeAdapter").e(e, "Parse error (field name: $fieldName, json key: $jsonKey, json value: $jsonFieldValue)")
                        }
                    }
                } else {
                    Timber.tag("AbTestsTypeAdapter").d("Key not found (field name: $fieldName, json key: $jsonKey)")
                }
            } else {
                Timber.tag("AbTestsTypeAdapter").d("Annotation not found (field name: $fieldName)")
            }
        }
        // Logs the whole result at debug level after all fields are processed.
        Timber.tag("AbTestsTypeAdapter").d(result.toString())
        return result
    }

    override fun serialize(src: ABTests, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val result = JsonObject()
        // Uses the same reflection and annotation rule as `deserialize`, so annotated keys
        // round-trip.
        val fields: Array<Field> = ABTests::class.java.declaredFields
        for (field in fields) {
            val annotationSerializedName = field.getAnnotation(SerializedName::class.java)
            if (annotationSerializedName != null) {
                val fieldName = annotationSerializedName.value
                field.isAccessible = true
                val fieldValue = field.get(src)
                val fieldType = field.type
                // Serializes using the field's raw declared class (`field.type`), not its generic
                // type.
                val jsonFieldValue = context.serialize(fieldValue, fieldType)
                result.add(fieldName, jsonFieldValue) // фиксация результата
            }
        }
        return result
    }
}
