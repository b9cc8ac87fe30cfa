package ru.brisarex.geo.mapssdk

/**
 * Интерфейс описывает карту MapsSDK
 */
interface IMapView {

    /**
     * Each map owns its own KoinHolder, so its dependencies come from that holder's isolated Koin
     * application.
     */
    val koinHolder: KoinHolder
}
