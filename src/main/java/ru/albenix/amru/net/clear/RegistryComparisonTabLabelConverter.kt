/*
 * Turns a ComparisonTab into its analytics label string; a value of any other type fails the cast.
 */
package ru.albenix.amru.net.clear

import com.github.ixvara.ganalytics.core.TypedLabelConverter

import ru.albenix.amru.ui.fragments.comparison.ComparisonTab

class RegistryComparisonTabLabelConverter : TypedLabelConverter<Any> {

    override fun convertTyped(value: Any): String {
        return when (value as ComparisonTab) {
            ComparisonTab.ALL -> "all"
            // DIFFERENT is reported as "exclusive", not under its own name.
            ComparisonTab.DIFFERENT -> "exclusive"
        }
    }
}
