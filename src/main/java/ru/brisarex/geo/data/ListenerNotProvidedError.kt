/*
 * Defines one module-internal MapError object that every reporter of this error shares.
 */
package ru.brisarex.geo.data

internal object ListenerNotProvidedError : MapError()
