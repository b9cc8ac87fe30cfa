package ru.brisarex.geo.data

/**
 * What went wrong in the map.
 */
sealed class MapError
