/*
 * A sealed marker interface, so only types in this module and package can implement it.
 */
package ru.brisarex.geo.data

sealed interface ImageSrcValue
