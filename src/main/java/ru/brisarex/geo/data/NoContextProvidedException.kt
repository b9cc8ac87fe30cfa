/*
 * An unchecked exception that carries no message and no cause.
 */
package ru.brisarex.geo.data

class NoContextProvidedException: RuntimeException()
