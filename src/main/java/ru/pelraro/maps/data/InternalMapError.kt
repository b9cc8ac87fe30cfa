/*
 * Map error that carries the throwable that caused it.
 */
package ru.pelraro.maps.data

class InternalMapError(val throwable: Throwable) : MapError()
