/*
 * A singleton Strategy value for background mode, the counterpart of Foreground.
 */
package ru.brisarex.geo.data

object Background : Strategy()
