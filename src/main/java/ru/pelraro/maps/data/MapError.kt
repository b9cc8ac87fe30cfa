/*
 * Sealed base of map errors; subclasses must sit in this package.
 */
package ru.pelraro.maps.data

sealed class MapError
