/*
 * SharedPreferences key holding the time in seconds until which FB ads stay disabled.
 */
@file:JvmName("NativeAdManagerKt")

package com.selmetec.youla.nativead.manager

val SP_FB_DISABLED_TO = "fb_disable_to"
