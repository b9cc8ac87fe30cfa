/*
 * A map error without data; its single instance is shared.
 */
package ru.pelraro.maps.data

object ListenerNotProvidedError : MapError()
