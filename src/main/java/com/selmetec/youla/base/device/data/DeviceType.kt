/*
 * Vendor categories used to pick a device alert's storage key; UNSPECIFIED falls through to the
 * default key.
 */
package com.selmetec.youla.base.device.data

enum class DeviceType {
    XIAOMI,
    HUAWEI,
    UNSPECIFIED
}
