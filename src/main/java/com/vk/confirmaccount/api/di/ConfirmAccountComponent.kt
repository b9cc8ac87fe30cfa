/*
 * Declares a DI component that exposes the confirmation interactor and an Intent builder.
 * STUB_FACTORY returns the same STUB object on every call.
 */
package com.vk.confirmaccount.api.di

import android.content.Context
import android.content.Intent
import com.vk.confirmaccount.api.ConfirmUserByServiceInteractor
import com.vk.di.component.ApplicationDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider

interface ConfirmAccountComponent : ApplicationDiComponent {

    val confirmUserByServiceInteractor: ConfirmUserByServiceInteractor

    fun confirmUserByServiceIntent(context: Context, url: String, app2appUrls: List<String>): Intent

    companion object {
        val STUB_FACTORY = object : DiComponentFactory<ConfirmAccountComponent> {
            override fun createComponent(provider: DiComponentProvider): ConfirmAccountComponent {
                return STUB
            }
        }

        val STUB = object : ConfirmAccountComponent {

            // The getter builds a new interactor on each read, so sendResult on one read never
            // reaches observers registered on another.
            override val confirmUserByServiceInteractor: ConfirmUserByServiceInteractor
                get() = ConfirmUserByServiceInteractor()

            override fun confirmUserByServiceIntent(context: Context, url: String, app2appUrls: List<String>): Intent {
                // Returns an empty Intent with no target, whatever url and app2appUrls are.
                return Intent()
            }
        }
    }
}
