/*
 * Constant that DeviceInfoData uses as the default value of advertisingId.
 */
package ru.pelraro.common.data.device

const val DEFAULT_ADVERTISING_ID = "00000000-0000-0000-0000-000000000000"
