package ru.pelraro.gpslib.api

/**
 * Geo tracking: start begins following the device's location for as long as the app runs (in background
 * too when allowed), stop ends it.
 */
interface Api {

    fun start()

    fun stop()
}
