/*
 * Names each permission problem the settings screen can report, plus ALL_GRANTED.
 */
package com.selmetec.youla.features.own_profile.domain

enum class SettingsPermissionType {
    NOTIFICATION,
    P2P_NOTIFICATION,
    MESSAGE_NOTIFICATION,
    GEO_SYSTEM,
    GEO_PERMISSION,
    DEVICE_NOTIFICATION_BLOCK,
    FSI,
    ALL_GRANTED
}
