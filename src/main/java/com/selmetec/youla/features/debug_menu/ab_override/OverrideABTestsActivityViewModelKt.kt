/*
 * Uses reflection over ABTests to list its primitive boolean tests under their JSON names and to
 * read their values from a config object.
 */
@file:JvmName("OverrideABTestsActivityViewModelKt")

package com.selmetec.youla.features.debug_menu.ab_override

import com.selmetec.youla.config.api.ABConfigOverride
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.config.api.model.ABTests
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Field

private val fieldsBySerializedName: Map<String, Field> = ABTests::class.java
    .declaredFields
    .asSequence()
    .filter(::isBooleanField)
    .flatMap(::serializedNamePairs)
    .toMap()

internal fun buildItems(configProvider: AbConfigProvider): List<OverrideABItem> {
    val tests = configProvider.provideAbTestConfigCached().tests
    val overrideMap = (configProvider as ABConfigOverride).overrideMap
    // There is one item per name, so a field with alternates yields several items. overrideValue
    // is true only when the map holds true for that name.
    return fieldsBySerializedName
        .map { (name, field) ->
            OverrideABItem(
                serializedName = name,
                isEnabled = overrideMap.containsKey(name),
                overrideValue = overrideMap[name] == true,
                actualValue = field.getBoolean(tests)
            )
        }
        .sortedBy { it.serializedName }
}

internal fun findBooleanByName(tests: ABTests, name: String): Boolean? = fieldsBySerializedName[name]?.getBoolean(tests)

/**
 * Only primitive boolean matches, so boxed Boolean fields are skipped.
 */
private fun isBooleanField(field: Field) = field.type == Boolean::class.javaPrimitiveType

private fun serializedNamePairs(field: Field) = field
    .apply { isAccessible = true }
    .declaredAnnotations
    .asSequence()
    .filterIsInstance<SerializedName>()
    .flatMap(::serializedNamesOf)
    .map { it to field }

private fun serializedNamesOf(it: SerializedName) = sequenceOf(
    sequenceOf(it.value),
    it.alternate.asSequence()
).flatten()
