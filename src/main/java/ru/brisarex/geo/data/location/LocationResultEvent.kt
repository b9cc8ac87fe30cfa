/*
 * Models each outcome a location request can report as a sealed hierarchy, so a when over
 * LocationResultEvent can cover every case without an else branch. Results carry device, location,
 * network and client data, while failures sit under GpsApiErrorEvent, with client-info failures
 * grouped further under SetClientInfoError.
 */
package ru.brisarex.geo.data.location

import ru.brisarex.geo.data.device.DeviceInfoData
import ru.brisarex.geo.data.network.CellNetworkData
import ru.brisarex.geo.data.network.WifiNetworkData
import ru.brisarex.geo.data.user.ClientInfoData

sealed class LocationResultEvent {
    object None : LocationResultEvent()
    object NoLocationFound : LocationResultEvent()
    data class LocationResult(
        val deviceInfoData: DeviceInfoData = DeviceInfoData(),
        val locations: List<LocationEntity> = listOf(),
        val wifiNetworks: List<WifiNetworkData> = listOf(),
        val cellNetworks: List<CellNetworkData> = listOf(),
        val clientInfoData: ClientInfoData = ClientInfoData()
    ) : LocationResultEvent() {
        /**
         * Uses data-class value equality against EMPTY, so it is true only when all five fields
         * equal their defaults; a result holding even one location is not empty.
         */
        fun isEmpty(): Boolean = this == EMPTY

        companion object {
            /**
             * Shared all-default instance; because isEmpty compares by value rather than identity,
             * any newly built LocationResult() also counts as empty.
             */
            val EMPTY = LocationResult()
        }
    }

    object LocationAvailability : LocationResultEvent()
    object BundleInfoSent : LocationResultEvent()
    data class BufferLocation(val locations: List<LocationEntity> = listOf()) :
        LocationResultEvent()

    sealed class GpsApiErrorEvent : LocationResultEvent() {
        /**
         * These error types are plain classes rather than data classes, so two instances with the
         * same payload still compare by identity.
         */
        class CacheRepositoryError(val throwable: Throwable) : GpsApiErrorEvent()
        class ServerError(val code: Int) : GpsApiErrorEvent()
        class InternetError(val throwable: Throwable) : GpsApiErrorEvent()
        object PermissionError : GpsApiErrorEvent()
        sealed class SetClientInfoError : GpsApiErrorEvent() {
            object InstallIdError : SetClientInfoError()
            object ApplicationIdError : SetClientInfoError()
            object MrgsIdIdError : SetClientInfoError()
            object VkIdError : SetClientInfoError()
            object OkIdError : SetClientInfoError()
            object AppInfoError : SetClientInfoError()
            object UserInfoError : SetClientInfoError()
            object DeviceInfoError : SetClientInfoError()
        }
    }
}
