/*
 * Names two background location provider choices as enum constants.
 */
package ru.brisarex.geo.data.location

enum class BackgroundLocationProvider {
    FUSED_LOCATION_PROVIDER, LOCATION_MANAGER
}
