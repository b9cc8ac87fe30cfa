/*
 * Names the private preferences file opened by provideVersionSharedPreferences.
 */
@file:JvmName("UtilModuleKt")

package com.selmetec.youla.di.modules

const val VERSION_SP_NAME = "VERSIONSHAREDPREFERENCES"
