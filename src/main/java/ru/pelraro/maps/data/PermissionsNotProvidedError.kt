/*
 * One shared MapError instance reporting that required permissions were not provided.
 */
package ru.pelraro.maps.data

object PermissionsNotProvidedError : MapError()
