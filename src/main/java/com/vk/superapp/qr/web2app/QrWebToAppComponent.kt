/*
 * Declares a dependency-injection component that exposes a QR web-to-app handler and repository,
 * with stub versions that plug in the no-op implementations. Each stub dependency is created
 * lazily on its first read and then reused within that component instance.
 */
package com.vk.superapp.qr.web2app

import com.vk.di.component.ApplicationDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider

interface QrWebToAppComponent : ApplicationDiComponent {

    val handler: QrWebToAppHandler

    val repository: QrWebToAppRepository

    companion object {

        /**
         * Because this is a getter, each read yields a new factory. Every createComponent call
         * reads STUB, so it returns a fresh component and ignores the provider.
         */
        val STUB_FACTORY: DiComponentFactory<QrWebToAppComponent>
            get() = object : DiComponentFactory<QrWebToAppComponent> {
                override fun createComponent(provider: DiComponentProvider): QrWebToAppComponent = STUB
            }

        val STUB: QrWebToAppComponent
            get() = object : QrWebToAppComponent {
                private val handlerLazy = lazy { createHandler() }
                private val repositoryLazy = lazy { createRepository() }

                private fun createHandler() = QrWebToAppHandlerStub()
                private fun createRepository() = QrWebToAppRepositoryStub()

                override val handler: QrWebToAppHandler get() = handlerLazy.value
                override val repository: QrWebToAppRepository get() = repositoryLazy.value
            }
    }
}
