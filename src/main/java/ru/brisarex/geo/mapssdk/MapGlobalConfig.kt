/*
 * Process-wide mutable config that starts as MapViewConfig.default; assigning a new value changes
 * what every later reader sees.
 */
package ru.brisarex.geo.mapssdk

var mapGlobalConfig: MapViewConfig = MapViewConfig.default
