/*
 * Lists three compass display modes: free arrow, stable arrow and paired.
 */
package ru.brisarex.geo.data

enum class CompassLocationMode {
    FreeArrow,
    StableArrow,
    Paired;
}
