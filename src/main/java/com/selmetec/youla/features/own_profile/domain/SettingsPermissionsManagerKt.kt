/*
 * Integer status codes returned by SettingsPermissionsManager's private permission checks.
 */
@file:JvmName("SettingsPermissionsManagerKt")

package com.selmetec.youla.features.own_profile.domain

const val PERMISSION_DENIED = 1

const val PERMISSION_GRANTED = 0
