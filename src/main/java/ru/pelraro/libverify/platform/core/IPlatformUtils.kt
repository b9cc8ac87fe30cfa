/*
 * Declares helpers to enable or disable a BroadcastReceiver subclass by class, plus two Boolean
 * checks about Google Play services.
 */
package ru.pelraro.libverify.platform.core

import android.content.BroadcastReceiver
import android.content.Context

interface IPlatformUtils {

    fun <T : BroadcastReceiver> disableReceiver(context: Context, clazz: Class<T>)

    fun <T : BroadcastReceiver> enableReceiver(context: Context, clazz: Class<T>)

    fun hasGooglePlayServices(context: Context): Boolean

    fun checkGooglePlayServicesNewer(context: Context): Boolean
}
