/*
 * Defines the request codes that serve as keys into PermissionsManager's map, plus an extension
 * that checks the location code. JvmName fixes the generated Java class name as
 * PermissionsManagerKt.
 */
@file:JvmName("PermissionsManagerKt")

package com.selmetec.youla.presentation.utils.permission

const val PERMISSION_EXTERNAL_STORAGE = 1610
const val PERMISSION_CAMERA = 1611
const val PERMISSION_LIBVERIFY_CALL = 1612
const val PERMISSION_CALL = 1617
const val PERMISSION_RECORD_AUDIO = 1613
const val PERMISSION_READ_IMAGES = 1614
const val PERMISSION_POST_NOTIFICATIONS = 1616
const val PERMISSION_ACCESS_LOCATION = 115
const val PERMISSION_READ_MEDIA_VISUAL_USER_SELECTED = 1619

const val PERMISSION_FSI = 1618

fun PermissionsManager.isLocationPermissionGranted() = isPermissionsGranted(PERMISSION_ACCESS_LOCATION)
