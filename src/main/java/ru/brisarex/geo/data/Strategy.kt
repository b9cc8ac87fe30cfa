/*
 * A sealed base type, and Background and Foreground are its two singleton subtypes here.
 */
package ru.brisarex.geo.data

sealed class Strategy
