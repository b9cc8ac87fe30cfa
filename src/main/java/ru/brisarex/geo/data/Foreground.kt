/*
 * A singleton Strategy value for foreground mode, the counterpart of Background.
 */
package ru.brisarex.geo.data

object Foreground : Strategy()
