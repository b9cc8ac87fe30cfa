/*
 * Single shared MapError instance standing for the missing-permissions case.
 */
package ru.brisarex.geo.data

object PermissionsNotProvidedError : MapError()
