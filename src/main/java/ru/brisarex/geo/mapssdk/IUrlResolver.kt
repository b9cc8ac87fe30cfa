/*
 * Contract for any type that supplies the apiBaseUrl and tilesBaseUrl strings.
 */
package ru.brisarex.geo.mapssdk

interface IUrlResolver {
    val apiBaseUrl: String
    val tilesBaseUrl: String
}
