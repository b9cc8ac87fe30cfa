/*
 * Describes every outcome a location pipeline can report as one sealed hierarchy, so a `when` over
 * it can be exhaustive. Failures sit under GpsApiErrorEvent, with client-info failures in a nested
 * sealed class; data arrives as LocationResult or BufferLocation, and the other objects signal
 * payload-free states.
 */
package ru.pelraro.common.data.location

import ru.pelraro.common.data.device.DeviceInfoData
import ru.pelraro.common.data.network.CellNetworkData
import ru.pelraro.common.data.network.WifiNetworkData
import ru.pelraro.common.data.user.ClientInfoData

sealed class LocationResultEvent {
    object None: LocationResultEvent()
    sealed class GpsApiErrorEvent: LocationResultEvent() {
        class ServerError(val code: Int): GpsApiErrorEvent()
        object PermissionError: GpsApiErrorEvent()
        class CacheRepositoryError(val throwable: Throwable): GpsApiErrorEvent()
        class InternetError(val throwable: Throwable): GpsApiErrorEvent()

        sealed class SetClientInfoError: GpsApiErrorEvent() {
            object InstallIdError: SetClientInfoError()
            object ApplicationIdError: SetClientInfoError()
            object MrgsIdIdError: SetClientInfoError()
            object VkIdError: SetClientInfoError()
            object OkIdError: SetClientInfoError()
            object AppInfoError: SetClientInfoError()
            object UserInfoError: SetClientInfoError()
            object DeviceInfoError: SetClientInfoError()
        }
    }

    data class LocationResult(
        val deviceInfoData: DeviceInfoData = DeviceInfoData(),
        val locations: List<LocationEntity> = listOf(),
        val wifiNetworks: List<WifiNetworkData> = listOf(),
        val cellNetworks: List<CellNetworkData> = listOf(),
        val clientInfoData: ClientInfoData = ClientInfoData()
    ) : LocationResultEvent(){
        /**
         * Uses data-class equality, so this is true only when all five fields equal their
         * defaults; for the two object fields, that depends on how DeviceInfoData and
         * ClientInfoData implement equals.
         */
        val isEmpty: Boolean
            get() = this == EMPTY

        companion object {
            /**
             * Shared all-defaults instance that isEmpty compares against.
             */
            val EMPTY: LocationResult = LocationResult()
        }
    }

    object NoLocationFound : LocationResultEvent()
    object LocationAvailability : LocationResultEvent()
    object BundleInfoSent : LocationResultEvent()

    data class BufferLocation(val locations: List<LocationEntity> = listOf()): LocationResultEvent()
}

/**
 * Since this marker is 0f, a real bearing of exactly 0f cannot be told apart from it.
 */
const val INVALID_BEARING = 0f
const val ZERO_BEARING_ACCURACY = 0f
const val ZERO_LAT_LON = 0.0
const val ZERO_TIME = 0L
const val ZERO_HORIZONTAL_ACCURACY = 0F
const val ZERO_ALTITUDE = 0.0
const val ZERO_SPEED = 0F
const val ZERO_SPEED_ACCURACY = 0F
const val ZERO_VERTICAL_ACCURACY = 0F
