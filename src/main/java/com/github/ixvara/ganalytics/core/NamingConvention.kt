package com.github.ixvara.ganalytics.core

/**
 * Turns a camel-case name (e.g. "yearFrom") into the form events use.
 */
interface NamingConvention {
    fun convert(name: String): String
}

/**
 * The ready conventions. Words are split at capitals and digits: "yearFrom2" is "year", "from", "2".
 */
enum class NamingConventions : NamingConvention {
    LOWER_SNAKE_CASE {
        override fun convert(name: String) = words(name).joinToString("_") { it.lowercase() }
    },
    UPPER_SNAKE_CASE {
        override fun convert(name: String) = words(name).joinToString("_") { it.uppercase() }
    },
    LOWER_CAMEL_CASE {
        override fun convert(name: String) = words(name).mapIndexed { i, word ->
            if (i == 0) word.lowercase() else word.lowercase().replaceFirstChar { it.uppercase() }
        }.joinToString("")
    },
    UPPER_CAMEL_CASE {
        override fun convert(name: String) =
            words(name).joinToString("") { word -> word.lowercase().replaceFirstChar { it.uppercase() } }
    },
    LOWER_CASE {
        override fun convert(name: String) = words(name).joinToString("") { it.lowercase() }
    };

    internal companion object {
        private val boundary = Regex("(?<=[a-z])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])|(?<=[A-Za-z])(?=[0-9])|(?<=[0-9])(?=[A-Za-z])|[_\\s]+")

        fun words(name: String): List<String> = name.split(boundary).filter { it.isNotEmpty() }
    }
}

/**
 * The same convention, but a name that is already split with underscores (e.g. "Search_form") keeps its
 * parts, each converted on its own.
 */
internal fun NamingConvention.withFirstFixingBadCodeStyle(): NamingConvention {
    val origin = this
    return object : NamingConvention {
        override fun convert(name: String): String =
            name.split('_').filter { it.isNotEmpty() }.joinToString("_") { origin.convert(it) }
    }
}
