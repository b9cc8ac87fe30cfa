/*
 * Describes the device with empty-string defaults, except advertisingId, which defaults to
 * DEFAULT_ADVERTISING_ID.
 */
package ru.brisarex.geo.data.device

const val DEFAULT_ADVERTISING_ID = "00000000-0000-0000-0000-000000000000"

data class DeviceInfoData(
    val installationId: String = "",
    val osVersion: String = "",
    val sdkVersion: String = "",
    val advertisingId: String = DEFAULT_ADVERTISING_ID
)
