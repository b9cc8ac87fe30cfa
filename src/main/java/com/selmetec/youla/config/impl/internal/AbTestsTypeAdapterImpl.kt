/*
 * Converts ABTests to and from JSON by reflection, mapping each field that carries a
 * SerializedName annotation to the key it names. Reading starts from a default ABTests and
 * overwrites only fields whose key is present with a non-null value, so absent, null or unparsable
 * entries keep their defaults and one bad entry does not stop the rest. Writing emits every
 * annotated field, whatever its value.
 */
package com.selmetec.youla.config.impl.internal

import com.selmetec.youla.config.api.AbTestsTypeAdapter
import com.selmetec.youla.config.api.model.ABTests
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type
import javax.inject.Inject
import timber.log.Timber

private const val LOG_TAG = "AbTestsTypeAdapter"

class AbTestsTypeAdapterImpl @Inject constructor() : AbTestsTypeAdapter {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ABTests {
        val abTests = ABTests()
        val jsonObject = json.asJsonObject
        ABTests::class.java.declaredFields
            .forEach { field ->

                val annotation = field.getAnnotation(SerializedName::class.java)
                val fieldName = field.name

                if (annotation == null) {
                    Timber.tag(LOG_TAG).d("Annotation not found (field name: $fieldName)")
                    return@forEach
                }

                val annotationValue = annotation.value

                // Example: for a field annotated with name x and JSON {"y": 1}, x is missing and
                // the field keeps its default.
                if (!jsonObject.has(annotationValue)) {
                    Timber.tag(LOG_TAG)
                        .d("Key not found (field name: $fieldName, json key: $annotationValue)")
                    return@forEach
                }

                val jsonValue = jsonObject.get(annotationValue)

                if (jsonValue == null || jsonValue is JsonNull) {
                    Timber.tag(LOG_TAG)
                        .d("Value is null (field name: $fieldName, json key: $annotationValue)")
                    return@forEach
                }

                runCatching {
                    // The generic type keeps type arguments, so a List of a custom class decodes
                    // to that class rather than to raw maps.
                    val fieldValue = context.deserialize<Any>(jsonValue, field.genericType)
                    // Kotlin backing fields are private; without this, set throws
                    // IllegalAccessException, which runCatching would log and skip.
                    field.isAccessible = true
                    field.set(abTests, fieldValue)
                }.onFailure {
                    Timber.tag(LOG_TAG)
                        .e(
                            it,
                            "Parse error (field name: $fieldName, json key: $annotationValue, json value: $jsonValue)"
                        )
                }
            }

        Timber.tag(LOG_TAG).d("$abTests")

        return abTests
    }

    override fun serialize(
        src: ABTests,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {

        val jsonObject = JsonObject()

        ABTests::class.java.declaredFields.forEach { field ->
            field.getAnnotation(SerializedName::class.java)?.let { seName ->
                field.isAccessible = true
                // Serializes by the field's raw declared class; a null value becomes JsonNull, so
                // the key is still written.
                val fieldValue = context.serialize(field.get(src), field.type)

                jsonObject.add(seName.value, fieldValue)
            }
        }

        return jsonObject
    }
}
