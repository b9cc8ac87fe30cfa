/*
 * Process-wide holder that is created once by init from a Context and then fetched with
 * getInstance. It builds the sensor provider and the captcha web view lazily on first access.
 */
package com.vk.id.captcha.di

import android.content.Context
import android.os.Looper
import com.vk.id.captcha.sensor.SensorFactory
import com.vk.id.captcha.sensor.SensorProvider
import com.vk.id.captcha.web.CaptchaWebView

internal class ServiceLocator(
    private val context: Context,
) {
    companion object {
        @Volatile
        private var instance: ServiceLocator? = null

        /**
         * Throws IllegalStateException when called before init.
         */
        fun getInstance(): ServiceLocator = instance ?: throw IllegalStateException("DI is not initialized!")

        fun init(context: Context) {
            // Double-checked locking: the volatile field lets the unlocked check skip the lock
            // once set, and later init calls keep the first Context.
            if (instance == null) {
                synchronized(ServiceLocator::class.java) {
                    if (instance == null) {
                        instance = ServiceLocator(context)
                    }
                }
            }
        }
    }

    val sensorProvider: SensorProvider by lazy {
        SensorFactory.create(context)
    }

    val webBridge: CaptchaWebView by lazy {
        CaptchaWebView(context)
    }

    val mainLooper: Looper = Looper.getMainLooper()
}
