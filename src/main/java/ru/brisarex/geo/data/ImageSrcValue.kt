package ru.brisarex.geo.data

/**
 * Marker interface with no members; implementers only declare it.
 */
interface ImageSrcValue
