/*
 * Declares an empty interface that types can implement without adding any required members.
 */
package ru.brisarex.geo.data.layers

interface PaintProperties
