/*
 * Device and installation identifiers, with every field defaulted; advertisingId defaults to
 * DEFAULT_ADVERTISING_ID.
 */
package ru.pelraro.common.data.device

data class DeviceInfoData(
    val installationId: String = "",
    val osVersion: String = "",
    val sdkVersion: String = "",
    val advertisingId: String = DEFAULT_ADVERTISING_ID
)
