/*
 * Reflection and string helpers. getFrom returns the first annotation of the given class found
 * across the elements in order. applyConvention lowercases the name's first character before
 * converting. getOr and takeNotEmpty treat an empty string as absent.
 */
package com.github.ixvara.ganalytics.core

import java.lang.reflect.AnnotatedElement
import kotlin.reflect.KClass

internal fun <T : Annotation> KClass<T>.getFrom(vararg elements: AnnotatedElement): T? =
    elements.map { it.getAnnotation(java) }.firstOrNull { it != null }

internal fun applyConvention(convention: NamingConvention, name: String): String {
    return convention.withFirstFixingBadCodeStyle()
        .convert(name.decapitalize())
}

internal fun String.getOr(default: String): String {
    return takeNotEmpty() ?: default
}

internal fun String.takeNotEmpty(): String? {
    return if (isEmpty()) null else this
}
