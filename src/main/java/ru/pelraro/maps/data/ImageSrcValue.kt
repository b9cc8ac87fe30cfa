package ru.pelraro.maps.data

/**
 * Where a marker's image comes from.
 */
sealed interface ImageSrcValue
