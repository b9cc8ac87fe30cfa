/*
 * Value type for one part of a location: its type, long name and short name.
 */
package com.selmetec.youla.models

data class LocationComponent(val type: String, val longName: String, val shortName: String)
