/*
 * Four accuracy levels; declaration order sets the ordinals, from HIGH 0 to NO_POWER 3.
 */
package ru.pelraro.common.data.location

enum class Accuracy {
    HIGH,
    BALANCED,
    LOW_POWER,
    NO_POWER
}
