/*
 * Labels any enum by passing its constant name through the settings' naming convention; a non-enum
 * value fails the cast.
 */
package ru.albenix.amru.net.clear

import com.github.ixvara.ganalytics.core.GanalyticsSettings
import com.github.ixvara.ganalytics.core.TypedLabelConverter

class RegistryNamingConventionLabelConverter(private val settings: GanalyticsSettings) : TypedLabelConverter<Any> {

    override fun convertTyped(value: Any): String = settings.namingConvention.convert((value as Enum<*>).name)
}
