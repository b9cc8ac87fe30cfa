/*
 * Wires the proxy screen's collaborators under the InfoActivityQ qualifier, which keeps them apart
 * from other bindings of the same types. The InfoActivity instance is exposed as a BaseActivity,
 * and that binding feeds both the clipboard callback and the action handler. Those two, plus the
 * router, schedulers, app-link fabric, products repository and three sharers, build the
 * ProxyActivityManager that InfoActivity injects.
 */
package com.selmetec.youla.main.start

import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.applinks.AppLinkDataFabric
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.qualifier.pam.InfoActivityQ
import com.selmetec.youla.domain.provider.ClipboardCallback
import com.selmetec.youla.features.product.common.data.ProductsRepository
import com.selmetec.youla.features.social.share.OKSharer
import com.selmetec.youla.features.social.share.Sharer
import com.selmetec.youla.features.social.share.SystemSharer
import com.selmetec.youla.features.social.share.VKSharer
import com.selmetec.youla.main.navigation.YAppRouter
import com.selmetec.youla.presentation.activity.BaseActivity
import dagger.Module
import dagger.Provides

@Module
@StabilityInferred(parameters = 1)
class InfoActivityModule {

    @Provides
    @InfoActivityQ
    fun provideActivity(appInitActivity: InfoActivity): BaseActivity {
        return appInitActivity
    }

    @Provides
    @InfoActivityQ
    fun provideProxyCallback(@InfoActivityQ activity: BaseActivity): ClipboardCallback {
        return InfoActivityClipboardCallbackImpl(activity)
    }

    @Provides
    @InfoActivityQ
    fun provideActionHandler(
        yAppRouter: YAppRouter,
        @InfoActivityQ activity: BaseActivity,
    ): ProxyActionHandler = InfoActivityProxyActionHandler(activity, yAppRouter)

    @Provides
    @InfoActivityQ
    fun provideProxyActivityManager(
        appRouter: YAppRouter,
        schedulersFactory: SchedulersFactory,
        appLinkDataFabric: AppLinkDataFabric,
        productsRepository: ProductsRepository,
        @InfoActivityQ clipboardCallback: ClipboardCallback,
        @InfoActivityQ proxyActionHandler: ProxyActionHandler,
        okSharer: OKSharer,
        systemSharer: SystemSharer,
        vkSharer: VKSharer,
    ): ProxyActivityManager {
        // VK and OK are keyed by their social names and the system sharer by the literal "SYSTEM".
        // Because this is a HashMap, a repeated key keeps only the later put.
        val sharerMap = HashMap<String, Sharer>().apply {
            put(Sharer.SOCIAL.VK.socialName, vkSharer)
            put(Sharer.SOCIAL.OK.socialName, okSharer)
            put("SYSTEM", systemSharer)
        }
        // The handler comes before the clipboard callback here, unlike the parameter list, so this
        // order must match the constructor's positions.
        return ProxyActivityManager(
            appRouter,
            sharerMap,
            appLinkDataFabric,
            productsRepository,
            proxyActionHandler,
            clipboardCallback,
            schedulersFactory,
        )
    }

}
