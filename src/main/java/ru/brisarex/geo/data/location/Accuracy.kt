/*
 * Enumerates four accuracy levels as enum constants, declared from HIGH down to NO_POWER.
 */
package ru.brisarex.geo.data.location

enum class Accuracy {
    HIGH, BALANCED, LOW_POWER, NO_POWER
}
