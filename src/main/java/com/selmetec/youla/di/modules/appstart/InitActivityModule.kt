package com.selmetec.youla.di.modules.appstart

import com.selmetec.youla.applinks.AppLinkDataFabric
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.qualifier.pam.AppInitActivityQ
import com.selmetec.youla.domain.provider.ClipboardCallback
import com.selmetec.youla.features.product.common.data.ProductsRepository
import com.selmetec.youla.main.navigation.YAppRouter
import com.selmetec.youla.main.start.ProxyActionHandler
import com.selmetec.youla.main.start.ProxyActivityManager
import com.selmetec.youla.providers.AppStartProxyActionHandler
import com.selmetec.youla.providers.EmptyClipboardCallbackImpl
import dagger.Module
import dagger.Provides

/**
 * The proxy bindings of the main screen's start. The qualifier keeps them apart from the
 * InfoActivity ones of the same types.
 */
@Module
class InitActivityModule {

    @AppInitActivityQ
    @Provides
    fun provideProxyActivityManager(
        router: YAppRouter,
        schedulersFactory: SchedulersFactory,
        appLinkDataFabric: AppLinkDataFabric,
        productsRepository: ProductsRepository,
        @AppInitActivityQ proxyActionHandler: ProxyActionHandler,
        @AppInitActivityQ clipboardCallback: ClipboardCallback
    ): ProxyActivityManager {
        // No sharers at start: the empty map gives this manager none.
        return ProxyActivityManager(
            router,
            mapOf(),
            appLinkDataFabric,
            productsRepository,
            proxyActionHandler,
            clipboardCallback,
            schedulersFactory
        )
    }

    /**
     * At start, proxied actions go through AppStartProxyActionHandler and the app router.
     */
    @AppInitActivityQ
    @Provides
    fun provideActionHandler(yAppRouter: YAppRouter): ProxyActionHandler {
        return AppStartProxyActionHandler(yAppRouter)
    }

    @AppInitActivityQ
    @Provides
    fun provideProxyCallback(): ClipboardCallback {
        return EmptyClipboardCallbackImpl()
    }
}
