/*
 * Turns a DisplaySearchType into the string from its analyticsLabel(); a value of any other type
 * fails the cast.
 */
package ru.albenix.amru.net.clear

import com.github.ixvara.ganalytics.core.TypedLabelConverter

import ru.albenix.amru.ui.adapter.serp.DisplaySearchType

class RegistryDisplaySearchTypeLabelConverter : TypedLabelConverter<Any> {

    override fun convertTyped(value: Any): String = (value as DisplaySearchType).analyticsLabel()
}
