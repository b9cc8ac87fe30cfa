/*
 * A map error that carries the exception that caused it.
 */
package ru.brisarex.geo.data

class InternalMapError(val throwable: Throwable) : MapError()
