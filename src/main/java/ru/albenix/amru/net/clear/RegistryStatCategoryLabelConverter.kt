/*
 * Labels a StatCategory by converting its enum name with the settings' naming convention; a value
 * of any other type fails the cast.
 */
package ru.albenix.amru.net.clear

import com.github.ixvara.ganalytics.core.GanalyticsSettings
import com.github.ixvara.ganalytics.core.TypedLabelConverter

import ru.albenix.amru.model.StatCategory

class RegistryStatCategoryLabelConverter(private val settings: GanalyticsSettings) : TypedLabelConverter<Any> {
    override fun convertTyped(value: Any): String {
        val category = value as StatCategory
        // The suffix is added after conversion, so the naming convention never changes "_price".
        return settings.namingConvention.convert(category.name) + "_price"
    }
}
