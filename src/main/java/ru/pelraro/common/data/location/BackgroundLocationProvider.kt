/*
 * Two choices of source for background location: the fused location provider or the location
 * manager.
 */
package ru.pelraro.common.data.location

enum class BackgroundLocationProvider {
    FUSED_LOCATION_PROVIDER,
    LOCATION_MANAGER
}
