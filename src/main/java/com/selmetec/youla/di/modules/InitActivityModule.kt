/*
 * Builds the ProxyActivityManager used during app start, together with its action handler and
 * clipboard callback. Each binding carries the AppInitActivityQ qualifier, which keeps it apart
 * from other bindings of the same types; the manager requests the qualified handler and callback
 * declared below. HomeStartBuildersModule installs this module in CasaActivity's subcomponent, and
 * none of these bindings is scoped.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.YAppRouter
import com.selmetec.youla.applinks.AppLinkDataFabric
import com.selmetec.youla.di.qualifier.pam.AppInitActivityQ
import com.selmetec.youla.product.ProductsRepository
import com.selmetec.youla.proxy.AppStartProxyActionHandler
import com.selmetec.youla.proxy.ClipboardCallback
import com.selmetec.youla.proxy.EmptyClipboardCallbackImpl
import com.selmetec.youla.proxy.ProxyActionHandler
import com.selmetec.youla.proxy.ProxyActivityManager
import com.selmetec.youla.utils.rx.SchedulersFactory
import dagger.Module
import dagger.Provides

@Module
class InitActivityModule {

    @AppInitActivityQ
    @Provides
    fun provideProxyActivityManager(appRouter: YAppRouter,
                                           schedulersFactory: SchedulersFactory,
                                           appLinkDataFabric: AppLinkDataFabric,
                                           productsRepository: ProductsRepository,
                                           @AppInitActivityQ proxyActionHandler: ProxyActionHandler,
                                           @AppInitActivityQ clipboardCallback: ClipboardCallback): ProxyActivityManager {
        return ProxyActivityManager(appRouter, mapOf(), appLinkDataFabric, productsRepository,
            proxyActionHandler, clipboardCallback, schedulersFactory)
    }

    @AppInitActivityQ
    @Provides
    fun provideActionHandler(yAppRouter: YAppRouter) : ProxyActionHandler {
        // Unscoped, so each injection gets a new handler built over the shared router.
        return AppStartProxyActionHandler(yAppRouter)
    }

    @AppInitActivityQ
    @Provides
    fun provideProxyCallback(): ClipboardCallback {
        // Also unscoped: every request for the qualified callback creates a new
        // EmptyClipboardCallbackImpl.
        return EmptyClipboardCallbackImpl()
    }
}
