/*
 * Declares the DI component that supplies a PasskeyNativeAvailabilityResolver, along with stub
 * versions for setups without passkey support. The stub factory ignores its provider and returns
 * the stub component. That component's resolver always reports that passkey is unavailable on the
 * hardware.
 */
package com.vk.passkey.api.di

import com.vk.di.component.ApplicationDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.passkey.api.PasskeyNativeAvailabilityResolver

/**
 * Интерфейс компонента внедрений для создания [PasskeyNativeAvailabilityResolver]
 */
fun interface PasskeyComponent : ApplicationDiComponent {
    /**
     * Возвращает резолвер passkey, чтобы проверить возможность его аппаратной поддержки
     */
    fun getPasskeyNativeAvailabilityResolver(): PasskeyNativeAvailabilityResolver

    /**
     * Both stubs are computed getters rather than stored values, so every read creates a new
     * object and two reads are never the same instance.
     */
    companion object {
        /**
         * Нулевая реализация компонента
         */
        val STUB: PasskeyComponent
            get() = object : PasskeyComponent {
                override fun getPasskeyNativeAvailabilityResolver(): PasskeyNativeAvailabilityResolver {
                    return PasskeyNativeAvailabilityResolver.STUB
                }
            }

        /**
         * Нулевая фабрика компонентов
         */
        val STUB_FACTORY: DiComponentFactory<PasskeyComponent>
            get() = object : DiComponentFactory<PasskeyComponent> {
                override fun createComponent(provider: DiComponentProvider): PasskeyComponent {
                    // The provider is unused, and reading STUB here yields a fresh stub component
                    // on each call.
                    return STUB
                }
            }
    }
}
