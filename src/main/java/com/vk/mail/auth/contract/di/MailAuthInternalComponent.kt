/*
 * Declares an application-permanent DI component that supplies a factory for the user block-status
 * use case, together with a stub implementation. STUB_FACTORY ignores the provider it is given and
 * returns STUB. STUB builds a factory whose use cases ignore their arguments and always report
 * AVAILABLE, so no real block check ever runs through it.
 */
package com.vk.mail.auth.contract.di

import com.vk.di.component.ApplicationPermanentDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.mail.auth.contract.result.userblockstatus.MailUserBlockStatusUseCase
import com.vk.mail.auth.contract.result.userblockstatus.MailUserBlockedStatus
import com.vk.superapp.annotations.InternalVkSdkApi

import io.reactivex.rxjava3.core.Observable

@InternalVkSdkApi
interface MailAuthInternalComponent : ApplicationPermanentDiComponent {
    val mailUserBlockStatusUseCaseFactory: MailUserBlockStatusUseCase.Factory

    companion object {
        /**
         * This is a getter, so each read builds a new factory object. Each createComponent call
         * also reads STUB again and gets a fresh stub.
         */
        val STUB_FACTORY: DiComponentFactory<MailAuthInternalComponent>
            get() = object : DiComponentFactory<MailAuthInternalComponent> {
                override fun createComponent(provider: DiComponentProvider): MailAuthInternalComponent {
                    return STUB
                }
            }

        /**
         * Each read returns a new anonymous component, and its factory getter likewise builds a
         * new factory on every access.
         */
        val STUB: MailAuthInternalComponent
            get() = object : MailAuthInternalComponent {
                override val mailUserBlockStatusUseCaseFactory: MailUserBlockStatusUseCase.Factory
                    get() = object : MailUserBlockStatusUseCase.Factory {
                        override fun create(): MailUserBlockStatusUseCase {
                            return object : MailUserBlockStatusUseCase {
                                override fun invoke(
                                    email: String,
                                    silentToken: String,
                                    silentTokenUuid: String
                                ): Observable<MailUserBlockedStatus> {
                                    // Emits the single value AVAILABLE and then completes,
                                    // whatever email or tokens are passed.
                                    return Observable.just(MailUserBlockedStatus.AVAILABLE)
                                }
                            }
                        }
                    }
            }
    }
}
