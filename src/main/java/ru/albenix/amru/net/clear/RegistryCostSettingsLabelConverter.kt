/*
 * Turns a CostSettings value into its analyticsLabel; a value of any other type throws
 * ClassCastException.
 */
package ru.albenix.amru.net.clear

import com.github.ixvara.ganalytics.core.TypedLabelConverter

import ru.albenix.amru.model.CostSettings

class RegistryCostSettingsLabelConverter : TypedLabelConverter<Any> {

    override fun convertTyped(value: Any): String = (value as CostSettings).analyticsLabel
}
