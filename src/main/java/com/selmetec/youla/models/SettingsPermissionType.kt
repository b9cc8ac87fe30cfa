/*
 * Permission and notification setting kinds, plus an ALL_GRANTED value.
 */
package com.selmetec.youla.models

enum class SettingsPermissionType {
    NOTIFICATION,
    P2P_NOTIFICATION,
    MESSAGE_NOTIFICATION,
    GEO_SYSTEM,
    GEO_PERMISSION,
    MICRO,
    XIAOMI_LOCK_SCREEN,
    ALL_GRANTED
}
