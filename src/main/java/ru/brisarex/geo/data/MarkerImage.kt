/*
 * Enumerates the seven built-in marker icon choices, from Info to Warning.
 */
package ru.brisarex.geo.data

enum class MarkerImage {
    Info,
    Person,
    Photo,
    Pin,
    Star,
    Target,
    Warning;
}
