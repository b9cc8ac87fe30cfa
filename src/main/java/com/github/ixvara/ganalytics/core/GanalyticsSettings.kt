package com.github.ixvara.ganalytics.core

/**
 * How events are named: the splitters put between prefix, action and postfix, the naming convention of
 * names taken from code, and the label converters chosen by the argument's type (the first pair whose
 * class the argument is an instance of).
 */
class GanalyticsSettings {
    var prefixSplitter: String = ""
    var postfixSplitter: String = ""
    var namingConvention: NamingConvention = NamingConventions.LOWER_SNAKE_CASE
    var labelTypeConverters: List<Pair<Class<*>, LabelConverter>> = emptyList()

    internal fun converterFor(label: Any): LabelConverter =
        labelTypeConverters.firstOrNull { (type, _) -> type.isInstance(label) }?.second ?: SimpleLabelConverter
}

/**
 * Two type-converter pairs as a list, for labelTypeConverters.
 */
operator fun Pair<Class<*>, LabelConverter>.plus(other: Pair<Class<*>, LabelConverter>): List<Pair<Class<*>, LabelConverter>> =
    listOf(this, other)
