/*
 * Declares a dependency-injection component that exposes a SakCaptchaHandler, plus a stub factory
 * that builds components backed by SakCaptchaHandler.STUB.
 */
package com.vk.auth.captcha.api.di

import com.vk.auth.captcha.SakCaptchaHandler
import com.vk.di.component.ApplicationDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider

interface CaptchaComponent : ApplicationDiComponent {

    val sakCaptchaHandler: SakCaptchaHandler

    companion object {
        // A fresh stub component on every access
        private val STUB: CaptchaComponent
            get() = object : CaptchaComponent {
                override val sakCaptchaHandler: SakCaptchaHandler = SakCaptchaHandler.STUB
            }

        /**
         * A getter, so each read yields a new factory object; createComponent ignores the provider
         * and returns a new stub component on every call.
         */
        val STUB_FACTORY: DiComponentFactory<CaptchaComponent>
            get() = object : DiComponentFactory<CaptchaComponent> {
                override fun createComponent(provider: DiComponentProvider): CaptchaComponent {
                    return STUB
                }
            }
    }
}
