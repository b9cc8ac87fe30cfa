/*
 * Declares a DI component that supplies a Fragment, along with a stub and a factory that returns
 * that same stub.
 */
package com.vk.qr.rustore.api

import androidx.fragment.app.Fragment
import com.vk.di.component.ApplicationDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider

interface VkRustoreQrComponent : ApplicationDiComponent {

    fun fragment(): Fragment

    companion object {

        val STUB: VkRustoreQrComponent = object : VkRustoreQrComponent {
            // The stub cannot produce a fragment: error() throws IllegalStateException with a
            // message naming the qr-rustore impl module. Code that falls back to STUB_FACTORY
            // therefore fails at its first fragment() call.
            override fun fragment(): Fragment {
                error("Модуль :sdk:sak:qr-rustore:impl не подключен")
            }
        }

        val STUB_FACTORY: DiComponentFactory<VkRustoreQrComponent> = object : DiComponentFactory<VkRustoreQrComponent> {
            override fun createComponent(provider: DiComponentProvider): VkRustoreQrComponent = STUB
        }
    }
}
