/*
 * Application-level permanent component that exposes the Android application Context; its nested
 * Factory builds it through DiComponentFactory, ignoring the provider.
 */
package com.vk.di.component.app

import android.content.Context
import com.vk.di.component.ApplicationPermanentDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider

class AppContextDiComponent(val applicationContext: Context) : ApplicationPermanentDiComponent {

    class Factory(applicationContext: Context) : DiComponentFactory<AppContextDiComponent> {
        /**
         * Keeps the application-wide context, so passing an Activity or another short-lived
         * Context does not retain it.
         */
        private val applicationContext: Context = applicationContext.applicationContext

        override fun createComponent(provider: DiComponentProvider): AppContextDiComponent {
            return AppContextDiComponent(applicationContext)
        }
    }

}
