/*
 * Integer identifiers for permission kinds, plus a location check built on PermissionsManager.
 */
package com.selmetec.youla.utils.permission

internal const val PERMISSION_LIBVERIFY_CALL = 1612

internal const val PERMISSION_EXTERNAL_STORAGE = 1610
internal const val PERMISSION_READ_IMAGES = 1614
internal const val PERMISSION_READ_IMAGES_AND_VIDEO = 1615
internal const val PERMISSION_RECORD_AUDIO = 1613
internal const val PERMISSION_CAMERA = 1611
internal const val PERMISSION_POST_NOTIFICATIONS = 1616

const val PERMISSION_ACCESS_LOCATION = 115

/**
 * Passes the location identifier to isPermissionsGranted, so the result depends entirely on that
 * method.
 */
fun PermissionsManager.isLocationPermissionGranted(): Boolean =
    isPermissionsGranted(PERMISSION_ACCESS_LOCATION)
